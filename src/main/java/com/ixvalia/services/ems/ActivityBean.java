/*
 * Gathers usage-activity values into a UsageActivity builder and converts between that message and
 * two string forms. Each setter copies a non-null value into the shared builder, and
 * appendUrlToActivityParameter builds the message and returns its serialized bytes as Base64 text.
 * The static parseUsageActivity reads either form back: text that Base64.isArrayByteBase64 accepts
 * is parsed as serialized bytes, and other text is split on hyphens. Those parts are handed, in
 * UsageFields declaration order, to setValue, which decodes each one by its field's rule. In the
 * hyphen form usageInfo travels apart from the other parts, between encoded braces.
 */
package com.ixvalia.services.ems;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

public class ActivityBean {
	String sessionId;
	String usageGroupId;
	String appId;
	String ip;
	String parentItmId;
	String itmId;
	String itmFrmt;
	String openAccess;
	String premiumId;
	String deliveryMtd;
	String role;
	String subrole;
	String pubStartDate;
	String pubEndDate;
	String linkSource;
	String usageInfo;
	String responseTime;
	String operationType;
	String operationTarget;
	String operationLocation;
	String subjectKey;
	String marketSegment;
	String linkOutType;
	String linkOutTarget;
	String userAgent;
	String sourceType;
	String eventName;
	Integer numberOfCopies;
	Double multiplier;
	String myResearchUser;
	Double retailPrice;
	Double effectivePrice;
    String reasonCode;
    String projectCode;
	String paymentType;
	String origin;

	String breadCrumb;
	String searchId;
	String searchProductInfo;
	String turnAwayFlag;
	String objectType;
	String sendEmsLog;
	String accessAgreementStatus;
	String referringUrl;
	String origSite;
	String openUrlRefId;

	/**
	 * Declaration order is the order of the parts in the hyphen form read by parseUsageActivity,
	 * and the constant count sets how many parts it expects, so adding, removing or moving a
	 * constant changes which part lands in which field. Values set only through the bean's
	 * setters, such as searchId, have no constant and travel only in the Base64 form.
	 */
	enum UsageFields {
		sessionId, usageGroupId, appId, ip, parentItmId, itmId, itmFrmt, openAccess, premiumId, deliveryMtd, role, subrole, pubStartDate, pubEndDate, linkSource, usageInfo, responseTime, 
		operationType, operationTarget, operationLocation, subjectKey, marketSegment, linkOutType, linkOutTarget, userAgent, sourceType, eventName, numberOfCopies, multiplier, myResearchUser, retailPrice, effectivePrice,
		reasonCode, projectCode, paymentType, origin, breadCrumb;

