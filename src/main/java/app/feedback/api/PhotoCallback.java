/*
 * Callback pair that reports either a result object or an integer status.
 */
package app.feedback.api;

public interface PhotoCallback {

    public void onSuccess(Object o);

    public void onStatus(int status);
}
