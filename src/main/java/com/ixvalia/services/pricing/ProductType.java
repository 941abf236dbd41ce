/*
 * Product billing models, each pairing a readable name with an upper-case code value; fromName and
 * fromValue map either string back to the constant.
 */
package com.ixvalia.services.pricing;

public enum ProductType {
    Transactional ("Transactional", "TRANSACTIONAL"),
    PrePaid ("Pre Paid", "PRE_PAID");
    
    private String name;
    private String value;

    private ProductType ( String name, String value) {
         this.name = name;
         this.value = value;
     }

     public String getName() {
         return name;
     }

     public String getValue() {
         return value;
     }

     public static ProductType fromName(String name) {
         for(ProductType x : ProductType.values()) {
             if(x.getName().equals(name)) {
                 return x;
             }
         }
         return null;
     }

     /**
      * Needs the exact code, so fromValue("PRE_PAID") returns PrePaid while fromValue("Pre Paid")
      * returns null.
      */
     public static ProductType fromValue(String value) {
         for(ProductType x : ProductType.values()) {
             if(x.getValue().equals(value)) {
                 return x;
             }
         }
         return null;
     }
}
