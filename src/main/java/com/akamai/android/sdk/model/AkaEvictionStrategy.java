package com.akamai.android.sdk.model;

/**
 * Cache eviction strategy. Used to disburse cache in an Occasion when cache size is full
 * 1. Least recently used {@link AkaEvictionStrategy#Least_Recently_Used "LRU"},
 * 2. Least frequently used {@link AkaEvictionStrategy#Least_Frequently_Used "LFU"}
 */
public enum AkaEvictionStrategy {

    /**
     * Each sort order ends in ", " so it can be prefixed to a further ORDER BY term; LRU sorts by
     * oldest access, LFU by lowest view count.
     */
    Least_Recently_Used("LRU", "accessts ASC, "), Least_Frequently_Used("LFU", "viewcount ASC, ");
    private final String shortName;
    private final String sortOrder;

    AkaEvictionStrategy(String shortName, String sortOrder) {
        this.shortName = shortName;
        this.sortOrder = sortOrder;
    }


    /**
     * Matching is exact and case-sensitive; other names throw, and a null name throws
     * NullPointerException.
     */
    public static AkaEvictionStrategy get(String name) {
        if (name.equals("LRU"))
            return Least_Recently_Used;
        else if (name.equals("LFU"))
            return Least_Frequently_Used;

        throw new IllegalArgumentException("LRU/LFU supported");
    }


    public String getShortName() {
        return shortName;
    }

    public String getSortOrder() {
        return sortOrder;
    }
}
