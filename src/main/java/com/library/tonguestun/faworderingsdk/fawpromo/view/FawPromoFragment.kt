/*
 * Shows the list of promo codes and lets the user type or pick one. The view model is created
 * lazily from a Retrofit service, a repository holding the post params from the fragment
 * arguments, and a curator. onViewCreated binds the adapter and text-field listeners, subscribes
 * to the view model's overlay, list, detail and selection LiveData, and then starts the load. The
 * host activity is held as a PromoCodeListener from onAttach onward.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.utils.ResourceHelper
import app.overlay.OverlayViewModel
import app.orderrating.ui.PromoViews
import app.ordering.sdk.faw.promo.network.FawPromoService
import app.promo.listeners.PromoApplyClickListener
import app.promo.listeners.PromoCodeListener
import app.promo.listeners.PromoEditorActionListener
import app.promo.listeners.PromoListObserver
import app.promo.listeners.PromoOverlayObserver
import app.promo.ui.item.PromoItemAdapter
import app.promo.ui.item.PromoItemView.PromoItemListener
import unnamed.FawPromoObserver
import app.sdk.food.ordering.promo.viewmodel.FawPromoCurator
import app.ordering.sdk.core.promo.contract.PromoListContract as FawPromoViewModel
import app.ordering.sdk.core.promo.contract.PromoSelectionContract as FawPromoViewModelInteraction
import app.snippet.twotext.TwoTextRenderer
import app.snippets.seperator.SeperatorDelegate
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.fawpromo.network.FawPromoRepoImpl
import com.library.tonguestun.faworderingsdk.fawpromo.viewmodel.FawPromoViewModelImpl
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class FawPromoFragment : BaseFragment() {

    companion object {
        const val TAG = "FawPromoFragment"

        /**
         * The params are stored under the same argument key that the viewModel initializer reads
         * back.
         */
        fun createFragment(postParams: String): FawPromoFragment {
            val fragment = FawPromoFragment()
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY_PROMO_CODE_POST_PARAMS", postParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when the host activity does not implement PromoCodeListener.
     */
    var listener: PromoCodeListener? = null
    var binding: PromoViews? = null

    /**
     * Because it is lazy, the arguments are read on first use, after the fragment is attached.
     * ViewModelProvider scoped to this fragment returns the same instance across configuration
     * changes, so the factory and repository are used only when no instance exists yet.
     */
    val viewModel : FawPromoViewModel by lazy {

            val fawPromoService = FwRetrofitHelper.create(FawPromoService::class.java)
            // A missing argument bundle or key falls back to an empty string.
            val promoCodePostParams = arguments?.getString("BUNDLE_KEY_PROMO_CODE_POST_PARAMS", "") ?: ""
            val fawPromoRepositoryImpl = FawPromoRepoImpl(fawPromoService, promoCodePostParams)

            val fawPromoCurator = FawPromoCurator()

            val viewModelFactory = FawPromoViewModelImpl.ViewModelFactory(fawPromoRepositoryImpl, fawPromoCurator)
            val promoVM = ViewModelProvider(this, viewModelFactory).get(FawPromoViewModelImpl::class.java)
            promoVM

    }


    /**
     * Touching the adapter forces the view model to be created. If the view model is not a
     * PromoItemListener, the safe cast hands the item adapter null.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                SeperatorDelegate(),
                TwoTextRenderer(),
                PromoItemAdapter(viewModel as? PromoItemListener),
            )
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as? PromoCodeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field, because onViewCreated reads the recycler view and edit
        // text from it.
        return DataBindingUtil.inflate<PromoViews>(inflater, R.layout.fragment_fw_promo, container, false).also { binding = it }?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every binding access below is null-safe, so the setup is skipped if the inflation
        // returned no binding.
        binding?.promoRecyclerView?.adapter = adapter


        binding?.promoEditText?.setEditTextHint(ResourceHelper.getString(R.string.payment_enter_promo_code))
        binding?.promoEditText?.setRightActionText(ResourceHelper.getString(R.string.apply))
        binding?.promoEditText?.setLeftIconVisibilty(false)

        // The apply action and the keyboard editor action each get a listener wrapping this
        // fragment.
        binding?.promoEditText?.setOnRightActionClickListener(
            PromoApplyClickListener(
                this
            )
        )

        binding?.promoEditText?.setOnEditorActionListener(
            PromoEditorActionListener(
                this
            )
        )

        (viewModel as? OverlayViewModel)?.overlayData?.observe(viewLifecycleOwner, PromoOverlayObserver(this))
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
        // fragment itself stays alive.
        viewModel.promoList.observe(viewLifecycleOwner, PromoListObserver(this))

        // An applied promo hands its code to the host; a promo whose details were asked for
        // opens its details sheet.
        (viewModel as FawPromoViewModelInteraction).promoDetail.observe(viewLifecycleOwner, FawPromoObserver<Any?>(0, this))
        (viewModel as FawPromoViewModelInteraction).selectedPromo.observe(viewLifecycleOwner, FawPromoObserver<Any?>(1, this))
        // The load is started only after every observer is attached.
        viewModel.loadPromoCodes()

    }

}
