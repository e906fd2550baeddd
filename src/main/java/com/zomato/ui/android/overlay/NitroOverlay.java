/*
 * Shows at most one overlay state from its bound data: a progress bar from the base layout, a
 * no-content view, or a shimmer placeholder, the last two inflated from view stubs on first use.
 * setItem and setOverlayType feed updateOverlayState, which shows or hides the whole overlay and
 * inflates any needed stub. Both the inflate callbacks and the already-inflated path end in
 * refreshViews, which sets each child's visibility from the data and then resizes. Sizing goes
 * through updateSizeWhenLaidOut, which waits for layout because size type 1 depends on the
 * overlay's top on screen.
 */
package com.zomato.ui.android.overlay;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zomato.ui.android.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.molecules.ShimmerChildTextView;
import com.zomato.ui.lib.molecules.ShimmerChildView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.core.click.listener.ClickListener;
import app.utils.ResourceHelper;
import ui.rv.snap.ItemBinder;
import app.snippet.style.SnippetStyle;

/**
 * UI element that shows one of the following at a time, according to its data's overlay type:
 * 1. Progress bar
 * 2. No content view with retry button
 * 3. Shimmer Effect View
 *
 * It can be added in an xml file or inflated.
 * Use setItem() or setOverlayType() to set the elements
 *
 * */

