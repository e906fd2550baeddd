/*
 * Handles a tap on the like icon of a review snippet's featured photo. It toggles the icon between
 * filled and empty thumb strings, then flips the liked flag of photo 0 in the feed holder. Finally
 * it reports the new state to the list's data listener. The listener given must be a
 * FeedSnippetHolder.SnippetFeedListener, since it is cast directly. Without a listener the tap
 * does nothing.
 */
package review.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.client.core.features.profile.feed.FeedSnippetHolder;
import app.ui.listener2.RvDataListener;
import app.feedback.api.PhotoClickListener;
import app.animation.AnimationHelper;

import java.util.Objects;

public final class LikeToggleClickListener implements View.OnClickListener {
    public final ReviewTextSnippetForList snippet;
    public final PhotoClickListener photoClickListener;

    public LikeToggleClickListener(ReviewTextSnippetForList reviewTextSnippetForList, PhotoClickListener photoClickListener) {
        this.snippet = reviewTextSnippetForList;
        this.photoClickListener = photoClickListener;
    }

    @Override
    public final void onClick(View view) {
        ReviewTextSnippetForList reviewTextSnippetForList = this.snippet;
        PhotoClickListener photoClickListener = this.photoClickListener;
        // Throws NullPointerException for a missing snippet before any work is done.
        Objects.requireNonNull(reviewTextSnippetForList);
        if (photoClickListener != null) {
            TextView textView = reviewTextSnippetForList.featuredPhotoLikeIcon;
            int i = ViewUtils.DEFAULT_INDEX;
            Context context = reviewTextSnippetForList.getContext();
            int color = context.getResources().getColor(R.color.color_white);
            // With no icon view, the animation and text change are skipped, but the model below is
            // still updated.
            if (textView != null) {
                String string = context.getResources().getString(R.string.thumb_up_filled);
                String string2 = context.getResources().getString(R.string.thumb_up_empty);
                AnimationHelper.getInstance(null).bounceAnimate(textView, 300L, 100L);
                // The current state is read from the icon's text, not from the model. Filled
                // becomes empty and white, and anything else becomes filled and red.
                if (textView.getText().equals(string)) {
                    textView.setText(string2);
                    textView.setTextColor(color);
                } else {
                    textView.setText(string);
                    textView.setTextColor(context.getResources().getColor(R.color.color_iconfont_red));
                }
            }
            FeedSnippetHolder.SnippetFeedListener feedListener = (FeedSnippetHolder.SnippetFeedListener) photoClickListener;
            // Photo 0 is the one read and updated. If the holder has none, only the icon changes.
            ZPhotoDetails zPhotoDetails = feedListener.this$0.getPhotoDetails(0);
            if (zPhotoDetails != null) {
                Objects.requireNonNull(feedListener.this$0);
                // Example: isLikedByUser false becomes true, and true is what onItemUpdated
                // receives together with the holder's position.
                zPhotoDetails.setLikedByUser(!zPhotoDetails.isLikedByUser());
                RvDataListener rvDataListener = feedListener.dataListener;
                if (rvDataListener != null) {
                    rvDataListener.onItemUpdated(0, feedListener.this$0.position, zPhotoDetails.isLikedByUser());
                }
            }
        }
    }
}
