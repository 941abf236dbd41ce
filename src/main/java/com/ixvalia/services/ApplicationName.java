/*
 * Defines six application names as enum constants, the last being NO_APP.
 */
package com.ixvalia.services;

/**
 * Application names.
 */
public enum ApplicationName {
    
    ONE_SEARCH,
    DIALOG,
    GIS,
    INFO_LIT,
    LITERATURE,
    NO_APP;

}
