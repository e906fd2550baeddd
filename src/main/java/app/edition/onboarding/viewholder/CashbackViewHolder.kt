/*
 * Builds a white, rounded cashback card from two stacked vertical lists. The top list draws the
 * upper rounded corners and the bottom list draws the lower ones, so together they read as one
 * card. Each list has its own adapter, built from its renderer list, and its own spacing
 * decoration, which reads per-item spacing back from that adapter. All corner radii come from the
 * same `sushi_spacing_mini` dimension.
 */
package app.edition.onboarding.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setRoundedStrokeBackground

/**
 * The top and bottom renderer lists become two independent adapters. Items must be added to
 * `topAdapter` and `bottomAdapter` separately.
 */
class CashbackViewHolder(
    view: View,
    topListRenderer: List<*>,
    bottomListRenderer: List<*>
) : RecyclerView.ViewHolder(view) {

    val root = view
    val topList: RecyclerView = view.findViewById(R.id.rv_edition_cashback_top)
    val bottomList: RecyclerView = view.findViewById(R.id.rv_edition_cashback_bottom)
    val topAdapter = UniversalAdapter(topListRenderer)
    val bottomAdapter = UniversalAdapter(bottomListRenderer)
    val spacing = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

    init {
        // Eight values, one radius for each of the x and y axes at each of the four corners. If
        // the dimension resolves to 8px, every corner of the holder's background is rounded by
        // 8px.
        val backgroundRadii = floatArrayOf(
            spacing,
            spacing,
            spacing,
            spacing,
            spacing,
            spacing,
            spacing,
            spacing
        )
        // The stroke uses the same white as the fill, at a width of `dpi_1`, so the outline blends
        // into the background.
        view.setRoundedStrokeBackground(
            ContextCompat.getColor(view.context, R.color.color_white),
            backgroundRadii,
            ContextCompat.getColor(view.context, R.color.color_white),
            view.context.resources.getDimensionPixelSize(R.dimen.dpi_1)
        )

        topList.run {
            adapter = topAdapter
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // The outer scrolling parent does the scrolling, so this inner list does not take part
            // in nested scrolling.
            isNestedScrollingEnabled = false
            // Only the first four values, the two top corners, are rounded. The bottom edge stays
            // square where it meets the bottom list.
            setCornerRadiiBackground(this,
                ContextCompat.getColor(view.context, R.color.color_white),
                floatArrayOf(spacing, spacing, spacing, spacing,
                    0f, 0f, 0f, 0f)
            )
            // Spacing is read per item from `topAdapter`. Out-of-range positions and items that
            // are not SpacingConfigurationHolder get null.
            addItemDecoration(ConfigurableSpacingDecoration(
                object: ConfigurableSpacingDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfiguration? {
                        return (topAdapter.getItemOrNull(position) as? SpacingConfigurationHolder)
                            ?.spacingConfiguration
                    }

                }
            ))
        }

        bottomList.run {
            adapter = bottomAdapter
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            // This mirrors the top list: the first four values are zero, so the top edge is square
            // and only the two bottom corners are rounded.
            setCornerRadiiBackground(this,
                ContextCompat.getColor(view.context, R.color.color_white),
                floatArrayOf(0f, 0f, 0f, 0f,
                    spacing, spacing, spacing, spacing)
            )
            // This decoration looks items up in `bottomAdapter`, not `topAdapter`. Positions are
            // local to each list.
            addItemDecoration(ConfigurableSpacingDecoration(
                object: ConfigurableSpacingDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfiguration? {
                        return (bottomAdapter.getItemOrNull(position) as? SpacingConfigurationHolder)
                            ?.spacingConfiguration
                    }

                }
            ))
        }
    }
}
