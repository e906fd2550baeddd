/*
 * Builds the booking-cancellation screen from a CancelReasons configuration: it shows the reasons
 * as a radio group or a checkbox group and enables the submit button according to the
 * mandatory-option rule. onCreate reads the configuration, order id and support flag from the
 * arguments, onViewCreated finds the views and wires the toolbar close button, and
 * onActivityCreated then binds the data and attaches listeners. Each listener object is built with
 * this fragment, and updateReasonSelection and updateSubmitState keep the reasons' selected flags
 * and the button state in step.
 */
package com.zomato.android.book.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zomato.android.book.R;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.models.Reason;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonSet.ZRadioGroup;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.toolbar.ZToolBar;

import booking.ui.actions.CancelReasonListener;
import booking.ui.actions.CancelSubmitListener;
import app.modules.booking.core.actions.OtherReasonTextWatcher;
import booking.ui.actions.ReasonCheckboxListener;
import app.booking.factory.CheckLabelItem;
import app.utils.CollectionUtils;
import app.utils.KeyboardCallbacks;
import app.utils.ResourceHelper;
import app.ui.base.BaseActivity;
import app.ui.base.ToolbarActivity;
import app.checklabel.CheckLabelGroup;
import app.ui.pageheader.PageHeaderViewHolder2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @see CancelSubmitListener
 * @see ReasonCheckboxListener
 * @see CancelReasonListener
 */
public class CancelBookFragment extends Fragment {

    public View rootView;
    public String orderId;
    /**
     * Read from the "is_medio_support" argument in onCreate.
     */
    public boolean medioSupport;
    public ZRadioGroup<CheckLabelItem> singleChoiceGroup;
    public ZCheckboxGroup<CheckLabelItem> multipleChoiceGroup;
    public ZEditTextFinal otherReasonInput;
    public ZUKButton submitButton;
    /**
     * Starts empty and is replaced by the configuration's reason items when they exist.
     */
    public List<Reason> reasons = new ArrayList<>();
    /**
     * multiple picks the checkbox group over the radio group; optionsMandatory decides whether
     * submitting needs a selected reason.
     */
    public boolean multiple = false, optionsMandatory = false;
    public CancelReasons cancelReasons;
    public ArrayList<Integer> selectedReasonIds = new ArrayList<>();


    public FragmentActivity activity;

    public String heading;
    public String otherPlaceholder;
    public String bottomButtonText;

    public CancelBookFragment() {
    }

    /**
     * Update reason as selected or unselected
     *
     * @param reasonId id of the reason to update
     * @param selected true if this reason is selected
     */
    public static void updateReasonSelection(CancelBookFragment fragment, Integer reasonId, boolean selected) {
        for (Reason reason : fragment.reasons) {
            if (Objects.equals(reasonId, reason.getReasonId())) {
                reason.setSelected(selected);
                break;
            }
        }
        fragment.updateSubmitState(fragment.reasons);
    }

    /**
     * @param data List of items to operate on to disable/enable submit button
     */
    public final void updateSubmitState(List<Reason> data) {
        boolean areOptionsPresent = !CollectionUtils.isNullOrEmpty(data);

        boolean enableSubmitButton = true;

        if (areOptionsPresent && optionsMandatory) {
            // If Mandatory, a selected reason is needed; a non-normal one also needs text
            enableSubmitButton = false;
            for (Reason reason : data) {

                if (reason.isSelected() &&
                        (reason.isReasonTypeNormal() || !TextUtils.isEmpty(otherReasonInput.getText()))) {
                    enableSubmitButton = true;
                    break;
                }
            }
        }

        submitButton.setEnabled(enableSubmitButton);
    }

