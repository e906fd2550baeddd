/*
 * Routes a tap on a review snippet's text to its textClickListener, read at tap time.
 */
package review.views;

import android.view.View;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;

import app.feedback.api.ClickListener;
import app.feedback.api.ReviewClickListener;

public final class SnippetNavigationClickListener implements View.OnClickListener {
    public final ReviewTextSnippetForList snippet;

    public SnippetNavigationClickListener(ReviewTextSnippetForList reviewTextSnippetForList) {
        this.snippet = reviewTextSnippetForList;
    }

    @Override
    public final void onClick(View view) {
        ReviewTextSnippetForList reviewTextSnippetForList = this.snippet;
        ClickListener clickListener = reviewTextSnippetForList.textClickListener;
        if (clickListener == null) {
            return;
        }
        // A ReviewClickListener receives the snippet's original review, and any other
        // ClickListener receives the tapped view. With no listener the tap is ignored.
        if (clickListener instanceof ReviewClickListener) {
            ((ReviewClickListener) clickListener).onReviewClick(reviewTextSnippetForList.getOriginalReview());
        } else {
            clickListener.onClick(view);
        }
    }
}
