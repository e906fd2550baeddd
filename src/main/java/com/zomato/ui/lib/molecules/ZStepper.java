/*
 * A counter control with add and remove actions that works in two ways: version 1 inflates its own
 * layout and drives it in this class, and version 2 hands every call to an embedded ZStepperV2.
 * Each constructor that gets attributes reads them, then initStepperVersion builds the view for
 * the chosen version. On version 1 the setters store count, type or active state and call
 * refreshViews, which packs count and activeState into a state from 0 to 3 and reapplies
 * visibility, size, listeners, title text and colours from it. Taps never change the count; they
 * only report through StepperInterface, and the count moves only when a caller passes a new one to
 * a setter.
 */
package com.zomato.ui.lib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.common.base.ui.switcher.StepperAdapter;

import app.ui.theme.ThemeAttributeUtils;

import androidx.transition.TransitionManager;

import androidx.core.content.ContextCompat;

public class ZStepper extends FrameLayout {

    /**
     * Version-1 container found in the inflated layout; it holds the background and can itself be
     * the tap target. It and the three views below stay null on the version-2 path.
     */
    public ViewGroup rootLayout;
    public TextView addButton, removeButton;
    public TextSwitcher titleSwitcher;
    public StepperInterface stepperInterface;
    /**
     * The four slide animations are loaded once per instance, and setTextSwitcherAnimation sets
     * each one's duration to 120 ms before use.
     */
    public Animation slideInBottomAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    public Animation slideOutTopAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    public Animation slideInTopAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    public Animation slideOutBottomAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
    public ZStepperV2 stepperV2;
    /**
     * Each colour comes as a disabled, enabled and nonZero triple; setColorAndBackground uses
     * disabled for states 0 and 1, enabled for state 2 and nonZero for state 3.
     */
    public int disabledTextColor =
            ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledTextColor =
            ThemeAttributeUtils.getColorFromAttr(getContext(), android.R.attr.textColorPrimary);
    public int nonZeroTextColor =
            ThemeAttributeUtils.getColorFromAttr(getContext(), android.R.attr.textColorPrimary);
    public int disabledTextBgColor =
            ContextCompat.getColor(getContext(), R.color.color_transparent);
    public int enabledTextBgColor =
            ContextCompat.getColor(getContext(), R.color.color_transparent);
    public int nonZeroTextBgColor =
            ContextCompat.getColor(getContext(), R.color.sushi_red_100);

    public int disabledNegativeButtonColor =
            ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledNegativeButtonColor =
            ViewUtilsKt.getAccentColor(getContext());
    public int nonZeroNegativeButtonColor =
            ViewUtilsKt.getAccentColor(getContext());

    public int disabledPositiveButtonColor =
            ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledPositiveButtonColor =
            ViewUtilsKt.getAccentColor(getContext());
    public int nonZeroPositiveButtonColor =
            ViewUtilsKt.getAccentColor(getContext());

    public int disabledStrokeColor =
            ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int enabledStrokeColor =
            ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
    public int nonZeroStrokeColor =
            ThemeAttributeUtils.getColorFromAttr(getContext(), android.R.attr.textColorPrimary);

    public int disabledBgColor =
            ContextCompat.getColor(getContext(), R.color.sushi_grey_100);
    public int enabledBgColor =
            ThemeAttributeUtils.getColorFromAttr(getContext(), android.R.attr.colorBackground);
    public int nonZeroBgColor =
            ThemeAttributeUtils.getColorFromAttr(getContext(), android.R.attr.colorBackground);

    /**
     * 1 means the inflated layout driven here, 2 means delegation to stepperV2. Every constructor
     * ends in initStepperVersion, which sets 2 again whatever readAttributes read.
     */
    public int stepperVersion = 2;
    
    /**
     * Size type matched by updateSize cases 1 to 5. Type 3 also hides the add button outside
     * countType 0, and type 2 turns the whole body into a single tap target.
     */
    public int stepperType = 1;
    
    /**
     * countType 0 shows a fixed added label instead of the number, and on version 1 it caps
     * maxCount at 1 when setMaxCount is called.
     */
    public int countType = 1;
    
    /**
     * 0 is active; any other value is inactive and gives the disabled palette.
     */
    public int activeState = 0;
    
    public int count = 0;
    
    /**
     * Only addListener checks this; containerListener reports an add at any count.
     */
    public int maxCount = Integer.MAX_VALUE;
    
    public boolean animateCount = false;
    
