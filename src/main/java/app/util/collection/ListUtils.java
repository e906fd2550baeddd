/*
 * Null-safe emptiness test: a null list counts as empty.
 */
package app.util.collection;

import java.util.List;

public class ListUtils {

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

}
