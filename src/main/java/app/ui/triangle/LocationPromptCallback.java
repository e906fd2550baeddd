package app.ui.triangle;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.location.select.CafeSelectionNavigator;
import app.location.select.LocationSelectedCallback;
import app.snippets.selectedcafe.SelectedCafeViewModel;
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag;

/**
 * A tooltip popup anchored to a view: its content view sits in {@link #contentLayout}, shown above
 * (Gravity.TOP) or below (Gravity.BOTTOM) the anchor. Made with {@link Builder}.
 */
public class LocationPromptCallback {

    /** Told when the tooltip does not fit on the screen beside its anchor. */
    public interface OverflowListener {
        default void onOverflow(LocationPromptCallback tooltip) {
        }
    }

    /** Told when the tooltip's bubble is tapped (clickable tooltips only). */
    public interface BubbleClickListener {
        default void onBubbleClick(LocationPromptCallback tooltip) {
        }
    }

    public static class Builder {
        public final Context context;
        public View anchorView;
        public CharSequence text;
        public boolean showArrow = true;
        public int gravity = Gravity.BOTTOM;
        public boolean consumeTouches;
        public boolean showShadow = true;
        public boolean animated;
        public boolean consumeParentTouchEvents;
        public boolean showAlways;
        public int textColor = Color.BLACK;
        public long animationDuration = 300;
        public OverflowListener overflowListener;
        public BubbleClickListener bubbleClickListener;
        public View contentView;
        public int textViewId;
        public boolean clickable;
        /** False keeps the tooltip up on a touch outside it. */
        public boolean isDismissable = true;
        public boolean isAnimated;
        public boolean isFocusable;
        public boolean hasShadow = true;
        /** The elevation in pixels that the shadow takes; below 0, the default 8dp. */
        public float elevation = -1f;
        /** Pixels added to the tooltip's horizontal position. */
        public int xOffset;
        /** True centres the tooltip on its anchor, false lines it up with the anchor's start. */
        public boolean isCentered = true;
        /** The colour behind a content view that has no background of its own. */
        public Integer backgroundColor;
        public boolean isFullWidth;
        /** The widest the tooltip may be, in pixels; 0 sets no limit. */
        public int maxWidth;
        /** Milliseconds after which the shown tooltip goes away by itself; 0 or less, never. */
        public long timeout;
        /** Told (with the tooltip's view) when the tooltip goes away. */
        public View.OnClickListener dismissListener;
        public boolean wrapContentHeight = true;
        public boolean dismissOnInsideTouch;
        public boolean dimBackground;
        public int yOffset;
        public int highlightShape;
        public float arrowHeight;
        public View.OnClickListener listener;
        /** False keeps the tooltip up on a touch outside it; the touch goes to secondaryClickListener. */
        public boolean dismissOnOutsideTouch = true;
        /** False dims the screen behind the tooltip while it shows. */
        public boolean transparentOverlay = true;
        /** True has the tooltip take the touches outside it, so they reach secondaryClickListener. */
        public boolean canSwallowTouchForTarget;
        /** Pixels between the anchor and the tooltip. */
        public float offsetFromTarget;
        public boolean focusable;
        /** Pixels the overlay keeps clear around the anchor (the window dim draws no cut-out). */
        public float overlayOffset;
        /** Told when the tooltip itself is tapped. */
        public View.OnClickListener primaryClickListener;
        /** Told when a touch outside the tooltip is taken by it (it stays up). */
        public View.OnClickListener secondaryClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** Whether a tap on the tooltip itself closes it. */
        public Builder setDismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder setToolTipArrowVisibility(boolean visible) {
            return setShowArrow(visible);
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        /** Whether a touch outside closes the tooltip; when not, it stays until dismissed. */
        public Builder setDismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.consumeTouches = !dismissOnOutsideTouch;
            return this;
        }

        /** The content keeps its own height (the tooltip wraps it). */
        public Builder setHeightAsWrapContent() {
            this.wrapContentHeight = true;
            return this;
        }

        /** Moves the tooltip down (or up, when negative) from its place beside the anchor. */
        public Builder setHorizontalYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** The tooltip's content, inflated from this layout. */
        public Builder setLayout(int layoutRes) {
            this.contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
            return this;
        }

        /** Whether the screen behind the tooltip is dimmed while it shows. */
        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        public Builder setHighlightShape(int highlightShape) {
            this.highlightShape = highlightShape;
            return this;
        }

        /** Told when the tooltip itself is tapped. */
        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public LocationPromptCallback build() {
            return new LocationPromptCallback(this);
        }
    }

    public final FrameLayout contentLayout;
    private final Builder builder;
    private final PopupWindow popupWindow;

