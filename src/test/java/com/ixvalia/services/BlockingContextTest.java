/*
 * Checks that a BlockingContext blocks a document when any rule id in its rule text is in the
 * context's rule set. It also checks that ids added later for an account join that set.
 */
package com.ixvalia.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class BlockingContextTest {

    @Test
    public void documentIsBlockedWhenOneOfItsRulesIsAContextRule() {
        BlockingContext context = new BlockingContext(5, 12, 7, new HashSet<Integer>(Arrays.asList(900)));
        // The expected set shows the first id scaled by 1000 and added to each of the next two: 5
        // gives 5000, 5000+12 = 5012 and 5000+7 = 5007, beside 12, 7 and the extra 900.
        assertEquals(new HashSet<Integer>(Arrays.asList(5000, 12, 5012, 7, 5007, 900)), context.getAllRules());

        // Ids are expected to be found whatever surrounds them, be it commas, spaces or letters;
        // 5001 and 6012 are not in the set, so the fourth text blocks nothing.
        assertTrue(context.isBlockedFor("1,5012"));
        assertTrue(context.isBlockedFor(" 900 "));
        assertTrue(context.isBlockedFor("x7"));
        assertFalse(context.isBlockedFor("1;2;5001;6012"));
        assertFalse(context.isBlockedFor(null));
        assertFalse(context.isBlockedFor(""));
        assertFalse(context.isBlockedFor("no rules"));
    }

    @Test
    public void accountRulesAddedLaterBlockToo() {
        BlockingContext context = new BlockingContext(1, 2);
        assertFalse(context.isBlockedFor("42"));
        context.addBlockRuleIdsForAccount(new HashSet<Integer>(Arrays.asList(42)));
        assertTrue(context.isBlockedFor("42"));
    }
}
