/*
 * Singleton function object that returns the white colour resource on each call.
 */
package com.library.zomato.ordering.instructions.view

import com.library.zomato.ordering.R

import app.utils.ResourceHelper

object InstructionsFragmentFromColorClosure2 : () -> Int {
    override fun invoke(): Int = ResourceHelper.getColor(R.color.sushi_white)
}