    public void closeScreen() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        if (cancelReasons != null) {
            // The submit listener is attached before the configuration is read, so it is active
            // whenever a configuration exists.
            submitButton.setOnClickListener(new CancelSubmitListener(this));

            if (cancelReasons != null) {
                multiple = cancelReasons.isMultiple();
                optionsMandatory = cancelReasons.isOptionsMandatory();

                heading = cancelReasons.getHeading();
                otherPlaceholder = cancelReasons.getOtherPlaceholderText();
                bottomButtonText = cancelReasons.getBottomButtonText();
                cancelReasons.getBottomButtonColor();
                cancelReasons.getReasonSelectedColor();

                if (cancelReasons.getCancelReasonItems() != null) {
                    reasons = cancelReasons.getCancelReasonItems();
                }

                // The page header is bound only when there is a non-empty heading; otherwise it is
                // hidden.
                if (!TextUtils.isEmpty(heading)) {
                    PageHeaderItem item = new PageHeaderItem();
                    item.setPageTitle(heading);
                    PageHeaderViewHolder2 viewHolder = new PageHeaderViewHolder2(
                            rootView.findViewById(R.id.book_cancel_page_header));
                    viewHolder.bind(item);
                } else {
                    rootView.findViewById(R.id.book_cancel_page_header).setVisibility(View.GONE);
                }

                // The button label comes from the configuration, and may be null if the
                // configuration has none.
                submitButton.setButtonPrimaryText(bottomButtonText);

                if (reasons != null && reasons.size() > 0) {
                    ArrayList<CheckLabelItem> checkLabelItems = new ArrayList<>(reasons.size());
                    CheckLabelItem checkLabelItem;
                    Reason reason;
                    for (int i = 0, z = reasons.size(); i < z; i++) {
                        reason = reasons.get(i);
                        checkLabelItem = new CheckLabelItem();
                        checkLabelItem.title = reason.getDescription();
                        // The first item is always shown as checked, whatever its selected flag;
                        // e.g. with three unselected reasons only item 0 starts checked.
                        checkLabelItem.checked = i == 0 || reason.isSelected();
                        // The item's badgeCount field carries the reason id and its highlighted
                        // field carries whether the reason is of normal type.
                        checkLabelItem.badgeCount = reason.getReasonId();
                        checkLabelItem.highlighted = reason.isReasonTypeNormal();
                        checkLabelItems.add(checkLabelItem);
                    }

                    if (multiple) {
                        multipleChoiceGroup.setVisibility(View.VISIBLE);
                        CheckLabelGroup multipleGroup = multipleChoiceGroup;
                        int sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
                        multipleGroup.items = checkLabelItems;
                        multipleGroup.setupChildViewsWithCustomSidePadding(sidePadding);
                        multipleGroup.bindCheckListeners();

                        multipleChoiceGroup.setCheckboxListener(new ReasonCheckboxListener(this));
                    } else {
                        singleChoiceGroup.setVisibility(View.VISIBLE);
                        CheckLabelGroup singleGroup = singleChoiceGroup;
                        int sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
                        singleGroup.items = checkLabelItems;
                        singleGroup.setupChildViewsWithCustomSidePadding(sidePadding);
                        singleGroup.bindCheckListeners();

                        singleChoiceGroup.setItemSelectionListener(new CancelReasonListener(this));
                    }

                    // Sets the initial button state from the reasons' selected flags once the
                    // group is built.
                    updateSubmitState(reasons);
                }

                // The text watcher is attached only in mandatory mode, since only then does the
                // other-reason text affect the button.
                if (optionsMandatory) {
                    otherReasonInput.setTextWatcher(new OtherReasonTextWatcher(this));
                }

            } else {
                closeScreen();
            }
        }

        // When the host is a BaseActivity, the submit button appears 100 ms after the keyboard
        // opens and is hidden when it closes.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity)
                    .setKeyboardVisibilityListener(new KeyboardCallbacks() {
                        @Override
                        public void onKeyboardShown() {
                            // Show the submit button after a short delay
                            submitButton.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    submitButton.setVisibility(View.VISIBLE);
                                }
                            }, 100l);
                        }

                        @Override
                        public void onKeyboardHidden() {
                            submitButton.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is read only if its key is present, so missing arguments leave the defaults
        // in place.
        if (getArguments() != null) {
            if (getArguments().containsKey("cancel_reasons")) {
                cancelReasons = (CancelReasons) getArguments().getSerializable("cancel_reasons");
            }

            if (getArguments().containsKey("is_medio_support")) {
                medioSupport = getArguments().getBoolean("is_medio_support");
            }

            if (getArguments().containsKey("order_id")) {
                orderId = getArguments().getString("order_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nitro_cancel_layout, container, false);
    }

    /**
     * The views are looked up here, before onActivityCreated reads and binds them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        singleChoiceGroup = (ZRadioGroup<CheckLabelItem>) view.findViewById(R.id
                .book_cancel_single_choice_reason_list);
        multipleChoiceGroup = (ZCheckboxGroup<CheckLabelItem>) view.findViewById(R.id
                .book_cancel_multiple_choice_reason_list);
        otherReasonInput = (ZEditTextFinal) view.findViewById(R.id.book_cancel_other_reason);
        submitButton = (ZUKButton) view.findViewById(R.id.book_cancel_submit);

        ZToolBar toolBar = (ZToolBar) rootView.findViewById(R.id.book_cancel_toolbar);
        ToolbarActivity.applyDefaultColors(toolBar);
        // The toolbar's left icon closes the screen the same way the system back button does.
        toolBar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
    }

}
