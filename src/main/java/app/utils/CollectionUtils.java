package app.utils;

import java.util.List;

public class CollectionUtils {

    /**
     * Treats a null list the same as an empty one.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /** The same check under the name most callers use. */
    public static boolean isEmpty(List list) {
        return isNullOrEmpty(list);
    }
}