		/**
		 * Decodes value by the rule of usageField and sets the result on the given builder; the
		 * constant the method is called on plays no part, only the argument does. Fields sent
		 * through getDecodedValue become "" when blank, fields sent through decode get no blank
		 * check, userAgent and breadCrumb are Base64-decoded, and usageGroupId through deliveryMtd
		 * are stored as given.
		 */
		public void setValue(UsageFields usageField, String value, ProtoActivityBean.UsageActivity.Builder usageActivityBuilder) throws UnsupportedEncodingException {
			switch (usageField) {
				case sessionId :
				    value = decode(value);
					usageActivityBuilder.setSessionId(value);
					break;
				case usageGroupId :
					usageActivityBuilder.setUsageGroupId(value);
					break;
				case appId :
					usageActivityBuilder.setAppId(value);
					break;
				case ip :
					usageActivityBuilder.setIp(value);
					break;
				case parentItmId :
					usageActivityBuilder.setParentItmId(value);
					break;
				case itmId :
					usageActivityBuilder.setItmId(value);
					break;
				case itmFrmt :
					usageActivityBuilder.setItmFrmt(value);
					break;
				case openAccess :
					usageActivityBuilder.setOpenAccess(value);
					break;
				case premiumId :
					usageActivityBuilder.setPremiumId(value);
					break;
				case deliveryMtd :
					usageActivityBuilder.setDeliveryMtd(value);
					break;
				case role :
                    value = getDecodedValue(value);
					usageActivityBuilder.setRole(value);
					break;
				case subrole :
                    value = getDecodedValue(value);
					usageActivityBuilder.setSubrole(value);
					break;
				case pubStartDate :
				    value = getDecodedValue(value);
					usageActivityBuilder.setPubStartDate(value);
					break;
				case pubEndDate :
                    value = getDecodedValue(value);
					usageActivityBuilder.setPubEndDate(value);
					break;
				case linkSource :
                    value = getDecodedValue(value);
					usageActivityBuilder.setLinkSource(value);
					break;
				case usageInfo :
                    value = getDecodedValue(value);
					usageActivityBuilder.setUsageInfo(value);
					break;
				case responseTime :
                    value = getDecodedValue(value);
					usageActivityBuilder.setResponseTime(value);
					break;
				case operationType :
                    value = decode(value);
					usageActivityBuilder.setOperationType(value);
					break;
				case operationTarget :
                    value = decode(value);
					usageActivityBuilder.setOperationTarget(value);
					break;
				case operationLocation :
                    value = decode(value);
					usageActivityBuilder.setOperationLocation(value);
					break;
				case subjectKey :
                    value = getDecodedValue(value);
					usageActivityBuilder.setSubjectKey(value);
					break;
				case marketSegment :
	                value = getDecodedValue(value);
					usageActivityBuilder.setMarketSegment(value);
					break;
				case linkOutType :
	                value = getDecodedValue(value);
					usageActivityBuilder.setLinkOutType(value);
					break;
				case linkOutTarget :
	                value = getDecodedValue(value);
					usageActivityBuilder.setLinkOutTarget(value);
					break;
				case userAgent :
				    // Base64 instead of URL decoding: ExternalMediaHelper.decodeBase64 gives ""
				    // for empty input and returns the input unchanged when it holds characters
				    // outside Base64.
				    usageActivityBuilder.setUserAgent(ExternalMediaHelper.decodeBase64(value));
					break;
				case sourceType :
                    value = getDecodedValue(value);
					usageActivityBuilder.setSourceType(value);
					break;
				case eventName :
                    value = getDecodedValue(value);
					usageActivityBuilder.setEventName(value);
					break;
				// URL-decoded, then parsed as a whole number; text such as "2.5" or "two" throws
				// NumberFormatException, which parseUsageActivity passes on to its caller.
				case numberOfCopies :
                    value = decode(value);
					usageActivityBuilder.setNumberOfCopies(new Integer(value));
					break;
				// Parsed by new Double, so "1.5" and "1e2" are accepted and text that is not a
				// number throws NumberFormatException; retailPrice and effectivePrice follow the
				// same rule.
				case multiplier :
                    value = decode(value);
					usageActivityBuilder.setMultiplier(new Double(value));
					break;
				case myResearchUser :
                    value = getDecodedValue(value);
					usageActivityBuilder.setMyResearchUser(value);
					break;
				case retailPrice :
                    value = decode(value);
					usageActivityBuilder.setRetailPrice(new Double(value));
					break;
				case effectivePrice :
                    value = decode(value);
					usageActivityBuilder.setEffectivePrice(new Double(value));
					break;
                case reasonCode:
                    value = getDecodedValue(value);
                    usageActivityBuilder.setReasonCode(value);
                    break;		
                case projectCode:
                    value = getDecodedValue(value);
                    usageActivityBuilder.setProjectCode(value);
                    break; 
				case paymentType:
				   value = getDecodedValue(value);
                   usageActivityBuilder.setPaymentType(value);
                   break;
				case origin:
				   value = getDecodedValue(value);
                   usageActivityBuilder.setOrigin(value);
                   break;
				case breadCrumb:
                    usageActivityBuilder.setBreadCrumb(ExternalMediaHelper.decodeBase64(value));
                    break;
			}
		}
		
		/**
		 * URL-decodes as UTF-8: "%2F" becomes "/" and "+" becomes a space, so a literal plus must
		 * arrive as "%2B"; a broken escape such as "%zz" throws IllegalArgumentException.
		 */
		private String decode(String input) throws UnsupportedEncodingException {
            return URLDecoder.decode(input, "UTF-8");
		}
		
		/**
		 * Null, empty and whitespace-only input give "" without decoding, so such a field is set
		 * to an empty string instead of failing in decode.
		 */
		private String getDecodedValue(String input) throws UnsupportedEncodingException {
			if (StringUtils.isNotBlank(input)) {
				return decode(input);
			}
			return "";
		}
	}
	
	/**
	 * Shared by every instance setter and by appendUrlToActivityParameter; values pile up here
	 * until the message is built. parseUsageActivity is static and fills its own builder, so it
	 * never touches this one.
	 */
	ProtoActivityBean.UsageActivity.Builder usageActivityBuilder = ProtoActivityBean.UsageActivity.newBuilder();

