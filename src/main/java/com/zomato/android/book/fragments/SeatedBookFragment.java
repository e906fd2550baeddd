/*
 * A Fragment that shows a post-booking feedback screen: a restaurant snippet, a prompt with two
 * oval feedback buttons, and a grid of selectable reasons, then hands the outcome back to its
 * activity as a result intent. Setup runs in lifecycle order: onCreate reads the UserSeated model,
 * order id and flag from the arguments, onViewCreated binds the views, and onActivityCreated
 * styles and wires them. setupReasons draws the reasons two per row, and reasonClickListener flips
 * the selection flags on the shared Reason objects, starts a ReasonUpdateTask for each change, and
 * then either redraws the rows or shows the chosen reason's response. submitResult packs the
 * selected ids or the seated message into the result and closes the screen.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zomato.android.book.R;
import com.zomato.android.book.models.FeedbackButton;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.ReasonPopUp;
import com.zomato.android.book.models.SeatedPrompt;
import com.zomato.android.book.models.UserSeated;
import com.zomato.ui.android.buttons.ZButton;
import com.zomato.ui.android.buttons.ZOvalButton;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.android.snippets.RestaurantSnippet;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.ui.SpanTextUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import booking.ui.actions.ReasonUpdateTask;
import booking.ui.actions.SeatedNoInternetListener;
import booking.ui.actions.SeatedOptionClickListener;
import booking.ui.actions.SeatedReloadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Most state is public because the listener and task classes are handed the fragment itself and
 * work on its fields and views.
 */
public class SeatedBookFragment extends Fragment {

    /**
     * Read from the "is_medio_support" argument in onCreate and echoed back unchanged in the
     * result intent.
     */
    public boolean isMedioSupport;

    /**
     * Read from the "order_id" argument and returned under the same key by submitResult.
     */
    public String orderId;

    /**
     * The screen's model; when it is null, onActivityCreated wires nothing, so submit and the
     * prompt buttons keep their layout defaults.
     */
    public UserSeated userSeated;


    /**
     * Captured in onActivityCreated; submitResult and addReasonRow use it without a null check, so
     * they must run after that callback.
     */
    public FragmentActivity activity;
    public RestaurantCompact restaurant;
    public RestaurantSnippet restaurantSnippet;
    public ZTextView headerText;
    public View orderingQuestionLayout;
    public View rootView;
    public View ratingContainer;
    public EditText otherEditText;
    public ZSeparator separator;
    public FrameLayout greyContainer;

    public ZButton submitButton;

    /**
     * The list last passed to setupReasons; click handling looks reasons up here by the integer
     * tag stored on each row view.
     */
    public List<Reason> reasons;
    /**
     * Copied from the clicked reason's response and applied to the header and submit button by
     * showSelectedResponse.
     */
    public String buttonText, buttonCopy;
    public String buttonColor;
    public String selectedColor;
    /**
     * Chooses which payload submitResult sends: joined reason ids when true, the seated message
     * when false.
     */
    public boolean hasReasonIds = false;
    /**
     * Switches the click handling between toggling one reason and making the clicked reason the
     * only selected one.
     */
    public boolean isMultiSelect = false;
    /**
     * Tracks whether otherEditText is currently expanded, so the free-text box is expanded or
     * collapsed only once per state change.
     */
    public boolean hintShown = false;
    public String hint = "";
    /**
     * Passed to ReasonUpdateTask on every selection change and joined into "reason_id" by
     * submitResult.
     */
    public ArrayList<Integer> selectedReasonIds = new ArrayList<>(1);
    /**
     * Only when true does updateSubmitState gate the submit button on the selected reasons.
     */
    public boolean showPopUp = false;

