/*
 * Zero-argument function object whose invoke looks up the sushi_black color from the held
 * Context's resources on every call and returns it boxed as Any.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import androidx.annotation.ColorInt
import com.zomato.ui.lib.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ZStepperV2BlackColorClosure2(private val context: Context) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return colorValue()
  }

  @ColorInt
  fun colorValue(): Int {
    return context.resources.getColor(R.color.sushi_black)
  }
}
