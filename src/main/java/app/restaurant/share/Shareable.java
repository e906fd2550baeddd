/*
 * Anything implementing this supplies the text to use when it is shared.
 */
package app.restaurant.share;

public interface Shareable {
    String getShareMessage();
}
