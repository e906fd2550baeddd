/*
 * An empty type through which the presenter holds its screen.
 */
package app.photodetails;

public interface PhotoDetailsScreen {
}
