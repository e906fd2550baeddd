/*
 * Swaps the adapter row at timerPosition for the rows built from the returned signup section, then
 * dismisses the dialog; nothing happens when the communicator is null.
 */
package app.plan.page

import app.network.Callback
import com.application.zomato.red.planpage.model.data.GoldSignupData

class SignupSuccessCallback(val presenter: GoldPlanPageViewModel) : Callback<Any?> {
    override fun onSuccess(response: Any?) {
        val goldSignupData = response as GoldSignupData
        presenter.communicator?.apply {
            presenter.createAdapter().items.removeAt(presenter.timerPosition)
            presenter.createAdapter().notifyItemRemoved(presenter.timerPosition)
            goldSignupData.section?.let { section ->
                var position = presenter.timerPosition
                presenter.buildSectionItems(section, presenter.timerPosition)
                    .forEach { item ->
                        presenter.createAdapter().items.add(position, item)
                        presenter.createAdapter().notifyItemInserted(position)
                        // Keeps the built order: three items inserted from position 4 land at 4, 5
                        // and 6. A null section only removes the timer row.
                        position++
                    }
            }
            dismissDialog()
        }
    }

    override fun onFailure(error: Throwable?) {
    }
}
