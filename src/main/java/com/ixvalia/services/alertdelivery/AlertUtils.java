package com.ixvalia.services.alertdelivery;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility methods for calculating alert delivery dates.
 */
public class AlertUtils {
    private static Log log = LogFactory.getLog(AlertUtils.class);

    /**
     * Used to calculate the next delivery date for an alert based on the
     * last delivery date and the number of days between delivery dates
     *
     * @param scheduledDeliveryDate the last scheduled delivery date
     * @param deliveryIntervalDays  number of days between deliveries
     * @param deliveryIntervalHours number of hours between deliveries
     * @param firstDeliveryHour     the fixed delivery hour
     * @param tz                    the timezone to be used as a basis for calculations
     * @return the next delivery date for this alert
     */
    public static Date getNextDeliveryDate(Date scheduledDeliveryDate, int deliveryIntervalDays,
                                           int deliveryIntervalHours, int firstDeliveryHour,
                                           TimeZone tz) {
        // All hours are read in the given zone, so hour comparisons follow that zone's clock.
        Calendar now = GregorianCalendar.getInstance(tz);
        // The hourly path only runs for 1 to 23 hours and works from now, ignoring
        // scheduledDeliveryDate and deliveryIntervalDays. Zero, negative or 24+ falls through to
        // the daily path.
        if (deliveryIntervalHours > 0 && deliveryIntervalHours < 24) {
            Calendar newNextDeliveryDate = GregorianCalendar.getInstance(tz);
            // The hour may pass 23; e.g. first hour 20, interval 6, now 21 gives 26, which rolls
            // to 02:00 next day.
            newNextDeliveryDate.setLenient(true); // allow hours 24+ to go over
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            int newNextHour = 0;
            if (nowHour < firstDeliveryHour) {
                newNextHour = firstDeliveryHour;
            } else if (nowHour == firstDeliveryHour) {
                // At the first hour itself that slot is treated as taken, even at minute 0.
                newNextHour = firstDeliveryHour + deliveryIntervalHours;
            } else {
                //add the 1 + (nowHour-firstDeliveryHour)/intervalHours intervals
                newNextHour = firstDeliveryHour + deliveryIntervalHours * (1 + ((nowHour - firstDeliveryHour) / deliveryIntervalHours));
            }
            newNextDeliveryDate.set(Calendar.HOUR_OF_DAY, newNextHour);
            newNextDeliveryDate.set(Calendar.MINUTE, 0);
            newNextDeliveryDate.set(Calendar.SECOND, 0);
            return newNextDeliveryDate.getTime();
        } else {// use days and no hours
            // A zero or negative interval would leave the loop below stepping in place or
            // backwards forever.
            if (deliveryIntervalDays <= 0) {
                log.error("Bad deliveryIntervalDays (" + deliveryIntervalDays + ") -- using 1 day");
                deliveryIntervalDays = 1;
            }
            Calendar newNextDeliveryDate = GregorianCalendar.getInstance(tz);
            // Starts from the last scheduled date, so several missed deliveries collapse into one
            // future slot. A null date throws here.
            newNextDeliveryDate.setTime(scheduledDeliveryDate);
            newNextDeliveryDate.set(Calendar.HOUR_OF_DAY, firstDeliveryHour);
            newNextDeliveryDate.set(Calendar.MINUTE, 0);
            newNextDeliveryDate.set(Calendar.SECOND, 0);
            // A date equal to now is returned as is.
            while (newNextDeliveryDate.before(now)) { // step forward until the date is no longer in the past
                newNextDeliveryDate.add(Calendar.DAY_OF_MONTH, deliveryIntervalDays);
            }
            return newNextDeliveryDate.getTime();
        }
    }

    public static Date getNextDeliveryDate(Date scheduledDeliveryDate, int deliveryIntervalDays,
                                           int deliveryIntervalHours, int firstDeliveryHour,
                                           int utcOffsetMinutes) {
        // if a small integer value is passed, assume intent is hours
        if (utcOffsetMinutes >= -23 && utcOffsetMinutes <= 23) {
            // 5 becomes 300 minutes ("GMT+05:00"); -330 stays minutes ("GMT-05:30"). Values from
            // 24 to 59 are read as minutes, e.g. 30 gives "GMT+00:30".
            utcOffsetMinutes *= 60;
        }
        // create the GMT+/-HH:MM timezone ID
        // % keeps the sign of a negative number, so
        // force it to positive and set the sign character to -
        // if utcOffsetMinutes was negative
        int mins = Math.abs(utcOffsetMinutes);
        String sign = utcOffsetMinutes < 0 ? "-" : "+"; // 0 is considered positive
        String tz = String.format("GMT%s%02d:%02d", sign, (mins / 60), (mins % 60));
        return getNextDeliveryDate(scheduledDeliveryDate, deliveryIntervalDays,
                deliveryIntervalHours, firstDeliveryHour, tz);
    }

    public static Date getNextDeliveryDate(Date scheduledDeliveryDate, int deliveryIntervalDays,
                                           int deliveryIntervalHours, int firstDeliveryHour,
                                           Float utcOffsetMinutes) {
        // if a small integer value is passed, assume intent is hours
        if (utcOffsetMinutes >= -23.0F && utcOffsetMinutes <= 23.0F) {
            utcOffsetMinutes = utcOffsetMinutes * 60;
        }
        // create the GMT+/-HH:MM timezone ID
        // % keeps the sign of a negative number, so
        // force it to positive and set the sign character to -
        // if utcOffsetMinutes was negative
        int mins = Math.abs(utcOffsetMinutes.intValue());
        // The sign comes from the float, so -0.5 hours gives "GMT-00:30" even though mins / 60 is
        // 0.
        String sign = utcOffsetMinutes < 0 ? "-" : "+"; // 0 is considered positive
        String tz = String.format("GMT%s%02d:%02d", sign, (mins / 60), (mins % 60));
        return getNextDeliveryDate(scheduledDeliveryDate, deliveryIntervalDays,
                deliveryIntervalHours, firstDeliveryHour, tz);
    }

    public static Date getNextDeliveryDate(Date scheduledDeliveryDate, int deliveryIntervalDays,
                                           int deliveryIntervalHours, int firstDeliveryHour,
                                           String timezoneID) {
        // TimeZone.getTimeZone falls back to GMT for an ID it cannot parse, so a bad ID gives no
        // error.
        return getNextDeliveryDate(scheduledDeliveryDate, deliveryIntervalDays,
                deliveryIntervalHours, firstDeliveryHour, TimeZone.getTimeZone(timezoneID));
    }

    public static Date getNextDeliveryDate(Date scheduledDeliveryDate, int deliveryIntervalDays,
                                           int deliveryIntervalHours, int firstDeliveryHour) {
        // Uses the JVM default zone, so results depend on where the process runs.
        return getNextDeliveryDate(scheduledDeliveryDate, deliveryIntervalDays,
                deliveryIntervalHours, firstDeliveryHour, TimeZone.getDefault());
    }

}
