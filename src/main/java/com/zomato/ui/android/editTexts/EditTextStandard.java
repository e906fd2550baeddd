/*
 * An EditText that reads its look from XML attributes into public fields and then turns those
 * fields into a typeface, anti-aliased paint, a pixel text size, text and hint colors and a
 * minimum height. The constructors that take attributes call loadAttributes and then applyStyle.
 * That order matters because applyStyle only reads the fields. The context-only constructor skips
 * loading, so the field defaults apply. Changing a field after construction has no visible effect
 * until applyStyle runs again.
 */
package com.zomato.ui.android.editTexts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class EditTextStandard extends EditText {
  public static final EditTextStandardType DEFAULT_TYPE = EditTextStandardType.STANDARD;
  /**
   * This is a dimen resource id, not a size; applyStyle resolves it to pixels through
   * getResources().getDimension.
   */
  public static final int DEFAULT_TEXT_SIZE = R.dimen.edittexts_edittext_standard_size;
  /**
   * applyStyle overwrites this from forceBold, so a value set here directly does not survive a
   * restyle.
   */
  public FontWrapper.Fonts typeface = FontWrapper.Fonts.Regular;
  // -2147483647 marks a color that was not set
  public int customTextColor = -2147483647;
  public int customHintColor = -2147483647;
  public EditTextStandardType type = DEFAULT_TYPE;
  public boolean forceBold;
  public int minHeight;

  private FontWrapper.Fonts getTypeFace() {
    return typeface;
  }

  public final void loadAttributes(AttributeSet attributes) {
    TypedArray editTextAttributes = getContext().obtainStyledAttributes(attributes, R.styleable.EditTextStandard);
    customTextColor = editTextAttributes.getColor(R.styleable.EditTextStandard_edittextstandard_custom_text_color, -2147483647);
    customHintColor = editTextAttributes.getColor(R.styleable.EditTextStandard_edittextstandard_custom_hint_color, -2147483647);
    // The attribute's integers map by this explicit switch, not by enum ordinal: 0 STANDARD, 1
    // PRIMARY, 2 CUSTOM, 3 PRIMARY_SIZE. Any other value leaves type at its current value.
    final int type = editTextAttributes.getInt(R.styleable.EditTextStandard_editextstandard_type, 0);
    switch (type) {
      case 0:
        this.type = EditTextStandardType.STANDARD;
        break;
      case 1:
        this.type = EditTextStandardType.PRIMARY;
        break;
      case 2:
        this.type = EditTextStandardType.CUSTOM;
        break;
      case 3:
        this.type = EditTextStandardType.PRIMARY_SIZE;
        break;
      default:
        break;
    }
    forceBold = editTextAttributes.getBoolean(R.styleable.EditTextStandard_edittextstandard_force_bold, false);
    // The array is returned to the framework after every read, so no attribute may be read below
    // this point.
    editTextAttributes.recycle();
  }

  public final void applyStyle() {
    // In the layout editor preview none of the styling below is applied.
    if(isInEditMode()) return;

    int textSizeReference = DEFAULT_TEXT_SIZE;

    switch (type) {
      case PRIMARY:
        textSizeReference = R.dimen.edittexts_edittext_primary_size;
        break;
      case STANDARD:
        textSizeReference = R.dimen.edittexts_edittext_standard_size;
        break;
      case CUSTOM:
        break;
      case PRIMARY_SIZE:
        textSizeReference = R.dimen.textview_primarytext;
        break;
    }

    typeface = forceBold ? FontWrapper.Fonts.Bold : FontWrapper.Fonts.Regular;
    // If the font cannot be loaded, the failure is logged and the inherited typeface stays; sizing
    // and colors below still run.
    try {
      Typeface customTypeFace = FontWrapper.getTypeface(typeface);
      setTypeface(customTypeFace);
    } catch (Exception e) {
      ZCrashLogger.logException(e);
    }

    setPaintFlags(getPaintFlags()
        | Paint.ANTI_ALIAS_FLAG); // for smoother text

    // CUSTOM keeps whatever size the XML or superclass gave. getDimension already returns pixels,
    // so the unit is PX to avoid scaling twice; a 16sp dimen at scale 2 gives 32px.
    if (!type.equals(EditTextStandardType.CUSTOM)) {
      setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeReference));
    }

    if (this.customTextColor != -2147483647) {
      setTextColor(this.customTextColor);
    } else {
      setTextColor(getResources().getColor(R.color.color_edittext_text));
    }

    if (this.customHintColor != -2147483647) {
      setHintTextColor(this.customHintColor);
    } else {
      setHintTextColor(getResources().getColor(R.color.color_edittext_hint));
    }

    minHeight = (int) getResources().getDimension(R.dimen.edittexts_editext_min_height);
    setMinimumHeight(minHeight);
  }

  public EditTextStandard(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadAttributes(attrs);
    applyStyle();
  }

  public EditTextStandard(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadAttributes(attrs);
    applyStyle();
  }

  public EditTextStandard(Context context) {
    super(context);
    applyStyle();
  }

  /**
   * The declaration order here differs from the XML integers read in loadAttributes.
   */
  public enum EditTextStandardType {
    PRIMARY, STANDARD, CUSTOM, PRIMARY_SIZE
  }
}
