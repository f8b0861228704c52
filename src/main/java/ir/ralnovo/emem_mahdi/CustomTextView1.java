/*
 * Text view that applies the typeface asset path stored under "font" and the size under "size"
 * from the default shared preferences, defaulting to font/BKoodak.ttf and 22 scaled pixels.
 */
package ir.ralnovo.emem_mahdi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView1 extends TextView{
	SharedPreferences sp;
	private static final String FONT = "font";
	private static final String SIZE = "size";
	


	/**
	 * Runs only from the constructors, so a font or size changed later shows only in views built
	 * after the change.
	 */
	private void init(Context context) {
		 
		sp = PreferenceManager.getDefaultSharedPreferences(context);
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), sp.getString(FONT, "font/BKoodak.ttf"));
		setTypeface(typeface);
		setTextSize(sp.getInt(SIZE, 22));
	}

	public CustomTextView1(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    
	    init(context);
	}

	public CustomTextView1(Context context, AttributeSet attrs) {
	    super(context, attrs);
	   
	    init(context);
	}




	public CustomTextView1(Context context) {
		super(context);
		init(context);
	}
	

}
