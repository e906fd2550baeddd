/*
 * Resolves components in the constructor. Base components are registered first, then each
 * registrar's. Required dependencies are checked against the registered types, and then every
 * instance is created. Later get calls return the cached instance for a type. Factories receive
 * this runtime as their container and pull dependencies through get, which builds them on demand.
 */
package com.akamai.android.components;

import com.akamai.android.exception.MainComponentsMissingException;
import com.akamai.android.exception.MissingDependencyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the components of the registrars and the given base components (such as the Context and
 * the options), and builds each registrar's instance once all its required dependencies are present.
 */
public final class ComponentRuntime implements ComponentContainer {
    /**
     * Keyed by component type. A later component of the same type replaces an earlier one, so a
     * registrar can override a base component.
     */
    private final Map<Class<?>, Component<?>> components = new LinkedHashMap<>();
    /**
     * At most one instance per type, created on the first get.
     */
    private final Map<Class<?>, Object> instances = new LinkedHashMap<>();

    public ComponentRuntime(List<ComponentRegistrar> registrars, Component<?>... baseComponents) {
        // Base components alone are not enough; at least one registrar is required.
        if (registrars == null || registrars.isEmpty()) {
            throw new MainComponentsMissingException("No component registrars found");
        }
        List<Component<?>> all = new ArrayList<>();
        Collections.addAll(all, baseComponents);
        for (ComponentRegistrar registrar : registrars) {
            Component<?> component = registrar.getComponent();
            // A registrar returning null adds nothing.
            if (component != null) {
                all.add(component);
            }
        }
        for (Component<?> component : all) {
            components.put(component.getType(), component);
        }
        // The check runs only after every type is registered, so registration order does not
        // matter. Optional dependencies are not checked.
        for (Component<?> component : all) {
            for (Dependency dependency : component.getDependencies()) {
                if (dependency.isRequired() && !components.containsKey(dependency.getType())) {
                    throw new MissingDependencyException(component.getType().getName()
                            + " needs " + dependency.getType().getName());
                }
            }
        }
        // Every instance is created now, in registration order. A factory that asks for a
        // dependency not yet built causes that dependency to be built first.
        for (Component<?> component : all) {
            get(component.getType());
        }
    }

    /** The registered components by type. */
    public Map<Class<?>, Component<?>> getComponents() {
        return Collections.unmodifiableMap(components);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> clazz) {
        // containsKey rather than a null test, so a factory that returned null is cached and is
        // not called again.
        if (instances.containsKey(clazz)) {
            return (T) instances.get(clazz);
        }
        Component<T> component = (Component<T>) components.get(clazz);
        if (component == null) {
            // An unregistered type gives null, which is what a factory sees for a missing optional
            // dependency.
            return null;
        }
        T instance = component.getFactory().create(this);
        instances.put(clazz, instance);
        return instance;
    }
}
