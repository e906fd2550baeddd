package app.ui.base2;

/**
 * Marker interface.
 */
public interface Marker2 {
}
