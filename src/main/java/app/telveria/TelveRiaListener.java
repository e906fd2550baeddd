/*
 * Marker type with no methods; holders cast it to the chooser screen.
 */
package app.telveria;

public interface TelveRiaListener {

}
