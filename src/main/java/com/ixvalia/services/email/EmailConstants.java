/*
 * Holds email application names and image type names as strings; the logo value matches
 * EmailRenderConstants.LOGO_TYPE.
 */
package com.ixvalia.services.email;

public class EmailConstants {
    public static String ONESEARCH_EMAIL_APP = "OneSearch";
    public static String STUDENTPUB_EMAIL_APP = "StudentPub";

    public static String IMAGE_TYPE_LOGO = "Logo";
    public static String IMAGE_TYPE_BRANDING = "Branding";
}
