/*
 * Shows the progress of a server-side poll. It reads the endpoint, poller type and request map
 * from the launching Intent, binds the status views, and hands view model updates to status and
 * overlay observers. The view model is built lazily from those Intent values through a repository
 * and factory, so both fields must be set before the view model is first touched. Polling starts
 * at the end of onCreate, once the observers are attached.
 */
package com.zomato.library.edition.poller

import android.os.Bundle
import android.widget.ImageView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import app.ui.base.BaseActivity
import edition.poller.ui.PollerStatusObserver
import edition.poller.ui.OverlayObserver
import edition.poller.ui.PollerToolbarListener
import edition.poller.ui.PollerRepository
import edition.poller.ui.PollerViewModel as EditionPollerViewModel
import unnamed.EditionPollerClickListener
import androidx.lifecycle.ViewModelProvider

open class EditionPollerActivity : BaseActivity() {

    var endpoint: String? = null
    var pollerType: EditionPollerType? = null

    var statusTitleView: ZTextView? = null
    var statusTextView: ZTextView? = null
    var descriptionButton: ZButton? = null
    var statusImage: ImageView? = null
    var lottieView: ZLottieAnimationView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var bottomActionButton: ZButton? = null
    var toolbar: EditionToolbar? = null

    /**
     * Throws if endpoint or pollerType is still null when first read, which happens on the first
     * access of viewModel.
     */
    val factoryLazy = lazy {
        val endPoint = endpoint ?: throw IllegalStateException("Endpoint not specified")
        val pollingType = this@EditionPollerActivity.pollerType
                ?: throw IllegalStateException("Polling type not specified")
        val repository = PollerRepository(this, endPoint, pollingType)
        val factory = EditionPollerViewModel.Companion.Factory(repository)
        ViewModelProvider(viewModelStore, factory)
    }

    /**
     * Resolving through the activity's viewModelStore returns the same view model across
     * configuration changes.
     */
    val viewModelLazy = lazy {
        factoryLazy.value.get(EditionPollerViewModel::class.java)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edition_poller)

        // Each required extra that is missing from the Intent throws IllegalStateException and
        // ends onCreate.
        endpoint = intent.getStringExtra("key_poller_endpoint")
                ?: throw IllegalStateException("Endpoint not specified")

        pollerType = intent.getSerializableExtra("key_poller_type") as? EditionPollerType
                ?: throw IllegalStateException("Polling type not specified")

        // This is the first access of viewModel, so it must stay after endpoint and pollerType are
        // assigned, or the factory lazy throws.
        viewModel.requestBody =
                intent.getSerializableExtra("key_request_map") as? HashMap<String, Any?>
                        ?: throw IllegalStateException("Request body not specified")

        statusTitleView = findViewById(R.id.tv_edition_status_title)
        statusTextView = findViewById(R.id.tv_edition_status_text)
        descriptionButton = findViewById(R.id.btn_description)
        statusImage = findViewById(R.id.iv_edition_status)
        toolbar = findViewById(R.id.toolbar_edition_poller)
        lottieView = findViewById(R.id.lottie_poller)
        overlay = findViewById(R.id.overlay_poller)
        bottomActionButton = findViewById(R.id.btn_bottom_action)

        findViewById<ZTextView>(R.id.tv_edition_poller_header)

        toolbar?.interaction = PollerToolbarListener(this)
        toolbar?.showCloseIcon()
        // Both buttons share one listener class, and the first argument tells their clicks apart.
        bottomActionButton?.setOnClickListener(
                EditionPollerClickListener(0, this))
        descriptionButton?.setOnClickListener(
                EditionPollerClickListener(1, this))

        // Observers are tied to this activity's lifecycle, so updates stop reaching them once it
        // is destroyed.
        viewModel.pollResponse.observe(this, PollerStatusObserver(this))

        viewModel.overlayLiveData.observe(this, OverlayObserver(this))

        // Called last so the status and overlay observers are already registered when the first
        // results are posted.
        viewModel.startPolling()
    }

    /**
     * Delegates to viewModelLazy, so the view model is created on first read, not when the
     * activity is constructed.
     */
    val viewModel: EditionPollerViewModel by viewModelLazy
}
