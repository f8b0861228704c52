package ir.ralnovo.emem_mahdi;

import android.app.Application;

public class Globals extends Application{
    /**
     * Must equal the count of subject_N string resources, which run from 1 to 33.
     */
    public int Subjects_total_number = 33 ;  //this is the number of total subjects
	
}
