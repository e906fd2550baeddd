/*
 * Row click listener that passes its bound contact to the adapter's Interaction.onContactClicked,
 * whichever view was clicked.
 */
package obrira.view.contacts

import android.view.View
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem

class ItemClickListener(private val adapter: ContactSectionAdapter, private val item: ContactSectionItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.interaction.onContactClicked(item)
    }
}
