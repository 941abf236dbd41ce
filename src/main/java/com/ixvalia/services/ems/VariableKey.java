/*
 * Turns a time into a count of 30-minute periods since the epoch, plus a stored offset, which
 * serves as the time-varying part of signed text.
 */
package com.ixvalia.services.ems;

import java.util.Date;

public class VariableKey {
	protected static final long msecPerSec = 1000L;
	
	// 30 minute scale
	protected static final long timeScaleInSec = 1800L;
	
	private Date now;
	private long value;
	private int offset;
	
	public VariableKey() {
		this(new Date(), 0);
	}
	
	public VariableKey(int offset) {
		this(new Date(), offset);
	}
	
	public VariableKey(Date when, int offset) {
		now = when;
		this.offset = offset;
		// Integer division rounds down to the period: 3,600,000 ms is 3600 s, which gives 2.
		this.value = now.getTime() / msecPerSec / timeScaleInSec;
	}
	
	protected Date getDate() {
		return now;
	}
	
	protected long getValue() {
		return value;
	}
	
	protected int getOffset() {
		return offset;
	}
	
	public String toString() {
		return toString(0);
	}
	
	public String toString(int offset) {
		return Long.toString(value + this.offset + offset);
	}

	public long toValue() {
		return toValue(0);
	}

	public long toValue(int offset) {
		return value + this.offset + offset;
	}

	public Date toDate() {
		return toDate(0);
	}
	
	public Date toDate(int offset) {
		// Ignores the stored offset, unlike toString and toValue; value 2 with argument 1 gives
		// 5,400,000 ms, the start of period 3.
		return new Date((getValue()+ offset) * timeScaleInSec * msecPerSec);
	}
}
