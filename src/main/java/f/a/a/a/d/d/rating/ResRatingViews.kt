/*
 * Typed getters for the rating row's child views. Each read runs findViewById again from the
 * receiver, so nothing is cached. The result is cast to the declared type, so a view of another
 * class under that id fails with a ClassCastException when read.
 */
package f.a.a.a.d.d.rating

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * The views of layout_crystal_res_rating_v2, looked up by id on the row's root view.
 */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.rating_title: ZTextView get() = findViewById(R.id.rating_title)
val View.resRatingBar: ZStarRatingBar get() = findViewById(R.id.resRatingBar)
val View.resFeedbackFlexLayout: RecyclerView get() = findViewById(R.id.resFeedbackFlexLayout)
val View.reset_button: ZButton get() = findViewById(R.id.reset_button)
