/*
 * Showable with no extra members, returned by the builder's setPositiveButton.
 */
package dialog.listeners;

public interface ExtendedShowable extends Showable {
}
