/*
 * Shows a bottom sheet where the user types a special instruction, with a title, hint, optional
 * helper text and an optional character limit. newInstance packs the inputs into a Bundle, and the
 * overridden setArguments unpacks them into fields at once. onCreateView then binds the views, and
 * onActivityCreated fills them and wires the listeners, so it relies on both earlier steps. A text
 * watcher keeps specialInstruction trimmed and in step with the field, and enables the submit
 * button only for non-empty text within the limit. Cancelling releases the keyboard helper and
 * dismisses the sheet; dismissing may toggle the soft keyboard.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

import app.cart.page.BottomSheetShowListener;
import app.cart.page.SpecialInstructionsCloseListener;
import app.cart.page.SpecialInstructionsObserver;
import app.cart.page.SpecialInstructionsSaveListener;
import app.cart.page.SpecialInstructionsTouchListener;
import app.location.LoadingStateSource;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import app.snippet.types.ControlCharInputFilter;
import app.shared.ui.helpers.CoroutineUtils;

public class SpecialInstructionsBottomSheet extends BottomSheetDialogFragment {

    public static final int DEFAULT_INT = 0;
    /**
     * When true, onDismiss toggles the soft keyboard; set it false to leave the keyboard alone.
     */
    public boolean toggleKeyboardOnDismiss = true;
    /**
     * Set in onAttach only when the host context implements LoadingStateSource, and cleared in
     * onDetach; onActivityCreated calls it without a null check, so the host must implement it.
     */
    public LoadingStateSource listener;
    public KeyboardHelper keyboardHelper;
    public TextView titleView;
    public View closeButton;
    public ZTextInputField textInputField;
    public ZTextView helperInfoView;
    public ZButton submitButton;
    public String title;
    public String hint;
    public String subtitle;
    public String specialInstruction = "";
    public View rootView;
    /**
     * Character limit; -1 means no limit, which is what setArguments stores when the bundle has no
     * limit key.
     */
    public int maxTextLength;
    public View touchLayer;

    public static SpecialInstructionsBottomSheet newInstance(String title, String hint,
            String subtitle, String specialInstruction,
            Integer specialInstructionLimit) {
        SpecialInstructionsBottomSheet specialInstructionsBottomSheet =
                new SpecialInstructionsBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("edittext", hint);
        arguments.putString("edittextsubtitle", subtitle);
        // An empty or null instruction and a null limit are left out of the bundle, so
        // setArguments falls back to an empty string and -1.
        if (!TextUtils.isEmpty(specialInstruction)) {
            arguments.putString("specialinstruction", specialInstruction);
        }
        if (specialInstructionLimit != null) {
            arguments.putInt("maxtextlength", specialInstructionLimit);
        }

        specialInstructionsBottomSheet.setArguments(arguments);
        return specialInstructionsBottomSheet;
    }

    public final void dismissSheet() {
        // Requires onActivityCreated to have run, since that is where keyboardHelper is created.
        keyboardHelper.release();
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView.setText(title);
        textInputField.setHint(hint);

        if (!TextUtils.isEmpty(subtitle)) {
            helperInfoView.setVisibility(View.VISIBLE);
            helperInfoView.setText(subtitle);
        } else {
            // Hide the helper info text view if there is no subtitle
            helperInfoView.setVisibility(View.GONE);
        }

        textInputField.setErrorTextColor(ColorStateList.valueOf(ResourceHelper.getColor3(R.color.sushi_red_500)));
        // The counter is shown only for a real limit; with -1 it is turned off.
        if (maxTextLength != -1) {
            textInputField.setCounterMaxLength(maxTextLength);
            textInputField.setCounterEnabled(true);
        } else {
            textInputField.setCounterEnabled(false);
        }

        keyboardHelper = new KeyboardHelper(getActivity(), rootView);
        keyboardHelper.attachListener();

        // Loading state from the host is observed with this fragment as the lifecycle owner.
        listener.isLoading().observe(this, new SpecialInstructionsObserver(this));
        touchLayer.setOnTouchListener(SpecialInstructionsTouchListener.INSTANCE);

        // Prefilled text is trimmed before display and enables submit directly; the length check
        // only runs in the watcher on later edits.
        if (!TextUtils.isEmpty(specialInstruction)) {
            textInputField.setTextWithSelection(specialInstruction.trim());
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }

        CoroutineUtils.setupCloseButton((ZIconFontTextView) closeButton);
        closeButton.setOnClickListener(new SpecialInstructionsCloseListener(this));

        textInputField.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example with maxTextLength 10: typing '  hello  ' stores 'hello' (5 chars) and
                // enables submit, while 11 non-space characters or only spaces disable it. With
                // -1, only emptiness disables it.
                specialInstruction = editable != null ? editable.toString().trim() : "";
                if (TextUtils.isEmpty(specialInstruction)
                        || (maxTextLength != -1 && specialInstruction.length() > maxTextLength)) {
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setEnabled(true);
                }
            }
        });

        submitButton.setOnClickListener(new SpecialInstructionsSaveListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoadingStateSource) {
            listener = (LoadingStateSource) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example by back press or an outside tap, also releases the keyboard
        // helper, which a plain dismiss does not.
        dismissSheet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.special_instruction_bottom_sheet, container, false);
        titleView = rootView.findViewById(R.id.title);
        closeButton = rootView.findViewById(R.id.close);
        textInputField = rootView.findViewById(R.id.text_input_field);
        helperInfoView = rootView.findViewById(R.id.text_input_helper_info);
        submitButton = rootView.findViewById(R.id.button);
        touchLayer = rootView.findViewById(R.id.touch_layer);
        // The window is asked to show the soft keyboard on open and not to resize or pan for it.
        getDialog().setOnShowListener(BottomSheetShowListener.INSTANCE);
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        textInputField.addInputFilters(new ControlCharInputFilter());
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // The keyboard is toggled, not hidden, and only while a host listener is still
            // attached and the flag is set.
            if (imm != null && listener != null) {
                if (toggleKeyboardOnDismiss) imm.toggleSoftInput(0, 0);
            }
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // A null bundle is ignored, leaving every field at its previous value.
        if (args == null) return;
        super.setArguments(args);
        this.title = args.getString("title", "");
        this.hint = args.getString("edittext", "");
        this.subtitle = args.getString("edittextsubtitle", "");
        this.specialInstruction = args.getString("specialinstruction", "");
        this.maxTextLength = args.getInt("maxtextlength", -1);
    }
}
