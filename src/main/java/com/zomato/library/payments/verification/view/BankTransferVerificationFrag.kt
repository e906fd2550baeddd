/*
 * Shows the details a user needs for a bank transfer and counts down the time left to make it. The
 * host activity supplies the data and receives completion through ActivityCommunicator. The work
 * is spread across Fragment lifecycle callbacks: onAttach takes the listener, onCreateView keeps
 * the inflated view, onViewCreated finds the expiry text, and onActivityCreated builds the
 * TimerViewModel and fills the views. Each of these uses state set by the one before it. The timer
 * LiveData then drives the expiry text and progress bar through expiryObserver.
 */
package com.zomato.library.payments.verification.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.payments.verification.model.BankVerificationData
import payments.verification.viewmodel.TimerViewModel
import app.ui.image.ImageBindings
import app.utils.ResourceHelper
import com.zomato.library.payments.R
import com.zomato.ui.android.buttons.ZTextButton
import com.zomato.ui.android.nitro.textViewNew.NitroTextView

class BankTransferVerificationFrag : Fragment() {
    /**
     * Assigned in onAttach, so it is ready before onActivityCreated reads its dataSource.
     */
    lateinit var listener: ActivityCommunicator

    lateinit var viewModel: TimerViewModel

    private lateinit var fragmentView: View
    private lateinit var expiryTV: NitroTextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory passes the host's data into the TimerViewModel. Its repository supplies
        // every text and number shown below.
        viewModel = ViewModelProvider(this, TimerViewModel.Factory(listener.dataSource)).get(TimerViewModel::class.java)

        ImageBindings.loadImageAndToggleVisibility(fragmentView.findViewById<ImageView>(R.id.bank_image), viewModel.repository.getBankImageUrl2(), true)
        fragmentView.findViewById<NitroTextView>(R.id.transfer_title)
                .setText(ResourceHelper.getString(R.string.payments_transfer))
        fragmentView.findViewById<NitroTextView>(R.id.transfer_amount)
                .setText(viewModel.repository.getTransferAmountText2())


        // If the server title is blank, a local string is used instead. For example, "  " trims to
        // "" and falls back to the resource, while " Name " shows as "Name".
        fragmentView.findViewById<NitroTextView>(R.id.acc_name_title)
                .setText(viewModel.repository.getAccNameTitle().let {
                    val txt = it.trim()
                    if (txt.isEmpty()) ResourceHelper.getString(R.string.payments_account_name) else txt
                })
        fragmentView.findViewById<NitroTextView>(R.id.acc_name)
                .setText(viewModel.repository.getAccName2())

        fragmentView.findViewById<NitroTextView>(R.id.acc_number_title)
                .setText(viewModel.repository.getAccNumberTitle().let {
                    val txt = it.trim()
                    if (txt.isEmpty()) ResourceHelper.getString(R.string.payments_account_number) else txt
                })
        fragmentView.findViewById<NitroTextView>(R.id.acc_number)
                .setText(viewModel.repository.getAccNumber2())

        fragmentView.findViewById<ZTextButton>(R.id.copy_button)
                .setButtonText(ResourceHelper.getString(R.string.order_tap_to_copy))
        fragmentView.findViewById<ZTextButton>(R.id.copy_button)
                .setOnClickListener {
                    // Copies the account number as plain text under the label "account_number", so
                    // the user can paste it into a banking app.
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("account_number", viewModel.repository.getAccNumber2()))
                }

        // The fragment is the lifecycle owner, so updates stop once the fragment is destroyed.
        viewModel.timerText.observe(this, expiryObserver)

        fragmentView.findViewById<ZTextButton>(R.id.instruction_button)
                .setButtonText(viewModel.repository.getTransferInstructionText().let {
                    val txt = it.trim()
                    if (txt.isEmpty()) ResourceHelper.getString(R.string.payments_bank_transfer_instruction) else txt
                })
        fragmentView.findViewById<ZTextButton>(R.id.instruction_button)
                .setOnClickListener {
                    // The host decides what happens after the user confirms the transfer.
                    listener.onVerificationComplete()
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails fast here, instead of failing later
        // in onActivityCreated.
        if (context is ActivityCommunicator)
            listener = context
        else throw RuntimeException("Context must be ActivityCommunicator")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_bank_transfer_verification, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached here because expiryObserver writes to it on every timer tick.
        expiryTV = fragmentView.findViewById(R.id.acc_expiry)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must be implemented by the activity hosting this fragment; it supplies
     * the verification data and receives the fragment's callbacks.
     */
    interface ActivityCommunicator {
        /**
         * Read once, when the TimerViewModel factory is built.
         */
        val dataSource: BankVerificationData

        fun onVerificationComplete()
    }

    companion object {
        /**
         * Lets Java callers use it as a static method. It returns a new instance with no arguments
         * set.
         */
        @JvmStatic
        fun getFragment(): BankTransferVerificationFrag = BankTransferVerificationFrag()
    }

    private val expiryObserver = object : Observer<SpannableString> {
        override fun onChanged(t: SpannableString?) {
            // A null value clears the text instead of leaving the old countdown on screen.
            expiryTV.setText(t ?: "", TextView.BufferType.SPANNABLE)
            // The bar's max is the total expiry time and its progress is the seconds left. With
            // 600 and 120, the bar shows 20% filled and shrinks as time passes.
            fragmentView.findViewById<ProgressBar>(R.id.verification_count_down_progress)
                    .setMax(viewModel.repository.getExpiryTime())
            fragmentView.findViewById<ProgressBar>(R.id.verification_count_down_progress)
                    .setProgress(viewModel.repository.getRemainingSeconds())
        }
    }
}
