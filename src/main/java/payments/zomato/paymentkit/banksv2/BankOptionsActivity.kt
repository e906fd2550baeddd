/*
 * Shows a searchable grid of banks for either netbanking or bank transfer, picked by the
 * "bank_type" intent extra, and returns the chosen bank to the caller. The view model supplies the
 * list through bankListLiveData, which feeds the adapter. Row and item clicks call selectBank, and
 * selectionLiveData then puts the bank into a RESULT_OK intent and finishes the activity. Search
 * text rebuilds filteredListLiveData from the already loaded banksLiveData response. The grid has
 * 5 spans, and BankGridSpanLookup sets each item's width from its view type.
 */
package payments.zomato.paymentkit.banksv2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import common.core.payments.helpers.trackEvent
import payments.core.ui.banks.BankOptionsCallbacks
import paysdk.app.core.banks.BankOptionsViewModel
import payments.core.ui.banks.list.BankListItem
import payments.core.ui.banks.list.BankOptionsAdapter
import payments.zomato.paymentkit.base.PaymentBaseActivity
import app.adc.databinding.BanksListBinding
import app.adc.databinding.BanksListBindingImpl
import app.util3.CreatorViewModelFactory
import payments.core.ui.views.bankrow.BankRowClickHandler
import payments.core.ui.views.bankrow.BankRowItem
import x9.a.h.v.textheader.OptionClickCallback
import x9.a.h.v.textheader.TextHeader
import app.sections.paymentoption.OptionClickHandler
import app.sections.paymentoption.PaymentOption
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

class BankOptionsActivity : PaymentBaseActivity() {

    /**
     * All three are assigned in onCreate, and reading them earlier throws.
     */
    lateinit var bankType: BankTypes
    lateinit var binding: BanksListBinding
    lateinit var viewModel: BankOptionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_bank_options)
        trackEvent("SDKBankOptionsPageLoaded")

        setToolbarTitle(getString(R.string.payments_bank_page_title))

        // A missing extra or one that is not a BankTypes stops the screen, so callers must always
        // pass it.
        bankType = intent.extras?.getSerializable("bank_type") as? BankTypes ?:
        throw RuntimeException("[CRASH] SDK could not figure out the request is for netbanking or bank transfer")

        // Binds to a view inside the layout set above, so setContentView must run first.
        binding = BanksListBindingImpl(null, findViewById(R.id.bank_options_container))
        // The factory runs only when no view model is stored for this activity yet, so a recreated
        // activity reuses the existing instance.
        viewModel =
            ViewModelProvider(this, CreatorViewModelFactory { BankOptionsViewModel(bankType, application) }).get(BankOptionsViewModel::class.java)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        val adapter = BankOptionsAdapter(object : BankOptionsCallbacks {
            override fun getRowClickListener(): BankRowClickHandler.BankRowClickListener = bankRowClickListener

            override fun getItemClickListener(): OptionClickHandler.BankItemClickListener = bankItemClickListener

            override fun getOptionsModule(): OptionClickCallback.BankOptionsModule = noOpOptionListener
        })
        binding.banksView.adapter = adapter

        // Must match the 5 returned by BankGridSpanLookup, so that a full-width item fills exactly
        // one row.
        val spanCount = 5
        val layoutManager = GridLayoutManager(this, spanCount).apply {
            spanSizeLookup = BankGridSpanLookup(adapter)
        }
        binding.banksView.layoutManager = layoutManager

        // A null list is ignored, which leaves the previously shown banks in place.
        viewModel.bankListLiveData.observe(this, BankListObserver<List<BankListItem>>(adapter))

        // The extra's name comes from the selection's key, so the caller reads the bank under that
        // same key.
        viewModel.selectionLiveData.observe(this, Observer {
            val intent = Intent()
            intent.putExtra(it.key, it.bank)
            trackEvent("SDKBankOptionsBankSelected", it.bank.id.toString(), it.key)
            setResult(RESULT_OK, intent)
            finish()
        })

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the query scrolls back to the first item.
                if (newText.isNullOrBlank()) {
                    (binding.banksView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
                }
                // Before the first load finishes there is nothing to filter, so typing does
                // nothing.
                val bankItemResponse = viewModel.banksLiveData.value ?: return true
                if (newText.isNullOrBlank()) {
                    // An empty query restores the full list, and a response with no data sets the
                    // list to null.
                    viewModel.filteredListLiveData.value =
                            bankItemResponse.data?.response?.let { viewModel.listBuilder.buildAll(it) }
                } else {
                    // Collect only the banks of the current bank type that match the query
                    viewModel.filteredListLiveData.value = bankItemResponse.data?.response?.let { banksData ->
                        val listBuilder = viewModel.listBuilder
                        val filteredList = ArrayList<BankListItem>()
                        when (listBuilder.bankType) {
                            BankTypes.NETBANKING -> listBuilder.addMatchingBanks(banksData.banks, filteredList, newText, PaymentOptionType.BANK)
                            // Bank transfer banks sit inside containers, so they are unwrapped
                            // first and containers with a null bank are skipped.
                            BankTypes.BANK_TRANSFER -> {
                                val transferBanks = ArrayList<ZBank>()
                                banksData.bankTransferOptions?.forEach { container ->
                                    container.bank?.let { transferBanks.add(it) }
                                }
                                listBuilder.addMatchingBanks(transferBanks, filteredList, newText, PaymentOptionType.BANK_TRANSFER)
                            }
                        }
                        filteredList
                    }
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering already happens on every keystroke, so submitting needs no extra work.
                return true
            }
        })

        // Retry asks the view model to load the banks again.
        binding.noContentView.setOnRetryClickListener(View.OnClickListener { viewModel.fetchData() })
    }

    /**
     * Casts each value to a bank list and hands non-null lists to the adapter.
     */
    class BankListObserver<T>(private val adapter: BankOptionsAdapter) : Observer<T> {
        override fun onChanged(t: T) {
            @Suppress("UNCHECKED_CAST")
            val bankList = t as List<BankListItem>?
            bankList?.let(adapter::setBanks)
        }
    }

    /**
     * Rows whose data is not a ZBank are ignored.
     */
    private val bankRowClickListener = object : BankRowClickHandler.BankRowClickListener {
        override fun onRowClick(item: BankRowItem) {
            (item.data as? ZBank)?.let {
                viewModel.selectBank(it)
            }
        }
    }

    /**
     * Option clicks select the bank only when the option object is a ZBank.
     */
    private val bankItemClickListener = object : OptionClickHandler.BankItemClickListener {
        override fun onOptionClick(container: View, item: PaymentOption) {
            (item.optionObject as? ZBank)?.let {
                viewModel.selectBank(it)
            }
        }

        override fun onRightIconClick(item: PaymentOption) {
            // no op
        }
    }

    private val noOpOptionListener = object : OptionClickCallback.BankOptionsModule {
        override fun onRightIconClicked(option: TextHeader) {
            // no-op
        }
    }

    // Items of view type 4 share a row; every other item takes the full width
    class BankGridSpanLookup(private val adapter: BankOptionsAdapter) : GridLayoutManager.SpanSizeLookup() {
        /**
         * For example, five items of view type 4 take 1 span each and fill one row, while a header
         * of any other type takes all 5.
         */
        override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) != 4) {
            5
        } else {
            1
        }
    }

    /**
     * Logs the event, then the default handling finishes with no result set, so the caller gets
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        trackEvent("SDKBankOptionsBackPressed")
        super.onBackPressed()
    }
}
