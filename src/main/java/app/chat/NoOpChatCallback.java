/*
 * ChatCallback that ignores both outcomes, for callers that need no result.
 */
package app.chat;

public final class NoOpChatCallback implements ChatCallback {
    @Override
    public void onSuccess(String str) {
    }

    @Override
    public void onFailure(String str) {
    }
}
