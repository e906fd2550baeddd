/*
 * Builds a map from exactly seven key-value pairs by wrapping each pair in an
 * AbstractMap.SimpleEntry and passing the seven entries, in argument order, to Maps.hashMapOf.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public class MapFactory {

    /**
     * Null keys and values go into the entries unchanged; the result is a raw Map, so callers cast
     * keys and values themselves.
     */
    public static Map mapOf( Object key, Object value , Object key1, Object value1 , Object key2, Object value2 , Object key3, Object value3 , Object key4, Object value4 , Object key5, Object value5 , Object key6, Object value6) {

        Map.Entry<Object, Object> entry = new AbstractMap.SimpleEntry<>( key, value);
        Map.Entry<Object, Object> entry1 = new AbstractMap.SimpleEntry<>( key1, value1);
        Map.Entry<Object, Object> entry2 = new AbstractMap.SimpleEntry<>( key2, value2);
        Map.Entry<Object, Object> entry3 = new AbstractMap.SimpleEntry<>( key3, value3);
        Map.Entry<Object, Object> entry4 = new AbstractMap.SimpleEntry<>( key4, value4);
        Map.Entry<Object, Object> entry5 = new AbstractMap.SimpleEntry<>( key5, value5);
        Map.Entry<Object, Object> entry6 = new AbstractMap.SimpleEntry<>( key6, value6);

        // When keys repeat, the last pair wins.
        return Maps.hashMapOf(new Map.Entry[]{entry,entry1,entry2,entry3,entry4,entry5,entry6});

    }
}
