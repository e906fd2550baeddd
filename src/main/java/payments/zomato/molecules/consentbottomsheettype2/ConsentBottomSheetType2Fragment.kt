/*
 * Shows a bottom sheet with a title, description, message list, logo and two link texts, all taken
 * from a serialized ConsentBottomSheetType2Data in the fragment arguments. The data is read in
 * onCreateView, views are looked up in onViewCreated, and onActivityCreated fills them, so binding
 * relies on that lifecycle order having set every lateinit field. Terms-link clicks go to a
 * ConsentTermsListener taken from the parent fragment or host; the cross icon only dismisses.
 */
package payments.zomato.molecules.consentbottomsheettype2

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.consent.type2.ConsentType2Item
import app.consent.type2.MessageAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.ui.helpers.images.CoroutineUtils
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

/**
 * Consent Bottom Sheet Type 2 Fragment
 * The Ui of consent bottom sheet will be like this as following
 * [Title]
 * [Dsecription]
 * [List of Micro Messages]
 * [Terms Link] [Powered By Link]
 */
class ConsentBottomSheetType2Fragment : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so callbacks reach only the currently attached
     * host.
     */
    private var listener: ConsentTermsListener? = null
    private lateinit var data: ConsentBottomSheetType2Data
    private lateinit var pageTitle: PaymentsTextView
    private lateinit var description: PaymentsTextView
    private lateinit var messagesRV: RecyclerView
    private lateinit var termsLink: PaymentsTextView
    private lateinit var poweredByText: PaymentsTextView
    private lateinit var crossIcon: IconFontTextView
    private lateinit var logo: ImageView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent fragment over the context; a non-null host that does not implement
        // ConsentTermsListener makes this cast throw.
        listener = (parentFragment ?: context) as ConsentTermsListener?
    }

    /**
     * Runs after onCreateView and onViewCreated, so data and every view field are already
     * initialized here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pageTitle.text = data.title
        description.text = data.description
        termsLink.text = data.termsLinkText
        poweredByText.text = data.poweredByLinkText
        crossIcon.setOnClickListener {
            dismiss()
        }
        // Only notifies the listener and leaves the sheet open; with no listener attached the
        // click does nothing.
        termsLink.setOnClickListener {
            listener?.onTermsLinkClick()
        }

        CoroutineUtils.loadImage(logo, data.logo)
        val adapter = MessageAdapter()
        messagesRV.adapter = adapter
        val items = ArrayList<ConsentType2Item>(0)
        // Null entries are skipped and a null list yields an empty list, so the adapter always
        // receives a non-null list.
        data.messagesList?.forEach {
            if (it != null) {
                items.add(ConsentType2Item.MessageItem(it))
            }
        }
        adapter.submitList(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        // The cast is to a non-null type, so missing arguments or a missing entry under the key
        // make it throw.
        data = arguments?.getSerializable(KEY_CONSENT_BOTTOM_SHEET_DATA) as ConsentBottomSheetType2Data
        val localInflater : LayoutInflater = inflater.cloneInContext(contextThemeWrapper)

        // The last two arguments ensure LayoutParams are inflated
        // properly.
        val view: View = localInflater.inflate(R.layout.payments_consent_bottom_sheet_type2, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitle =  view.findViewById(R.id.page_title)
        description =  view.findViewById(R.id.description)
        messagesRV =  view.findViewById(R.id.messages_rv)
        termsLink =  view.findViewById(R.id.terms_link)
        poweredByText =  view.findViewById(R.id.powered_by_text)
        crossIcon =  view.findViewById(R.id.cross_icon)
        logo =  view.findViewById(R.id.visa_logo)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Having one callback method for handling terms Link click
     */
    interface ConsentTermsListener {
        /**
         * Callback triggered when user clicks on Terms Link
         */
        fun onTermsLinkClick()
    }

    companion object {
        /**
         * Private bundle key under which the sheet's data must be stored in the arguments.
         */
        private const val KEY_CONSENT_BOTTOM_SHEET_DATA = "consent_bottom_sheet_type2_data"
    }
}
