/*
 * Empty marker type; DelegateStub holds a static field of it.
 */
package app.maps.model.internal;

public interface DelegateTag {
}