public class NitroOverlay<T extends NitroOverlayData> extends
        FrameLayout implements ItemBinder<T> {

    /**
     * Each stub is inflated at most once: noContentView or shimmerView stays null until its stub
     * inflates, and that null check decides whether to inflate.
     */
    public ViewStub ncvViewStub;
    public ViewStub shimmerViewStub;

    public OverlayClickInterface overlayClickInterface;
    /**
     * Static, so it is computed once for the class: twice the dimension. It is used as the height
     * for size type 4.
     */
    public static int dummyBottomSpace = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_dummy_bottom_space) * 2;
    /**
     * Chooses the height rule in updateLayoutParams. 1 fills from the overlay's top to the screen
     * bottom, 2 and 3 wrap content, 4 uses dummyBottomSpace and 5 uses the full screen height. Any
     * other value leaves the height as it is.
     */
    public int sizeType;
    // 0: mini progress bar, 1: default size progress bar
    public int progressBarType = 0;
    public ProgressBar progressBar;
    public NoContentView noContentView;
    public ShimmerView shimmerView;
    /**
     * Applied as both the top and the bottom margin of the progress bar.
     */
    public int progressBarMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.size_48);
    public ClickListener refreshViewClickListener;
    /**
     * Read once, when this instance is created.
     */
    public int screenHeight = ViewUtils.getScreenHeight();

    /**
     * Reused as the output buffer on each updateLayoutParams call.
     */
    public Rect visibleRect = new Rect();

    // Data for the visible overlay
    public T data;

    // Defaults
    public int backgroundColor;
    public SnippetStyle noContentViewData = new SnippetStyle(1);

    public NitroOverlay(Context context) {
        this(context, null);
    }

    /**
     * The attributes must be read before initView, because initView applies the backgroundColor
     * they supply.
     */
    public NitroOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        initView(context);
    }

    public NitroOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
        initView(context);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public NitroOverlay(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readStyleAttributes(context, attrs);
        initView(context);
    }

    /**
     * Overrides the size type that readStyleAttributes read from absent attributes (default 2),
     * then schedules a resize.
     */
    public NitroOverlay(Context context, int sizeType) {
        this(context);
        setSizeType(sizeType);
    }

    /**
     * Null data is accepted; updateOverlayState then hides the whole overlay.
     */
    @Override
    public void setItem(T item) {
        data = item;

        // Update overlay with the data
        updateOverlayState();
    }

    /**
     * Without attributes, size type defaults to 2 and the background to the theme's
     * windowBackground resolved as a color.
     */
    public final void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NitroOverlay);
        sizeType = a.getInt(R.styleable.NitroOverlay_overlay_size_type, 2);
        backgroundColor = a.getInt(R.styleable.NitroOverlay_nitro_overlay_background_color, ViewUtilsKt.getColorFromAttr(
                getContext(), android.R.attr.windowBackground));
        a.recycle();
    }

    /**
     * Runs from refreshViews after sizeType has been copied from the data, so the data's size type
     * 2 makes the no-content view show only its message.
     */
    private void setNoContentViewData(SnippetStyle data) {
        noContentViewData = data;
        if (noContentView != null) {
            if (sizeType == 2) {
                noContentView.showMessageOnly();
            }
            noContentView.setItem(noContentViewData);
        }
    }

    /**
     * On the first call the listener is registered before inflating, so noContentView is set by
     * the time refreshViews runs. Later calls go straight to refreshViews.
     */
    public final void showNoContentView() {
        if (noContentView == null) {
            ncvViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    noContentView = (NoContentView) inflated;
                    refreshViews();
                }
            });
            ncvViewStub.inflate();
        } else {
            refreshViews();
        }
    }

    /**
     * Same pattern as showNoContentView: register the listener, inflate once, and refresh directly
     * on later calls.
     */
    public final void showShimmerView() {
        if (shimmerView == null) {
            shimmerViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    shimmerView = (ShimmerView) inflated;
                    refreshViews();
                }
            });
            shimmerViewStub.inflate();
        } else {
            refreshViews();
        }
    }

    public final void initView(Context context) {

        // With attachToRoot true the layout's children are added to this overlay, and this must
        // happen before the findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.layout_overlay, this, true);

        // Catch touch event by default
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // To catch parent click
            }
        });

        // Reference
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        ncvViewStub = (ViewStub) findViewById(R.id.view_stub_ncv_import);
        shimmerViewStub = (ViewStub) findViewById(R.id.view_stub_shimmer_import);

        // Set background
        setBackgroundColor(backgroundColor);

        // Update Layout params
        updateSizeWhenLaidOut();

        // Initialize refresh click listener
        if (refreshViewClickListener != null && noContentView != null) {
            noContentView.setOnRefreshClickListener(refreshViewClickListener);
        }
    }

    // Update overlay view as per the data
    public final void updateOverlayState() {

        // Overlay type 0 (unset) or null data hides everything with GONE. The no-content type (1)
        // is checked before shimmer (3). Progress (2) and any other non-zero type only refresh,
        // because the progress bar needs no inflation.
        if (data != null && data.getOverlayType() != NitroOverlayData.UNSET_VALUE) {
            setVisibility(View.VISIBLE);
            setBackgroundColor(data.getBackgroundColor());

            if (data.isShowNcv()) {
                //Show NCV
                showNoContentView();
            } else if (data.isShowShimmerView()) {
                // Show Shimmer View
                showShimmerView();
            } else {
                refreshViews();
            }
        } else {
            setVisibility(View.GONE);
        }

    }

    // Show the NCV, Progress or Shimmer view according to data
    public final void refreshViews() {
        // Data must be non-null here; updateOverlayState checks this before every path that
        // reaches this method. Copying the two types first means the resize at the end uses the
        // data's values.
        sizeType = data.getSizeType();
        progressBarType = data.getProgressBarType();

        // Show/hide Progress View
        boolean showProgress = data.isShowProgressView();

        if (progressBar != null) {
            progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }

        // Show/hide Shimmer View
        boolean showShimmer = data.isShowShimmerView();
        // A null shimmerView means its stub has not been inflated yet, so there is nothing to show
        // or hide.
        if (shimmerView != null) {
            shimmerView.setVisibility(showShimmer ? View.VISIBLE : View.GONE);
            if (showShimmer) {
                // Set shimmer Data
                if (data.isShimmerDark()) { // For Dark background, override any provided color
                    shimmerView.setShimmerColor(getContext().getResources().getColor(R.color.default_shimmer_color_force_dark));
                } else if (data.getShimmerColor() != NitroOverlayData.UNSET_VALUE) {
                    shimmerView.setShimmerColor(data.getShimmerColor());
                }

                shimmerView.setBackgroundColor(data.getBackgroundColor());
                shimmerView.setShimmerLayout(data.getShimmerLayoutID());

                // Applied only when the value is non-zero and the applied shimmer layout has a
                // ShimmerChildTextView with id title.
                if (data.getShimmerChildTextViewArray() != NitroOverlayData.UNSET_VALUE) {
                    View shimmerLayoutView = shimmerView.getLayoutView();
                    ShimmerChildTextView titleView = shimmerLayoutView != null
                            ? (ShimmerChildTextView) shimmerLayoutView.findViewById(R.id.title) : null;
                    if (titleView != null) {
                        titleView.setStringArray(data.getShimmerChildTextViewArray());
                    }
                }

                // Explicit setting the color of all the children of shimmer view
                if (data.getShimmerChildViewColor() != NitroOverlayData.UNSET_VALUE) {
                    setShimmerChildColor(shimmerView, data.getShimmerChildViewColor());
                }

                // The animation restarts on every refresh while the shimmer is shown and stops
                // whenever it is hidden.
                shimmerView.startShimmerAnimation();
            } else {
                shimmerView.stopShimmerAnimation();
            }
        }


        // Show/hide No Content View
        boolean showNCV = data.isShowNcv();
        if (noContentView != null) {
            noContentView.setVisibility(showNCV ? View.VISIBLE : View.GONE);

            if (showNCV) {
                // Set NCV data
                noContentView.setBackgroundColor(data.getBackgroundColor());
                // A null listener from the data falls back to defaultRefreshClickListener inside
                // setCustomRefreshViewClickListener.
                setNoContentViewData(data.getNoContentViewData());
                setCustomRefreshViewClickListener(data.getNcvRefreshClickListener());
            }
        }

        // The data may have changed sizeType or progressBarType, so the layout params are
        // recomputed.
        updateSizeWhenLaidOut();
    }

    public T getData() {
        return data;
    }

    @Deprecated
    public NoContentView getNoContentView() {
        return noContentView;
    }

    // Getters
    public int getOverlayType() {
        // Delegates to data, so it needs data to be set.
        return data.getOverlayType();
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public ClickListener getRefreshViewClickListener() {
        return refreshViewClickListener;
    }

    public int getSizeType() {
        return sizeType;
    }

    // Recursive method to color all the children of an View group
    public final void setShimmerChildColor(ViewGroup parent, int color) {
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                if (v != null) {
                    if (v instanceof ShimmerChildView) {
                        v.setBackgroundColor(color);
                    } else if (v instanceof ViewGroup) {
                        setShimmerChildColor((ViewGroup) v, color);
                    }
                }
            }
        }
    }

    // Re-calculate sizes of the view after the view is laid out
    public final void updateSizeWhenLaidOut() {
        // If the view is already laid out, the params apply at once. Otherwise a listener waits
        // for the next global layout.
        if (isLaidOut()) {
            // Layout params
            updateLayoutParams();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Call callback only once - Remove listener
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // The listener has already removed itself, so if the first layout measures
                    // zero width or height, nothing changes until this method is called again.
                    if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
                        // Layout params
                        updateLayoutParams();
                    }
                }
            });
        }
    }

    public final void updateLayoutParams() {
        // Example: screenHeight 2000 and a visible top of 600 give 1400, the height used for size
        // type 1.
        getGlobalVisibleRect(visibleRect);
        int height = screenHeight - visibleRect.top;

        // Layout params for the container
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Set the height depending on the size type
            switch (sizeType) {
                case 1:
                    params.height = height;
                    break;
                case 4:
                    params.height = dummyBottomSpace;
                    break;
                case 2:
                case 3:
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case 5:
                    params.height = screenHeight;
                    break;
            }
        }

        // Setting the params requests a new layout pass with the updated height.
        setLayoutParams(params);


        // Layout params for progress bar
        int progressBarHeight = ResourceHelper.getDimensionPixelOffset2(R.dimen.z_progressview_size_mini);
        switch (progressBarType) {
            case 0:
                progressBarHeight = ResourceHelper.getDimensionPixelOffset2(R.dimen.z_progressview_size_mini);
                break;
            case 1:
                progressBarHeight = ResourceHelper.getDimensionPixelOffset2(R.dimen.z_progressview_size_default);
                break;
        }
        FrameLayout.LayoutParams pbParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        pbParams.width = progressBarHeight;
        pbParams.height = progressBarHeight;
        pbParams.gravity = Gravity.CENTER;
        pbParams.topMargin = progressBarMargin;
        pbParams.bottomMargin = progressBarMargin;
        progressBar.setLayoutParams(pbParams);
    }

    // Default refresh view click listener
    public ClickListener defaultRefreshClickListener = new ClickListener() {
        @Override
        public void onClick(View v) {
            // Is any custom click listener is present?
            if (overlayClickInterface == null) {
                return;
            }
            overlayClickInterface.onOverlayClick(data);
        }
    };

    // Setters
    @Deprecated
    public void setCustomRefreshViewClickListener(ClickListener refreshViewClickListener) {
        this.refreshViewClickListener = refreshViewClickListener == null ?
                defaultRefreshClickListener : refreshViewClickListener;

        // Set Custom listener for Ncv
        if (this.refreshViewClickListener != null && noContentView != null) {
            noContentView.setOnRefreshClickListener(this.refreshViewClickListener);
        }
    }

    public void setOverlayClickInterface(OverlayClickInterface overlayClickInterface) {
        this.overlayClickInterface = overlayClickInterface;
    }

    /**
     * Ignored while data is null. Otherwise it mutates the bound data object itself, so anything
     * else holding that object sees the new type.
     */
    public void setOverlayType(int type) {
        if (data != null) {
            data.setOverlayType(type);
            updateOverlayState();
        }
    }

    /**
     * The next refreshViews overwrites this with the data's progress bar type.
     */
    public void setProgressBarType(int type) {
        progressBarType = type;
        updateSizeWhenLaidOut();
    }

    /**
     * The next refreshViews overwrites this with the data's size type.
     */
    public void setSizeType(int type) {
        sizeType = type;
        updateSizeWhenLaidOut();
    }

    public interface OverlayClickInterface<P extends NitroOverlayData> {
        void onOverlayClick(P data);
    }

    /** The overlay type and state a binding starts from: unset, as in a new NitroOverlayData. */
    public static final int DEFAULT_TYPE = NitroOverlayData.UNSET_VALUE;
    public static final int DEFAULT_STATE = NitroOverlayData.UNSET_VALUE;
}
