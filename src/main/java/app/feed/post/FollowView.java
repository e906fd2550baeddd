/*
 * Interface with no methods; it serves only as a type.
 */
package app.feed.post;

public interface FollowView {
}
