/*
 * Final class with only an empty constructor and no fields.
 */
package app.analytics.storage;

public final class StoreDependencies {

    public StoreDependencies() {

    }
}
