/*
 * Shows a bottom sheet holding one text field, built from an InputBottomSheetData read from the
 * arguments under "model_data"; when that is missing the sheet dismisses at once. onViewCreated
 * inflates a base view, puts the review input layout into its child container and wraps the result
 * in a FeedbackReviewInputViewHolder. The holder reports edits back through onTextChanged2, which
 * keeps the bottom button enabled only while the holder says the input is valid. The close icon
 * and the bottom button both dismiss, and dismiss also hides the keyboard.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.InputBottomSheetData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.feedback.rate.holder.FeedbackReviewInputViewHolder
import app.utils.KeyboardHelper

class InputTextBottomSheet : BaseBottomSheetProviderFragment(), FeedbackReviewInputViewHolder.TextChangeListener {
    /**
     * The keyboard is hidden only while the fragment still has a view, since view is null before
     * onCreateView and after the view is destroyed.
     */
    override fun dismiss() {
        super.dismiss()

        view?.let {
            KeyboardHelper.hideKeyboardFromView(context, it)
        }
    }

    /**
     * Filled in onViewCreated; null there means the sheet dismisses itself.
     */
    private var bottomSheetData: InputBottomSheetData? = null
    private val dimAlpha = 0.4f
    /**
     * Created in onViewCreated only when data arrived, so every call through it is null-safe and
     * skipped otherwise.
     */
    private var presenter: FeedbackReviewInputViewHolder? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** The sheet's data from the arguments, once the view is created. */
    val inputData: InputBottomSheetData?
        get() = bottomSheetData

    /** The holder of the text field, once the view is created. */
    val feedbackHolder: FeedbackReviewInputViewHolder?
        get() = presenter

    /** The share of the height that the sheet shows at most. */
    val heightRatio = 0.85f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = LayoutInflater.from(activity).inflate(R.layout.layout_inputtext_bottomsheet, container, false)
        // The dialog may be null here; the window attributes are changed and assigned back so the
        // window applies them.
        dialog?.window?.let {
            val windowParams = it.attributes
            windowParams.dimAmount = .7f
            windowParams.windowAnimations = R.style.DialogAnimationCart
            it.attributes = windowParams
        }
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key and a value of another type both give null, which leads to the dismiss in
        // the else branch.
        bottomSheetData = arguments?.getSerializable("model_data") as? InputBottomSheetData
        if (bottomSheetData != null) {
            // Posted so the height is read after layout, when it is no longer 0; a 2000 px view
            // gives a peek height of 1700, and the sheet cannot be swiped away.
            view.post {
                val maxHeight = view.height * 0.85f

                (dialog as? BottomSheetDialog)?.behavior?.let { bottomSheetBehavior ->
                    bottomSheetBehavior.peekHeight = maxHeight.toInt()
                    bottomSheetBehavior.isHideable = false
                }
            }
            requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener {
                dismiss()
            }
            overlay = view.findViewById(R.id.overlay)
            overlay?.let {
                val item = NitroOverlayData().apply {
                    overlayType = 0
                    progressBarType = 1
                    sizeType = 5
                }
                it.setItem(item)
            }
            // The base view is inflated unattached and filled with the input layout, then added at
            // index 2 of input_root, so input_root must already hold at least two children.
            val rootContainer: View = LayoutInflater.from(context).inflate(
                    R.layout.feedback_journey_base_view,
                    requireView().findViewById<LinearLayout>(R.id.input_root),
                    false)
            val child: View = LayoutInflater.from(context).inflate(
                    R.layout.feedback_review_input_layout,
                    rootContainer.findViewById<FrameLayout>(R.id.child_container),
                    false)

            rootContainer.findViewById<FrameLayout>(R.id.child_container).addView(child)
            // Passing this fragment as the listener routes the holder's text changes to
            // onTextChanged2.
            presenter = FeedbackReviewInputViewHolder(rootContainer, this)

            // Focus is requested after the field has been laid out.
            presenter?.inputField?.post {
                presenter?.inputField?.requestFocus()
            }

            rootContainer.setMarginsFromResourcesDefault(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_between_large)
            requireView().findViewById<LinearLayout>(R.id.input_root).addView(rootContainer, 2)

            dialog?.setOnShowListener {

            }

            bottomSheetData?.header?.let { headerData ->
                requireView().findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(
                        ZTextData.create(27, headerData.title))
            }

            // With no button data the label is empty.
            requireView().findViewById<ZButton>(R.id.bottom_button)?.text = bottomSheetData?.bottomButton?.text ?: ""
            requireView().findViewById<ZButton>(R.id.bottom_button)?.setOnClickListener {
                dismiss()
            }
            // The field is bound only when text field data exists; without a max length,
            // Int.MIN_VALUE is passed.
            bottomSheetData?.textFieldData?.let { textFieldData ->
                presenter?.bind(FeedbackReviewInputSnippetData(
                        placeHolderText = textFieldData.placeholder?.text,
                        submitButtonVisible = true,
                        maxCharLength = textFieldData.maxTextLength ?: Int.MIN_VALUE))
            }
        } else {
            dismiss()
        }
    }

    override fun onTextChanged2(text: String) {
        // A null presenter makes the comparison false, so the button is disabled.
        requireView().findViewById<ZButton>(R.id.bottom_button)?.isEnabled = presenter?.isInputValid() == true
    }

    companion object {
    }
}
