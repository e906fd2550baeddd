/*
 * Declares an empty interface that the merchant photos presenter takes as its host type.
 */
package app.media.photos;

public interface PhotoListener {

}
