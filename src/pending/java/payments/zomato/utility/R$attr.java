/*
 * Declares compile-time int constants that identify attribute resources, one field per name, with
 * no methods or state; other code reads them to look up attribute values.
 */
package payments.zomato.utility;

/**
 * Values rise as the names go in case-sensitive alphabetical order but skip numbers: font is
 * 2130969059 and fontProviderAuthority is 2130969070, so an id can never be worked out from its
 * neighbour.
 */
public final class R$attr {
    /**
     * Static final with a literal initialiser, so each reader gets this number copied in when it
     * is compiled.
     */
    public static final int alpha = 2130968635;
    public static final int buttonSize = 2130968722;
    public static final int circleCrop = 2130968791;
    public static final int colorScheme = 2130968821;
    public static final int coordinatorLayoutStyle = 2130968864;
    public static final int font = 2130969059;
    public static final int fontProviderAuthority = 2130969070;
    public static final int fontProviderCerts = 2130969071;
    public static final int fontProviderFetchStrategy = 2130969072;
    public static final int fontProviderFetchTimeout = 2130969073;
    public static final int fontProviderPackage = 2130969074;
    public static final int fontProviderQuery = 2130969075;
    public static final int fontStyle = 2130969077;
    public static final int fontVariationSettings = 2130969078;
    public static final int fontWeight = 2130969079;
    public static final int imageAspectRatio = 2130969137;
    public static final int imageAspectRatioAdjust = 2130969138;
    public static final int keylines = 2130969199;
    public static final int layout_anchor = 2130969212;
    public static final int layout_anchorGravity = 2130969213;
    public static final int layout_behavior = 2130969215;
    public static final int layout_dodgeInsetEdges = 2130969260;
    public static final int layout_insetEdge = 2130969274;
    public static final int layout_keyline = 2130969275;
    public static final int scopeUris = 2130969621;
    public static final int statusBarBackground = 2130969763;
    public static final int ttcIndex = 2130969981;
}
