/*
 * Holds a component's name and version. toString gives them with a leading space: name "x" and
 * version "2" give " x v2".
 */
package com.akamai.android.components;

/**
 * Name and version of a component, for logging.
 */
public final class ComponentInfo {
    private final String name;
    private final String version;

    public ComponentInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return " " + name + " v" + version;
    }
}
