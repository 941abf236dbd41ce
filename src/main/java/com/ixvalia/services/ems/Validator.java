/*
 * Accepts a signature if Generator reproduces it for the string with the current 30-minute key,
 * then the one before, then the one after, and records which of them matched.
 */
package com.ixvalia.services.ems;

import java.security.SignatureException;
import java.util.Date;

public class Validator {

	private String signature;
	private VariableKey key;
	private int offset;
	
	public Validator(String signature) {
		this.signature = signature;
		offset = 0;
	}

	public boolean verifySignature(String string) throws SignatureException {
		String encoded;
		key = new VariableKey();
		Generator generator = new Generator();
		int offsets[] = {0, -1, 1};
		for(int i = 0; i < offsets.length; i++) {
			encoded = generator.generateSignature( string, key.toString(offsets[i]) );
			if(encoded.equals(signature)) {
				offset = offsets[i];
				return true;
			}
		}
		return false;
	}

	//	wall clock time when signature will be invalid.
	public Date getExpirationDate() {
		// Call only after verifySignature, which sets key. For current period 100, a match from
		// period 99 expires at the start of 101; any other match expires at the start of 102.
		if(offset == -1) {
			return key.toDate(1);
		} else {
			return key.toDate(2);
		}
	}
}
