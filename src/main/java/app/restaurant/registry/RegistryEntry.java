/*
 * Empty marker interface; it is the type stored in Registry's static field.
 */
package app.restaurant.registry;

public interface RegistryEntry {
}
