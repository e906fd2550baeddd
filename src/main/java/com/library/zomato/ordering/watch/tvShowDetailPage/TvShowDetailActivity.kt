package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tvshowdetail.FullScreenPlayerLauncher
import app.tvshowdetail.HeaderImageObserver
import app.tvshowdetail.NitroOverlayObserver
import app.tvshowdetail.PlayButtonObserver
import app.tvshowdetail.ShareButtonObserver
import app.tvshowdetail.TvShowDetailAppBarOffsetListener
import app.tvshowdetail.TvShowDetailAppBarStateListener
import app.tvshowdetail.TvShowDetailCloseClickListener
import app.tvshowdetail.TvShowDetailViewModel
import app.tvshowdetail.TvShowDetailViewModelFactory
import app.tvshowdetail.TvShowTabsObserver
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextData
import unnamed.TvShowDetailClickListener
import unnamed.TvShowDetailLayoutUpdater

/**
 * The page of one TV show: a collapsing header with the show's image, play and share buttons, and
 * below it the show's title, subtitles and tabs of episodes. The page is loaded with the query
 * params of the deep link that opened it ("queryParams").
 */
class TvShowDetailActivity : AppCompatActivity() {

    @JvmField
    var viewModel: TvShowDetailViewModel? = null

    /**
     * Scroll state of the collapsing header, kept by TvShowDetailAppBarOffsetListener: the last
     * offset, the offset from which the header texts start fading (-1 until the first scroll) and
     * the alpha they have now.
     */
    var pendingIndex: Int = 0
    var unsetScale: Float = -1.0f
    var normalScale: Float = 1.0f

    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_show_detail)

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout.addOnOffsetChangedListener(TvShowDetailAppBarOffsetListener(this))
        appBarLayout.addOnOffsetChangedListener(TvShowDetailAppBarStateListener(this))
        findViewById<View>(R.id.closeButton).setOnClickListener(TvShowDetailCloseClickListener(this))
        findViewById<View>(R.id.playButton).setOnClickListener(TvShowDetailClickListener(0, this))
        styleToolbarInverse()

        // The header image is as high as a 16:9 frame of the screen's width; the sheet's header
        // starts where the image ends.
        val headerHeight = resources.displayMetrics.widthPixels * 9 / 16
        val headerView = findViewById<View>(R.id.headerImage)
        headerView.post(TvShowDetailLayoutUpdater(0, headerHeight, this))
        headerView.post(TvShowDetailLayoutUpdater(1, headerHeight, this))

        setupViewModel()
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this, TvShowDetailViewModelFactory(this)).get(TvShowDetailViewModel::class.java)
        this.viewModel = viewModel
        viewModel.overlayData.observe(this, NitroOverlayObserver(this))
        viewModel.headerImage.observe(this, HeaderImageObserver(this))
        viewModel.shareData.observe(this, ShareButtonObserver(this))
        viewModel.isVisible.observe(this, PlayButtonObserver(this))
        viewModel.titleText.observe(this, headerTextObserver(R.id.bottomSheetTitle))
        viewModel.subtitle1Text.observe(this, headerTextObserver(R.id.bottomSheetSubtitle1))
        viewModel.subtitle2Text.observe(this, headerTextObserver(R.id.bottomSheetSubtitle2))
        viewModel.subtitle3Text.observe(this, headerTextObserver(R.id.bottomSheetSubtitle3))
        viewModel.tabTitles.observe(this, TvShowTabsObserver(this))
        viewModel.pageData.observe(this, FullScreenPlayerLauncher(this))
        viewModel.repository.loadDetails()
    }

    private fun headerTextObserver(viewId: Int) = Observer<ZTextData> { data ->
        setZTextData(findViewById<ZTextView>(viewId), data)
    }

    /**
     * Looks a view of the page up once and keeps it for later calls.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Collapsed header: the toolbar's buttons in the primary text colour over the plain bar.
     */
    fun styleToolbarPrimary() = tintToolbarButtons(R.color.sushi_color_black)

    /**
     * Expanded header: the toolbar's buttons in white over the header image.
     */
    fun styleToolbarInverse() = tintToolbarButtons(R.color.sushi_color_white)

    private fun tintToolbarButtons(colorRes: Int) {
        val color = ContextCompat.getColor(this, colorRes)
        (findCachedView(R.id.closeButton) as? TextView)?.setTextColor(color)
        (findCachedView(R.id.shareButton) as? TextView)?.setTextColor(color)
    }

    companion object {
        private const val QUERY_PARAMS = "queryParams"

        /**
         * Opens the show's page, loaded with the deep link's query params.
         */
        @JvmStatic
        fun buildIntent(context: Context, queryParams: HashMap<String, String>): Intent =
            Intent(context, TvShowDetailActivity::class.java).putExtra(QUERY_PARAMS, queryParams)

        @JvmStatic
        fun newInstance(context: Context, queryParams: HashMap<String, String>): Intent =
            buildIntent(context, queryParams)

        /**
         * Skips the show's page and plays the show at once in the full screen player, which loads
         * the same page with these query params.
         */
        @JvmStatic
        fun buildForwardIntent(context: Context, queryParams: HashMap<String, String>): Intent =
            Intent(context, FullScreenVideoPlayer1Activity::class.java).putExtra("query_params", queryParams)
    }
}
