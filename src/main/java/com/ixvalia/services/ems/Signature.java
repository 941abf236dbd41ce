/*
 * Computes an RFC 2104 HMAC-SHA1 of a string's UTF-8 bytes, keyed by another string's UTF-8 bytes,
 * and returns the 20-byte digest as Base64 text. Any failure inside, a null argument included,
 * comes out as a SignatureException that keeps the cause.
 */
package com.ixvalia.services.ems;

import java.nio.charset.StandardCharsets;
import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * RFC 2104 HMAC-SHA1 signatures, Base64-encoded.
 */
public class Signature {
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    public static String calculateRFC2104HMAC(String data, String key) throws SignatureException {
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA1_ALGORITHM));
            byte[] rawHmac = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Base64 output is pure ASCII, so this decoding loses nothing; a 20-byte digest always
            // gives 28 characters ending in one '='.
            return new String(Base64.encodeBase64(rawHmac), StandardCharsets.US_ASCII);
        } catch (Exception e) {
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage(), e);
        }
    }
}
