// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// item_viewpager_combined_type6.xml (the plugin left Kotlin after 1.7): one property per id the
// importing view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.item_viewpager_combined_type6.view

import android.view.View
import app.viewpager.type6.ViewPagerType6SingleItemView
import com.zomato.ui.lib.R

val View.item1 get() = findViewById<ViewPagerType6SingleItemView>(R.id.item1)
val View.item2 get() = findViewById<ViewPagerType6SingleItemView>(R.id.item2)
