/*
 * Base for bottom-sheet fragments with a collapsing app bar. onActivityCreated runs onPreSetup,
 * initListeners and onPostSetup in that order, so subclasses can hook in before or after the
 * listeners are attached. initListeners and setAppBarExpanded expect the view to contain
 * R.id.appbar, and setAppBarExpanded also needs R.id.collapsingToolbarLayout. The lazy evaluator
 * and the white and black colors are exposed for code that blends between them, and
 * bindTextAndColor fills a TextView from a TextAndColorObject.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.lib.utils.getDefaultColor
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import app.menucart.listeners.AppBarOffsetListener
import app.menucart.listeners.BaseEDVInsetsListener
import app.util2.CommonHelpers
import app.ui.WindowUtils
import app.utils.ColorEvaluator
import app.utils.ResourceHelper
import f.j.b.f.h.a.um

abstract class BaseEDVFragment : BaseBottomSheetProviderFragment() {
    /**
     * All three are created on first access, so resources are read then rather than at
     * construction.
     */
    val rgbEvaluator: ColorEvaluator by lazy { ColorEvaluator() }
    val fromColor: Int by lazy { ResourceHelper.getColor(R.color.sushi_white) }
    val toColor: Int by lazy { ResourceHelper.getColor(R.color.sushi_black) }

    /**
     * Starts from a light status bar. The insets listener is attached only if the view exists,
     * while the app bar lookup uses requireView, which throws when there is no view.
     */
    open fun initListeners() {
        setStatusBarColor(StatusBarConfig.StatusBarColorType.LIGHT)
        val view: View? = this.getView()
        view?.setOnApplyWindowInsetsListener(BaseEDVInsetsListener(this))
        val appbar: AppBarLayout = requireView().findViewById(R.id.appbar)
        appbar.addOnOffsetChangedListener(
            AppBarOffsetListener(
                this
            )
        )
    }

    /**
     * Does nothing when the fragment is not attached to an activity; LIGHT sets a light status
     * bar, and every other type clears it.
     */
    fun setStatusBarColor(type: StatusBarConfig.StatusBarColorType) {
        val activity: FragmentActivity? = this.getActivity()
        if (activity != null) {
            if (type === StatusBarConfig.StatusBarColorType.LIGHT) {
                WindowUtils.setLightStatusBar(activity)
            } else {
                WindowUtils.clearLightStatusBar(activity)
            }
        }
    }

    /**
     * Null text reaches setTextOrHideDefault as null. The color is parsed with a fallback
     * argument: the context's default color, or sushi black when there is no context.
     */
    fun bindTextAndColor(view: TextView?, textAndColor: TextAndColorObject) {
        var string: String? = null
        if (view != null) {
            val str: String? = textAndColor.getText()
            if (str != null) string = um.J2(str)
            view.setTextOrHideDefault(string)
        }
        view?.setTextColor(
            CommonHelpers.parseColorOr(
                textAndColor.getColor(),
                this.getContext()?.let { getDefaultColor(it) } ?: ResourceHelper.getColor(
                    R.color.sushi_black
                )
            )
        )
    }

    fun setAppBarExpanded(expand: Boolean) {
        val appbar: AppBarLayout = requireView().findViewById(R.id.appbar)
        // Applied without animation.
        appbar.setExpanded(expand, false)
        if (!expand) {
            // clearing the scroll flags keeps the toolbar collapsed
            val layoutParams: ViewGroup.LayoutParams? =
                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).getLayoutParams()
            val postionedLayoutParams: AppBarLayout.LayoutParams? =
                layoutParams as? AppBarLayout.LayoutParams
            if (postionedLayoutParams != null) {
                postionedLayoutParams.setScrollFlags(0)
            }
            // Setting the params again is what makes the changed flags apply to the layout.
            if (postionedLayoutParams != null) {
                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
                    .setLayoutParams(postionedLayoutParams)
            }
        }
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPreSetup()
        initListeners()
        onPostSetup()
    }

    open fun onPostSetup() {
    }

    open fun onPreSetup() {
    }
}
