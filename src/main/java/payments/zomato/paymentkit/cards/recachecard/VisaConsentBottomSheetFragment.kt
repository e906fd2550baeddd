/*
 * Presents Visa consent text for a card in a bottom sheet and reports a tap on the terms link to
 * its host. The card arrives serialized in the fragment arguments under the key "card".
 * onCreateView reads it and inflates the layout with a themed context, onViewCreated binds the
 * views into lateinit fields, and onActivityCreated fills them, so that order must hold. The
 * listener is resolved in onAttach and cleared in onDetach.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import common.ui.helpers.images.CoroutineUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard

class VisaConsentBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {}

    lateinit var pageTitle: PaymentsTextView

    lateinit var infoLine1: PaymentsTextView

    lateinit var infoLine2: PaymentsTextView

    lateinit var termsLink: PaymentsButton

    lateinit var infoLine3: PaymentsTextView

    lateinit var infoLine4: PaymentsTextView

    lateinit var visaLogo: ImageView

    lateinit var card: ZCard

    var listener: ConsentListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every text comes through null-safe calls, so a card without vscInfo or bottom sheet data
        // leaves these views with null text.
        pageTitle.text = card.vscInfo?.vscBottomSheetData?.title
        infoLine1.text = card.vscInfo?.vscBottomSheetData?.line1
        infoLine2.text = card.vscInfo?.vscBottomSheetData?.line2
        infoLine3.text = card.vscInfo?.vscBottomSheetData?.line3
        infoLine4.text = card.vscInfo?.vscBottomSheetData?.line4
        termsLink.text = card.vscInfo?.vscBottomSheetData?.termsText
        CoroutineUtils.loadImage(visaLogo, card.vscInfo?.visaData?.imageUrl)
        // A tap notifies the host first and then closes the sheet; after onDetach the listener is
        // null and the call is skipped.
        termsLink.setOnClickListener {
            listener?.onTermsClicked()
            dismiss()
        }
    }

    /**
     * The parent fragment is checked first; the activity context is cast only when there is no
     * parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting parent fragment, or else the activity, must implement ConsentListener
        listener = (parentFragment ?: context) as ConsentListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrapping the activity with PaymentsAppTheme makes the inflated views take that theme
        // whatever theme the host uses.
        val contextThemeWrapper: Context = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        card = arguments?.getSerializable("card") as ZCard
        val rootView: View = inflater.cloneInContext(contextThemeWrapper)
            .inflate(R.layout.payments_visa_consent_view, container, false)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitle = view.findViewById(R.id.page_title)
        infoLine1 = view.findViewById(R.id.info_line1)
        infoLine2 = view.findViewById(R.id.info_line2)
        termsLink = view.findViewById(R.id.terms_link)
        infoLine3 = view.findViewById(R.id.info_line3)
        infoLine4 = view.findViewById(R.id.info_line4)
        visaLogo = view.findViewById(R.id.visa_logo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ConsentListener {
        fun onTermsClicked()
    }
}
