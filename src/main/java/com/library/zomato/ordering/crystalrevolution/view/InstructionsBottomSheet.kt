/*
 * Shows a bottom sheet where the user types free-text instructions for rows supplied by an
 * InstructionsSubmitter host, listed in a RecyclerView alongside other snippet rows. The host is
 * resolved on attach, and onViewCreated loads its items, recording each active AddInstructionData
 * in the instructions map and the addInstructions list. Each text edit comes back through
 * onInstructionChanged, which stores the trimmed text and recomputes whether the submit button is
 * enabled. Configuration arrives as a serialized InitModel in the arguments, and a keyboard helper
 * is attached in onActivityCreated and released in dismiss.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.databinding.LayoutInstructionBottomSheetBinding
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import app.crystal.listeners.InstructionSubmitClickListener
import app.crystal.listeners.InstructionsSubmitter
import app.crystal.listeners.SheetDismissClickListener
import app.crystal.listeners.SheetHeightAdjuster
import app.crystal.listeners.SheetShowListener
import app.crystal.rv.delegates.AddInstructionDelegate
import app.alert.popup.AddInstructionViewHolder
import app.items.SnippetRenderer
import app.utils.KeyboardHelper

class InstructionsBottomSheet : BaseBottomSheetProviderFragment(), AddInstructionViewHolder.InstructionListener {

    var listener: InstructionsSubmitter? = null

    var adapter: UniversalAdapter? = null
    var binding: LayoutInstructionBottomSheetBinding? = null

    var keyboardShown: Boolean = false
    /**
     * Keyed by row identifier and filled only for active rows, so edits for any other identifier
     * have no entry to update.
     */
    var instructions: MutableMap<String, InstructionData> = mutableMapOf()
    var addInstructions: MutableList<AddInstructionData> = mutableListOf()

    var keyBoardUtil: KeyboardHelper? = null

    override fun onInstructionChanged(identifier: String, text: String) {
        // The safe call drops text for identifiers that were never registered in onViewCreated.
        instructions[identifier]?.instruction = text.trim()

        binding?.button?.isEnabled = run {
            val initModel = getInitModel()
            // Enabled when allowEmptyString is set; otherwise at least one active row needs
            // non-empty trimmed text within its maxTextLength, where a null limit means no limit.
            // For example, with a limit of 10, "  hello  " trims to 5 characters and enables the
            // button, while 12 characters makes that row not count.
            initModel?.allowEmptyString == true || addInstructions.any { data ->
                instructions[data.identifier]?.instruction?.let { instruction ->
                    instruction
                        .takeIf { instruction.isNotEmpty() && !data.isInactive && (data.maxTextLength?.let { maxTextLength -> instruction.length <= maxTextLength } != false) }
                } != null
            }
        }
    }

    override fun dismiss() {
        keyBoardUtil?.release()
        super.dismiss()
    }

    /**
     * Returns null when the arguments are absent or hold something other than an InitModel.
     */
    fun getInitModel() = arguments?.get(INIT_MODEL) as? InitModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (dialog?.window?.decorView)?.let { layout ->
            (view?.findViewById<LinearLayout>(R.id.instruction_root))?.let { replyBoxContainer ->
                getInitModel()?.let { model ->
                    if (model.isKeyBoardUtilRequired) {
                        // The helper is created only when the model asks for it; otherwise
                        // keyBoardUtil stays null and the attach call below does nothing.
                        keyBoardUtil = KeyboardHelper(layout, replyBoxContainer)
                    }
                }

                keyBoardUtil?.attachListener()
            }
        }
        // Mirrors the host's keyboard visibility, and a null value counts as hidden.
        listener?.getVisibilityLiveData()?.observe(viewLifecycleOwner, Observer<Boolean> {
            keyboardShown = it ?: false
        })
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the submitter from get and falls back to the context; if neither yields one, no
        // rows load and nothing observes visibility.
        listener = get(InstructionsSubmitter::class.java)
            ?: (context as? InstructionsSubmitter)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.EditTextBottomSheet
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_instruction_bottom_sheet, container, false)
        binding = DataBindingUtil.bind<LayoutInstructionBottomSheetBinding>(view)
        ViewUtils.setViewHeight(binding?.bottomSpace, ViewUtils.getNavigationBarHeight(activity))
        // Posted so the height adjustment runs after the view has been laid out.
        view.post(SheetHeightAdjuster(this, view))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activity?.run {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                // This check reads listener, so it must run before listener is cleared below.
                if (listener != null && keyboardShown) {
                    toggleSoftInput(0, 0)
                }
            }
        }

        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initModel = getInitModel()
        val itemList =
            listOf(
                AddInstructionDelegate(this),
                SnippetRenderer()

            )

        adapter = UniversalAdapter(itemList)

        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        binding?.title?.setText(initModel?.title)
        listener?.getRvItems()?.run {
            forEach {
                (it as? AddInstructionData)?.run {

                    if (!isInactive) {
                        // Inactive rows are still rendered but never recorded, so they can never
                        // enable the button.
                        instructions[identifier] = InstructionData(instructionText, postbackParams, identifier)
                        addInstructions.add(this)
                    }
                    // Unless empty strings are allowed, the order-level limit overwrites every
                    // row's own maxTextLength, including inactive rows.
                    initModel?.maxTextLengthOrderLevel?.let { orderSheetMax ->
                        (if (initModel.allowEmptyString) null else orderSheetMax)?.run {
                            maxTextLength = this
                        }
                    }

                }
            }
            // All host items, not only instruction rows, go to the adapter.
            adapter?.replaceItems(this)
        }

        // Without any active instruction there is nothing to submit
        binding?.button?.visibility = if (addInstructions.all { it.isInactive }) View.GONE else View.VISIBLE
        // The optional bottom text is appended after the host items.
        initModel?.bottomText?.let {
            adapter?.insertItem(
                NitroTextViewRvData().apply {
                    this.text = it.text
                    textViewColor = 4
                    nitroTextViewType = 17
                    topPadding = 0
                }
            )
        }

        // Starts disabled until the first edit, even when allowEmptyString would allow submitting.
        binding?.button?.isEnabled = false

        binding?.close?.setOnClickListener(SheetDismissClickListener(this))

        binding?.button?.setOnClickListener(InstructionSubmitClickListener(this, initModel))

        dialog?.setOnShowListener(SheetShowListener)

    }

    data class InitModel(
        val title: String,
        val bottomSheetType: String,
        val bottomText: TextData?,
        val allowEmptyString: Boolean = false,
        val isKeyBoardUtilRequired: Boolean = true,
        val maxTextLengthOrderLevel: Int? = null
    ) : java.io.Serializable

    companion object {

        private const val INIT_MODEL = "init_model"

        /**
         * Builds the fragment with the model stored under INIT_MODEL, which is where getInitModel
         * reads it back.
         */
        fun newInstance(model: InitModel): InstructionsBottomSheet {
            return InstructionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(INIT_MODEL, model)
                }
            }
        }
    }
}
