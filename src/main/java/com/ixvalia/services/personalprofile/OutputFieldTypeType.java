/*
 * Two lower-case constants, label and process; valueOf needs that exact spelling.
 */
package com.ixvalia.services.personalprofile;

public enum OutputFieldTypeType {
    label, process
}
