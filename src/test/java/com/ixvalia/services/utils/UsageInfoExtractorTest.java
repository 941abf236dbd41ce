/*
 * Checks that the subscription line id is the sixth hyphen-separated field of the usage info,
 * given through the constructor, a setter or the getter.
 */
package com.ixvalia.services.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UsageInfoExtractorTest {

    @Test
    public void subscriptionLineIdIsTheSixthField() throws Exception {
        assertEquals("LINE9", new UsageInfoExtractor("a-b-c-d-e-LINE9-g").getSubscriptionLineId());
        // A trailing hyphen with nothing after it gives null, while an empty sixth field followed
        // by more text gives an empty string; fewer than six fields give null.
        assertNull(new UsageInfoExtractor("a-b-c-d-e-").getSubscriptionLineId());
        UsageInfoExtractor extractor = new UsageInfoExtractor();
        assertEquals("", extractor.getSubscriptionLineId("a-b-c-d-e--g"));
        assertNull(extractor.getSubscriptionLineId("a-b-c-d-e"));
        extractor.setUsageInfo("1-2-3-4-5-6");
        assertEquals("6", extractor.getSubscriptionLineId());
    }
}
