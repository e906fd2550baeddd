/*
 * Stand-in for the photo-filter library's native pixel processor (a JNI library that no registry
 * here serves). The same per-pixel operations in plain Java, on ARGB ints as Bitmap.getPixels
 * gives them; alpha is kept. Only the members the app's filters call.
 */
package com.zomato.photofilters.imageprocessors;

public final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
    }

    private static int pack(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** Adds brightness (-255..255) to each channel. */
    public static void doBrightness(int[] pixels, int brightness, int width, int height) {
        int n = Math.min(pixels.length, width * height);
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            pixels[i] = pack(p >>> 24, clamp(((p >> 16) & 0xff) + brightness),
                    clamp(((p >> 8) & 0xff) + brightness), clamp((p & 0xff) + brightness));
        }
    }

    /** Scales each channel's distance from mid grey by the contrast factor (1 = unchanged). */
    public static void doContrast(int[] pixels, float contrast, int width, int height) {
        int n = Math.min(pixels.length, width * height);
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            pixels[i] = pack(p >>> 24, clamp((((p >> 16) & 0xff) - 128) * contrast + 128),
                    clamp((((p >> 8) & 0xff) - 128) * contrast + 128), clamp(((p & 0xff) - 128) * contrast + 128));
        }
    }

    /** Moves each pixel away from (factor > 1) or towards (factor < 1) its luminance grey. */
    public static void doSaturation(int[] pixels, float saturation, int width, int height) {
        int n = Math.min(pixels.length, width * height);
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = pack(p >>> 24, clamp(grey + (r - grey) * saturation),
                    clamp(grey + (g - grey) * saturation), clamp(grey + (b - grey) * saturation));
        }
    }

    /**
     * Blends the overlay colour's channels into each pixel, weighted per channel by red, green
     * and blue (0 = pixel unchanged, 1 = overlay colour).
     */
    public static void doColorOverlay(int[] pixels, int color, float red, float green, float blue,
                                      int width, int height) {
        int cr = (color >> 16) & 0xff, cg = (color >> 8) & 0xff, cb = color & 0xff;
        int n = Math.min(pixels.length, width * height);
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            pixels[i] = pack(p >>> 24, clamp(r + (cr - r) * red), clamp(g + (cg - g) * green),
                    clamp(b + (cb - b) * blue));
        }
    }

    private static int lookup(int[] lut, int v) {
        return lut == null || v >= lut.length ? v : clamp(lut[v]);
    }

    /** Maps all three channels through one 256-entry curve. */
    public static int[] applyRGBCurve(int[] pixels, int[] rgb, int width, int height) {
        return applyChannelCurves(pixels, rgb, rgb, rgb, width, height);
    }

    /** Maps each channel through its own 256-entry curve; a null curve leaves that channel. */
    public static int[] applyChannelCurves(int[] pixels, int[] red, int[] green, int[] blue,
                                           int width, int height) {
        int n = Math.min(pixels.length, width * height);
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            pixels[i] = pack(p >>> 24, lookup(red, (p >> 16) & 0xff), lookup(green, (p >> 8) & 0xff),
                    lookup(blue, p & 0xff));
        }
        return pixels;
    }
}
