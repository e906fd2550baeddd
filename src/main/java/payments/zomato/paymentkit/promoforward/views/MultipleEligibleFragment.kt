/*
 * Shows a bottom sheet of payment options that qualify for a promo and hands the chosen option
 * back to the host activity as an OK result, then finishes that activity. onCreate reads the
 * request and the eligible-options response from the "page_data" arguments, and onViewCreated
 * binds the views and sizes the sheet. onActivityCreated then builds the view model, forwards
 * adapter clicks into it and observes its LiveData. Each action event either finishes at once with
 * the selection or starts a child activity for wallet linking (request 1), bank choice (request 2)
 * or card addition (request 3). Those child results return through onActivityResult and end in the
 * same finish helpers. Closing the sheet finishes the host without setting a result.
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
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import commons.base.utils.helpers.CoroutineUtils
import java.util.Locale
import okhttp3.FormBody
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity
import com.library.zomato.zcardkit.models.ZomatoCard
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.ui.android.iconFonts.IconFontTextView
import app.network.request.addFormFieldIfPresent
import app.payments.methods.PaymentOptionsViewModel
import x9.a.h.paymentoptions.action.PaymentOptionAction
import app.payments.sheet.MultipleEligibleAdapter
import x9.a.h.u.viewmodel.PromoBottomSheetViewModel
import payments.expandableoption.view.ExpandableOptionViewHolder
import app.sections.paymentoption.OptionClickHandler
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import app.util3.CreatorViewModelFactory
import app.util3.Event
import app.util3.EventObserver
import app.util3.PaymentUtils

/**
 * Hosted by an activity that it finishes on every exit path, so the sheet never outlives its flow.
 */
class MultipleEligibleFragment : BottomSheetDialogFragment() {

    /**
     * Holds only the non-null entries of the response list, or stays null when there are no
     * arguments or no list; it is passed to the view model as is.
     */
    var multipleEligibleData: List<SectionDataItem>? = null
    /**
     * Set only in onCreate from the arguments. Its paymentMethodRequest goes to wallet linking and
     * its promoData goes to card addition, so those actions need the arguments to have been
     * present.
     */
    lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    /**
     * Supplies the sheet's height ratio in onViewCreated and is also given to the view model.
     */
    var bottomSheetData: BottomSheetData? = null
    /**
     * Created in onActivityCreated; the click listeners read it only when a click happens, which
     * is after it is set.
     */
    private lateinit var viewModel: PromoBottomSheetViewModel

    /**
     * These lateinit views are assigned in onViewCreated, which runs before onActivityCreated
     * wires observers and listeners to them.
     */
    lateinit var titleView: PaymentsTextView
    lateinit var crossIcon: IconFontTextView
    lateinit var multipleEligibleRV: RecyclerView
    lateinit var noContentView: PaymentsNoContentView

