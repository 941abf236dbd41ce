package com.ixvalia.services;

/**
 * String equivalent values for the application enum ApplicationName.  Avoids
 * duplicate hardcoding of these strings
 * 
 *
 */
public class ApplicationNameConstants {
    public static String ONESEARCH_APP = "ONE_SEARCH";
    /**
     * STUDENT_PUB and PATENTS have no ApplicationName constant, so ApplicationName.valueOf throws
     * for them.
     */
    public static String STUDENTPUB_APP = "STUDENT_PUB"; //studentpubapp not in enum
    public static String DIALOG_APP = "DIALOG";
    public static String PATENTS_APP = "PATENTS"; // patents app not in enum
    public static String GIS_APP = "GIS";
    
}
