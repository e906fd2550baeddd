/*
 * Marker interface with no methods, implemented by ActivityPriceProvider.
 */
package app.combo.customisation.ui;

public interface PriceProvider {
}
