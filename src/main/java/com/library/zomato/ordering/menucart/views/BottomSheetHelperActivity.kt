/*
 * Drives a bottom sheet hosted in an activity. onCreate first calls the subclass's setupViews, so
 * its layout is in place before views are looked up. It then records the current status bar color,
 * wires the arrow icon and empty space to click listeners tagged 0 and 1, sizes the status-bar
 * spacer, and attaches the sheet behavior with a state callback. The companion switches the header
 * background and status bar styling between the two drawable types. isActive and hideBottomSheet
 * both branch on the behavior's numeric state.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import app.menucart.listeners.BottomSheetStateCallback
import app.ui.WindowUtils
import app.ui.base.BaseActivity
import app.ui.base.ConditionChecker
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import unnamed.BottomSheetHelperClickListener
import app.util2.CommonHelpers

abstract class BottomSheetHelperActivity : BaseActivity(), ConditionChecker {
    var behavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    var headerView: View? = null
    var emptySpaceView: View? = null
    /**
     * Because ROUNDED is the default, the first request for ROUNDED returns early and leaves the
     * header's layout background untouched.
     */
    var drawableType: BottomSheetDrawableType = BottomSheetDrawableType.ROUNDED
    /**
     * Captured in onCreate after setupViews and restored whenever the sheet leaves BASIC styling;
     * while it is null, the type's own status bar color is used instead.
     */
    var savedStatusBarColor: Int? = null

    companion object {
        fun setBottomSheetDrawableType(activity: BottomSheetHelperActivity, drawableType: BottomSheetDrawableType) {
            if (activity.drawableType == drawableType) {
                return
            }
            activity.drawableType = drawableType
            // The new type is stored even when no header exists, so a later call with the same
            // type returns early and never applies the styling.
            val header = activity.headerView ?: return
            drawableType.value().let { header.background = it }

            if (drawableType == BottomSheetDrawableType.BASIC) {
                WindowUtils.setLightStatusBar(activity)
                val color = activity.drawableType.statusBarColor()
                try {
                    val window = activity.window
                    // statusBarColor() returns a color resource id, which is resolved here; if
                    // this fails, the exception is logged and the status bar color is left
                    // unchanged.
                    window.statusBarColor = ResourceHelper.getColor(color)
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            } else {
                WindowUtils.clearLightStatusBar(activity)
                // The let block yields Unit when a saved color exists, so the elvis fallback runs
                // only when nothing was saved.
                activity.savedStatusBarColor?.let {
                    activity.window.statusBarColor = it
                } ?: ViewUtils.setStatusBarColor(activity, activity.drawableType.statusBarColor())
            }
        }
    }

    /**
     * States 3 and 4 trigger a hide request and report true; otherwise the result is true only for
     * states 1 and 2. A missing behavior gives false.
     */
    override fun isActive(): Boolean {
        val state = behavior?.state
        return if (state == 4 || state == 3) {
            hideBottomSheet()
            true
        } else
            state == 1 || state == 2
    }

    /**
     * Asks for state 5 only from states 3, 4 or 5, so any other state, or a missing behavior,
     * leaves the sheet as it is.
     */
    fun hideBottomSheet() {
        val state = behavior?.state
        if (state == 4 ||
                state == 3 ||
                state == 5) {
            behavior?.setState(5)
        }
    }

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Read after setupViews, so any status bar change made there becomes the color restored
        // later.
        savedStatusBarColor = window.statusBarColor
        emptySpaceView = findViewById(R.id.emptySpaceView)
        val title = findViewById<TextView>(R.id.title)
        findViewById<ZIconFontTextView>(R.id.arrowIcon)?.apply {
            CommonHelpers.prepareIconView(this)
            setOnClickListener(BottomSheetHelperClickListener(0, this@BottomSheetHelperActivity))
        }
        emptySpaceView?.setOnClickListener(BottomSheetHelperClickListener(1, this))
        val statusBarSpace = findViewById<Space>(R.id.statusBarSpace)
        statusBarSpace?.layoutParams?.apply {
            height = ViewUtils.getStatusBarHeight()
        }
        headerView = findViewById(R.id.bottomSheetHeader)

        val bottomSheetView: View? = findViewById(R.id.bottomSheetView)
        val bottomSheetGroup = bottomSheetView as? ViewGroup

        // A behavior already assigned, for example in setupViews, is kept, and in that case no
        // state callback is attached here.
        if (behavior == null) {
            behavior = ViewPagerBottomSheetBehavior.from(bottomSheetGroup)
            behavior?.bottomSheetCallback = BottomSheetStateCallback(this)
        }
        // Runs last so that a freshly attached sheet that is in state 3, 4 or 5 starts by moving
        // to state 5.
        hideBottomSheet()
    }

    enum class BottomSheetDrawableType {

        BASIC {
            override fun value(): Drawable {
                return ColorDrawable(ResourceHelper.getColor(R.color.color_white))
            }

            override fun statusBarColor(): Int {
                return R.color.color_white
            }
        },
        ROUNDED {
            override fun value(): Drawable {
                return ResourceHelper.getDrawable(R.drawable.bg_bottom_sheet_rounded)
            }

            override fun statusBarColor(): Int {
                return R.color.color_transparent
            }
        };

        /**
         * Each call builds or fetches a Drawable for the header background.
         */
        abstract fun value(): Drawable
        /**
         * Returns a color resource id, not a resolved color, so callers must resolve it.
         */
        abstract fun statusBarColor(): Int
    }
}
