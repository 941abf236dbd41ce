/*
 * Pins shared constants across packages and checks that each enum resolves from its exact constant
 * name through valueOf.
 */
package com.ixvalia.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ixvalia.services.retrieve.ItemFormatConstants;
import com.ixvalia.services.usagelogging.AccessAgreementStatus;
import com.ixvalia.services.usertranformation.UserTransformationConstants;

public class SharedVocabulariesTest {

    @Test
    public void vocabulariesResolveByExactName() {
        assertEquals('\u00D0', UserTransformationConstants.DELIMITER);
        // The application-name constant must spell ONE_SEARCH exactly, or valueOf throws
        // IllegalArgumentException.
        assertEquals(ApplicationName.ONE_SEARCH, ApplicationName.valueOf(ApplicationNameConstants.ONESEARCH_APP));
        assertEquals(AuthenticationTypes.RefURL, AuthenticationTypes.valueOf("RefURL"));
        assertEquals(ItemFormatConstants.PDFPage, ItemFormatConstants.valueOf("PDFPage"));
        assertEquals("", AccessAgreementStatus.valueOf("EMPTY").getValue());
    }
}
