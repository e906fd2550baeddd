/*
 * Declares an empty marker interface; implementing it requires no methods.
 */
package app.collection.callback;

public interface ReviewSection2 {
}
