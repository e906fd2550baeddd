/*
 * Holds the display data for one suggested-user row, copied from a User when it is constructed.
 * The activity calls updateCountsText again with fresh numbers after a follow or count change and
 * then rebinds the row.
 */
package com.application.zomato.nitro.findFriends;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;

public class UserSnippetRvData extends CustomRecyclerViewData {

    public boolean showFollowButton = false;
    public boolean showDivider = true;
    public String name; // User name
    public String thumbImage; // User image
    public String headerText;
    public String countsText;
    public boolean followedByBrowser;
    public boolean verifiedUser = false;
    public boolean celebrity = true;

    /**
     * The user must be non-null; the celebrity and verifiedUser defaults are always overwritten
     * here.
     */
    public UserSnippetRvData(User user) {
        name = user.get_name();
        thumbImage = user.get_thumb_image();
        followedByBrowser = user.getFollowedByBrowser();
        updateCountsText(user.getReviewsCount(), user.getFollowersCount(), user.getBlogsCount());
        headerText = ResourceHelper.getString(R.string.restaurants_you_may_like);
        celebrity = user.isCelebrity();
        verifiedUser = user.isVerifiedUser();
    }

    /**
     * Blogs replace reviews only when blogs strictly exceed reviews: 5 blogs and 3 reviews give
     * the blogs-and-followers text, while 4 and 4 give the reviews text.
     */
    public void updateCountsText(int reviewCount, int followersCount, int blogsCount) {
        if (blogsCount > reviewCount) {
            countsText = ResourceHelper.getStringWithArgs(R.string.user_blogs_followers, blogsCount, followersCount);
        } else {
            countsText = ResourceHelper.getStringWithArgs(R.string.user_reviews_followers, reviewCount, followersCount);
        }
    }
}
