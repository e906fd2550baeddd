/*
 * Holds one Provider in a public static field that any code may read or replace.
 */
package app.di;

public class ProviderRegistry {
  public static Provider provider;
}
