// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// layout_crystal_snippet_v2_type_1.xml (the plugin left Kotlin after 1.7): one property per id the
// importing view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.layout_crystal_snippet_v2_type_1.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.ImageTextTag
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

val View.root get() = findViewById<View>(R.id.root)
val View.containerView get() = findViewById<FrameLayout>(R.id.containerView)
val View.image get() = findViewById<ZRoundedImageView>(R.id.image)
val View.image_gradient get() = findViewById<View>(R.id.image_gradient)
val View.overlay_icon get() = findViewById<ZIconFontTextView>(R.id.overlay_icon)
val View.overlay_text get() = findViewById<ZTextView>(R.id.overlay_text)
val View.ll_container get() = findViewById<LinearLayout>(R.id.ll_container)
val View.title get() = findViewById<ZTextView>(R.id.title)
val View.subtitle1_container get() = findViewById<LinearLayout>(R.id.subtitle1_container)
val View.subtitle1 get() = findViewById<ZTextView>(R.id.subtitle1)
val View.subtitle2 get() = findViewById<ZTextView>(R.id.subtitle2)
val View.image_text_tag get() = findViewById<ImageTextTag>(R.id.image_text_tag)
val View.bottom_button get() = findViewById<ZButton>(R.id.bottom_button)
val View.right_button get() = findViewById<ZButton>(R.id.right_button)
val View.footer_data get() = findViewById<ZTextView>(R.id.footer_data)
