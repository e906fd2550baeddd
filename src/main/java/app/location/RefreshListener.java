/*
 * Declares RefreshListener, an interface with no methods to implement.
 */
package app.location;

public interface RefreshListener {
}
