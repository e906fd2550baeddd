/*
 * Holds identifiers for array resources under type byte 03, passed to the resource loader to fetch
 * arrays.
 */
package com.library.zomato.chat;

public final class R$array {
  public static final int forward_icon_array = 0x7f030000;
  public static final int nutrition_shimmer_phrases_array = 0x7f030001;
  public static final int safety_shimmer_phrases_array = 0x7f030003;
  public static final int shimmer_phrases_array = 0x7f030004;
}
