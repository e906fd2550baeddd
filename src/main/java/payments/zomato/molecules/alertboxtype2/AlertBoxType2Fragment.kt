package payments.zomato.molecules.alertboxtype2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class AlertBoxType2Fragment : DialogFragment() {

    lateinit var icon: IconFontTextView
    lateinit var message: PaymentsTextView
    /**
     * Set from the arguments in onCreate. It stays uninitialized if there were no arguments.
     */
    lateinit var alertBoxData: AlertBoxType2Data

    /**
     * Method that handles creating views
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.payments_alert_box_type2, container, false)
        message = view.findViewById(R.id.message)
        icon = view.findViewById(R.id.icon)
        return view
    }

    /**
     * Called when activity's onCreate() finishes executing. This can perform actions that require
     * the layout to be inflated.
     * - This method sets the layout params for this dialog fragment and sets data on various views
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set the layout params for the dialog fragment
        val displaymetrics = resources.displayMetrics
        // Dialog width is 75% of screen width, for example 1080 px gives 810.
        val width = (displaymetrics.widthPixels * 0.75).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        val someDialog = dialog
        // If the dialog or its window is absent, the size is left unchanged.
        if (someDialog != null && someDialog.window != null) {
            someDialog.window!!.setLayout(width, height)
        }

        // Set the icon and message
        icon.text = alertBoxData.iconResource
        // Requires alertBoxData from onCreate; an unset lateinit throws on access.
        message.text = alertBoxData.message
    }

    /**
     * Called to do initial creation of a fragment.
     * - This method must get the alert box data from the arguments and set it as a class variable
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the arguments
        val args = arguments

        // If the arguments are not null, get the data from the bundle
        if (args != null) {
            // The key must hold an AlertBoxType2Data, or this cast throws.
            alertBoxData = args.getSerializable(ALERT_BOX_TYPE_2_DATA) as AlertBoxType2Data
        }
    }

    companion object {

        private const val ALERT_BOX_TYPE_2_DATA = "alert_box_type2_data"

        /** A box that shows [data]. */
        fun getInstance(data: AlertBoxType2Data) = AlertBoxType2Fragment().apply {
            arguments = Bundle().apply { putSerializable(ALERT_BOX_TYPE_2_DATA, data) }
        }
    }
}
