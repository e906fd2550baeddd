package app.core.listeners.base;

/**
 * Marker for screens that handle an empty availability result; it declares no members of its own.
 */
public interface availabilityResultZero {
}
