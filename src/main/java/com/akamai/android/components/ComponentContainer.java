package com.akamai.android.components;

/**
 * Hands out the instances of the registered components by type.
 */
public interface ComponentContainer {
    <T> T get(Class<T> clazz);
}
