/*
 * Shows the user's payment methods either to pick one (SELECT) or to look after saved ones
 * (MANAGE), depending on the page type passed in the launching intent. onCreate builds the view
 * model from that page type and the request, binds the layout, and wires an adapter whose callback
 * modules turn taps into view-model calls, popup menus or in-place list rewrites. Navigation
 * follows the view model's action LiveData: each action either ends the activity with a result
 * extra or opens a child screen under a request code. onActivityResult then finishes with the
 * returned item on SELECT or refetches the list on MANAGE. Every finishWith helper follows one
 * pattern: one extra, one tracking event, RESULT_OK, finish.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.io.Serializable
import java.util.Locale

import okhttp3.FormBody

import commons.base.utils.helpers.CoroutineUtils

import app.network.wrapper.ResponseWrapper
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetFragmentType1
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.base.PaymentBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity
import com.library.zomato.zcardkit.models.ZomatoCard
import app.card.livedata.CardAddLiveDataModel
import cards.add.CardLiveDataHub
import payments.expandableoption.view.ExpandableOptionViewHolder
import app.sections.header.ImageHeader as ImageHeaderData
import app.sections.header.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType as OptionType
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import app.sections.paymentoption.OptionClickHandler as PaymentOptionViewHolder
import x9.a.h.v.sectionfooter.SectionFooter as SectionFooterData2
import x9.a.h.v.sectionfooter.SectionFooterViewHolder
import x9.a.h.v.textheader.OptionClickCallback
import x9.a.h.v.textheader.TextHeader as OptionItem
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import app.adc.databinding.PaymentOptionsBinding as PaymentsActivityPaymentOptionsBinding
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import app.paymentflow.PaymentsConfig
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import app.payments.methods.BankRemoveMenuListener
import app.payments.methods.CardMenuListener
import app.payments.methods.EmptyCallback
import app.payments.methods.PaymentOptionsModules
import app.payments.methods.PaymentOptionsViewModel2
import app.payments.methods.UpiRemoveMenuListener
import app.payments.methods.WalletMenuListener
import x9.a.h.paymentoptions.action.PaymentOptionAction
import x9.a.h.paymentoptions.items.PaymentOptionsAdapter
import x9.a.h.paymentoptions.items.PaymentOptionItem as PaymentOptionsListItem
import app.sections.SectionsResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import app.util3.CreatorViewModelFactory
import app.util3.PaymentMethodSets
import app.util3.PaymentUtils
import app.util3.PaymentsSdkState
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * The activity is also the consent bottom sheet's listener, attached in onAttachFragment; both
 * consent callbacks act only on vscCardId.
 */
class PaymentOptionsActivity : PaymentBaseActivity(), ConsentBottomSheetFragmentType1.ConsentActionListener {

    /**
     * Card that the consent sheet's answer applies to; while it is null both onPositiveClick and
     * onNegativeClick do nothing.
     */
    var vscCardId: Int? = null

