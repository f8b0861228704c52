/*
 * Settings screen. A checkbox decides whether subject screens stay on; it is written to
 * "sett"/"chk" only when the save button is pressed, after which the screen closes. A seek bar
 * writes the text size to the default preferences key "size" on every change, and a font radio
 * group writes an asset path under "font". The custom text views read both of those keys.
 */
package ir.ralnovo.emem_mahdi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class roshan extends Activity {
	
	    private static final String FONT = "font";
		private static final String SIZE = "size";

		private SharedPreferences sp;
		boolean chbt ;
	    private SeekBar seekbar;
	    private TextView txt_sample;
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.roshan);
	        
	        final CheckBox chb = (CheckBox)findViewById(R.id.chbR);
	        
	        final Button save = (Button)findViewById(R.id.btnSave);
	        
	        final SharedPreferences shp = getSharedPreferences("sett", MODE_PRIVATE);
	        
	        // Defaults to true, the same default the subject screen uses, so the box starts ticked
	        // before anything is saved.
	        chbt = shp.getBoolean("chk", true);
	        
	        chb.setChecked(chbt);
	        
	        save.setOnClickListener(new View.OnClickListener() {
            	
            	 @Override
                 public void onClick(View arg0) {
 
	                 // save the result in shared preference
	        		 SharedPreferences.Editor shpE = shp.edit();
	        		 
	        		 shpE.putBoolean("chk", chb.isChecked());
	        		 shpE.commit();
	        		 finish();
            	
            	 }
	        		
	        });
	        
	        
	        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
	        seekbar= (SeekBar) findViewById(R.id.seekBar1);
	        // Sizes run from 0 to 50 scaled pixels. The starting position is the stored size, or
	        // 22 when no size has been saved.
	        seekbar.setMax(50);
            seekbar.setProgress(sp.getInt(SIZE, 22));
            txt_sample=(TextView) findViewById(R.id.txt);
            txt_sample.setTextSize(sp.getInt(SIZE, 22));
	        
            
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Saved at once on each change rather than waiting for the save button, and
					// the sample text is resized to match.
					sp.edit().putInt(SIZE, progress).commit();
					txt_sample.setTextSize(progress);
				}
			});
		
	}
	    
	    public void onFontClick(View v)
	    {
	    	// Assumes the clicked view's direct parent is the RadioGroup. If neither listed radio
	    	// id is checked, BKoodak stays as the choice.
	    	RadioGroup rg = (RadioGroup)v.getParent();
	    	String selectItem="font/BKoodak.ttf";
	    	switch(rg.getCheckedRadioButtonId())
	    	{ case R.id.radio0:
	    		selectItem="font/BKoodak.ttf";
	    		break;
	    	  case R.id.radio1:
	    		selectItem="font/BNazanin.ttf";
	    		break;

	    	}
	    	
	    	sp.edit().putString(FONT, selectItem).commit();
	    	
	    	// The save1 listener is only attached inside this handler, so that button opens the
	    	// index screen only after a font option has been clicked.
	    	Button save1 = (Button)findViewById(R.id.save1);
	    
            save1.setOnClickListener(new View.OnClickListener() {

		    	public void onClick(View v) 
		    	{
		    		Intent i = new Intent(roshan.this, Fehrest.class) ;
		    		startActivity(i);}
	    	});  
	      	
	    }
}
