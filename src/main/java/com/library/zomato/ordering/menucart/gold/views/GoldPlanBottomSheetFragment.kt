/*
 * Shows a bottom sheet that hosts a plan page fragment supplied by the SDK delegate, with the
 * sheet sized to 65% of the screen height. In onViewCreated the init model is read from the saved
 * state, or from the arguments when there is no saved state, and the sheet dismisses itself if no
 * model is found. onSaveInstanceState copies the arguments into the outgoing bundle, so the
 * "initmodel" key is still there after recreation. A plan update is passed to the hosting context
 * with the model's source and then closes the sheet, and any message also closes it. Lookups
 * through get return this fragment for MessageCallback and pass every other type to getFromParent.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.ViewUtils
import app.menucart.gold.CompletionCallback
import app.menucart.gold.GoldPlanListener
import app.location.MessageCallback
import app.ui.base.ComponentLocator as ComponentProvider
import java.io.Serializable

class GoldPlanBottomSheetFragment : BaseBottomSheetProviderFragment(), GoldPlanListener, CompletionCallback,
    MessageCallback, ComponentProvider {

    companion object {}

    private var rootView: View? = null

    /**
     * Serializable so that it can be stored in a Bundle under the "initmodel" key.
     */
    class InitModel(
        var data: GoldPlanPageActionData,
        val resultRequired: Boolean,
        val source: Int
    ) : Serializable

    /**
     * Returns null when the bundle is null, lacks the key, or holds a value of another type.
     */
    fun getInitModel(savedInstanceState: Bundle?): InitModel? =
        savedInstanceState?.getSerializable("initmodel") as? InitModel

    override fun showError(title: String) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, a 2000 px screen gives dim = 1300, which is used both as the peek height
        // and as the root view's height.
        val dim = (ViewUtils.getScreenHeight() * 0.65f).toInt()
        (rootView?.parent as? View)?.let { view ->
            val behaviour = BottomSheetBehavior.from(view)
            behaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
            behaviour?.setPeekHeight(dim)
        }
        ViewUtils.setViewHeight(rootView, dim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with AppTheme makes the layout resolve its theme attributes from
        // that style, whatever the host's theme is.
        val themedContext = ContextThemeWrapper(activity, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(themedContext)
        rootView = localInflater.inflate(R.layout.bottomsheet_gold_plan_fragment, container, false)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This lets getInitModel(savedInstanceState) find the model after the fragment is
        // recreated.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = getInitModel(savedInstanceState ?: arguments)
        if (model != null) {
            val fragment = OrderSDK.getInstance().sdkDelegate?.getRenvilinFragment(model.data.params, model.resultRequired)
            if (fragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_container, fragment, "plan_page")
                // Allowing state loss lets the replace go ahead even after the state has been
                // saved, but the change may then be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        } else {
            // There is nothing to show without a model.
            dismiss()
        }
    }

    override fun onMessage(identifier: String) {
        dismiss()
    }

    override fun onGoldPlanUpdated(source: Int, result: GoldPlanResult) {
        // The source parameter is ignored and the model's own source is forwarded instead; dismiss
        // runs even when nothing is forwarded.
        getInitModel(arguments)?.let {
            (context as? GoldPlanListener)?.onGoldPlanUpdated(it.source, result)
        }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onComplete() {
        // Do nothing
    }

    override fun <T : Any?> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(MessageCallback::class.java)) {
            // This is an unchecked cast.
            return this as T
        }
        return getFromParent(clazz)
    }
}
