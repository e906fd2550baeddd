/*
 * Empty generic type with no methods; Observer2.getDatabase returns it.
 */
package app.core.helper;

public interface Callback<T> {
}
