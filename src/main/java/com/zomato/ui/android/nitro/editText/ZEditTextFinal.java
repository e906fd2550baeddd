/*
 * Combines a text box, an underline divider, an error line, a right-side action icon with a
 * loader, and an optional right image or button into one input widget. Construction inflates the
 * layout, reads XML attributes into public fields, then initViews pushes those fields into the
 * child views held by viewHolder. initViews also installs internal focus, text and editor
 * listeners that forward to listeners set from outside. The text field caches the box's content on
 * every edit. The right icon's visibility is recomputed from that cache, from rightAction and from
 * the loader state. Optional debouncing delays the external afterTextChanged call by 300 ms.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.zimageloader.ZImageLoader;

import app.utils.ResourceHelper;
import app.util.callback.ValueCallback;
import app.caption.edittext.EditTextFinalListener;
import app.caption.edittext.EditTextFinalViewHolder;

public class ZEditTextFinal extends RelativeLayout {
    /**
     * Right icon mode read from XML: 0 hides the icon, 1 makes it a clear button and 2 makes it
     * toggle password visibility; setupRightAction handles no other value.
     */
    public int rightAction = 1;
    /**
     * Cached copy of the box's text, refreshed by the internal watcher after every edit and by the
     * setText overloads; it may be null, which getText turns into an empty string.
     */
    public String text;
    public String hint;
    public int imeOptions;
    public EditTextFinalViewHolder viewHolder;
    public TextWatcher textWatcher;
    /** The external text watcher hears the edits only while this is set. */
    public boolean textWatcherEnabled = true;
    public TextView.OnEditorActionListener editorActionListener;
    public boolean hintDisabled = false;
    public boolean disableSubtext;
    public boolean debounce = false;
    public boolean dontChangeUnderline = false;
    /**
     * Both underline colours are resolved once when the instance is created; their setters only
     * affect later focus or error recolouring, not the colour already painted.
     */
    public int underlineColorInFocus = ResourceHelper.getColor(R.color.z_color_divider);
    public int underlineColorNormal = ResourceHelper.getColor(R.color.z_color_separator);
    public OnClickListener crossClickListener;
    public BackActionListener backActionListener;
    public OnFocusChangeListener focusChangeListener;
    /**
     * Code picked in applyInputType; the default 7 falls to its plain multi-line text branch.
     */
    public int inputMode = 7;
    /**
     * Zero makes initViews skip setMaxLines; applyInputType sets it to 0 for the two password
     * modes.
     */
    public int maxLines = 1;
    /**
     * -1 means initViews installs no length filter.
     */
    public int maxLength = -1;
    public boolean hideUnderline;
    public boolean focusable = true;
    public boolean cursorVisible = true;
    public boolean searchMode;
    /**
     * While true the underline is painted error red regardless of focus; only setError changes it.
     */
    public boolean errorShown = false;
    public boolean textCenterAligned;

    public int getEditTextScrollY() {
        return viewHolder.editText.getScrollY();
    }

    public Editable getEditableText() {
        return viewHolder.editText.getText();
    }

    public String getHint() {
        return !TextUtils.isEmpty(viewHolder.editText.getHint()) ? viewHolder.editText.getHint().toString() : "";
    }

    public Layout getLayout() {
        return viewHolder.editText.getLayout();
    }

    public int getSelectionEnd() {
        return viewHolder.editText.getSelectionEnd();
    }

    public interface BackActionListener {
        void onBackAction();
    }

    public interface CrossClickListener extends View.OnClickListener {
        void onCrossClicked(String currentText);
    }

    /**
     * Consumes the action by returning true whenever an external listener is set, ignoring that
     * listener's own return value; with none set, the box's default handling runs.
     */
    private TextView.OnEditorActionListener getEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (editorActionListener != null) {
                    editorActionListener.onEditorAction(textView, i, keyEvent);
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Forwards to the external focus listener first, then recolours the underline. Outside search
     * mode it hides the right icon on focus loss. On focus gain it shows the icon when the cached
     * text is non-empty and rightAction is not 0; with empty text the icon keeps its current
     * visibility.
     */
    private OnFocusChangeListener getFocusChangeListener() {
        return new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(view, hasFocus);
                }
                setUnderlineColorOnFocus(hasFocus);
                if (!searchMode) {
                    if (!hasFocus) {
                        viewHolder.iconFont.setVisibility(GONE);
                    } else if (!TextUtils.isEmpty(getText())) {
                        if (ZEditTextFinal.this.rightAction != 0) {
                            viewHolder.iconFont.setVisibility(VISIBLE);
                        } else {
                            viewHolder.iconFont.setVisibility(GONE);
                        }
                    }
                }
            }
        };
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            // The handler and runnable belong to this one watcher instance, so all debounced
            // deliveries share a single pending slot.
            public Handler handler = new Handler(Looper.getMainLooper());
            public DebounceRunnable debounceRunnable = new DebounceRunnable();

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                if (textWatcher != null && textWatcherEnabled) {
                    textWatcher.beforeTextChanged(sequence, i, i1, i2);
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                if (textWatcher != null && textWatcherEnabled) {
                    textWatcher.onTextChanged(sequence, i, i1, i2);
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable editable) {
                // The cache is updated before any forwarding, even when no external watcher is set
                // or it is disabled.
                text = editable.toString();
                if (textWatcher != null && textWatcherEnabled) {
                    if (debounce) {
                        // Each edit cancels the pending delivery and restarts the 300 ms wait.
                        // Typing 'abc' quickly therefore yields one afterTextChanged call, 300 ms
                        // after the 'c'.
                        handler.removeCallbacks(debounceRunnable);
                        debounceRunnable.pendingText = editable;
                        handler.postDelayed(debounceRunnable, 300);
                    } else {
                        textWatcher.afterTextChanged(editable);
                    }
                }
                // Runs on every edit, so clearing the text hides the right icon and typing the
                // first character shows it again.
                setRightActionVisiblityAccordingToCount(editable.toString());
            }
        };
    }

    /**
     * Replaces every filter on the box with a single length filter; a later setFilters call drops
     * this limit.
     */
    private void setMaxLength(int length) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(length);
        viewHolder.editText.setFilters(fArray);
    }

    public void requestTextFocus() {
        viewHolder.editText.requestFocus();
    }

    /**
     * With dontChangeUnderline set, the underline is left as is; otherwise an error outranks focus
     * when choosing the colour.
     */
    private void setUnderlineColorOnFocus(boolean hasFocus) {
        if (dontChangeUnderline) {
            return;
        }

        if (errorShown) {
            viewHolder.divider.setBackgroundColor(ResourceHelper.getColor(R.color.z_color_error_red));
        } else {
            viewHolder.divider.setBackgroundColor(
                    hasFocus ? underlineColorInFocus : underlineColorNormal
            );
        }
    }

    public final void updateTextGravity() {
        if (textCenterAligned) {
            viewHolder.editText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            viewHolder.editText.setGravity(Gravity.START);
        }
    }

    public void clearText() {
        viewHolder.editText.setText("");
    }

    public void setCursorAtEnd() {
        viewHolder.editText.setSelection(viewHolder.editText.getText().length());
    }

    public void disable() {
        viewHolder.editText.setEnabled(false);
    }

    /**
     * Defaults here match the field initialisers, so a missing attribute leaves the same value the
     * one-argument constructor gets. The typed array is recycled even if a read throws.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZEditTextFinal);
        try {
            hint = typedArray.getString(R.styleable.ZEditTextFinal_ztf_hint);
            text = typedArray.getString(R.styleable.ZEditTextFinal_ztf_text);
            rightAction = typedArray.getInteger(R.styleable.ZEditTextFinal_ztf_right_action, 1);
            inputMode = typedArray.getInteger(R.styleable.ZEditTextFinal_ztf_input_mode, 7);
            imeOptions = typedArray.getInt(R.styleable.ZEditTextFinal_android_imeOptions, EditorInfo.IME_NULL);
            hintDisabled = typedArray.getBoolean(R.styleable.ZEditTextFinal_ztf_disable_hint, false);
            hideUnderline = typedArray.getBoolean(R.styleable.ZEditTextFinal_ztf_hide_underline, false);
            disableSubtext = typedArray.getBoolean(R.styleable.ZEditTextFinal_ztf_disable_subtext, false);
            textCenterAligned = typedArray.getBoolean(R.styleable.ZEditTextFinal_ztf_text_center_align, false);
            maxLines = typedArray.getInt(R.styleable.ZEditTextFinal_ztf_max_lines, 1);
            maxLength = typedArray.getInt(R.styleable.ZEditTextFinal_ztf_max_length, -1);
            focusable = typedArray.getBoolean(R.styleable.ZEditTextFinal_android_focusable, true);
            cursorVisible = typedArray.getBoolean(R.styleable.ZEditTextFinal_android_cursorVisible, true);

        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Always hides the loader but only ever shows the icon: with rightAction 0 or empty cached
     * text, the icon keeps whatever visibility it had.
     */
    public void updateRightActionVisibility() {
        viewHolder.progressView.setVisibility(GONE);
        if (rightAction == 0 || TextUtils.isEmpty(getText())) {
            return;
        }
        viewHolder.iconFont.setVisibility(VISIBLE);
    }

    /**
     * Skips readAttributes, so every field keeps its initialiser value.
     */
    public ZEditTextFinal(Context context) {
        super(context);
        inflateLayout();
        initViews();
    }

    /**
     * The layout must be inflated before initViews looks up the child views, and attributes must
     * be read before initViews applies them.
     */
    public ZEditTextFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        readAttributes(context, attrs);
        initViews();
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        readAttributes(context, attrs);
        initViews();
    }

    public ZEditTextFinal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * An inflation failure is logged instead of being thrown.
     */
    public final void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_zedit_text_final, this, true);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Returns the cached text rather than reading the box; getTextFromEditText reads the live
     * content.
     */
    public String getText() {
        return !TextUtils.isEmpty(text) ?
                text :
                "";
    }

    public String getTextFromEditText() {
        if (!TextUtils.isEmpty(viewHolder.editText.getText())) {
            return viewHolder.editText.getText().toString();
        } else {
            return "";
        }
    }

    public EditTextFinalViewHolder getzEditTextFinalViewHolder() {
        return viewHolder;
    }

    public final void initViews() {
        // In the layout editor this returns early, so viewHolder stays null there.
        if (isInEditMode()) {
            return;
        }
        viewHolder = new EditTextFinalViewHolder(this);
        viewHolder.editText.setOnBackActionListener(new EditTextFinalListener(this));
        viewHolder.editText.setImeOptions(imeOptions);
        setEditTextHint(hint);
        // The initial text is set before the internal text watcher is attached below, so it never
        // reaches an external watcher or the debounce handler.
        viewHolder.editText.setText(text);
        setHintDiabled(hintDisabled);
        updateTextGravity();
        viewHolder.divider.setVisibility(hideUnderline ? GONE : VISIBLE);
        setUnderlineColorOnFocus(viewHolder.editText.hasFocus());
        if (disableSubtext) {
            viewHolder.errorText.setVisibility(GONE);
        } else {
            // INVISIBLE keeps the error line's space reserved, so showing an error later does not
            // shift the layout; GONE, used when subtext is disabled, removes it.
            viewHolder.errorText.setVisibility(INVISIBLE);
        }
        setFocusable(focusable);
        setCursorVisible(cursorVisible);
        viewHolder.editText.setOnFocusChangeListener(getFocusChangeListener());
        // Must run before the maxLines check, because the password modes set maxLines to 0 and so
        // keep out of single-line mode.
        applyInputType();
        setupRightAction();
        if (maxLines != 0) {
            // With the default maxLines of 1 this makes the box single-line and replaces the
            // imeOptions set above with IME_ACTION_DONE.
            setMaxLines(maxLines);
        }

        if (maxLength != -1) {
            setMaxLength(maxLength);
        }

        // Gives the right icon its initial visibility from the initial text, since the watcher
        // attached next has not seen that text.
        setRightActionVisiblityAccordingToCount(viewHolder.editText.getText().toString());
        viewHolder.editText.addTextChangedListener(getTextWatcher());
        viewHolder.editText.setOnEditorActionListener(getEditorActionListener());

        viewHolder.textInputLayout.setErrorEnabled(false);
    }

    /**
     * Also turns debouncing off; a delivery already posted still runs but finds no watcher.
     */
    public void resetTextWatcher() {
        this.textWatcher = null;
        debounce = false;
    }

    /**
     * Face 3 goes to the box and face 1 to the floating label, as interpreted by
     * ZTextInputEditText and ZTextInputLayout.
     */
    public final void applyFonts() {
        viewHolder.editText.setFontFace(3);
        viewHolder.textInputLayout.setFontFace(1);
    }

    public final void applyInputType() {
        // Maps the widget's own input mode codes (8-14) to Android input types; any other code is plain multi-line text
        switch (inputMode) {
            case 8:
                // The email variation is set together with the text class flag.
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                applyFonts();
                break;
            case 9:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                applyFonts();
                break;
            case 10:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                // Zero stops initViews from calling setMaxLines for number passwords.
                maxLines = 0;
                applyFonts();
                break;
            case 11:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                maxLines = 0;
                applyFonts();
                break;
            case 12:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                        | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                applyFonts();
                break;
            case 13:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                applyFonts();
                break;
            case 14:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE |
                        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                applyFonts();
                break;
            default:
                viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // Like every other branch, fonts are reapplied after the input type changes.
                applyFonts();
                break;
        }
    }


    /**
     * Values other than 0, 1 and 2 leave the icon untouched.
     */
    public void setupRightAction() {
        switch (rightAction) {
            case 0:
                viewHolder.iconFont.setVisibility(GONE);
                break;
            case 1:
                setRightActionIcon(R.string.zicon_cross_fill, new ValueCallback() {
                    @Override
                    public void accept(Object o) {
                        // The listener is given the text from before clearing. onClick runs after
                        // clearText, when the watcher has already emptied the cache and hidden the
                        // icon.
                        if (crossClickListener instanceof CrossClickListener) {
                            ((CrossClickListener) crossClickListener).onCrossClicked(getText());
                        }

                        clearText();

                        if (crossClickListener != null) {
                            crossClickListener.onClick(viewHolder.iconFont);
                        }

                    }
                });
                break;
            case 2:
                setRightActionIcon(R.string.iconfont_eye_views, new ValueCallback() {
                    @Override
                    public void accept(Object o) {
                        // Compares the exact type value, so only plain text password flips to
                        // visible; any other type, including visible password or number password,
                        // becomes plain text password. Example: after inputMode 11, the first tap
                        // shows the text with a green icon and the second hides it with a grey
                        // one.
                        if (viewHolder.editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType
                                .TYPE_TEXT_VARIATION_PASSWORD)) {
                            viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            // Keeps the cursor at the end after the type change.
                            viewHolder.editText.setSelection(viewHolder.editText.length());
                            applyFonts();
                            viewHolder.iconFont.setTextColor(ResourceHelper.getColor(R.color.z_color_green));
                        } else {
                            viewHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                                    .TYPE_TEXT_VARIATION_PASSWORD);
                            viewHolder.editText.setSelection(viewHolder.editText.length());
                            applyFonts();
                            viewHolder.iconFont.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                        }
                    }
                });
                break;
        }
    }

    /**
     * The icon is padded only when a right image or action button is already visible, so those
     * must be shown first for the padding to apply. The callback receives the clicked icon view.
     */
    public final void setRightActionIcon(int iconCharacter, final ValueCallback callback) {
        if (viewHolder.rightImage.getVisibility() == VISIBLE ||
                viewHolder.rightActionButton.getVisibility() == VISIBLE) {
            int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8);
            viewHolder.iconFont.setPadding(padding, padding, padding, padding);
        }
        viewHolder.iconFont.setText(ResourceHelper.getString(iconCharacter));
        viewHolder.iconFont.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
        viewHolder.iconFont.setVisibility(VISIBLE);
        viewHolder.iconFont.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.accept(v);
                        }
                    }
                }
        );
    }

    /**
     * Turning the loader off defers to updateRightActionVisibility, which never hides the icon;
     * setLoaderVisible(false) instead recomputes visibility both ways.
     */
    public void toggleLoader(boolean shouldLoad) {
        if (shouldLoad) {
            viewHolder.iconFont.setVisibility(View.GONE);
            viewHolder.progressView.setVisibility(View.VISIBLE);
        } else {
            updateRightActionVisibility();
        }
    }

    public void setCursorVisible(boolean cursorVisible) {
        viewHolder.editText.setCursorVisible(cursorVisible);
    }

    /**
     * Must be called after setTextWatcher or resetTextWatcher, since both switch debouncing off.
     */
    public void setDebounce(boolean debounce) {
        this.debounce = debounce;
    }

    public void setDontChangeUnderLineColor(boolean dontChangeUnderline) {
        this.dontChangeUnderline = dontChangeUnderline;
    }

    public void setEditTextFontFace(int fontFace) {
        viewHolder.editText.setFontFace(fontFace);
    }

    public void setEditTextHint(String hint) {
        this.hint = hint;
        setHint(hint);
    }

    /**
     * Turning ellipsizing off does not undo the single-line mode set when it was turned on.
     */
    public void setEllipsizeEnd(boolean ellipsizeEnd) {
        if (ellipsizeEnd) {
            viewHolder.editText.setSingleLine();
            viewHolder.editText.setEllipsize(TruncateAt.END);
        } else {
            viewHolder.editText.setEllipsize(null);
        }
    }

    public void setError(String error) {
        // With subtext disabled, the error line stays hidden and errorShown is not changed, so the
        // underline colour is not touched either.
        if (disableSubtext) {
            viewHolder.errorText.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(error)) {
                // An empty or null error clears the error state but keeps the line's space.
                errorShown = false;
                viewHolder.errorText.setVisibility(INVISIBLE);
            } else {
                errorShown = true;
                viewHolder.errorText.setText(error);
                viewHolder.errorText.setVisibility(VISIBLE);
            }

            // Recolours at once using the current focus, so the error red appears without waiting
            // for a focus change.
            setUnderlineColorOnFocus(viewHolder.editText.hasFocus());
        }
    }

    public void setErrorTextColor(int color) {
        if (viewHolder.errorText != null) {
            viewHolder.errorText.setTextColor(color);
        }
    }

    public void setFilters(InputFilter[] filters) {
        viewHolder.editText.setFilters(filters);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Applies to both this layout and the inner box, so a non-focusable widget cannot be
        // focused by touch either.
        super.setFocusable(focusable);
        viewHolder.editText.setFocusableInTouchMode(focusable);
        viewHolder.editText.setFocusable(focusable);
        this.focusable = focusable;
    }

    public void setHint(String hint) {
        // A null hint is ignored, keeping the previous one.
        if (hint != null) {
            viewHolder.editText.setHint(hint);
        }
    }

    public void setHintColor(@ColorInt int color) {
        viewHolder.editText.setHintTextColor(color);
    }

    public void setHintDiabled(boolean hintDiabled) {
        this.hintDisabled = hintDiabled;
        viewHolder.textInputLayout.setHintEnabled(!hintDiabled);
    }

    /**
     * Reapplies only the input type; the maxLines value changed by the password modes is not acted
     * on again here.
     */
    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
        applyInputType();
    }

    public void setLoaderVisible(boolean visible) {
        viewHolder.progressView.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            // The icon comes back only if rightAction is not 0, the cached text is non-empty and
            // the loader is now gone.
            setRightActionVisiblityAccordingToCount(getText());
        } else {
            viewHolder.iconFont.setVisibility(GONE);
        }
    }

    /**
     * A value of 1 also forces IME_ACTION_DONE; any other value, including 0, is passed to the
     * box's setMaxLines.
     */
    public void setMaxLines(int lines) {
        if (lines == 1) {
            viewHolder.editText.setSingleLine(true);
            viewHolder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            viewHolder.editText.setSingleLine(false);
            viewHolder.editText.setMaxLines(lines);
        }
    }

    /**
     * Shows the message even when subtext is disabled and does not set errorShown, so the
     * underline keeps its normal colour.
     */
    public void setMessage(String message) {
        viewHolder.errorText.setText(message);
        viewHolder.errorText.setVisibility(VISIBLE);
    }

    public void setOnBackActionListener(BackActionListener backActionListener) {
        this.backActionListener = backActionListener;
    }

    public void setOnCrossClickListener(OnClickListener listener) {
        crossClickListener = listener;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        // Set on this layout and also stored for forwarding from the inner box, so the listener
        // hears focus changes of both views.
        super.setOnFocusChangeListener(focusChangeListener);
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The touch listener goes to the inner box, not to this layout.
        viewHolder.editText.setOnTouchListener(l);
    }

    public void setRightActionText(String actionText) {
        if (!TextUtils.isEmpty(actionText)) {
            viewHolder.rightActionButton.setVisibility(VISIBLE);
            viewHolder.rightActionButton.setButtonText(actionText);
        }
    }

    /**
     * Shows the icon only when rightAction is not 0, the given text is non-empty and the loader is
     * not visible; every other case hides it. Example: while the loader is showing, typing 'a'
     * still leaves the icon hidden.
     */
    public void setRightActionVisiblityAccordingToCount(String str) {
        if (!(rightAction != 0)) {
            viewHolder.iconFont.setVisibility(GONE);
            return;
        }

        if (str != null && !TextUtils.isEmpty(str) && !(viewHolder.progressView.getVisibility() == VISIBLE)) {
            viewHolder.iconFont.setVisibility(VISIBLE);
        } else {
            viewHolder.iconFont.setVisibility(GONE);
        }

    }

    public void setRightDrawable(int id) {
        if (id != 0) {
            ZImageLoader.loadImage(viewHolder.rightImage, null, "drawable://" + id);
            viewHolder.rightImage.setVisibility(VISIBLE);
        }
    }

    public void setRightDrawable(String url) {
        // A null url is ignored and keeps the current image.
        if (url != null) {
            ZImageLoader.loadImage(viewHolder.rightImage, null, url);
            viewHolder.rightImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Search mode only affects the focus listener, which then leaves the icon alone on focus
     * changes.
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setSelection(int index) {
        viewHolder.editText.setSelection(index);
    }

    public void setSelection(int start, int stop) {
        viewHolder.editText.setSelection(start, stop);
    }

    public void setText(String text) {
        // A null text is accepted here and read back as an empty string by getText.
        this.text = text;
        viewHolder.editText.setText(text);
    }

    public void setTextCenterAligned(boolean aligned) {
        textCenterAligned = aligned;
        updateTextGravity();
    }

    public void setTextColor(@ColorInt int color) {
        if (viewHolder.editText != null) {
            viewHolder.editText.setTextColor(color);
        }
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        debounce = false;
    }

    public void setTextWithSelection(CharSequence text) {
        // Calls the CharSequence overload, so text must not be null. The cursor is moved to the
        // end 50 ms later through a post on the box.
        setText(text);
        final int length = text.length();

        viewHolder.editText.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        setSelection(length);
                    }
                }
                , 50);
    }

    public void setUnderLineColor(int underLineColor) {
        if (viewHolder.divider != null) {
            viewHolder.divider.setBackgroundColor(underLineColor);
        }
    }

    public void setUnderlineColorInFocus(int color) {
        underlineColorInFocus = color;
    }

    public void setUnderlineColorNormal(int color) {
        underlineColorNormal = color;
    }

    public void setHint(CharSequence hint) {
        if (hint != null) {
            viewHolder.editText.setHint(hint);
        }
    }

    public void setText(CharSequence text) {
        // Unlike the String overload, a null text throws when converted.
        this.text = text.toString();
        viewHolder.editText.setText(text);
    }

    // Delivers the latest text to the external watcher once typing has paused
    public class DebounceRunnable implements Runnable {
        /**
         * Holds the box's live Editable rather than a snapshot, so the watcher sees the text as it
         * is when the delay ends.
         */
        public Editable pendingText;

        @Override
        public void run() {
            // Checks only that a watcher is set, not textWatcherEnabled, so a delivery already
            // posted still runs if the watcher is disabled in the meantime.
            if (textWatcher != null) {
                textWatcher.afterTextChanged(pendingText);
            }
        }
    }
}
