/*
 * Screen for one subject, chosen by the "subject_number" string extra of its launching intent. It
 * builds the string resource names "subject_N" and "subject_text1_N" from that number and shows
 * the resources' text. It keeps a per-subject favourite flag in the "Prefs" file and flips it on
 * each tap of the star icon. It also offers sharing of the subject text, buttons that open the
 * settings, favourites, search and index screens, and keeps the screen on when the "chk" setting
 * in "sett" is true.
 */
package ir.ralnovo.emem_mahdi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("CutPasteId")
public class Show_Subjects extends Activity 
{
	public String Subject_number ;
	
	public ImageView iv_favorites;
	public SharedPreferences shared ;
    public SharedPreferences.Editor editor ;
    
    Globals global = new Globals() ;
    
	
	@SuppressLint("CutPasteId")
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.show_subjects);
        
        iv_favorites = (ImageView) findViewById( R.id.imageView10 );
        
        // The extra must be present and hold a decimal number: without it Subject_number stays
        // null, and the later parseInt cannot read a number from it.
        Bundle extras = getIntent().getExtras();
        
        if (extras != null) 
        	{Subject_number = extras.getString("subject_number");}
        
        ImageView iv_settings;
        ImageView iv_favorites_list;
        ImageView iv_search;
        ImageView iv_fehrest;
        
        TextView tv1 = (TextView) findViewById(R.id.textViewe1);
        // For subject number "5" this looks up the string resource subject_5 for the title and
        // subject_text1_5 for the body text.
        String stringName_1 = "subject_"+Subject_number ;
        // getIdentifier returns 0 when no resource has that name, and setText has no text to show
        // for id 0, so each subject number needs both strings.
        int resID_1 = getResources().getIdentifier(stringName_1, "string", getPackageName());
        tv1.setText(resID_1);
        
        TextView tv2 = (TextView) findViewById(R.id.textViewe2);
        String stringName_2 = "subject_text1_"+Subject_number ;
        int resID_2 = getResources().getIdentifier(stringName_2, "string", getPackageName());
        tv2.setText(resID_2);
        
        iv_settings = (ImageView) findViewById(R.id.imageView1);

        // Each of these four icons only starts another screen; this screen stays on the back stack
        // beneath it.
        iv_settings.setOnClickListener(new View.OnClickListener() 
    	{
	    	public void onClick(View v) 
	    	{
	    		Intent i = new Intent(Show_Subjects.this, roshan.class) ;
	    		startActivity(i);}
    	 });
        
        iv_favorites_list = (ImageView) findViewById(R.id.imageView3);

        iv_favorites_list.setOnClickListener(new View.OnClickListener() 
    	{
	    	public void onClick(View v) 
	    	{
	    		Intent i = new Intent(Show_Subjects.this, Favorites.class) ;
	    		startActivity(i);}
    	 });
        
        iv_search = (ImageView) findViewById(R.id.imageView4);

        iv_search.setOnClickListener(new View.OnClickListener() 
    	{
	    	public void onClick(View v) 
	    	{
	    		Intent i = new Intent(Show_Subjects.this, search.class) ;
	    		startActivity(i);}
    	});
        
        iv_fehrest = (ImageView) findViewById(R.id.imageView5);

        iv_fehrest.setOnClickListener(new View.OnClickListener() 
    	{
	    	public void onClick(View v) 
	    	{
	    		Intent i = new Intent(Show_Subjects.this, Fehrest.class) ;
	    		startActivity(i);}
    	});
        
        
        // Favourites live in the private "Prefs" file as one boolean per subject. A favourites
        // screen reading the same file sees these flags.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE );
        
        editor = shared.edit();          
            
        // The number goes through parseInt so the key is normalised: an extra of "05" uses
        // resources named subject_05 but the favourite key subject_5.
        int subject_number_int = Integer.parseInt(Subject_number);
        
        final String this_subject ="subject_" + String.valueOf(subject_number_int);
      
            
        // A missing key counts as not a favourite, so the star starts unselected for a subject
        // never tapped.
        Boolean is_favorite = shared.getBoolean(this_subject, false);
        
           if (is_favorite){
             iv_favorites.setImageResource(R.drawable.favorite_selected); }
        
           else {
            iv_favorites.setImageResource(R.drawable.favorite_not_selected);}
        
        iv_favorites.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                
                // Reads the stored value at click time rather than is_favorite, so repeated taps alternate.
                // apply updates the in-memory value at once, so the next read already sees it.
                Boolean is_favorite_now = shared.getBoolean(this_subject, false);
                
                if (is_favorite_now){
                    editor.putBoolean(this_subject, false);
                    
                    editor.apply();
                    iv_favorites.setImageResource(R.drawable.favorite_not_selected);
                    
                    String message = getResources().getString(R.string.favorites_removed);
                   

                   Toast.makeText(getApplicationContext(),message , Toast.LENGTH_SHORT).show();
                }
                
   
                else {
                    editor.putBoolean(this_subject, true);
                    
                    editor.apply();
                    iv_favorites.setImageResource(R.drawable.favorite_selected);
                    
                    String message = getResources().getString(R.string.favorites_added);
                   

                   Toast.makeText(getApplicationContext(),message , Toast.LENGTH_SHORT).show();}
            }});
        
        // Reads the same "sett" file and "chk" key that the settings screen writes. With a default
        // of true, the screen stays on until the user unticks the box and saves.
        SharedPreferences shp = getSharedPreferences("sett", MODE_PRIVATE);
        
        boolean chbt = shp.getBoolean("chk", true);
        
        if (chbt)
        	getWindow()
			.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
       }
    
    
    /**
     * Sends the subject body text, taken from the subject_text1_N resource, as plain text through
     * the system chooser. The view argument is not read.
     */
    public void shareData(View view) 
    {
    	Intent share = new Intent(android.content.Intent.ACTION_SEND);

    	share.setType("text/plain");
    	
    	String stringName = "subject_text1_"+Subject_number ;
        int resID = getResources().getIdentifier(stringName, "string", getPackageName());
        String my_string = getResources().getString(resID);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_TEXT, my_string);

        startActivity(Intent.createChooser(share, "Share this text via"));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
        
            // Only the favourites item has an action; any other item falls through to default.
            case R.id.itemFavorites:
                startActivity(new Intent(this,Favorites.class));
                break;
            default:
                break;
        }

        // Returns true for every item, the handled one and all others alike.
        return true;
    }
    

}
