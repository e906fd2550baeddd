package app.feedback.api;

import com.zomato.zdatakit.userModals.UserCompact;

/**
 * A review screen that opens a reviewer's profile when the reviewer on a review snippet is tapped;
 * the id is -1 when the review has no user.
 */
public interface UserClickListener {
    void onUserClicked(int userId, UserCompact user);
}