    /**
     * Pixel value placed in all eight entries of the array passed with the background in
     * setColorAndBackground.
     */
    public float strokeWidthSpacing =
            getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

    /**
     * When true, refreshViews starts a delayed transition so the changes it makes are animated.
     */
    public boolean transitionEnabled = true;

    /**
     * Wired to the remove button, or to the whole body while the count is non-zero in the
     * single-target modes. It reports the tap and leaves the count unchanged.
     */
    public OnClickListener removeListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Do nothing if we are in zero count mode
            if (countType == 0 && count == 0) {
                return;
            }
            if (stepperInterface != null) {
                stepperInterface.onRemoveClicked();
            }
        }
    };

    public OnClickListener addListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // A count at or above maxCount reports onMaxCountReached instead of onAddClicked.
            // With the default of Integer.MAX_VALUE, onMaxCountReached is in practice never
            // reached.
            if (count >= maxCount) {
                if (stepperInterface != null) {
                    stepperInterface.onMaxCountReached();
                }
            } else if (stepperInterface != null) {
                stepperInterface.onAddClicked();
            }
        }
    };

    /**
     * Installed on the body only while the stepper is inactive. A tap there always becomes
     * onAddClicked, whatever the count.
     */
    public OnClickListener containerListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (stepperInterface != null) {
                stepperInterface.onAddClicked();
            }
        }
    };

    /**
     * With no AttributeSet, readAttributes is skipped, so stepperType keeps its field default of
     * 1. The field initializers above run once super returns, which is why their getContext()
     * calls already have a context.
     */
    public ZStepper(Context context) {
        super(context);
        initStepperVersion();
    }

    public ZStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initStepperVersion();
    }

    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initStepperVersion();
    }

    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initStepperVersion();
    }

    // Bit 0 is set for a non-zero count, bit 1 while the stepper is active.
    private int getCurrentState() {
        // Example: active with count 2 gives 1 | 2 = 3. Inactive with count 0 gives 0. Every
        // result lies between 0 and 3, and the switches below rely on that range.
        int state = 0;
        if (count > 0) {
            state |= 1;
        }
        if (activeState == 0) {
            state |= 2;
        }
        return state;
    }

    private ZTextView getTitleTextView() {
        return ((ZTextView)titleSwitcher.getCurrentView());
    }

    /**
     * Tracing both expressions case by case, the remove button is visible exactly when the count
     * is above zero in either count type. The add button shows only at zero count in countType 0;
     * otherwise it shows unless stepperType is 3.
     */
    private void setChildViewVisibility(int state) {
        boolean nonZeroCount = (state == 3)
                || (state == 1);
        boolean isNonZeroType = countType == 0;
        boolean hasAddOnlyType = stepperType == 3;

        addButton.setVisibility(
                ((!hasAddOnlyType && !isNonZeroType) || (isNonZeroType && !nonZeroCount))
                        ? View.VISIBLE
                        : View.GONE);
        removeButton.setVisibility(
                (!nonZeroCount || isNonZeroType) && !(isNonZeroType && nonZeroCount) ? View.GONE : View.VISIBLE);
    }

    private void setClickListeners(int state) {
        // Inactive: the buttons are disabled and one tap anywhere reports an add, even at a
        // non-zero count.
        if (activeState != 0) {
            rootLayout.setOnClickListener(containerListener);
            addButton.setOnClickListener(null);
            removeButton.setOnClickListener(null);
            rootLayout.setContentDescription(null);
            setStepperButtonClickState(false);
        } else if (countType == 0
                || stepperType == 2) {
            // Active in countType 0 or stepperType 2: the body is the only target, adding at zero
            // count (state 2) and removing otherwise. Example: countType 0 with count 1 gives
            // state 3, so a tap reports onRemoveClicked.
            rootLayout.setOnClickListener(
                    state == 2 ? addListener : removeListener);
            addButton.setOnClickListener(null);
            removeButton.setOnClickListener(null);
            rootLayout.setContentDescription(
                    getAccessibilityText(state == 2));
            setStepperButtonClickState(false);
        } else {
            // Active in split mode: each button handles its own action. The body also adds at zero
            // count, so tapping the add label works before any number is shown.
            rootLayout.setOnClickListener(
                    state == 2 ? addListener : null);
            addButton.setOnClickListener(addListener);
            removeButton.setOnClickListener(removeListener);
            addButton.setContentDescription(getAccessibilityText(true));
            removeButton.setContentDescription(getAccessibilityText(false));
            rootLayout.setContentDescription(
                    state == 2 ? getAccessibilityText(true) : null);
            setStepperButtonClickState(true);
        }
    }

    private void setColorAndBackground(int state) {
        int textColor, positiveIconColor, negativeIconColor, bgColor, strokeColor, textBgColor;
        // Case 3 uses the nonZero palette, but in countType 0 the positive colour and text
        // background fall back to the disabled values.
        switch (state) {
            case 0:
            case 1:
                textColor = disabledTextColor;
                positiveIconColor = disabledPositiveButtonColor;
                negativeIconColor = disabledNegativeButtonColor;
                bgColor = disabledBgColor;
                strokeColor = disabledStrokeColor;
                textBgColor = disabledTextBgColor;
                break;
            case 3:
                textColor = nonZeroTextColor;
                boolean isNonZeroType = (countType == 0);
                positiveIconColor =
                        isNonZeroType ? disabledPositiveButtonColor : nonZeroPositiveButtonColor;
                negativeIconColor = nonZeroNegativeButtonColor;
                bgColor = nonZeroBgColor;
                strokeColor = nonZeroStrokeColor;
                textBgColor =
                        isNonZeroType ? disabledTextBgColor : nonZeroTextBgColor;
                break;

            case 2:
                textColor = enabledTextColor;
                positiveIconColor = enabledPositiveButtonColor;
                negativeIconColor = enabledNegativeButtonColor;
                bgColor = enabledBgColor;
                strokeColor = enabledStrokeColor;
                textBgColor = enabledTextBgColor;
                break;

            // getCurrentState only returns 0 to 3, so this branch is not reached from
            // refreshViews.
            default:
                throw new IllegalStateException("ZStepper: state not handled: " + state);
        }
        int strokeWidth =
                getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);
        // All eight entries hold strokeWidthSpacing; the stepper_feedback colour and the stroke
        // width go in the same call.
        ViewUtilsKt.setRoundedRippleBackground(
                rootLayout,
                bgColor,
                new float[] {
                    strokeWidthSpacing,
                    strokeWidthSpacing,
                    strokeWidthSpacing,
                    strokeWidthSpacing,
                    strokeWidthSpacing,
                    strokeWidthSpacing,
                    strokeWidthSpacing,
                    strokeWidthSpacing}, strokeColor,
                ContextCompat.getColor(getContext(), R.color.stepper_feedback),
                strokeWidth);
        removeButton.setTextColor(negativeIconColor);
        // The switcher's current child may be absent, so the text colour and the switcher
        // background are set only when it exists.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(textColor);
            titleSwitcher.setBackgroundColor(textBgColor);
        }
        addButton.setTextColor(positiveIconColor);
    }

    public final String getAccessibilityText(boolean isAddAction) {
        // At zero count both actions share the zero-quantity string. Otherwise the add or remove
        // string is formatted with the current count.
        if (count == 0) {
            return getResources().getString(R.string.accessibility_stepper_positive_action_zero_quantity);
        } else {
            return getResources().getString(isAddAction ?
                    R.string.accessibility_stepper_positive_action :
                    R.string.accessibility_stepper_negative_action, count);
        }
    }

    /**
     * Enabled and clickable move together, so disabled buttons neither take taps nor claim the
     * clicks that the body is meant to handle.
     */
    private void setStepperButtonClickState(boolean state) {
        addButton.setEnabled(state);
        removeButton.setEnabled(state);
        addButton.setClickable(state);
        removeButton.setClickable(state);
    }

    private void setTextSwitcherAnimation(boolean isSlideUpAnimation) {
        slideInBottomAnimation.setDuration(120);
        slideInTopAnimation.setDuration(120);
        slideOutTopAnimation.setDuration(120);
        slideOutBottomAnimation.setDuration(120);

        // A slide up brings the new text in from the bottom and pushes the old one out the top; a
        // slide down does the reverse.
        titleSwitcher.setInAnimation(
                isSlideUpAnimation ? slideInBottomAnimation : slideInTopAnimation);
        titleSwitcher.setOutAnimation(
                isSlideUpAnimation ? slideOutTopAnimation : slideOutBottomAnimation);
    }

    /**
     * Sets the title, then the weights that split the row between the title and one button. Each
     * pair sums to 2 so the row width stays the same. It ends by applying top and bottom margins
     * of one stroke width and a right margin.
     */
    private void setTitleText(int state) {
        int margin = 0;
        LinearLayout.LayoutParams titleLayoutParams =
                (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
        int strokeWidth =
                this.getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);
        switch (state) {
            case 0:
            case 2:
                // Zero count: the add label leans right toward the add button, which leans left,
                // so the two read as one centred label.
                titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_add));
                setViewWeight(addButton, 0.9f);
                setViewWeight(titleSwitcher, 1.1f);
                getTitleTextView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                addButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 1:
            case 3:
                // In countType 0 the fixed added label replaces the number, and the right margin
                // grows to four stroke widths.
                if (countType == 0) {
                    setViewWeight(removeButton, 0.78f);
                    setViewWeight(titleSwitcher, 1.22f);
                    getTitleTextView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    removeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_added));
                    margin = strokeWidth * 4;
                } else {
                    setViewWeight(addButton, 1f);
                    setViewWeight(titleSwitcher, 1f);
                    getTitleTextView().setGravity(Gravity.CENTER);
                    addButton.setGravity(Gravity.CENTER);
                    // The text before this update decides the animation. A number means a count
                    // change; any other text is the add label being replaced.
                    String previousTitle =
                            getTitleTextView() != null && getTitleTextView().getText() != null
                                    ? getTitleTextView().getText().toString()
                                    : "";
                    // Example: the title shows the add label and the count becomes 1. The first
                    // number then appears without a slide.
                    boolean isZeroToOneState =
                            !TextUtils.isDigitsOnly(previousTitle) && count == 1;
                    if (isZeroToOneState || !animateCount) {
                        titleSwitcher.setCurrentText(String.valueOf(count));
                    } else {
                        // The && keeps parseInt off text that is not digits. Example: previous 2
                        // and new count 3 slides up; previous 3 and new count 2 slides down.
                        setTextSwitcherAnimation(
                                (TextUtils.isDigitsOnly(previousTitle)
                                        && Integer.parseInt(previousTitle) < count));
                        titleSwitcher.setText(String.valueOf(count));
                    }
                }
                break;
            default:
                break;
        }
        // Applied after every branch, so the right margin returns to 0 whenever the state is not a
        // countType 0 non-zero state.
        titleLayoutParams.setMargins(0, strokeWidth, margin, strokeWidth);
        titleSwitcher.setLayoutParams(titleLayoutParams);
    }

    /**
     * The view must sit in a LinearLayout, or the cast throws ClassCastException. The params are
     * set again so the new weight takes effect on the next layout.
     */
    public final void setViewWeight(View view, float weight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Uses the version-1 views, so it needs stepperVersion 1 and an inflated layout. Colour and
     * setter changes show only when this runs.
     */
    public final void refreshViews() {

        int state = getCurrentState();

        setChildViewVisibility(state);

        updateSize();

        setClickListeners(state);

        setTitleText(state);

        if (transitionEnabled) {
            // A null transition means TransitionManager uses its default transition for the
            // changes that follow.
            TransitionManager.beginDelayedTransition(this, null);
        }

        setColorAndBackground(state);
    }

    /**
     * Version 2 is told only active or not, with 0 meaning active; version 1 stores the value and
     * rebuilds its views from it.
     */
    public void setActiveState(int activeState) {
        this.activeState = activeState;
        if (stepperVersion == 2) {
            stepperV2.setActiveState(activeState == 0, null);
        } else {
            refreshViews();
        }
    }

    /** Active state 0: the enabled colours and the two buttons take the taps. */
    public void enable() {
        setActiveState(0);
    }

    /** Any other active state: the disabled colours, and a tap on the stepper only reports an add. */
    public void disable() {
        setActiveState(1);
    }

    /**
     * The colorType argument is never read; the call only refreshes the views.
     */
    public void setColorType(int colorType) {
        refreshViews();
    }

    /**
     * On version 1 the new count is shown at once, without a slide, unless animateCount was set by
     * an earlier call.
     */
    public void setCount(int count) {
        if (stepperVersion == 1) {
            this.count = count;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setCount(count);
        }
    }

    /**
     * On version 2 the value goes to setStepperType, and this object's countType field keeps its
     * old value.
     */
    public void setCountType(int countType) {
        if (stepperVersion == 1) {
            this.countType = countType;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setStepperType(countType);
        }
    }

    /**
     * This and the other single-colour setters only store the value, so it shows after the next
     * refreshViews or count change.
     */
    public void setDisabledBgColor(int disabledBgColor) {
        this.disabledBgColor = disabledBgColor;
    }

    public void setDisabledNegativeButtonColor(int disabledNegativeButtonColor) {
        this.disabledNegativeButtonColor = disabledNegativeButtonColor;
    }

    public void setDisabledPositiveButtonColor(int disabledPositiveButtonColor) {
        this.disabledPositiveButtonColor = disabledPositiveButtonColor;
    }

    public void setDisabledStrokeColor(int disabledStrokeColor) {
        this.disabledStrokeColor = disabledStrokeColor;
    }

    public void setDisabledTextBgColor(int disabledTextBgColor) {
        this.disabledTextBgColor = disabledTextBgColor;
    }

    public void setDisabledTextColor(int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    public void setEnabledBgColor(int enabledBgColor) {
        this.enabledBgColor = enabledBgColor;
    }

    /**
     * On version 1 a single action colour goes to both buttons and the view refreshes. On version
     * 2 the four values become the enabled non-zero config of stepperV2.
     */
    public void setEnabledColors(
            int textColor,
            int actionButtonColor,
            int borderColor,
            int bgColor) {
        if (stepperVersion == 1) {
            enabledBgColor = bgColor;
            enabledNegativeButtonColor = actionButtonColor;
            enabledPositiveButtonColor = actionButtonColor;
            enabledStrokeColor = borderColor;
            enabledTextColor = textColor;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setEnabledNonZeroColorConfig(new ZStepperV2.ColorConfig(textColor, actionButtonColor, borderColor, bgColor));
        }
    }

    public void setEnabledNegativeButtonColor(int enabledNegativeButtonColor) {
        this.enabledNegativeButtonColor = enabledNegativeButtonColor;
    }

    public void setEnabledPositiveButtonColor(int enabledPositiveButtonColor) {
        this.enabledPositiveButtonColor = enabledPositiveButtonColor;
    }

    public void setEnabledStrokeColor(int enabledStrokeColor) {
        this.enabledStrokeColor = enabledStrokeColor;
    }

    public void setEnabledTextBgColor(int enabledTextBgColor) {
        this.enabledTextBgColor = enabledTextBgColor;
    }

    public void setEnabledTextColor(int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
    }

    /**
     * Builds the view for version 2, so every constructor ends with a ZStepperV2 child and the
     * version-1 views left null.
     */
    public final void initStepperVersion(){
        stepperVersion = 2;
        setUpVersionedStepperView(stepperVersion);
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        // Missing attributes fall back to size type 1 and version 1. The TypedArray is recycled
        // once both values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZStepper);
        stepperType = typedArray.getInt(R.styleable.ZStepper_stepper_type, 1);
        stepperVersion = typedArray.getInt(R.styleable.ZStepper_stepper_version, 1);
        typedArray.recycle();
    }

    private void setUpVersionedStepperView(int stepperVersion) {
        // Clears existing children first, so building again replaces the current view instead of
        // adding a second one.
        removeAllViews();
        if (stepperVersion == 1) {
            // With attachToRoot true, inflate returns this stepper, so the lookups below search
            // the newly attached layout.
            View root = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, this, true);
            rootLayout = root.findViewById(R.id.ll_rootview);
            addButton = root.findViewById(R.id.button_add);
            titleSwitcher = root.findViewById(R.id.text_view_title);
            removeButton = root.findViewById(R.id.button_remove);
            addButton.setOnClickListener(addListener);
            removeButton.setOnClickListener(removeListener);
            // refreshViews also calls updateSize; this first call sizes the view before the state
            // is applied.
            updateSize();
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2 = new ZStepperV2(getContext());
            // The adapter is given this stepper, so interface calls made on stepperV2 are passed
            // to it.
            stepperV2.setStepperInterface(new StepperAdapter(this));
            addView(stepperV2);
            updateSize();

        }
    }

    public final void updateSize() {
        if (stepperVersion == 1) {
            int width = 0, height = 0;
            // A stepperType outside 1 to 5 leaves width and height at 0, and the container gets 0
            // by 0 layout params. Only type 5 also resizes the button texts.
            switch (stepperType) {
                case 1:
                    width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width);
                    height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height);
                    getTitleTextView()
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;
                case 3:
                    width =
                            getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_mini);
                    height =
                            getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_mini);
                    getTitleTextView()
                            .setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;
                case 2:
                    width =
                            getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_small);
                    height =
                            getContext()
                                    .getResources()
                                    .getDimensionPixelOffset(R.dimen.stepper_height_small);
                    getTitleTextView()
                            .setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimension(R.dimen.small_stepper_text_size));
                    break;
                case 4:
                    width =
                            getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_medium);
                    height =
                            getContext()
                                    .getResources()
                                    .getDimensionPixelOffset(R.dimen.stepper_height_medium);
                    getTitleTextView()
                            .setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;
                case 5:
                    width =
                            getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_large);
                    height =
                            getContext()
                                    .getResources()
                                    .getDimensionPixelOffset(R.dimen.stepper_height_large);
                    getTitleTextView()
                            .setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimension(R.dimen.large_stepper_text_size));
                    addButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                    removeButton.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                    break;
            }
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(width, height);
            rootLayout.setLayoutParams(viewParams);
            rootLayout.requestLayout();
        } else if (stepperVersion == 2){
            stepperV2.setStepperSize(stepperType);
        }
    }

    public int getActiveState() {
        return activeState;
    }

    /**
     * On version 2 the count comes from stepperV2, so it reflects what that view holds rather than
     * this object's field.
     */
    public int getCount() {
        return stepperVersion == 1 ? count : stepperVersion == 2 ? stepperV2.getCount() : count;
    }

    /**
     * colorType is never read. On version 2 only the count is passed on; countType and
     * animateCount are dropped.
     */
    public void setCountWithType(int count, int colorType, int countType, boolean animateCount) {
        if (stepperVersion == 1) {
            this.count = count;
            this.countType = countType;
            this.animateCount = animateCount;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setCount(count);
        }
    }

    /**
     * animateCount is kept for later refreshes on version 1 and is ignored on version 2.
     */
    public void setCountAnimated(int count, boolean animateCount) {
        if (stepperVersion == 1) {
            this.count = count;
            this.animateCount = animateCount;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setCount(count);
        }
    }

    /**
     * On version 1 going inactive also resets the count to 0; setActive below keeps the count as
     * it is.
     */
    public void setInactive(){
        if (stepperVersion == 1) {
            activeState = 1;
            count = 0;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setActiveState(false, null);
        }
    }

    public void setActive(){
        if (stepperVersion == 1) {
            activeState = 0;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setActiveState(true, null);
        }
    }

    /**
     * The cap depends on countType at call time. Calling setCountType afterwards does not
     * recompute it, so set the count type first.
     */
    public void setMaxCount(int maxCount) {
        if (stepperVersion == 1) {
            if (countType == 0) {
                this.maxCount = 1;
            } else {
                this.maxCount = maxCount;
            }
        } else if (stepperVersion == 2) {
            stepperV2.setMaxCount(maxCount);
        }
    }

    public void setNonZeroBgColor(int nonZeroBgColor) {
        this.nonZeroBgColor = nonZeroBgColor;
    }

    public void setNonZeroNegativeButtonColor(int nonZeroNegativeButtonColor) {
        this.nonZeroNegativeButtonColor = nonZeroNegativeButtonColor;
    }

    public void setNonZeroPositiveButtonColor(int nonZeroPositiveButtonColor) {
        this.nonZeroPositiveButtonColor = nonZeroPositiveButtonColor;
    }

    public void setNonZeroStrokeColor(int nonZeroStrokeColor) {
        this.nonZeroStrokeColor = nonZeroStrokeColor;
    }

    public void setNonZeroTextBgColor(int nonZeroTextBgColor) {
        this.nonZeroTextBgColor = nonZeroTextBgColor;
    }

    public void setNonZeroTextColor(int nonZeroTextColor) {
        this.nonZeroTextColor = nonZeroTextColor;
    }

    public void setStepperInterface(StepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;
    }

    /**
     * Takes effect on the next refreshViews; version 2 never reads it.
     */
    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * On version 1 refreshViews runs updateSize, so the new size and text size apply at once.
     */
    public void setZStepperSizeType(int stepperType) {
        if (stepperVersion == 1) {
            this.stepperType = stepperType;
            refreshViews();
        } else if (stepperVersion == 2) {
            stepperV2.setStepperSize(stepperType);
        }
    }

    /**
     * Receives the tap events. None of them changes the count, so a handler must call setCount, or
     * a similar setter, for the display to move.
     */
    public interface StepperInterface {
        void onAddClicked();

        void onMaxCountReached();

        void onRemoveClicked();
    }
}
