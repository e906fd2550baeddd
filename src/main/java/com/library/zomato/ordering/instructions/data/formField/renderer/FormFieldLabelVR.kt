/*
 * Renderer for TextData rows that gives each new view holder a fresh LabelSnippet. The snippet
 * spans the parent's full width, takes its content's height and is wrapped in a
 * DelegatingViewHolder.
 */
package com.library.zomato.ordering.instructions.data.formField.renderer

import android.view.ViewGroup

import com.library.zomato.ordering.instructions.data.formField.snippet.LabelSnippet
import com.zomato.ui.lib.data.text.TextData

import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class FormFieldLabelVR(layoutId: Int = 1) : CardWidthRenderer<TextData>(TextData::class.java, layoutId) {
  override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TextData> = with(parent.context) {
    // The parent's context supplies the theme the snippet reads its primary text colour from.
    val labelSnippet = LabelSnippet(this, null, 0, 0)
    labelSnippet.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    DelegatingViewHolder<TextData>(labelSnippet)
  }
}
