/*
 * Holds identifiers for four array resources. The values skip 2130903042 between
 * nutrition_shimmer_phrases_array and safety_shimmer_phrases_array.
 */
package com.zomato.android.book;

public final class R$array {
    public static final int forward_icon_array = 2130903040;
    public static final int nutrition_shimmer_phrases_array = 2130903041;
    public static final int safety_shimmer_phrases_array = 2130903043;
    public static final int shimmer_phrases_array = 2130903044;
}
