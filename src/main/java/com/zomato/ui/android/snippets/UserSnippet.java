/*
 * A RelativeLayout row that shows one user: photo, name, a reviews-and-followers line, badge icons
 * for verified, celebrity and subzone expertise, an optional follow toggle, and either a custom
 * subtext or a rank block. Construction first reads XML attributes into the public flag fields. It
 * then inflates the row layout and applies those flags once to the background, padding, name text
 * size and image style, so flags changed later are not reapplied there. Afterwards a caller fills
 * the views through one of the two setUser overloads, which read followAction and, for
 * UserCompact, customText.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zimageloader.ZImageLoader;

import app.ui.common.listeners.ClickListener;

@Deprecated
public class UserSnippet extends RelativeLayout{ // Deprecated : Don't use this .
    /**
     * Used by the one-argument constructor, which skips readAttributes; the XML constructors
     * overwrite snippetType only when the attribute holds 0, 1 or 2.
     */
    public static final UserSnippetType DEFAULT_TYPE = UserSnippetType.REGULAR;
    /**
     * A dimension resource id, not a size in pixels; initView resolves it, and since its switch
     * covers every snippet type this value is only the starting one.
     */
    public static final int DEFAULT_TEXT_SIZE = R.dimen.textview_bodytext;
    /**
     * Read from XML; when non-empty, setUser(UserCompact) shows it in place of the rank block. It
     * is null when the attribute is absent.
     */
    public String customText;
    public LinearLayout foodieRankContainer;
    public IconFont foodieRankIcon;
    public ZTextView foodieRankNumber, foodieRankText;

    public enum UserSnippetType {
        REGULAR,
        BIG,
        SMALL
    }

    public enum UserSnippetImageType {
        USER,
        USER_CIRCULAR,
        USER_SMALL
    }

    //Data fields
    public UserCompact user;

    public ZImageView userImage;
    public View userPhotoMask;
    public ZTextView nameText;
    public ZTextView statsText;
    public ZTextView customSubtext;
    public View verifiedIcon;
    public View celebrityIcon;
    public View expertiseIcon;
    public ZUKToggleButton followButton;

    public boolean intrinsicPadding = false;
    public boolean followAction = false;
    public boolean rippleFeedback = true;
    public boolean smallPadding = false;
    public UserSnippetType snippetType = DEFAULT_TYPE;
    public UserSnippetImageType imageType = UserSnippetImageType.USER;

    /**
     * Without attributes every flag keeps its field default: no follow button, ripple background,
     * medium vertical padding, regular name size and the USER image style.
     */
    public UserSnippet(Context context) {
        super(context);
        initView(context);
    }

    public UserSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, which applies intrinsicPadding, smallPadding,
        // rippleFeedback, snippetType and imageType only once; the field initializers have already
        // run after super(), so readAttributes overwrites them.
        readAttributes(context, attrs);
        initView(context);
    }

    public UserSnippet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initView(context);
    }

    public UserSnippet(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs);
        initView(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Reads from the UserSnippet styleable; an attribute missing from the XML gets the default
        // passed below, and each default matches its field initializer.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserSnippet);
        this.intrinsicPadding = a.getBoolean(R.styleable.UserSnippet_usersnippet_intrinsic_padding, false);
        this.followAction = a.getBoolean(R.styleable.UserSnippet_usersnippet_follow_action, false);
        this.rippleFeedback = a.getBoolean(R.styleable.UserSnippet_usersnippet_ripple_feedback, true);
        this.customText = a.getString(R.styleable.UserSnippet_usersnippet_custom_text);
        this.smallPadding = a.getBoolean(R.styleable.UserSnippet_usersnippet_intrinsic_padding_small, false);
        int type = a.getInt(R.styleable.UserSnippet_usersnippet_type, 0);
        int imgType = a.getInt(R.styleable.UserSnippet_usersnippet_image_type, 0);

        // Maps the XML enum ordinal onto UserSnippetType, and any value other than 0, 1 or 2
        // leaves snippetType unchanged. For example, usersnippet_type 1 selects BIG, which
        // initView later turns into the title text size for the name.
        switch (type) {
            case 0:
                snippetType = UserSnippetType.REGULAR;
                break;
            case 1:
                snippetType = UserSnippetType.BIG;
                break;
            case 2:
                snippetType = UserSnippetType.SMALL;
                break;
        }
        switch (imgType) {
            case 0:
                imageType = UserSnippetImageType.USER;
                break;
            case 1:
                imageType = UserSnippetImageType.USER_CIRCULAR;
                break;
            case 2:
                imageType = UserSnippetImageType.USER_SMALL;
                break;
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    public final void initView(Context context) {
        // In the layout editor nothing is inflated and every view field stays null.
        if (isInEditMode()) {
            return;
        }

        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The ripple background is set first and is replaced below with a transparent one when
        // rippleFeedback is false.
        setBackgroundResource(R.drawable.feedback_ripple);
        try {
            // Attaches the row's children directly to this view; any Throwable from inflation is
            // printed and logged rather than thrown.
            LayoutInflater.from(context).inflate(R.layout.snippets_user, this, true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ZCrashLogger.logException(throwable);
        }
        this.userImage = (ZImageView) findViewById(R.id.user_snippet_image);
        this.userPhotoMask = findViewById(R.id.user_photo_mask);
        // The mask gets the standard user-image width in both directions, so it is square.
        userPhotoMask.getLayoutParams().height = (int) getResources().getDimension(R.dimen.zimageview_user_width);
        userPhotoMask.getLayoutParams().width = (int) getResources().getDimension(R.dimen.zimageview_user_width);
        this.nameText = (ZTextView) findViewById(R.id.user_snippet_name);
        this.statsText = (ZTextView) findViewById(R.id.user_snippet_stats);
        this.customSubtext = (ZTextView) findViewById(R.id.user_snippet_custom_subtext);
        this.followButton = (ZUKToggleButton) findViewById(R.id.nitro_follow_button);
        this.verifiedIcon = findViewById(R.id.user_snippet_is_verified);
        this.celebrityIcon = findViewById(R.id.user_snippet_is_celebrity);
        this.expertiseIcon = findViewById(R.id.user_expertise_icon);
        this.foodieRankIcon = findViewById(R.id.foodie_rank_icon);
        this.foodieRankNumber = findViewById(R.id.leaderboard_user_foodie_rank_number);
        this.foodieRankText = findViewById(R.id.leaderboard_user_foodie_rank_text);
        this.foodieRankContainer = findViewById(R.id.leaderboard_user_foodie_rank);

        // Only the default USER image style keeps the mask; the circular and small styles hide it.
        if(imageType != UserSnippetImageType.USER){
            userPhotoMask.setVisibility(GONE);
        }
        if (!rippleFeedback) {
            setBackgroundResource(R.color.color_transparent);
        }

        // Vertical padding is padding_small or padding_medium, and side padding is padding_side
        // when intrinsicPadding is set, zero otherwise. For example, smallPadding with
        // intrinsicPadding false gives (0, small, 0, small).
        int padding = smallPadding ? getResources().getDimensionPixelOffset(R.dimen.padding_small) : getResources().getDimensionPixelOffset(R.dimen.padding_medium);
        if (intrinsicPadding) {
            setPadding((int) getResources().getDimension(R.dimen.padding_side), padding, (int) getResources().getDimension(R.dimen.padding_side), padding);
        } else {
            setPadding(0, padding, 0, padding);
        }

        int textSizeId = DEFAULT_TEXT_SIZE;
        switch (snippetType) {
            case BIG:
                textSizeId = R.dimen.textview_titletext;
                break;
            case REGULAR:
                textSizeId = R.dimen.textview_bodytext;
                break;
            case SMALL:
                textSizeId = R.dimen.textview_subtext;
                break;
        }

        // getDimension returns pixels, so the unit must be PX; passing the value as the default SP
        // would scale the size a second time.
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeId));

        // USER has no case here, so it keeps the ZImageView's own type.
        switch (imageType) {
            case USER_CIRCULAR:
                userImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
                break;
            case USER_SMALL:
                userImage.setImageViewType(ZImageView.ZImageViewType.USER_SMALL);
                break;
        }
    }

    /**
     * Replaces whatever click listener the follow button had; setUser does not set one.
     */
    public void setCustomFollowClickListener (View.OnClickListener clickListener){
        this.followButton.setOnClickListener(clickListener);
    }

    public void setOnFollowButtonClickListener (ClickListener clickListener){
    }

    /**
     * Changes only the toggle's selected state, not its visibility, so it shows only when
     * followAction has made the button visible.
     */
    public void setFollow(boolean follow) {
        followButton.updateSelectedState(follow,false);
    }


    /**
     * Stores the user and refreshes the row from it. The user and its user type must be non-null,
     * because both are dereferenced.
     */
    public void setUser(UserCompact user) {
        this.user = user;
        user.setFollowedByBrowser(user.getFollowedByBrowser());

        nameText.setText(user.get_name());
        int fc_val = user.getFollowersCount();
        // The singular string is used only for exactly 1, so zero and larger counts use the
        // plural. For example, 1 review and 5 followers give the one_review text, a comma, then
        // the many_followers text.
        String followersText = fc_val == 1 ? getResources().getString(R.string.one_follower, fc_val) : getResources().getString(R.string.many_followers, fc_val);
        int rc_val = user.getReviewsCount();
        String reviewsText = rc_val == 1 ? getResources().getString(R.string.one_review, rc_val) : getResources().getString(R.string.many_reviews, rc_val);
        String userSnippetText = reviewsText + ", " + followersText;
        statsText.setText(userSnippetText);

        setUserImage(user.get_thumb_image());

        // Visibility is written only when it differs from the wanted state.
        if (user.isVerifiedUser()) {
            if (verifiedIcon.getVisibility() != View.VISIBLE) {
                verifiedIcon.setVisibility(View.VISIBLE);
            }
        } else if (verifiedIcon.getVisibility() != View.GONE) {
            verifiedIcon.setVisibility(View.GONE);
        }

        // A CELEBRITY user shows the celebrity badge instead of the verified one, even when
        // isVerifiedUser is true, because this check runs after the verified one.
        if (user.getUserType().equals("CELEBRITY")) {
            verifiedIcon.setVisibility(View.GONE);
            celebrityIcon.setVisibility(View.VISIBLE);
        } else {
            celebrityIcon.setVisibility(View.GONE);
        }

        if (user.isSubzoneExpert()) {
            if (expertiseIcon.getVisibility() != View.VISIBLE) {
                expertiseIcon.setVisibility(View.VISIBLE);
            }
        } else if (expertiseIcon.getVisibility() != View.GONE) {
            expertiseIcon.setVisibility(View.GONE);
        }

        // With followAction off the button is hidden; with it on, the button is shown and is
        // selected exactly when the browsing user already follows this user.
        if (followAction && user.getFollowedByBrowser()) {
            followButton.setVisibility(View.VISIBLE);
            followButton.updateSelectedState(true,false);
        } else if (followAction) {
            followButton.setVisibility(View.VISIBLE);
            followButton.updateSelectedState(false, false);
        } else if (!followAction) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.GONE);
        }

        // The rank icon is hidden on every call, while its container is shown or hidden by
        // customText below.
        foodieRankIcon.setVisibility(GONE);


        // A non-empty customText replaces the rank block; a null or empty one shows the rank block
        // and hides the subtext.
        if(customText != null && !customText.equalsIgnoreCase("")){
            customSubtext.setText(customText);
            customSubtext.setVisibility(View.VISIBLE);
            foodieRankContainer.setVisibility(View.GONE);
        }else {
            foodieRankContainer.setVisibility(View.VISIBLE);
            customSubtext.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the same views from a Follow record but does not store it in user. It always hides the
     * expertise badge, has no celebrity handling, and leaves the celebrity icon, custom subtext
     * and rank views as a previous call left them.
     */
    public void setUser(Follow user) {
        nameText.setText(user.get_name());
        int fc_val = user.get_follower_count();
        String followersText = fc_val == 1 ? getResources().getString(R.string.one_follower, fc_val) : getResources().getString(R.string.many_followers, fc_val);
        int rc_val = user.get_reviews_count();
        String reviewsText = rc_val == 1 ? getResources().getString(R.string.one_review, rc_val) : getResources().getString(R.string.many_reviews, rc_val);
        String userSnippetText = reviewsText + ", " + followersText;
        statsText.setText(userSnippetText);

        if (expertiseIcon.getVisibility() != View.GONE) {
            expertiseIcon.setVisibility(View.GONE);
        }

        setUserImage(user.getThumbUrl());

        if (user.isVerified()) {
            verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            verifiedIcon.setVisibility(View.GONE);
        }


        // Same follow-button rule as the UserCompact overload, driven by get_isFollowed.
        if (followAction && user.get_isFollowed()) {
            followButton.setVisibility(View.VISIBLE);
            followButton.updateSelectedState(true,false);
        } else if (followAction) {
            followButton.setVisibility(View.VISIBLE);
            followButton.updateSelectedState(false,false);
        } else if (!followAction) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.GONE);
        }

    }

    public void setUserImage(String url) {
        // Loading is handed to ZImageLoader with the URL as given.
        ZImageLoader.loadImage(userImage, null, url);
    }

    /**
     * Any Exception or Error from setting the bitmap, such as an OutOfMemoryError, is logged and
     * not rethrown.
     */
    public void setUserImage(Bitmap imageBitmap) {
        try {
            userImage.setImageBitmap(imageBitmap);
        }catch (Exception | Error e){
            ZCrashLogger.logException(e);
        }
    }
}
