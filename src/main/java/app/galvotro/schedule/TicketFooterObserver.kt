package app.galvotro.schedule

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.ZLTicketPageFragment
import com.application.zomato.galvotro.v2.data.ZLFullTicketFooter
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData

/**
 * Shows the ticket's footer buttons under the list; a button's tap runs its click action on the
 * page. The footer is hidden when the ticket has none, and a missing button is hidden.
 */
class TicketFooterObserver(private val fragment: ZLTicketPageFragment) : Observer<ZLFullTicketFooter?> {
    override fun onChanged(footer: ZLFullTicketFooter?) {
        val view = fragment.view ?: return
        val container = view.findViewById<View>(R.id.ticket_footer) ?: return
        container.visibility = if (footer?.buttonOne == null && footer?.buttonTwo == null) View.GONE else View.VISIBLE
        bind(view.findViewById(R.id.ticket_btn_one), footer?.buttonOne)
        bind(view.findViewById(R.id.ticket_btn_two), footer?.buttonTwo)
        view.findViewById<View>(R.id.space_between)?.visibility =
            if (footer?.buttonOne != null && footer.buttonTwo != null) View.VISIBLE else View.GONE
    }

    private fun bind(button: ZButton?, data: ButtonData?) {
        button ?: return
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.setDataWithDefaults(data)
        button.visibility = View.VISIBLE
        button.setOnClickListener { fragment.onFooterButtonClick(data.clickAction) }
    }
}
