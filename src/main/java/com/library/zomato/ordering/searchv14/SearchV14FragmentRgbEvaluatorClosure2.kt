/*
 * A singleton factory that builds a new ColorEvaluator on each call.
 */
package com.library.zomato.ordering.searchv14

import app.utils.ColorEvaluator

object SearchV14FragmentRgbEvaluatorClosure2 : Function0<ColorEvaluator> by {
    ColorEvaluator()
}
