package f.j.b.f.h.a;

import java.util.Collection;
import java.util.List;

/**
 * Small helpers that the app's code reaches through this holder: null-safe strings, null-safe
 * list access and empty checks. Only these members are written so far; the holder's other members
 * still have to be written from their callers.
 */
public final class um {

    private um() {
    }

    /**
     * The string, or "" when it is null.
     */
    public static String I2(String value) {
        return value == null ? "" : value;
    }

    /**
     * The string, or "" when it is null.
     */
    public static String J2(String value) {
        return value == null ? "" : value;
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T K1(List<? extends T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T J1(List<? extends T> list, int index) {
        return K1(list, index);
    }

    /**
     * True when the collection is null or has no elements.
     */
    public static boolean o2(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
