/*
 * Collects a 4 to 6 character OTP in one editable field and mirrors it, one character per box,
 * into six digit boxes, hiding the boxes past the configured length. Each text change goes through
 * a text watcher that fills the boxes, moves the accent underline to the next empty box and, once
 * the length is reached, hides the keyboard and reports the code to an OtpListener. The Done key
 * goes through shakeIfIncomplete and onOtpComplete, and a long press opens a popup above the first
 * box whose label click is handed to OtpPasteClickListener. activeBox, lastOtp and the popup are
 * state shared by these paths.
 */
package com.application.zomato.views.customViews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.appsflyer.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import app.tagging.otp.OtpEditorActionListener;
import app.tagging.otp.OtpLongClickListener;
import app.tagging.otp.OtpPasteClickListener;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import app.core.ui.theme.attributes.ThemeAttributeUtils;

public class CustomOtpEditText extends LinearLayout {

    public EditText editText;
    /**
     * Always six boxes; those past otpLength are hidden in initViews rather than left out.
     */
    public ZEditTextFinal[] digitBoxes = new ZEditTextFinal[6];

    /**
     * Configured OTP length, held to 4, 5 or 6 by readAttributes; it drives box visibility, the
     * length filter and when the code counts as complete.
     */
    public int otpLength;
    /**
     * The box whose underline is highlighted and which shakes when input is incomplete; it is null
     * while no box is highlighted.
     */
    public ZEditTextFinal activeBox;
    public OtpListener otpListener;
    /**
     * Last code passed to otpListener, used so the same code is not reported twice in a row.
     */
    public String lastOtp;

    /**
     * Created again on each showPopup call; it stays null until the first one.
     */
    public PopupWindow popupWindow;
    public TextView popupTextView;

    public CustomOtpEditText(Context context) {
        super(context);
        initViews();
    }

