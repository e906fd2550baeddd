/*
 * Applies the bottom sheet's slide progress to the fragment's root holder, and does nothing when
 * that holder is null. It stores the progress, passes the subtitle container and a height value to
 * a helper, and updates the card appearance and animation. It then shows or hides the second and
 * third subtitles by threshold: below 0.84999996, subtitles that have text are shown with alpha 1
 * - progress; above 0.95, both subtitles and their container are hidden. Values in between leave
 * visibility as it was.
 */
package app.crystal.listeners

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.atom.ZTextView
import f.j.b.f.h.a.um
import androidx.lifecycle.Observer

class SlideOffsetObserver(private val fragment: CrystalBottomSheetFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val progress = data as Float?
        fragment.rootHolder?.let { holder ->
            holder.progress = progress ?: 1f
            // Null progress has already been stored as 1f. The value passed with the container is
            // subtitleMaxHeight × (1 - progress), truncated to Int: with a max of 80, progress
            // 0.25 gives 60 and progress 1 gives 0.
            holder.itemView?.findViewById<LinearLayout>(R.id.subtitle_container)?.let {
                um.E3(
                    it,
                    (holder.subtitleMaxHeight * (1 - holder.progress)).toInt()
                )
            }
            // Reads back the stored, non-null value, which shadows the nullable progress above.
            val progress = holder.progress
            holder.updateCardAppearance(progress)
            holder.setAnimationProgress(holder.progress)

            // In this range each subtitle becomes more opaque as progress falls; for example,
            // progress 0.2 gives alpha 0.8.
            if (holder.progress < 0.84999996f) {
                // Empty or missing subtitle2 text hides only that subtitle's view and leaves the
                // container as it was.
                if (
                    holder.orderStatusData
                        ?.subtitle2
                        ?.text
                        .isNullOrEmpty()
                ) {
                    holder.itemView
                        ?.findViewById<ZTextView>(R.id.subtitle_2)
                        ?.visibility = View.GONE
                } else {
                    holder.itemView
                        ?.findViewById<ZTextView>(R.id.subtitle_2)
                        ?.alpha = 1 - holder.progress
                    holder.itemView
                        ?.findViewById<ZTextView>(R.id.subtitle_2)
                        ?.visibility = View.VISIBLE
                    holder.itemView
                        ?.findViewById<LinearLayout>(R.id.subtitle_container)
                        ?.visibility = View.VISIBLE
                }
                if (
                    holder.orderStatusData
                        ?.subtitle3
                        ?.text
                        .isNullOrEmpty()
                ) {
                    holder.itemView
                        ?.findViewById<ZTextView>(R.id.subtitle_3)
                        ?.visibility = View.GONE
                } else {
                    holder.itemView
                        ?.findViewById<ZTextView>(R.id.subtitle_3)
                        ?.alpha = 1 - holder.progress
                    holder.itemView
                        ?.findViewById<ZTextView>(R.id.subtitle_3)
                        ?.visibility = View.VISIBLE
                    holder.itemView
                        ?.findViewById<LinearLayout>(R.id.subtitle_container)
                        ?.visibility = View.VISIBLE
                }
                // The container is made visible here even when neither subtitle has text.
                holder.itemView
                    ?.findViewById<LinearLayout>(R.id.subtitle_container)
                    ?.visibility = View.VISIBLE
            } else if (holder.progress > 0.95f) {
                // Progress from 0.84999996 up to 0.95 reaches neither branch, so the last
                // visibility state stays in place.
                holder.itemView
                    ?.findViewById<ZTextView>(R.id.subtitle_2)
                    ?.visibility = View.GONE
                holder.itemView
                    ?.findViewById<ZTextView>(R.id.subtitle_3)
                    ?.visibility = View.GONE
                holder.itemView
                    ?.findViewById<LinearLayout>(R.id.subtitle_container)
                    ?.visibility = View.GONE
            }
        }
    }
}
