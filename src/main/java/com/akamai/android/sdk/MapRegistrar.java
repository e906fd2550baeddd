/*
 * Registers the map SDK with the component system. getComponent describes an AkaMap component that
 * requires a Context and AkaOptions, and supplies a factory that takes both from the container and
 * passes them to AkaMap.createMapInstance.
 */
package com.akamai.android.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.AkaOptions;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.components.Component;
import com.akamai.android.components.ComponentContainer;
import com.akamai.android.components.ComponentFactory;
import com.akamai.android.components.ComponentInfo;
import com.akamai.android.components.ComponentRegistrar;
import com.akamai.android.components.Dependency;

/**
 * Akamai SDK Registration class
 */
@Keep
@AkamaiInternal
public class MapRegistrar implements ComponentRegistrar {

    @Override
    @Keep
    @AkamaiInternal
    public Component<?> getComponent() {
        // Logged through dd, so it shows only at DEBUG or with internal logging on.
        Logger.dd(Logger.MAP_SDK_TAG, "MapRegistrar : getComponent()");
        return Component.builder(AkaMap.class).add(Dependency.required(Context.class))
                .add(Dependency.required(AkaOptions.class)).factory(new ComponentFactory<AkaMap>() {
                    @Override
                    public AkaMap create(ComponentContainer componentContainer) {
                        // getComponent only hands this factory over and never calls it; the
                        // container can supply both values because they are declared as required
                        // dependencies above.
                        Context context = componentContainer.get(Context.class);
                        AkaOptions akaOptions = componentContainer.get(AkaOptions.class);
                        return AkaMap.createMapInstance(context, akaOptions);
                    }
                }).componentInfo(new ComponentInfo("com.akamai.android.sdk", "21.50.5")).build();
    }
}
