/*
 * Store implementation whose constructor ignores the dependencies it receives.
 */
package app.analytics.storage;

public class SharedPreferencesStore implements Store {

    public SharedPreferencesStore(StoreDependencies storeDependencies) {

    }
}
