/*
 * Click listener that calls fetchData on the shows contract each time its view is clicked.
 */
package app.galvotro.viewmodels

import android.view.View
import app.core.click.listener.ClickListener
import app.galvotro.cart.ShowsContract

class ShowDetailsRetryListener(repository: ShowsContract) : ClickListener {
    private val repository: ShowsContract = repository

    override fun onClick(v: View?) {
        repository.fetchData()
    }
}
