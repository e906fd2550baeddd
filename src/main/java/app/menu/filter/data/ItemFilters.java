package app.menu.filter.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Menu item filter codes that a restaurant's menu info may carry: 0 shows no filter, 1 the veg
 * filter and 24 the egg filter.
 */
public final class ItemFilters {
    public static final int NONE = 0;
    public static final int VEG = 1;
    public static final int EGG = 24;

    public static final Set<Integer> validFilters = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(NONE, VEG, EGG)));

    private ItemFilters() {
    }
}
