// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// v2_res_snippet_layout.xml (the plugin left Kotlin after 1.7): one property per id the importing
// view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.v2_res_snippet_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RatingSnippetItem

val View.topImage get() = findViewById<ImageView>(R.id.topImage)
val View.title get() = findViewById<ZTextView>(R.id.title)
val View.rating_ll get() = findViewById<LinearLayout>(R.id.rating_ll)
val View.ratingSnippet1 get() = findViewById<RatingSnippetItem>(R.id.ratingSnippet1)
val View.ratingSnippet2 get() = findViewById<RatingSnippetItem>(R.id.ratingSnippet2)
val View.subtitle get() = findViewById<ZTextView>(R.id.subtitle)
val View.verticalSubtitles get() = findViewById<ZTextView>(R.id.verticalSubtitles)