    /**
     * Shared by the cross icon and onCancel. No result is set, so the caller gets the activity's
     * default result instead of a selection.
     */
    fun dismissSheet() {
        CoroutineUtils.trackEvent("SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are null, every data field stays unset or null.
        arguments?.apply {
            // The hard cast requires the "page_data" bundle, which launch always supplies.
            val bundle = getBundle("page_data") as Bundle

            promoBasedPaymentMethodRequest = bundle.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest

            (bundle.getSerializable("multiple_eligible_data") as PromoBasedPaymentMethodsResponse). also {
                bottomSheetData = it.bottomSheetDisplayData
                // filterNotNull keeps the list order and drops null sections, so the view model
                // never sees null items.
                multipleEligibleData = it.multipleEligibleData?.filterNotNull()
            }
        }

        // Logged on every onCreate, so a recreated fragment logs the impression again.
        CoroutineUtils.trackEvent("SDKPromoPageBottomSheetImpression", "select")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory lambda runs only when this fragment's store has no PromoBottomSheetViewModel
        // yet; otherwise the existing instance is reused with the data it was first built with.
        viewModel = ViewModelProvider(this, CreatorViewModelFactory {
            PromoBottomSheetViewModel(
                multipleEligibleData,
                bottomSheetData,
                requireActivity().application,
                repository = PaymentOptionsViewModel()
            )
        }).get(PromoBottomSheetViewModel::class.java)

        // The adapter pulls its listeners through this object, and both listeners send their work
        // into the view model.
        val adapterCallbacks = object : Callbacks {

            val itemClickListener = object : OptionClickHandler.BankItemClickListener {
                override fun onOptionClick(view: View, item: PaymentOptionItem) {
                    viewModel.onItemClicked(item)
                }

                // The right icon triggers the same onItemClicked path as a tap on the row.
                override fun onRightIconClick(item: PaymentOptionItem) {
                    viewModel.onItemClicked(item)
                }
            }

            val expandedOptionListener = object : ExpandableOptionViewHolder.OptionSubmitListener {
                override fun onSubmit(expandedPaymentOptionItem: ExpandablePaymentOption) {

                    // Only "link_wallet" and "add_vpa" are handled; any other action string makes
                    // submit do nothing.
                    when (expandedPaymentOptionItem.action) {
                        "link_wallet" -> {
                            // Wallet linking is sent as an event rather than started here, so the
                            // actionEvent observer below launches it like any other action, with
                            // the entered text carried along.
                            viewModel.mutableActionEvent.value = Event(
                                PaymentOptionAction(
                                    Actions.LINK_WALLET,
                                    expandedPaymentOptionItem,
                                    expandedPaymentOptionItem.inputText
                                )
                            )
                        }

                        "add_vpa" -> {
                            CoroutineUtils.trackEvent("SDKPaymentOptionsOpenVPAAddition")
                            // A null input sends no request. Lowercasing with Locale.ENGLISH keeps
                            // the result independent of the device locale, so "ABC@Bank" always
                            // becomes "abc@bank".
                            expandedPaymentOptionItem.inputText?.let {
                                viewModel.repository.postAddCard(
                                    FormBody.Builder().apply {
                                        addFormFieldIfPresent("vpa", it.lowercase(Locale.ENGLISH))
                                    }.build())
                            }
                        }
                    }

                }

            }

            override fun getItemClickListener(): OptionClickHandler.BankItemClickListener {
                return itemClickListener
            }

            override fun getExpandedOptionListener(): ExpandableOptionViewHolder.OptionSubmitListener {
                return expandedOptionListener
            }
        }

        // Starts empty and is filled by the items observer.
        val adapter = MultipleEligibleAdapter(adapterCallbacks)

        multipleEligibleRV.adapter = adapter

        crossIcon.setOnClickListener { dismissSheet() }

        // All observers use viewLifecycleOwner, so they stop when the sheet's view is destroyed.
        viewModel.title.observe(viewLifecycleOwner, Observer {
            titleView.text = it
        })

        viewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // Only an explicit true shows the no-content view; false or null hides it.
            noContentView.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        viewModel.progress.observe(viewLifecycleOwner, Observer {
            // An explicit true hides the list; false or null shows it. This is independent of the
            // loading state above.
            multipleEligibleRV.visibility = if (it == true) View.GONE else View.VISIBLE
        })

        viewModel.actionEvent.observe(viewLifecycleOwner, EventObserver<PaymentOptionAction> {
            when (it.actions) {
                Actions.LINK_WALLET -> {
                    // When the fragment has no activity, the action is dropped.
                    activity?.apply {
                        val intent = Intent(this, LinkWalletActivity::class.java)
                        val bundle1 = Bundle()
                        (it.data as? ExpandablePaymentOption)?.apply {
                            bundle1.putString("WALLET_NAME", title)
                            bundle1.putString("wallet_type", type)
                            bundle1.putString("PAYMENT_CATEGORY", paymentCategory)
                            bundle1.putSerializable("payment_method_request", promoBasedPaymentMethodRequest.paymentMethodRequest)
                            bundle1.putString("WALLET_PHONE_NO", it.message)

                            CoroutineUtils.trackEvent("SDKPaymentOptionsOpenWalletLinking", type)
                        }
                        intent.putExtras(bundle1)
                        // Started from the fragment so the result comes back to this fragment's
                        // onActivityResult under request 1.
                        this@MultipleEligibleFragment.startActivityForResult(intent, 1)
                    }
                }

                Actions.ADD_VPA -> {
                    // Any data that is not a ZUPICollect ends the handler without effect.
                    val collect = it.data as? ZUPICollect ?: return@EventObserver
                    sendVelsaRenResult(collect)
                }

                Actions.ADD_CARD -> {
                    // Both hard casts require a PaymentOptionItem whose optionObject is a Subtype.
                    val item = it.data as PaymentOptionItem
                    val intent = Intent(activity, ZomatoAddCardActivity::class.java)
                    val subType = item.optionObject as Subtype
                    intent.putExtra("subtype", subType)
                    intent.putExtra("source", "promo_wall")
                    intent.putExtra("promo_data", promoBasedPaymentMethodRequest.promoData)

                    CoroutineUtils.trackEvent("SDKPaymentOptionsOpenCardAddition")

                    // Its result returns under request 3 and is turned into a ZCard there.
                    startActivityForResult(intent, 3)
                }

                Actions.SHOW_BANKS -> {
                    activity?.apply {
                        val intent = Intent(this, BankOptionsActivity::class.java)
                        (it.data as? PaymentOptionItem)?.optionObject?.apply {
                            // Only the Subtype types "bank_transfer" and "netbanking" map
                            // directly. Anything else, including a non-Subtype object, is logged
                            // as invalid and falls back to NETBANKING.
                            val bankType = when {

                                this is Subtype && this.type == "bank_transfer" -> {
                                    BankTypes.BANK_TRANSFER
                                }

                                this is Subtype && this.type == "netbanking" -> {
                                    BankTypes.NETBANKING
                                }
                                else -> {
                                    CoroutineUtils.trackEvent("SDKInvalidBankType", (this as? Subtype)?.type)
                                    BankTypes.NETBANKING
                                }

                            }

                            CoroutineUtils.trackEvent("SDKPaymentOptionsOpenBankSelection", (this as? Subtype)?.type)

                            intent.putExtra("bank_type", bankType)
                            // Its result returns under request 2 with either a saved bank or a
                            // bank transfer.
                            this@MultipleEligibleFragment.startActivityForResult(intent, 2)
                        }
                    }
                }

                Actions.SELECT -> {
                    // Safe casts mean a null item or an unlisted type matches no branch and leaves
                    // the sheet open.
                    val optionItem = it.data as? PaymentOptionItem
                    val item = optionItem?.optionObject

                    when (item) {
                        is Subtype -> {
                            val intent = Intent().apply {
                                putExtra("generic_payment_method", item)
                            }
                            CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", item.id.toString(), "generic_payment_method")
                            finishWithResult(intent)
                        }
                        is ZUPICollect -> sendVelsaRenResult(item)
                        is ZWallet -> finishWithWallet(item)
                        is ZCard -> finishWithCard(item)
                        is ZUpi -> {
                            val intent = Intent().apply {
                                putExtra("upi_data", item)
                            }
                            CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", item.upiId.toString(), "upi")
                            finishWithResult(intent)
                        }
                        is ZBank -> {
                            // a saved bank or a bank transfer, by the option's type
                            val origin = when (optionItem?.optionType) {
                                PaymentOptionType.BANK -> "saved_bank"
                                PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                else -> ""
                            }
                            // The extra key chosen above is the one under which the caller finds
                            // the bank.
                            finishWithBank(item, origin)
                        }
                        is ZPayOnDelivery -> {
                            val intent = Intent().apply {
                                putExtra("saved_pay_on_delivery", item)
                            }
                            CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", item.id.toString(), "pay_on_delivery")
                            finishWithResult(intent)
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Shared by the ADD_VPA action and the selection of an existing ZUPICollect.
     */
    private fun sendVelsaRenResult(velsaRen: ZUPICollect) {
        val intent = Intent().apply {
            putExtra("upi_collect", velsaRen)
        }
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", velsaRen.vpaID.toString(), "upi_collect")
        finishWithResult(intent)
    }

    /**
     * extraKey decides which extra the caller reads, "saved_bank" or "bank_transfer", while the
     * logged tag is always "bank_type".
     */
    fun finishWithBank(item: ZBank, extraKey: String) {
        val intent = Intent().apply {
            putExtra(extraKey, item)
        }
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", item.id.toString(), "bank_type")
        finishWithResult(intent)
    }

    fun finishWithCard(item: ZCard) {
        val intent = Intent().apply {
            putExtra("saved_card", item)
        }
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", item.cardId.toString(), "card")
        finishWithResult(intent)
    }

    fun finishWithWallet(item: ZWallet) {
        val intent = Intent().apply {
            putExtra("linked_wallet", item)
        }
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", item.wallet_id.toString(), "wallet")
        finishWithResult(intent)
    }

    /**
     * Every selection path ends here. If the fragment is detached, activity is null and nothing is
     * set or finished.
     */
    fun finishWithResult(intent: Intent) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with PaymentsAppTheme so the sheet's views use that theme
        // whatever the host's theme is.
        val lt = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.PaymentsAppTheme))
        return lt.inflate(R.layout.payments_multiple_eligible_frament, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting waits until the view is attached inside the sheet's container. The guard skips
        // sizing if the fragment or activity has gone by then.
        view.post {
            if (!isAdded || !CoroutineUtils.isActivityValid(activity)) return@post

            // A 2000 px screen with no ratio gives 2000 × 0.75 = 1500 px, and a ratio of 0.5 gives
            // 1000 px.
            val height = (resources.displayMetrics.heightPixels * (bottomSheetData?.heightRatio ?: 0.75)).toInt()
            // The parent is the sheet container, so the sheet opens at exactly the computed
            // height.
            BottomSheetBehavior.from(view.parent as View)?.peekHeight = height

            val layoutParams = view.layoutParams
            // Layout params are reassigned only when the height differs, which avoids an extra
            // layout request.
            if (layoutParams != null && layoutParams.height != height) {
                layoutParams.height = height
                view.layoutParams = layoutParams
            }
        }

        // These are bound synchronously, before the posted block runs and before
        // onActivityCreated.
        titleView = view.findViewById(R.id.title)
        crossIcon = view.findViewById(R.id.cross_icon)
        multipleEligibleRV = view.findViewById(R.id.multiple_eligible_rv)
        noContentView = view.findViewById(R.id.payments_no_content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A back press or outside tap finishes the host just like the cross icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissSheet()
    }

    /**
     * The request codes match the launches above: 1 for wallet linking, 2 for bank options, 3 for
     * card addition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {
                // Only OK results count. If convertToZCard yields null, the sheet stays open.
                if (resultCode == Activity.RESULT_OK) {
                    val zomatoCard = data?.extras?.getSerializable("card") as ZomatoCard
                    PaymentUtils.convertToZCard(zomatoCard)?.also {
                        finishWithCard(it)
                    }
                }
            }

            1 -> {
                // No result code is checked here; any returned ZWallet under "linked_wallet"
                // finishes the flow, and anything else is ignored.
                val wallet = data?.extras?.getSerializable("linked_wallet") as? ZWallet
                wallet?.also { finishWithWallet(it) }
            }

            2 -> {
                // Both extras are read, and each present one is returned under its own key. A
                // "bank_transfer" value that is not a ZBank is skipped.
                val savedBank = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")

                savedBank?.apply { finishWithBank(this as ZBank, "saved_bank") }
                bankTransfer?.also {
                    (it as? ZBank)?.also { bank ->
                        finishWithBank(bank, "bank_transfer")
                    }
                }
            }
        }
    }

    /**
     * Wraps the given bundle under "page_data", the key onCreate reads, and shows the sheet with a
     * fixed tag.
     */
    companion object {
        /** Shows the sheet for the flow's "page_data" bundle. */
        fun launch(pageData: Bundle, fragmentManager: androidx.fragment.app.FragmentManager) =
            MultipleEligibleFragment().apply { arguments = Bundle().apply { putBundle("page_data", pageData) } }
                .show(fragmentManager, "MultipleEligibleFragment")
    }

    /**
     * Implemented in onActivityCreated, where both getters always return non-null listeners.
     */
    interface Callbacks {

        fun getItemClickListener(): OptionClickHandler.BankItemClickListener?

        fun getExpandedOptionListener(): ExpandableOptionViewHolder.OptionSubmitListener?

    }

}
