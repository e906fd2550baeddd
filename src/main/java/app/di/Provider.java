/*
 * Declares Provider, an empty marker interface with no methods of its own.
 */
package app.di;

public interface Provider {}
