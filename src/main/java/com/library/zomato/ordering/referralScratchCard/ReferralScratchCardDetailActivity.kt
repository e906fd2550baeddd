/*
 * Shows a referral scratch card in full screen, as the target of a shared-element transition from
 * a card snippet. onCreate reads the snippet and an optional compressed overlay image from the
 * intent, sizes the card, and postpones the enter transition until the card frame is attached.
 * Only when that transition ends does the listener inflate the detailed layout, fill in the
 * revealed reward and copy-code rows, and hand the overlay bitmap to the scratch view. Visibility
 * and fades go through animateViews. firstTransition and scratchBitmap carry state from onCreate
 * into the listener.
 */
package com.library.zomato.ordering.referralScratchCard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.library.zomato.ordering.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.referral.scratchcard.listeners.ActionClickListener
import app.referral.scratchcard.listeners.BackPressClickListener
import app.referral.scratchcard.listeners.CopyCodeClickListener
import app.referral.scratchcard.listeners.ScratchListener
import app.ui.base.BaseActivity

class ReferralScratchCardDetailActivity : BaseActivity() {
    /**
     * Snippet read from the KEY_DATA extra; null when the extra is missing or has another type.
     */
    private var snippetData: V2ImageTextSnippetDataType20? = null
    /**
     * Never null after onCreate: it falls back to a new instance when the snippet's action data is
     * not a ScratchCardDetailData. The overlay and copy containers are copied onto it from the
     * snippet.
     */
    var scratchCardData: ScratchCardDetailData? = null

    private var currencyImageView: ZImageView? = null
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var bottomContainer: LinearLayout? = null
    private var copyTextView: ZTextView? = null
    private var copyIconView: ZIconFontTextView? = null
    private var scratchView: ZScratchViewV2? = null

    /**
     * Overlay decoded from the KEY_OVERLAY_BITMAP bytes; stays null without an overlay container
     * or without that extra, and then the scratch view is never configured.
     */
    private var scratchBitmap: Bitmap? = null
    /**
     * Guards onTransitionEnd so the detailed layout is built on the first end only.
     */
    var firstTransition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the start posted at the end of onCreate, so the transition waits until the
        // card frame is sized and attached.
        supportPostponeEnterTransition()
        setContentView(R.layout.scratch_card_detail_activity)

        snippetData = intent.extras?.getSerializable(KEY_DATA) as? V2ImageTextSnippetDataType20
        scratchCardData = snippetData?.clickAction?.actionData as? ScratchCardDetailData
            ?: ScratchCardDetailData()
        scratchCardData?.apply {
            overlayContainer = snippetData?.overlayContainer
            copyContainer = snippetData?.copyContainer
        }

        findViewById<FrameLayout>(R.id.scratchcardview).apply {
            // Shared-element name built from the snippet id; with a null id it becomes
            // overlay_card_null.
            transitionName = "overlay_card_${snippetData?.id}"
            // Square card at 80% of device width, copied from the existing params: a 1080 px wide
            // device gives 864 x 864.
            this.layoutParams =
                    LinearLayout.LayoutParams(this.layoutParams).apply {
                        width = (ViewUtils.getDeviceWidth() * 0.8f).toInt()
                        height = (ViewUtils.getDeviceWidth() * 0.8f).toInt()
                    }
        }

        if (scratchCardData?.overlayContainer != null) {
            val overlayBitmapByteArray = intent.getByteArrayExtra(KEY_OVERLAY_BITMAP)
            if (overlayBitmapByteArray != null) {
                // Decode target matches the card size, so the sampled bitmap is no larger than
                // needed for the card.
                val reqWidth = (ViewUtils.getDeviceWidth() * 0.8f).toInt()
                val reqHeight = (ViewUtils.getDeviceWidth() * 0.8f).toInt()
                BitmapFactory.Options().run {
                    // First pass only reads the bounds to pick a sample size
                    inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(
                        overlayBitmapByteArray, 0, overlayBitmapByteArray.size, this
                    )

                    // Sample size comes from the bounds read in the first pass and the card size;
                    // the second decode then returns pixels.
                    inSampleSize = ViewUtils.calculateInSampleSize(this, reqWidth, reqHeight)
                    inJustDecodeBounds = false
                    // RGB_565 stores 2 bytes per pixel instead of 4 and keeps no alpha channel.
                    inPreferredConfig = Bitmap.Config.RGB_565
                    inDither = true
                    scratchBitmap = BitmapFactory.decodeByteArray(
                        overlayBitmapByteArray,
                        0,
                        overlayBitmapByteArray.size,
                        this
                    )
                    findViewById<ZRoundedImageView>(R.id.scratchimageview).setImageBitmap(
                        scratchBitmap
                    )
                }
            }
            // The static overlay image is shown at full alpha at once whenever an overlay
            // container exists, even if no bytes were passed.
            animateViews(true, false, findViewById(R.id.scratchimageview))
        }

