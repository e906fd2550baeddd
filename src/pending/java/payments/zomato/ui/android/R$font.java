/*
 * Maps font names to Android resource IDs of type 0x09; for example, okra's 2131296256 is
 * 0x7F090000, entry 0. As compile-time constants, the values are copied into callers when those
 * are compiled.
 */
package payments.zomato.ui.android;

public final class R$font {
    public static final int okra = 2131296256;
    public static final int okra_bold = 2131296257;
    public static final int okra_extrabold = 2131296258;
    public static final int okra_extralight = 2131296259;
    public static final int okra_light = 2131296260;
    public static final int okra_medium = 2131296261;
    public static final int okra_regular = 2131296262;
    public static final int okra_semibold = 2131296263;
    public static final int okra_thin = 2131296264;
    public static final int wasabi = 2131296265;
    /**
     * 2131296267 − 2131296256 makes this entry 11; no field here holds entry 10.
     */
    public static final int zombats_android = 2131296267;
}
