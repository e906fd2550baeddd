/*
 * Typed getters for the rider rating row's views; each read repeats the findViewById lookup. The
 * title getter has the same name as the one in f.a.a.a.d.d.rating, so a file that imports both
 * needs an import alias.
 */
package f.a.a.a.d.d.ratingv2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * The views of layout_crystal_rider_rating_v2, looked up by id on the row's root view.
 */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.start_rating_bar: ZStarRatingBar get() = findViewById(R.id.start_rating_bar)
val View.ratingView: FeedbackRateView get() = findViewById(R.id.ratingView)
val View.riderFeedbackFlexLayout: RecyclerView get() = findViewById(R.id.riderFeedbackFlexLayout)
