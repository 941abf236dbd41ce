/*
 * Display names for two external link sources, kept in their exact mixed case.
 */
package com.ixvalia.services.retrieve;

public interface LinkSourceConstants {
    public static final String GOOGLE_SCHOLAR = "Google scholar";
    public static final String PUB_MED = "PubMed";
}
