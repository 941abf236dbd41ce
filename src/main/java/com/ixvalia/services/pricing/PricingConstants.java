/*
 * Plain string forms of pricing codes, grouped by kind. Each one equals the value string of a
 * constant in the pricing enums, and as compile-time constants they are inlined into callers.
 */
package com.ixvalia.services.pricing;

public class PricingConstants {
   
    public static final String DAILY = "Daily";
    public static final String WEEKLY = "Weekly";
    public static final String BIWEEKLY = "Bi-Weekly";
    public static final String MONTHLY = "Monthly";
    public static final String BIMONTHLY = "Bi-Monthly";
    public static final String NOTAPPLICABLE= "Not-Applicable";
    public static final String DEFAULT = "Default";
   
    public static final String ALERT_PROFILE = "Alert Profile";
    public static final String SAVED_SEARCH = "Saved Search";
    public static final String COMPLIANCE = "Compliance";
    public static final String ACCESS_FEE = "Access Fee";
    /**
     * Matches the value of FrequencyPriceType.RssFeed, not its name "RSS Feed".
     */
    public static final String RSS_FEED = "Rss Feed";
    public static final String SESSION_FEE = "Session Fee";
    public static final String PASSWORD_FEE = "Password Fee";
   
    /**
     * These two equal the ProductType values; PRE_PAID differs from that constant's name, "Pre
     * Paid".
     */
    public static final String TRANSACTIONAL = "TRANSACTIONAL";
    public static final String PRE_PAID = "PRE_PAID";
   
    public static final String ARCHIVE = "Archive";
    public static final String REDIST = "Redistribution";
}
