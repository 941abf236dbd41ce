/*
 * Exercises the alert next-delivery-date calculation against the live clock. It covers a daily
 * path that steps whole day intervals from the scheduled date and an hourly path that picks the
 * next hour slot in the alert's zone. It also covers overloads that take the zone as text, hours,
 * minutes, a float or a TimeZone, and a zero day interval. Each test reads the clock itself, so
 * every expectation is relative to now.
 */
package com.ixvalia.services.alertdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

public class AlertUtilsTest {
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    @Test
    public void dailyPathLandsOnFirstDeliveryHourWholeIntervalsOn() {
        TimeZone tz = TimeZone.getTimeZone("GMT+02:00");
        Calendar scheduled = Calendar.getInstance(tz);
        scheduled.add(Calendar.DAY_OF_MONTH, -10);
        scheduled.set(Calendar.HOUR_OF_DAY, 6);
        scheduled.set(Calendar.MINUTE, 0);
        scheduled.set(Calendar.SECOND, 0);
        scheduled.set(Calendar.MILLISECOND, 0);

        long before = System.currentTimeMillis();
        // Ten days back and every three days, the whole-interval steps fall 7, 4 and 1 days ago
        // and then 2 days ahead, so the expected result is 06:00 in GMT+2, two days from now.
        Date next = AlertUtils.getNextDeliveryDate(scheduled.getTime(), 3, 0, 6, "GMT+02:00");

        // Together with the next line this pins the result to the first step not before now: not
        // earlier than the call, and less than one interval after it.
        assertFalse(next.getTime() < before);
        assertTrue(next.getTime() - 3 * DAY < System.currentTimeMillis());
        assertEquals(0, (next.getTime() - scheduled.getTimeInMillis()) % (3 * DAY));
        Calendar local = Calendar.getInstance(tz);
        local.setTime(next);
        assertEquals(6, local.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void hourlyPathGivesNextSlotAfterNow() {
        // local hour now, first delivery hour, interval, hours from hh:30 to the expected slot
        int[][] cases = { {1, 20, 6, 19}, {20, 20, 6, 6}, {23, 8, 6, 3}, {14, 8, 6, 6} };
        for (int[] c : cases) {
            long now = System.currentTimeMillis();
            // Each case builds a zone where now is half past its hour. At 01:30 with first hour 20
            // the slot is 20:00 that day, 18.5 hours on; at 23:30 with first hour 8 it is the
            // 8+6+6+6 slot, 02:00, 2.5 hours on.
            Date next = AlertUtils.getNextDeliveryDate(new Date(0), 1, c[2], c[1], zoneWhereNowIs(now, c[0]));
            // Now sits at hh:30, so half an hour comes off the whole-hour count; the one-second
            // tolerance covers the time between reading now and the call.
            long expected = now + c[3] * HOUR - HOUR / 2;
            assertTrue("case " + c[0] + "h", Math.abs(next.getTime() - expected) < 1000);
        }
    }

    @Test
    public void numericOffsetsBecomeGmtZones() {
        Date scheduled = new Date(System.currentTimeMillis() - 5 * DAY);
        // The int overload is expected to read 5 as hours and -330 as minutes, and the Float
        // overload to read -5.5 as hours, each matching the zone ID spelled out.
        assertEquals(AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, "GMT+05:00"),
                AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, 5));
        assertEquals(AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, "GMT-05:30"),
                AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, -330));
        assertEquals(AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, "GMT-05:30"),
                AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, Float.valueOf(-5.5F)));
        assertEquals(AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, TimeZone.getTimeZone("GMT+05:00")),
                AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 7, "GMT+05:00"));
    }

    /**
     * The timeout turns a stall into a failure; a zero day interval must give the same date as an
     * interval of one.
     */
    @Test(timeout = 5000)
    public void zeroDayIntervalIsReadAsOneDay() {
        Date scheduled = new Date(System.currentTimeMillis() - 4 * DAY);
        assertEquals(AlertUtils.getNextDeliveryDate(scheduled, 1, 0, 3, "GMT"),
                AlertUtils.getNextDeliveryDate(scheduled, 0, 0, 3, "GMT"));
    }

    /** A zone in which the given instant is half past the given hour. */
    private static TimeZone zoneWhereNowIs(long now, int hour) {
        // now % DAY is the UTC time of day, so this offset moves local time to exactly hour:30;
        // for hour 1 at 12:00 UTC the offset is 1.5 h - 12 h = -10.5 h.
        return new SimpleTimeZone((int) (hour * HOUR + HOUR / 2 - now % DAY), "test");
    }
}