    companion object {
        const val defaultIndex: Int = 0
    }
    /**
     * Assigned once in onCreate from the intent, and every SELECT-versus-MANAGE branch below reads
     * it; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var page: PaymentOptionsPageTypes
    /**
     * Required in the intent; handed to the view model and forwarded unchanged to the
     * wallet-linking screen.
     */
    internal lateinit var paymentMethodRequest: PaymentMethodRequest
    private lateinit var binding: PaymentsActivityPaymentOptionsBinding
    /**
     * Obtained through ViewModelProvider, so the same instance and its LiveData outlive
     * configuration changes of this activity.
     */
    internal lateinit var viewModel: PaymentOptionsViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_payment_options)

        // A missing extra, or one of the wrong type (the safe cast turns it into null), fails at
        // once with a RuntimeException instead of showing a page whose mode is unknown.
        page = intent.extras?.getSerializable("page_option_page_type") as? PaymentOptionsPageTypes
            ?: throw RuntimeException("[CRASH] SDK could not figure out the request is for select or manage")

        paymentMethodRequest = intent.extras?.getSerializable("payment_method_request") as? PaymentMethodRequest
            ?: throw RuntimeException("[CRASH] payment methods request not present")

        when (page) {
            PaymentOptionsPageTypes.SELECT -> {
                setToolbarTitle(getString(R.string.payments_select_payment_method_title))
            }
            PaymentOptionsPageTypes.MANAGE -> {
                setToolbarTitle(getString(R.string.payments_manage_payment_methods_title))
            }
        }

        // The factory lambda runs only when the provider holds no instance yet, so after
        // recreation the existing view model keeps the page and request it was first built with.
        viewModel = ViewModelProvider(this, CreatorViewModelFactory({
            PaymentOptionsViewModel2(page, paymentMethodRequest, application)
        })).get(PaymentOptionsViewModel2::class.java)
        binding = PaymentsActivityPaymentOptionsBinding.bind(findViewById(R.id.payment_options_container))
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout observe and
        // refresh; without it the bound views would not update.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // Each module below handles taps from one kind of list row; they all act through
        // viewModel, so the adapter itself holds no list state.
        val adapter = PaymentOptionsAdapter(object : PaymentOptionsModules {
            override val bankModule: OptionClickCallback.BankOptionsModule = object : OptionClickCallback.BankOptionsModule {
                // A tap on a section header, here and in the top-up header below, passes the
                // section id to updateItems and logs a shrink event carrying the same id.
                override fun onRightIconClicked(item: OptionItem) {
                    viewModel.updateItems(item.id)
                    CoroutineUtils.trackEvent("SDKPaymentOptionsShrinkSection", item.id.toString())
                }
            }

            override val topUpModule: ImageHeaderViewHolder.TopUpOptionsModule = object : ImageHeaderViewHolder.TopUpOptionsModule {
                override fun onHeaderClick(item: ImageHeaderData) {
                    viewModel.updateItems(item.id)
                    CoroutineUtils.trackEvent("SDKPaymentOptionsShrinkSection", item.id.toString())
                }

            }
            override val cardsModule: PaymentOptionViewHolder.BankItemClickListener = object : PaymentOptionViewHolder.BankItemClickListener {
                override fun onOptionClick(view: View, item: PaymentOptionItem) {
                    // An action of "select" always goes straight to the view model; any other
                    // action is treated as a tap on a saved entry and is routed by option type,
                    // mostly to a popup menu.
                    when (item.action) {
                        "select" -> {
                            viewModel.handleOptionClick(item)
                        }
                        else -> {
                            when (item.optionType) {
                                OptionType.CARD -> {
                                    showCardOptionsMenu(this@PaymentOptionsActivity, view, item)
                                }
                                OptionType.BANK -> {
                                    showBankOptionsMenu(this@PaymentOptionsActivity, view, item)
                                }
                                OptionType.UPI -> {
                                    showUpiOptionsMenu(this@PaymentOptionsActivity, view, item)
                                }
                                OptionType.UPI_COLLECT -> {
                                    viewModel.handleOptionClick(item)
                                }
                                OptionType.WALLET -> {
                                    //If wallet is self
                                    val data = item.optionObject as ZWallet
                                    if (data.type == "self" ) {
                                        viewModel.handleOptionClick(item)
                                    } else {
                                        showWalletOptionsMenu(this@PaymentOptionsActivity, view, item)
                                    }
                                }
                                // Bank-transfer rows reuse the saved-bank menu and its remove
                                // listener.
                                OptionType.BANK_TRANSFER -> {
                                    showBankOptionsMenu(this@PaymentOptionsActivity, view, item)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                // The right icon is always handed to the view model, whatever the row's action.
                override fun onRightIconClick(item: PaymentOptionItem) {
                    viewModel.handleOptionClick(item)
                }
            }
            override val walletModule = object : SectionFooterViewHolder.WalletOptionsModule {
                // Expands a collapsed section in place: the section's current rows are removed,
                // rebuilt in full from the cached bank response, and inserted at the position
                // removeSection reports.
                override fun onFooterClicked(item: SectionFooterData2) {
                    val id = item.id
                    // With no current list there is nothing to rewrite, but the expand event is
                    // still logged below.
                    var allItems = viewModel.items.value
                    allItems?.let {
                        val remainingItems = it.toMutableList()
                        // The returned value is used as the insert position for the rebuilt rows;
                        // for example, if it returns 4, the new rows go in from index 4 and later
                        // rows move down.
                        val headerItems = viewModel.listCurator.removeSection(remainingItems, id).toInt()
                        // Create new list with items
                        var newItems = arrayListOf<PaymentOptionsListItem>()
                        // bankListResource holds the raw response wrapper; the section list is
                        // read from it so that rows which were cut off before can be rebuilt.
                        var banksResponse = (viewModel.bankListResource.value?.data as ResponseWrapper<*>?)?.response as SectionsResponse?
                        var sections = banksResponse?.sections
                        // The footer id doubles as the section index: id 2 picks sections[2]. If
                        // there is no such section, newItems stays empty and the section is only
                        // removed.
                        val section = sections?.get(id.toInt())
                        // Add new items to list
                        section?.let {
                            viewModel.listCurator.addThinDivider(newItems, id)
                            val title = section.title
                            val subTitle = section.subtitle
                            val icon = section.image
                            // The rebuilt section starts with a divider and a header row carrying
                            // the section's title, subtitle and image, plus the chevron-up icon
                            // that marks it as expanded.
                            viewModel.listCurator.addFallbackItem(newItems, id, title, subTitle, icon, viewModel.listCurator.application.resources.getString(R.string.payments_icon_font_chevron_up_circle))
                            // Rows from data come first, then those from moreData, so the expanded
                            // view shows both; a null list adds nothing.
                            viewModel.listCurator.addSectionItems(newItems, section.data ?: ArrayList())
                            viewModel.listCurator.addSectionItems(newItems, section.moreData ?: ArrayList())
                        }
                        // Append new and old
                        remainingItems.addAll(headerItems, newItems)
                        // Wallet balances are laid over the rows again because the new rows come
                        // from raw section data; the result is published on mergedItems rather
                        // than items.
                        viewModel.mergedItems.value = viewModel.listCurator.updateWalletBalances(remainingItems, (viewModel.walletResource.value?.data as ZWalletWrapper.Container?))
                    }
                    CoroutineUtils.trackEvent("SDKPaymentOptionsExpandSection", item.id.toString())
                }
            }

            override val vpaModule = object : ExpandableOptionViewHolder.OptionSubmitListener {
                // Handles the submit button of an expandable input row; actions other than the two
                // below are ignored.
                override fun onSubmit(expandedPaymentOptionItem: ExpandablePaymentOption) {
                    when (expandedPaymentOptionItem.action) {
                        "add_vpa" -> {
                            CoroutineUtils.trackEvent("SDKPaymentOptionsOpenVPAAddition")

                            var vpa = expandedPaymentOptionItem.inputText
                            val fb = FormBody.Builder()
                            vpa?.let {
                                // Lowercasing with Locale.ENGLISH keeps the result independent of
                                // the device locale, where a Turkish locale would turn "I" into a
                                // dotless i. A null input text posts nothing, though the open
                                // event is still logged.
                                PaymentsConfig.addFormFieldIfPresent(fb, "vpa", it.toLowerCase(Locale.ENGLISH))
                                viewModel.repository.postAddCard(fb.build())
                            }
                        }

                        "link_wallet" -> {
                            // The typed text is carried along in the action so the linking flow
                            // can use it.
                            viewModel.actionState.value = PaymentOptionAction(Actions.LINK_WALLET, expandedPaymentOptionItem, expandedPaymentOptionItem.inputText)
                        }

                    }
                }
            }
        })
        binding.optionsList.adapter = adapter
        // The adapter is attached before items is observed, so the first emitted list has
        // somewhere to go.
        viewModel.items.observe(this, ResultListForwarder(adapter))

        viewModel.action.observe(this, Observer {
            // A null action is ignored.
            it ?: return@Observer
            when (it.actions) {
                Actions.ADD_VPA -> {
                    // Adding a VPA ends the activity with that VPA on either page type.
                    this.finishWithVelsaRen(it.data as ZUPICollect)
                }
                Actions.SELECT -> {
                    // Handle Bank selection
                    val options = it.data as? PaymentOptionItem
                    // Selection only produces a result on SELECT; on MANAGE it does nothing.
                    when (page) {
                        PaymentOptionsPageTypes.SELECT -> {
                            options?.optionObject?.let {
                                val option = it
                                // The concrete type of the option object picks the result extra
                                // key: generic_payment_method, upi_collect, linked_wallet,
                                // saved_card, upi_data, saved_bank or bank_transfer, or
                                // saved_pay_on_delivery. An object of any other type gives no
                                // result.
                                when (option) {
                                    is Subtype -> {
                                        val payMethod: Subtype = option
                                        val resultIntent = Intent()
                                        resultIntent.putExtra("generic_payment_method", payMethod)
                                        // The id is logged as its Long form, so a numeric id such
                                        // as 12 is sent as "12".
                                        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", payMethod.id.toLong().toString(), payMethod.type)
                                        this.setResult(Activity.RESULT_OK, resultIntent)
                                        this.finish()
                                    }
                                    is ZUPICollect -> {
                                        this.finishWithVelsaRen(option)
                                    }
                                    is ZWallet -> {
                                        this.finishWithWallet(option)
                                    }
                                    is ZCard -> {
                                        this.finishWithCard(option)
                                    }
                                    is ZUpi -> {
                                        val resultIntent = Intent()
                                        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", option.upiId.toString(), "upi")
                                        resultIntent.putExtra("upi_data", option)
                                        this.setResult(Activity.RESULT_OK, resultIntent)
                                        this.finish()
                                    }
                                    is ZBank -> {
                                        // The row's option type picks both the extra key and the
                                        // tracking label: BANK gives "saved_bank", BANK_TRANSFER
                                        // gives "bank_transfer", and any other type gives "".
                                        val type = when (options.optionType) {
                                            OptionType.BANK -> "saved_bank"
                                            OptionType.BANK_TRANSFER -> "bank_transfer"
                                            else -> ""
                                        }

                                        this.finishWithBank(option, type)
                                    }

                                    is ZPayOnDelivery -> {
                                        val resultIntent = Intent()
                                        // The whole option object is put under
                                        // saved_pay_on_delivery, so it must be Serializable or the
                                        // cast throws.
                                        resultIntent.putExtra("saved_pay_on_delivery", it as Serializable)
                                        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", option.id.toString(), "pay_on_delivery")
                                        this@PaymentOptionsActivity.setResult(Activity.RESULT_OK, resultIntent)
                                        this@PaymentOptionsActivity.finish()
                                    }
                                }
                            }
                        }
                        PaymentOptionsPageTypes.MANAGE -> {
                            // Do nothing
                        }
                    }
                }
                Actions.ADD_CARD -> {
                    // launch card addition
                    (it.data as? PaymentOptionItem)?.let {
                        // The option object must be a Subtype; the add-card screen gets it, plus
                        // source "accounts_page" only on MANAGE.
                        val data = it.optionObject as Subtype
                        var intent = Intent(this, ZomatoAddCardActivity::class.java)
                        intent.putExtra("subtype", data)
                        if (page == PaymentOptionsPageTypes.MANAGE) {
                            intent.putExtra("source", "accounts_page")
                        }
                        // the card screen makes its card calls under the payments' service type, and
                        // reports the added card through the card hub: it comes back as request 7's result
                        intent.putExtra("service_type", PaymentsSdkState.globalServiceType)
                        // Each launch puts a fresh LiveData in the card hub, observed for this
                        // activity's lifecycle. A reported card with response code 200 or 210 is
                        // fed into onActivityResult as request 7 with RESULT_OK, so it gets the
                        // same handling as a card returned by the screen.
                        CardLiveDataHub.addCardLiveData = MutableLiveData<CardAddLiveDataModel>().also { added ->
                            added.observe(this, Observer { event ->
                                val card = event?.any as? ZomatoCard
                                if (card != null && (event.responseCode == 200 || event.responseCode == 210)) {
                                    onActivityResult(7, Activity.RESULT_OK, Intent().putExtra("card", card))
                                }
                            })
                        }
                        CoroutineUtils.trackEvent("SDKPaymentOptionsOpenCardAddition")
                        // Request 7 is the code onActivityResult treats as card addition.
                        startActivityForResult(intent, 7)
                    }
                }
                Actions.SHOW_BANKS -> {
                    // Launch bank addition
                    val intent = Intent(this@PaymentOptionsActivity, BankOptionsActivity::class.java)
                    (it.data as? PaymentOptionItem)?.optionObject?.let {
                        // Subtype type "netbanking" or "bank_transfer" maps straight across;
                        // anything else, such as "upi", is logged as invalid and falls back to
                        // NETBANKING. Without an option object no screen is opened.
                        val bankType = when ((it as? Subtype)?.type) {
                            "netbanking" -> BankTypes.NETBANKING
                            "bank_transfer" -> BankTypes.BANK_TRANSFER
                            else -> {
                                CoroutineUtils.trackEvent("SDKInvalidBankType", (it as? Subtype)?.type)
                                BankTypes.NETBANKING
                            }
                        }
                        CoroutineUtils.trackEvent("SDKPaymentOptionsOpenBankSelection", (it as? Subtype)?.type)
                        intent.putExtra("bank_type", bankType)

                        // Request 3 returns the picked bank under saved_bank or bank_transfer.
                        startActivityForResult(intent, 3)
                    }
                }
                Actions.LINK_WALLET -> {
                    val intent = Intent(this@PaymentOptionsActivity, LinkWalletActivity::class.java)
                    // The bundle is filled only when the action data is an
                    // ExpandablePaymentOption; otherwise the linking screen starts with an empty
                    // bundle.
                    val bundle = Bundle()
                    (it.data as? ExpandablePaymentOption)?.let { option ->
                        bundle.putString("WALLET_NAME", option.title)
                        bundle.putString("wallet_type", option.type)
                        bundle.putString("PAYMENT_CATEGORY", option.paymentCategory)
                        bundle.putSerializable("payment_method_request", paymentMethodRequest)
                        // it here is the action, not the option, so the phone number comes from
                        // the action's message.
                        bundle.putString("WALLET_PHONE_NO", it.message)
                        CoroutineUtils.trackEvent("SDKPaymentOptionsOpenWalletLinking", option.type)
                    }
                    intent.putExtras(bundle)
                    // Request 2 returns the linked wallet under linked_wallet.
                    startActivityForResult(intent, 2)
                }
                Actions.SHOW_CREDITS_LEDGER -> {
                    val intent = Intent(this@PaymentOptionsActivity, WalletActivity::class.java)
                    intent.putExtra("city_id", paymentMethodRequest.cityId)
                    CoroutineUtils.trackEvent("SDKPaymentOptionsOpenTransactionLedger")
                    // The ledger opens without a request code, so returning from it changes
                    // nothing here.
                    this.startActivity(intent)
                }
                Actions.CREDIT_LINE_CREATE_WALLET -> {
                    val intent = Intent(this@PaymentOptionsActivity, CreditLineWalletSignUpActivity::class.java)
                    CoroutineUtils.trackEvent("SDKPaymentOptionsCreditLineLinking")
                    // Request 8 is handled the same way as wallet linking (request 2) and also
                    // expects linked_wallet on SELECT.
                    this@PaymentOptionsActivity.startActivityForResult(intent, 8)
                }
            }
        })

        viewModel.message.observe(this, Observer {
            it?.let {
                // Each non-null message shows as a short toast.
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        // Retry on the empty or error view simply refetches everything through the view model.
        binding.noContentView.setOnRetryClickListener(View.OnClickListener { viewModel.fetchData() })
    }

    /**
     * Positive means the user keeps single click, so only a declined event is logged.
     */
    override fun onPositiveClick() {
        vscCardId?.let {cardId ->
            CoroutineUtils.trackEvent("SDKVSCDisableDeclined", cardId.toString())
        }
    }

    override fun onNegativeClick() {
        // Negative disables single click: the local enrollment is cleared first, so the menu stops
        // offering the option, and then the server call is fired with an empty callback that
        // ignores its result.
        vscCardId?.let {cardId ->
            CoroutineUtils.trackEvent("SDKVSCDisableAccepted", cardId.toString())
            // Clear the local enrollment, then ask the server to disable single click for this card
            viewModel.listCurator.vscManager.clientsByCardId[cardId]?.clearEnrollment()
            val builder = FormBody.Builder()
            PaymentsConfig.addFormFieldIfPresent(builder, "card_id", cardId.toString())
            PaymentsConfig.addFormFieldIfPresent(builder, "app_id", viewModel.app.packageName)
            PaymentsSdkState.getPaymentsService().deEnrollSingleClick(builder.build()).enqueue(EmptyCallback())
            // Refetching rebuilds the list so the card row reflects the new state without waiting
            // for the server reply.
            viewModel.fetchData()
        }
    }

    /**
     * Runs for every fragment that attaches, including sheets restored after recreation, so a
     * restored consent sheet still reaches this activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is ConsentBottomSheetFragmentType1) {
            fragment.setListener(this)
        }
    }

    /**
     * Request codes: 7 card added, 3 bank picked, 2 and 8 wallet linked, 1 VPA linked, and 4, 5
     * and 6 only trigger a refetch on success.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            7 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageTypes.SELECT -> {
                            (data?.extras?.getSerializable("card") as ZomatoCard).let {
                                // If the card cannot be converted, nothing happens and the
                                // activity stays open.
                                PaymentUtils.convertToZCard(it)?.let {
                                    this.finishWithCard(it)
                                }
                            }
                        }
                        PaymentOptionsPageTypes.MANAGE -> {
                            viewModel.fetchData()
                        }
                    }
                }
            }
            3 -> {
                // Request 3 does not check resultCode; a cancelled pick returns no extras, so both
                // values are null and neither branch runs.
                val bankAddedFromSavedList = data?.extras?.getSerializable("saved_bank")
                val bankTransfer = data?.extras?.getSerializable("bank_transfer")
                when (page) {
                    PaymentOptionsPageTypes.SELECT -> {
                        bankAddedFromSavedList?.let {
                            this.finishWithBank(it as ZBank, "saved_bank")
                        }
                        bankTransfer?.let {
                            this.finishWithBank(it as ZBank, "bank_transfer")
                        }
                    }
                    PaymentOptionsPageTypes.MANAGE -> {
                        bankAddedFromSavedList?.let {
                            // On MANAGE a bank from the saved list is added under the type
                            // "netbanking", not "saved_bank" as on SELECT.
                            viewModel.addBank(it as ZBank, "netbanking")
                        }
                        bankTransfer?.let {
                            viewModel.addBank(it as ZBank, "bank_transfer")
                        }

                    }
                }
            }
            // These requests never carry data back; success only means the list needs a refetch.
            4, 6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchData()
                }
            }
            2, 8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageTypes.SELECT -> {
                            // On SELECT a successful result must include linked_wallet, or the
                            // cast throws.
                            val wallet = data?.extras?.getSerializable("linked_wallet") as ZWallet
                            this.finishWithWallet(wallet)
                        }
                        PaymentOptionsPageTypes.MANAGE -> {
                            viewModel.fetchData()
                        }
                    }
                }
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (page) {
                        PaymentOptionsPageTypes.SELECT -> {
                            // On SELECT a successful result must include linked_vpa as a
                            // ZUPICollect.
                            val vpa = data?.extras?.getSerializable("linked_vpa") as ZUPICollect
                            this.finishWithVelsaRen(vpa)
                        }
                        PaymentOptionsPageTypes.MANAGE -> {
                            viewModel.fetchData()
                        }
                    }
                }
            }
        }
    }

    /**
     * type is used as the extra key itself, so the caller reads the bank under "saved_bank" or
     * "bank_transfer" and the same word becomes the tracking label.
     */
    fun finishWithBank(bank: ZBank, type: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(type, bank as Serializable)
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", bank.id.toString(), type)
        this@PaymentOptionsActivity.setResult(Activity.RESULT_OK, resultIntent)
        this@PaymentOptionsActivity.finish()
    }

    /**
     * The result always goes under upi_collect, whether it came from selection, VPA addition or
     * request 1.
     */
    fun finishWithVelsaRen(vpa: ZUPICollect) {
        val resultIntent = Intent()
        resultIntent.putExtra("upi_collect", vpa as Serializable)
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", vpa.vpaID.toString(), "upi_collect")
        this@PaymentOptionsActivity.setResult(Activity.RESULT_OK, resultIntent)
        this@PaymentOptionsActivity.finish()
    }

    /**
     * Used both for a saved card picked from the list and for a newly added card after conversion.
     */
    fun finishWithCard(card: ZCard) {
        val resultIntent = Intent()
        resultIntent.putExtra("saved_card", card as Serializable)
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", card.cardId.toString(), "card")
        this@PaymentOptionsActivity.setResult(Activity.RESULT_OK, resultIntent)
        this@PaymentOptionsActivity.finish()
    }

    /**
     * Shared by wallet selection and by both wallet-linking results, 2 and 8.
     */
    fun finishWithWallet(wallet: ZWallet) {
        val resultIntent = Intent()
        resultIntent.putExtra("linked_wallet", wallet as Serializable)
        CoroutineUtils.trackEvent("SDKPaymentOptionsSelected", wallet.wallet_id.toString(), "wallet")
        this@PaymentOptionsActivity.setResult(Activity.RESULT_OK, resultIntent)
        this@PaymentOptionsActivity.finish()
    }

    /**
     * The disable-single-click entry stays only when the card is eligible and its id is among the
     * enrolled ids; an eligible card that is not enrolled, or any card that is not eligible, loses
     * it.
     */
    private fun showCardOptionsMenu(context: PaymentOptionsActivity, view: View, item: PaymentOptionItem) {
        val menu = PopupMenu(view.context, view, Gravity.END)
        menu.inflate(R.menu.renamedaccount_page_card_option)
        val card = item.optionObject as ZCard

        if (card.isVSCEligible) {
            if (!viewModel.listCurator.vscManager.enrolledCardIds.contains(card.cardId))
                menu.menu.removeItem(R.id.payments_action_disble_single_click)
        } else {
            menu.menu.removeItem(R.id.payments_action_disble_single_click)
        }

        // The listener gets the activity, the card and the row so it can act on whatever entry is
        // chosen.
        menu.setOnMenuItemClickListener(CardMenuListener(context, card, item))
        menu.show()
    }

    /**
     * Internal, unlike the other menu builders, and used for both saved banks and bank transfers.
     */
    internal fun showBankOptionsMenu(context: PaymentOptionsActivity, view: View, item: PaymentOptionItem) {
        val menu = PopupMenu(view.context, view, Gravity.END)
        menu.inflate(R.menu.renamedaccount_page_bank_options)
        menu.setOnMenuItemClickListener(BankRemoveMenuListener(context, item))
        menu.show()
    }

    /**
     * The VPA menu has no conditional entries; removal goes through UpiRemoveMenuListener.
     */
    private fun showUpiOptionsMenu(context: PaymentOptionsActivity, view: View, item: PaymentOptionItem) {
        val menu = PopupMenu(view.context, view, Gravity.END)
        menu.inflate(R.menu.renamedupi_vpa_option)
        menu.setOnMenuItemClickListener(UpiRemoveMenuListener(context, item))
        menu.show()
    }

    /**
     * Entries are pruned in order: recharge goes when rechargeAvailable is 0, remove is renamed
     * for a postpaid wallet, then remove goes entirely for types in walletMethods, which overrides
     * the rename.
     */
    private fun showWalletOptionsMenu(context: PaymentOptionsActivity, view: View, item: PaymentOptionItem) {
        val menu = PopupMenu(view.context, view, Gravity.END)
        menu.inflate(R.menu.renamedaccount_page_wallet_options)
        var wallet = item.optionObject as ZWallet
        if (wallet.rechargeAvailable == 0 ) {
            menu.menu.removeItem(R.id.renamedaction_recharge_wallet)
        }
        // findItem can return null, so the rename below checks for it.
        val removeWallet = menu.menu.findItem(R.id.renamedaction_remove_wallet)
        if ("postpaid_wallet" == wallet.getmWalletType() && removeWallet != null) {
            removeWallet.title = application.getString(R.string.renamedorder_remove_account)
        }
        if (PaymentMethodSets.walletMethods.contains(wallet.type)) {
            menu.menu.removeItem(R.id.renamedaction_remove_wallet)
        }
        menu.setOnMenuItemClickListener(WalletMenuListener(context, item))
        menu.show()
    }
}
