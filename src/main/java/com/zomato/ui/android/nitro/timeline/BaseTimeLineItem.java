/*
 * Renders one row of a vertical timeline: a dot with an optional icon, line segments above and
 * below it, up to three text lines, and an optional button that opens a URL. Each constructor
 * stores the context, inflates a data-bound layout into this frame and caches its child views in a
 * TimeLineViews holder. bindData then reads a BaseTimeLineData and restyles those views, using the
 * three drawable factories for the dot and line shapes. bindData and setTextOrHide use the cached
 * views, so they work only after inflation, which every constructor performs. The view model is
 * attached separately through setTimeLineVM.
 */
package com.zomato.ui.android.nitro.timeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.common.ActivityUtils;
import app.ui.binding2.CardBinding;
import app.ui.timeline.TimelineItemLayoutRunnable;
import app.ui.timeline.item.TimelineItemViewModel;
import app.utils.ResourceHelper;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;

public class BaseTimeLineItem extends FrameLayout {

    /**
     * Zero is the starting value of both lineType and backgroundType, and bindData treats 0 as the
     * grey, unhighlighted style for both.
     */
    public static final int DEFAULT_VALUE   = 0;

    public TimeLineViews views;
    public CardBinding binding;
    public Context context;
    /**
     * Null until setTimeLineVM is called, so the binding made during inflation starts with no card
     * data.
     */
    public TimelineItemViewModel timeLineVM;

    /**
     * Hold the values from the most recent bindData call; they start at DEFAULT_VALUE.
     */
    public int lineType        = DEFAULT_VALUE;
    public int backgroundType  = DEFAULT_VALUE;
    /**
     * The button listener reads this field when clicked, not when the listener is built, so the
     * URL from the latest bindData call is the one opened.
     */
    public String actionUrl    = "";

