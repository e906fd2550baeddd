/*
 * A LinearLayout empty-state view that inflates an image, an icon font, a title, a message, a
 * refresh button and a custom button, and shows them according to a SnippetStyle held in content.
 * The sort order of that SnippetStyle acts as the state selector. readAttributes fills content
 * from XML before initView inflates the children and calls updateView. updateView then picks the
 * icon, message and button for the current state. setNoContentViewType and setItem change content
 * and redraw at once, while setters such as setRefreshButtonMessageText only change content and
 * show at the next updateView. The child view fields stay null until initView has run.
 */
package com.zomato.ui.android.emptyStates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import app.core.click.listener.ClickListener;
import ui.rv.snap.ItemBinder;
import app.snippet.style.SnippetStyle;
import app.analytics4.NoContentErrorHelper;
import app.ui.EmptyStateIcons;
import app.ui.SafeClickListener;

public class NoContentView extends LinearLayout implements ItemBinder<SnippetStyle> {

    public static final int DEFAULT_TYPE = 0;
    public SnippetStyle content = new SnippetStyle();
    public AppCompatImageView imageView;
    public ZTextView messageView;
    public ZTextView titleView;
    public ZButton refreshButton;
    public ZButton customButton;
    public IconFont iconFont;

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
        initView(context);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, context);
        initView(context);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, context);
        initView(context);
    }

    public NoContentView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * When shown, the view takes state 1 (something-went-wrong icon, try-again message) if the
     * network is available, else state 0 (no-internet icon). Hiding only sets GONE and leaves the
     * state untouched.
     */
    public static void setViewVisible(NoContentView noContentView, boolean visible) {
        if (visible) {
            noContentView.setVisibility(VISIBLE);
            if (NetworkUtils.isNetworkAvailable(noContentView.getContext())) {
                noContentView.setNoContentViewType(1);
            } else {
                noContentView.setNoContentViewType(0);
            }
        } else {
            noContentView.setVisibility(GONE);
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    /**
     * LinkMovementMethod makes clickable spans in the message respond to taps; the plain String
     * overload does not set it.
     */
    public void setMessage(SpannableString message) {
        messageView.setText(message, TextView.BufferType.SPANNABLE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(VISIBLE);
    }

    public void setMessage(SpannableStringBuilder message) {
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(VISIBLE);
    }

    public void setTitle(String message) {
        titleView.setText(message);
        titleView.setVisibility(VISIBLE);
    }

    public void setOnRefreshListener(View.OnClickListener listner) {
        refreshButton.setOnClickListener(listner);
    }

    /**
     * The button is looked up lazily because hideCustomButton drops the reference. The given
     * listener is wrapped and called on each click.
     */
    public void setCustomButton(final String title, final ClickListener listener) {
        if (customButton == null) {
            customButton = findViewById(R.id.custom_button);
        }

        customButton.setText(title);
        customButton.setVisibility(VISIBLE);
        customButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Clearing the field only when the button was not GONE means the next setCustomButton looks
     * the view up again.
     */
    public void hideCustomButton() {
        if (customButton != null && customButton.getVisibility() != GONE) {
            customButton.setVisibility(GONE);
            customButton = null;
        }
    }

    public void hideRefreshButton() {
        if (refreshButton.getVisibility() == GONE) { return; }

        refreshButton.setVisibility(GONE);
    }

    /**
     * The refresh button follows the same state rules as updateRefreshButton. The same small
     * padding is applied to all four sides of the inner root.
     */
    public void showMessageOnly() {
        iconFont.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        titleView.setVisibility(GONE);
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
        int paddingSmall = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
        findViewById(R.id.ll_rootview).setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
    }

    /**
     * The inflated inner layout covers this view, so it gets the same color or the change would
     * not be seen.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        findViewById(R.id.no_content_layout).setBackgroundColor(color);
    }

    // -2147483647 means no drawable
    public void setImageDrawable(int drawableID) {
        if (drawableID == -2147483647) {
            imageView.setVisibility(GONE);
        } else {
            // An OutOfMemoryError while decoding is swallowed, and the image view is still made
            // visible and the icon font hidden.
            try {
                imageView.setImageResource(drawableID);
            } catch (OutOfMemoryError e) {
                // ignore
            }
            imageView.setVisibility(VISIBLE);
            iconFont.setVisibility(GONE);
        }
    }

    /**
     * Showing the icon font hides the image, the reverse of setImageDrawable.
     */
    private void setIconFont(int resId) {
        if (resId == -2147483647) {
            iconFont.setVisibility(GONE);
        } else {
            String unicode = ResourceHelper.getString(resId);
            iconFont.setVisibility(VISIBLE);
            iconFont.setText(unicode);
            imageView.setVisibility(GONE);
        }
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(ResourceHelper.getColor(color));
    }

    /**
     * With attachToRoot true the inflated children become children of this view. Their lookups
     * must precede updateView, which uses every field set here.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.emptystates_no_content, this, true);
        imageView = findViewById(R.id.emptycase_no_content_image);
        messageView = findViewById(R.id.emptycases_no_content_text);
        titleView = findViewById(R.id.emptycase_no_content_title);
        iconFont = findViewById(R.id.emptycase_no_iconfont);
        refreshButton = findViewById(R.id.refresh_button);
        updateView();
    }

    public void setNoContentViewType(int type) {
        content.setSortOrder(type);
        updateView();
    }

    /**
     * Every state sets a message and the refresh button, except the default, which changes nothing
     * but the image width. Each state that sets a footer does so before updateRefreshButton, which
     * reads it.
     */
    public final void updateView() {
        int drawableWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.no_content_view_drawable_width);
        switch (content.getSortOrder()) {
            // Both resources come from XML here. setIconFont runs first and setImageDrawable
            // second, so when both are set the image wins and the icon font ends up hidden. When
            // the drawable is the sentinel, the image is hidden and a set icon font stays visible.
            case -1:
                updateRefreshButton();
                setIconFont(content.getSubtitleRes());
                setImageDrawable(content.getTitleRes());
                setTitle(content.getTitle());
                setMessage(content.getMessage());
                break;
            case 2:
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.emptyCartIcon);
                setMessage(TextUtils.isEmpty(content.getMessage()) ? ResourceHelper.getString(R.string.nothing_here_yet)
                        : content.getMessage());
                updateRefreshButton();
                break;
            case 1:
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.somethingWentWrongIcon);
                setMessage(ResourceHelper.getString(R.string.error_try_again));
                // The description from setTrackingErrorMessage is reported each time this state is
                // drawn.
                NoContentErrorHelper.INSTANCE.showNoContentError(content.getDescription());
                break;
            case 0:
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noInternetIcon);
                setMessage(ResourceHelper.getString(R.string.emptycases_no_internet));
                updateRefreshButton();
                hideCustomButton();
                break;
            case 3:
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noLocationIcon);
                setMessage(ResourceHelper.getString(R.string.determine_location_wait));
                break;
            case 4:
                // These setFooter calls write into the content object, which after setItem is the
                // caller's own SnippetStyle.
                content.setFooter(ResourceHelper.getString(R.string.ncv_add_review));
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noReviewIcon);
                setMessage(ResourceHelper.getString(R.string.ncv_no_current_user_reviews));
                break;
            case 5:
                content.setFooter(ResourceHelper.getString(R.string.add_photo));
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noPhotoIcon);
                setMessage(ResourceHelper.getString(R.string.ncv_no_current_user_photos));
                break;
            case 6:
                // States 6 and 7 are not listed in getRefreshButtonText or
                // getRefreshRefreshButtonVisibility, so the button gets empty text and GONE.
                content.setFooter("");
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noReviewIcon);
                setMessage(TextUtils.isEmpty(content.getMessage())
                        ? ResourceHelper.getString(R.string.ncv_no_user_reviews) : content.getMessage());
                break;
            case 7:
                content.setFooter("");
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noPhotoIcon);
                setMessage(ResourceHelper.getString(R.string.ncv_no_user_photos));
                break;
            case 8:
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(EmptyStateIcons.noMenuIcon);
                setMessage(TextUtils.isEmpty(content.getMessage())
                        ? ResourceHelper.getString(R.string.order_menu_empty_state_message)
                        : content.getMessage());
                break;
            case 9:
                updateRefreshButton();
                titleView.setVisibility(GONE);
                // The sentinel hides the image, leaving only the message and an optional button.
                setImageDrawable(-2147483647);
                setMessage(TextUtils.isEmpty(content.getMessage())
                        ? ResourceHelper.getString(R.string.error_try_again)
                        : content.getMessage());
                break;
            default:
                break;
        }
        ViewUtils.setViewWidth(imageView, drawableWidth);
    }

    public final void updateRefreshButton() {
        refreshButton.setText(getRefreshButtonText());
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
    }

    /**
     * States -1, 4, 5, 8 and 9 show the footer; 0 and 1 show the try-again string; every other
     * state gets an empty label.
     */
    private String getRefreshButtonText() {
        String refreshButtonText = "";
        switch (content.getSortOrder()) {
            case -1:
            case 4:
            case 5:
            case 8:
            case 9:
                refreshButtonText = content.getFooter();
                break;
            case 0:
            case 1:
                refreshButtonText = getResources().getString(R.string.data_kit_try_again);
                break;
            default:
                break;
        }
        return refreshButtonText;
    }

    /**
     * States -1, 8 and 9 show the button only with a non-empty footer, so state 8 with an empty
     * footer gives GONE. States 0, 1, 4 and 5 always show it, and all others hide it.
     */
    private int getRefreshRefreshButtonVisibility() {
        int refreshButtonVisibility = GONE;
        switch (content.getSortOrder()) {
            case -1:
            case 8:
            case 9:
                if (!TextUtils.isEmpty(content.getFooter())) {
                    refreshButtonVisibility = VISIBLE;
                }
                break;
            case 0:
            case 1:
            case 4:
            case 5:
                refreshButtonVisibility = VISIBLE;
                break;
            default:
                break;
        }
        return refreshButtonVisibility;
    }

    /**
     * A missing type attribute gives state -1, which draws from the XML values. Missing resource
     * ids become the sentinel, and the title string is resolved here or left empty.
     */
    public final void readAttributes(AttributeSet attributeSet, Context context) {

        TypedArray typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.NoContentView);

        content.setSortOrder(typedArray.getInt(R.styleable.NoContentView_nocontentview_type, -1));
        content.setTitleRes(typedArray.getResourceId(R.styleable.NoContentView_nocontentview_imagedrawable,
                -2147483647));
        content.setSubtitleRes(typedArray.getResourceId(R.styleable.NoContentView_nocontentview_iconfont,
                -2147483647));
        int titleStringResId = typedArray.getResourceId(R.styleable.NoContentView_nocontentview_title,
                -2147483647);
        content.setTitle(titleStringResId != -2147483647 ? ResourceHelper.getString(titleStringResId) : "");
        content.setMessageResId(typedArray.getResourceId(R.styleable.NoContentView_nocontentview_message,
                -2147483647));
        typedArray.recycle();
    }

    /**
     * A null listener leaves any earlier listener in place. The throttle interval is read from
     * remote config once, when the listener is set.
     */
    public void setOnRefreshClickListener(ClickListener listener) {
        if (listener != null) {
            refreshButton.setOnClickListener(new SafeClickListener(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("throttling_click_interval_millis")) {
                @Override
                public void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * The text reaches the button only at the next updateView or updateRefreshButton, and only in
     * states that use the footer.
     */
    public void setRefreshButtonMessageText(String message) {
        content.setFooter(message);
    }

    /**
     * This overrides the state rule only until the next updateView or updateRefreshButton
     * recomputes visibility.
     */
    public void setRefreshButtonVisibility(boolean isVisible) {
        if (isVisible) {
            refreshButton.setVisibility(View.VISIBLE);
        } else {
            refreshButton.setVisibility(View.GONE);
        }
    }

    public void setTrackingErrorMessage(String message) {
        content.setDescription(message);
    }

    /**
     * A null item keeps the previous content. Otherwise the given object itself becomes content
     * and the view redraws from it.
     */
    @Override
    public void setItem(SnippetStyle snippetStyle) {
        if (snippetStyle == null) return;

        content = snippetStyle;
        updateView();
    }
}
