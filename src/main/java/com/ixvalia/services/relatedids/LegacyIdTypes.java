package com.ixvalia.services.relatedids;

public interface LegacyIdTypes {
    public static final String PQ = "PQ";                 /* IxvaLia PQD/PQN */
    public static final String MM = "MM";                 /* IxvaLia, old style document number */
    public static final String HNP = "HNP";               /* IxvaLia HNP */
    public static final String EIS = "EIS";               /* IxvaLia EIMA/EIPG */
    /**
     * Upper case here but "Illustrata" in LegacyAppTypes; compare against the set the value came
     * from.
     */
    public static final String ILLUSTRATA = "ILLUSTRATA"; /* IxvaLia Illustrata */
    public static final String BP = "BP";                 /* IxvaLia Business Plus */
    /**
     * IIMP, IIPA and PRISMA equal the values of the LegacyAppTypes CH_ constants.
     */
    public static final String IIMP = "IIMP";             /* IxvaLia IIMP */
    public static final String IIPA = "IIPA";             /* IxvaLia IIPA */
    public static final String PRISMA = "PRISMA";         /* IxvaLia PRISMA */
    public static final String DS = "DS";                 /* DataStar */
    public static final String SIRS = "SIRS";             /* SIRS */
    public static final String VOGUE = "VOGUE";           /* Vogue */
    public static final String EIMA = "EIMA";             /* EIMA - Old LocRec-DocPart format of DocID */
    public static final String DISSNUM = "DISSNUM";       /* DissertNum - Old LocRec format of DocID */
}
