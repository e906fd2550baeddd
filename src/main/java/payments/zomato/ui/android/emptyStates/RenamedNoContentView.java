/*
 * Shows an empty or error state made of an image or icon font, an optional title, a message and a
 * refresh button, all driven by one CustomDialogConfig held in viewState. The XML constructors
 * fill viewState from styled attributes. Then initViews inflates the layout, binds the child views
 * and calls applyViewType, which picks the image, message and button from the type code. Later
 * calls to setNoContentViewType or setItem change the state and rerun applyViewType, while
 * setRefreshButtonMessageText only stores text. The viewState fields are used by position, not by
 * name: title color holds the drawable id, button color the icon font string id, positive text the
 * title, title the message and negative text the button label.
 */
package payments.zomato.ui.android.emptyStates;

import android.content.Context;
import android.content.res.Resources;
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

import app.core.listeners.views.refresh.OnRefreshClickListener;
import payments.dialog.config.CustomDialogConfig;
import app.ui.color.ActivityCleaner;
import app.ui.color.PlaceholderImages;
import app.wallet.recharge.bridge.WalletActivityDelegate;
import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;
import payments.zomato.ui.android.R;
import payments.zomato.ui.android.iconFonts.IconFontTextView;

/**
 * Empty state view showing an image or icon font, a title, a message and a refresh button.
 * The content is chosen by the view type, set in XML or via {@link #setNoContentViewType(int)}.
 */
public class RenamedNoContentView extends LinearLayout {


    public AppCompatImageView imageView;
    public PaymentsTextView messageView;
    public PaymentsTextView titleView;
    public IconFontTextView iconFontView;
    public PaymentsButton refreshButton;
    /**
     * Shared state for every render. setItem replaces it with the caller's own object without
     * copying, so later writes here, such as setRefreshButtonMessageText, change that object.
     */
    public CustomDialogConfig viewState = new CustomDialogConfig();

    /**
     * Label rule: types 0 and 1 use the fixed try-again string, types -1, 4, 5 and 8 use the
     * stored negative text, and every other type gets an empty label.
     */
    private String getRefreshButtonText() {
        if (viewState.getType() == 0 || viewState.getType() == 1) {
            return getResources().getString(R.string.renameddata_kit_try_again);
        }
        if (viewState.getType() == -1 || viewState.getType() == 4
                || viewState.getType() == 5 || viewState.getType() == 8) {
            return viewState.getNegativeText();
        } else {
            return "";
        }
    }

