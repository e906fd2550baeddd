package app.galvotro.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.galvotro.ticket.viewmodel.TicketCancelViewModel
import com.application.zomato.galvotro.v2.BottomSheetZLTicketCancel
import com.application.zomato.galvotro.v2.data.TicketCancelActionData

/** Builds the cancel sheet's view model on the cancel action that the sheet was opened with. */
class CancelViewModelFactory(private val sheet: BottomSheetZLTicketCancel) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val actionData = sheet.arguments?.getSerializable("cancellation_data") as? TicketCancelActionData
        @Suppress("UNCHECKED_CAST")
        return TicketCancelViewModel(actionData) as T
    }
}
