/*
 * Provides NONE, a single shared instance for code that needs a NoOpMarker but no behaviour.
 */
package app.video.toro.selector;

public interface NoOpMarker {
    NoOpMarker NONE = new NoOpMarker() {
    };
}
