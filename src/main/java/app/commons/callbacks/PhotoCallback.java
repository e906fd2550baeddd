package app.commons.callbacks;

/**
 * Receives taps on user names in a formatted photo/review caption.
 */
public interface PhotoCallback {

    /**
     * A tagged user's name was tapped; userId is the key the name had in the caption's map.
     */
    void onUserTagClicked(int userId);

    /**
     * The "others" text was tapped; data is the object the caption was formatted with.
     */
    void onMoreUsersClicked(Object data);
}
