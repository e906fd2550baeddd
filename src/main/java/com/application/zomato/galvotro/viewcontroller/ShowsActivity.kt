/*
 * Lists shows for a page described by a ShowsActivityIM taken from the intent's "init_model"
 * extra. onCreate titles the toolbar from that model, builds a ShowsViewModel over a
 * ShowsRepository, and passes it with the resource accessor to the ShowDetailsViewModel factory.
 * The view model's rvItems fill the UniversalAdapter, and overlayData updates the overlay view.
 * Tapping a collection card inside the horizontal row opens that card's deeplink.
 */
package com.application.zomato.galvotro.viewcontroller

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.items.DummySpaceDelegate
import app.items.HorizontalListDelegate
import app.items.SeparatorDelegate
import app.items.SnippetRenderer
import app.common.ActivityUtils
import app.network.galvotro.ShowsRepository
import app.ui.base.ToolbarActivity
import app.utils.ResourceAccessor
import app.utils.ResourceAccessorImpl
import app.galvotro.adapters.CollectionRenderer
import app.galvotro.adapters.ShowRenderer
import app.galvotro.cart.ShowsContract
import app.galvotro.cart.ShowsViewModel
import app.galvotro.viewmodels.CollectionItemViewModel
import app.galvotro.viewmodels.ShowDetailsViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.ShowsActivityIM
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ShowsActivity : ToolbarActivity() {
    private lateinit var viewModel: ShowDetailsViewModel
    private lateinit var repository: ShowsContract
    /**
     * This must stay declared above adapter, because property initializers run in declaration
     * order and building the adapter already reads dimensions and a color through this accessor.
     */
    private val resourceManager: ResourceAccessor = ResourceAccessorImpl()
    private lateinit var initModel: ShowsActivityIM

    /**
     * The horizontal row renders its items with CollectionRenderer. Its padding sizes and
     * background color are resolved once, when the activity object is constructed, not in
     * onCreate.
     */
    private val adapter: UniversalAdapter = UniversalAdapter(
        listOf(
        HorizontalListDelegate(
                mutableListOf<Any>(
            CollectionRenderer(resourceManager, object : CollectionItemViewModel.CollectionClickCallback {
                override fun onDeeplink(deeplink: String?) {
                    ActivityUtils.openDeeplink(this@ShowsActivity, deeplink, null)
                }
            })),
            resourceManager.getDimensionPixelSize(R.dimen.nitro_padding_8),
            resourceManager.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4),
            backgroundColor = resourceManager.getInteger(R.color.sushi_color_home_grid)),
            SnippetRenderer(),
            SeparatorDelegate(),
            ShowRenderer(),
            DummySpaceDelegate()
        )
    )

    /**
     * A null list clears the adapter; otherwise the whole list is replaced.
     */
    private val itemsObserver = Observer<List<UniversalRvData>> { items ->
        if (items != null) {
            adapter.replaceItems(items)
        } else {
            adapter.clear()
        }
    }

    /**
     * Null values leave the overlay unchanged.
     */
    private val overlayObserver = Observer<NitroOverlayData?> { items ->
        items?.let {
            val overlay: NitroOverlay<NitroOverlayData> = findViewById(R.id.zl_shows_overlay)
            overlay.setItem(it)
        }
    }

    companion object
    {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shows)

        val intent = intent
        // A non-null intent that lacks a ShowsActivityIM extra finishes the activity before
        // initModel is set, and the title, repository and view model all need initModel.
        if (intent?.extras?.getSerializable("init_model") == null || intent?.extras?.getSerializable("init_model") !is ShowsActivityIM)
        {
            intent?.let {
                finish()
                return
            }
        }
        initModel = this.intent.extras?.getSerializable("init_model") as ShowsActivityIM
        setToolbarTitle(initModel.pageTitle)
        supportActionBar?.elevation = resourceManager.getFloat(R.dimen.elevation_small)
        repository = ShowsViewModel(ShowsRepository(),initModel)
        // On recreation ViewModelProvider returns the stored instance, so this factory and the new
        // repository only matter the first time.
        viewModel = ViewModelProvider(this, ShowDetailsViewModel.Factory(repository,resourceManager)).get(
            ShowDetailsViewModel::class.java
        )
        findViewById<RecyclerView>(R.id.zl_shows_rv).apply {
            adapter = this@ShowsActivity.adapter
        }

        viewModel.rvItems.observe(this, itemsObserver)
        viewModel.overlayData.observe(this, overlayObserver)
    }
}
