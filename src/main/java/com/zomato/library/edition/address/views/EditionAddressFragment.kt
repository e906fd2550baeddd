/*
 * Shows the user's addresses for one address type in a list with a header, a banner and an
 * overlay, all driven by observers of a fragment-scoped view model. onCreateView looks up the
 * views and stores the type in the view model; onViewCreated then attaches the observers and
 * starts the first load, and a tap on the overlay loads again. When another screen returns a
 * confirmed address id, that address is saved for the current type. The host activity becomes the
 * footer listener only if it implements that interface.
 */
package com.zomato.library.edition.address.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.R
import com.zomato.library.edition.address.models.EditionAddressPostRequest
import app.edition.address.viewmodel.EditionAddressViewModel
import com.zomato.library.edition.misc.error.EditionErrorCodes
import edition.repository.EditionFooterListener
import com.zomato.library.edition.misc.viewholders.ZEditionImageTextSnippetType2
import edition.onboarding.renderer.EditionContainerRenderer
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.edition.address.ui.ActionItemObserver
import app.edition.address.ui.AddressActionHandler
import app.edition.address.ui.AddressListObserver
import app.edition.address.ui.AddressSnippetDelegate
import app.edition.address.ui.HeaderObserver
import app.edition.address.ui.OverlayObserver
import app.edition.address.ui.SnippetVisibilityObserver
import app.edition.address.ui.SpacingProvider
import app.edition.address.ui.ToastObserver

class EditionAddressFragment : BaseFragment()
{
    companion object
    {
        // The type goes into arguments so it survives fragment recreation; onCreateView reads it
        // back.
        @JvmStatic
        fun newInstance(addressType: String): EditionAddressFragment = EditionAddressFragment().apply {
            arguments = Bundle().apply {
                putString("address_type", addressType)
            }
        }
    }

    /**
     * Lazy, so the adapter is built once on first use; one renderer handles container items
     * through a text delegate, and the other renders address rows and passes their actions to a
     * handler bound to this fragment.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            arrayListOf(
                EditionContainerRenderer(arrayListOf(ZTextViewItemDelegate())),
                AddressSnippetDelegate(AddressActionHandler(this@EditionAddressFragment)),
            )
        )
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance is kept across
     * configuration changes.
     */
    val viewModel: EditionAddressViewModel by lazy {
        ViewModelProvider(this).get(EditionAddressViewModel::class.java)
    }

    /**
     * These views stay null until onCreateView looks them up.
     */
    var iconView: ZIconFontTextView? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var bannerView: ZEditionImageTextSnippetType2? = null

    /**
     * Set only when the host context implements the listener; otherwise it stays null.
     */
    private var listener: EditionFooterListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 12099 that carry data are handled; anything else gets just
        // the superclass call.
        if (requestCode == 12099 && data != null)
        {
            // Save the returned address if its id is valid.
            val confirmedAddressId = EditionDeepLinkRouter.navigator?.getResultCode(data)
            // The type comes from the view model, set in onCreateView; if it is null, a toast
            // shows the message logged for the HONEY error code instead.
            val addressType = viewModel.addressType
            if (addressType != null)
            {
                // A null id or -1 means no address was confirmed, so nothing is saved.
                if(confirmedAddressId != null && confirmedAddressId != -1)
                {
                    // The save is marked as a new address for the current type.
                    viewModel.saveAddress(
                        EditionAddressPostRequest(
                            addressID = confirmedAddressId,
                            addressType = addressType,
                            isNewAddress = true)
                    )
                }
            }
            else return Toast.makeText(activity,
                EditionErrorCodes.logErrorCode(EditionErrorCodes.HONEY), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Hosts that do not implement the interface still work and simply leave listener null.
        if(context is EditionFooterListener) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        val fragmentView = inflater.inflate(R.layout.fragment_edition_address, container, false)
        // Set on every view creation and before any observer is attached, so the view model
        // already knows the type when the first load starts.
        viewModel.addressType = arguments?.getString("address_type", "home") ?: "home"
        iconView = fragmentView?.findViewById(R.id.iftv_address)
        titleView = fragmentView?.findViewById(R.id.tv_toolbar_title)
        subtitleView = fragmentView?.findViewById(R.id.tv_toolbar_subtitle)
        recyclerView = fragmentView?.findViewById(R.id.rv_edition_address)
        overlay = fragmentView?.findViewById(R.id.overlay_edition_address)
        bannerView = fragmentView?.findViewById(R.id.itv_address_banner)
        recyclerView?.adapter = adapter
        // Spacing between rows comes from a provider bound to this fragment.
        recyclerView?.addItemDecoration(
            ConfigurableSpacingDecoration(
                SpacingProvider(this)
            )
        )
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and not
        // stacked again when the view is recreated.
        with(viewModel) {
            getOverlayData().observe(viewLifecycleOwner, OverlayObserver(this@EditionAddressFragment)) // Overlay data.
            addressSections.observe(viewLifecycleOwner, AddressListObserver(this@EditionAddressFragment)) // Address items.
            addressResponse.observe(viewLifecycleOwner, HeaderObserver(this@EditionAddressFragment)) // Header data.
            nextAction.observe(viewLifecycleOwner, ActionItemObserver(this@EditionAddressFragment))
            bannerData.observe(viewLifecycleOwner, SnippetVisibilityObserver(this@EditionAddressFragment))
            errorMessage.observe(viewLifecycleOwner, ToastObserver(this@EditionAddressFragment)) // Error message (toast).
        }
        overlay?.setOverlayClickInterface(object: NitroOverlay.OverlayClickInterface<NitroOverlayData>
        {
            override fun onOverlayClick(data: NitroOverlayData?)
            {
                // Refetch on overlay click.
                viewModel.loadAddress()
            }
        })
        // Fetch user address.
        viewModel.loadAddress()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override fun onDetach()
    {
        super.onDetach()
    }
}
