/*
 * Describes one providable type with final fields and a read-only dependency list: its class, the
 * dependencies checked before building, the factory, and optional naming info. Builder collects
 * dependencies and a factory, then build freezes them into a Component. The of method wraps an
 * existing object with no dependencies. ComponentRuntime keys components by getType and calls
 * getFactory().create the first time an instance is needed.
 */
package com.akamai.android.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A type the runtime can provide: its dependencies and the factory that builds it
 * (or, for {@link #of}, a ready instance).
 */
public final class Component<T> {
    private final Class<T> type;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final ComponentInfo info;

    private Component(Class<T> type, List<Dependency> dependencies, ComponentFactory<T> factory, ComponentInfo info) {
        this.type = type;
        // The list is wrapped read-only, so callers of getDependencies cannot add or remove
        // entries.
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.factory = factory;
        this.info = info;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    /** A component holding an instance that already exists. */
    public static <T> Component<T> of(final T instance, Class<T> type) {
        // The list is empty and there is no ComponentInfo, so the runtime has nothing to check for
        // this component.
        return new Component<>(type, new ArrayList<Dependency>(), new ComponentFactory<T>() {
            @Override
            public T create(ComponentContainer container) {
                // The container is ignored, and every create call returns the same given object.
                return instance;
            }
        }, null);
    }

    public Class<T> getType() {
        return type;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public ComponentInfo getComponentInfo() {
        return info;
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;
        /**
         * Optional: build accepts a null info.
         */
        private ComponentInfo info;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Builder<T> componentInfo(ComponentInfo info) {
            this.info = info;
            return this;
        }

        public Component<T> build() {
            // A factory is the one thing build requires. Dependencies may be empty and info may
            // stay null.
            if (factory == null) {
                throw new IllegalStateException("Component " + type.getName() + " has no factory");
            }
            // The dependencies are copied, so adding to this builder after build does not change
            // the built component. Duplicate entries are kept as added.
            return new Component<>(type, new ArrayList<>(dependencies), factory, info);
        }
    }
}
