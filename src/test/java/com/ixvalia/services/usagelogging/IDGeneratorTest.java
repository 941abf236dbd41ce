/*
 * Checks the session id format, a 17-digit GMT timestamp, a colon and six digits, and that the
 * command-line entry prints one such id.
 */
package com.ixvalia.services.usagelogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.junit.Test;

public class IDGeneratorTest {

    @Test
    public void sessionIdIsGmtTimestampColonSixDigits() throws Exception {
        long before = System.currentTimeMillis();
        String id = new IDGenerator().generateSessionId();
        long after = System.currentTimeMillis();

        // 17 timestamp digits, a colon and six more make 24, and the six-digit suffix may not
        // start with 0.
        assertEquals(24, id.length());
        assertTrue(id, id.matches("\\d{17}:[1-9]\\d{5}"));
        SimpleDateFormat gmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Parsed with the same pattern in GMT, the stamp must fall between the two clock reads, so
        // it is the creation time in GMT.
        long stamp = gmt.parse(id.substring(0, 17)).getTime();
        assertTrue(id, stamp >= before && stamp <= after);
    }

    @Test
    public void commandPrintsOneSessionId() {
        // System.out is swapped to capture the output and restored in finally, so later tests
        // print normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            IDGenerator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().trim().matches("\\d{17}:\\d{6}"));
    }
}
