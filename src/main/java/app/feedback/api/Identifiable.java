/*
 * Contract for objects that expose a string identifier through getId.
 */
package app.feedback.api;

public interface Identifiable {
    public String getId();
}
