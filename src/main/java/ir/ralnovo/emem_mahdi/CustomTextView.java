/*
 * Text view that takes its typeface and text size from the app's default shared preferences:
 * "font" holds an asset path (default font/BKoodak.ttf) and "size" a size in scaled pixels
 * (default 22).
 */
package ir.ralnovo.emem_mahdi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
SharedPreferences sp;
private static final String FONT = "font";
private static final String SIZE = "size";
@Override
protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	// Settings are applied again on every draw, so a font or size saved by the settings screen
	// shows on this view's next redraw.
	init(getContext());
}
private void init(Context context) {
	
	sp = PreferenceManager.getDefaultSharedPreferences(context);
	Typeface typeface = Typeface.createFromAsset(context.getAssets(), sp.getString(FONT, "font/BKoodak.ttf"));
	setTypeface(typeface);
	setTextSize(sp.getInt(SIZE, 22));
}

public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    init(context);
}

public CustomTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
   
    init(context);
}




public CustomTextView(Context context) {
	super(context);
	init(context);
}


}
