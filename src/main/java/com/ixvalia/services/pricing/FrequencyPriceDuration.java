/*
 * Billing frequency periods whose name and value are identical strings, so fromName and fromValue
 * always find the same constant.
 */
package com.ixvalia.services.pricing;

public enum FrequencyPriceDuration {
    Daily ("Daily", "Daily"),
    Weekly ("Weekly", "Weekly"),
    /**
     * The strings carry a hyphen that the identifier lacks, so valueOf("Bi-Weekly") throws while
     * fromName("Bi-Weekly") returns BiWeekly.
     */
    BiWeekly ("Bi-Weekly", "Bi-Weekly"),
    Monthly ("Monthly", "Monthly"),
    BiMonthly ("Bi-Monthly", "Bi-Monthly"),
    NotApplicable ("Not-Applicable", "Not-Applicable"),
    Default ("Default", "Default");

    private String name;
    private String value;

    private FrequencyPriceDuration(String name, String value) {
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
     * Scans values() in declaration order and returns the first exact match; null or unmatched
     * input returns null.
     */
    public static FrequencyPriceDuration fromName(String name) {
        for(FrequencyPriceDuration fd : FrequencyPriceDuration.values()) {
            if(fd.getName().equals(name)) { 
                return fd;
            }
        }
        return null;
    }

    public static FrequencyPriceDuration fromValue(String value) {
        for(FrequencyPriceDuration fd : FrequencyPriceDuration.values()) {
            if(fd.getValue().equals(value)) { 
                return fd; 
            }
        }
        return null;
    }
}
