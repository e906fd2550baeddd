package com.zomato.library.edition.misc.views

import android.view.View

/**
 * The loader card's button: hands the shown error's button to the card's interaction; nothing
 * happens without an interaction or a button.
 */
class CardSnippet2LoaderClickListener(private val view: EditionCardSnippet2LoaderView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val button = view.errorModel?.button ?: return
        view.interaction?.onButtonClick2(button)
    }
}
