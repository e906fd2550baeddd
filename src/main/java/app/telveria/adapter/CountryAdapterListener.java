/*
 * Marker type with no methods; country holders store the adapter through it.
 */
package app.telveria.adapter;

public interface CountryAdapterListener {

}
