/*
 * Five reason codes, such as Free and AlertResent, as enum constants.
 */
package com.ixvalia.services.retrieve;

public enum ReasonCodes {
    Free, PriceUndefined, AlreadyPaidInSession, AlertResent, SecondaryAlertRecipient
}
