// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// fragment_collection_page.xml (the plugin left Kotlin after 1.7): one property per id the importing fragment uses.
package kotlinx.android.synthetic.main.fragment_collection_page

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import kotlinx.android.synthetic.FragmentViews

val Fragment.collection_details_rv get() = FragmentViews.find<RecyclerView>(this, R.id.collection_details_rv)
