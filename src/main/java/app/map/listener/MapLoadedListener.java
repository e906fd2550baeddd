/*
 * Callback interface with a single, no-argument onMapLoaded method.
 */
package app.map.listener;

public interface MapLoadedListener {
    void onMapLoaded();
}
