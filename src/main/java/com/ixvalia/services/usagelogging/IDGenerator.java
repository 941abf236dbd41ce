/*
 * Builds session ids from a UTC-style timestamp followed by a random six-digit suffix.
 */
package com.ixvalia.services.usagelogging;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

/**
 * Used to generate session related ids
 *
 */
public class IDGenerator {

    private static final Random randNum = new SecureRandom();

    public String generateSessionId() {
        Date todaysDate = new Date();
        TimeZone tz = TimeZone.getTimeZone("GMT:00");
        // The pattern gives 17 digits, so each id has 24 characters: the timestamp, a colon and
        // six digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        // nextInt(900000) gives 0 to 899999, so the suffix always falls between 100000 and 999999
        // and keeps six digits.
        int randomNum = 100000 + randNum.nextInt(900000);

        formatter.setTimeZone(tz);

        return formatter.format(todaysDate) + ":"+ randomNum;
    }

    public static void main(String[] args) {
        IDGenerator gen = new IDGenerator();
        System.out.println(gen.generateSessionId());
    }

}
