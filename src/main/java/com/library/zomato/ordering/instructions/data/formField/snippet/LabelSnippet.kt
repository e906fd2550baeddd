/*
 * Vertical LinearLayout holding a single full-width text view that shows a TextData label. The
 * view is styled once at construction, and setData then rebuilds its text from each bound item.
 */
package com.library.zomato.ordering.instructions.data.formField.snippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.ui.animation.DataReceiver

class LabelSnippet @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataReceiver<TextData?>{

  /**
   * Built from the view's own context and added in init, so it exists before any setData call.
   */
  private val titleTextView = ZTextView(context, null)

  init {
    orientation = VERTICAL
    setTextViews()
  }

  private fun setTextViews() {
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    titleTextView.setTextViewType(11)
    titleTextView.setTextColor(context.getColorFromAttr(android.R.attr.textColorPrimary))

    addView(titleTextView, params)
  }

  override fun setData(data: TextData?) {
    // Uses type 11, as setTextViews does, with a grey colour resource passed alongside the data;
    // null data is handed on unchanged.
    titleTextView.setZTextDataDefault(ZTextData.create(11,
      data,
      titleTextColor = R.color.sushi_grey_600))
  }
}