    /**
     * Types 0, 1, 4 and 5 always show the button, -1 and 8 show it only when the negative text is
     * non-empty, and all other types hide it. For example, type 8 with no negative text leaves the
     * button gone.
     */
    private int getRefreshRefreshButtonVisibility() {
        if (viewState.getType() == 1 || viewState.getType() == 0
                || viewState.getType() == 5
                || viewState.getType() == 4) {
            return View.VISIBLE;
        }
        if (viewState.getType() == -1 || viewState.getType() == 8) {
            return TextUtils.isEmpty(viewState.getNegativeText()) ? View.GONE : View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public final void readAttributes(AttributeSet attrs, Context context) {
        // Reads the type, which defaults to -1 (the generic case), the image and icon font
        // resource ids, and the title and message strings. Unset resources keep the sentinel or
        // become empty strings, so applyViewType can skip them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RenamedNoContentView);

        // -2147483647 marks a resource that is not set
        viewState.setType(a.getInt(R.styleable.RenamedNoContentView_renamednocontentview_type, -1));
        viewState.setTitleColor(a.getResourceId(R.styleable.RenamedNoContentView_renamednocontentview_imagedrawable, -2147483647));
        viewState.setButtonColor(a.getResourceId(R.styleable.RenamedNoContentView_renamednocontentview_iconfont, -2147483647));
        int titleResId = a.getResourceId(R.styleable.RenamedNoContentView_renamednocontentview_title, -2147483647);
        // Strings are resolved here through the application context's resources, so the title and
        // message are stored as text rather than kept as ids.
        Resources titleResources = context.getApplicationContext().getResources();
        viewState.setPositiveText(titleResId != -2147483647 ? titleResources.getString(titleResId) : "");
        int messageResId = a.getResourceId(R.styleable.RenamedNoContentView_renamednocontentview_message, -2147483647);
        Resources messageResources = context.getApplicationContext().getResources();
        viewState.setTitle(messageResId != -2147483647 ? messageResources.getString(messageResId) : "");
        a.recycle();
    }

    public final void initViews(Context context) {
        // Inflates into this view itself. Every later method assumes the child fields bound below
        // are non-null, so this must run before applyViewType or any setter.
        LayoutInflater.from(context).inflate(R.layout.renamedemptystates_no_content_renamed, this, true);
        this.imageView = findViewById(R.id.renamedemptycase_no_content_image);
        this.messageView = findViewById(R.id.renamedemptycases_no_content_text);
        this.titleView = findViewById(R.id.renamedemptycase_no_content_title);
        this.iconFontView = findViewById(R.id.renamedemptycase_no_iconfont);
        this.refreshButton = findViewById(R.id.renamedrefresh_button);

        applyViewType();
    }

    public final void applyViewType() {

        // The width is passed with imageView to ActivityCleaner.setImageWidth after the switch for
        // every type, including unknown ones that fall to default.
        int imageEdgeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.renamedno_content_view_drawable_width);

        switch (viewState.getType()) {
            case 0: // no internet
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noInternetErrorImage);
                setMessage(getContext().getResources().getString(R.string.renamedemptycases_no_internet));
                updateRefreshButton();
                break;
            case 1: // something went wrong
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(R.drawable.payments_something_went_wrong_symbol);
                setMessage(getContext().getResources().getString(R.string.renamederror_try_again));
                break;
            case 8: // empty menu
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noMenuImage);
                // The stored title field doubles as a custom message here; an empty one falls back
                // to the default menu text.
                setMessage(TextUtils.isEmpty(viewState.getTitle())
                        ? getContext().getResources().getString(R.string.renamedorder_menu_empty_state_message)
                        : viewState.getTitle());
                break;
            case 3: // waiting for location
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noLocationImage);
                setMessage(getContext().getResources().getString(R.string.renameddetermine_location_wait));
                break;
            case 4: // no reviews of the current user
                // The label must be stored before updateRefreshButton, which reads it. Types 4 and
                // 5 set their own text, so they override any text given through
                // setRefreshButtonMessageText.
                viewState.setNegativeText(getContext().getResources().getString(R.string.renamedncv_add_review));
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noReviewImage);
                setMessage(getContext().getResources().getString(R.string.renamedncv_no_current_user_reviews));
                break;
            case 5: // no photos of the current user
                viewState.setNegativeText(getContext().getResources().getString(R.string.renamedadd_photo));
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noPhotoImage);
                setMessage(getContext().getResources().getString(R.string.renamedncv_no_current_user_photos));
                break;
            case 6: // no reviews of another user
                // The button stays hidden for types 6 and 7 by the visibility rule, so clearing
                // the text only leaves the shared state with an empty label.
                viewState.setNegativeText("");
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noReviewImage);
                setMessage(TextUtils.isEmpty(viewState.getTitle())
                        ? getContext().getResources().getString(R.string.renamedncv_no_user_reviews)
                        : viewState.getTitle());
                break;
            case 7: // no photos of another user
                viewState.setNegativeText("");
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.noPhotoImage);
                setMessage(getContext().getResources().getString(R.string.renamedncv_no_user_photos));
                break;
            case 2: // nothing here yet
                updateRefreshButton();
                titleView.setVisibility(GONE);
                setImageDrawable(PlaceholderImages.emptyCartImage);
                setMessage(getContext().getResources().getString(R.string.renamednothing_here_yet));
                break;
            case -1: // generic, configured from the view state
                updateRefreshButton();
                // Each part is applied only when set, so unset parts keep whatever earlier calls
                // left on the views. If both an icon font and a drawable are set, the drawable
                // runs second and wins: the image shows and the icon font is hidden.
                if (viewState.getButtonColor() != -2147483647) {
                    setIconFont(getContext().getResources().getString(viewState.getButtonColor()));
                }

                if (viewState.getTitleColor() != -2147483647) {
                    setImageDrawable(viewState.getTitleColor());
                }
                if (!TextUtils.isEmpty(viewState.getPositiveText())) {
                    setTitle(viewState.getPositiveText());
                }
                if (!TextUtils.isEmpty(viewState.getTitle())) {
                    setMessage(viewState.getTitle());
                }
                break;
            // Unknown types change no view; only the image width below is applied.
            default:
                break;

        }


        ActivityCleaner.setImageWidth(imageView, imageEdgeWidth);
    }

    public final void updateRefreshButton() {
        // Text and visibility both come from the current type and negative text, so callers change
        // the label through viewState before calling this.
        refreshButton.setText(getRefreshButtonText());
        refreshButton.setVisibility(getRefreshRefreshButtonVisibility());
    }

    /**
     * Only stores the label; nothing on screen changes until updateRefreshButton or applyViewType
     * runs.
     */
    public void setRefreshButtonMessageText(String refreshButtonMessageText) {
        viewState.setNegativeText(refreshButtonMessageText);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    /**
     * Overrides the type-based visibility only until the next updateRefreshButton or
     * applyViewType, which recompute it.
     */
    public void setRefreshButtonVisibility(boolean visibility) {
        if (visibility) {
            refreshButton.setVisibility(VISIBLE);
        } else {
            refreshButton.setVisibility(GONE);
        }
    }

    public void setMessageColor(int color) {
        // Intentionally does nothing.
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Also colors the inner layout from the inflated content, so this needs initViews to have
        // run.
        findViewById(R.id.renamedno_content_layout).setBackgroundColor(color);

    }

    /**
     * The icon font and the image are exclusive: showing one hides the other.
     */
    public void setIconFont(String iconfont) {
        imageView.setVisibility(View.GONE);
        iconFontView.setVisibility(VISIBLE);
        iconFontView.setText(iconfont);
    }

    public void setImageDrawable(int drawable) {
        // If decoding runs out of memory, the error is swallowed and the image view is still made
        // visible with whatever it already held.
        try {
            imageView.setImageResource(drawable);
        } catch (OutOfMemoryError ignored) {
        }
        imageView.setVisibility(VISIBLE);
        iconFontView.setVisibility(GONE);
    }

    public void setItem(Object item) {
        // Throws ClassCastException for anything other than a CustomDialogConfig; a null reaches
        // the typed overload, which ignores it.
        setItem((CustomDialogConfig) item);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    public void setNoContentViewType(int type) {
        this.viewState.setType(type);
        applyViewType();
    }

    public void setOnRefreshClickListener(final OnRefreshClickListener onRefreshClickListener) {
        // A null listener leaves any existing click handler in place. On click the listener is
        // cast to WalletActivityDelegate and its activity's wallet history is reloaded; no method
        // of OnRefreshClickListener itself is called.
        if (onRefreshClickListener != null) {
            refreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnRefreshClickListener listener = onRefreshClickListener;
                    if (listener != null) {
                        WalletActivity activity = ((WalletActivityDelegate) listener).activity;
                        activity.loadWalletHistory();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnClickListener listener) {
        // Replaces any handler set by setOnRefreshClickListener, since the button keeps one click
        // listener.
        refreshButton.setOnClickListener(listener);
    }

    public void setItem(CustomDialogConfig data) {
        // Null is ignored, leaving the current state and views untouched.
        if (data == null) {
            return;
        }
        this.viewState = data;
        applyViewType();
    }

    public void setMessage(SpannableStringBuilder message) {
        messageView.setText(message);
        // LinkMovementMethod makes clickable spans in the message respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(VISIBLE);
    }

    public void setMessage(SpannableString message) {
        messageView.setText(message, TextView.BufferType.SPANNABLE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setVisibility(VISIBLE);
    }

    public RenamedNoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews, because initViews ends in applyViewType, which
        // renders from viewState.
        readAttributes(attrs, context);
        initViews(context);
    }

    public RenamedNoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, context);
        initViews(context);
    }

    public RenamedNoContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, context);
        initViews(context);
    }

    public RenamedNoContentView(Context mContext) {
        // No attributes are read here, so applyViewType uses viewState as the CustomDialogConfig
        // constructor left it.
        super(mContext);
        initViews(mContext);
    }


}
