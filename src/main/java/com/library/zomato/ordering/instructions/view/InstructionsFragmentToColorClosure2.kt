/*
 * Singleton function object that returns the black colour resource on each call.
 */
package com.library.zomato.ordering.instructions.view

import com.library.zomato.ordering.R

import app.utils.ResourceHelper

object InstructionsFragmentToColorClosure2 : () -> Int {
    override fun invoke(): Int = ResourceHelper.getColor(R.color.sushi_black)
}
