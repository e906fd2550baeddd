/*
 * Integer IDs for array resources under type byte 0x03. Each constant names a resource array, not
 * its contents.
 */
package com.zomato.restaurantkit;

public final class R$array {
    public static final int forward_icon_array = 0x7f030000;
    public static final int nutrition_shimmer_phrases_array = 0x7f030001;
    public static final int safety_shimmer_phrases_array = 0x7f030003;
    public static final int shimmer_phrases_array = 0x7f030004;
}
