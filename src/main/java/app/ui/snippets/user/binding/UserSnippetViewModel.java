/*
 * Bindable state for a user snippet row. setItem copies name, follower text, image, separator,
 * follow and badge values from a UserSnippetData and keeps the data object itself. It sends a few
 * property notifications along the way and ends with notifyChange. Each setter changes one value
 * and notifies only that value's property. The margins and text colour start from resources when
 * the model is created.
 */
package app.ui.snippets.user.binding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;

import ui.rv.snap.BaseViewModel;
import app.utils.ResourceHelper;

public class UserSnippetViewModel<T extends UserSnippetData> extends BaseViewModel<T> {

    public String userName;
    public String followersReviewsString;
    public String imageUrl;
    public boolean showBottomSeparator = false;
    public int bottomSeparatorStartMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    public int textContainerBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8);
    public boolean showTopSeparator = true;
    public boolean showFollowButton = true;
    public boolean userFollowingBack = false;
    public String followButtonText = "";
    public boolean verified = false;
    public boolean celebrity = false;
    public int bottomSeparatorType = 1;
    public int topSeparatorType = 1;
    public int statusIndex = -1;
    public int statusIndexAlt = -1;
    /**
     * The last non-null item passed to setItem, kept as the same reference.
     */
    public UserSnippetData userSnippetData;
    /** Colour of the snippet's texts and icon. */
    public int textColor = ResourceHelper.getColor(R.color.z_text_color);
    /** The user's foodie level (number, colour and name), for the rows that rank users. */
    public int levelNum;
    public int levelColor;
    public String levelText;

    public UserSnippetViewModel() {

    }

    /**
     * Uses the blog text only when blogs outnumber reviews, and the review text otherwise. For
     * example, 3 reviews, 10 followers and 5 blogs give the blog string with 5 and 10, while 5
     * reviews and 5 blogs give the review string with 5 and 10.
     */
    public void updateFollowersText(int reviewCounts, int followersCount, int blogCounts) {
        if (blogCounts > reviewCounts) {
            setFollowersReviewsString(ResourceHelper.getStringWithArgs(R.string.blogs_followers_string, blogCounts, followersCount));
        } else {
            setFollowersReviewsString(ResourceHelper.getStringWithArgs(R.string.reviews_followers_string, reviewCounts, followersCount));
        }
    }

    public void setFollowersReviewsString(String reviewsString) {
        // Only this property is notified; no full change is sent.
        followersReviewsString = reviewsString;
        notifyPropertyChanged(799);
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
        if (showBottomSeparator) return;
        this.showBottomSeparator = showBottomSeparator;
        notifyChange();
        notifyPropertyChanged(633);
    }

    public void setBottomSeparatorType(int bottomSeparatorType) {
        this.bottomSeparatorType = bottomSeparatorType;
        notifyPropertyChanged(64);
    }

    public void setTopSeparatorType(int topSeparatorType) {
        this.topSeparatorType = topSeparatorType;
        notifyPropertyChanged(784);
    }

    @Override
    public void setItem(T item) {

        // A null item leaves every field, including userSnippetData, as it was, and sends no
        // notification.
        if (item == null) return;

        userSnippetData = item;
        userName = item.getUserName();
        // Assigned directly rather than through setFollowersReviewsString, so this field relies on
        // the notifyChange at the end.
        followersReviewsString = item.getUserFollowersReviewsString();

        imageUrl = item.getUserImageUrl();
        showBottomSeparator = item.isShowBottomSeparator();
        showTopSeparator = item.getShowTopSeparator();
        showFollowButton = item.getShowFollowButton();

        userFollowingBack = item.isUserFollowingBack();
        item.getFollowButtonText();

        verified = item.isVerified();
        celebrity = item.isCelebrity();
        // These setters notify their own properties before the final full change refreshes
        // everything else.
        setTopSeparatorType(item.getTopSeparatorType());
        setBottomSeparatorType(item.getBottomSeparatorType());
        item.getAddBackground();
        bottomSeparatorStartMargin = item.getBottomSeparatorStartMargin();
        notifyPropertyChanged(63);
        textContainerBottomMargin = item.getTextContainerBottomMargin();
        notifyPropertyChanged(743);
        notifyChange();
    }

}
