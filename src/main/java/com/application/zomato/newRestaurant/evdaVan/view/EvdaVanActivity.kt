/*
 * Shows an editorial review screen for one restaurant, driven by EvdaVanViewModel, which calls
 * back through ViewModelInteraction to move the header while scrolling, animate the bottom button
 * container, and open galleries, links, deeplinks, booking, sharing or full-screen video.
 * createIntent packs the restaurant id, review and source flag, and createViewModel hands those
 * extras to EvdaVanPresenter. That presenter is kept in reviewParams, and its resId tags the
 * analytics events. Results come back to onActivityResult by request code: 34278 after trackExit,
 * 3456 after a booking, and 101 after full-screen video. Depending on the code, the result resets
 * the view model's start time or restores video playback.
 */
package com.application.zomato.newRestaurant.evdaVan.view

import unnamed.DialogClickListener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import shared.analytics.core.events.builders.InteractionEvent
import app.ui.binding3.EvdaVanBinding
import app.tour2.GuidedTourState
import app.restaurant.media.adapter.MediaFeedAdapter
import app.evdavan.presenter.EvdaVanPresenter
import booking.navigation.BookingNavigator
import app.common.ActivityUtils
import dialog.listeners.ZCustomDialog
import f.b.b.b.c0.f.binding.BindingViewModelFragment
import app.config.token.NetworkUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanVideo
import com.application.zomato.newRestaurant.evdaVan.model.data.MerchantSection
import com.application.zomato.newRestaurant.evdaVan.viewModel.EvdaVanViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.util.ArrayList

class EvdaVanActivity : BindingViewModelFragment<EvdaVanBinding, EvdaVanViewModel>(), EvdaVanViewModel.ViewModelInteraction {
    /**
     * Assigned only in createViewModel and null before that, in which case
     * reviewParams?.resId.toString() sends the text "null" to analytics.
     */
    var reviewParams: EvdaVanPresenter? = null
    /**
     * Read once when the activity is constructed, then reused for the dummy status bar height in
     * onCreate and for getTopPadding.
     */
    val statusBarHeight = ViewUtils.getStatusBarHeight()

    companion object {
        // The extra keys written here must match what EvdaVanPresenter reads from intent
        // extras in createViewModel.
        fun createIntent(activity: Activity, review: EvdaVan?, resId: Int, fromRestaurantPage: Boolean): Intent =
                Intent(activity, EvdaVanActivity::class.java).apply {
                    putExtra("res_id", resId)
                    putExtra("editorial_review", review)
                    putExtra("FROM_RESTAURANT_PAGE", fromRestaurantPage)
                }
    }

    override fun updateScrollPosition(offset: Int) {
        // Moves the header image up by the scroll amount, so an offset of 120 gives translationY
        // -120.
        binding.headerImage.translationY = -offset.toFloat()
    }

    override fun setScrollOffset(offset: Int) {
        // Uses the same negative translation as updateScrollPosition, but on the header view
        // instead of the header image.
        binding.header.translationY = -offset.toFloat()
    }

    override fun setHeaderAlpha(alpha: Float) {
        binding.header.alpha = alpha
    }

    override fun getStickyOffset(): Int {
        val location = IntArray(2)
        binding.buttonContainer.getLocationOnScreen(location)
        // Index 1 is the y coordinate, so a container whose top sits 1800 px from the screen top
        // returns 1800.
        return location[1]
    }

