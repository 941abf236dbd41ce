/*
 * Priced feature kinds, each with a display name and a stored value, resolved from either string
 * by a case-sensitive scan that returns null when nothing matches.
 */
package com.ixvalia.services.pricing;

public enum FrequencyPriceType {
	AlertProfile ("Alert Profile", "Alert Profile"),
	SavedSearch ("Saved Search", "Saved Search"),
	Compliance ("Compliance", "Compliance"),
	AccessFee ("Access Fee", "Access Fee"),
	/**
	 * The only constant whose two strings differ: fromValue("Rss Feed") returns RssFeed, but
	 * fromName("Rss Feed") returns null because its name is "RSS Feed".
	 */
	RssFeed ("RSS Feed", "Rss Feed"),
    SessionFee("Session Fee", "Session Fee"),
    PasswordFee ("Password Fee", "Password Fee");

    private String name;
    private String value;

    private FrequencyPriceType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public static FrequencyPriceType fromName(String name) {
        for(FrequencyPriceType ft : FrequencyPriceType.values()) {
            if(ft.getName().equals(name)) { 
                return ft;
            }
        }
        return null;
    }

    public static FrequencyPriceType fromValue(String value) {
        for(FrequencyPriceType ft : FrequencyPriceType.values()) {
            if(ft.getValue().equals(value)) { 
                return ft; 
            }
        }
        return null;
    }
}
