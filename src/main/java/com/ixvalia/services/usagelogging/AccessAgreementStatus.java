package com.ixvalia.services.usagelogging;

/**
 * AccessAgreementStatus will contain different status about the access to the products.
 * 
 */
public enum AccessAgreementStatus {
    ACCEPT("ACCEPT"), 
    DECLINE("DECLINE"), 
    /**
     * EMPTY returns an empty string, not null, from getValue.
     */
    EMPTY("");
    
    private String statusValue;

    private AccessAgreementStatus(String status)
    {
        this.statusValue = status;
    }

    public String getValue()
    {
        return statusValue;
    }
}
