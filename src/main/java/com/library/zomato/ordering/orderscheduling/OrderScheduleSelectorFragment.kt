/*
 * Shows a bottom sheet for picking an order scheduling slot and turns the chosen action into a
 * callback, a tracking event and a dismissal. The sheet is set up from an InitModel passed in its
 * arguments. Create it with newInstance, because onViewCreated reads the model back from the same
 * "init_model" key. In onViewCreated the fragment gets its view model, hands it the action URL,
 * post body and deeplink parameters through saveSelectedSlot, and binds four observers built
 * around this fragment to the view model's live data. The companion's onActionClicked picks the
 * slot from the current ViewPager page and selectedPageIndex, which the adapter closure keeps
 * updated. It stores that slot in SchedulingContextHolder.source.
 */
package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import f.b.b.a.tracking.TrackingHolder
import app.tracking.trackClick
import app.utils.ResourceHelper
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.button.ButtonData
import app.dialog.ApiCallObserver
import app.dialog.DismissClickListener
import app.dialog.NitroOverlayObserver
import app.dialog.ScheduleSelectorObserver
import app.dialog.SchedulingContextHolder
import app.dialog.ShimmerVisibilityObserver
import order.scheduling.network.SchedulingApi
import order.scheduling.repository.SchedulingRepositoryImpl
import ordering.scheduling.viewmodel.SchedulingSelectorViewModel
import ordering.scheduling.viewmodel.SchedulingSelectorViewModelImpl
import app.uikit.TrackingHelper
import java.io.Serializable

class OrderScheduleSelectorFragment : BaseViewPagerBottomSheetFragment() {

    /**
     * Null until onViewCreated reads the arguments, and stays null when the bundle lacks an
     * InitModel under "init_model".
     */
    var initModel: InitModel? = null

    var viewModel: SchedulingSelectorViewModel? = null

    var schedulingConfig: SchedulingItemConfig? = null

    /**
     * Written by OrderScheduleSelectorFragmentSetUpViewPagerAdapterClosure on each page callback
     * and passed to getSlotId together with the ViewPager's current item; starts at 0.
     */
    var selectedPageIndex = 0
    /**
     * Receives the successAction of a clear or change slot action. When unset, onActionClicked
     * still tracks the click and dismisses, but forwards nothing.
     */
    private var buttonClickListener: ButtonClickListener? = null

    /**
     * Dismissing also finishes the host when it is OrderSchedulingActivity, so the sheet and the
     * activity that opened it close together.
     */
    override fun dismiss() {
        super.dismiss()
        if (activity is OrderSchedulingActivity) {
            activity?.finish()
        }
    }

    fun setButtonClickListener(listener: ButtonClickListener) {
        buttonClickListener = listener
    }

