/*
 * Compliance fee kinds, each with a display name and a stored value, looked up by either string.
 */
package com.ixvalia.services.pricing;

public enum ComplianceFeeType {
    Archive ("Archive", "Archive"),
    Redist ("Redistribution", "Redistribution");
    
    /**
     * Distinct from Enum.name(): Redist.getName() gives "Redistribution" while name() gives
     * "Redist".
     */
    private String name;
    private String value;

    private ComplianceFeeType ( String name, String value) {
         this.name = name;
         this.value = value;
     }

     public String getName() {
         return name;
     }

     public String getValue() {
         return value;
     }

     /**
      * Linear, case-sensitive scan; null or unknown text, such as "redistribution", returns null
      * rather than throwing.
      */
     public static ComplianceFeeType fromName(String name) {
         for(ComplianceFeeType x : ComplianceFeeType.values()) {
             if(x.getName().equals(name)) {
                 return x;
             }
         }
         return null;
     }

     public static ComplianceFeeType fromValue(String value) {
         for(ComplianceFeeType x : ComplianceFeeType.values()) {
             if(x.getValue().equals(value)) {
                 return x;
             }
         }
         return null;
     }
}
