/*
 * Result callback carrying one string on success and one on failure.
 */
package app.chat;

public interface ChatCallback {
    void onFailure(String str);

    void onSuccess(String str);
}
