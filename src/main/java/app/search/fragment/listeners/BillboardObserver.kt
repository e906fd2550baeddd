/*
 * Shows or hides the search screen's billboard banner from a LiveData update. A billboard counts
 * only if it has an image URL or media. Its height comes from the screen width and an aspect
 * ratio, and then either a lazily inflated video view or the billboard image fills that space; the
 * title and subtitle are set last. The video view and its view model live on the fragment, so
 * later updates reuse the view and can pause playback when switching back to an image. Anything
 * without a usable billboard hides the whole layout.
 */
package app.search.fragment.listeners

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.lifecycle.Observer

class BillboardObserver<T>(val fragment: SearchV14Fragment) : Observer<T?> {

    override fun onChanged(value: T?) {
        val billBoardContainer = value as SearchViewModel.BillBoardProviderContainer?
        // a billboard needs either an image url or some media to be shown
        val tempBillboard = billBoardContainer?.billboardInfo?.takeIf {
            !it.image?.url.isNullOrEmpty() || it.media != null
        }

        tempBillboard?.let { billboard ->
            val ratio =
                    billboard.image?.aspectRatio ?: (billboard.media?.mediaData as?
                    NetworkVideoData)?.aspectRatio ?: 1.5f
            // The ratio prefers the image's aspect ratio, then the video's, then 1.5; on a
            // 1080-pixel-wide screen a 1.5 ratio gives a height of 720.
            val height = ViewUtils.getScreenWidth() / ratio
            // animate the container change
            TransitionManager.beginDelayedTransition(
                    fragment.requireView().findViewById(R.id.bill_board_container),
                    Fade(1)
            )

            // The image height is set even for video so both media share one size; Fade(1) above
            // is the fade-in mode.
            fragment.requireView().findViewById<ImageView>(R.id.billboard_image).layoutParams.height = height.toInt()
            fragment.requireView().findViewById<LinearLayout>(R.id.billBoardLayout).visibility =
                    View.VISIBLE
            // Null media data or any non-video media takes the image branch below.
            billboard.media?.mediaData.let { mediaData ->
                if (mediaData is NetworkVideoData) {
                    fragment.requireView().findViewById<ImageView>(R.id.billboard_image)
                            .visibility = View.GONE

                    with(fragment) {
                        // A ViewStub can be inflated only once, so the inflated view is kept on
                        // the fragment; if it is not the video view type, the video setup is
                        // skipped while the title and subtitle are still set.
                        if (videoView == null) {
                            val view =
                                    requireView().findViewById<ViewStub>(R.id.billboardVideoStub)
                                            .inflate()
                            if (view is MediaSnippetType1VideoView)
                                videoView = view
                            else
                                return@let
                        }

                        videoView?.apply {
                            visibility = View.VISIBLE
                            resetLayoutCorners()
                            // Gives the video view the same computed height as the image.
                            val layoutParams = layoutParams
                            layoutParams.height = height.toInt()
                            setLayoutParams(layoutParams)

                            val data = MediaSnippetType1VideoData().apply {
                                setFrom(mediaData)
                            }

                            // A fresh view model is built on every update, bound to the view and
                            // stored on it, which lets the image branch pause it later.
                            val mediaSnippetType1VideoVm =
                                MediaSnippetType1VideoVM(playerView, data, binding)
                            mediaSnippetType1VideoVm.setItem(data)
                            binding.setViewModel(mediaSnippetType1VideoVm)
                            videoVM = mediaSnippetType1VideoVm
                            resumeVideo()
                        }
                    }
                } else {

                    with(fragment) {
                        requireView().findViewById<ImageView>(R.id.billboard_image).visibility =
                            View.VISIBLE
                        // Playback is paused before the video view is hidden, so switching from
                        // video to image stops the video.
                        videoView?.videoVM?.pauseVideo()
                        videoView?.visibility = View.GONE
                        // The billboard's own image url, when not empty, wins over an image carried as media.
                        val imageUrl = billboard.image?.url?.takeIf { it.isNotEmpty() } ?: (
                                mediaData as? ImageData)?.url
                        // The placeholder is drawn from the billboard image's placeholder color
                        // while the URL loads.
                        ZImageLoader.loadImageWithDrawable(
                            requireView().findViewById<AppCompatImageView>(R.id.billboard_image),
                            null,
                            imageUrl,
                            0,
                            getPlaceholderDrawableDefault(
                                billboard.image?.placeHolderColor,
                                requireView().findViewById<AppCompatImageView>(R.id.billboard_image)
                            )
                        )
                    }
                }
            }

            // Title and subtitle are set after either media branch and use the theme's primary and
            // secondary text colors.
            setZTextDataDefault(
                    fragment.requireView().findViewById<ZTextView>(R.id.billBoardTitle),
                    ZTextData.create(
                            26,
                            billboard.title,
                            color = android.R.attr.textColorPrimary
                    )
            )
            setZTextDataDefault(
                    fragment.requireView().findViewById<ZTextView>(R.id.billBoardSubTitle),
                    ZTextData.create(
                            13,
                            billboard.subtitle,
                            color = android.R.attr.textColorSecondary
                    )
            )
        } ?: run {
            // A null transition lets TransitionManager use its default transition while the banner
            // is hidden.
            TransitionManager.beginDelayedTransition(
                    fragment.requireView().findViewById(R.id.bill_board_container),
                    null
            )
            fragment.requireView().findViewById<LinearLayout>(R.id.billBoardLayout).visibility =
                    View.GONE

        }
    }
}