    public CustomOtpEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
        initViews();
    }

    public CustomOtpEditText(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readAttributes(context, attributeSet);
        initViews();
    }

    public CustomOtpEditText(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        readAttributes(context, attributeSet);
        initViews();
    }

    /**
     * Runs before initViews in the attribute constructors, because initViews reads otpLength for
     * visibility and the length filter.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.application.zomato.R.styleable.CustomOtpEditText);
        int otpLength = a.getInt(0, 6);

        // A value outside 4 to 6 falls back to 6: for example 3 or 8 gives 6, while 5 stays 5.
        this.otpLength = otpLength >= 4 && otpLength <= 6 ? otpLength : 6;

        a.recycle();
    }

    public final void initViews() {
        LayoutInflater.from(getContext())
                .inflate(com.application.zomato.R.layout.otp_edit_text, CustomOtpEditText.this, true);
        editText = findViewById(com.application.zomato.R.id.permanent_otp_edit_text);

        digitBoxes[0] = findViewById(com.application.zomato.R.id.otp_d1);
        digitBoxes[1] = findViewById(com.application.zomato.R.id.otp_d2);
        digitBoxes[2] = findViewById(com.application.zomato.R.id.otp_d3);
        digitBoxes[3] = findViewById(com.application.zomato.R.id.otp_d4);
        digitBoxes[4] = findViewById(com.application.zomato.R.id.otp_d5);
        digitBoxes[5] = findViewById(com.application.zomato.R.id.otp_d6);

        // visibility
        digitBoxes[4].setVisibility(otpLength >= 5 ? VISIBLE : GONE);
        // With the line above, the first four boxes are always shown, the fifth shows for a length
        // of 5 or 6 and this sixth box only for 6.
        digitBoxes[5].setVisibility(otpLength >= 6 ? VISIBLE : GONE);

        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Starts on the first box, so a shake before any typing moves that box.
        activeBox = digitBoxes[0];

        // The existing filters are kept and two are appended, first AllCaps and then a
        // LengthFilter of otpLength; a field with one filter ends with three, and input past
        // otpLength is cut off before the watcher sees it.
        InputFilter[] editFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.AllCaps();
        editFilters = newFilters;
        newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.LengthFilter(otpLength);
        editFilters = newFilters;
        editText.setFilters(editFilters);

        // proxy text watcher
        editText.addTextChangedListener(getTextWatcher());

        // proxy editor action listener
        editText.setOnEditorActionListener(getEditorActionListener());

        editText.setTextIsSelectable(true);

        editText.setOnLongClickListener(new OtpLongClickListener(this));
    }

    /**
     * Returns true when the text length equals otpLength, and also when no box is highlighted, so
     * it only blocks while a box is active. Otherwise the active box swings sideways with a
     * shrinking amplitude (25 down to 6 px, ending at 0) over 400 ms and false is returned; for
     * example, 3 of 6 characters highlights and shakes the fourth box.
     */
    public boolean shakeIfIncomplete() {
        if (otpLength != editText.getText().length() && activeBox != null) {
            ObjectAnimator.ofFloat(activeBox,
                    "translationX",
                    0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                    .setDuration(400)
                    .start();

            return false;
        }

        return true;
    }

    /**
     * pos is 1-based: 1 to 6 gives box pos-1 the theme accent colour, greys the other five and
     * makes it activeBox. 0 greys every box and clears activeBox, and any other value changes
     * nothing.
     */
    private void setActiveUnderlineColoAt(int pos) {
        switch (pos) {
            case 0:
                activeBox = null;
                digitBoxes[0].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            case 1:
                activeBox = digitBoxes[0];
                digitBoxes[0].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
                digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            case 2:
                activeBox = digitBoxes[1];
                digitBoxes[1].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
                digitBoxes[0].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            case 3:
                activeBox = digitBoxes[2];
                digitBoxes[2].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
                digitBoxes[0].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            case 4:
                activeBox = digitBoxes[3];
                digitBoxes[3].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
                digitBoxes[0].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            case 5:
                activeBox = digitBoxes[4];
                digitBoxes[4].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
                digitBoxes[0].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            case 6:
                activeBox = digitBoxes[5];
                digitBoxes[5].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
                digitBoxes[0].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
                break;

            default:
                break;
        }
    }

    /**
     * The boxes are redrawn only when the text changes. An edit that keeps the length, such as
     * replacing one selected character, also redraws them.
     */
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            // Per-watcher memory of the last handled text; starting at "" means an empty first
            // change is skipped.
            int lastLength = 0;
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                int len = text.length();

                // Equal text also means equal length, so only a real change of content gets past
                // this check.
                if (lastLength == len && lastText.equals(text)) {
                    return;
                }

                // The lookahead splits before every character except the first, giving one string
                // per character: "12A4" gives "1", "2", "A", "4". Empty text gives one empty
                // string, which the length-0 case never reads.
                String digits[] = text.split("(?!^)");

                // For a length n, the first n boxes get their characters, the rest are cleared and
                // position n+1 is highlighted; once n equals otpLength, the highlight is cleared
                // and onOtpComplete runs. Lengths above 6 match no case.
                switch (len) {
                    case 0:
                        digitBoxes[0].clearText();
                        digitBoxes[1].clearText();
                        digitBoxes[2].clearText();
                        digitBoxes[3].clearText();
                        digitBoxes[4].clearText();
                        digitBoxes[5].clearText();

                        setActiveBox(CustomOtpEditText.this, 1);
                        break;

                    case 1:
                        digitBoxes[0].setText(digits[0]);
                        digitBoxes[1].clearText();
                        digitBoxes[2].clearText();
                        digitBoxes[3].clearText();
                        digitBoxes[4].clearText();
                        digitBoxes[5].clearText();

                        setActiveBox(CustomOtpEditText.this, 2);
                        break;

                    case 2:
                        digitBoxes[0].setText(digits[0]);
                        digitBoxes[1].setText(digits[1]);
                        digitBoxes[2].clearText();
                        digitBoxes[3].clearText();
                        digitBoxes[4].clearText();
                        digitBoxes[5].clearText();

                        setActiveBox(CustomOtpEditText.this, 3);
                        break;

                    case 3:
                        digitBoxes[0].setText(digits[0]);
                        digitBoxes[1].setText(digits[1]);
                        digitBoxes[2].setText(digits[2]);
                        digitBoxes[3].clearText();
                        digitBoxes[4].clearText();
                        digitBoxes[5].clearText();

                        setActiveBox(CustomOtpEditText.this, 4);
                        break;

                    case 4:
                        digitBoxes[0].setText(digits[0]);
                        digitBoxes[1].setText(digits[1]);
                        digitBoxes[2].setText(digits[2]);
                        digitBoxes[3].setText(digits[3]);
                        digitBoxes[4].clearText();
                        digitBoxes[5].clearText();

                        // With otpLength 4 the fourth character completes the code; with 5 or 6
                        // the fifth box becomes active.
                        if (otpLength == 4) {
                            setActiveBox(CustomOtpEditText.this, 0);
                            onOtpComplete();
                        } else {
                            setActiveBox(CustomOtpEditText.this, 5);
                        }
                        break;

                    case 5:
                        digitBoxes[0].setText(digits[0]);
                        digitBoxes[1].setText(digits[1]);
                        digitBoxes[2].setText(digits[2]);
                        digitBoxes[3].setText(digits[3]);
                        digitBoxes[4].setText(digits[4]);
                        digitBoxes[5].clearText();

                        if (otpLength == 5) {
                            setActiveBox(CustomOtpEditText.this, 0);
                            onOtpComplete();
                        } else {
                            setActiveBox(CustomOtpEditText.this, 6);
                        }
                        break;

                    case 6:
                        digitBoxes[0].setText(digits[0]);
                        digitBoxes[1].setText(digits[1]);
                        digitBoxes[2].setText(digits[2]);
                        digitBoxes[3].setText(digits[3]);
                        digitBoxes[4].setText(digits[4]);
                        digitBoxes[5].setText(digits[5]);

                        // Six characters always complete, since six is the largest length
                        // readAttributes allows.
                        setActiveBox(CustomOtpEditText.this, 0);
                        onOtpComplete();
                        break;
                }

                // Stored only after the boxes are updated, so the next call compares against the
                // text just drawn.
                lastLength = len;
                lastText = text;
            }
        };
    }

    private TextView.OnEditorActionListener getEditorActionListener() {
        return new OtpEditorActionListener(this);
    }

    /**
     * A static entry point that only forwards to setActiveUnderlineColoAt with a 1-based position.
     */
    public static void setActiveBox(CustomOtpEditText customOtpEditText, int position) {
        customOtpEditText.setActiveUnderlineColoAt(position);
    }

    /**
     * The first box is highlighted while the popup shows, and the dismiss listener later puts the
     * real highlight back. The popup is anchored to the first box, not to anchorView, and true is
     * always returned.
     */
    public boolean showPopup(View anchorView) {
        setActiveUnderlineColoAt(1);

        LayoutInflater inflater = (LayoutInflater)getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(com.application.zomato.R.layout.view_permanent_password_drawer,null);
        popupTextView = customView.findViewById(com.application.zomato.R.id.label);
        popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Not focusable, so the popup does not take input focus away from the OTP field.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        popupTextView.setOnClickListener(new OtpPasteClickListener(this));

        // Puts back the highlight the text implies: 2 of 6 characters gives position 3, the third
        // box, and a full code clears every highlight.
        popupWindow.setOnDismissListener(() -> {
            if (editText.getText().length() != otpLength) {
                setActiveUnderlineColoAt(editText.getText().length() + 1);
            } else {
                setActiveUnderlineColoAt(0);
            }
        });

        // Shifts the popup up by one and a half box heights so it sits above the boxes instead of
        // under them; a 40 px box gives -60. The x offset of -10 px moves it slightly left.
        int offSetY = (int)(-(digitBoxes[0].getHeight())*1.5);

        popupWindow.showAsDropDown(digitBoxes[0], -10, offSetY);

        return true;
    }

    /** The keyboard's Done: reports a complete OTP, else shakes the box to fill. */
    public void handleDoneAction() {
        if (shakeIfIncomplete()) {
            onOtpComplete();
        }
    }

    /** A long press on the field offers the paste popup above the first box. */
    public void handleLongClick(View view) {
        showPopup(view);
    }

    /** Empties the entered digits; the text watcher clears the boxes and highlights the first. */
    public void clearOtp() {
        editText.setText("");
    }

    /**
     * Safe to call before any popup exists or after it has closed.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns the text only when it has the full otpLength. Otherwise the first unfilled box gets
     * a blank error mark and null is returned; for example, with otpLength 6 and "123" the fourth
     * box is marked.
     */
    public String getOtp() {
        String text = editText.getText().toString();

        switch (text.length()) {
            case 0:
                digitBoxes[0].setError(" ");
                return null;

            case 1:
                digitBoxes[1].setError(" ");
                return null;

            case 2:
                digitBoxes[2].setError(" ");
                return null;

            case 3:
                digitBoxes[3].setError(" ");
                return null;

            case 4:
                if (otpLength == 4) {
                    return text;
                }

                digitBoxes[4].setError(" ");
                return null;

            case 5:
                if (otpLength == 5) {
                    return text;
                }

                digitBoxes[5].setError(" ");
                return null;
        }

        // Reached for six characters; the length filter keeps a shorter otpLength from getting
        // here.
        return text;
    }

    /**
     * The keyboard is hidden even when no listener is set or the code is refused.
     */
    public final void onOtpComplete() {
        KeyboardHelper.hideKeyboard(editText.getContext(), editText);

        if(otpListener != null) {
            String otp = getOtp();
            // Reports only a complete code that differs from lastOtp, so Done pressed after the
            // watcher already reported the same code sends nothing. Nothing in this class clears
            // lastOtp.
            if(otp != null && otpListener != null && !otp.equals(lastOtp)) {
                otpListener.onOtpEntered(otp);
                lastOtp = otp;
            }
        }
    }

    public void reset() {
        // Clearing the text sends the watcher to its empty case unless the text was already empty
        // and skipped; the explicit clearing and colouring below cover that skipped case.
        editText.setText("");
        digitBoxes[0].clearText();
        digitBoxes[1].clearText();
        digitBoxes[2].clearText();
        digitBoxes[3].clearText();
        digitBoxes[4].clearText();
        digitBoxes[5].clearText();

        editText.setFocusable(true);
        editText.requestFocus();

        // The underlines are painted directly, so activeBox is left as the watcher last set it.
        digitBoxes[0].setUnderLineColor(ThemeAttributeUtils.getColorFromAttr(getContext(), R.attr.colorAccent));
        digitBoxes[1].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
        digitBoxes[2].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
        digitBoxes[3].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
        digitBoxes[4].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
        digitBoxes[5].setUnderLineColor(ResourceHelper.getColor3(com.application.zomato.R.color.sushi_grey_300));
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    public interface OtpListener {
        void onOtpEntered(String otp);
    }
}