	/**
	 * A null argument is ignored, leaving whatever the builder already holds; every setter in this
	 * class keeps that rule. accessAgreementStatus has no UsageFields constant, so it survives
	 * only the Base64 form, not the hyphen form.
	 */
	public void setAccessAgreementStatus(String accessAgreementStatus) {
		if (accessAgreementStatus != null) {
			usageActivityBuilder.setAccessAgreementStatus(accessAgreementStatus);
		}
	}

	public void setSessionId(String sessionId) {
		if (sessionId != null) {
			usageActivityBuilder.setSessionId(sessionId);
		}
	}

	public void setUsageGroupId(String usageGroupId) {
		if (usageGroupId != null) {
			usageActivityBuilder.setUsageGroupId(usageGroupId);
		}
	}

	public void setAppId(String appId) {
		if (appId != null) {
            usageActivityBuilder.setAppId(appId);
        }
	}

	public void setIp(String ip) {
		if (ip != null) {
            usageActivityBuilder.setIp(ip);
        }
	}

	public void setParentItmId(String parentItmId) {
		if (parentItmId != null) {
            usageActivityBuilder.setParentItmId(parentItmId);
        }
	}

	public void setItmId(String itmId) {
		if (itmId != null) {
            usageActivityBuilder.setItmId(itmId);
        }
	}

	public void setItmFrmt(String itmFrmt) {
		if (itmFrmt != null) {
            usageActivityBuilder.setItmFrmt(itmFrmt);
        }
	}

	public void setOpenAccess(String openAccess) {
		if (openAccess != null) {
            usageActivityBuilder.setOpenAccess(openAccess);
        }
	}

	public void setPremiumId(String premiumId) {
		if (premiumId != null) {
            usageActivityBuilder.setPremiumId(premiumId);
        }
	}

	public void setDeliveryMtd(String deliveryMtd) {
		if (deliveryMtd != null) {
            usageActivityBuilder.setDeliveryMtd(deliveryMtd);
        }
	}

	public void setRole(String role) {
		if (role != null) {
            usageActivityBuilder.setRole(role);
        }
	}

	public void setSubrole(String subrole) {
		if (subrole != null) {
            usageActivityBuilder.setSubrole(subrole);
        }
	}

	public void setPubStartDate(String pubStartDate) {
		if (pubStartDate != null) {
            usageActivityBuilder.setPubStartDate(pubStartDate);
        }
	}

	public void setPubEndDate(String pubEndDate) {
		if (pubEndDate != null) {
            usageActivityBuilder.setPubEndDate(pubEndDate);
        }
	}

	public void setLinkSource(String linkSource) {
		if (linkSource != null) {
            usageActivityBuilder.setLinkSource(linkSource);
        }
	}

	public void setUsageInfo(String usageInfo) {
		if (usageInfo != null) {
            usageActivityBuilder.setUsageInfo(usageInfo);
        }
	}

	public void setResponseTime(String responseTime) {
		if (responseTime != null) {
            usageActivityBuilder.setResponseTime(responseTime);
        }
	}

	public void setOperationType(String operationType) {
		if (operationType != null) {
            usageActivityBuilder.setOperationType(operationType);
        }
	}

	public void setOperationTarget(String operationTarget) {
		if (operationTarget != null) {
            usageActivityBuilder.setOperationTarget(operationTarget);
        }
	}

	public void setOperationLocation(String operationLocation) {
		if (operationLocation != null) {
            usageActivityBuilder.setOperationLocation(operationLocation);
        }
	}

	public void setSubjectKey(String subjectKey) {
		if (subjectKey != null) {
            usageActivityBuilder.setSubjectKey(subjectKey);
        }
	}

	public void setMarketSegment(String marketSegment) {
		if (marketSegment != null) {
            usageActivityBuilder.setMarketSegment(marketSegment);
        }
	}

	public void setLinkOutType(String linkOutType) {
		if (linkOutType != null) {
            usageActivityBuilder.setLinkOutType(linkOutType);
        }
	}

	public void setLinkOutTarget(String linkOutTarget) {
		if (linkOutTarget != null) {
            usageActivityBuilder.setLinkOutTarget(linkOutTarget);
        }
	}

	public void setUserAgent(String userAgent) {
		if (userAgent != null) {
            usageActivityBuilder.setUserAgent(userAgent);
        }
	}

	public void setSourceType(String sourceType) {
		if (sourceType != null) {
            usageActivityBuilder.setSourceType(sourceType);
        }
	}

	public void setEventName(String eventName) {
		if (eventName != null) {
		    usageActivityBuilder.setEventName(eventName);
		}
	}

