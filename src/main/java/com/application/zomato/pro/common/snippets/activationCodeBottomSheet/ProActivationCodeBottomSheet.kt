/*
 * Shows a bottom sheet where the user types an activation code, and runs the purchase request when
 * the code check finds that no cart is needed. The fragment is its own coroutine scope on the IO
 * dispatcher, and onDestroyView cancels that scope's Job, so pending work stops with the view.
 * onViewCreated wires the views and passes the sheet to EditorActionListener, and passes the sheet
 * and the argument data to ActivationClickListener. The check-code closure in this package reads
 * serviceHolder and progressBar and then calls makeProPurchaseCall or showMessage.
 * makeProPurchaseCall turns a PurchaseCallback task into a suspend call and finishes on the main
 * thread.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.AsyncTask
import android.os.Bundle
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import app.location.CurrencyFormatter
import app.pro.activation.ActivationClickListener
import app.pro.activation.ActivationServiceHolder
import app.pro.activation.EditorActionListener
import app.pro.activation.PurchaseCallback
import app.pro.network.ProService
import app.promo.data.GoldActivationData
import app.utils.ResourceHelper
import com.application.zomato.red.data.PurchaseOrder
import com.appsflyer.R
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ProActivationCodeBottomSheet : BaseBottomSheetProviderFragment(), CoroutineScope {

    companion object {

    }

    /**
     * IO is the default dispatcher for anything launched on this scope, so UI work has to switch
     * to Dispatchers.Main, as the closures here do with withContext. The Job is the parent that
     * cancel() ends in onDestroyView.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    /**
     * These view references stay null until onViewCreated finds them, so every use goes through ?.
     * and does nothing before the view exists or when the layout lacks the id.
     */
    var titleView: ZTextView? = null

    var inputField: ZTextInputField? = null

    var applyButton: ZButton? = null

    var progressBar: ProgressBar? = null

    var messageView: ZTextView? = null

    /**
     * The service is created once, when the fragment is constructed. The check-code closure calls
     * checkActivationCode on it.
     */
    val serviceHolder = ActivationServiceHolder(RetrofitHelper.createService(ProService::class.java))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog's title area, and the named style themes the sheet
        // window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ProActivationBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with a themed wrapper makes the layout's views resolve attributes
        // from PrimaryThemedTheme_Default instead of the host theme.
        val view = inflater.cloneInContext(ContextThemeWrapper(context, R.style.PrimaryThemedTheme_Default))
            .inflate(R.layout.activation_code_bottom_sheet, container, false)
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the field and the
        // button stay above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the scope stops a check or purchase that is still running, so it does not
        // update views after they are destroyed.
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        inputField = view.findViewById(R.id.activation_code_view)
        // The keyboard shows a Done action, and EditorActionListener, attached below, receives
        // that action.
        inputField?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Asks the keyboard to type capital letters.
        inputField?.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        inputField?.editText?.setPaddingFromResourcesDefault(
            end = R.dimen.sushi_spacing_loose
        )
        inputField?.editText?.setOnEditorActionListener(EditorActionListener(this))
        // One line keeps the field single-line, so Enter on the keyboard does not add a newline.
        inputField?.editText?.maxLines = 1
        applyButton = view.findViewById(R.id.apply_button)
        progressBar = view.findViewById(R.id.progress_bar)
        messageView = view.findViewById(R.id.message)
        // If the "data" argument is missing or is not a ProApplyActivationCodeActionData, the
        // value is null and the sheet dismisses itself at once.
        val activationCodeData = arguments?.getSerializable("data") as? ProApplyActivationCodeActionData
        if (activationCodeData != null) {
            titleView?.setZTextDataDefault(ZTextData.create(25, activationCodeData.title))
            // Focusing the field first lets the keyboard open on it.
            inputField?.editText?.requestFocus()
            inputField?.setHint(activationCodeData.textField?.placeholder?.text)
            // The button's content and visibility come from the button part of the data, with zero
            // icon padding.
            applyButton?.updateVisibility(
                data = activationCodeData.button,
                iconsPadding = com.zomato.ui.lib.R.dimen.dimen_0
            )
            applyButton?.setOnClickListener(ActivationClickListener(this, activationCodeData))
        } else dismiss()
    }

    /**
     * Builds a form body from the user's contact details and the plan fields in
     * goldActivationData.data. Non-string values are sent as their toString text. The caller
     * suspends until the request answers.
     */
    suspend fun makeProPurchaseCall(goldActivationData: GoldActivationData) {
        // The continuation it is handed to PurchaseCallback, and the PurchaseOrder it is resumed
        // with becomes response. If the coroutine is cancelled first, the handler registered in
        // the second apply runs with this task.
        val response = suspendCancellableCoroutine<PurchaseOrder> {
            PurchaseCallback(it).apply {
                requestBody = CurrencyFormatter.toFormBody(HashMap<String, String>().apply {
                    put("phone", goldActivationData.data.user.phone)
                    put("name", goldActivationData.data.user._name)
                    put("email", goldActivationData.data.user.email)
                    put("vat_number", goldActivationData.data.user.vatNumber)
                    put("plan_id", goldActivationData.data.planId.toString())
                    put("amount", goldActivationData.data.amount.toString())
                    put("is_activation_code_applied", goldActivationData.data.isActivationCodeApplied.toString())
                })
                // requestBody is set before this line, so the task has its body when it starts on
                // the AsyncTask thread pool.
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                retryCount = 0
            }.apply { it.invokeOnCancellation(ProActivationCodeFetcherImplMakePurchaseCallClosure2x2(this)) }
        }
        // withContext returns only after that block has run on the main thread, so
        // makeProPurchaseCall completes after the result is handled there.
        withContext(
            Dispatchers.Main,
            ProActivationCodeBottomSheetMakeProPurchaseCallClosure2(this, response, goldActivationData)
        )
    }

    fun showMessage(message: String?) {
        // A null message falls back to the error_payment string.
        messageView?.text = message ?: ResourceHelper.getString(R.string.error_payment)
        messageView?.visibility = View.VISIBLE
    }
}
