package app.galvotro.schedule

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.utils.ResourceHelper
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.BottomSheetZLTicketCancel
import com.application.zomato.galvotro.v2.data.ZLTicketCancelResponseData
import com.zomato.commons.network.Resource

/**
 * The cancel request's outcome: the sheet dims while it runs; a cancelled ticket is announced
 * with the "ticket_status_changed" broadcast (the ticket pages reload from its extras: the
 * ticket, the action and the order of the page that opened the sheet) and the
 * sheet closes; a failure shows the server's message, or the generic error.
 */
class CancelResultObserver(private val sheet: BottomSheetZLTicketCancel) : Observer<Resource<ZLTicketCancelResponseData>> {
    override fun onChanged(resource: Resource<ZLTicketCancelResponseData>?) {
        resource ?: return
        when (resource.status) {
            Resource.Status.LOADING -> sheet.setLoading(true)
            Resource.Status.SUCCESS -> {
                sheet.setLoading(false)
                val context = sheet.context ?: return
                val intent = Intent("ticket_status_changed").apply {
                    putExtra("ticket_id", sheet.viewModel?.actionData?.ticketId?.toString())
                    putExtra("action", resource.data?.action)
                    // the open timeline reloads the order that its page shows
                    putExtra("order_id", sheet.activity?.intent?.getStringExtra("order_id"))
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                sheet.dismiss()
            }
            Resource.Status.ERROR -> {
                sheet.setLoading(false)
                val context = sheet.context ?: return
                val message = resource.message?.takeIf { it.isNotBlank() } ?: ResourceHelper.getString(R.string.error_generic)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