    private LocationPromptCallback(final Builder builder) {
        this.builder = builder;
        contentLayout = new FrameLayout(builder.context);
        View content = builder.contentView;
        if (content == null) {
            TextView textView = new TextView(builder.context);
            textView.setId(builder.textViewId);
            content = textView;
        }
        if (builder.backgroundColor != null && content.getBackground() == null) {
            content.setBackgroundColor(builder.backgroundColor);
        }
        contentLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.wrapContentHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(builder.isFullWidth
                ? builder.context.getResources().getDisplayMetrics().widthPixels : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View textView = builder.textViewId != 0 ? contentLayout.findViewById(builder.textViewId) : null;
        if (textView instanceof TextView && builder.text != null) {
            ((TextView) textView).setText(builder.text);
            ((TextView) textView).setTextColor(builder.textColor);
        }
        if (builder.showShadow && builder.hasShadow) {
            contentLayout.setElevation(builder.elevation >= 0 ? builder.elevation
                    : 8 * builder.context.getResources().getDisplayMetrics().density);
        }
        if (builder.clickable || builder.listener != null || builder.primaryClickListener != null || builder.dismissOnInsideTouch) {
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.bubbleClickListener != null) {
                        builder.bubbleClickListener.onBubbleClick(LocationPromptCallback.this);
                    }
                    if (builder.listener != null) {
                        builder.listener.onClick(v);
                    }
                    if (builder.primaryClickListener != null) {
                        builder.primaryClickListener.onClick(v);
                    }
                    if (builder.dismissOnInsideTouch) {
                        dismiss();
                    }
                }
            });
        }
        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tooltip that consumes touches stays until dismissed; otherwise a touch outside closes it.
        final boolean closesOnOutsideTouch = !builder.consumeTouches && builder.isDismissable && builder.dismissOnOutsideTouch;
        final boolean takesOutsideTouch = !closesOnOutsideTouch && (builder.secondaryClickListener != null || builder.canSwallowTouchForTarget);
        popupWindow.setOutsideTouchable(closesOnOutsideTouch || takesOutsideTouch);
        popupWindow.setFocusable(builder.consumeParentTouchEvents || builder.isFocusable || builder.focusable);
        if (builder.dismissListener != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    builder.dismissListener.onClick(contentLayout);
                }
            });
        }
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (closesOnOutsideTouch && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                if (takesOutsideTouch && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (builder.secondaryClickListener != null) {
                        builder.secondaryClickListener.onClick(contentLayout);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public <T extends View> T findViewById(int id) {
        return contentLayout.findViewById(id);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the tooltip beside its anchor; an anchor that is not attached shows nothing. */
    public void show() {
        View anchor = builder.anchorView;
        if (anchor == null || anchor.getWindowToken() == null || popupWindow.isShowing()) {
            return;
        }
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (params != null) {
            popupWindow.setWidth(params.width);
        }
        int widthSpec = params != null && params.width > 0
                ? View.MeasureSpec.makeMeasureSpec(builder.maxWidth > 0 ? Math.min(params.width, builder.maxWidth) : params.width, View.MeasureSpec.EXACTLY)
                : builder.maxWidth > 0 ? View.MeasureSpec.makeMeasureSpec(builder.maxWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentLayout.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (builder.maxWidth > 0) {
            popupWindow.setWidth(contentLayout.getMeasuredWidth());
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = (builder.isCentered ? location[0] + (anchor.getWidth() - contentLayout.getMeasuredWidth()) / 2 : location[0])
                + builder.xOffset;
        int y = builder.gravity == Gravity.TOP
                ? location[1] - contentLayout.getMeasuredHeight()
                : location[1] + anchor.getHeight();
        y += builder.yOffset + (builder.gravity == Gravity.TOP ? -1 : 1) * Math.round(builder.offsetFromTarget);
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        if ((y < screen.top || y + contentLayout.getMeasuredHeight() > screen.bottom) && builder.overflowListener != null) {
            builder.overflowListener.onOverflow(this);
        }
        x = Math.max(screen.left, Math.min(x, screen.right - contentLayout.getMeasuredWidth()));
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        if (builder.dimBackground || !builder.transparentOverlay) {
            dimBehind();
        }
        if (builder.animated || builder.isAnimated) {
            ObjectAnimator.ofFloat(contentLayout, View.ALPHA, 0f, 1f).setDuration(builder.animationDuration).start();
        }
        if (builder.timeout > 0) {
            contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, builder.timeout);
        }
    }

    /** Dims the screen behind the shown tooltip's window. */
    private void dimBehind() {
        View root = popupWindow.getContentView().getRootView();
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            ((WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The food-at-work home's location prompt, shown when the user asks to change the location: a
     * tooltip below {@code container} that offers to pick a cafeteria. A tap on it closes it and
     * opens the cafe selector, which reports the pick to {@code host} (a LocationSelectedCallback);
     * {@code interaction} hears when the prompt goes away. {@code data} is the event's payload.
     */
    public LocationPromptCallback(View container, Fragment host, Object data,
            SelectedCafeViewModel.SelectedCafeInteraction interaction) {
        this(promptBuilder(container, host, interaction));
    }

    private static Builder promptBuilder(View container, final Fragment host,
            final SelectedCafeViewModel.SelectedCafeInteraction interaction) {
        Context context = container != null ? container.getContext() : host.requireContext();
        Builder builder = new Builder(context);
        builder.anchorView = container;
        builder.gravity = Gravity.BOTTOM;
        builder.showArrow = false;
        builder.isFullWidth = true;
        builder.dismissOnInsideTouch = true;
        TextView text = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(com.library.tonguestun.faworderingsdk.R.string.select_your_cafeteria);
        text.setTextColor(Color.BLACK);
        builder.contentView = text;
        builder.backgroundColor = Color.WHITE;
        builder.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host.isAdded()) {
                    CafeSelectionNavigator.INSTANCE.showSelector(null, host.getParentFragmentManager(),
                            host instanceof LocationSelectedCallback ? (LocationSelectedCallback) host : null,
                            PageSourceTag.HOME_SOURCE_TAG.getValue());
                }
            }
        };
        if (interaction != null) {
            builder.dismissListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interaction.onCafeDismissed();
                }
            };
        }
        return builder;
    }
}
