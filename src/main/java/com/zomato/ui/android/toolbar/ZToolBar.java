/*
 * Draws an app toolbar that inflates its own child layout and arranges it as one of nine
 * ZToolbarType layouts, filling titles, action text and icon glyphs from string fields. The XML
 * constructors first copy attributes into those fields through readAttributes; init then inflates
 * and binds the views, colors the root by type, pushes the strings into the views with
 * updateContent and sets visibilities and title placement with updateLayoutForType. Later setters
 * change a field and rerun one of those two passes, so the fields are the state they share. init
 * must run before any view method, since every view field stays null until it binds them.
 * setUpNewObservableToolbar blends colors and alpha from a 0..1 fraction.
 */
package com.zomato.ui.android.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ZCountView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.ui.RippleResetTask;
import app.ui.StateListResetTask;
import app.utils.ColorEvaluator;
import app.utils.ResourceHelper;
import app.core.lib.views.CoroutineUtils;

/**
 * All public view fields are assigned only in init, which every constructor calls, so callers must
 * not replace them after construction.
 */
public class ZToolBar extends RelativeLayout {
    /**
     * Starting value of toolbarType; the Context-only constructor keeps it because it reads no
     * attributes.
     */
    public static final ZToolbarType DEFAULT_TYPE = ZToolbarType.SINGLE_TITLE_NO_ACTION;
    /**
     * Current layout type
     */
    public ZToolbarType toolbarType = DEFAULT_TYPE;
    /**
     * Indicates Left icon type
     */
    public int leftIconType = 0;
    /**
     * Container for left icon.
     */
    public FrameLayout leftIconContainer;
    /**
     * Toolbar background view
     */
    public View toolbarBackground;
    /**
     * Toolbar overlay view
     */
    public View toolbarOverlay;
    /**
     * Container for menu items.
     */
    public FrameLayout menuItemsFrame;
    /**
     * left icon
     */
    public ZIconFontTextView leftIcon;
    /**
     * second action icon
     */
    public ZIconFontTextView secondAction;
    /**
     * First action icon
     */
    public ZIconFontTextView firstAction;
    /**
     * Text button for action
     */
    public ZButton actionText;
    /**
     * Single title
     */
    public TextView singleTitle;
    /**
     * Container for single title
     */
    public View singleTitleContainer;
    /**
     * Title string
     */
    public String titleString;
    /**
     * Container for dual titles
     */
    public View dualTitleContainer;
    /**
     * Container for action icons
     */
    public LinearLayout iconMenuContainer;
    /**
     * Primary dual title
     */
    public TextView toolbarTitle;
    /**
     * Secondary dual title
     */
    public TextView toolbarSubtitle;
    /**
     * TextSwitcher for animated titles
     */
    public TextSwitcher titleTextSwitcher;
    /**
     * Whether dual title layout is active
     */
    public boolean dualTitleActive;
    /**
     * Whether single title is placed next to the left icon instead of centered
     */
    public boolean titleLeftIndent = true;
    /**
     * subtitle string
     */
    public String subtitleString;
    /**
     * action label string
     */
    public String actionString;
    /**
     * icon font source for first action icon
     */
    public String firstActionIconFontSource;
    /**
     * icon font source for second action icon
     */
    public String secondActionIconFontSource;
    /**
     * Whether left icon is visible
     */
    public boolean leftIconVisible;
    /**
     * Small link button for the right action
     */
    public ZTextButton actionLinkButton;
    /**
     * Drop down to indicate dual title
     */
    public ZIconFontTextView dualTitleDropdown;

