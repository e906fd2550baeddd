package payments.zomato.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.type1.ConsentType1Item
import app.consent.type1.ConsentType1Adapter as InformationMessageAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R

/**
 * ConsentBottomSheetType1 fragment.
 * this fragment UI structure will be like
 * [title]
 * [RecyclerView (List of messages)]
 * [Positive Button]
 * [Negative Button]
 */
class ConsentBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    /**
     * Kept only in memory and not restored when the fragment is recreated, so after a
     * configuration change clicks still dismiss but notify nobody until setListener is called
     * again.
     */
    private var listener: ConsentActionListener? = null
    private lateinit var message: PaymentsTextView
    private lateinit var informationMessagesList: RecyclerView
    private lateinit var positive: PaymentsButton
    private lateinit var negative: PaymentsButton
    /**
     * Set only in onCreate and only when arguments exist; a fragment shown without arguments
     * throws on first access in onActivityCreated.
     */
    private lateinit var consentBottomSheetType1Data: ConsentBottomSheetType1Data

    /**
     * Extending onActivityCreated() as binding other Ui components like
     * Title and Ok Button in the below format with the data possesed by consentBottomSheetType1Data.
     * @param savedInstanceState - An instance of savedInstanceState.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the lateinit views assigned there are ready by this point.
        message.setText(consentBottomSheetType1Data.title)
        val adapter = InformationMessageAdapter()
        informationMessagesList.adapter = adapter
        val items = ArrayList<ConsentType1Item>(0)
        // A null messagesList or null entries are skipped, leaving an empty list rather than
        // failing.
        consentBottomSheetType1Data.messagesList?.forEach {
            if (it != null) {
                items.add(ConsentType1Item.InformationMessageItem(it))
            }
        }
        // Items are handed over only after the adapter is attached to the RecyclerView.
        adapter.submitList(items)
        positive.text = consentBottomSheetType1Data.positiveText
        negative.text = consentBottomSheetType1Data.negativeText
        // The listener is called before dismiss so the callback still runs while the fragment is
        // attached.
        positive.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
        negative.setOnClickListener {
            listener?.onNegativeClick()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast fails if the bundle holds a value of another type under this key; a missing
            // value casts null to a non-null type and also throws.
            consentBottomSheetType1Data = it.getSerializable(KEY_CONSENT_BOTTOM_SHEET_DATA) as ConsentBottomSheetType1Data
        }
    }

    fun setListener(listener: ConsentActionListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the activity context applies the payments theme to this sheet's inflated views
        // whatever the host theme is.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        // The last two arguments ensure LayoutParams are inflated
        // properly.
        val view: View = localInflater.inflate(R.layout.payments_consent_bottom_sheet_type1, container, false)

        message = view.findViewById(R.id.title)
        informationMessagesList = view.findViewById(R.id.information_messages)
        positive = view.findViewById(R.id.positive_button)
        negative = view.findViewById(R.id.negative_button)
        return view
    }

    /**
     * Having two methods with the help of which
     * developer or user can get notified when user clicks on [Ok Button] and [Cancel Button]
     */
    interface ConsentActionListener {
        /**
         * This method will be triggered when user clicks on [Ok Button]
         */
        fun onPositiveClick()

        /**
         * This method will be triggered when user clicks on [Cancel Button]
         */
        fun onNegativeClick()
    }

    companion object {
        /**
         * Bundle key for the serialized sheet data; it must match the key used when the arguments
         * are built.
         */
        private const val KEY_CONSENT_BOTTOM_SHEET_DATA = "consent_bottom_sheet_type1_data"
    }
}
