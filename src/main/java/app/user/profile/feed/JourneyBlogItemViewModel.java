package app.user.profile.feed;

import android.view.View;

import app.feedback.api.PhotoCallback;
import app.feedback.api.ReviewImageClickListener;
import app.ui.interaction.ClickListener;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;

/**
 * Review row for journey blog entries; adds a blog-opening click on top of the inherited review
 * behaviour.
 */
public class JourneyBlogItemViewModel extends ReviewItemViewModel<UserJourneyBlogItemRvData> {
    public ClickListener blogClickListener = new ClickListener() {
        @Override
        public void onClick(View view) {
            BlogItemListener blogItemListener = JourneyBlogItemViewModel.this.blogListener;
            // Nothing happens on click when the view model was built with a null listener.
            if (blogItemListener != null) {
                // Passes the item bound at click time, so a click made before setItem sends null.
                blogItemListener.openBlog(JourneyBlogItemViewModel.this.reviewItem);
            }
        }
    };
    public BlogItemListener blogListener;
    /**
     * What the blog card's binding (layout_feed_blog) reads: the bound item as a review row, the
     * listener of its header, the "full post" click (opens the blog), the review photo clicks and
     * the photo callback handed to the review text snippet (the card loads no photos of its own,
     * so there is none).
     */
    public FeedReviewItemRvData feedReviewItem;
    public ReviewItemListener reviewItemListener;
    public ClickListener fullPostListener;
    public ReviewImageClickListener reviewImageListener;
    public PhotoCallback photoCallback;

    public interface BlogItemListener extends ReviewItemListener {
        void openBlog(UserJourneyBlogItemRvData userJourneyBlogItemRvData);
    }

    public JourneyBlogItemViewModel(BlogItemListener blogItemListener) {
        super(blogItemListener);
        this.blogListener = blogItemListener;
        this.reviewItemListener = blogItemListener;
        this.fullPostListener = this.blogClickListener;
        this.reviewImageListener = this.itemClickListener;
    }

    @Override
    public void setItem(UserJourneyBlogItemRvData obj) {
        this.feedReviewItem = obj;
        super.setItem(obj);
    }
}
