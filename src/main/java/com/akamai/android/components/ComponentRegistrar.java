package com.akamai.android.components;

/**
 * Declares the component an Akamai SDK contributes to the runtime.
 */
public interface ComponentRegistrar {
    Component<?> getComponent();
}
