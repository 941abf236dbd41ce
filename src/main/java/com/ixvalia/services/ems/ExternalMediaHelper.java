package com.ixvalia.services.ems;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SignatureException;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

/**
 * Builds signed external media URLs: an optional _a activity parameter, then an _s signature
 * parameter.
 */
public class ExternalMediaHelper {
    public static String SIGNATURE_PARAMETER = "_s";
    public static String ACTIVITY_PARAMETER = "_a";

    /**
     * Generates the external media URL ready to be returned to requestor.
     *
     * @param mediaIndex
     *            The URL containing the external media reference.
     * @return The URL which includes the _s digital signature parameter.
     * @throws UnsupportedEncodingException
     * @throws SignatureException
     */
    public static String cookMediaIndex(String mediaIndex)
            throws UnsupportedEncodingException, SignatureException {
        return cookMediaIndex(mediaIndex, null, null);
    }

    protected static String cookMediaIndex(String mediaIndex, Date when)
            throws UnsupportedEncodingException, SignatureException {
        return cookMediaIndex(mediaIndex, null, when);
    }

    /**
     * Generates the external media URL ready to be returned to requestor.
     *
     * @param mediaIndex
     *            The URL containing the external media reference.
     * @param activity
     *            Activity data related to digital access of the resource.
     * @return The URL which includes the _s digital signature parameter.
     * @throws UnsupportedEncodingException
     * @throws SignatureException
     */
    public static String cookMediaIndex(String mediaIndex, String activity)
            throws UnsupportedEncodingException, SignatureException {
        return cookMediaIndex(mediaIndex, activity, null);
    }

    /**
     * The signed text is the returned URL without the _s parameter: mediaIndex plus the activity
     * as appendUrlParameter adds it.
     */
    protected static String cookMediaIndex(String mediaIndex, String activity,
            Date when) throws UnsupportedEncodingException, SignatureException {

        StringBuilder url = new StringBuilder(200);
        url.append(mediaIndex);

        if (activity != null && !activity.isEmpty()) {
            ExternalMediaHelper.appendUrlParameter(url, ACTIVITY_PARAMETER,
                    activity);
        }

        String signature;

        Generator generator = new Generator();

        // Without a time, the signature uses the current 30-minute period; otherwise it uses the
        // period containing when.
        if (when == null) {
            signature = generator.generateSignature(url.toString());
        } else {
            VariableKey key = new VariableKey(when, 0);

            signature = generator.generateSignature(url.toString(),
                    key);
        }

        ExternalMediaHelper.appendUrlParameter(url, SIGNATURE_PARAMETER,
                signature);

        return url.toString();

    }

    /**
     * Adds parameter to given url as either using ? or & depending if already
     * contains ? or not.
     *
     * @param url
     *            Url to modify.
     * @param name
     *            Parameter name.
     * @param value
     *            Parameter value.
     * @throws UnsupportedEncodingException
     */
    public static void appendUrlParameter(StringBuilder url, String name,
            String value) throws UnsupportedEncodingException {
        // Uses "?" when the URL has none yet, else "&", and URL-encodes name and value as UTF-8.
        // Example: "/p" with ("_a", "x y") becomes "/p?_a=x+y".
        url.append((url.indexOf("?") == -1) ? "?" : "&")
                .append(URLEncoder.encode(name, "UTF-8")).append("=")
                .append(URLEncoder.encode(value, "UTF-8"));
    }
    
    
    /**
     * Null or empty input, or any exception, gives "". The bytes come from the platform default
     * charset.
     */
    public static String encodeBase64(String input) {
    	try {
			if (StringUtils.isEmpty(input)) {
				return "";
			}
			return  new String(Base64.encodeBase64(input.getBytes()));
		} catch (Exception e) {
			
		}
    	return "";
    }
    
    /**
     * Input with any character outside the Base64 alphabet is returned unchanged, so plain text
     * passes through. Text made only of letters and digits, such as "abcd", is decoded. Null or
     * empty input, or any exception, gives "".
     */
    public static String decodeBase64(String input) {
    	try {
			if (StringUtils.isEmpty(input)) {
				return "";
			}
    		return Base64.isArrayByteBase64(input.getBytes()) ? new String(Base64.decodeBase64(input.getBytes())) : input;
		} catch (Exception e) {
			
		}
    	return "";
    }

}
