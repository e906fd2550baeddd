/*
 * Gives a bottom sheet dialog a window background that is transparent over the screen and painted
 * in the navigation bar colour only beyond the screen height. On API 23 and below the default
 * background stays.
 */
package app.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class NavBarAwareDialog(context: Context) : BottomSheetDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return
        }

        // Fills the area below the screen height with the navigation bar colour
        window?.run {
            // getMetrics fills this object in place, so heightPixels is ready before the layers
            // are built.
            DisplayMetrics()
                .also { displayMetrics ->
                    windowManager
                        .defaultDisplay
                        .getMetrics(displayMetrics)
                    // Layer 1 is inset from the top by the full screen height, e.g. 2340 pixels on
                    // a 2340-pixel display, so it covers only window area past that height; layer
                    // 0 draws nothing.
                    LayerDrawable(
                        arrayOf(
                            GradientDrawable(),
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(
                                    window?.navigationBarColor
                                        ?: Color.WHITE
                                )
                            }
                        )
                    ).also { layerDrawable ->
                        layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
                        setBackgroundDrawable(layerDrawable)
                    }
                }
        }
    }
}