    /**
     * A null or empty actionUrl makes the click do nothing; otherwise the URL is opened from the
     * clicked view's context.
     */
    private View.OnClickListener getActionButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(actionUrl)) {
                    return;
                }
                ActivityUtils.openUrl(v.getContext(), actionUrl, null);
            }
        };
    }

    /**
     * Null data returns at once and leaves the row as it was last bound. Each switch branch sets
     * only some properties, so anything a branch skips keeps what an earlier bind or the layout
     * gave it, for example the dot icon's text for lineType 0 or 2. Unknown types change nothing.
     */
    public void bindData(BaseTimeLineData baseTimeLineData) {
        if(baseTimeLineData == null) {
            return;
        }

        lineType = baseTimeLineData.lineType;

        setTextOrHide(views.title, baseTimeLineData.title);
        setTextOrHide(views.subtitle, baseTimeLineData.subtitle);
        setTextOrHide(views.headerSubtitle, baseTimeLineData.headerSubtitle);

        // The button shows only when showButton is true and the text is non-empty; with showButton
        // true but empty text it is still hidden.
        if(baseTimeLineData.showButton && !TextUtils.isEmpty(baseTimeLineData.buttonText)) {
            views.timelineButton.setButtonText(baseTimeLineData.buttonText);
            views.timelineButton.setVisibility(VISIBLE);
            views.timelineButton.setOnClickListener(getActionButtonListener());
        } else {
            views.timelineButton.setVisibility(GONE);
        }

        backgroundType = baseTimeLineData.dotType;

        // Styles the segment above the dot. 1 and 4 give a blue bar, 0 and 2 a divider-coloured
        // bar, and 3 the dashed drawable. Any other value leaves the previous background.
        switch (backgroundType) {
            case 1:
                views.dotTop.setBackground(createRectDrawable(1));
                break;
            case 2:
                views.dotTop.setBackground(createRectDrawable(0));
                break;
            case 3:
                views.dotTop.setBackground(ResourceHelper.getDrawable(R.drawable.vertical_dashed_line));
                break;
            case 4:
                views.dotTop.setBackground(createRectDrawable(1));
                break;
            case 0:
                views.dotTop.setBackground(createRectDrawable(0));
                break;
            default:
                break;
        }
        // The bottom segment and main line follow hideBottomLine here, but lineType 4 in the next
        // switch hides both regardless, so these lines must run before that switch.
        views.dotTop.setVisibility(baseTimeLineData.hideTopLine ? GONE : VISIBLE);
        views.dotBottom.setVisibility(baseTimeLineData.hideBottomLine ? GONE : VISIBLE);
        views.timeLine.setVisibility(baseTimeLineData.hideBottomLine ? GONE : VISIBLE);

        actionUrl = baseTimeLineData.actionUrl;

        // Styles the dot, line and title by lineType. 1 gives a filled blue dot with an icon. 2
        // gives a larger outlined blue dot with the ripple running. 3 gives an outlined dot, a
        // blue error icon and dashed lines. 4 gives a red filled dot with a white cross and no
        // line below. 0 gives a small grey-outlined dot with a grey title.
        switch (lineType) {
            case 1:
                views.timeLine.setBackground(createRectDrawable(1));
                views.dot.setBackground(createFilledCircle(1));
                views.dotIcon.setVisibility(VISIBLE);
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset2(R.dimen.new_padding_7));
                views.title.setTextColor(ResourceHelper.getColor3(R.color.z_text_color));
                views.rippleLayout.stop();
                // setViewSize takes height before width; both are the same dimension here, so the
                // dot stays round.
                setViewSize(views.dot, ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular), ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular));
                views.dotBottom.setBackground(createRectDrawable(1));
                break;
            case 2:
                views.timeLine.setBackground(createRectDrawable(0));
                views.dot.setBackground(createOutlinedCircle(1));
                views.dotIcon.setVisibility(GONE);
                setViewSize(views.dot, ResourceHelper.getDimensionPixelOffset2(R.dimen.new_padding_size_18), ResourceHelper.getDimensionPixelOffset2(R.dimen.new_padding_size_18));
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_rating_circle_big));
                views.title.setTextColor(ResourceHelper.getColor3(R.color.z_text_color));
                // This is the only case that starts the ripple. Cases 1, 3 and 4 stop it, and case
                // 0 leaves it as it was.
                views.rippleLayout.start();
                break;
            case 3:
                views.timeLine.setBackground(ResourceHelper.getDrawable(R.drawable.vertical_dashed_line));
                views.dotBottom.setBackground(ResourceHelper.getDrawable(R.drawable.vertical_dashed_line));
                views.dot.setBackground(createOutlinedCircle(1));
                views.title.setTextColor(ResourceHelper.getColor3(R.color.z_text_color));
                views.rippleLayout.stop();
                views.dotIcon.setText(ResourceHelper.getString2(R.string.iconfont_crystal_error));
                setViewSize(views.dot, ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular), ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular));
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset2(R.dimen.new_padding_7));
                views.dotIcon.setTextColor(ResourceHelper.getColor3(R.color.z_color_blue));
                break;
            case 4:
                views.title.setTextColor(ResourceHelper.getColor3(R.color.z_color_primary_red));
                views.dot.setBackground(createFilledCircle(2));
                views.dotIcon.setVisibility(VISIBLE);
                views.rippleLayout.stop();
                views.dotIcon.setText(ResourceHelper.getString2(R.string.iconfont_cross));
                setViewSize(views.dot, ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular), ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular));
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset2(R.dimen.new_padding_7));
                views.dotIcon.setTextColor(ResourceHelper.getColor3(R.color.color_white));
                views.dotBottom.setVisibility(GONE);
                views.timeLine.setVisibility(GONE);
                break;
            case 0:
                views.timeLine.setBackground(createRectDrawable(0));
                views.dot.setBackground(createOutlinedCircle(0));
                views.dotIcon.setVisibility(GONE);
                setViewSize(views.dot, ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular), ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_regular));
                views.title.setTextColor(ResourceHelper.getColor3(R.color.z_color_grey));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a white oval with a thin outline, which is blue when color is 1 and divider-coloured
     * for any other value. It has an intrinsic size, so the dot gets a default diameter.
     */
    public final Drawable createOutlinedCircle(int color) {
        Drawable d;
        int fillColor = ResourceHelper.getColor3(R.color.color_white);
        int strokeWidth   = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_tiny);
        int strokeColor = color == 1 ? ResourceHelper.getColor3(R.color.z_color_blue) :
                ResourceHelper.getColor3(R.color.z_color_divider);
        int diameter = ResourceHelper.getDimensionPixelOffset2(R.dimen.zimageview_restaurant_small_height);
        float corners = ResourceHelper.getDimension2(R.dimen.zimageview_restaurant_big_height);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setSize(diameter, diameter);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(fillColor);
        gd.setCornerRadius(corners);
        d  = gd;
        return d;
    }

    /**
     * Fill and stroke share one colour, blue for 1 and primary red otherwise, so the dot appears
     * as a solid disc. No size is set, so the shape takes the size of the view it backs, which
     * bindData fixes through setViewSize.
     */
    public final Drawable createFilledCircle(int color) {
        Drawable d;
        int fillColor = color == 1 ? ResourceHelper.getColor3(R.color.z_color_blue) : ResourceHelper.getColor3(R.color.z_color_primary_red);
        int strokeWidth   = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_tiny);
        int strokeColor   = fillColor;
        float corners = ResourceHelper.getDimension2(R.dimen.zimageview_restaurant_big_height);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(fillColor);
        gd.setCornerRadius(corners);
        d = gd;
        return d;
    }

    /**
     * Builds a square-cornered solid bar for the line segments: blue for 1, and the divider colour
     * for any other value.
     */
    public final Drawable createRectDrawable(int color) {
        Drawable d;
        int fillColor = color == 1 ? ResourceHelper.getColor3(R.color.z_color_blue) :
                ResourceHelper.getColor3(R.color.z_color_divider);
        float corners = 0.0F;

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(fillColor);
        gd.setCornerRadius(corners);
        d = gd;
        return d;
    }

    /**
     * Caches the child views once after inflation. The first three are looked up on the given root
     * and the rest on the enclosing item, which finds them because the layout was attached to this
     * frame.
     */
    public class TimeLineViews {
        public View timeLine;
        public LinearLayout textContainer;
        public RippleBackground rippleLayout;
        public View dot;
        public View dotTop;
        public View dotBottom;
        public View paddedView;
        public TextView title;
        public TextView subtitle;
        public TextView headerSubtitle;
        public IconFont dotIcon;
        public ZTextButton timelineButton;


        public TimeLineViews(View root) {
            timeLine = root.findViewById(R.id.time_line);
            textContainer = (LinearLayout) root.findViewById(R.id.text_container);
            rippleLayout  = (RippleBackground) root.findViewById(R.id.ripple_layout);

            dot = findViewById(R.id.dot);
            dotTop = findViewById(R.id.dot_top);
            dotBottom = findViewById(R.id.dot_bottom);
            paddedView = findViewById(R.id.padded_view);
            // The title, subtitle and header subtitle must be NitroTextView in the layout, or
            // these casts throw.
            title = (NitroTextView) findViewById(R.id.title);
            subtitle = (NitroTextView) findViewById(R.id.subtitle);
            headerSubtitle = (NitroTextView) findViewById(R.id.header_subtitle);
            dotIcon = (IconFont) findViewById(R.id.dot_icon);
            timelineButton = (ZTextButton) findViewById(R.id.timeline_textbutton);
        }
    }

    /**
     * The binding is created and given the current view model, which is still null when a
     * constructor calls this. The views are cached next. The runnable is posted, so it runs later
     * from the view's message queue rather than during construction.
     */
    public final void inflateLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_timeline_layout, this, true);
        binding.setCardData(timeLineVM);
        views = new TimeLineViews(binding.getRoot());
        post(new TimelineItemLayoutRunnable(this));
    }


    public BaseTimeLineItem(Context context) {
        super(context);
        // context must be set before inflateLayout, because inflation builds its LayoutInflater
        // from this field.
        this.context = context;
        inflateLayout();
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        inflateLayout();
    }

    /**
     * Takes height before width. The layout params are cast to FrameLayout.LayoutParams, so the
     * view's parent must supply that kind or the cast throws.
     */
    public final void setViewSize(View v, int h, int w) {
        FrameLayout.LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Null or empty text hides the view and marks the text container as needing a fresh layout, so
     * the gap closes; any other text is shown. The method uses views, so it can run only after
     * inflation.
     */
    public final void setTextOrHide(TextView tv, String text) {
        if(TextUtils.isEmpty(text)) {
            tv.setVisibility(GONE);
            views.textContainer.forceLayout();
        } else {
            tv.setText(text);
            tv.setVisibility(VISIBLE);
        }
    }

    public TimelineItemViewModel getTimeLineVM() {
        return timeLineVM;
    }

    /**
     * Relies on the binding made in the constructor. executePendingBindings pushes the new model
     * into the views immediately instead of waiting for the next frame.
     */
    public void setTimeLineVM(TimelineItemViewModel timelineItemViewModel) {
        this.timeLineVM = timelineItemViewModel;
        binding.setCardData(timeLineVM);
        binding.executePendingBindings();
    }

}
