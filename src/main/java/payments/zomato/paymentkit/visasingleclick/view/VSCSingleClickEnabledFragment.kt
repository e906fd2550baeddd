/*
 * Shows a non-cancelable alert with a check-circle icon glyph and a message, as a child dialog
 * over a shimmer placeholder layout. newInstance puts the message in the arguments under
 * "message", onCreate reads it into enabledMessage, and onViewCreated builds the alert data from
 * it. The fragment must therefore be created through newInstance before its view is created.
 */
package payments.zomato.paymentkit.visasingleclick.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.R

class VSCSingleClickEnabledFragment : Fragment() {

    private lateinit var enabledMessage:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        args?.let {
            enabledMessage = it.getString("message") as String
        }


    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate shimmer
        return inflater.inflate(R.layout.payments_crystal_shimmer_layout, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val AlertBoxType2Data = AlertBoxType2Data(
                activity?.resources?.getString(R.string.payments_icon_font_check_circle), enabledMessage)
        val AlertBoxType2Fragment =
                AlertBoxType2Fragment.getInstance(AlertBoxType2Data)
        // This is set before show so the user cannot dismiss the alert by tapping outside it or
        // pressing back.
        AlertBoxType2Fragment.isCancelable = false
        // Checking the tag first keeps the child fragment manager from stacking a second copy of
        // the alert when the view is created again.
        if (childFragmentManager.findFragmentByTag("Alert_box_fragment_type2") == null) {
            AlertBoxType2Fragment.show(
                    childFragmentManager,
                    "Alert_box_fragment_type2"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        fun newInstance(message: String): VSCSingleClickEnabledFragment =
            VSCSingleClickEnabledFragment().apply {
                arguments = Bundle().apply { putString("message", message) }
            }
    }

}
