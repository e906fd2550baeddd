// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// layout_viewpager_type6.xml (the plugin left Kotlin after 1.7): one property per id the importing
// view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.layout_viewpager_type6.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ZViewPagerSnippetType6Wrapper

val View.topContainer get() = findViewById<LinearLayout>(R.id.topContainer)
val View.topContainerTitle get() = findViewById<ZTextView>(R.id.topContainerTitle)
val View.topContainerImage get() = findViewById<ZRoundedImageView>(R.id.topContainerImage)
val View.viewPager get() = findViewById<ZViewPagerSnippetType6Wrapper>(R.id.viewPager)
val View.bottomContainer get() = findViewById<LinearLayout>(R.id.bottomContainer)
val View.bottomContainerTopSeparator get() = findViewById<View>(R.id.bottomContainerTopSeparator)
val View.bottomContainerBottomSeparator get() = findViewById<View>(R.id.bottomContainerBottomSeparator)
val View.bottomLeftContainer get() = findViewById<LinearLayout>(R.id.bottomLeftContainer)
val View.bottomContainerTitle get() = findViewById<ZTextView>(R.id.bottomContainerTitle)
val View.bottomContainerSubtitle get() = findViewById<ZTextView>(R.id.bottomContainerSubtitle)
val View.bottomContainerButton get() = findViewById<ZButton>(R.id.bottomContainerButton)
