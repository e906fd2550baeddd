/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.peek.contract;

public interface PeekMarker {
}
