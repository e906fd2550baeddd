/*
 * Renders LottieSnippetData cards: createViewHolder inflates layout_lottie_snippet, and the
 * ViewHolder resolves its child views and rounded outline once, after which bindView fills them on
 * every bind. bindView sets the title, the left texts and the right image, picks a background
 * colour from borderColor or a blue fallback, shows or hides the Lottie animation from the animate
 * value, and applies margins. The holder's single animatorListener is reused across binds and,
 * when a run ends, parks the animation at half progress with low alpha.
 */
package app.dine.lottie

import android.animation.Animator
import android.graphics.Outline
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.lottieSnippet.LottieSnippetData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextData

class LottieSnippetAdapter : BaseScaleRenderer<LottieSnippetData, LottieSnippetAdapter.ViewHolder>(LottieSnippetData::class.java) {

    companion object {

    }

    /**
     * Order matters: the title is set first because its resulting visibility decides whether the
     * secondary container is shown.
     */
    override fun bindView(data: LottieSnippetData, viewHolder: ViewHolder?) {
        super.bindView(data, viewHolder)
        viewHolder?.run {
            titleView.setZTextData(data.text)
            val title = titleView
            if (title?.visibility == View.VISIBLE) {
                secondaryContainer?.visibility = View.GONE
            } else {
                secondaryContainer?.visibility = View.VISIBLE
            }
            leftTitleView.setZTextData(data.leftTitle)
            leftSubtitleView.setZTextData(data.leftSubtitle)
            rightImageView.setZImageDataOrHideDefault(data.image)
            // hasColor is true only when borderColor resolves to a colour; a null borderColor or a
            // null result leaves it false, and the fallback below applies.
            val hasColor = data.borderColor?.getColor(context = this.itemView.context)?.let { color ->
                containerView?.setBackgroundColor(color)
                return@let true
            } ?: false


            if (!hasColor)
                containerView?.setBackgroundColor(this.itemView.resources.getColor(R.color.sushi_blue_100))

            animationView?.playAnimation()
            animationView?.let { animView ->
                if ((data.animate?.toInt() ?: 0) == 0) {
                    animView.removeAnimatorListener(this.animatorListener)
                    animView.visibility = View.GONE
                } else {
                    animView.visibility = View.VISIBLE
                    // Alpha is reset because onAnimationEnd leaves the view at 0.2, and a recycled
                    // holder would otherwise stay dimmed.
                    animView.alpha = 1f
                    animView.addAnimatorListener(animatorListener)
                    animView.playAnimation()
                }
            }

            // Margins come from layoutConfigData and are applied to the container on each bind.
            containerView.setMarginsFromLayoutConfig(data.layoutConfigData)
        }

    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_lottie_snippet, parent, false)
        return ViewHolder(view)
    }


    /**
     * Child views are looked up once per holder and each may be null if the layout lacks that id,
     * which is why bindView uses safe calls throughout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val animationView = itemView.findViewById<ZLottieAnimationView?>(R.id.purchaseAnimation)
        val titleView = itemView.findViewById<ZTextView?>(R.id.lottie_layer_name)
        val secondaryContainer: View? = itemView.findViewById(R.id.container2)
        val leftTitleView = itemView.findViewById<ZTextView?>(R.id.leftTitle)
        val leftSubtitleView = itemView.findViewById<ZTextView?>(R.id.leftSubtitle)
        val rightImageView = itemView.findViewById<ZImageView?>(R.id.rightImage)
        val containerView: View? = itemView.findViewById(R.id.container)

        init {
            containerView?.outlineProvider = RoundedOutlineProvider()
            animationView?.run {
                this.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        private class RoundedOutlineProvider : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.run {
                    // The radius and rectangle are recomputed on each call from the view's current
                    // size, so the rounded corners follow any size change.
                    val radius = this.context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
                    outline?.setRoundRect(Rect(0, 0, this.width, this.height), radius)
                    // Clipping makes the container's drawing, including its background colour,
                    // follow the rounded outline.
                    this.clipToOutline = true
                }
            }
        }

        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {

            }

            // After a run, the animation rests at its midpoint, faded to 0.2 alpha.
            override fun onAnimationEnd(animator: Animator) {
                animationView?.setProgress(0.5f)
                animationView?.setAlpha(0.2f)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {

            }
        }
    }


}
