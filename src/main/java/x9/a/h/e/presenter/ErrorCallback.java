/*
 * Marker type with no methods; GenericResponseCallback casts it to ErrorPresenter to report
 * errors.
 */
package x9.a.h.e.presenter;

public interface ErrorCallback {
}