	public void setNumberOfCopies(Integer numberOfCopies) {
		if (numberOfCopies != null) {
            usageActivityBuilder.setNumberOfCopies(numberOfCopies);
        }
	}

	public void setMultiplier(Double multiplier) {
		if (multiplier != null) {
            usageActivityBuilder.setMultiplier(multiplier);
        }
    }

	public void setMyResearchUser(String myResearchUser) {
		if (myResearchUser != null) {
            usageActivityBuilder.setMyResearchUser(myResearchUser);
        }
	}

	public void setRetailPrice(Double retailPrice) {
		if (retailPrice != null) {
            usageActivityBuilder.setRetailPrice(retailPrice);
        }
	}

	public void setEffectivePrice(Double effectivePrice) {
		if (effectivePrice != null) {
            usageActivityBuilder.setEffectivePrice(effectivePrice);
        }
	}

    public void setReasonCode(String reasonCode) {
        if (reasonCode != null) {
            usageActivityBuilder.setReasonCode(reasonCode);
        }
    }

    public void setProjectCode(String projectCode) {
        if (projectCode != null) {
            usageActivityBuilder.setProjectCode(projectCode);
        }
    }
    
    public void setPaymentType(String paymentType) {
    	if (paymentType != null) {
    		usageActivityBuilder.setPaymentType(paymentType);
    	}
    }
    
    public void setOrigin(String origin) {
    	if (origin != null) {
    		usageActivityBuilder.setOrigin(origin);
    	}
    }
    
    public void setBreadCrumb(String breadCrumb) {
        if (breadCrumb != null) {
            usageActivityBuilder.setBreadCrumb(breadCrumb);
        }
    }
    
    /**
     * From here on, each setter also stores its argument, null included, in the bean's own field
     * before copying a non-null value into the builder; only the builder copy reaches the
     * serialized output.
     */
    public void setSearchId(String searchId) {
        this.searchId = searchId;
        if( searchId != null) {
            usageActivityBuilder.setSearchId(this.searchId);
        }
    }

    public void setSearchProductInfo(String searchProductInfo) {
        this.searchProductInfo = searchProductInfo;
        if (searchProductInfo != null) {
            usageActivityBuilder.setSearchProductInfo(this.searchProductInfo);
        }
    }

    public void setTurnAwayFlag(String turnAwayFlag) {
        this.turnAwayFlag = turnAwayFlag;
        if (turnAwayFlag != null) {
            usageActivityBuilder.setTurnAwayFlag(this.turnAwayFlag);
        }
    }

    /**
     * @param objectType the objectType to set
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
        if (objectType != null) {
            usageActivityBuilder.setObjectType(this.objectType);
        }
    }

    /**
     * @param sendEmsLog the sendEmsLog to set
     */
    public void setSendEmsLog(String sendEmsLog) {
        this.sendEmsLog = sendEmsLog;
        if (sendEmsLog != null) {
            usageActivityBuilder.setSendEmsLog(this.sendEmsLog);
        }
    }
    
    /**
     * @param referringUrl the referringUrl to set
     */
    public void setReferringUrl(String referringUrl) {
        this.referringUrl = referringUrl;
        if (referringUrl != null) {
            usageActivityBuilder.setReferringUrl(this.referringUrl);
        }
    }

    /**
     * @param origSite the origSite to set
     */
    public void setOrigSite(String origSite) {
        this.origSite = origSite;
        if (origSite != null) {
            usageActivityBuilder.setOrigSite(this.origSite);
        }
    }
    
    /**
     * @param openUrlRefId the openUrlRefId to set
     */
    public void setOpenUrlRefId(String openUrlRefId) {
        this.openUrlRefId = openUrlRefId;
        if (openUrlRefId != null) {
            usageActivityBuilder.setOpenUrlRefId(this.openUrlRefId);
        }
    }
    
