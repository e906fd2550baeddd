package modules.app.main.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.red.unlock.RedUnlockViewModel

/**
 * The gold unlock page's call-back panel, bound to the page's view model: a request-a-call-back
 * button, the support chat, the help label and a close button, with their labels from the model.
 * Its views are made here, a vertical list of text rows.
 */
class RedUnlockBottomSheetBinding private constructor(private val panel: LinearLayout) : ViewDataBinding(null as Any?, panel, 0) {

    private val callbackButton = TextView(panel.context)
    private val chatButton = TextView(panel.context)
    private val helpText = TextView(panel.context)
    private val closeButton = TextView(panel.context)
    private var boundModel: RedUnlockViewModel? = null
    private var bindingsPending = true

    init {
        panel.orientation = LinearLayout.VERTICAL
        listOf(helpText, callbackButton, chatButton, closeButton).forEach { panel.addView(it) }
        setRootTag(panel)
    }

    fun setModel(model: RedUnlockViewModel?) {
        boundModel = model
        bindingsPending = true
        requestRebind()
    }

    override fun executeBindings() {
        bindingsPending = false
        val model = boundModel
        helpText.text = model?.getHelpText()
        callbackButton.text = model?.getCallbackButtonText()
        chatButton.text = model?.getSupportChatText()
        closeButton.text = model?.getCloseText()
        callbackButton.setOnClickListener { boundModel?.onRequestCallback() }
        chatButton.setOnClickListener { boundModel?.onChatRequested() }
        closeButton.setOnClickListener { boundModel?.onCallbackDismissed() }
    }

    override fun hasPendingBindings(): Boolean = bindingsPending

    override fun invalidateAll() {
        bindingsPending = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setModel(value as? RedUnlockViewModel)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /** The panel for the given parent's context; it is added to the parent only with attachToParent. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RedUnlockBottomSheetBinding {
            val binding = RedUnlockBottomSheetBinding(LinearLayout(inflater.context))
            if (attachToParent) {
                parent?.addView(binding.root)
            }
            return binding
        }
    }
}
