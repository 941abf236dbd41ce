/*
 * Groups the constants used for alert management: application names, alert kinds, delivery
 * channels and one-letter status codes as strings, plus two enums for field-level field names and
 * change types. The enums yield their constant names, such as CitedPatents or Correction, through
 * name().
 */
package com.ixvalia.services.alertmanagement;

public class AlertManagementConstants {
    /**
     * ONE_SEARCH and DIALOG match ApplicationName constants by name, while STUDENT_PUB and PATENTS
     * have no ApplicationName constant, so valueOf on them would throw.
     */
    public static String ONESEARCH_APP = "ONE_SEARCH";
    public static String STUDENTPUB_APP = "STUDENT_PUB";
    public static String DIALOG_APP = "DIALOG";
    public static String PATENTS_APP = "PATENTS";

    public static enum FIELD_LEVEL_FIELD_NAMES {
        Document,
        FullText,
        CitedPatents,
        CitingPatents,
        LegalStatus,
        Classification,
        Keywords,
        Translation,
        Images,
        ChemicalIndexing,
        Opposition,
        UnpublishedTrademark,
        PolymerIndexing,
        BasicPatent,
        EquivalentPatent
    }

    public static enum FIELD_LEVEL_CHANGE_TYPES {
        Add,
        Update,
        Correction
    }

    /**
     * These values are lowercase words, unlike the single uppercase letters used for the status
     * codes below.
     */
    public static String SEARCH_ALERT = "search";
    public static String PUB_ALERT = "pub";
    public static String UPDATE_ALERT = "update";
    public static String FTP_DELIVERY = "ftp";
    public static String EMAIL_DELIVERY = "email";
    public static String RSS_DELIVERY = "rss";
    public static String TEST_DELIVERY = "test";

    // Alert status.
    public static String ALERT_INACTIVE = "I";
    public static String ALERT_ACTIVE = "A";
    public static String ALERT_PENDING = "P";
}
