/*
 * Frame layout that inflates the selective-controls video layout and exposes its binding and
 * player view, from which a MediaSnippetType1VideoVM can be built; the VM may be passed in or set
 * later. Setup pads the sides and rounds the player and container corners, giving the bottom-left
 * controls and mute button dim capsule backgrounds. resetLayoutCorners undoes padding and
 * rounding.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setPaddingFromResources
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import app.snippet.types.ImageBindingAdapter
import app.ui.kit.base.databinding.LayoutVideoSelectiveControlsType3Binding

class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: MediaSnippetType1VideoVM? = null
) : FrameLayout(context, attributeSet, defStyleAttr) {

    val playerView: PlayerView
    val binding: LayoutVideoSelectiveControlsType3Binding

    init {
        setPaddingFromResourcesDefault(
            R.dimen.sushi_spacing_page_side,
            end = R.dimen.sushi_spacing_page_side
        )
        // Inflated with no parent, so the layout's own root params are dropped; addView supplies
        // MATCH_PARENT params instead.
        val view = View.inflate(context, R.layout.layout_video_selective_controls_type3, null)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding = LayoutVideoSelectiveControlsType3Binding.bind(view)
        playerView = binding.layoutVideoBaseIncludeId.playerView

        // Large radius rounds player and container; the bigger huge radius makes capsule shapes on
        // the dimmed control backgrounds.
        val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius_large)
        val capsuleRadius = resources.getDimension(R.dimen.sushi_corner_radius_huge)
        val colorDimBg = resources.getColor(R.color.color_black_alpha_fifty)

        ImageBindingAdapter.setCornerRadius(playerView, cornerRadius)
        ImageBindingAdapter.setCornerRadius(binding.rootContainer, cornerRadius)
        binding.leftBottomControlsContainer.setRoundedBackground(colorDimBg, capsuleRadius)
        binding.muteButton.setRoundedBackground(colorDimBg, capsuleRadius)
    }

    /**
     * Sets all four paddings and both corner radii to zero; the capsule backgrounds on the
     * controls stay unchanged.
     */
    fun resetLayoutCorners() {
        val cornerRadius = resources.getDimension(R.dimen.dimen_0)
        setPaddingFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
        ImageBindingAdapter.setCornerRadius(playerView, cornerRadius)
        ImageBindingAdapter.setCornerRadius(binding.rootContainer, cornerRadius)
    }
}
