/*
 * Creates a SharedPreferencesStore and passes it to a NetworkClient, so the client's settings are
 * read when this is constructed.
 */
package app.analytics.network;

import app.analytics.storage.SharedPreferencesStore;
import app.analytics.storage.Store;
import app.analytics.storage.StoreDependencies;

public class ApiProvider {

    public NetworkClient api;
    public Store store;

    public static volatile ApiProvider instance;


    public ApiProvider() {
        store = new SharedPreferencesStore(new StoreDependencies());
        api = new NetworkClient(store);
    }



}