    /**
     * Plays the slide-out animation on the button container and runs onAnimationFinished when it
     * ends, through AnimationEndListener. The container is made visible first so the animation can
     * be seen.
     */
    override fun runAfterAnimation(onAnimationFinished: () -> Unit) {
        AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out_bottom_fast).apply {
            setAnimationListener(AnimationEndListener(onAnimationFinished))
        }.also {
            binding.buttonContainer.visibility = View.VISIBLE
            binding.buttonContainer.startAnimation(it)
        }
    }

    /**
     * Counterpart of runAfterAnimation: it slides the container in from the bottom and takes no
     * callback.
     */
    override fun showCTAButtons() {
        AnimationUtils.loadAnimation(applicationContext, R.anim.zslide_in_from_bottom).also {
            binding.buttonContainer.visibility = View.VISIBLE
            binding.buttonContainer.startAnimation(it)
        }
    }

    override fun getTopPadding(): Int = statusBarHeight

    override fun getBottomPadding(): Int =
            ResourceHelper.getDimensionPixelSize(R.dimen.nitro_sticky_bottom_layout_height_with_notch)

    /**
     * These three values tell the sticky container logic that the buttons sit at the bottom, below
     * the status bar and above the notch-aware layout height.
     */
    override fun getContainerPosition(): StickyContainerInfoProvider.ContainerPosition =
            StickyContainerInfoProvider.ContainerPosition.BOTTOM

    /**
     * Logs the tap, with the restaurant id, media type and position, before opening ZGallery at
     * that position, with the photo list size as the total count.
     */
    override fun openPhotoGallery(restaurantId: Int, position: Int, photos: ArrayList<ZPhotoDetails>, type: String) {
        AnalyticsTracker.track(
                AnalyticsEvent
                        .builder()
                        .setEventName("EvdaVanPhotoClick")
                        .setVariable1(reviewParams?.resId.toString())
                        .setVariable2(type)
                        .setVariable3(position.toString())
                        .build(),
                ""
        )

        Intent(this, ZGallery::class.java).apply {
            putExtra("source", "restaurant_page")
            putExtra("restaurant_id", restaurantId)
            putExtra("photos", photos)
            putExtra("position", position)
            putExtra("total_photo_count", photos.size)
            startActivity(this)
        }
    }

    /**
     * Only sends an analytics event with the restaurant id, and opens no screen.
     */
    override fun openOrderFlow(restaurantCompact: RestaurantCompact) {
        AnalyticsEvent
                .builder()
                .setEventName("floatingorderbuttonpress")
                .setVariable1("" + restaurantCompact.id)
                .send()
    }

    override fun openLink(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    override fun showError(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * Starts the booking availability flow for this restaurant, with "evdaVan" as the source.
     */
    override fun setRestaurant(restaurantCompact: RestaurantCompact) {
        BookingNavigator.startCheckAvailability(
                this,
                BookingItemModelData().init(restaurantCompact),
                "evdaVan"
        )
    }

    override fun showMessage(text: String) {
        // Skips the share chooser if the activity is already closing.
        if (isFinishing) return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        startActivity(Intent.createChooser(shareIntent, ResourceHelper.getString(R.string.restaurant_share)))
    }

    /**
     * Closes the whole screen, not just a dialog.
     */
    override fun hideDialog() = finish()

    /**
     * The presenter reads the extras written by createIntent. It is stored in reviewParams before
     * the view model wraps it, with this activity as the interaction.
     */
    override fun createViewModel(bundle: Bundle?): EvdaVanViewModel =
            EvdaVanPresenter(intent?.extras).also {
                reviewParams = it
            }.let { EvdaVanViewModel(it, this) }

    override fun createBinding(): EvdaVanBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_editorial_review)

    override fun initViews() {
        binding.viewModel = viewModel as EvdaVanViewModel
    }

    override fun openDeeplink(deeplink: String) {
        ActivityUtils.openDeepLink(this, deeplink, null)
    }

    override fun onBookTableTapped(restaurantCompact: RestaurantCompact) {
        AnalyticsEvent
                .builder()
                .setEventName("floatingbookbuttonpress")
                .setVariable1("" + restaurantCompact.id)
                .send()
    }

    /**
     * Builds a two-button confirmation dialog from the merchant section's texts for the tapped
     * button.
     */
    override fun showDialog(buttonType: EditorialButtonData.EditorialButtonType, dialogData: MerchantSection.DialogData) {
        val builder = ZCustomDialog.Builder(this)
        builder.titleText = dialogData.title
        builder.messageText = dialogData.description
        builder.positiveText = dialogData.positiveButtonText
        builder.negativeText = dialogData.negativeButtonText
        builder.listener = object : ZCustomDialog.ButtonListener {
            override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
                zCustomDialog.dismiss()
            }

            override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
                val model = viewModel as EvdaVanViewModel
                // A positive tap on REJECT submits the merchant response, and one on ACCEPT calls
                // the interaction's hideDialog. Any other button type only closes the dialog.
                if (buttonType == EditorialButtonData.EditorialButtonType.REJECT) {
                    model.submitMerchantResponse(buttonType)
                } else if (buttonType == EditorialButtonData.EditorialButtonType.ACCEPT) {
                    model.interaction.hideDialog()
                }
                zCustomDialog.dismiss()
            }
        }
        // Back presses and outside taps can't dismiss it, so one of the two buttons must be used.
        builder.show().setCancelable(false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewUtils.makeStatusBarTranslucent(window)
        ViewUtils.setStatusBarColor(this, R.color.color_editorial_review_background)
        // Sizes the placeholder view to the status bar height, because the status bar was made
        // translucent just above and the content would otherwise sit under it.
        binding.dummyStatusBar.layoutParams.height = statusBarHeight
        setupToolbarNoAction(binding.toolbar, "", true, 0)
        toolbar?.apply {
            setCustomBackgroundColor(ResourceHelper.getColor(R.color.color_editorial_review_background))
            setLeftIconAlpha(1F)
            setSecondActionAlpha(1F)
            setFirstActionAlpha(1F)
            setBackgroundAlpha(0f)
            setBackgroundColor(ResourceHelper.getColor(R.color.color_editorial_review_background))
            setToolbarTextColor(ResourceHelper.getColor(R.color.sushi_white))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))
            // Toolbar starts with a transparent background, and taps pass through it to the
            // content.
            isClickable = false
        }

        AnalyticsTracker.track(
                AnalyticsEvent
                        .builder()
                        .setEventName("EvdaVanPageLoad")
                        .setVariable1(reviewParams?.resId.toString())
                        .build(),
                ""
        )
    }

    /**
     * Each request code below is handled on its own, so one result can match only the block for
     * its own code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val model = viewModel as EvdaVanViewModel

        if (requestCode == 34278) {
            // Coming back from the restaurant page opened by trackExit restarts the view model's
            // timer, whatever the result code.
            model.startTimeMillis = System.currentTimeMillis()
        }

        // A confirmed booking logs a table_booked interaction for this restaurant and restarts the
        // timer.
        if (requestCode == 3456 && resultCode == Activity.RESULT_OK) {
            InteractionEvent
                    .builder()
                    .setEventName("table_booked")
                    .setPage("sneak_peek_detail_page")
                    .setAction("tapped_book_table_confirm_button")
                    .setEntityType("restaurant")
                    .setEntityId(model.repository.resId.toString())
                    .setInteractionType("button_tap")
                    .send()
            model.startTimeMillis = System.currentTimeMillis()
        }

        // Runs only when the full-screen player from onFullScreenClicked returns OK with both the
        // url and playbackInfo extras.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("url") && data.hasExtra("playbackInfo")) {
            val videoUrl = data.getStringExtra("url")
            val playbackInfo = data.getParcelableExtra<Parcelable>("playbackInfo") as? PlaybackInfo
            binding?.videoContainer?.let { videoContainer ->
                if (videoUrl != null && playbackInfo != null) {
                    // Restore the playback state at the position of the video that was shown full screen
                    val pos = (viewModel as EvdaVanViewModel?)
                            ?.let { viewModel ->
                                val adapter = viewModel.createAdapter() as MediaFeedAdapter
                                // Finds the video item with the same url. If nothing matches,
                                // indexOfFirst gives -1. The ?: 0 below applies only when the view
                                // model is null.
                                adapter.items.indexOfFirst { it is EvdaVanVideo && it.videoData.url == videoUrl }
                            } ?: 0
                    // The playback state is written both through savePlaybackInfo and directly
                    // into savedPlaybackInfos under the same position.
                    videoContainer.savePlaybackInfo(pos, playbackInfo)
                    videoContainer.savedPlaybackInfos?.put(pos, playbackInfo)
                }
            }
        }
    }

    override fun showPopup(message: String, action: String) {
        // Stays until its action is tapped (which dismisses it) or it is swiped away.
        Snackbar.make(binding.toolbar, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(action) {}
                .show()
    }

    /**
     * Opens the restaurant page with the restaurant id and a trigger_page extra, and waits for a
     * result under code 34278.
     */
    override fun trackExit(resId: Int) {
        val bundle = Bundle().apply {
            putInt("res_id", resId)
            putString("trigger_page", "red_search_page")
        }

        // Stores the preference in the shared GuidedTourState before choosing a target. When it is
        // off, the target is TabbedRestaurantActivity; when on, it is the dining menu cart.
        GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
        val intent = if (!GuidedTourState.tourEnabled) {
            Intent(this@EvdaVanActivity, TabbedRestaurantActivity::class.java)
        } else {
            ResMenuCartActivity.buildIntent(this, bundle, resId, ResMenuInitModel.Flow.DINING, null)
        }
        // The bundle is added to either intent, so both targets get res_id and trigger_page.
        intent.putExtras(bundle)

            startActivityForResult(intent, 34278)
    }

    override fun isUserLoggedIn(): Boolean {
        return NetworkUtils.isNetworkAvailable(this)
    }

    /**
     * Logs the back press with the restaurant id before the default back handling closes the
     * screen.
     */
    override fun onBackPressed() {
        AnalyticsTracker.track(
                AnalyticsEvent
                        .builder()
                        .setEventName("EvdaVanBackButtonPress")
                        .setVariable1(reviewParams?.resId.toString())
                        .build(),
                ""
        )
        super.onBackPressed()
    }

    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        // Request code 101 ties the player's result to the playback restore in onActivityResult.
        // The restaurant id falls back to 0 when reviewParams is null.
        startActivityForResult(
                FullScreenVideoPlayer0Activity.launcher.createIntent(
                        this,
                        baseVideoData,
                        playbackInfo,
                        2,
                        reviewParams?.resId ?: 0
                ),
                101
        )
        AnalyticsTracker.track(
                AnalyticsEvent
                        .builder()
                        .setEventName("EvdaVanVideoFullscreen")
                        .setVariable1(reviewParams?.resId.toString())
                        .setVariable2(baseVideoData.url)
                        .build(),
                ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the bitmap map held by VideoFrameCache.instance once this screen is destroyed.
        VideoFrameCache.instance.bitmapMap.value.clear()
    }
}
