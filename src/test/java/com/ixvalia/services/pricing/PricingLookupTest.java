/*
 * Checks that each constant of the four pricing enums is found again by its name through fromName
 * and by its value through fromValue. Lookups by other text or by null must return null rather
 * than throw.
 */
package com.ixvalia.services.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PricingLookupTest {

    @Test
    public void everyNameAndValueResolvesAndOthersGiveNull() {
        for (ComplianceFeeType x : ComplianceFeeType.values()) {
            assertEquals(x, ComplianceFeeType.fromName(x.getName()));
            assertEquals(x, ComplianceFeeType.fromValue(x.getValue()));
        }
        for (FrequencyPriceDuration x : FrequencyPriceDuration.values()) {
            assertEquals(x, FrequencyPriceDuration.fromName(x.getName()));
            assertEquals(x, FrequencyPriceDuration.fromValue(x.getValue()));
        }
        for (FrequencyPriceType x : FrequencyPriceType.values()) {
            assertEquals(x, FrequencyPriceType.fromName(x.getName()));
            assertEquals(x, FrequencyPriceType.fromValue(x.getValue()));
        }
        for (ProductType x : ProductType.values()) {
            assertEquals(x, ProductType.fromName(x.getName()));
            assertEquals(x, ProductType.fromValue(x.getValue()));
        }

        // fromName matches the display name exactly and with case: RSS Feed resolves, Rss Feed
        // does not.
        assertEquals(FrequencyPriceType.RssFeed, FrequencyPriceType.fromName("RSS Feed"));
        assertEquals(FrequencyPriceType.RssFeed, FrequencyPriceType.fromValue(PricingConstants.RSS_FEED));
        assertNull(FrequencyPriceType.fromName("Rss Feed"));
        assertEquals(ProductType.PrePaid, ProductType.fromValue(PricingConstants.PRE_PAID));
        assertEquals(FrequencyPriceDuration.BiWeekly, FrequencyPriceDuration.fromValue(PricingConstants.BIWEEKLY));
        assertEquals(ComplianceFeeType.Redist, ComplianceFeeType.fromName(PricingConstants.REDIST));
        // The Java identifier Redist does not resolve, so names are the displayed strings, not the
        // enum constant names.
        assertNull(ComplianceFeeType.fromName("Redist"));
        assertNull(ProductType.fromName(null));
        assertNull(FrequencyPriceDuration.fromValue(null));
    }
}
