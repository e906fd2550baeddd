/*
 * Holds one shared RegistryEntry in a static field, null until assigned.
 */
package app.restaurant.registry;

public class Registry {
  public static RegistryEntry instance;
}
