// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// layout_image_text_snippet_type_38.xml (the plugin left Kotlin after 1.7): one property per id
// the importing view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_38

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.snippets.ZMenuRating

/**
 * Typed lookups of the children of layout_image_text_snippet_type_38 by id, as extension
 * properties on the View that holds the inflated layout, with ids from the UI library's R. Nothing
 * is cached: each read calls findViewById again on the receiver's subtree and gives null when no
 * view there has the id, so code that uses one view often should keep it in a local.
 */
val View.root_view get() = findViewById<ViewGroup>(R.id.root_view)
val View.imageContainer get() = findViewById<FrameLayout>(R.id.imageContainer)
val View.image_view get() = findViewById<ImageView>(R.id.image_view)
val View.image_tag get() = findViewById<LinearLayout>(R.id.image_tag)
val View.image_tag_text get() = findViewById<ZTextView>(R.id.image_tag_text)
val View.veg_non_veg_icon get() = findViewById<ImageView>(R.id.veg_non_veg_icon)
val View.dish_title get() = findViewById<ZTextView>(R.id.dish_title)
/**
 * subtitle1 through subtitle3 share their names with other layouts' accessor packages, so a file
 * importing two of them must alias or qualify the one it means.
 */
val View.subtitle1 get() = findViewById<ZTextView>(R.id.subtitle1)
val View.subtitle2 get() = findViewById<ZTextView>(R.id.subtitle2)
val View.subtitle3 get() = findViewById<ZTextView>(R.id.subtitle3)
val View.dish_desc get() = findViewById<ZTruncatedTextView>(R.id.dish_desc)
val View.dish_rating_average get() = findViewById<ZMenuRating>(R.id.dish_rating_average)
val View.prevRatingLayout get() = findViewById<LinearLayout>(R.id.prevRatingLayout)
val View.previous_rating_tag get() = findViewById<RatingSnippetItem>(R.id.previous_rating_tag)
val View.dish_customisation get() = findViewById<ZTextView>(R.id.dish_customisation)
val View.textTagsContainer get() = findViewById<FlexboxLayout>(R.id.textTagsContainer)
/**
 * The type argument is cast on read, so a view with this id that is not a ZStepper throws
 * ClassCastException here.
 */
val View.dish_stepper get() = findViewById<ZStepper>(R.id.dish_stepper)
