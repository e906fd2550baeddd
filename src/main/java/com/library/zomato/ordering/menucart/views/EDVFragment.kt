/*
 * Full-screen dialog that walks the user through a combo's customisation groups, backed by a
 * ComboCustomisationViewModel. onPreSetup builds the view model from the serialized argument and a
 * cart provider found through get. initListeners wires the toolbar, tab strip, pager and review
 * panel, and onPostSetup subscribes to the view model's LiveData so that tab changes, header text,
 * messages, review-panel visibility, close and submit events drive the UI. Both initListeners and
 * onPostSetup do nothing while viewModel is null, so onPreSetup must have run first. Dismissing
 * removes the review child fragment before the dialog itself.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader
import menucart.customisation.CheckoutActions
import menucart.customisation.ComboCustomisationViewModel
import menucart.customisation.CustomisationActions
import app.cart.menu.CustomizationCartWrapper
import app.cart.menu.ProCartProvider
import app.cart.tracking.CartTrackingForwarder
import app.menu.curation.MenuRvDataFactory
import app.menu.herorail.TabItemViewHolder
import app.menucart.listeners.CustomisationPagerAdapter
import app.menucart.listeners.EDVDialogListener
import app.menucart.listeners.EdvPageSwitchRunnable
import app.menucart.listeners.FrameLayoutSlideAnimator
import app.menucart.listeners.HideLayoutRunnable
import app.menucart.listeners.ReviewButtonUpdater
import app.menucart.listeners.ToggleFalseRunnable
import app.menucart.rv.MenuTabDiffCallback
import app.menucart.rv.delegates.EdvTabDelegate
import app.ui.FragmentHelper
import app.ui.triangle.MessageActionHolder
import app.utils.ResourceHelper
import app.analytics5.ConsumableEvent
import app.analytics5.EventObserver
import ui.rv.snap.SmoothLinearSnapHelper as TabSnapHelper
import dialog.listeners.ZCustomDialog
import app.common.ListUtils

class EDVFragment : BaseEDVFragment(), TabItemViewHolder.TabItemInteraction {

    /**
     * Stays null until onPreSetup; every method here checks it before use.
     */
    var viewModel: ComboCustomisationViewModel? = null
    /**
     * Created in initListeners only when the tab_layout RecyclerView is found, so tab list updates
     * before that are dropped.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Built in initListeners around the tooltip view and shown by messageEvent.
     */
    var tooltip: MessageActionHolder? = null
    /**
     * Created on the first message and reused, so removeCallbacks can cancel the hide that is
     * already pending.
     */
    var hideTooltipRunnable: Runnable? = null

    /**
     * How long a tooltip stays visible after the latest message.
     */
    val tooltipDurationMs = 4000L

    /**
     * Returns early if the tab is already selected and logs the toggle otherwise. Moving to a tab
     * is refused when its group is not selected and forceSelect is false, or when moving forward
     * past the current tab before all items are chosen. In that case the group's noSelect popup
     * title is posted as a message. For example, from tab 1 to tab 2 with items still missing, the
     * error shows even with forceSelect true.
     */
    override fun selectTab(i: Int, forceSelect: Boolean) {
        val vm = viewModel

        if (vm != null) {
            val nullableTab = vm.currentSelectedTabLD.value
            if (i == nullableTab) {
                return
            }

            val menuTracker = vm.menuTracker
            if (menuTracker != null) {
                val title = vm.getTabTitle(i)
                menuTracker.trackToggle(i, title, vm.initData?.isPickupFlow)
            }

            if ((!vm.isGroupSelected(i) && !forceSelect) || (i > vm.getCurrentTabIndex() && !vm.areAllItemsSelected())) {
                val title = vm.getSelectionDetails(i)?.errorPopups?.noSelect?.title
                if (title != null) {
                    // The safe cast yields null if messageEvent is not mutable, and the message is
                    // then silently dropped.
                    val mutableMsg = vm.messageEvent as? MutableLiveData<ConsumableEvent<String>>

                    // Blank titles are not shown, so no empty tooltip appears.
                    if (!title.isBlank()) {
                        mutableMsg?.value = ConsumableEvent(title)
                    }
                }
            } else {
                vm.selectTab(i)
            }
        }
    }

    /**
     * Removes the review child fragment, found by the tag used in initListeners, before
     * dismissing. The commit is asynchronous.
     */
    override fun dismissAllowingStateLoss() {
        val fm = childFragmentManager
        val frag = fm.findFragmentByTag("EDVReviewFragment")
        if (frag != null) {
            val ft = fm.beginTransaction()
            ft.remove(frag)
            ft.commit()
        }

        super.dismissAllowingStateLoss()
    }

    /**
     * Answers lookups for any type that CustomisationActions or CheckoutActions can be assigned to
     * with the view model, and delegates everything else to the base class. This returns null
     * while viewModel is unset.
     */
    override fun <T> get(clazz: Class<T>): T? {
        val nullableVm = viewModel

        if (clazz.isAssignableFrom(CustomisationActions::class.java)) {
            return nullableVm as? T?
        }

        if (!clazz.isAssignableFrom(CheckoutActions::class.java)) {
            return super.get(clazz)
        }

        return nullableVm as? T?
    }

    override fun onPostSetup() {
        val vm = viewModel
        if (vm != null) {
            // The adapter diffs the new list with MenuTabDiffCallback.
            vm.tabList.observe(this, EventObserver<List<UniversalRvData>> { tabList ->
                adapter?.replaceItems(tabList)
            })

            // The page switch is posted 200 ms later, and skipped if the view is already gone.
            vm.currentSelectedTabLD.observe(this, Observer { selectedTab ->
                view?.postDelayed(EdvPageSwitchRunnable(this, selectedTab), 200L)
            })

            vm.messageEvent.observe(this, EventObserver<String> {
                val tooltip = tooltip
                if (tooltip != null) {
                    if (hideTooltipRunnable == null) {
                        hideTooltipRunnable = ToggleFalseRunnable(tooltip)
                    }
                    tooltip.setVisible(true)
                    tooltip.bind(it, ResourceHelper.getString(R.string.ok))
                    val tooltipView = tooltip.itemView
                    // Cancelling before reposting restarts the 4-second window, so a burst of
                    // messages keeps the tooltip up until 4 s after the last one.
                    tooltipView?.removeCallbacks(hideTooltipRunnable)
                    tooltipView?.postDelayed(hideTooltipRunnable, tooltipDurationMs)
                }
            })

            // The review button text is updated through a delayed runnable, with the same 200 ms
            // delay as page switches.
            vm.headerText.observe(this, Observer { headerString ->
                view?.postDelayed(ReviewButtonUpdater(this, headerString), 200L)
            })

            // Ask the user to confirm discarding the current selection
            vm.closeEvent.observe(this, Observer {
                // The positive button is labelled "no" and the negative button "yes".
                // EDVDialogListener receives the choice.
                val customDialogBuilder = ZCustomDialog.Builder(activity)
                customDialogBuilder.titleText = getString(R.string.edv_cart_discard_title)
                customDialogBuilder.messageText = getString(R.string.edv_cart_discard_msg)
                customDialogBuilder.setPositiveButton(R.string.no)
                customDialogBuilder.setNegativeButton(R.string.yes)
                customDialogBuilder.listener = EDVDialogListener(this)
                customDialogBuilder.show()
            })

            vm.bottomSheetVisible.observe(this, EventObserver<Boolean> { isVisible ->
                val view = view
                if (view != null) {
                    val frameLayout = view.findViewById<FrameLayout>(R.id.review_view_container)
                    if (frameLayout != null) {
                        // 0 and 8 are the values of View.VISIBLE and View.GONE. Comparing them
                        // with the current visibility skips the animation when nothing would
                        // change.
                        val visible = if (isVisible) 0 else 8
                        if (frameLayout.visibility != visible) {
                            if (isVisible) {
                                // Before sliding in, the panel is moved one full width to the
                                // right and made transparent. FrameLayoutSlideAnimator then
                                // animates it after 200 ms. Hiding only resets alpha here.
                                frameLayout.translationX = frameLayout.width.toFloat()
                                frameLayout.visibility = View.VISIBLE
                                frameLayout.alpha = 0.0f
                            } else {
                                frameLayout.alpha = 1.0f
                            }
                            frameLayout.postDelayed(FrameLayoutSlideAnimator(frameLayout, isVisible), 200L)
                        }
                    }

                }
            })

            vm.submitEvent.observe(this, Observer {
                // Guards against dismissing after the fragment is detached.
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title full-screen style must be set before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The super implementation is never called, so the back key closes the dialog only when
        // the view model reports no customisations and does nothing otherwise.
        var dialog = object : AppCompatDialog(requireContext(), R.style.FullScreenDialog) {
            override fun onBackPressed() {
                val vm = viewModel

                if (vm != null && !vm.hasCustomisations() && isAdded) {
                    dismissAllowingStateLoss()
                }

            }
        }
        // Applies the enter and exit animations to the dialog's window when it has one.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's context rather than the inflater passed in.
        return LayoutInflater.from(context).inflate(R.layout.fragment_edv, container, false)
    }

    override fun initListeners() {
        super.initListeners()

        val vm = viewModel
        if (vm != null) {

            val backBtn = view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
            // Uses the same rule as the dialog's back key: it closes only when there are no
            // customisations.
            backBtn?.setOnClickListener {
                val vm = viewModel

                if (vm != null && !vm.hasCustomisations() && this.isAdded) {
                    dismissAllowingStateLoss()
                }
            }

            val btn = this.view?.findViewById<ZButton>(R.id.review_button)
            // Logs the click, then either opens the review panel when everything is selected or
            // jumps to the pending tab. The jump calls vm.selectTab directly, so the checks in
            // this class's selectTab do not apply.
            btn?.setOnClickListener {
                val vm = viewModel
                if (vm != null) {
                    val menuTracker = vm.menuTracker
                    if (menuTracker != null) {
                        // A missing tab index or pickup flag defaults to 0 or false, and a null
                        // header becomes a non-null string.
                        val intValue = vm.currentSelectedTabLD.value ?: 0
                        val asString = ListUtils.toNonNullString(vm.headerText.value)
                        val isPickupFlow = vm.initData?.isPickupFlow ?: false

                        menuTracker.trackButtonClick(intValue, asString, isPickupFlow)
                    }

                    if (vm.areAllItemsSelected()) {
                        vm.setBottomSheetVisible(true)

                    } else if (vm.hasPendingTab()) {
                        vm.selectTab(vm.getCurrentTabIndex())

                    }
                }
            }

            val toolbar = this.view
            tooltip = MessageActionHolder(toolbar?.findViewById(R.id.tooltip))

            val groupCount = vm.getGroupCount()
            // Two or fewer groups use the fixed tab size dimension. For example, a count of 2
            // picks the fixed size and 3 picks the wrap size.
            val tabPadding = if (groupCount <= 2) R.dimen.edv_tab_count_size_fixed else R.dimen.edv_tab_count_size_wrap
            val viewRecyclerView = this.view

            val rv = viewRecyclerView?.findViewById<RecyclerView>(R.id.tab_layout)
            if (rv != null) {
                val universalAdapter = UniversalAdapter(listOf(EdvTabDelegate(this, tabPadding)))
                universalAdapter.diffCallback = MenuTabDiffCallback()
                this.adapter = universalAdapter
                // Snaps the horizontally scrolling tabs to item positions.
                val snapHelper = TabSnapHelper()
                snapHelper.attachToRecyclerView(rv)
                rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                rv.adapter = this.adapter
            }

            val details = vm.getComboDetails()
            if (details != null) {
                val title = details.title
                val header = requireView().findViewById<ZTextView>(R.id.title)
                if (title != null) {
                    bindTextAndColor(header, title)
                }

                val subtitle = details.subtitle
                val desc = requireView().findViewById<ZTextView>(R.id.description)
                if (subtitle != null) {
                    bindTextAndColor(desc, subtitle)
                }

                val toolbarTitle = requireView().findViewById<ZTextView>(R.id.toolbar_title)
                if (toolbarTitle != null) {
                    // Title text is shown in the toolbar, hidden when it is null or empty.
                    toolbarTitle.setTextOrHideDefault(details.title?.text)
                }

                val coverImg = details.coverImg
                // The app bar starts expanded only when there is a non-blank cover image. Nested
                // scrolling of the tabs and the header's visibility follow the same test below.
                setAppBarExpanded(coverImg != null && !coverImg.isBlank())

                val tabsContainer = requireView().findViewById<LinearLayout>(R.id.tabs_container)
                val scrollableHeader = details.coverImg
                val isNestedScrollEnabled = scrollableHeader != null && !scrollableHeader.isBlank()

                ViewCompat.setNestedScrollingEnabled(tabsContainer, isNestedScrollEnabled)
                val mCoverImgUrl = details.coverImg
                val layout = requireView().findViewById<LinearLayout>(R.id.scrollable_header)
                if (mCoverImgUrl != null && !mCoverImgUrl.isBlank()) {
                    layout.visibility = View.VISIBLE
                    ZImageLoader.loadImageSimple(requireView().findViewById<ZRoundedImageView>(R.id.header_image), details.coverImg)
                } else {
                    layout.visibility = View.GONE
                }

            }

            // One pager page per customisation group; NoSwipeViewPager keeps paging under code
            // control.
            var reviewContainer = requireView().findViewById<NoSwipeViewPager>(R.id.view_pager)
            if (reviewContainer != null) {
                reviewContainer.adapter = CustomisationPagerAdapter(this, groupCount, childFragmentManager)
            }

            val reviewFragment = EDVReviewFragment()

            val reviewContainer2 = this.view?.findViewById<FrameLayout>(R.id.review_view_container)
            // Falls back to id 0 when the review container is absent.
            val id = reviewContainer2?.id ?: 0
            // The tag must match the one looked up in dismissAllowingStateLoss.
            FragmentHelper.addFragment(reviewFragment, id, childFragmentManager, "EDVReviewFragment")

            val reviewContainer3 = this.view?.findViewById<FrameLayout>(R.id.review_view_container)
            if (reviewContainer3 != null) {
                // Posted so the container is hidden only after it has been laid out, letting the
                // review fragment attach first.
                reviewContainer3.post(HideLayoutRunnable(reviewContainer3))
            }
        }
    }

    /**
     * A missing or wrong-type argument falls back to a default CustomizationHelperData. The cart
     * wrapper stays null when no ProCartProvider is available. The view model is scoped to this
     * fragment through ViewModelProvider.
     */
    override fun onPreSetup() {
        val trackingForwarder = CartTrackingForwarder
        val data = arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData

        val customData = data ?: CustomizationHelperData()
        val cart = get(ProCartProvider::class.java)
        var wrapper: CustomizationCartWrapper? = null

        if (cart != null) {
            wrapper = CustomizationCartWrapper(cart, trackingForwarder, customData)
        }

        val factory = ComboCustomisationViewModel.ViewModelFactory(wrapper, get(MenuRvDataFactory::class.java), trackingForwarder)

        viewModel = ViewModelProvider(this, factory).get(ComboCustomisationViewModel::class.java)
    }

    companion object {
        /**
         * The bundle key must match the one read in onPreSetup.
         */
        fun newInstance(customizationHelperData: CustomizationHelperData): EDVFragment {
            val fragment = EDVFragment()
            fragment.arguments = Bundle().apply { putSerializable("customizationHelperData", customizationHelperData) }
            return fragment
        }
    }
}
