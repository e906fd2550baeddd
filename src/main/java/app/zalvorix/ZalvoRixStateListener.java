package app.zalvorix;

/**
 * Implemented by an activity that wants to know when the zalvorix is shown, hidden, or has
 * nothing left to show.
 */
public interface ZalvoRixStateListener {
    void onZalvoRixVisible();

    void onZalvoRixGone();

    void onZalvoRixEmpty();
}
