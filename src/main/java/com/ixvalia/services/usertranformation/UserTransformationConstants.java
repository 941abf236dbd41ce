/*
 * Holds a shared delimiter character and an enum of request attribute names as constants.
 */
package com.ixvalia.services.usertranformation;

public class UserTransformationConstants {

  public static final char DELIMITER = 'Ð';

  public enum PQ_REQUEST_ATTRIBUTES {
    QuerySyntax, SearchFieldCategoryList, TermVariantsList, ResultRestrictionsList, ScholarlyJournals, PMID
  }

}
