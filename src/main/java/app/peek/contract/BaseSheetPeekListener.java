/*
 * Abstract class that implements PeekMarker and declares no members of its own.
 */
package app.peek.contract;

public abstract class BaseSheetPeekListener implements PeekMarker {
}
