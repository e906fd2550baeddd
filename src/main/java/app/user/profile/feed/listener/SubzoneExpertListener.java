/*
 * Callback for subzone expert rows, keeping a tap on the row apart from a tap on its follow
 * button.
 */
package app.user.profile.feed.listener;

import com.application.zomato.user.profile.model.FeedSubzoneExpertItemRvData;

public interface SubzoneExpertListener {
    void onSubzoneExpertClicked(FeedSubzoneExpertItemRvData data);

    void onSubzoneExpertFollowClicked(FeedSubzoneExpertItemRvData data);
}