    /**
     * Moves the ViewPager to position and tints the tab's custom title and subtitle views sushi
     * red. A null tab or missing custom view only skips the tinting.
     */
    fun selectTab(tab: TabLayout.Tab?, position: Int) {
        val title = tab?.customView?.findViewById<TextView>(R.id.subTitle)?.text.toString()

        val viewPager: ViewPager = requireView().findViewById(R.id.viewPager)
        viewPager.currentItem = position

        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceHelper.getColor3(R.color.sushi_red_500))
        tab?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(ResourceHelper.getColor3(R.color.sushi_red_500))
    }

    /**
     * Inflates through a ContextThemeWrapper on AppTheme so the layout resolves that theme's
     * attributes. Returns null, and so no view, when the fragment has no activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        activity?.let { View.inflate(ContextThemeWrapper(it, R.style.AppTheme), R.layout.layout_update_order_schedule_promt, container) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider only calls the factory when no SchedulingSelectorViewModelImpl is
        // stored for this fragment yet. The repository built here therefore feeds only the first
        // instance, and later view recreations reuse the existing view model.
        val repo = SchedulingRepositoryImpl(RetrofitHelper.createService(SchedulingApi::class.java))
        viewModel = ViewModelProvider(
            this,
            SchedulingSelectorViewModelImpl.ViewModelFactory(repo)
        ).get(SchedulingSelectorViewModelImpl::class.java)

        initModel = arguments?.getSerializable("init_model") as? InitModel
        // A missing or wrongly typed model closes the sheet, and through dismiss also
        // OrderSchedulingActivity.
        if (null == initModel) {
            dismiss()
        }

        view.findViewById<ZIconFontTextView>(R.id.close).setOnClickListener(DismissClickListener(this))

        // Each value passed here is null when initModel or its actionData is null.
        viewModel?.saveSelectedSlot(
            initModel?.actionData?.url,
            initModel?.actionData?.postBody,
            initModel?.deeplinkQueryParams
        )

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register them twice.
        viewModel?.getResponseLiveData()?.observe(viewLifecycleOwner, ScheduleSelectorObserver<Any>(this))
        viewModel?.getErrorLiveData()?.observe(viewLifecycleOwner, ShimmerVisibilityObserver<Any>(this))
        viewModel?.getOverlayLiveData()?.observe(viewLifecycleOwner, NitroOverlayObserver<Any>(this))
        viewModel?.getLoadingLiveData()?.observe(viewLifecycleOwner, ApiCallObserver<Any>(this))

        val layout = view.findViewById<LinearLayout>(R.id.constraint_layout)
        // The first four radius values use the base spacing and the last four the femto spacing.
        ViewUtils.setBackgroundWithRadii(
            layout,
            ResourceHelper.getColor3(R.color.sushi_white), floatArrayOf(
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_femto),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_femto),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_femto),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_femto))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Serializable so it can travel both in the fragment arguments bundle and in the activity's
     * KEY_CONFIG extra. deeplinkQueryParams is typed as HashMap, which is Serializable.
     */
    class InitModel(val type: Companion.EntryPoint, val actionData: ApiCallActionData? = null, val deeplinkQueryParams: HashMap<String, String>? = null) : Serializable

    interface ButtonClickListener {
        fun onButtonClicked(buttonData: ActionItemData)
    }

    companion object {
        var defaultPage = 1

        fun newInstance(initModel: InitModel): OrderScheduleSelectorFragment {
            val fragment = OrderScheduleSelectorFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onActionClicked(fragment: OrderScheduleSelectorFragment, data: ButtonData?) {

            // A null data, clickAction or actionType, or any type other than the two below, goes
            // straight to the dismiss at the end.
            data?.clickAction?.let {
                val actionType = it.actionType
                if (null != actionType) {
                    when (actionType) {
                        "clear_scheduling_slot" -> {
                            // Resetting the shared source before forwarding the success action
                            // means SchedulingContextHolder.source is null when the listener runs.
                            SchedulingContextHolder.source = null
                            (it.actionData as? ApiCallActionData)?.let { dt ->
                                dt.successAction?.let { buttonData ->
                                    fragment.buttonClickListener?.onButtonClicked(buttonData)
                                }
                            }
                            (data as? TrackingHolder)?.let {
                                // Tracked with no extra parameters, unlike the change action.
                                TrackingHelper.instance.trackClick(it, null)
                            }
                        }
                        "change_scheduling_slot" -> {
                            // The slot is looked up from the page the ViewPager shows now and the
                            // last index the adapter closure reported. requireView throws if the
                            // sheet's view is gone.
                            val slotId = fragment.viewModel?.getSlotId(
                                fragment.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem,
                                fragment.selectedPageIndex
                            )
                            SchedulingContextHolder.source = slotId

                            (it.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                                apiCallActionData.successAction?.let { buttonData ->
                                    fragment.buttonClickListener?.onButtonClicked(buttonData)
                                }
                            }
                            (data as? TrackingHolder)?.let {
                                // The slot id is sent as var3, or an empty string when getSlotId
                                // returned null or the view model is null.
                                val source = SchedulingContextHolder.source ?: ""
                                TrackingHelper.instance.trackClick(it, hashMapOf("var3" to source))
                            }
                        }
                    }
                }
            }

            // Runs on every call, including unknown or null actions, so any click closes the
            // sheet.
            fragment.dismiss()
        }

        enum class EntryPoint {
            TYPE_HOME, TYPE_MENU, TYPE_CART, TYPE_CLEAR_CART, TYPE_DEEPLINK
        }
    }
}
