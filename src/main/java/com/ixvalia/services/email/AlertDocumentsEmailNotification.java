/*
 * Carries one alert email delivery's ids, schedule and recipients as a bean that round-trips
 * through XML. toXML writes each set field as a child element of an
 * AlertDocumentsEmailNotification root, and parseRenderMetaData maps those elements back onto a
 * new instance through the setters using Commons Digester. Schedule values are read with defaults:
 * a null delivery time becomes the current time, unset frequency hours become -1, the first hour 0
 * and the zone GMT. Numeric zone values are turned into GMT+/-HH:MM IDs when set. The batch count
 * and email subject are neither written nor read, so they are lost in the round trip.
 */
package com.ixvalia.services.email;

import java.io.StringReader;
import java.util.Date;

import org.apache.commons.digester.Digester;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Alert email processing status notification, serialized to and parsed from XML.
 */
public class AlertDocumentsEmailNotification {

    private Integer alertId;
    private String alertType;
    private String alertEmailType;
    private Integer pubIssueId;

    // holds the date and time for the next delivery
    private Long scheduledDeliveryMSecs;

    // the number of days between subsequent delivery dates
    private Integer alertFrequencyDays;

    // the number of hours between subsequent delivery dates
    private Integer alertFrequencyHours;

    // the fixed hour (24 hour clock) the delivery happens
    private Integer firstDeliveryHour;

    // the timezone ID for the alert; numeric UTC offsets are converted to a GMT+/-HH:MM ID
    private String alertTimeZoneID;
    /**
     * Kept only in memory: toXML and parseRenderMetaData both skip this field, as they do
     * emailSubject.
     */
    private Integer toatlBatchCount;
    private String emailSubject;
    private Integer deliveryAttempts;
    /**
     * A primitive, so it is false until set and never null; toXML never writes it, so only XML
     * from elsewhere can set it through the AlertUnDelivered element.
     */
    private boolean alertUndelivered;
    private String disposableEmailAddress;
    private String primaryRecipient;
    private String clientApp;
    /**
     * The one id held as a String, which is why toXML escapes it while the numeric ids are written
     * as they are.
     */
    private String deliveryHistoryId;
    private Long batchHistoryId;
    private Long historyId;
    private Long alertEmailRequestId;
    private String persistPath;


    public Long getBatchHistoryId() {
        return batchHistoryId;
    }

    public void setBatchHistoryId(Long batchHistoryId) {
        this.batchHistoryId = batchHistoryId;
    }

