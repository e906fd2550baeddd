/*
 * Singleton function object that builds a new ColorEvaluator on each call.
 */
package com.library.zomato.ordering.instructions.view

import app.utils.ColorEvaluator

object InstructionsFragmentRgbEvaluatorClosure2 : () -> ColorEvaluator {
    override fun invoke(): ColorEvaluator = ColorEvaluator()
}
