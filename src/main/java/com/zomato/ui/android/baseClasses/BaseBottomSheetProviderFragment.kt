/*
 * Base bottom-sheet fragment that answers component lookups by asking its parent fragment, or else
 * its host context, and builds the sheet's dialog. The dialog's back press calls refresh() when
 * the subclass is Reloadable; otherwise it uses the default back handling. On API levels above M,
 * the dialog window also gets a two-layer background whose lower layer is painted in the
 * activity's navigation bar color.
 */
package com.zomato.ui.android.baseClasses

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import app.ui.base.ComponentLocator
import app.ui.base.Reloadable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), ComponentLocator {
    // A component that no parent holds comes back as null.
    override fun <T> get(clazz: Class<T>): T? {
        return getFromParent(clazz)
    }

    /**
     * The parent fragment wins over the context. Because parents that are ComponentLocators often
     * delegate upward the same way, a lookup can climb several levels before an answer or null
     * comes back.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        val parent = if (parentFragment != null) parentFragment else context
        return if (parent is ComponentLocator) {
            parent.get(clazz)
        } else null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment has no activity when the dialog is built.
        val dialog = object : BottomSheetDialog(activity!!, theme) {
            override fun onBackPressed() {
                // For a Reloadable subclass, back never dismisses the sheet; it only triggers
                // refresh().
                if (this@BaseBottomSheetProviderFragment is Reloadable) {
                    (this@BaseBottomSheetProviderFragment as Reloadable).refresh()
                } else {
                    super.onBackPressed()
                }
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val window = dialog.window

            if (window != null) {
                val metrics = DisplayMetrics()
                // heightPixels from these metrics becomes the second layer's top inset below; with
                // a 2160 px tall display, that layer begins at y = 2160.
                window.windowManager.defaultDisplay.getMetrics(metrics)

                // No color or shape is set, so this first layer is left as a plain
                // GradientDrawable.
                val dimDrawable = GradientDrawable()

                val navigationBarDrawable = GradientDrawable()

                navigationBarDrawable.shape = GradientDrawable.RECTANGLE
                // Falls back to white when there is no activity or it has no window.
                navigationBarDrawable.setColor(if (activity != null && activity?.window != null) activity!!.window.navigationBarColor else Color.WHITE)

                val layers = arrayOf<Drawable>(dimDrawable /* dim drawable goes here */,
                        navigationBarDrawable)

                // The second layer starts one screen height down, so it only fills the area below the screen
                val windowBackground = LayerDrawable(layers)
                windowBackground.setLayerInsetTop(1, metrics.heightPixels)

                window.setBackgroundDrawable(windowBackground)
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
