/*
 * A FrameLayout showing a user row bound to one final UserSnippetViewModel. That model holds the
 * name, image URL, a text built from the review, follower and blog counts, and the separator
 * flags. Attributes are read into the model before the layout is inflated and bound. Some setters
 * notify the model or rebind, while the name and image URL setters only write fields. The follow
 * toggle and the whole view forward clicks through wrapper classes.
 */
package com.zomato.ui.android.nitro.snippets.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.utils.ViewUtils;

import app.ui.selection.SelectionListener;
import app.ui.binding2.IconToggleBinding;
import app.ui.snippets.user.UserSnippetClickForwarder;
import app.ui.snippets.user.UserSnippetToggleForwarder;
import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.ui.common.listeners.ClickListener;

public class NitroUserSnippet extends FrameLayout {

    public IconToggleBinding binding;
    public final UserSnippetViewModel snippetData = new UserSnippetViewModel();
    /**
     * The default for the three count attributes when they are absent.
     */
    public final static int DEFAULT_VALUE = 0;

    public NitroUserSnippet(Context context) {
        // A null AttributeSet makes the theme lookup return defaults: every count is 0 and both
        // separators are shown.
        this(context, null);
    }

    public NitroUserSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the restaurant snippet, attributes are read before inflation. This works because
        // they only write model fields, and binding happens afterwards.
        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.NitroUserSnippet, 0, 0);
        try {
            snippetData.userName = a.getString(R.styleable.NitroUserSnippet_user_name);
            snippetData.imageUrl = a.getString(R.styleable.NitroUserSnippet_user_image_url);
            int followers =
                a.getInt(R.styleable.NitroUserSnippet_user_followers, DEFAULT_VALUE);
            int reviews =
                a.getInt(R.styleable.NitroUserSnippet_user_reviews, DEFAULT_VALUE);
            int blogPosts =
                a.getInt(R.styleable.NitroUserSnippet_user_blog, DEFAULT_VALUE);
            // Arguments go in the order reviews, followers, blog posts, which is not the order
            // they were read in.
            snippetData.updateFollowersText(reviews, followers, blogPosts);
            // The bottom flag goes through a setter, while the top flag is a plain field write.
            // Both still take effect because the first binding comes later.
            snippetData.setShowBottomSeparator(a.getBoolean(R.styleable.NitroUserSnippet_show_bottom_separator, true));
            snippetData.showTopSeparator = a.getBoolean(R.styleable.NitroUserSnippet_show_top_separator, true);
        } finally {
            a.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.nitro_user_snippet, this, true, null);
        binding.setData(snippetData);
        // Enlarges the follow toggle's touch area inside this view by the value 100, so taps near
        // the button also hit it.
        ViewUtils.expandTouchArea(getFollowButton(), this, 100);

    }

    private View getFollowButton() {
        return binding.toggleButton;
    }

    public String getUserImageUrl() {
        return snippetData.imageUrl;
    }

    public String getUserName() {
        return snippetData.userName;
    }

    public String getUserReviewsFollowersString() {
        return snippetData.followersReviewsString;
    }

    /**
     * Notifies property id 63 and then rebinds the same model through setCompleteSnippetData.
     */
    public void setBottomSeparatorStartMargin(int i) {
        snippetData.bottomSeparatorStartMargin = i;
        snippetData.notifyPropertyChanged(63);
        setCompleteSnippetData(snippetData);
    }

    /**
     * Null is ignored. A non-null model is bound to the views, but the final snippetData field is
     * not replaced, so the getters and setters still use this view's own model.
     */
    public void setCompleteSnippetData(UserSnippetViewModel UserSnippetViewModel) {
        if (UserSnippetViewModel == null) {
            return;
        }
        binding.setData(UserSnippetViewModel);
        binding.executePendingBindings();
    }

    public void setFollow(boolean z) {
        binding.toggleButton.updateSelectedState(z, false);
    }

    public void setFollowButtonClickInterface(SelectionListener clickInterface) {
        binding.toggleButton.setToggleButtonClickListener(new UserSnippetToggleForwarder(clickInterface));
    }

    public void setOnOverflowClickListener(OnClickListener onClickListener) {
        binding.iconText.setOnClickListener(onClickListener);
    }

    public void setOverflowVisible(boolean z) {
        binding.iconText.setVisibility(z ? VISIBLE : GONE);
    }


    public void setSnippetClickListener(ClickListener clickListener) {
        this.setOnClickListener(new UserSnippetClickForwarder(clickListener));
    }

    /**
     * Writes the field only, with no notify or rebind. The views show it only after the next
     * binding or notification.
     */
    public void setUserImageUrl(String str) {
        snippetData.imageUrl = str;
    }

    public void setUserName(String str) {
        snippetData.userName = str;
    }

    public void setUserReviewsFollowersString(String str) {
        snippetData.followersReviewsString = str;
        snippetData.notifyPropertyChanged(799);
    }

    /**
     * The model is not set on the binding again, so the views pick up the new item only through
     * change notifications that the model raises itself.
     */
    public void setUserSnippetData(UserSnippetData userSnippetData) {
        snippetData.setItem(userSnippetData);
        binding.executePendingBindings();
    }

}
