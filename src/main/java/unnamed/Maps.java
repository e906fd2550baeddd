package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Map building helpers.
 */
public final class Maps {
    private Maps() {
    }

    /**
     * A HashMap holding the given entries in order; a repeated key keeps the value of its last entry.
     */
    public static <K, V> HashMap<K, V> hashMapOf(Map.Entry<K, V>[] entries) {
        HashMap<K, V> map = new HashMap<>(entries.length * 2);
        for (Map.Entry<K, V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
