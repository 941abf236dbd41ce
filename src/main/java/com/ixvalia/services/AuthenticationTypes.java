/*
 * Enumerates ten authentication types as enum constants, in a fixed order.
 */
package com.ixvalia.services;

/**
 * Authentication types.
 */

public enum AuthenticationTypes {
    IP,
    RefURL,
    LoginToken,
    UserPass,
    MyResearch,
    Athens,
    Shibboleth,
    Barcode,
    GeoLocation,
    AlertEmail;
}
