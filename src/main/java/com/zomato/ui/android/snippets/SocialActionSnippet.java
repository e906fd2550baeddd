/*
 * Shows a review's social action row: like, comment and share buttons, a like-and-comment count
 * view, and an impression count. Every constructor inflates the layout and caches its child views
 * through initViews, and later methods rely on those fields. Like state lives in the liked field,
 * and updateLikeState changes the icon, label and colors only when that state flips. The click
 * setters wrap a ClickListener in review-specific listener classes for each button.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.customViews.LikeAndCommentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.core.listeners.click.ClickListener;
import app.ui.theme.ThemeAttributeUtils;
import app.snippet.review.ReviewCommentClickListener;
import app.snippet.review.ReviewLikeClickListener;
import app.snippet.review.SocialClickListener;
import app.utils.ResourceHelper;

public class SocialActionSnippet extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public LinearLayout actionLayout;
    public ZIconFontTextView likeIcon;
    public View likeContainer;
    public ZTextView likeText;
    public View commentLayout;
    public View shareLayout;
    public LikeAndCommentView likeAndCommentView;
    public ZTextView impressionCount;
    public boolean actionNetworkDependent = true;

    /**
     * Starts false, so a first call with false does nothing and leaves the inflated layout's icon
     * as it is.
     */
    public boolean liked = false;


    public SocialActionSnippet(Context context) {
        super(context);
        initViews();
    }

    public SocialActionSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SocialActionSnippet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SocialActionSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        setBackgroundResource(R.color.color_white);
        LayoutInflater.from(getContext()).inflate(R.layout.snippet_social_action, this, true);
        setOrientation(VERTICAL);

        likeIcon =  findViewById(R.id.social_snippet_like_icon);
        likeText = findViewById(R.id.social_snippet_like_text);
        likeContainer = findViewById(R.id.social_snippet_like_container);
        commentLayout =  findViewById(R.id.social_comment_layout);
        shareLayout = findViewById(R.id.social_share_layout);
        likeAndCommentView = findViewById(R.id.like_and_comment_view);
        impressionCount = findViewById(R.id.review_impression_count);
        actionLayout = findViewById(R.id.social_action_layout);
    }

    /**
     * A null or empty impressions hides the count; a non-empty value sets text and makes it
     * visible.
     */
    public static void bindCounts(SocialActionSnippet snippet, int likesCount, int commentsCount, String impressions) {
        // This static helper takes the snippet explicitly and assumes initViews has already filled
        // its fields.
        snippet.likeAndCommentView.setNumLikes(likesCount);
        snippet.likeAndCommentView.setNumComments(commentsCount);

        if (!TextUtils.isEmpty(impressions)) {
            snippet.impressionCount.setText(impressions);
            snippet.impressionCount.setVisibility(VISIBLE);
        } else {
            snippet.impressionCount.setVisibility(GONE);
        }
    }

    public final void updateLikeState(boolean isLiked, boolean shouldAnimate) {
        // Returns before any work when the state is unchanged, so repeated binds with the same
        // value cause no transition or text updates.
        if (liked == isLiked) {
            return;
        }

        if (shouldAnimate) {
            // The transition must start before the text and color changes below so the framework
            // can animate them.
            TransitionManager.beginDelayedTransition(this);
        }

        liked = isLiked;
        if (isLiked) {
            String likeFilledIcon = getResources().getString(R.string.icon_font_thumb_up_fill);
            // Also checks the current glyph, so the text and colors are rewritten only if the icon
            // does not already show the target state.
            if (!likeIcon.getText().toString().equals(likeFilledIcon)) {
                likeIcon.setText(likeFilledIcon);
                likeText.setText(getResources().getString(R.string.social_snippet_liked));
                likeText.setTextColor(ThemeAttributeUtils.getThemeAttributeColor(getContext(), android.R.attr.colorAccent));
                likeIcon.setTextColor(ThemeAttributeUtils.getThemeAttributeColor(getContext(), android.R.attr.colorAccent));
            }
        } else {

            String likeEmptyIcon = getResources().getString(R.string.icon_font_thumb_up_1);
            if (!likeIcon.getText().toString().equals(likeEmptyIcon)) {
                likeIcon.setText(likeEmptyIcon);
                likeText.setText(getResources().getString(R.string.social_snippet_like));
                likeText.setTextColor(ResourceHelper.getColor3(R.color.sushi_grey_500));
                likeIcon.setTextColor(ResourceHelper.getColor3(R.color.sushi_grey_600));
            }
        }
    }

    @Override
    public float getWeightSum() {
        // Reports the inner action layout's weight sum instead of this layout's own; if that call
        // throws, for example while actionLayout is still null before initViews has run, the
        // exception is logged and 3 is returned.
        try {
            return actionLayout.getWeightSum();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return 3f;
        }
    }

    public void setOnLikeAndCommentViewClickListener(final ClickListener listener) {
        likeAndCommentView.setOnClickListener(new SocialClickListener(listener));
    }

    public void setOnShareButtonClickListener(final ClickListener listener) {
        // The bound method reference adapts ClickListener to a view click listener; a null
        // listener throws here, at this call, rather than on click.
        shareLayout.setOnClickListener(listener::onClick);
    }

    public void setOnCommentButtonClickListener(final ClickListener listener) {
        // Unlike share, the comment and like clicks go through wrappers that also receive this
        // snippet.
        commentLayout.setOnClickListener(new ReviewCommentClickListener(this, listener));
    }

    public void setActionNetworkDependent(boolean actionNetworkDependent) {
        this.actionNetworkDependent = actionNetworkDependent;
    }

    public void setLiked(boolean liked) {
        // Applies the state with no transition.
        updateLikeState(liked, false);
    }

    public void setOnLikeButtonClickListener(final ClickListener listener) {
        likeContainer.setOnClickListener(new ReviewLikeClickListener(this, listener));
    }
}
