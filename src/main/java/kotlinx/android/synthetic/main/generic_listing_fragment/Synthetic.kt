// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// generic_listing_fragment.xml (the plugin left Kotlin after 1.7): one property per id the importing fragment uses.
package kotlinx.android.synthetic.main.generic_listing_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import kotlinx.android.synthetic.FragmentViews

val Fragment.recycler_view get() = FragmentViews.find<RecyclerView>(this, R.id.recycler_view)