        // Bottom offer text and share button are filled in here but hidden at once. They fade in
        // at transition end only when there is no overlay.
        scratchCardData?.bottomContainer?.let { data ->
            findViewById<ZTextView>(R.id.offer_detail).setZTextDataDefault(
                ZTextData.create(
                    13,
                    data.titleData,
                    color = R.color.sushi_white
                )
            )

            findViewById<ZButton>(R.id.share).apply {
                setDataWithDefaults(data.button)
                // Click handling is attached only when the button carries a click action.
                data.button?.clickAction?.let { actionData ->
                    setOnClickListener(ActionClickListener(actionData, this@ReferralScratchCardDetailActivity)) }
            }

            findViewById<ZTextView>(R.id.share_content).setZTextDataDefault(
                ZTextData.create(
                    11,
                    data.subtitleData,
                    color = R.color.sushi_white
                )
            )
            animateViews(
                false, false,
                findViewById(R.id.offer_detail), findViewById(R.id.share_content),
                findViewById(R.id.share)
            )
        }

        findViewById<ZIconFontTextView>(R.id.iconCross).setOnClickListener(
            BackPressClickListener(
                this
            )
        )

        // Registered before the postponed transition is started, so the first end is not missed.
        window.sharedElementEnterTransition.addListener(transitionListener)
        findViewById<FrameLayout>(R.id.scratchcardview).postWhenAttached {
            supportStartPostponedEnterTransition()
        }
    }

    override fun onBackPressed() {
        // Drops the views inflated at transition end before the return transition runs.
        findViewById<FrameLayout>(R.id.scratch_card_layout).removeAllViewsInLayout()
        animateViews(
            false, true, findViewById<ZLottieAnimationView>(R.id.animatedImage),
            findViewById<ZTextView>(R.id.offer_detail), findViewById<ZTextView>(R.id.share_content), findViewById<ZButton>(R.id.share)
        )
        // Puts the static overlay image back at full alpha, undoing the hide done at the first
        // transition end.
        if (scratchCardData?.overlayContainer != null)
            animateViews(true,false, findViewById<ZRoundedImageView>(R.id.scratchimageview))
        super.onBackPressed()
    }

    /**
     * Only onTransitionEnd does work; the other callbacks are empty.
     */
    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition?) {
            if (!firstTransition)
                return
            // The detailed card content is inflated only once the shared element has arrived
            val mainScratchcardLayout =  layoutInflater.inflate(R.layout.scratch_layout_detailed, findViewById(R.id.scratch_card_layout), true)
            currencyImageView = mainScratchcardLayout.findViewById(R.id.currency_revealed)
            titleView = mainScratchcardLayout.findViewById(R.id.revealed_title)
            subtitleView = mainScratchcardLayout.findViewById(R.id.subtitle1)
            bottomContainer = mainScratchcardLayout.findViewById(R.id.bottomContainerLL)
            copyTextView = mainScratchcardLayout.findViewById(R.id.subtitle2)
            copyIconView = mainScratchcardLayout.findViewById(R.id.`icon`)
            scratchView = mainScratchcardLayout.findViewById(R.id.scratchview)
            // Runs only when a bitmap was decoded. The overlay takes its size from the card
            // frame's layout params set in onCreate, and scratching is enabled only when
            // canScratch holds.
            scratchBitmap?.apply {
                scratchView?.apply {
                    overlayHeight = this@ReferralScratchCardDetailActivity.findViewById<FrameLayout>(R.id.scratchcardview).layoutParams.height.toFloat()
                    overlayWidth = this@ReferralScratchCardDetailActivity.findViewById<FrameLayout>(R.id.scratchcardview).layoutParams.width.toFloat()
                    setScratchBitmap(this@ReferralScratchCardDetailActivity.scratchBitmap)
                    animateViews(true,false, scratchView)
                    revealListener = ScratchListener(this@ReferralScratchCardDetailActivity)
                    scratchAllowed = canScratch()
                }
            }

            currencyImageView.setImageDataDefault(scratchCardData?.revealedData?.imageData)
            titleView.setZTextDataDefault(ZTextData.create(
                49,
                scratchCardData?.revealedData?.titleData
            ))
            titleView?.apply {
                setTextSize(this@ReferralScratchCardDetailActivity.resources.getDimension(R.dimen.dimen_10))
            }
            subtitleView.setZTextDataDefault(ZTextData.create(
                27,
                scratchCardData?.revealedData?.subtitleData,
                color = R.color.sushi_black
            ))
            subtitleView?.apply {
                setTextSize(this@ReferralScratchCardDetailActivity.resources.getDimension(R.dimen.size_8))
            }

            // Copy row uses the theme's secondary text colour, and its icon gets a click listener
            // built from the copy container.
            scratchCardData?.copyContainer?.apply {
                copyTextView.setMarkdownTextData(ZTextData.create(
                    13,
                    titleData,
                    colorAttr = android.R.attr.textColorSecondary
                ))
                copyIconView.setIconViewData(copyIcon)
                copyIconView?.setOnClickListener(CopyCodeClickListener(this, this@ReferralScratchCardDetailActivity))
            }

            // Revealed reward views fade in. The copy row fades in only when a copy container
            // exists.
            animateViews(true,true, currencyImageView, titleView, subtitleView)
            scratchCardData?.copyContainer?.let {
                animateViews(true,true, bottomContainer)
            }
            // With no overlay nothing waits to be scratched, so the bottom content hidden in
            // onCreate fades in now.
            if (hasNoOverlay())
                animateViews(true,true, findViewById<ZTextView>(R.id.offer_detail), findViewById<ZTextView>(R.id.share_content), findViewById<ZButton>(R.id.share))
             // Runs once, on the first shared-element transition end, and only when the card can
             // be scratched; it hides the static overlay image so the scratchable overlay drawn by
             // the scratch view is the only one left on screen. The flag is cleared either way,
             // so later transition ends do not inflate the detailed layout again.
             if (firstTransition && canScratch()) {
                findViewById<ZRoundedImageView>(R.id.scratchimageview).visibility = View.GONE
                findViewById<ZRoundedImageView>(R.id.scratchimageview).alpha = 0f
            }
            // Cleared whether or not the card can be scratched.
            firstTransition = false
        }
    }

    /**
     * True only when the snippet had action data of any type and revealed data is present. Action
     * data of another type leaves the fallback instance, whose revealed data decides the result.
     */
    fun canScratch(): Boolean {
        return snippetData?.clickAction?.actionData != null && scratchCardData?.revealedData != null
    }

    fun hasNoOverlay(): Boolean {
        return scratchCardData?.overlayContainer == null
    }

    /**
     * Visibility changes at once for each non-null view; alpha either animates to the target
     * through the view's property animator or is set directly. Null views are skipped.
     */
    fun animateViews(visible: Boolean, animating: Boolean, vararg views: View?) {
        views.forEach { view ->
            if (visible) {
                view?.visibility = View.VISIBLE
                if (animating) {
                    view?.animate()?.alpha(1f)
                } else {
                    view?.alpha = 1f
                }
            } else {
                view?.visibility = View.INVISIBLE
                if (animating) {
                    view?.animate()?.alpha(0f)
                } else {
                    view?.alpha = 0f
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra keys for the serialized snippet and for the overlay image bytes read in
         * onCreate.
         */
        const val KEY_DATA = "key_data"
        const val KEY_OVERLAY_BITMAP = "key_overlay_bitmap"
    }
}
