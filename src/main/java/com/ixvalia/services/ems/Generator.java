/*
 * Signs text by URL-decoding it, appending "~" and a time key, and passing that with the static
 * hashKey to Signature.calculateRFC2104HMAC; without a key argument the key is the current
 * 30-minute period from VariableKey.
 */
package com.ixvalia.services.ems;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SignatureException;

public class Generator {

	private static String hashKey = "HASH_KEY_PLACEHOLDER";
	
	public String generateSignature(String string) throws SignatureException {
		return generateSignature(string, new VariableKey());
	}
	
	public String generateSignature(String string, VariableKey variableKey) throws SignatureException {
		return generateSignature(string, variableKey.toString());
	}
	
	public String generateSignature(String string, String variableKey) throws SignatureException {
		// Decoding first gives a URL-encoded and a plain copy of the same text the same signature.
		String decodedString = urlDecode(string);
		return Signature.calculateRFC2104HMAC(decodedString + "~" + variableKey, hashKey);
	}

    private String urlDecode(String in) {
        String out = in;
        try {
            out = URLDecoder.decode(in, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return out;
    }

}
