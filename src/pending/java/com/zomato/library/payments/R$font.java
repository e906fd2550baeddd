/*
 * Maps font resource names to int IDs for Android lookups such as Resources.getFont(int). All
 * values share the high half 0x7f09, the nine okra fields take entries 0x0000 through 0x0008 in
 * order, and the last two fields skip 0x0009.
 */
package com.zomato.library.payments;

public final class R$font {

    
    public static final int okra = 0x7f090000;

    
    public static final int okra_bold = 0x7f090001;

    
    public static final int okra_extrabold = 0x7f090002;

    
    public static final int okra_extralight = 0x7f090003;

    
    public static final int okra_light = 0x7f090004;

    
    public static final int okra_medium = 0x7f090005;

    
    public static final int okra_regular = 0x7f090006;

    
    public static final int okra_semibold = 0x7f090007;

    
    public static final int okra_thin = 0x7f090008;

    
    public static final int wasabicons = 0x7f09000a;

    
    public static final int zombats_android = 0x7f09000b;
}
