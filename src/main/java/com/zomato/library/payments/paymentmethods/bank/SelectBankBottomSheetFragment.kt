/*
 * Presents a bottom sheet listing banks as options in a ZRadioGroup. The options are built from
 * the SelectBankInitModel passed in the "init_model" argument, and the currently selected bank
 * code starts out checked. The host must implement BankSelectionCommunicator, which onAttach
 * enforces before storing it. Checking an option sends its bank code to the host and then
 * dismisses the sheet 200 ms later through a posted BottomSheetDismisser. Companion helpers expose
 * the inflated view and let outside code set the sheet's peek height.
 */
package com.zomato.library.payments.paymentmethods.bank

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checklabel.CheckSelectionListener
import app.identifier.ListItemData
import app.payments.bank.view.BottomSheetDismisser
import app.payments.bank.view.BottomSheetHeightAdjuster
import app.payments.bank.viewmodel.SelectableBank
import app.utils.ResourceUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.library.payments.R
import com.zomato.library.payments.paymentmethods.bank.data.SelectBankInitModel
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.buttonSet.ZRadioGroup

class SelectBankBottomSheetFragment : BaseBottomSheetProviderFragment() {

    companion object{
        /**
         * Reads the lateinit view, so calling it before onCreateView throws
         * UninitializedPropertyAccessException.
         */
        fun getFragmentView(fragment: SelectBankBottomSheetFragment) = fragment.fragmentView

        // Applies the given height in pixels as the peek height of the bottom sheet behavior of the view's parent, if it has one.
        fun setSheetState(fragment:SelectBankBottomSheetFragment, state: Int){
            (fragment.fragmentView.parent as View).let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet)?.let {
                    it.peekHeight = state
                }
            }
        }
    }

    lateinit var fragmentView:View
    lateinit var communicator:BankSelectionCommunicator

    interface BankSelectionCommunicator{
        fun onBankSelected(bankCode:String)
    }

    val peekRatio = 0.7F

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement BankSelectionCommunicator makes this throw
        // RuntimeException, so the listener in onViewCreated can call communicator without a
        // check.
        if (context !is BankSelectionCommunicator) {
            throw RuntimeException("Context must be SelectBankBottomSheetFragment")
        }
        communicator = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.fragment_select_bank_bottom_sheet, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting defers BottomSheetHeightAdjuster until the view's message queue runs it, after
        // this method returns and the view is attached to the sheet.
        fragmentView.post(BottomSheetHeightAdjuster(this))
        val selectBanks = fragmentView.findViewById<ZRadioGroup<SelectableBank>>(R.id.select_bank_options)

        selectBanks.setItemSelectionListener(object : CheckSelectionListener<SelectableBank> {
            // A null item throws NullPointerException at bankCode!!, so the host is not told and
            // the sheet is not dismissed.
            override fun onItemChecked(data: SelectableBank?) {
                data as SelectableBank?
                communicator.onBankSelected(data?.bankCode!!)
                // Dismiss the sheet shortly after a bank has been picked
                Handler(Looper.getMainLooper()).postDelayed(BottomSheetDismisser(this@SelectBankBottomSheetFragment), 200)
            }

            // Unchecking sends nothing to the host, and only checks are forwarded.
            override fun onItemUnchecked(data: SelectableBank?) {
                data as SelectableBank?
            }
        })

        val banks = ArrayList<SelectableBank>()
        // The cast is to a non-null type, so missing arguments or a missing "init_model" entry
        // throw here.
        val model = this.arguments?.getSerializable("init_model") as SelectBankInitModel
        model.bankList.forEach {
            // For example, with banks A and B and selectedBankCode equal to B's code, B starts
            // checked and A does not, while a code that matches no bank leaves every option
            // unchecked.
            banks.add(SelectableBank(it.getName(), it.getCode(), it.getCode() == model.selectedBankCode))
        }
        val sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding)
        selectBanks.items = banks
        selectBanks.setupChildViewsWithCustomSidePadding(sidePadding)
        selectBanks.bindCheckListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
