/*
 * A shared FilenameFilter that accepts names starting with images and ending in .png. Only the
 * extension ignores case, so images1.PNG passes but Images1.png fails.
 */
package app.location;

import java.io.File;
import java.io.FilenameFilter;
import java.text.NumberFormat;

public final class PngImageFilter implements FilenameFilter {
    public static final PngImageFilter INSTANCE = new PngImageFilter();

    @Override
    public final boolean accept(File file, String it) {
        NumberFormat currencyFormat = CurrencyFormatter.currencyFormat;
        return it.startsWith("images") && it.toLowerCase().endsWith(".png");
    }
}
