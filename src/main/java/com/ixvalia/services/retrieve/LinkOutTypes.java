/*
 * Five kinds of outbound link, from a link resolver to ordering a copy.
 */
package com.ixvalia.services.retrieve;

public enum LinkOutTypes {
    LinkResolver,
    ILLRequest,
    Text,
    OneClick,
    OrderACopy
}
