/*
 * Maps the card_type strings sent by the server to enum constants, with INVALID as the fallback
 * for anything unrecognised.
 */
package com.application.zomato.nitro.home.data;

import java.util.HashMap;
import java.util.Map;

public enum HomeCardType {

    COLLECTION("CARD_TYPE_COLLECTIONS_SCROLLER"),
    CUISINE("CARD_TYPE_CUISINE_SCROLLER"),
    SINGLE("CARD_TYPE_SINGLE_CARD"),
    BRAND("CARD_TYPE_BRANDTILE_SCROLLER"),
    RESTAURANT("CARD_TYPE_RESTAURANT_SCROLLER"),
    AD("CARD_TYPE_AD_ITEM_SCROLLER"),
    EXPANDED_COLLECTION("EXPANDED_COLLECTION_TYPE_RECOMMENDATION_CARD"),
    VIDEOS("CARD_TYPE_LOCATION_VIDEOS_SCROLLER"),
    INFINITY("CARD_TYPE_OVERLAY_RESTAURANT_SCROLLER"),
    INVALID("");

    private String type;

    HomeCardType(String aType) {
        this.type = aType;
    }

    public String getType() {
        return type;
    }

    /**
     * The static block fills this once, after every constant exists; the wire strings are
     * distinct, so no entry overwrites another.
     */
    private static Map<String, HomeCardType> map = new HashMap<>();

    static {
        for (HomeCardType homeCardType : HomeCardType.values()) {
            map.put(homeCardType.getType(), homeCardType);
        }
    }

    /**
     * Looks up the enum by wire string: "CARD_TYPE_AD_ITEM_SCROLLER" gives AD, while null or "foo"
     * find no entry and give INVALID.
     */
    public static HomeCardType getType(final String aType) {
        try {
            HomeCardType typeC = map.get(aType);
            return typeC == null ? INVALID : typeC;
        } catch (Exception e) {
            return INVALID;
        }
    }

}
