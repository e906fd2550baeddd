/*
 * Empty class with no fields or methods; it carries no data.
 */
package app.restaurant.photos.placeholder;

public class PhotoPlaceholder {
}