    public Integer getAlertId() {
        return alertId;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getAlertEmailType() {
        return alertEmailType;
    }

    public void setAlertEmailType(String alertEmailType) {
        this.alertEmailType = alertEmailType;
    }

    public Integer getPubIssueId() {
        return pubIssueId;
    }

    public void setPubIssueId(Integer pubIssueId) {
        this.pubIssueId = pubIssueId;
    }

    public String getDeliveryHistoryId() {
        return deliveryHistoryId;
    }

    public void setDeliveryHistoryId(String id) {
        this.deliveryHistoryId = id;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long id) {
        this.historyId = id;
    }

    /**
     * Fixes a null delivery time to the current clock and stores it, so later calls and toXML all
     * see the same instant. Because the method is synchronized, two concurrent first calls store
     * one value rather than two.
     */
    public synchronized Long getScheduledDeliveryMSecs() {
        if (scheduledDeliveryMSecs == null) {
            // if scheduled delivery was ever null
            // then start the date at NOW
            scheduledDeliveryMSecs = (new Date()).getTime();
        }
        return scheduledDeliveryMSecs;
    }

    public void setScheduledDeliveryMSecs(Long scheduledDeliveryMSecs) {
        this.scheduledDeliveryMSecs = scheduledDeliveryMSecs;
    }

    /**
     * Unlike getScheduledDeliveryMSecs, this does not store the fallback: with no time set, each
     * call returns a new Date for the current moment while the field stays null. A fresh Date is
     * returned each time, so a caller changing it does not alter this object.
     */
    public synchronized Date getScheduledDeliveryDate() {
        Date date = new Date();
        if (scheduledDeliveryMSecs != null) {
            date.setTime(scheduledDeliveryMSecs);
        }
        return date;
    }

    /**
     * A null date is replaced by the time of this call, so this setter never leaves the field
     * null; setScheduledDeliveryMSecs, by contrast, stores null as given.
     */
    public void setScheduledDeliveryDate(Date scheduledDeliveryDate) {
        if (scheduledDeliveryDate != null) {
            this.scheduledDeliveryMSecs = scheduledDeliveryDate.getTime();
        } else {
            this.scheduledDeliveryMSecs = (new Date()).getTime();
        }
    }

    public Integer getAlertFrequencyDays() {
        return alertFrequencyDays;
    }

    public void setAlertFrequencyDays(Integer alertFrequencyDays) {
        this.alertFrequencyDays = alertFrequencyDays;
    }

    public Integer getAlertFrequencyHours() {
        // Returns -1 when unset. Passed to AlertUtils.getNextDeliveryDate, -1 fails that method's
        // 1 to 23 hourly test, so the day interval is used instead.
        if (alertFrequencyHours == null) {
            return -1;
        }
        return alertFrequencyHours;
    }

    public void setAlertFrequencyHours(Integer alertFrequencyHours) {
        this.alertFrequencyHours = alertFrequencyHours;
    }

    public Integer getFirstDeliveryHour() {
        // Null reads as hour 0, which is midnight on the 24-hour clock.
        if (firstDeliveryHour == null) {
            return 0;
        }
        return firstDeliveryHour;
    }

    public void setFirstDeliveryHour(Integer firstDeliveryHour) {
        this.firstDeliveryHour = firstDeliveryHour;
    }

    public String getAlertTimeZoneID() {
        // toXML always writes this value, so an unset zone is serialized as GMT and comes back set
        // after parsing.
        if (alertTimeZoneID == null) {
            // default to GMT when no timezone was set
            return "GMT";
        }
        return alertTimeZoneID;
    }

    public void setAlertTimeZoneID(String alertTimeZoneID) {
        // Strings that Commons Lang NumberUtils.isNumber accepts go to the float overload and are
        // stored as a GMT offset ID; anything else, null included, is stored as given. For example
        // "-5" becomes GMT-05:00 and "America/Chicago" is kept unchanged.
        if (NumberUtils.isNumber(alertTimeZoneID)) {
            setAlertTimeZoneID(NumberUtils.toFloat(alertTimeZoneID));
        } else {
            this.alertTimeZoneID = alertTimeZoneID;
        }
    }

    /**
     * Set the timezone ID from a UTC offset given in hours or minutes.
     *
     * @param utcOffset the timezone offset to UTC.
     */
    public void setAlertTimeZoneID(float utcOffset) {
        // if a small integer value is passed, assume intent is hours
        if (utcOffset >= -23.0F && utcOffset <= 23.0F) {
            // Values from -23 to 23 are taken as hours and scaled to minutes: 5.5 becomes 330 and
            // -8 becomes -480. Larger values are kept as minutes, so 90 becomes GMT+01:30.
            utcOffset = utcOffset * 60;
        }

        // create the GMT+/-HH:MM timezone ID
        // % keeps the sign of a negative number, so
        // force it to positive and set the sign character to -
        // if utcOffset was negative
        int mins = Math.abs((int) utcOffset);
        String sign = utcOffset < 0.0F ? "-" : "+"; // 0 is considered positive
        // Worked example: -5.5 hours gives -330 minutes, mins 330, so the ID is GMT-05:30, and 0
        // gives GMT+00:00. The int cast drops fractions of a minute.
        alertTimeZoneID = String.format("GMT%s%02d:%02d", sign, (mins / 60), (mins % 60));
    }

    public Integer getToatlBatchCount() {
        return toatlBatchCount;
    }

    public void setToatlBatchCount(Integer toatlBatchCount) {
        this.toatlBatchCount = toatlBatchCount;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public Integer getDeliveryAttempts() {
        return deliveryAttempts;
    }

    public void setDeliveryAttempts(Integer deliveryAttempts) {
        this.deliveryAttempts = deliveryAttempts;
    }

    public boolean isAlertUndelivered() {
        return alertUndelivered;
    }

    public void setAlertUndelivered(boolean alertUndelivered) {
        this.alertUndelivered = alertUndelivered;
    }

    public String getDisposableEmailAddress() {
        return disposableEmailAddress;
    }

    public void setDisposableEmailAddress(String disposableEmailAddress) {
        this.disposableEmailAddress = disposableEmailAddress;
    }

    public String getPrimaryRecipient() {
        return primaryRecipient;
    }

    public void setPrimaryRecipient(String primaryRecipient) {
        this.primaryRecipient = primaryRecipient;
    }

    public String getClientApp() {
        return clientApp;
    }

    public void setClientApp(String clientApp) {
        this.clientApp = clientApp;
    }

    public Long getAlertEmailRequestId() {
        return alertEmailRequestId;
    }

    public void setAlertEmailRequestId(Long alertEmailRequestId) {
        this.alertEmailRequestId = alertEmailRequestId;
    }

    public String getPersistPath() {
        return persistPath;
    }

    public void setPersistPath(String persistPath) {
        this.persistPath = persistPath;
    }

    /**
     * Does not modify the receiver; it returns a separate instance built from the XML, so callers
     * must use the returned object.
     */
    public AlertDocumentsEmailNotification parseRenderMetaData(String renderMetaData) throws Exception {

        Digester digester = new Digester();

        digester.setValidating(false);
        // reject DOCTYPE declarations so no external entities are resolved
        digester.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

        // This instance is never returned, because either the parse result replaces it or the
        // exception is rethrown.
        AlertDocumentsEmailNotification alertNotification = new AlertDocumentsEmailNotification();
        try {
            // Format the MetaData XML
            digester.addObjectCreate("AlertDocumentsEmailNotification", AlertDocumentsEmailNotification.class);

            // Each rule copies an element's text into the named bean property of the root object,
            // so element names must match the ones toXML writes, for example
            // AlertScheduledDeliveryMSecs into scheduledDeliveryMSecs and AlertUTCOffset into
            // alertTimeZoneID. An absent element leaves its property at the field default.
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertId", "alertId");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertType", "alertType");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertEmailType", "alertEmailType");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/PubIssueId", "pubIssueId");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertScheduledDeliveryMSecs", "scheduledDeliveryMSecs");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertFrequencyDays", "alertFrequencyDays");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertFrequencyHours", "alertFrequencyHours");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertFirstDeliveryHour", "firstDeliveryHour");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertUTCOffset", "alertTimeZoneID");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/DeliveryAttempts", "deliveryAttempts");
            // This element is mapped here but toXML never writes it, so after a round trip
            // alertUndelivered is false.
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertUnDelivered", "alertUndelivered");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/DisposableEmailAddress", "disposableEmailAddress");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/PrimaryRecipient", "primaryRecipient");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/ClientApp", "clientApp");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/DeliveryHistoryId", "deliveryHistoryId");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/BatchHistoryId", "batchHistoryId");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/HistoryId", "historyId");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/AlertEmailRequestId", "alertEmailRequestId");
            digester.addBeanPropertySetter("AlertDocumentsEmailNotification/PersistPath", "persistPath");

            alertNotification = (AlertDocumentsEmailNotification) digester.parse(new StringReader(renderMetaData));

        } catch (Exception e) {
            // Setup and parse errors reach the caller unchanged through the throws Exception
            // clause.
            throw e;
        }

        return alertNotification;

    }

    /**
     * Builds the XML by string concatenation in a fixed order that differs from the parse rules;
     * this works because Digester matches elements by path, not by position.
     */
    public String toXML() {
        StringBuilder renderMetaData = new StringBuilder();

        //format the MetaData XML
        renderMetaData.append("<AlertDocumentsEmailNotification>");
        // Text values are XML-escaped. Null values are left out, so parsing leaves them null; the
        // frequency hours, hour and zone getters substitute defaults instead.
        if (this.getAlertId() != null) {
            // Numeric ids are appended without escaping, since their text form holds only digits
            // and a minus sign.
            renderMetaData.append("<AlertId>" + this.getAlertId() + "</AlertId>");
        }
        if (this.getAlertType() != null) {
            renderMetaData.append("<AlertType>" + StringEscapeUtils.escapeXml(this.getAlertType()) + "</AlertType>");
        }
        if (this.getAlertEmailType() != null) {
            renderMetaData.append("<AlertEmailType>" + StringEscapeUtils.escapeXml(this.getAlertEmailType()) + "</AlertEmailType>");
        }
        // Always written. The getter fixes a null time to now, so calling toXML also sets the
        // field.
        renderMetaData.append("<AlertScheduledDeliveryMSecs>" + this.getScheduledDeliveryMSecs() + "</AlertScheduledDeliveryMSecs>");
        if (this.getAlertFrequencyDays() != null) {
            renderMetaData.append("<AlertFrequencyDays>" + this.getAlertFrequencyDays() + "</AlertFrequencyDays>");
        }
        // Always written with the getter defaults of -1 and 0 when unset, so parsing this output
        // sets both fields even if the source object left them null.
        renderMetaData.append("<AlertFrequencyHours>" + this.getAlertFrequencyHours() + "</AlertFrequencyHours>");
        renderMetaData.append("<AlertFirstDeliveryHour>" + this.getFirstDeliveryHour() + "</AlertFirstDeliveryHour>");
        renderMetaData.append("<AlertUTCOffset>" + StringEscapeUtils.escapeXml(this.getAlertTimeZoneID()) + "</AlertUTCOffset>");
        if (this.getDisposableEmailAddress() != null) {
            renderMetaData.append("<DisposableEmailAddress>" + StringEscapeUtils.escapeXml(this.getDisposableEmailAddress()) + "</DisposableEmailAddress>");
        }
        if (this.getPrimaryRecipient() != null) {
            renderMetaData.append("<PrimaryRecipient>" + StringEscapeUtils.escapeXml(this.getPrimaryRecipient()) + "</PrimaryRecipient>");
        }
        if (this.getDeliveryHistoryId() != null) {
            renderMetaData.append("<DeliveryHistoryId>" + StringEscapeUtils.escapeXml(this.getDeliveryHistoryId()) + "</DeliveryHistoryId>");
        }
        if (this.getBatchHistoryId() != null) {
            renderMetaData.append("<BatchHistoryId>" + this.getBatchHistoryId() + "</BatchHistoryId>");
        }
        if (this.getAlertEmailRequestId() != null) {
            renderMetaData.append("<AlertEmailRequestId>" + this.getAlertEmailRequestId() + "</AlertEmailRequestId>");
        }
        if (this.getHistoryId() != null) {
            renderMetaData.append("<HistoryId>" + this.getHistoryId() + "</HistoryId>");
        }
        if (this.getPubIssueId() != null) {
            renderMetaData.append("<PubIssueId>" + this.getPubIssueId() + "</PubIssueId>");
        }
        if (this.getDeliveryAttempts() != null) {
            renderMetaData.append("<DeliveryAttempts>" + this.getDeliveryAttempts() + "</DeliveryAttempts>");
        }
        if (this.getPersistPath() != null) {
            renderMetaData.append("<PersistPath>" + StringEscapeUtils.escapeXml(this.getPersistPath()) + "</PersistPath>");
        }
        if (this.getClientApp() != null) {
            renderMetaData.append("<ClientApp>" + StringEscapeUtils.escapeXml(this.getClientApp()) + "</ClientApp>");
        }
        // The closing tag must match the root name that parseRenderMetaData's addObjectCreate rule
        // expects.
        renderMetaData.append("</AlertDocumentsEmailNotification>");

        return renderMetaData.toString();
    }
}
