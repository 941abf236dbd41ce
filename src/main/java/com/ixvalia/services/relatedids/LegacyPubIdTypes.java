/*
 * String codes for older publication id kinds, each spelled the same as its constant name.
 */
package com.ixvalia.services.relatedids;

public interface LegacyPubIdTypes {
    public static final String PQ = "PQ";                 /* PQD/PQN */
    public static final String HNP = "HNP";               /* HNP */
    public static final String CSA = "CSA";               /* CSA */
    public static final String CH = "CH";
}
