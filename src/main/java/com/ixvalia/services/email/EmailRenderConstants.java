/*
 * Defines render format names, the cid: image reference prefix and logo identifiers as strings.
 * Each EMAIL_ constant points to its shorter counterpart, so both names always hold the same
 * value.
 */
package com.ixvalia.services.email;

public class EmailRenderConstants {
    public static final String TEXT = "TEXT";
    // common replacement constants
    public static final String EMAIL_TEXT = TEXT;
    public static final String HTML = "HTML";
    public static final String EMAIL_HTML = HTML;

    public static final String CID = "cid:";
    public static final String EMAIL_IXVALIA_IMAGE_CID = CID;

    public static final String LOGO_TYPE = "Logo";
    public static final String EMAIL_IMAGE_TYPE_LOGO = LOGO_TYPE;

    public static final String LIBRARY_LOGO = "libraryLogo_";
    public static final String IXVALIA_LOGO = "ixvaliaLogo";
}