    /**
     * The three attribute constructors read XML values before init, so the first content and
     * layout pass already uses them.
     */
    public ZToolBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs);
        init();
    }

    public ZToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        init();
    }

    public ZToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init();
    }

    /**
     * Without attributes, leftIconVisible keeps its Java default of false, so the layout pass in
     * init hides the left icon container until setLeftIconVisible(true) is called.
     */
    public ZToolBar(Context context, ZToolbarType type) {
        super(context);
        toolbarType = type;
        init();
    }

    public ZToolBar(Context context) {
        super(context);
        init();
    }

    /**
     * Called only from init, so setToolBarType alone never changes the root background.
     * NEW_WHITE_TOOLBAR takes the theme's windowBackground color and every other type takes the
     * red color resource.
     */
    private void setBackgroundColorAccordingToType(ZToolbarType toolbarType) {
        switch (toolbarType) {
            case NEW_WHITE_TOOLBAR:
                int windowBackground = ViewUtilsKt.getColorFromAttr(getContext(), android.R.attr.windowBackground);
                setBackgroundColor(windowBackground);
                break;
            default:
                setBackgroundColor(ResourceHelper.getColor3(R.color.color_red));
                break;
        }
    }

    /**
     * Anchors the single-title container either between the left icon and the menu frame or
     * centered across the toolbar. In the centered case it also sets an explicit width so the
     * title stays clear of the side views.
     */
    private void setTitlePosition(boolean isLeftPlacement) {
        FrameLayout titleContainer = (FrameLayout) singleTitle.getParent();
        final RelativeLayout.LayoutParams FrameContainerParams = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
        FrameLayout.LayoutParams textContainerParams = (FrameLayout.LayoutParams) singleTitle.getLayoutParams();
        int containerWidth = 0;
        if (isLeftPlacement) {

            textContainerParams.gravity = Gravity.START;
            // Only start padding is set here, so the title text begins right after the left icon
            // container.
            titleContainer.setPaddingRelative(ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_side), 0, 0, 0);
            FrameContainerParams.addRule(RelativeLayout.END_OF, leftIconContainer.getId());
            FrameContainerParams.addRule(RelativeLayout.START_OF, menuItemsFrame.getId());

        } else {
            textContainerParams.gravity = Gravity.CENTER;
            singleTitle.setGravity(Gravity.CENTER);

            // The centered width begins as the full screen width, and each nonzero side view
            // reduces it below.
            containerWidth = ViewUtils.getScreenWidth();

            int paddingSize = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_side);
            titleContainer.setPadding(paddingSize, 0, paddingSize, 0);

            // Passing 0 as the anchor removes the END_OF and START_OF rules set by left placement,
            // so the container can center on the whole toolbar.
            FrameContainerParams.addRule(RelativeLayout.END_OF, 0);
            FrameContainerParams.addRule(RelativeLayout.START_OF, 0);
            FrameContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // These views are measured here because this can run from init before any layout pass,
            // and their widths are read right away. A measured width of 0 skips that side's
            // subtraction below.
            leftIconContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset2(R.dimen.actionbar_primary_height));
            actionText.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset2(R.dimen.actionbar_primary_height));
            iconMenuContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimensionPixelOffset2(R.dimen.actionbar_primary_height));
            int iconLeftWidth = leftIconContainer.getMeasuredWidth();
            int actionTextWidth = actionText.getMeasuredWidth();
            int iconMenuWidth = iconMenuContainer.getMeasuredWidth();

                // Example with screen 1080, padding_medium 16, action text 200 and left icon 100:
                // 100 is not greater than 216, so the else branch gives 1080 − 216 − 200 = 664. If
                // the left icon were 300, the first branch would give 1080 − 600 = 480.
                if (actionTextWidth != 0 && iconLeftWidth > ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_medium) + actionTextWidth) {
                    containerWidth = containerWidth - iconLeftWidth - iconLeftWidth;

                } else if (actionTextWidth != 0) {
                    containerWidth = containerWidth - (ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_medium) + actionTextWidth) - actionTextWidth;
                }
                // The icon menu is handled the same way as the action text and subtracts from the
                // width already reduced above, so when both are nonzero both reductions apply.
                if (iconMenuWidth != 0 && iconLeftWidth > ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_medium) + iconMenuWidth) {
                    containerWidth = containerWidth - iconLeftWidth - iconLeftWidth;

                } else if (iconMenuWidth != 0) {
                    containerWidth = containerWidth - (ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_medium) + iconMenuWidth) - iconMenuWidth;

                }
                FrameContainerParams.width = containerWidth;

        }
        // Setting the params back on the container makes it apply the changed rules and width in
        // the next layout pass.
        titleContainer.setLayoutParams(FrameContainerParams);
    }

    /**
     * Copies the string fields into the views and rebuilds the left icon from leftIconType. A null
     * or empty string leaves the view's current text unchanged, so setting "" does not clear a
     * title.
     */
    public void updateContent() {
        setTextIfNotEmpty(singleTitle, titleString);
        setTextIfNotEmpty(toolbarTitle, titleString);
        setTextIfNotEmpty(toolbarSubtitle, subtitleString);
        setTextIfNotEmpty(actionText, actionString);
        setIconFontText(firstAction, firstActionIconFontSource);
        setIconFontText(secondAction, secondActionIconFontSource);
        CoroutineUtils.resetView(leftIconContainer);
        CoroutineUtils.resetView(leftIcon);

        // The left icon type values are 0 for the back glyph, 1 for the cross, 2 for hidden, and 3
        // or 4 for the menu glyph. Any other value, which only setLeftIconType can pass, leaves
        // the container as it was after the reset calls.
        switch (leftIconType) {

            case 0:
                setIconFontText(leftIcon, ResourceHelper.getString2(R.string.icon_font_back));
                // The back glyph is turned 180 degrees in right-to-left layouts so it points
                // toward the start edge.
                if (ViewUtils.isRtl(getContext()))
                    leftIcon.setRotation(180);
                CoroutineUtils.setupNavigationView(leftIconContainer);
                // This visibility can be overridden later by updateLayoutForType, which sets the
                // container from leftIconVisible.
                leftIconContainer.setVisibility(View.VISIBLE);
                break;

            case 1:
                setIconFontText(leftIcon, ResourceHelper.getString2(R.string.icon_font_cross));
                CoroutineUtils.setupNavigationView(leftIconContainer);
                leftIconContainer.setVisibility(VISIBLE);
                break;

            case 2:
                leftIconContainer.setVisibility(View.GONE);
                break;

            case 3:
                setIconFontText(leftIcon, ResourceHelper.getString2(R.string.icon_font_menu_thick));
                leftIconContainer.setVisibility(VISIBLE);
                break;

            case 4:
                setIconFontText(leftIcon, ResourceHelper.getString2(R.string.icon_font_menu_thick));
                leftIconContainer.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Nothing in this class enables the button again.
     */
    public void disableActionButton() {
        actionText.setEnabled(false);
    }

    /**
     * Copies styled attributes into fields only. The views are not touched here, so the values
     * take effect when init or a setter runs afterwards.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes
                = context.obtainStyledAttributes(attrs, R.styleable.ZToolBar);
        titleString = attributes.getString(R.styleable.ZToolBar_toolbar_title);
        subtitleString = attributes.getString(R.styleable.ZToolBar_toolbar_subtitle);
        actionString = attributes.getString(R.styleable.ZToolBar_action_text);
        attributes.getString(R.styleable.ZToolBar_left_icon_font);
        firstActionIconFontSource = attributes.getString(R.styleable.ZToolBar_first_action_icon_font);
        secondActionIconFontSource = attributes.getString(R.styleable.ZToolBar_second_action_icon_font);
        // If an attribute is absent, the title is placed at the start, the left icon is shown and
        // the dual-title dropdown is off.
        titleLeftIndent = attributes.getBoolean(R.styleable.ZToolBar_title_left_indent, true);
        leftIconVisible = attributes.getBoolean(R.styleable.ZToolBar_left_icon_visible, true);
        dualTitleActive = attributes.getBoolean(R.styleable.ZToolBar_dual_title_icon_visible, false);
        // Integer values 0 to 8 follow the declaration order of ZToolbarType, and any other value
        // falls back to SINGLE_TITLE_NO_ACTION.
        switch (attributes.getInt(R.styleable.ZToolBar_type, 0)) {
            case 0:
                toolbarType = ZToolbarType.SINGLE_TITLE_NO_ACTION;
                break;
            case 1:
                toolbarType = ZToolbarType.SINGLE_TITLE_TEXT_ACTION;
                break;
            case 2:
                toolbarType = ZToolbarType.SINGLE_TITLE_ICON_ACTION;
                break;
            case 3:
                toolbarType = ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION;
                break;
            case 4:
                toolbarType = ZToolbarType.DUAL_TITLE_NO_ACTION;
                break;
            case 5:
                toolbarType = ZToolbarType.DUAL_TITLE_TEXT_ACTION;
                break;
            case 6:
                toolbarType = ZToolbarType.DUAL_TITLE_ICON_ACTION;
                break;
            case 7:
                toolbarType = ZToolbarType.DUAL_TITLE_DUAL_ICON_ACTION;
                break;
            case 8:
                toolbarType = ZToolbarType.NEW_WHITE_TOOLBAR;
                break;
            default:
                toolbarType = ZToolbarType.SINGLE_TITLE_NO_ACTION;
                break;
        }
        // Left icon values 0 to 4 are copied as they are, and anything else becomes 0, the back
        // icon.
        switch (attributes.getInt(R.styleable.ZToolBar_left_icon_type, 0)) {
            case 0:
                leftIconType = 0;
                break;
            case 1:
                leftIconType = 1;
                break;
            case 2:
                leftIconType = 2;
                break;
            case 3:
                leftIconType = 3;
                break;
            case 4:
                leftIconType = 4;
                break;
            default:
                leftIconType = 0;
                break;
        }
    }

    /**
     * Runs setTitlePosition first, so the title container's rules and width are updated on each
     * layout pass that uses the single title. The left icon container is then shown or hidden by
     * leftIconVisible at the end.
     */
    public final void showSingleTitleLayout() {
        setTitlePosition(titleLeftIndent);
        dualTitleContainer.setVisibility(GONE);
        singleTitle.setVisibility(VISIBLE);
        singleTitleContainer.setVisibility(VISIBLE);
        leftIconContainer.setVisibility(VISIBLE);
        toolbarTitle.setVisibility(GONE);
        toolbarSubtitle.setVisibility(GONE);
        dualTitleActive = false;
        dualTitleDropdown.setVisibility(GONE);
        leftIconContainer.setVisibility(leftIconVisible ? VISIBLE : GONE);
    }

    /**
     * Leaves dualTitleActive unchanged; updateLayoutForType sets it after this call and then sets
     * the dropdown visibility from it.
     */
    public final void showDualTitleLayout() {
        leftIconContainer.setVisibility(leftIconVisible ? VISIBLE : GONE);
        singleTitle.setVisibility(GONE);
        toolbarTitle.setVisibility(VISIBLE);
        toolbarSubtitle.setVisibility(VISIBLE);
        dualTitleDropdown.setVisibility(VISIBLE);
        dualTitleContainer.setVisibility(VISIBLE);
        singleTitleContainer.setVisibility(GONE);
    }

    /**
     * removeAllViews comes first so that calling init again does not stack a second inflated
     * layout. The root layout params are replaced with match-parent width and the action bar
     * height.
     */
    public final void init() {
        removeAllViews();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) ResourceHelper.getDimension2(R.dimen.actionbar_primary_height)));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ztoolbar, this, true);
        leftIcon = (ZIconFontTextView) findViewById(R.id.left_icon);
        ZCountView leftIconCount = (ZCountView) findViewById(R.id.hamburger_count);
        ZCountView actionOneCount = (ZCountView) findViewById(R.id.first_action_count);
        singleTitle = (TextView) findViewById(R.id.single_title);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarSubtitle = (TextView) findViewById(R.id.toolbar_subtitle);
        firstAction = (ZIconFontTextView) findViewById(R.id.action_one);
        secondAction = (ZIconFontTextView) findViewById(R.id.action_two);
        actionText = (ZButton) findViewById(R.id.action_text);
        dualTitleContainer = findViewById(R.id.dual_title_container);
        singleTitleContainer = findViewById(R.id.single_title_container);
        dualTitleDropdown = (ZIconFontTextView) findViewById(R.id.dual_title_dropdown);
        leftIconContainer = (FrameLayout) findViewById(R.id.left_icon_container);
        toolbarBackground = findViewById(R.id.toolbar_background);
        iconMenuContainer = (LinearLayout) findViewById(R.id.icon_menu_item_container);
        menuItemsFrame = (FrameLayout) findViewById(R.id.menu_items_frame_layout);
        toolbarOverlay = findViewById(R.id.toolbar_overlay);
        titleTextSwitcher = (TextSwitcher) findViewById(R.id.title_text_switcher);
        // The title switcher animates a new title in from the bottom while the old one leaves at
        // the top.
        titleTextSwitcher.setInAnimation(getContext(), R.anim.slide_in_bottom);
        titleTextSwitcher.setOutAnimation(getContext(), R.anim.slide_out_top);
        actionLinkButton = (ZTextButton) findViewById(R.id.action_link_button);
        // Content is filled before the layout pass because setTitlePosition measures actionText,
        // whose width depends on the text it holds.
        setBackgroundColorAccordingToType(toolbarType);
        updateContent();


        updateLayoutForType();

    }

    /**
     * Any exception from setting the resource is logged through ZCrashLogger and swallowed, so the
     * view keeps its previous background and the caller continues.
     */
    public final void setBackgroundResourceSafely(View view, int drawableResId) {
        try {
            view.setBackgroundResource(drawableResId);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public ZIconFontTextView getLeftIcon() {
        return leftIcon;
    }

    /**
     * Same rule as setTextIfNotEmpty: null or empty text keeps the glyph already shown.
     */
    public void setIconFontText(ZIconFontTextView iconFontTextView, String text) {
        if (!TextUtils.isEmpty(text)) iconFontTextView.setText(text);
    }

    public final void setTextIfNotEmpty(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    /**
     * Each type chooses the single or dual title layout plus one action arrangement. Both
     * NO_ACTION types hide the three action views but leave iconMenuContainer's visibility as it
     * was, and both TEXT_ACTION types hide the container but leave the two icons' own visibility
     * unchanged.
     */
    public final void updateLayoutForType() {
        switch (toolbarType) {
            case SINGLE_TITLE_NO_ACTION:
                showSingleTitleLayout();
                actionText.setVisibility(GONE);
                firstAction.setVisibility(GONE);
                secondAction.setVisibility(GONE);
                dualTitleActive = false;
                break;
            case SINGLE_TITLE_TEXT_ACTION:
                showSingleTitleLayout();
                iconMenuContainer.setVisibility(GONE);
                actionText.setVisibility(VISIBLE);
                dualTitleActive = false;
                break;
            case SINGLE_TITLE_ICON_ACTION:
                showSingleTitleLayout();
                showSecondActionOnly();
                dualTitleActive = false;
                break;
            case SINGLE_TITLE_DUAL_ICON_ACTION:
                showSingleTitleLayout();
                showDualIconActions();
                dualTitleActive = false;
                break;
            // Same visibilities as SINGLE_TITLE_DUAL_ICON_ACTION. This type differs only in the
            // background chosen in init.
            case NEW_WHITE_TOOLBAR:
                showSingleTitleLayout();
                showDualIconActions();
                dualTitleActive = false;
                break;
            case DUAL_TITLE_NO_ACTION:
                showDualTitleLayout();
                actionText.setVisibility(GONE);
                firstAction.setVisibility(GONE);
                secondAction.setVisibility(GONE);
                dualTitleActive = true;
                break;
            case DUAL_TITLE_TEXT_ACTION:
                showDualTitleLayout();
                iconMenuContainer.setVisibility(GONE);
                actionText.setVisibility(VISIBLE);
                dualTitleActive = true;
                break;
            case DUAL_TITLE_ICON_ACTION:
                showDualTitleLayout();
                showSecondActionOnly();
                dualTitleActive = true;
                break;
            case DUAL_TITLE_DUAL_ICON_ACTION:
                showDualTitleLayout();
                showDualIconActions();
                dualTitleActive = true;
                break;
        }
        // The dropdown follows dualTitleActive, which overrides the VISIBLE set by
        // showDualTitleLayout and the GONE set by showSingleTitleLayout.
        dualTitleDropdown.setVisibility(dualTitleActive ? VISIBLE : GONE);
    }

    /**
     * Shows both icons inside the icon menu and hides the text action.
     */
    public final void showDualIconActions() {
        iconMenuContainer.setVisibility(VISIBLE);
        actionText.setVisibility(GONE);
        firstAction.setVisibility(VISIBLE);
        secondAction.setVisibility(VISIBLE);
    }

    /**
     * Shows only the second icon; the first is hidden, so the menu is narrower when the title
     * width is computed.
     */
    public final void showSecondActionOnly() {
        iconMenuContainer.setVisibility(VISIBLE);
        actionText.setVisibility(GONE);
        firstAction.setVisibility(GONE);
        secondAction.setVisibility(VISIBLE);
    }

    public int getSecondActionVisibility() {
        return secondAction.getVisibility();
    }

    public ZToolbarType getToolBarType() {
        return toolbarType;
    }

    /**
     * Toggles the dual primary title and the single title together with the same flag.
     */
    public void setDualTitleVisible(boolean show) {
        toolbarTitle.setVisibility(show ? VISIBLE : GONE);
        singleTitle.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Refreshes the content and then reruns the whole layout through setTitleLeftIndent, so a
     * centered title's width is recomputed for the new action text width. A null or empty value
     * clears the field but leaves the old text on screen.
     */
    public void setActionString(String actionString) {
        this.actionString = actionString;
        updateContent();
        setTitleLeftIndent(titleLeftIndent);
    }

    /** Lays the current action text out again, as setActionString does. */
    public void refreshActionString() {
        setActionString(actionString);
    }

    public void setActionStringClickListener(View.OnClickListener
                                                     clickListener) {
        actionText.setOnClickListener(clickListener);
    }

    public void setActionStringColor(int color) {
        actionText.setTextColor(color);
    }

    public void setActionStringVisibility(boolean show) {
        actionText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes only the background view's alpha; the root background set by setCustomToolbarColor
     * is unaffected.
     */
    public void setBackgroundAlpha(float alpha) {
        toolbarBackground.setAlpha(alpha);
    }

    public void setCustomBackgroundColor(int backgroundColor) {
        toolbarBackground.setBackgroundColor(backgroundColor);
    }

    /**
     * feedback is a drawable resource id, applied separately to each icon so each gets its own
     * drawable state.
     */
    public void setCustomFeedbackForActions(int feedback) {
        setBackgroundResourceSafely(leftIcon, feedback);
        setBackgroundResourceSafely(firstAction, feedback);
        setBackgroundResourceSafely(secondAction, feedback);
    }

    /**
     * Sets the root view's color, unlike setCustomBackgroundColor, which colors the separate
     * background view.
     */
    public void setCustomToolbarColor(int color) {
        setBackgroundColor(color);
    }

    public void setDualTitleContainerClickable(
            boolean clickable) {
        dualTitleContainer.setClickable(clickable);
    }

    /**
     * Shows or hides the separate background view using a View visibility constant.
     */
    public void setDummyViewVisibility(int visibility) {
        toolbarBackground.setVisibility(visibility);
    }

    public void setFirstActionAlpha(float alpha) {
        firstAction.setAlpha(alpha);
    }

    /**
     * updateContent also resets and rebuilds the left icon, so changing an action glyph redraws
     * the left icon as well.
     */
    public void setFirstActionIconFontSource(String firstActinoIconFontSource) {
        this.firstActionIconFontSource = firstActinoIconFontSource;
        updateContent();
    }

    public void setFirstIconVisibility(boolean visibility) {
        firstAction.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setLeftIconAlpha(float alpha) {
        leftIcon.setAlpha(alpha);
    }

    public void setLeftIconColor(int color) {
        leftIcon.setTextColor(color);
    }

    public void setLeftIconSize(float size) {
        leftIcon.setTextSize(size);
    }

    /**
     * Only changes the glyph and visibility chosen in updateContent; the layout pass that decides
     * visibility from leftIconVisible is not rerun here.
     */
    public void setLeftIconType(int type) {
        leftIconType = type;
        updateContent();
    }

    /**
     * Reruns the full layout pass, including title placement, because the centered title width
     * depends on the left icon container.
     */
    public void setLeftIconVisible(boolean visible) {
        this.leftIconVisible = visible;
        updateLayoutForType();

    }

    public void setOnDualTitleContainerClickListener(
            View.OnClickListener clickListener) {
        dualTitleContainer.setOnClickListener(clickListener);
    }

    public void setOnFirstActionClickListener(View.OnClickListener onClickListener) {
        firstAction.setOnClickListener(onClickListener);
    }

    /**
     * Add feedback to toolbar
     *
     * @param clickListener click listener
     */
    public void setOnLeftIconClickListener(final View.OnClickListener clickListener) {
        // The container and the icon each get a listener, so a tap on either calls the caller's
        // listener once. A tap on the container does not press the icon itself, so its click
        // copies the pressed state onto the icon's ripple or state-list background and posts a
        // reset 200 ms later on the current thread's looper. Exceptions while attaching are logged
        // rather than thrown.
        try {
            leftIconContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = leftIcon.getBackground();
                    if (drawable instanceof RippleDrawable) {
                        RippleDrawable rippleDrawable = (RippleDrawable) drawable;
                        rippleDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                        new Handler().postDelayed(new RippleResetTask(rippleDrawable)
                                , 200);
                    } else if (drawable instanceof StateListDrawable) {
                        StateListDrawable stateListDrawable = (StateListDrawable) drawable;
                        stateListDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                        new Handler().postDelayed(new StateListResetTask(stateListDrawable)
                                , 200);
                    }
                    clickListener.onClick(v);
                }
            });
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        try {
            // A tap on the icon itself needs no manual state, because the icon's own background
            // shows the press.
            leftIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickListener.onClick(v);
                }
            });
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public void setOnSecondActionClickListener(View.OnClickListener onClickListener) {
        secondAction.setOnClickListener(onClickListener);
    }

    /**
     * Shows the same actionString either in the small link button or in the full action button,
     * never both. This ignores the toolbar type, so a later updateLayoutForType may show
     * actionText again.
     */
    public void setRightActionSmall(boolean shouldShow) {
        if (shouldShow) {
            actionLinkButton.setVisibility(View.VISIBLE);
            actionLinkButton.setText(actionString);
            actionText.setVisibility(View.GONE);
        } else {
            actionLinkButton.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(actionString);
        }
    }

    public void setSecondActionAlpha(float alpha) {
        secondAction.setAlpha(alpha);
    }

    public void setSecondActionIconFontSource(String secondActionIconFontSource) {
        this.secondActionIconFontSource = secondActionIconFontSource;
        updateContent();
    }

    public void setSecondActionVisibility(int visibility) {
        secondAction.setVisibility(visibility);
    }

    /**
     * Shadow radius 1 with a 1 px downward offset in black; radius 0 with a zero color removes it.
     */
    public void setSingleTitleShadow(boolean shouldShow) {
        if (shouldShow) {
            singleTitle.setShadowLayer(1, 0, 1, Color.BLACK);
        } else {
            singleTitle.setShadowLayer(0, 0, 0, 0);
        }
    }

    /**
     * Like the other text setters, a null or empty subtitle keeps the text already shown.
     */
    public void setSubtitleString(String subtitleString
    ) {
        this.subtitleString = subtitleString;
        updateContent();
    }

    public void setSubtitleStringColor(int color) {
        toolbarSubtitle.setTextColor(color);
    }

    /**
     * The switcher's current child is set too, so the title showing right now fades with the rest.
     * getCurrentView is null when the switcher has no children yet.
     */
    public void setTitleAlpha(float alpha) {
        singleTitle.setAlpha(alpha);
        toolbarTitle.setAlpha(alpha);
        titleTextSwitcher.setAlpha(alpha);
        if (titleTextSwitcher.getCurrentView() != null) {
            titleTextSwitcher.getCurrentView().setAlpha(alpha);
        }

    }

    /**
     * Reruns the whole layout pass, because title placement is applied only inside
     * showSingleTitleLayout.
     */
    public void setTitleLeftIndent(boolean leftIndent) {
        this.titleLeftIndent = leftIndent;
        updateLayoutForType();
    }

    /**
     * Updates both the single title and the dual primary title, since updateContent writes
     * titleString into both views.
     */
    public void setTitleString(String titleString) {
        this.titleString = titleString;
        updateContent();
    }

    /**
     * Changes visibilities only; the root background chosen by type in init stays as it was.
     */
    public void setToolBarType(ZToolbarType toolbarType) {
        this.toolbarType = toolbarType;
        updateLayoutForType();
    }

    public void setToolbarIconsColor(int color) {
        firstAction.setTextColor(color);
        secondAction.setTextColor(color);
        leftIcon.setTextColor(color);
    }

    /**
     * The action button always gets the fixed red resource color, whatever color is passed.
     */
    public void setToolbarTextColor(int color) {
        toolbarTitle.setTextColor(color);
        singleTitle.setTextColor(color);
        actionText.setTextColor(ResourceHelper.getColor3(R.color.color_iconfont_red));
    }

    /**
     * The value 1 is compared exactly, so 0.999 takes the else branch. At 1, the background view
     * is hidden and the root and icons take the theme window and default icon colors. Otherwise
     * the root becomes transparent and the icon color comes from ColorEvaluator between the white
     * and black color resources at this fraction. Title and background alpha follow the fraction
     * in both cases.
     */
    public void setUpNewObservableToolbar(float fraction) {
        if (fraction == 1.f) {
            setDummyViewVisibility(View.GONE);
            setCustomToolbarColor(ViewUtilsKt.getWindowBackgroundColor(getContext()));
            setToolbarIconsColor(ViewUtilsKt.getDefaultIconColor(getContext()));

        } else {
            // Only this branch makes the toolbar visible; the fraction-1 branch leaves the current
            // visibility as it is.
            setVisibility(View.VISIBLE);
            setCustomToolbarColor(ResourceHelper.getColor3(R.color.color_transparent));
            setToolbarIconsColor((Integer) ColorEvaluator.
                    create().evaluate(
                    fraction,
                    ResourceHelper.
                            getColor3(R.color.sushi_color_white),
                    ResourceHelper.
                            getColor3(R.color.sushi_color_black)));

            setDummyViewVisibility(View.VISIBLE);
        }
        setTitleAlpha(fraction);
        setBackgroundAlpha(fraction);
    }

    /**
     * The declaration order matches the integer values mapped in readAttributes, so reordering
     * constants would change what XML type values select.
     */
    public enum ZToolbarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_TEXT_ACTION,
        SINGLE_TITLE_ICON_ACTION,
        SINGLE_TITLE_DUAL_ICON_ACTION,
        DUAL_TITLE_NO_ACTION,
        DUAL_TITLE_TEXT_ACTION,
        DUAL_TITLE_ICON_ACTION,
        DUAL_TITLE_DUAL_ICON_ACTION,
        NEW_WHITE_TOOLBAR
    }
}
