/*
 * Splits a hyphen-separated usage string and returns its sixth field, either from the array cached
 * by the constructor or setUsageInfo, or from a string passed to the one-argument lookup.
 */
package com.ixvalia.services.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is an utility class that extracts relevant bits from the
 * hyphen-separated usage string.
 * 
 */
public class UsageInfoExtractor {

  private static final Log LOG = LogFactory.getLog( UsageInfoExtractor.class );

  private String usageInfo;

  private String[] usageArray;

  public UsageInfoExtractor() {

  }

  public UsageInfoExtractor( String usageInfo ) {
    this.usageInfo = usageInfo;
    this.usageArray = usageInfo.split( "-" );
  }

  public void setUsageInfo( String usageInfo ) {
    this.usageInfo = usageInfo;
    setUsageArray( usageInfo );
  }

  private void setUsageArray( String usageInfo ) {
    this.usageArray = usageInfo.split( "-" );
  }

  public String getUsageInfo() {
    return this.usageInfo;
  }

  /**
   * Needs the usage array set first; after the no-argument constructor it is null, so the length
   * check throws, and the exception is logged and rethrown.
   */
  public String getSubscriptionLineId()
    throws Exception {

    String subscriptionLineId = null;
    try {
      // For "a-b-c-d-e-f" this returns "f"; five or fewer fields give null.
      if ( usageArray.length > 5 ) {
        subscriptionLineId = usageArray[5];
      }
    } catch( Exception e ) {
      LOG.debug( "error occurred while extrating subscriptionLineId: " + e );
      throw e;
    }
    return subscriptionLineId;
  }

  /**
   * Splits its own argument and leaves the cached fields unchanged.
   */
  public String getSubscriptionLineId( String usageInfo ) {
    String[] usage = usageInfo.split( "-" );

    String subId = null;
    try {
      if ( usage.length > 5 ) {

        subId = usage[5];

      }
    } catch( Exception e ) {
      LOG.debug( "error occurred while extrating subscriptionLineId: " + e );
    }
    return subId;
  }
}
