/*
 * Marker type for the animation host; it declares no methods.
 */
package app.animation;

public interface MapHost {

}
