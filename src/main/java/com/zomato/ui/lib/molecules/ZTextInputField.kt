/*
 * Builds a text input on the shared form field wrapper. Its end edge icon clears the text, and if
 * a CrossClickListener is set it first receives the text that is about to be removed. The
 * remaining methods pass settings straight through to the inner editText: filters, color, focus,
 * editability, input type, line count, watchers, and text size and weight. Filters and watchers
 * are added to what is already there; they never replace it.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.zomato.ui.lib.utils.ListUtils.safeString
import app.ui.library.base.widgets.FormFieldWrapper
import com.zomato.ui.lib.atom.ZTextView

class ZTextInputField @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FormFieldWrapper(context, attrs, defStyleAttr) {
  /**
   * Set only through setCrossClickListener and read only when the end icon is tapped.
   */
  private var crossClickListener: ZTextInputField.CrossClickListener? = null

  init {
    // The edge drawable clears the field, first handing the current text to the cross click listener
    setEdgeDrawableClickListener(object : FormFieldWrapper.EdgeDrawableClickListener {
      override fun onEndDrawableClicked() {
        // When no listener is set, the field is cleared without the text being read.
        if (crossClickListener != null) {
          val text = editText.text
          val currentText = safeString(text?.toString())
          crossClickListener?.onCrossClick(currentText)
        }
        editText.setText("")
      }

      override fun onStartDrawableClicked() {}
    })
  }

  /**
   * Kept here so that each addInputFilters call adds to the filters from earlier calls before the
   * whole array is given to editText.
   */
  private var inputFilters: Array<InputFilter> = emptyArray()

  /**
   * Records every watcher added through setTextWatcher; nothing in this class reads it back or
   * removes anything from it.
   */
  private val textWatchers: MutableList<TextWatcher> = ArrayList()

  fun addInputFilters(vararg inputFilters: InputFilter) {
    this.inputFilters += inputFilters
    editText.filters = this.inputFilters
  }

  val inputText: CharSequence get() {
    // Returns an empty sequence when editText holds no text, so callers never get null.
    return editText.text ?: ""
  }

  fun setCrossClickListener(crossClickListener: ZTextInputField.CrossClickListener?) {
    this.crossClickListener = crossClickListener
  }

  fun setEditTextColor(@ColorInt color: Int) {
    editText.setTextColor(color)
  }

  fun setEditTextFocusListener(focusChangeListener: View.OnFocusChangeListener?) {
    editText.onFocusChangeListener = focusChangeListener
  }

  /**
   * Changes only the cursor and touch focus; code can still set the text.
   */
  fun setEditable(editable: Boolean) {
    editText.isCursorVisible = editable
    editText.isFocusableInTouchMode = editable
  }

  fun setInputType(inputType: Int) {
    editText.inputType = inputType
  }

  fun setMaxLines(maxLines: Int) {
    // A value of 1 switches to single-line mode; any other value first turns single-line off and
    // then applies the line cap.
    if (maxLines == 1) {
      editText.isSingleLine = true
    } else {
      editText.isSingleLine = false
      editText.maxLines = maxLines
    }
  }

  fun setTextWatcher(textWatcher: TextWatcher) {
    editText.addTextChangedListener(textWatcher)
    textWatchers.add(textWatcher)
  }

  /**
   * A null value leaves the field unchanged; otherwise the cursor is placed after the last
   * character of the new text.
   */
  fun setTextWithSelection(text: String?) {
    if (text != null) {
      editText.setText(text)
      editText.setSelection(text.length)
    }
  }

  /**
   * A value of -1 means no style. Any other type takes its size from the ZTextView dimen and its
   * weight from the tens digit: for example, 25 gives (2 + 3) * 100 = 500.
   */
  fun setZTextViewType(type: Int) {
    if (type != -1) {
      editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(ZTextView.Companion.getTextSizeResource(
              type)).toFloat())
      setTextFontWeight((type / 10 + 3) * 100)
    }
  }

  interface CrossClickListener {
    fun onCrossClick(text: String?)
  }

  companion object {}
}
