/*
 * Checks how a usage activity travels as text and back into a ProtoActivityBean.UsageActivity
 * through ActivityBean.parseUsageActivity. The first route encodes a bean's activity parameter.
 * The second is the hyphen form of 36 positional parts, decoded field by field: URL decoding,
 * Base64 for the user agent, a brace-wrapped usage info, and blank or "null" parts leaving fields
 * unset. Any other part count is rejected with a fixed message.
 */
package com.ixvalia.services.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ActivityBeanTest {

    @Test
    public void encodedActivityParsesBackToWhatWasSet() throws Exception {
        ActivityBean bean = new ActivityBean();
        // The session id carries a colon, which must survive encoding.
        bean.setSessionId("20260101000000000:123456");
        bean.setIp("10.1.2.3");
        bean.setNumberOfCopies(3);
        bean.setRetailPrice(2.5);
        bean.setSearchId("s-1");
        // A null role must leave the field unset, as must the multiplier that is never set.
        bean.setRole(null);

        ProtoActivityBean.UsageActivity got = ActivityBean.parseUsageActivity(bean.appendUrlToActivityParameter());

        assertEquals("20260101000000000:123456", got.getSessionId());
        assertEquals("10.1.2.3", got.getIp());
        assertEquals(3, got.getNumberOfCopies());
        assertEquals(2.5, got.getRetailPrice(), 0.0);
        assertEquals("s-1", got.getSearchId());
        assertFalse(got.hasRole());
        assertFalse(got.hasMultiplier());
    }

    @Test
    public void hyphenFormFillsTheDecodedFields() throws Exception {
        // Positions are fixed, so every one of the 36 parts maps to one field; parts left empty
        // must leave their fields unset, as hasAppId shows below.
        List<String> parts = emptyParts(36);
        parts.set(0, "sess%3A1");                                        // sessionId, URL-encoded
        parts.set(3, "10.0.0.1");                                        // ip
        parts.set(10, "null");                                           // role: left unset
        // %7B and %7D decode to braces, and the hyphens inside them are not expected to count as
        // separators. The joined text thus splits into 41 hyphen pieces yet parses, with GS as
        // linkSource and the braced text as usageInfo.
        parts.set(14, "GS%7Bu-1-2-3-4-line%7D");                         // linkSource, then usageInfo
        // The plus sign decodes to a space, as in form URL encoding.
        parts.set(16, "Export+now");                                     // operationType
        parts.set(23, ExternalMediaHelper.encodeBase64("Agent 1"));      // userAgent, Base64
        parts.set(26, "2");                                              // numberOfCopies
        parts.set(29, "9.75");                                           // retailPrice
        parts.set(35, "crumb.1");                                        // breadCrumb, not Base64

        ProtoActivityBean.UsageActivity got = ActivityBean.parseUsageActivity(String.join("-", parts));

        assertEquals("sess:1", got.getSessionId());
        assertEquals("10.0.0.1", got.getIp());
        assertFalse(got.hasRole());
        assertFalse(got.hasAppId());
        assertEquals("GS", got.getLinkSource());
        assertEquals("u-1-2-3-4-line", got.getUsageInfo());
        assertEquals("Export now", got.getOperationType());
        assertEquals("Agent 1", got.getUserAgent());
        assertEquals(2, got.getNumberOfCopies());
        assertEquals(9.75, got.getRetailPrice(), 0.0);
        assertEquals("crumb.1", got.getBreadCrumb());
    }

    @Test
    public void hyphenFormWithoutUsageInfoDecodesValuesOnceAndKeepsABlankLastPart() throws Exception {
        List<String> parts = emptyParts(36);
        parts.set(0, "sess%3A1");
        // Each value is decoded exactly once: 50%25 must give 50%, which a second URL-decoding
        // pass would reject, and %2D gives a hyphen that does not split the part.
        parts.set(16, "50%25");                                          // operationType, encoded '%'
        parts.set(17, "a%2Db");                                          // operationTarget, encoded '-'

        ProtoActivityBean.UsageActivity got = ActivityBean.parseUsageActivity(String.join("-", parts));

        assertEquals("50%", got.getOperationType());
        assertEquals("a-b", got.getOperationTarget());
        // The last part is blank here, so breadCrumb stays unset.
        assertFalse(got.hasBreadCrumb());
    }

    @Test
    public void wrongPartCountIsMalformed() {
        for (int count : new int[] {35, 37}) {
            List<String> parts = emptyParts(count);
            // With 35 or 37 parts, one short of and one over the 36 the other tests use, the call
            // must fail with this exact message despite an encoded brace pair up front and a
            // non-blank last part.
            parts.set(0, "%7Binfo%7Dsess");
            parts.set(count - 1, "end");
            Exception e = assertThrows(Exception.class, () -> ActivityBean.parseUsageActivity(String.join("-", parts)));
            assertEquals("Malformed activityURL", e.getMessage());
        }
    }

    private static List<String> emptyParts(int count) {
        // nCopies returns an immutable list, so it is copied into an ArrayList that the tests can
        // set by index.
        return new ArrayList<String>(Collections.nCopies(count, ""));
    }
}
