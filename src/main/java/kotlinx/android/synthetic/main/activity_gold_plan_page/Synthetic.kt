// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// activity_gold_plan_page.xml (the plugin left Kotlin after 1.7): one property per id the importing activity uses.
package kotlinx.android.synthetic.main.activity_gold_plan_page

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