    /**
     * Sends one reason's new selected state to a ReasonUpdateTask together with the shared
     * selectedReasonIds list; it is called once per changed reason, so a single tap can start
     * several tasks.
     */
    public static void submitReasonSelection(final SeatedBookFragment fragment, final int reasonId,
                                             final boolean selected) {

        if (fragment.selectedReasonIds == null) {
            return;
        }
        // Uses the thread pool executor so updates from one tap can run in parallel rather than
        // queuing on the serial default executor.
        new ReasonUpdateTask(fragment, selected, reasonId).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            fragment.selectedReasonIds);
    }

    /**
     * Shown after a single-select tap: hides the grey container, puts the chosen reason's copy in
     * the header and restyles the submit button from buttonText and buttonColor.
     */
    public static void showSelectedResponse(final SeatedBookFragment fragment) {
        fragment.greyContainer.setVisibility(View.GONE);
        String headerTextString = fragment.buttonCopy;
        if (fragment.headerText != null) {
            fragment.headerText.setText(headerTextString);
            fragment.headerText.setVisibility(View.VISIBLE);
        }

        fragment.setSubmitEnabled(true);
        fragment.submitButton.setText(fragment.buttonText);
        fragment.submitButton.setButtonCustomColor(SpanTextUtils.parseColorSafe(fragment.buttonColor));
        // Replaces the submit listener with a fresh one bound to the same fragment.
        fragment.submitButton.setOnClickListener(new SeatedNoInternetListener(fragment));
        fragment.submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the ids with commas in list order and writes a null entry as an empty field, so [3,
     * null, 7] gives "3,,7" and an empty list gives "".
     */
    public final String joinIds(final ArrayList<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        String sep = "";
        for (Integer id : ids) {
            sb.append(sep).append(id != null ? id.toString() : "");
            sep = ",";
        }
        return sb.toString();
    }

    /**
     * Decides whether submit is active; without a pop-up, with showPopUp false, or with a null or
     * empty list, submit is always enabled.
     */
    public final void updateSubmitState(final List<Reason> reasons) {
        ReasonPopUp popUp = userSeated.getReasonPopUp();
        // Example: one selected non-normal reason and an empty otherEditText leave enabled false,
        // while typing any text or selecting a normal reason turns it true.
        if (popUp != null && showPopUp && !CollectionUtils.isNullOrEmpty(reasons)) {
            boolean enabled = false;
            // Enabled once any selected reason is normal or has text entered for it
            for (Reason reason : reasons) {
                if (reason.isSelected() && (reason.isReasonTypeNormal() || !TextUtils.isEmpty(
                        otherEditText.getText().toString()))) {
                    enabled = true;
                    break;
                }
            }
            setSubmitEnabled(enabled);
        } else {
            setSubmitEnabled(true);
        }
    }

    /**
     * lifecycle functions
     */

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Runs after onViewCreated, so rootView, submitButton and the other bound views are
        // already set when they are styled here.
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // With no UserSeated argument the view keeps its inflated defaults and no listeners are
        // attached.
        if (userSeated != null) {
            restaurant = userSeated.getRestaurant();
            int whiteColor = ResourceHelper.getColor(R.color.color_white);
            float cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small);
            // Each array holds eight radius values; topRadius sets the first four to the corner
            // radius and the last four to zero, bottomRadius the reverse, so the restaurant card
            // and the panels below read as one rounded block.
            float[] topRadius = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
            float[] bottomRadius = {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            // Looks up restaurant_container from the root, which returns the first view with that
            // id, the same one bound to restaurantSnippet in onViewCreated.
            ViewUtils.setBackgroundWithRadii(rootView.findViewById(R.id.restaurant_container), whiteColor, topRadius);
            ViewUtils.setBackgroundWithRadii(ratingContainer, whiteColor, bottomRadius);
            ViewUtils.setBackgroundWithRadii(orderingQuestionLayout, whiteColor, bottomRadius);
            // Submit starts wired to the no-internet listener; a tap on the root layout goes to
            // the reload listener.
            submitButton.setOnClickListener(new SeatedNoInternetListener(this));
            rootView.findViewById(R.id.root_layout)
                .setOnClickListener(new SeatedReloadListener(this));

            // The question layout has its own restaurant_container, which is hidden so the
            // restaurant appears only once, in the top snippet.
            orderingQuestionLayout.findViewById(R.id.restaurant_container)
                .setVisibility(View.GONE);
            if (restaurantSnippet != null) {
                restaurantSnippet.setRestaurant(restaurant);
                restaurantSnippet.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }
            int marginSide = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side);
            orderingQuestionLayout.findViewById(R.id.image_frame)
                .setPadding(marginSide, 0, marginSide, 0);
            orderingQuestionLayout.findViewById(R.id.order_question)
                .setPadding(marginSide, 0, marginSide, 0);
            ImageView orderQuestionImage =
                (ImageView) orderingQuestionLayout.findViewById(R.id.order_question_image);
            TextView imageTextView =
                (TextView) orderingQuestionLayout.findViewById(R.id.image_textview);
            TextView orderQuestionText = (ZTextView) orderingQuestionLayout.findViewById(R.id.order_question);

            ZOvalButton positiveButton =
                (ZOvalButton) orderingQuestionLayout.findViewById(R.id.positive_button);
            ZOvalButton negativeButton =
                (ZOvalButton) orderingQuestionLayout.findViewById(R.id.negative_button);
            SeatedPrompt seatedPrompt = userSeated.getSeatedPrompt();
            if (seatedPrompt != null) {
                List<FeedbackButton> feedbackButtons = seatedPrompt.getFeedbackButtons();
                // Buttons are set up only when there are exactly two: the first goes to the
                // negative button and the second to the positive one; any other count leaves both
                // as inflated.
                if (feedbackButtons != null && feedbackButtons.size() == 2) {
                    setupFeedbackButton(feedbackButtons.get(0), negativeButton,
                        new SeatedOptionClickListener(this));
                    setupFeedbackButton(feedbackButtons.get(1), positiveButton,
                        new SeatedOptionClickListener(this));
                }

                // A non-empty emoji replaces the question image with a text view showing the
                // emoji.
                if (!TextUtils.isEmpty(seatedPrompt.getFeedbackEmoji())) {
                    imageTextView.setVisibility(View.VISIBLE);
                    imageTextView.setText(seatedPrompt.getFeedbackEmoji());
                    orderQuestionImage.setVisibility(View.GONE);
                }

                orderQuestionText.setText(seatedPrompt.getFeedbackDescription());
                // The rating panel is hidden and the question layout shown in its place; both
                // margin casts assume their parent is a RelativeLayout and throw otherwise.
                ratingContainer.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) ratingContainer.getLayoutParams()).setMargins(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0);
                ((RelativeLayout.LayoutParams) orderingQuestionLayout.getLayoutParams())
                    .setMargins(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0);
                orderingQuestionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each argument is read only when its key is present, so a missing key leaves the field at its
     * default: null or false.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("user_seated")) {
                userSeated = (UserSeated) getArguments().getSerializable("user_seated");
            }

            if (getArguments().containsKey("is_medio_support")) {
                isMedioSupport = getArguments().getBoolean("is_medio_support");
            }

            if (getArguments().containsKey("order_id")) {
                orderId = getArguments().getString("order_id");
            }
        }
    }

    /**
     * Inflates without attaching to the container, as Fragment views must be; the framework adds
     * the returned view itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rate_book_fragment, container, false);
    }

    /**
     * Binds every view the later callbacks and listeners use; all of these lookups must happen
     * before onActivityCreated touches them.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        restaurantSnippet = (RestaurantSnippet) view.findViewById(R.id.restaurant_container);
        submitButton = (ZButton) view.findViewById(R.id.btn_rating_submit);
        headerText = (ZTextView) view.findViewById(R.id.tv_please_rate_header);
        ratingContainer = view.findViewById(R.id.rating_container);
        orderingQuestionLayout = view.findViewById(R.id.ordering_crystal_question_layout);
        separator = (ZSeparator) view.findViewById(R.id.separator);
        greyContainer = (FrameLayout) view.findViewById(R.id.grey_container);
        otherEditText = (EditText) view.findViewById(R.id.other_edittext);
    }

    /**
     * Requires onActivityCreated to have run, since activity is used without a check; it sets
     * RESULT_OK with the payload and then closes the screen via goBack.
     */
    public final void submitResult() {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_medio_support", isMedioSupport);
        // "reason_text" is the inverse of hasReasonIds and tells the receiver which of the two
        // payload keys below is present.
        intent.putExtra("reason_text", !hasReasonIds);
        if (hasReasonIds) {
            // An empty selection still sends "reason_id" as an empty string rather than omitting
            // the extra.
            String reasons = !TextUtils.isEmpty(joinIds(selectedReasonIds)) ?
                joinIds(selectedReasonIds) : "";
            intent.putExtra("reason_id", reasons);
        } else {
            String seatedMessage = !TextUtils.isEmpty(userSeated.getSeatedMessage()) ?
                userSeated.getSeatedMessage() : "";
            intent.putExtra("seated_message", seatedMessage);
        }
        // setResult has to come before onBackPressed so the result is already set when the
        // activity finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        goBack();
    }

    /**
     * Closes the screen through the activity's back handling and does nothing if the fragment was
     * never attached.
     */
    public void goBack() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Enabled uses the server-supplied buttonColor; disabled uses the grey resource colour, and
     * the clickable state always follows the same flag.
     */
    public final void setSubmitEnabled(final boolean enabled) {
        if (enabled) {
            submitButton.setButtonCustomColor(SpanTextUtils.parseColorSafe(buttonColor));
        } else {
            submitButton.setButtonCustomColor(ResourceHelper.getColor(R.color.color_disabled_grey));
        }
        submitButton.setEnabled(enabled);
    }

    /**
     * Silently skips a null model or a missing view; the button's action goes into its tag so the
     * shared listener can tell the two buttons apart.
     */
    public final void setupFeedbackButton(final FeedbackButton feedbackButton,
                                          final ZOvalButton ovalButton,
                                          final View.OnClickListener listener) {
        if (feedbackButton == null || ovalButton == null) {
            return;
        }
        ovalButton.setOvalButtonText(feedbackButton.getButtonText());
        if (!TextUtils.isEmpty(feedbackButton.getButtonColor())) {
            ovalButton.setOvalButtonCustomColor(SpanTextUtils.parseColorSafe(feedbackButton.getButtonColor()));
        }
        // The click listener reads this tag, not the button's text, to decide what the tap means.
        ovalButton.setTag(feedbackButton.getButtonAction());
        ovalButton.setOnClickListener(listener);
    }

    /**
     * Draws reasons i and i + 1 side by side, so the caller must ensure i + 1 is a valid index.
     */
    public final void addReasonRow(final List<Reason> reasons, final int i,
                                   final LinearLayout reasonLayout) {
        // Inflated with a null parent, so the row's root layout params from the XML are not
        // applied until it is added to reasonLayout.
        View reasonRow = activity.getLayoutInflater().inflate(R.layout.book_rate_reason_item, null);
        ZTextView leftView = (ZTextView) reasonRow.findViewById(R.id.left_view);
        ZTextView rightView = (ZTextView) reasonRow.findViewById(R.id.right_view);

        // Example: for a list of four, calls with i = 0 and i = 2 draw rows (0, 1) and (2, 3).
        Reason reason1 = reasons.get(i);
        Reason reason2 = reasons.get(i + 1);

        // If either reason is null the row is still added but stays blank and has no click
        // listeners.
        if (reason1 != null && reason2 != null) {
            leftView.setText(reason1.getDescription());
            rightView.setText(reason2.getDescription());
            leftView.setOnClickListener(reasonClickListener);
            // The tag is the reason's list index; reasonClickListener compares it with its loop
            // counter to find the clicked reason.
            leftView.setTag(i);
            rightView.setOnClickListener(reasonClickListener);
            rightView.setTag(i + 1);

            if (reason1.isSelected()) {
                ViewUtils.setBorderedBackground(leftView, ResourceHelper.getColor(R.color.color_white),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_corner_radius_small),
                    SpanTextUtils.parseColorSafe(selectedColor));

                leftView.setCustomColor(SpanTextUtils.parseColorSafe(selectedColor));

                // A selected non-normal reason opens the free-text box with the hint, and the
                // hintShown check prevents a second expand when the box is already open.
                if (!reason1.isReasonTypeNormal() && !hintShown) {
                    otherEditText.setHint(hint);
                    ViewUtils.expandView(otherEditText, 250);
                    hintShown = true;
                }
            } else {
                leftView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_grey_stroke_rect));
                leftView.setColorType(ZTextView.ZTextViewTextColorType.BLACK);
                // An unselected non-normal reason collapses the box only if it is open, and the
                // selection state of other reasons is not checked.
                if (!reason1.isReasonTypeNormal() && hintShown) {
                    ViewUtils.collapseView(otherEditText, 250);

                    hintShown = false;
                }
            }

            if (reason2.isSelected()) {
                ViewUtils.setBorderedBackground(rightView, ResourceHelper.getColor(R.color.color_white),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_corner_radius_small),
                    SpanTextUtils.parseColorSafe(selectedColor));
                rightView.setCustomColor(SpanTextUtils.parseColorSafe(selectedColor));

                if (!reason2.isReasonTypeNormal() && !hintShown) {
                    otherEditText.setHint(hint);
                    ViewUtils.expandView(otherEditText, 250);
                    hintShown = true;
                }
            } else {
                rightView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_grey_stroke_rect));
                rightView.setColorType(ZTextView.ZTextViewTextColorType.BLACK);
                if (!reason2.isReasonTypeNormal() && hintShown) {
                    ViewUtils.collapseView(otherEditText, 250);

                    hintShown = false;
                }
            }
        }

        // Runs once per row and again at the end of setupReasons; the call after the last row
        // decides the final state.
        updateSubmitState(reasons);

        reasonLayout.addView(reasonRow);
    }

    /**
     * Rebuilds the whole reasons grid from scratch and keeps the list for click handling; a null
     * or empty list leaves the existing rows and field untouched.
     */
    public final void setupReasons(final List<Reason> reasons) {
        if (reasons == null || reasons.size() <= 0) {
            return;
        }

        this.reasons = reasons;

        LinearLayout reasonLayout = (LinearLayout) rootView.findViewById(R.id.reasons_layout);
        // Clearing first lets multi-select taps call this again to redraw without duplicating
        // rows.
        reasonLayout.removeAllViews();

        // Odd count example: five reasons give pair rows (0, 1) and (2, 3) from the loop, then a
        // single row for index 4 below.
        if (reasons.size() % 2 != 0) {
            for (int i = 0; i < reasons.size() - 1; i += 2) {
                addReasonRow(reasons, i, reasonLayout);
            }

            // Add last single left alignment row
            Reason reason = (Reason) CommonHelpers.getFromEndMinus(reasons, 1);
            // The single row is tagged with the last index, size - 1, so clicks resolve to that
            // position in reasons.
            int tag = reasons.size() - 1;

            View reasonRow = activity.getLayoutInflater().inflate(R.layout.book_rate_reason_item, null);
            ZTextView leftView = (ZTextView) reasonRow.findViewById(R.id.left_view);
            ZTextView rightView = (ZTextView) reasonRow.findViewById(R.id.right_view);
            // INVISIBLE instead of GONE keeps the empty right cell's space, so the lone reason
            // stays in the left column.
            rightView.setVisibility(View.INVISIBLE);
            leftView.setText(reason.getDescription());
            leftView.setOnClickListener(reasonClickListener);
            leftView.setTag(tag);

            if (reason.isSelected()) {
                ViewUtils.setBorderedBackground(leftView, ResourceHelper.getColor(R.color.color_white),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_corner_radius_small),
                    SpanTextUtils.parseColorSafe(selectedColor));
                leftView.setCustomColor(SpanTextUtils.parseColorSafe(selectedColor));

                if (!reason.isReasonTypeNormal() && !hintShown) {
                    otherEditText.setHint(hint);
                    ViewUtils.expandView(otherEditText, 250);
                    hintShown = true;
                }

            } else {
                leftView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_grey_stroke_rect));
                leftView.setColorType(ZTextView.ZTextViewTextColorType.BLACK);
                if (!reason.isReasonTypeNormal() && hintShown) {
                    ViewUtils.collapseView(otherEditText, 250);

                    hintShown = false;
                }

            }


            reasonLayout.addView(reasonRow);
        } else {
            for (int i = 0; i < reasons.size(); i += 2) {
                addReasonRow(reasons, i, reasonLayout);
            }
        }
        // Runs even when the last row was the single one, which does not update the submit state
        // itself.
        updateSubmitState(reasons);
    }

    /**
     * Handles taps on any reason cell; the loop walks every reason so that in single-select mode
     * all other reasons can be deselected in the same pass.
     */
    public View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Only ZTextView cells carry an integer index tag; taps on other views are ignored.
            if (v instanceof ZTextView) {
                ZTextView view = (ZTextView) v;
                if (reasons == null || reasons.size() <= 0) {
                    return;
                }

                for (int i = 0; i < reasons.size(); i++) {
                    Reason reason = reasons.get(i);
                    if (reason == null) {
                        continue;
                    }

                    // Multi-select flips only the tapped reason; if it is deselected, buttonColor,
                    // buttonText and buttonCopy keep the values of the last reason that was
                    // selected.
                    if (isMultiSelect) {
                        // The tag is unboxed for the comparison, so every reason cell must have an
                        // Integer tag set.
                        if (i == (Integer) view.getTag()) {
                            reason.setSelected(!reason.isSelected());
                            submitReasonSelection(SeatedBookFragment.this,
                                reason.getReasonId(), reason.isSelected());

                            if (reason.isSelected()) {
                                buttonColor = reason.getResponse().getButtonColor();
                                buttonText = reason.getResponse().getButtonText();
                                buttonCopy = reason.getResponse().getCopy();
                            }
                        }
                    } else {
                        // Single-select marks the tapped reason and reports false for every other
                        // non-null reason, even ones that were already unselected.
                        if (i == (Integer) view.getTag()) {
                            reason.setSelected(true);
                            submitReasonSelection(SeatedBookFragment.this,
                                reason.getReasonId(), true);

                            buttonColor = reason.getResponse().getButtonColor();
                            buttonText = reason.getResponse().getButtonText();
                            buttonCopy = reason.getResponse().getCopy();
                        } else {
                            reason.setSelected(false);
                            submitReasonSelection(SeatedBookFragment.this,
                                reason.getReasonId(), false);
                        }
                    }

                }

                // Single-select jumps straight to the response view without redrawing the rows;
                // multi-select redraws them so the new selection styling and the submit state
                // show.
                if (!isMultiSelect) {
                    showSelectedResponse(SeatedBookFragment.this);
                } else {
                    setupReasons(reasons);
                }
            }
        }
    };
}
