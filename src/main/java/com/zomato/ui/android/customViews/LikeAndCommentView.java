/*
 * A horizontal row that inflates a layout holding two ZTextViews, one for likes and one for
 * comments, and fills each with localized, count-dependent text. Every constructor calls
 * initViews, which must run before either setter because the setters write to the two fields it
 * assigns.
 */
package com.zomato.ui.android.customViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;

import app.utils.ResourceHelper;

public class LikeAndCommentView extends LinearLayout {

    public ZTextView likesView;
    public ZTextView commentsView;

    public LikeAndCommentView(Context context) {
        super(context);
        initViews();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LikeAndCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LikeAndCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Declared final because every constructor calls it, so a subclass cannot override it and run
     * before its own fields exist.
     */
    public final void initViews() {
        LayoutParams layoutParams = new LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // attachToRoot is true, so the inflated children are added directly under this layout and
        // findViewById below can find them; the casts assume those IDs are ZTextViews in that
        // layout.
        LayoutInflater.from(getContext())
                .inflate(R.layout.customview_like_and_comment_view, this, true);
        likesView = (ZTextView) findViewById(R.id.like_and_comment_view_likes);
        commentsView = (ZTextView) findViewById(R.id.like_and_comment_view_comments);
    }

    public void setNumComments(int numComments) {
        // All three strings are formatted with the count before the call, and
        // ViewUtils.getPluralText picks one of them using numComments.
        final String commentsText = ViewUtils.getPluralText(
                ResourceHelper.getStringWithArg(R.string.number_of_comment_1, numComments),
                ResourceHelper.getStringWithArg(R.string.number_of_comments_1, numComments),
                ResourceHelper.getStringWithArg(R.string.number_of_comments_2, numComments),
                numComments,
                true);
        commentsView.setText(commentsText);
    }

    /**
     * Same scheme as setNumComments, built from the like-photo string resources.
     */
    public void setNumLikes(int numLikes) {
        final String likesText = ViewUtils.getPluralText(
                ResourceHelper.getStringWithArg(R.string.number_of_like_photo_1, numLikes),
                ResourceHelper.getStringWithArg(R.string.number_of_likes_photo_1, numLikes),
                ResourceHelper.getStringWithArg(R.string.number_of_likes_photo_2, numLikes),
                numLikes,
                true);
        likesView.setText(likesText);
    }
}
