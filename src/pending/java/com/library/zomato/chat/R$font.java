/*
 * Declares fixed integer identifiers for font resources in the chat package, one for each weight
 * of one typeface family plus two further fonts.
 */
package com.library.zomato.chat;

/**
 * Each field is a static final int set from a literal, so Java inlines it into the code that uses
 * it, and changing a value means recompiling those callers.
 */
public final class R$font {
    /**
     * The okra IDs run consecutively, each weight one above the last.
     */
    public static final int okra = 2131296256;
    public static final int okra_bold = 2131296257;
    public static final int okra_extrabold = 2131296258;
    public static final int okra_extralight = 2131296259;
    public static final int okra_light = 2131296260;
    public static final int okra_medium = 2131296261;
    public static final int okra_regular = 2131296262;
    public static final int okra_semibold = 2131296263;
    public static final int okra_thin = 2131296264;
    public static final int wasabicons = 2131296266;
    public static final int zombats_android = 2131296267;
}
