// Stands for the accessors that the Kotlin Android Extensions plugin generated from
// layout_image_text_snippet_type_39.xml (the plugin left Kotlin after 1.7): one property per id
// the importing view uses, looked up in the view that holds the inflated layout.
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_39.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.snippets.RatingSnippetItem

/**
 * Typed lookups of the children of layout_image_text_snippet_type_39 by id, read as extension
 * properties on the view holding the inflated layout and resolved against the UI library's R. Each
 * read repeats findViewById on the receiver's subtree. It gives null when the id is absent and
 * throws ClassCastException when the found view is not the declared type.
 */
val View.rootContainerView get() = findViewById<ViewGroup>(R.id.rootContainerView)
/**
 * image, title, subtitle and several others also exist in the other layouts' accessor packages, so
 * wildcard imports of two such packages leave those bare names ambiguous.
 */
val View.image get() = findViewById<ZRoundedImageView>(R.id.image)
val View.imageGradient get() = findViewById<View>(R.id.imageGradient)
val View.overlayImageIcon get() = findViewById<ImageView>(R.id.overlayImageIcon)
val View.leftImageIcon get() = findViewById<ImageView>(R.id.leftImageIcon)
val View.rightImageIcon get() = findViewById<ImageView>(R.id.rightImageIcon)
val View.image_tag get() = findViewById<LinearLayout>(R.id.image_tag)
val View.image_tag_text get() = findViewById<ZTextView>(R.id.image_tag_text)
val View.tagLayout get() = findViewById<FlexboxLayout>(R.id.tagLayout)
val View.title get() = findViewById<ZTextView>(R.id.title)
val View.subtitle get() = findViewById<ZTextView>(R.id.subtitle)
val View.subtitle2 get() = findViewById<ZTextView>(R.id.subtitle2)
val View.subtitle3 get() = findViewById<ZTextView>(R.id.subtitle3)
val View.subtitle4 get() = findViewById<ZTextView>(R.id.subtitle4)
val View.subtitle4_suffix_icon get() = findViewById<ZIconFontTextView>(R.id.subtitle4_suffix_icon)
val View.subtitle5 get() = findViewById<ZTextView>(R.id.subtitle5)
val View.ratingSnippet get() = findViewById<RatingSnippetItem>(R.id.ratingSnippet)
val View.stepper get() = findViewById<ZStepper>(R.id.stepper)
