/*
 * Four tag kind codes, kept as the strings "0" to "3" and compared as text.
 */
package com.ixvalia.services.idl;

public interface TagTypes {
    public static final String SBR_TAG_ON_NOSPAN = "0";
    public static final String SBR_TAG_ON_SPAN = "1";
    public static final String SBR_TAG_OFF = "2";
    public static final String SBR_TAG_PSEUDOTAG_SPAN = "3";
}