    /**
     * Reads either string form back into a message. A Base64 string is decoded and parsed as
     * serialized bytes, so every field that was set on the builder comes back, including those
     * without a UsageFields constant. Other text is treated as the hyphen form. There a wrong part
     * count throws a plain Exception, and decoding or number errors from setValue are passed on as
     * well.
     */
    public static ProtoActivityBean.UsageActivity parseUsageActivity(String usageActivityStr) throws Exception {
      ProtoActivityBean.UsageActivity usageActivity = null;
      if (Base64.isArrayByteBase64(usageActivityStr.getBytes())) {
          byte[] decodeMsg = Base64.decodeBase64(usageActivityStr.getBytes());
          usageActivity = ProtoActivityBean.UsageActivity.parseFrom(decodeMsg);
      } else {
          ProtoActivityBean.UsageActivity.Builder usageActivityBuilder = ProtoActivityBean.UsageActivity.newBuilder();
          // The braces around usageInfo are found by their encoded form. A string encoded twice
          // shows them as "%257B", so only such a string is decoded whole first; setValue then
          // decodes each value once more.
          if (null != usageActivityStr && usageActivityStr.contains("%257B")) {
              usageActivityStr = URLDecoder.decode(usageActivityStr, "UTF-8");  
          }
          // getUsageInfo returns "" rather than null when no braces are found, so the null test
          // below always passes and usageInfo is always set, to "" in that case.
          String usageInfo = getUsageInfo(usageActivityStr);
          // usageInfo is matched literally, not as a regular expression
          String activity = usageActivityStr.replaceFirst(Pattern.quote("%7B" + usageInfo + "%7D"), "");
  
          // Splitting happens only after the brace text is removed, so hyphens inside usageInfo
          // add no parts.
          List<String> activityParts = splitActivityString(activity);
          // Expects exactly one part fewer than there are constants, now 36. A '-' inside a value
          // adds a part.
          if (activityParts.size() != UsageFields.values().length - 1) {
              throw new Exception("Malformed activityURL");
          }
          if(usageInfo != null) {
              UsageFields.usageInfo.setValue(UsageFields.usageInfo, usageInfo, usageActivityBuilder);
          }
          // Parts are paired with constants in declaration order while usageInfo is skipped, so 36
          // parts meet 36 constants and next() cannot run out once the size check has passed.
          Iterator<String> activityPart = activityParts.iterator();
          for (UsageFields usageFields : UsageFields.values()) {
              if (!usageFields.name().equals("usageInfo")) {
                  String value = activityPart.next();
                  // An empty, whitespace-only or literal "null" part leaves the field unset rather
                  // than set to ""; for example, "null" in the numberOfCopies slot avoids a
                  // NumberFormatException.
                  if (value != null && StringUtils.isNotBlank(value) && !"null".equals(value)) {
                      usageFields.setValue(usageFields, value, usageActivityBuilder);
                  }
              }
          }
          usageActivity = usageActivityBuilder.build();
      }
      return usageActivity;
    }

	/**
	 * Builds a message from everything set so far and returns its serialized bytes as Base64, the
	 * form that the first branch of parseUsageActivity reads back.
	 */
	public String appendUrlToActivityParameter() throws SecurityException,
			NoSuchFieldException, IOException {
		// Build the UsageActivity object
	    ProtoActivityBean.UsageActivity usageActivity = usageActivityBuilder.build();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		usageActivity.writeTo(output);
		output.close();
		// Base64 output holds only ASCII characters, so turning it into a String with the default
		// charset keeps the encoded text as is.
		return new String(Base64.encodeBase64(output.toByteArray()));
	}

	/**
	 * Splits on every '-' and keeps empty parts, the last one included. Example: "a--b-" gives
	 * ["a", "", "b", ""]. An empty string gives [""].
	 */
	private static List<String> splitActivityString(String activity) {
		List<String> parts = new ArrayList<String>();
		// Find the first hyphen
		int lpos = 0;
		int rpos = activity.indexOf('-', lpos);
		// indexOf started past the last character returns -1, so a string ending in '-' leaves the
		// loop with lpos equal to its length and adds an empty last part.
		while (rpos != -1) {
			String part = activity.substring(lpos, rpos);
			// Add to the list
			parts.add(part);
			// Convert the start position to the next position
			lpos = rpos + 1;
			// Find the next hyphen
			rpos = activity.indexOf('-', lpos);
		}

		// The leftover data is the last part, empty when the string ends with '-'
		if (lpos <= activity.length())
			parts.add(activity.substring(lpos));
		return parts;
	}

	/**
	 * Returns the text between the first "%7B" and the first "%7D": "ab%7Bk%3Dv%7Dcd" gives
	 * "k%3Dv", since the start is the index of "%7B" plus its 3 characters. Either marker missing
	 * gives "". A "%7D" that sits before the first "%7B" makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private static String getUsageInfo(String activityBeanString) {
		int beginningCurlyBracket = activityBeanString.indexOf("%7B");
		int endingCurlyBracket = activityBeanString.indexOf("%7D");	
		if (beginningCurlyBracket < 0 || endingCurlyBracket < 0) {
			return "";
		}
		return activityBeanString.substring(beginningCurlyBracket + 3, endingCurlyBracket);
	}
}
