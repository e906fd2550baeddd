// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// layout_timeline_type_2.xml (the plugin left Kotlin after 1.7): one property per id the importing
// view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.layout_timeline_type_2.view

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

val View.header_left_image get() = findViewById<ZRoundedImageView>(R.id.header_left_image)
val View.header_title get() = findViewById<ZTextView>(R.id.header_title)
val View.header_subtitle get() = findViewById<ZTextView>(R.id.header_subtitle)
val View.right_icon_timeline_type_2 get() = findViewById<ZIconFontTextView>(R.id.right_icon_timeline_type_2)
val View.header_bottom_separator get() = findViewById<View>(R.id.header_bottom_separator)
val View.timeline_type_2_container get() = findViewById<LinearLayout>(R.id.timeline_type_2_container)
val View.footer_title_container get() = findViewById<LinearLayout>(R.id.footer_title_container)
val View.footer_title get() = findViewById<ZTextView>(R.id.footer_title)
val View.footer_subtitle get() = findViewById<ZTextView>(R.id.footer_subtitle)
val View.footer_right_icon get() = findViewById<ZIconFontTextView>(R.id.footer_right_icon)
val View.footer_description get() = findViewById<ZTextView>(R.id.footer_description)
