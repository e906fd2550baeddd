/*
 * Shows a bottom sheet that lists dessert add-on menu items and lets the user change their
 * quantities before checking out. In onAttach the fragment builds a payment client and view model
 * from the host's cart provider, and onCreateView inflates the layout behind a loading overlay. In
 * onActivityCreated it subscribes to the view model's LiveData streams, wires the list adapter and
 * buttons, and then builds the item rows from the shared model's order items. Events about
 * selection, adding and removing are forwarded to the host through Listener. When the fragment is
 * destroyed, it compares the cart count with the count taken when the rows were built to decide
 * whether to notify the host.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.DessertSuperAddOnViewModel
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.menucart.rv.delegates.MenuItemNoImageDelegate
import app.menucart.rv.delegates.MenuItemWithCarouselDelegate
import app.menucart.rv.delegates.MenuItemWithImageDelegate
import app.menu.curation.CartUtils
import app.menu.curation.CartMessageHelper
import app.menu.curation.MenuItemSpacingDecoration
import app.menucart.listeners.DessertRecyclerScroller
import app.menucart.listeners.DessertItemListener
import app.menucart.listeners.ActionCallback
import app.menucart.listeners.DessertAddOnObserver
import app.menucart.listeners.CheckoutButtonObserver
import app.menucart.listeners.DessertColorProvider
import app.menucart.listeners.DessertSpacingProvider
import app.menucart.listeners.DessertBottomSheetSetup
import app.menucart.listeners.DessertCheckoutClickListener
import app.menucart.listeners.DessertSuperAddOnPeekRunnable
import app.cart.menu.CartProvider
import app.location.TrackingDispatcher
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import app.analytics5.ConsumableEvent
import app.analytics5.EventObserver
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.DividerItemDecoration
class DessertSuperAddOnFragment : BaseBottomSheetProviderFragment() {
    /**
     * Callbacks to the host, which is registered in onAttach only when the attaching context
     * implements this interface; otherwise every callback is skipped.
     */
    interface Listener {
        fun onDismissed(): Unit
        fun onItemSelected(customisationData: CustomizationHelperData): Unit
        fun onCustomizationAdded(customizationData: CustomizationHelperData): Unit
        fun onCustomizationRemoved(customisationData: CustomizationHelperData): Unit
    }

    /**
     * Stays null unless the host context is a Listener, so each call goes through a safe call.
     */
    private var listener: Listener? = null
    private var repository: PaymentKitClient? = null
    /**
     * Created in onAttach only when a CartProvider is found; while it is null, every observer and
     * setup step guarded by viewModel? does nothing.
     */
    var viewModel: DessertSuperAddOnViewModel? = null
    var adapter: UniversalAdapter? = null

    private var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Delay in milliseconds before the adapter's items are replaced after an items event.
     */
    private val postDelay = 100L

    companion object {}

    override fun dismiss() {
        // The sheet is dismissed only while the activity exists, is neither finishing nor
        // destroyed, and the dialog is showing; in every other case the call does nothing.
        if (activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null && dialog?.isShowing == true) {
            super.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity is checked again when the event arrives, and the replacement is posted 100
        // ms later on a Handler instead of being applied at once.
        viewModel?.itemsLiveData?.observe(viewLifecycleOwner, EventObserver<List<UniversalRvData>> { data ->
            if (activity != null && activity?.isFinishing == false) {
                Handler().postDelayed({
                    adapter?.replaceItems(data)
                }, postDelay)
            }
        })
        viewModel?.checkoutButtonLiveData?.observe(viewLifecycleOwner, CheckoutButtonObserver(
            this
        ))
        // Quick-add events go to onCustomizationAdded, customisation events go to onItemSelected,
        // and detail-page events go to onCustomizationRemoved.
        viewModel?.quickAddLiveData?.observe(viewLifecycleOwner, EventObserver<CustomizationHelperData> {
            listener?.onCustomizationAdded(it)
        })
        viewModel?.updateLiveData?.observe(viewLifecycleOwner, DessertAddOnObserver<Any>(this))
        // Blank messages are dropped, so only non-empty limit messages show a short toast.
        viewModel?.maxLimitMessageLiveData?.observe(viewLifecycleOwner, EventObserver<String> { message ->
            if (!message.isBlank()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        })
        viewModel?.customisationLiveData?.observe(
            viewLifecycleOwner,
            EventObserver<CustomizationHelperData> { customisationData ->
                listener?.onItemSelected(customisationData)
            })
        // The first value is the adapter position and the second is passed as the change payload,
        // so only that row is rebound, for example notifyItemChanged(3, true).
        viewModel?.quantityStatusLiveData?.observe(viewLifecycleOwner, EventObserver<Pair<Int, Boolean>> {
            adapter?.notifyItemChanged(it.first, it.second)
        })
        viewModel?.detailPageLiveData?.observe(viewLifecycleOwner, EventObserver<CustomizationHelperData> {
            listener?.onCustomizationRemoved(it)
        })

        val sharedModel = viewModel?.sharedModel

        val header = sharedModel?.dessertSuperAddOnData?.header
        view!!.findViewById<ZTextView>(R.id.title).text = header?.title?.text
        // Rows fall into place with a layout animation on first layout. Turning off change
        // animations keeps quantity updates from cross-fading the row.
        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        (view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        // Created but never attached to the list
        DessertRecyclerScroller(this, context)
        val menuItemTapListener = DessertItemListener(this)
        val actionCallback = ActionCallback(this)
        // Row types are rendered by three delegates. The row without an image gets the tap
        // listener, and the image and carousel rows share one action callback.
        adapter = UniversalAdapter(
            listOf(
                MenuItemNoImageDelegate(menuItemTapListener),
                MenuItemWithImageDelegate(actionCallback),
                MenuItemWithCarouselDelegate(actionCallback)
            )
        )

        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.apply {
            // Decorations are applied in the order they are added: the divider first, then the
            // configurable spacing, then the menu item spacing.
            addItemDecoration(DividerItemDecoration(DessertColorProvider(this, this@DessertSuperAddOnFragment)))
            addItemDecoration(ConfigurableSpacingDecoration(DessertSpacingProvider(
                this@DessertSuperAddOnFragment
            )))
            addItemDecoration(MenuItemSpacingDecoration())
        }

        // The overlay is switched from the type set in onCreateView to type 0 once the list's
        // animations have finished.
        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
            ?.executeAfterRvAnimations { overlay?.setOverlayType(0) }
        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.adapter = adapter
        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<MenuButton>(R.id.bt_menu)?.apply {
            menuButtonType = 14
            setOnClickListener(DessertCheckoutClickListener(this@DessertSuperAddOnFragment))
        }
        // A tap on close records the dismissal with the Cross mode before dismissing, so the
        // tracking call runs even when dismiss does nothing.
        view!!.findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener {
            viewModel?.trackPageDismissal(DessertSuperAddOnViewModel.DismissalMode.Cross)
            dismiss()
        }
        viewModel?.apply {
            val builder = addOnManager
            builder?.run {
                // Each order item id is looked up in the menu map of the repository in scope, and
                // ids that are missing from the map add no row.
                sharedModel?.dessertSuperAddOnData?.orderItems?.forEach { orderItem ->
                    val zmenuItem = repository.menuMap[orderItem.itemId]
                    zmenuItem?.let {
                        // The quantity is counted from the selected items and the cart model, so
                        // each row opens showing what is already in the cart.
                        val itemQuantity = CartUtils.helper.countMenuItemQuantity(
                            it,
                            repository.selectedItems,
                            repository.proMenuCartModel
                        )
                        rvItems.add(
                            MenuItemData.getMenuItemData(
                                it,
                                with(CartMessageHelper) { it.getFoodTagsForItem(repository.tags, false) },
                                with(CartMessageHelper) { it.getFoodTagsForItem(repository.tags, true) },
                                repository.currency,
                                it.isCurrencySuffix,
                                itemQuantity,
                                true,
                                true,
                                repository.isGoldApplied,
                                repository.goldState.value?.first != null,
                                repository.proOfferData != null,
                                it.dishCategoryRank,
                                it.menuName,
                                it.parentMenuId,
                                null,
                                it.categoryId,
                                it.previousRatingData,
                                it.isHasDetailPage,
                                false,
                                "",
                                "",
                                null,
                                null,
                                null,
                                false,
                                false
                            )
                        )
                    }
                }
            }

            // Items are posted only when at least one row was built; postValue delivers them on
            // the main thread after this setup has returned.
            if (rvItems.isNotEmpty())
                itemsLiveData.postValue(ConsumableEvent(rvItems))
            updateCheckoutButton()
            // Stores the cart count at the time the sheet is filled, and onDestroy compares
            // against this value.
            pendingQuantity = getCartItemCount()
            sharedModel?.dessertSuperAddOnData?.let {
                // The success event is tracked only when the shared model carries dessert add-on
                // data.
                TrackingDispatcher.trackEvent(it, "page_success")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is built only when get finds a CartProvider. Its country id and service
        // type configure the payment client, and that client, together with the provider, goes to
        // the view model factory.
        if (context is Listener) {
            listener = context
        }
        get(CartProvider::class.java)?.let { cartProvider ->
            val countryId = cartProvider.countryId.toString()
            val serviceType = cartProvider.serviceType
            repository = PaymentKitClient(context, PaymentConfig(serviceType, countryId)).also {
                viewModel = ViewModelProvider(
                    this@DessertSuperAddOnFragment,
                    DessertSuperAddOnViewModel.ViewModelFactory(it, cartProvider)
                ).get(DessertSuperAddOnViewModel::class.java)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with an inflater taken from the activity rather than with the one passed in.
        val cinflater = LayoutInflater.from(activity)
        val view = cinflater.inflate(R.layout.dessert_super_add_on_fragment, container, false)
        overlay = view.findViewById(R.id.overlay_view)

        // The overlay is configured with the cart shimmer layout and set to type 3 while the list
        // loads. Its corners are clipped to the base spacing dimension.
        overlay?.apply {
            val itemData = NitroOverlayData()
            itemData.overlayType = 3
            itemData.sizeType = 1
            itemData.shimmerLayoutID = R.layout.cart_shimmer_layout
            setItem(itemData)
        }
        setClipRoundOutline(overlay, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        overlay?.setOverlayType(3)

        // Both runnables are posted to the view, so they run after the current frame's work, once
        // the view has been returned and attached.
        view.post(DessertSuperAddOnPeekRunnable(this, view))
        view.post(DessertBottomSheetSetup(this, view))

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.apply {
            val cartItemCount = getCartItemCount()
            // The host is notified when the cart count differs from the stored count or when the
            // cart is not empty. For example, a stored count of 2 and a current count of 2 still
            // notifies because the count is above zero, while 0 and 0 does not.
            val countChanged = pendingQuantity != cartItemCount || cartItemCount > 0
            if (countChanged) {
                listener?.onDismissed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
