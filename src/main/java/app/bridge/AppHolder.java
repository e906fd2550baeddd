/*
 * Holds one application instance as a registry entry, fixed at construction.
 */
package app.bridge;

import com.application.zomato.app.ZomatoApp;

import app.restaurant.registry.RegistryEntry;

public class AppHolder implements RegistryEntry {

    public final ZomatoApp app;

    public AppHolder(ZomatoApp app) {
        this.app = app;
    }

}
