/*
 * Source system codes as strings, each equal to its constant's name; beyond LegacyPubIdTypes, this
 * set adds SIRS, DATASTAR and DIALOG.
 */
package com.ixvalia.services.relatedids;

public interface LegacyTypes {
    public static final String PQ = "PQ";                 /* PQD/PQN */
    public static final String CH = "CH";                 /* CH, also CSA? */
    public static final String CSA = "CSA";               /* CSA */
    public static final String SIRS = "SIRS";             /* SIRS */
    public static final String DATASTAR = "DATASTAR";     /* DataStar */
    public static final String DIALOG = "DIALOG";         /* Dialog */
}
