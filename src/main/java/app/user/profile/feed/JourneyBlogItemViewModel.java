package app.user.profile.feed;

import android.view.View;

import app.ui.interaction.ClickListener;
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

    public interface BlogItemListener extends ReviewItemListener {
        void openBlog(UserJourneyBlogItemRvData userJourneyBlogItemRvData);
    }

    public JourneyBlogItemViewModel(BlogItemListener blogItemListener) {
        super(blogItemListener);
        this.blogListener = blogItemListener;
    }
}
