/*
 * Enum of two constants, A and T; valueOf accepts only these exact letters.
 */
package com.ixvalia.services.personalprofile;

public enum OutputFieldSourceType {
    A, T
}
