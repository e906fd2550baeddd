/*
 * Supplies a fixed viewport width and height through ViewportSize, each defaulting to
 * Int.MIN_VALUE when omitted.
 */
package com.zomato.ui.lib.data

import app.ui.snippet.listener.ViewportSize
import java.io.Serializable

class SimpleImageDimension(
        override val viewportWidth: Int = Int.MIN_VALUE,
        override val viewportHeight: Int = Int.MIN_VALUE
) : Serializable, ViewportSize
