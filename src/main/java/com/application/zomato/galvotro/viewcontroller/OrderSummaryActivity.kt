/*
 * Shows the summary of a placed order as a list plus an overlay, both fed by LiveData from a
 * BookingSummaryViewModel. onCreate reads an OrderSummaryIM from the intent's "init_model" extra,
 * wraps it with a BookingDetailsRepository in an OrderSummaryViewModel, and passes that and a
 * ResourceAccessorImpl to the view model factory. The view model's rvItems fill the
 * UniversalAdapter, and its overlayData updates the overlay view. The bottom button moves on to
 * TicketsListActivity.
 */
package com.application.zomato.galvotro.viewcontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.items.DualTextAdapter
import app.items.RestaurantSnippetDelegate
import app.items.SeparatorDelegate
import app.network.galvotro.BookingDetailsRepository
import app.ui.base.ToolbarActivity
import app.utils.ResourceAccessor
import app.utils.ResourceAccessorImpl
import app.galvotro.adapters.BookingSuccessRenderer
import app.galvotro.cart.OrderSummaryContract
import app.galvotro.cart.OrderSummaryViewModel
import app.galvotro.viewmodels.BookingSummaryViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.OrderSummaryIM
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class OrderSummaryActivity : ToolbarActivity() {
    private lateinit var viewModel: BookingSummaryViewModel
    private lateinit var resourceManager: ResourceAccessor
    private lateinit var repository: OrderSummaryContract
    private lateinit var initModel: OrderSummaryIM

    private val adapter: UniversalAdapter = UniversalAdapter(listOf(RestaurantSnippetDelegate(),
        DualTextAdapter(),SeparatorDelegate(), BookingSuccessRenderer()))

    /**
     * Each emission replaces the whole list, and a null list clears the adapter, so no stale rows
     * remain.
     */
    private val itemsObserver = Observer<List<UniversalRvData>> { items ->
        if (items != null) {
            adapter.replaceItems(items)
        } else {
            adapter.clear()
        }
    }

    /**
     * Null values are ignored, so the overlay keeps its last state; the view is looked up again on
     * every emission.
     */
    private val overlayObserver = Observer<NitroOverlayData?> { items ->
        items?.let {
            val overlay: NitroOverlay<NitroOverlayData> = findViewById(R.id.zl_summary_overlay)
            overlay.setItem(it)
        }
    }

    companion object
    {
        /** Opens the summary of the order that the cart placed; the model goes under "init_model". */
        fun getCartActivityIntent(context: Context, initModel: OrderSummaryIM): Intent =
            Intent(context, OrderSummaryActivity::class.java).putExtra("init_model", initModel)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_summary)
        resourceManager = ResourceAccessorImpl()
        setToolbarTitle(resourceManager.getString(R.string.galvotro_purchase_details))

        val intent = intent
        // A non-null intent whose extra is absent or is not an OrderSummaryIM finishes the
        // activity and returns before any view model is built.
        if (intent?.extras?.getSerializable("init_model") == null || intent?.extras?.getSerializable("init_model") !is OrderSummaryIM)
        {
            intent?.let {
                finish()
                return
            }
        }
        // The type check above guarantees that this cast matches.
        initModel = this.intent.extras?.getSerializable("init_model") as OrderSummaryIM
        repository = OrderSummaryViewModel(BookingDetailsRepository(),initModel)
        // ViewModelProvider returns the instance already stored for this activity when one exists.
        // The factory and its repository are therefore used only on first creation, and a rotated
        // activity keeps its loaded data.
        viewModel = ViewModelProvider(this, BookingSummaryViewModel.Factory(repository,resourceManager)).get(
            BookingSummaryViewModel::class.java
        )
        findViewById<RecyclerView>(R.id.zl_summary_rv).apply {
            adapter = this@OrderSummaryActivity.adapter
        }

        viewModel.rvItems.observe(this, itemsObserver)
        viewModel.overlayData.observe(this, overlayObserver)

        findViewById<ZUKButton>(R.id.zl_summary_btn_next).setOnClickListener{
            startActivity(TicketsListActivity.createIntent(this))
        }
    }
}
