/*
 * Enum with the single constant Alert, so valueOf accepts only "Alert".
 */
package com.ixvalia.services.retrieve;

public enum Origin {
    Alert
}
