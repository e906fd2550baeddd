/*
 * A bottom sheet that shows an image, a message and a button, all filled from a serializable
 * config read from its arguments. Tapping the button shows a progress bar and reports the sheet as
 * the location source to a listener. The listener is taken from the host context on attach and
 * cleared on detach. Views are looked up in onCreateView and filled in onViewCreated, which runs
 * after it, so binding relies on that order.
 */
package com.zomato.library.edition.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.edition.callbacks.LocationSourceListener
import com.zomato.library.edition.form.helpers.EditionLocationSource
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

class BottomSheetKYCLocation : BaseBottomSheetProviderFragment(){

    /**
     * Set only when the host context implements the interface; otherwise a button tap shows
     * progress and reports nothing unless a caller assigns this.
     */
    var listener: LocationSourceListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocationSourceListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    private var closeCard : CardView? = null
    private var imageView : ImageView? = null
    private var messageText : ZTextView? = null
    private var button : ZButton? = null
    private var progressBar : ZProgressBar? = null


    /**
     * Null when the arguments lack the key or hold another type, in which case every view is bound
     * with null data.
     */
    private var config : EditionKYCLocationConfig? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_kyc_location, container, false)
        closeCard = view.findViewById(R.id.cv_edition_kyc_location_close)
        val tvClose : ZIconFontTextView = view.findViewById(R.id.tv_edition_kyc_location_close)
        imageView = view.findViewById(R.id.iv_edition_kyc_location)
        messageText = view.findViewById(R.id.tv_edition_kyc_location_message)
        button = view.findViewById(R.id.btn_edition_kyc_location)
        progressBar = view.findViewById(R.id.pb_edition_kyc_location)

        closeCard?.setOnClickListener {
            dismiss()
        }

        button?.setOnClickListener {
            // Progress is shown before the callback, and the sheet never hides it itself, so the
            // listener must call setProgressVisible(false) on failure.
            setProgressVisible(true)
            listener?.onLocationSourceSelected(EditionLocationSource.SHEET)
        }

        // The window gets a dim of 0.7 and the sheet's animation style.
        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            window.attributes = params
        }

        return view
    }

    fun setProgressVisible(flag: Boolean) {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the surrounding views do not
        // shift when it toggles.
        progressBar?.visibility = if (flag) View.VISIBLE else View.INVISIBLE
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null instead of throwing when the stored value is not this config.
        config = arguments?.getSerializable(KEY_CONFIG) as? EditionKYCLocationConfig
        imageView?.setZImageDataWithPlaceholder(
            ZImageData.fromImageData(
                config?.imageData,
                fallBackColorRes = R.color.color_transparent,
                type = ImageView.ScaleType.CENTER
            )
        )
        messageText?.setZTextDataDefault(config?.messageData)
        button?.setDataWithDefaults(config?.buttonData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The arguments Bundle key under which the config is expected.
         */
        private const val KEY_CONFIG = "key_config"
    }
}
