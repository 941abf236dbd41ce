/*
 * Checks signed external media URLs end to end. cookMediaIndex appends the activity as _a and a
 * URL-encoded signature as _s. A Validator built from that signature must accept the decoded
 * signed text within a window of 30-minute periods. The tests also pin that Generator URL-decodes
 * text before signing, and that the Base64 helpers round-trip and pass non-Base64 text through.
 */
package com.ixvalia.services.ems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.util.Date;

import org.junit.Test;

public class ExternalMediaHelperTest {
    /**
     * Thirty minutes in milliseconds; signing times and expiry are counted in periods of this
     * length.
     */
    private static final long PERIOD = 1800000L;
    private static final String MEDIA = "http://media.test/item?id=7";
    /**
     * The validator checks the activity with its raw space, not the + that the URL carries.
     */
    private static final String SIGNED_TEXT = MEDIA + "&_a=act ivity";

    @Test
    public void cookedUrlCarriesActivityAndVerifiableSignature() throws Exception {
        String url = ExternalMediaHelper.cookMediaIndex(MEDIA, "act ivity");

        assertTrue(url, url.startsWith(MEDIA + "&_a=act+ivity&_s="));
        Validator validator = new Validator(signatureOf(url));
        assertTrue(validator.verifySignature(SIGNED_TEXT));
        // Expiry is the start of the period two after the current one: signed at 10:10, that is
        // 11:00.
        assertEquals(periodStart(2), validator.getExpirationDate());
        assertFalse(validator.verifySignature(SIGNED_TEXT + "x"));
        // A signature made without the activity must not verify text that has one.
        assertFalse(new Validator(signatureOf(ExternalMediaHelper.cookMediaIndex(MEDIA))).verifySignature(SIGNED_TEXT));
        String plus = ExternalMediaHelper.cookMediaIndex(MEDIA, "a+b=50%");
        // The URL-encoded prefix up to &_s= verifies because Generator decodes text before
        // signing.
        assertTrue(new Validator(signatureOf(plus)).verifySignature(plus.substring(0, plus.indexOf("&_s="))));
    }

    @Test
    public void signatureIsAcceptedOnePeriodEitherSideOnly() throws Exception {
        long now = System.currentTimeMillis();
        Validator previous = validatorFor(new Date(now - PERIOD));
        // Signed one period back or forward passes; three back or two forward fails.
        assertTrue(previous.verifySignature(SIGNED_TEXT));
        assertEquals(periodStart(1), previous.getExpirationDate());
        assertTrue(validatorFor(new Date(now + PERIOD)).verifySignature(SIGNED_TEXT));
        assertFalse(validatorFor(new Date(now - 3 * PERIOD)).verifySignature(SIGNED_TEXT));
        assertFalse(validatorFor(new Date(now + 2 * PERIOD)).verifySignature(SIGNED_TEXT));
    }

    @Test
    public void signedTextIsUrlDecodedBeforeSigning() throws Exception {
        Generator generator = new Generator();
        assertEquals(generator.generateSignature("/p?_a=x y", "123"), generator.generateSignature("/p?_a=x%20y", "123"));
        // The second argument takes part in the signature: changing it changes the result.
        assertFalse(generator.generateSignature("/p", "123").equals(generator.generateSignature("/p", "124")));
    }

    @Test
    public void base64HelpersRoundTripAndPassPlainTextThrough() {
        String encoded = ExternalMediaHelper.encodeBase64("Mozilla/5.0 (X11)");
        assertEquals("TW96aWxsYS81LjAgKFgxMSk=", encoded);
        assertEquals("Mozilla/5.0 (X11)", ExternalMediaHelper.decodeBase64(encoded));
        assertEquals("", ExternalMediaHelper.encodeBase64(""));
        assertEquals("", ExternalMediaHelper.decodeBase64(null));
        assertEquals("not base64!", ExternalMediaHelper.decodeBase64("not base64!"));
    }

    private static Validator validatorFor(Date when) throws Exception {
        return new Validator(signatureOf(ExternalMediaHelper.cookMediaIndex(MEDIA + "&_a=act ivity", when)));
    }

    private static String signatureOf(String url) throws Exception {
        // Takes everything after _s= and URL-decodes it, since the Base64 characters +, / and =
        // are percent-encoded in the URL; _s must be the last parameter.
        return URLDecoder.decode(url.substring(url.indexOf("_s=") + 3), "UTF-8");
    }

    private static Date periodStart(int periodsOn) {
        // Floors now to a period boundary and adds whole periods: at 10:10, periodStart(1) is
        // 10:30.
        return new Date((System.currentTimeMillis() / PERIOD + periodsOn) * PERIOD);
    }
}
