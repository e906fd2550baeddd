/*
 * Anything that can build and show a ZCustomDialog, returning the shown dialog.
 */
package dialog.listeners;

public interface Showable {
    public ZCustomDialog show();
}
