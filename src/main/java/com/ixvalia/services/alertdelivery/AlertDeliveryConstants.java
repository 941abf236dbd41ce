/*
 * Holds one constant, the documents per email message, stored as the string "100" rather than a
 * number.
 */
package com.ixvalia.services.alertdelivery;

public class AlertDeliveryConstants {
	public static final String DOCUMENTS_PER_EMAIL_MESSAGE =  "100";
}
