package com.ixvalia.services;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds the numeric block rule ids for one context and tests a document's rule list against them.
 */
public class BlockingContext {
    private final int geoLocation; // used for geo and combination rules
    private final int marketSegment; // broad market segment
    private final int submarket; // specific segment within a market
    private final Set<Integer> blockRuleIdsForAccount;

    public BlockingContext(int geoLocation, int marketSegment) {
        // With the default submarket 0, rule 0 is always in getAllRules and the submarket
        // combination equals the geo rule.
        this(geoLocation, marketSegment, 0);
    }

    public BlockingContext(int geoLocation, int marketSegment, int submarket) {
        this(geoLocation, marketSegment, submarket, null);
    }

    public BlockingContext(int geoLocation, int marketSegment, int submarket, Set<Integer> blockingRuleIds) {
        // Created before the null check, so getAllRules never sees a null set.
        blockRuleIdsForAccount = new HashSet<Integer>();       
        this.geoLocation = geoLocation;
        this.marketSegment = marketSegment;
        this.submarket = submarket;

        if (blockingRuleIds != null) {
            addBlockRuleIdsForAccount(blockingRuleIds);
        }

    }

    public int getGeoRule() {
        // Geo is scaled by 1000 so a market or submarket id can be added without overlap, e.g. geo
        // 5 and market 12 give 5000 and 5012; ids of 1000 or more reach into the next geo's range.
        return geoLocation * 1000;
    }

    public int getMarketRule() {
        return marketSegment;
    }

    public int getCombinationRule() {
        return getGeoRule() + getMarketRule();
    }

    public int getSubmarketRule() {
        return submarket;
    }

    public int getSubmarketCombinationRule() {
        return getGeoRule() + getSubmarketRule();
    }

    public void addBlockRuleIdsForAccount(Set<Integer> ruleIds) {
        blockRuleIdsForAccount.addAll(ruleIds);
    }

    public Set<Integer> getAllRules() {
        HashSet<Integer> result = new HashSet<Integer>();
        result.add(getGeoRule());
        result.add(getMarketRule());
        result.add(getCombinationRule());
        result.add(getSubmarketRule());
        result.add(getSubmarketCombinationRule());
        result.addAll(blockRuleIdsForAccount);
        return result;
    }

    /**
     * Returns true if any of the numeric rules in the given value overlap
     * with the rules of this context, meaning the document is blocked.
     * 
     * @param blockRules rule ids of the document, separated by non-digits
     * @return true if the document is blocked
     */
    public boolean isBlockedFor(String blockRules) {
        boolean isBlocked = false;
        if (blockRules != null && blockRules.length() > 0) {
            // "12,5003" splits to ["12", "5003"]; a leading non-digit gives an empty first
            // element, skipped below. A minus sign is a separator, so "-5" is read as 5.
            String[] rules = blockRules.split("\\D+");
            Set<Integer> docRules = new HashSet<>(rules.length);
            for (int i = 0; i < rules.length; i++) {
                String rule = rules[i];
                // skip non-digit values
                if (rule != null && !rule.isEmpty()) {
                    // A digit run beyond int range throws NumberFormatException.
                    docRules.add(Integer.parseInt(rules[i]));
                }
            }
            Set<Integer> thisRules = getAllRules();
            // Only the local docRules set is narrowed; the context's own rules are left as they
            // are.
            docRules.retainAll(thisRules);
            isBlocked = !docRules.isEmpty();
        }
        return isBlocked;
    }

}
