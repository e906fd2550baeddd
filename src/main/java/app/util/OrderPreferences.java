/*
 * Order-scoped preference helpers on top of Prefs. They cover a per-restaurant confirmation flag,
 * the cart item count, and the sets of dismissed banners and selected filters.
 */
package app.util;

import java.util.HashSet;
import java.util.Set;

import app.utils.Prefs;

/**
 * Order SDK scoped {@link Prefs}.
 */
public class OrderPreferences extends Prefs {

    /**
     * The flag is stored per restaurant: resId 42 reads the key isOrderToggleConfirmationShown_42,
     * which defaults to false.
     */
    public static boolean isOrderToggleConfirmationShown(String resId) {
        return Prefs.getBoolean("isOrderToggleConfirmationShown_" + resId, false);
    }

    public static void setOrderToggleConfirmationShown(boolean flag, String resId) {
        Prefs.putBoolean("isOrderToggleConfirmationShown_" + resId, flag);
    }

    public static int getCartItemsCount() {
        return Prefs.getInt("cart_items_count", 0);
    }

    /**
     * Returns a fresh HashSet copy, so callers may change it without touching the stored set.
     */
    public static Set<String> getDismissedBanners() {
        return new HashSet<>(Prefs.getStringSet("dismissed_banners", new HashSet<>()));
    }

    public static Set<String> getSelectedFilters() {
        return new HashSet<>(Prefs.getStringSet("selected_filters", new HashSet<>()));
    }

    /**
     * Reads a copy, adds the tag and writes the whole set back; an already dismissed tag leaves
     * the set unchanged.
     */
    public static void dismissBanner(String bannerTag) {
        Set<String> banners = getDismissedBanners();
        banners.add(bannerTag);
        Prefs.putStringSet("dismissed_banners", banners);
    }
}
