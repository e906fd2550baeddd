// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// activity_collection_details.xml (the plugin left Kotlin after 1.7): one property per id the importing activity uses.
package kotlinx.android.synthetic.main.activity_collection_details

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R

val Activity.toolbar_collection_details get() = findViewById<Toolbar>(R.id.toolbar_collection_details)
val Activity.dummy_container get() = findViewById<View>(R.id.dummy_container)
val Activity.view_toolbar_dummy get() = findViewById<View>(R.id.view_toolbar_dummy)
val Activity.view_toolbar_gradient_status_bar get() = findViewById<View>(R.id.view_toolbar_gradient_status_bar)
