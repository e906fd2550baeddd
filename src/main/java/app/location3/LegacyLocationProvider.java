/*
 * Deprecated empty interface; LocationServices exposes an instance through legacyProvider.
 */
package app.location3;

@Deprecated
public interface LegacyLocationProvider {
}
