package app.core.helper;

/**
 * Declares no methods; only the type parameter is defined.
 */
public interface Observer2<T> {
}
