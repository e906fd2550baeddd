/*
 * Shows a list of menu items fetched through FavouritesService, with a floating cart button, and
 * keeps row quantities and the cart total in step with the cart. The fragment lazily builds a
 * FavouritesViewModel around a FavouritesRepository, binds the view model's items LiveData to a
 * UniversalAdapter, and calls fetchFavourites once the view is inflated. The repository's
 * processResponse recomputes quantities on its own executor; the fragment reruns it on resume and
 * whenever the host's result status emits, so returning from the cart refreshes the screen.
 * Quantity changes reach single rows through addRequests, and cartTotals drives the button's
 * count, price and slide animations. The host context must implement FwCartCommunicator or
 * attaching fails.
 */
package com.library.tonguestun.faworderingsdk.favourites

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import f.b.analytics.FwAnalytics
import com.zomato.commons.helpers.ResourceUtils
import app.ext.number.math.decimal.format.round
import app.orderrating.ui.FavouritesFragmentBinding
import app.faw.zalvorix.CartInteractor
import app.menu.delegate.menuitem.MenuItemDelegate
import app.quickorder.FavouritesViewModel
import app.quickorder.MenuHideAnimationListener
import app.quickorder.MenuShowAnimationListener
import app.favourites.FavouritesRepository2 as FavouritesFetcherImpl
import app.favourites.FavouritesService
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.FwPageName
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import java.util.concurrent.Executors

internal class FavouritesFragment : LazyStubFragment() {

    /**
     * Built on first access from a Retrofit service wrapped in the fetcher, a single-thread
     * executor so processResponse calls run one at a time, and the shared CartInteractor (the !!
     * throws if getInstance returns null). The counter count comes from the arguments:
     * Bundle.getInt gives 0 when the key is absent, and the whole value is null when there are no
     * arguments.
     */
    private val viewModel: FavouritesViewModel by lazy {
        val service =
            FwRetrofitHelper.instance.create(FavouritesService::class.java)
        val fetcher = FavouritesFetcherImpl(service)
        FavouritesViewModel.FavouritesViewModelFactory(
            FavouritesRepository(
                fetcher,
                Executors.newSingleThreadExecutor(),
                CartInteractor.getInstance()!!
            ),
            arguments?.getInt(FwFavouritesItemActivity.NO_OF_COUNTERS_KEY)
        ).run {
            // Scoped to this fragment, so the factory only runs when no view model is stored yet
            // and later lookups return the existing one.
            ViewModelProvider(this@FavouritesFragment, this).get(FavouritesViewModel::class.java)
        }
    }
    var communicator: FWCartFragment.FwCartCommunicator? = null

    private val adapter: UniversalAdapter by lazy {
        // Touching the adapter forces the view model to be built, since the single delegate takes
        // it.
        UniversalAdapter(mutableListOf(MenuItemDelegate(viewModel)))
    }

    override fun getLayoutResourceId() = R.layout.favourites_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails with a plain Exception when the host does not implement
        // FwCartCommunicator; FwFavouritesItemActivity does.
        communicator = if (context is FWCartFragment.FwCartCommunicator) context else {
            throw Exception("FwCartCommunicator not attached or inherited.")
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel.favouritesRepository) {
            // Recomputes cart quantities against the last loaded response when the screen comes
            // back, for example from the cart; before the first successful fetch there is no data
            // and the with block returns early.
            processResponse(resultLiveData.value?.data ?: return@with)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = getViewBinding<FavouritesFragmentBinding>()
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner, Observer {
            // A null list is ignored rather than clearing the adapter.
            adapter.replaceItems(it ?: return@Observer)
        })

        viewModel.cartTotals.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // it.first is the item count and it.second the total price; for two items at 45.5 and
            // one at 30 the button shows 3 and 121.0 formatted through rupee_placeholder. When the
            // count is zero the old count and price stay on the button.
            if (it.first.toInt() > 0) {
                binding?.menuButton?.setItemCount(it.first.toInt())
                binding?.menuButton?.setPrice(
                    ResourceUtils.getString(
                        R.string.rupee_placeholder,
                        it.second.toDouble().round(2)
                    )
                )
            }
            if (it.first.toInt() > 0) {
                // Enables the button only on the change from disabled, so updateCheckoutButton is
                // not rerun on every total change.
                if (binding?.menuButton?.buttonEnabled != true) {
                    binding?.menuButton?.run {
                        setButtonEnabled(true)
                        updateCheckoutButton()
                    }
                }
                if (binding != null && binding.menuButton?.visibility == View.GONE) {
                    // Slides the hidden button up from one button height below its place to its
                    // final spot over 200 ms, with MenuShowAnimationListener receiving the
                    // animation callbacks.
                    val animation: TranslateAnimation = TranslateAnimation(
                        0F,
                        0F,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_menu_button_height)
                            .toFloat(),
                        0F
                    )
                    animation.duration = 200
                    animation.setAnimationListener(MenuShowAnimationListener(binding))
                    binding.menuButton.startAnimation(animation)
                }
            } else if (binding != null && binding.menuButton?.visibility == View.VISIBLE) {
                // With an empty cart a visible button slides down by its own height over 200 ms,
                // with MenuHideAnimationListener receiving the callbacks.
                val animation: TranslateAnimation = TranslateAnimation(
                    0F,
                    0F,
                    0F,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_menu_button_height)
                        .toFloat()
                )
                animation.duration = 200
                animation.setAnimationListener(MenuHideAnimationListener(binding))
                binding.menuButton.startAnimation(animation)

            }
        })
        binding?.menuButton?.setOnClickListener {
            val source = PageSourceTag.CART_SOURCE_TAG.value
            // Opens the cart as a dialog only while a fragment manager is present; the view-cart
            // event is tracked on every click either way.
            fragmentManager?.let { manager ->
                FWCartFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("IS_FROM_MENU_BUNDLE_KEY", true)
                        putString("fw_source", source)
                    }
                }.show(manager, "FWCartFragment")
            }
            FwAnalytics
                .trackViewCart(FwPageName.QUICK_ORDER.pageName)
        }
        // Finds the first row whose itemId matches the request's item id ignoring case, sets its
        // quantity to the requested value and redraws only that row; return@Observer stops after
        // the first match, and requests for items not in the list are dropped.
        viewModel.addRequests.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            (0 until adapter.itemCount).forEach { index ->
                with(adapter.getItemOrNull(index)) {
                    if (this is MenuItemData) {
                        if (it.first.equals(itemId, true)) {
                            quantity = it.second
                            adapter.notifyItemChanged(index)
                            return@Observer
                        }
                    }
                }
            }
        })
        // Each result from the host (an item id and a number, set by showMessage) becomes an add
        // request for the matching row, then the last response is reprocessed so the quantity map
        // and totals follow the cart.
        communicator?.getResultStatus()?.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            viewModel.addRequests.value = it
            with(viewModel.favouritesRepository) {
                processResponse(resultLiveData.value?.data ?: return@with)
            }
        })
        // Runs on every view inflation, so a recreated view refetches instead of reusing the
        // earlier result.
        viewModel.favouritesRepository.fetchFavourites()
    }

    companion object {

        const val TAG_FAVOURITES_FRAGMENT = "FavouritesFragment"
    }
}
