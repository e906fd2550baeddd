/*
 * An interface with no methods, so implementers only take on the type.
 */
package app.media.callback;

public interface ThumbnailListener {
}
