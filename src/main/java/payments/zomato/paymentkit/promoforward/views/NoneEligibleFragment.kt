/*
 * Bottom sheet shown when the promo flow has no eligible payment method: it reads the request,
 * section and sheet data from the "page_data" argument bundle, builds a NoneEligibleViewModel from
 * them, and binds its title, list items and action events. Item clicks go to the view model, whose
 * actions open wallet linking or card addition for a result, and a successful result is handed to
 * the host activity through setResult before it finishes. The fragment callbacks keep a needed
 * order: onCreate reads arguments, onViewCreated finds the views, onActivityCreated wires them.
 * Cancelling or closing the sheet finishes the whole host activity.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import commons.base.utils.helpers.CoroutineUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity
import com.library.zomato.zcardkit.models.ZomatoCard
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.ui.android.iconFonts.IconFontTextView
import payments.expandableoption.view.ExpandableOptionViewHolder.OptionSubmitListener
import app.sections.paymentoption.OptionClickHandler
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import x9.a.h.paymentoptions.action.PaymentOptionAction
import x9.a.h.u.noneeligible.NoneEligibleAdapter
import x9.a.h.u.viewmodel.NoneEligibleViewModel
import app.util3.CreatorViewModelFactory
import app.util3.EventObserver
import app.util3.PaymentUtils
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

class NoneEligibleFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate from the arguments; its promoData is forwarded to card addition.
     */
    private lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    private lateinit var noneEligibleData: SectionDataItem
    /**
     * Stays null when the arguments carry no sheet data, and the sheet height then falls back to a
     * 0.25 ratio.
     */
    private var bottomSheetData: BottomSheetData? = null

    private lateinit var viewModel: NoneEligibleViewModel
    private lateinit var title: PaymentsTextView
    private lateinit var crossIcon: IconFontTextView
    private lateinit var noneEligibleRV: RecyclerView

    /**
     * Records the dismissal event and finishes the host activity, not just this sheet, so the user
     * leaves the whole flow.
     */
    fun dismissAndFinish() {
        CoroutineUtils.trackEvent("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory lambda runs only when no NoneEligibleViewModel is stored for this fragment
        // yet, and it needs the lateinit fields from onCreate to be set by then.
        viewModel = ViewModelProvider(this, CreatorViewModelFactory {
            NoneEligibleViewModel(noneEligibleData, bottomSheetData, resources, promoBasedPaymentMethodRequest)
        }).get(NoneEligibleViewModel::class.java)

        // Both listeners reach the adapter bundled in ClickListeners, and both routes end in
        // viewModel.onItemClicked.
        val adapter = NoneEligibleAdapter(object : NoneEligibleFragment.ClickListeners {
            override val itemClickListener: OptionClickHandler.BankItemClickListener = object : OptionClickHandler.BankItemClickListener {
                // Only an option whose action is "add_card" reacts, passing null because no text
                // was entered; any other action does nothing here.
                override fun onRightIconClick(selectedItem: PaymentOptionItem) {
                    if (selectedItem.action == "add_card") {
                        viewModel.onItemClicked(null)
                    }
                }

                override fun onOptionClick(paymentOption: View, item: PaymentOptionItem) {
                    if (item.action == "add_card") {
                        viewModel.onItemClicked(null)
                    }
                }
            }

            override val optionClickListener: OptionSubmitListener = object : OptionSubmitListener {
                override fun onSubmit(expandedPaymentOptionItem: ExpandablePaymentOption) {
                    // A submitted expandable option forwards its entered text, and a null text
                    // sends nothing.
                    expandedPaymentOptionItem.inputText?.let {
                        viewModel.onItemClicked(it)
                    }
                }
            }
        })

        noneEligibleRV.adapter = adapter
        // The cross icon ends the flow the same way cancelling the sheet does.
        crossIcon.setOnClickListener{ dismissAndFinish() }

        viewModel.title.observe(viewLifecycleOwner, Observer {
            title.text = it
        })

        viewModel.items.observe(viewLifecycleOwner, NoneEligibleListObserver(adapter))

        // Action events from the view model pick the screen to open; each is started for a result
        // so onActivityResult can pass the outcome back.
        viewModel.actionEvent.observe(viewLifecycleOwner, EventObserver<PaymentOptionAction> {
            when (it.actions) {
                Actions.LINK_WALLET -> {
                    val linkWalletIntent = Intent(activity, LinkWalletActivity::class.java)
                    val bundle = Bundle()
                    // For both wallet linking and card addition the action's data must be a
                    // Subtype, since it is cast without a check.
                    val subtype = it.data as Subtype
                    bundle.putSerializable("walletsubtype", subtype)
                    // The phone number extra is added only when the action carries a message.
                    it.message?.let {
                        bundle.putSerializable("WALLET_PHONE_NO", it)
                    }
                    linkWalletIntent.putExtras(bundle)
                    CoroutineUtils.trackEvent("SDKPromoPageAddPaymentMethodOpened",
                            "wallet", subtype.type)
                    startActivityForResult(linkWalletIntent, LINK_WALLET)
                }
                Actions.ADD_CARD -> {
                    val subtype = it.data as Subtype
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    intent.putExtra("subtype", subtype)
                    intent.putExtra("source", "promo_wall")
                    intent.putExtra("promo_data", promoBasedPaymentMethodRequest.promoData)
                    CoroutineUtils.trackEvent("SDKPaymentOptionsOpenCardAddition")
                    startActivityForResult(intent, ADD_CARD)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Only the two request codes from the companion are handled; any other code has no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            ADD_CARD -> {
                // A card addition that does not return RESULT_OK leaves the sheet open.
                if (resultCode == Activity.RESULT_OK) {
                    val response = (if (data != null && data.extras != null)
                        data.extras!!.getSerializable("card") else null) as ZomatoCard

                    // When convertToZCard yields null the sheet stays open; otherwise the
                    // converted card goes back to the host as "saved_card".
                    PaymentUtils.convertToZCard(response)?.run {
                        val intent = Intent()
                        intent.putExtra("saved_card", this)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }
            }

            LINK_WALLET -> {
                // A linked wallet goes back as "linked_wallet"; any other result code records the
                // back tap with this section's payment method type and finishes without setting a
                // result.
                if (resultCode == Activity.RESULT_OK) {
                    val response = (if (data != null && data.extras != null)
                        data.extras!!.getSerializable(
                                "linked_wallet"
                        ) else null) as ZWallet
                    val intent = Intent()
                    intent.putExtra("linked_wallet", response)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    val type: String? = noneEligibleData.paymentMethodObject?.type

                    CoroutineUtils.trackEvent("SDKPromoPageAddPaymentMethodBackTapped",
                            "wallet", type)
                    activity?.finish()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Cancelling the sheet finishes the host activity rather than leaving it showing without the
     * sheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A "page_data" bundle must be present, since the cast to Bundle does not accept null.
            val pageData = it.getBundle("page_data") as Bundle
            promoBasedPaymentMethodRequest = pageData
                    .getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest

            noneEligibleData = pageData.getSerializable(
                    "none_eligible_data") as SectionDataItem

            // Only the bottom-sheet data may be missing, and it then stays null.
            bottomSheetData = pageData.getSerializable(
                    "bottom_sheet_data") as BottomSheetData?
        }

        // The impression is recorded whether or not any arguments were present.
        CoroutineUtils.trackEvent("SDKPromoPageBottomSheetImpression", "link")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with PaymentsAppTheme makes the layout use the payments theme
        // whatever the host activity's theme is.
        val clonedInflater: LayoutInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.PaymentsAppTheme))
        return clonedInflater.inflate(R.layout.payments_none_eligible_frament, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizing is posted so it runs after the view is attached and its parent, the sheet
        // container, exists.
        view.post {
            // A detached fragment or a finished activity skips the sizing.
            if (!isAdded || !CoroutineUtils.isActivityValid(activity)) return@post
            // Height is the ratio times the screen height, e.g. 0.25 × 2000 px = 500 px, and the
            // same value becomes both the peek height and the view's own height.
            val height = ((bottomSheetData?.heightRatio?:0.25) *
                    resources.displayMetrics.heightPixels).toInt()
            val bottomSheetBehavior: BottomSheetBehavior<*>? = BottomSheetBehavior.from(view.parent as View)
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setPeekHeight(height)
            }
            view.layoutParams?.let {
                // Layout params are reassigned only when the height differs, which skips a
                // needless layout pass.
                if (it.height != height) {
                    it.height = height
                    view.layoutParams = it
                }
            }
        }
        // These views have to be found here because onActivityCreated, which runs later, uses
        // them.
        title = view.findViewById(R.id.title)
        crossIcon = view.findViewById(R.id.cross_icon)
        noneEligibleRV = view.findViewById(R.id.none_eligible_rv)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Request codes that tell onActivityResult which launched screen is answering.
         */
        private const val LINK_WALLET = 100
        private const val ADD_CARD = 101

        /** Shows the sheet for the flow's "page_data" bundle. */
        fun launch(pageData: Bundle, fragmentManager: androidx.fragment.app.FragmentManager) =
            NoneEligibleFragment().apply { arguments = Bundle().apply { putBundle("page_data", pageData) } }
                .show(fragmentManager, "NoneEligibleFragment")
    }

    /**
     * Groups the item-click and submit listeners that the adapter takes as one object.
     */
    interface ClickListeners {
        val itemClickListener: OptionClickHandler.BankItemClickListener
        val optionClickListener: OptionSubmitListener
    }
}
