package com.library.zomato.ordering.views

import com.zomato.ui.lib.data.button.ButtonData

/**
 * Implemented by a host activity that acts on the bottom button of the tabular bottom sheet it
 * opened.
 */
interface TabularBottomSheeProvider {
    fun onTabularButtonClicked(button: ButtonData?)
}
