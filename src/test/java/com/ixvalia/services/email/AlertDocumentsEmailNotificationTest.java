/*
 * Checks the XML form of an alert e-mail notification. Output of toXML, parsed by
 * parseRenderMetaData, must give back the same values, and tags left out keep their defaults. A
 * numeric UTC offset must become a GMT zone ID, and a document with a DOCTYPE must be rejected.
 */
package com.ixvalia.services.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.xml.sax.SAXException;

public class AlertDocumentsEmailNotificationTest {

    @Test
    public void toXmlParsesBackToTheSameValues() throws Exception {
        AlertDocumentsEmailNotification sent = new AlertDocumentsEmailNotification();
        sent.setAlertId(17);
        sent.setAlertType("search");
        sent.setAlertEmailType("HTML");
        sent.setPubIssueId(3);
        sent.setScheduledDeliveryMSecs(1234567890123L);
        sent.setAlertFrequencyDays(7);
        sent.setAlertFrequencyHours(6);
        sent.setFirstDeliveryHour(5);
        sent.setAlertTimeZoneID("GMT-05:30");
        sent.setDeliveryAttempts(2);
        sent.setDisposableEmailAddress("d@example.com");
        // The ampersand and angle brackets must be escaped on write and restored on read.
        sent.setPrimaryRecipient("Tom & Jerry <p@example.com>");
        sent.setClientApp("OneSearch");
        sent.setDeliveryHistoryId("dh-1");
        sent.setBatchHistoryId(11L);
        sent.setHistoryId(12L);
        sent.setAlertEmailRequestId(13L);
        sent.setPersistPath("/tmp/alerts");

        AlertDocumentsEmailNotification got = new AlertDocumentsEmailNotification().parseRenderMetaData(sent.toXML());

        // Comparing the two XML renderings covers every field set above, including those not
        // asserted one by one.
        assertEquals(sent.toXML(), got.toXML());
        assertEquals(Integer.valueOf(17), got.getAlertId());
        assertEquals(Long.valueOf(1234567890123L), got.getScheduledDeliveryMSecs());
        assertEquals("GMT-05:30", got.getAlertTimeZoneID());
        assertEquals("Tom & Jerry <p@example.com>", got.getPrimaryRecipient());
        assertEquals("/tmp/alerts", got.getPersistPath());
    }

    @Test
    public void unsetValuesKeepTheirDefaults() throws Exception {
        // With only AlertId given, every other field keeps its default; the hour frequency and
        // first hour default differently, to -1 and 0.
        AlertDocumentsEmailNotification got = new AlertDocumentsEmailNotification().parseRenderMetaData(
                "<AlertDocumentsEmailNotification><AlertId>1</AlertId></AlertDocumentsEmailNotification>");
        assertEquals(Integer.valueOf(-1), got.getAlertFrequencyHours());
        assertEquals(Integer.valueOf(0), got.getFirstDeliveryHour());
        assertEquals("GMT", got.getAlertTimeZoneID());
        assertNull(got.getPubIssueId());
    }

    @Test
    public void numericUtcOffsetBecomesZoneId() throws Exception {
        // 5 and -5.5 are expected to read as hours and -330 as minutes, all giving the same kind
        // of ID; 0 gives GMT+00:00, not the plain GMT default.
        String[][] cases = { {"5", "GMT+05:00"}, {"-5.5", "GMT-05:30"}, {"-330", "GMT-05:30"}, {"0", "GMT+00:00"} };
        for (String[] c : cases) {
            AlertDocumentsEmailNotification got = new AlertDocumentsEmailNotification().parseRenderMetaData(
                    "<AlertDocumentsEmailNotification><AlertUTCOffset>" + c[0]
                            + "</AlertUTCOffset></AlertDocumentsEmailNotification>");
            // The raw input is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], got.getAlertTimeZoneID());
        }
    }

    @Test
    public void doctypeIsRefused() {
        // The DOCTYPE declares an external entity naming a local file; parsing must throw
        // SAXException instead of expanding it into AlertType.
        String xml = "<?xml version=\"1.0\"?><!DOCTYPE AlertDocumentsEmailNotification ["
                + "<!ENTITY e SYSTEM \"file:///etc/hostname\">]>"
                + "<AlertDocumentsEmailNotification><AlertType>&e;</AlertType></AlertDocumentsEmailNotification>";
        assertThrows(SAXException.class, () -> new AlertDocumentsEmailNotification().parseRenderMetaData(xml));
    }
}
