/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.feedback.api;

public interface PhotoClickListener {

}
