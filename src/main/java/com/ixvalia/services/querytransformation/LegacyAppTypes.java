/*
 * Codes for older applications, held as strings. Most are upper case, but ILLUSTRATA holds
 * "Illustrata", and the CH_ names hold their text without that prefix.
 */
package com.ixvalia.services.querytransformation;

public interface LegacyAppTypes {
    public static final String PQ = "PQ";
    public static final String HNP = "HNP";
    public static final String CSA = "CSA";
    public static final String EIS = "EIS";
    public static final String ILLUSTRATA = "Illustrata";
    public static final String BP = "BP";
    public static final String CH_IIMP = "IIMP";
    public static final String CH_IIPA = "IIPA";
    public static final String CH_MPA = "MPA";
    public static final String CH_PRISMA = "PRISMA";
	 
    public static final String DS = "DS";
}
