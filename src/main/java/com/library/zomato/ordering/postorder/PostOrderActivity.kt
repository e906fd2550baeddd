/*
 * Hosts the post-order screen. onCreate reads a PostOrderActivityStater from the intent and builds
 * PostOrderViewModel from a repository over a remote source plus a curator. It feeds a
 * UniversalAdapter of row renderers into the RecyclerView, subscribes to the view model's live
 * data streams, and then requests data using the starter's tab id, API method, instructions and
 * cancel reason. Text typed into the input field is kept in inputText and recolours the button.
 * The header action opens the Crystal screen, and isActive does the same whenever interactive is
 * false.
 */
package com.library.zomato.ordering.postorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.items.SeparatorDelegate
import app.postorder.AdapterListObserver
import app.postorder.ButtonDataObserver
import app.postorder.FlagObserver
import app.postorder.HeaderDataObserver
import app.postorder.OverlayDataObserver
import app.postorder.PaymentSelectionObserver
import app.postorder.PostOrderViewModel
import app.postorder.SpacingItemDecoration
import app.postorder.StaterObserver
import postorder.delegates.PostOrderTextFieldInteraction as PostOrderActionHandler
import postorder.delegates.PostOrderTextFieldDelegate as PostOrderActionRenderer
import postorder.delegates.PostOrderImageTextDelegate as PostOrderBottomButtonRenderer
import postorder.delegates.PostOrderHeaderDelegate as PostOrderHeaderRenderer
import postorder.delegates.PostOrderValetDelegate as PostOrderItemRenderer
import postorder.delegates.PostOrderImageDelegate as PostOrderOverlayRenderer
import postorder.delegates.PostOrderTextDelegate as PostOrderSpacerRenderer
import postorder.delegates.PostOrderIconTextDelegate as PostOrderTextRenderer
import app.postorder.curation.PostOrderCuratorImpl
import app.postorder.network.PostOrderDataFetcherImpl as PostOrderRemoteSource
import app.postorder.network.PostOrderRepositoryImpl
import app.ui.base.ConditionChecker
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.postorder.data.PostOrderHeaderData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import unnamed.RestaurantPageFragment

class PostOrderActivity : ToolbarActivity(), PostOrderViewModel.PostOrderInteraction, PostOrderActionHandler,
    ConditionChecker {

    lateinit var viewModel: PostOrderViewModel
    lateinit var adapter: UniversalAdapter
    /**
     * Null until onCreate reads it from the intent; fetchPostOrderData throws without it.
     */
    var starter: PostOrderActivityStater? = null

    /**
     * Last text seen by onInputTextChanged.
     */
    var inputText: String? = null
    /**
     * Chooses the branch in setupHeaderToolbar: with data the toolbar shows the header title and
     * an action string, and without it the title is empty.
     */
    var headerData: PostOrderHeaderData? = null
    /**
     * When false, isActive redirects to the Crystal screen and the toolbar is set up with 2
     * instead of 0.
     */
    var interactive: Boolean = true

    /**
     * The button turns grey when the field is empty or the editable is null, and red once it holds
     * at least one character.
     */
    override fun onInputTextChanged(editable: Editable?) {
        inputText = editable.toString()
        if (editable.isNullOrEmpty()){
            findViewById<ZButton>(R.id.button)?.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_600))
        } else {
            findViewById<ZButton>(R.id.button)?.setButtonColor(ResourceHelper.getColor(R.color.sushi_red_400))
        }
    }

    override fun onBack() = finish()

    override fun onRetry() = fetchPostOrderData()

    /**
     * A null tabId or apiMethod is sent as an empty string, while instructions and cancelReasonId
     * pass through unchanged; this runs at the end of onCreate and again from onRetry.
     */
    fun fetchPostOrderData() {
        starter?.let {
            viewModel.fetchPostOrder(it.tabId ?: "", it.apiMethod ?: "", it.instructions, it.cancelReasonId)
        } ?: run { throw IllegalStateException("Can not fetch api data without Starter") }
    }

    fun openCrystalScreen() {
        // An empty tab id is passed when starter is null; CLEAR_TOP brings an existing Crystal
        // instance in the task forward and closes the activities above it instead of stacking a
        // new one.
        CrystalActivityV2.startCrystal(this, starter?.tabId ?: "", null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Zero for both resources turns off the enter and exit animations for this switch.
        overridePendingTransition(0, 0)
    }

    /**
     * Returns true only after redirecting, when the screen is not interactive; otherwise it
     * returns false and does nothing.
     */
    override fun isActive(): Boolean {
        if(!interactive) {
            openCrystalScreen()
            return true
        }
        return false
    }


    /**
     * In onCreate this runs before any header data is set, so the first toolbar takes the
     * empty-title branch; when the action string is shown, it opens the Crystal screen.
     */
    fun setupHeaderToolbar() {
        val header = headerData
        if (header != null) {
           setupToolbarWithIconAndAction(header.title?.title?.text ?: "",
               header.actionButton?.title?.title?.text ?: "",
               {openCrystalScreen()},
               false,
               if(interactive) 0 else 2,
               {onBackPressed()})
            toolbar?.setActionStringVisibility(true)
        } else {
            setupToolbar("",
                false,
                if(interactive) 0 else 2,
                {onBackPressed()}
            )
            toolbar?.setActionStringVisibility(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order)
        setupHeaderToolbar()
        // Read after the toolbar is set up but before the fetch at the end of onCreate, which
        // throws if this extra is missing.
        starter = intent?.getParcelableExtra("Post_order_stater")

        val repository = PostOrderRepositoryImpl(PostOrderRemoteSource())
        val factory = PostOrderViewModel.PostOrderViewModelFactory(this, repository ,PostOrderCuratorImpl())
        // ViewModelProvider keeps the same instance across configuration changes, so the factory
        // builds one only when none exists yet for this activity.
        viewModel = ViewModelProvider(this, factory ).get(PostOrderViewModel::class.java)
        // One delegate per row type the list can hold; PostOrderActionRenderer receives the
        // activity as its PostOrderActionHandler.
        val renderers = listOf(
            PostOrderHeaderRenderer(viewModel),
            SeparatorDelegate(),
            PostOrderSpacerRenderer(),
            PostOrderBottomButtonRenderer(viewModel),
            PostOrderTextRenderer(viewModel),
            PostOrderActionRenderer(this),
            PostOrderOverlayRenderer(),
            PostOrderItemRenderer()
        )
        adapter = UniversalAdapter(renderers)
        findViewById<RecyclerView>(R.id.postOrderRV)?.layoutManager = LinearLayoutManager(this)
        // The same page-side spacing is passed for both offsets of the decoration.
        findViewById<RecyclerView>(R.id.postOrderRV)?.addItemDecoration(
            SpacingItemDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)))

        findViewById<RecyclerView>(R.id.postOrderRV)?.adapter = adapter
        viewModel.items.observe(this, AdapterListObserver(this))
        viewModel.showBackButton.observe(this, FlagObserver(this))
        viewModel.header.observe(this, HeaderDataObserver(this))
        viewModel.bottomButton.observe(this, ButtonDataObserver(this))
        viewModel.pageIdentifier.observe(this, RestaurantPageFragment(0, this))
        viewModel.overlay.observe(this, OverlayDataObserver(this))
        viewModel.deepLinkEvents.observe(this, RestaurantPageFragment(1, this))
        viewModel.phoneCallEvents.observe(this, RestaurantPageFragment(2, this))
        viewModel.nextPageEvents.observe(this, StaterObserver(this))
        viewModel.paymentEvents.observe(this, PaymentSelectionObserver(this))
        // Runs on every onCreate, including after recreation, so a recreated activity requests the
        // data again.
        fetchPostOrderData()
    }

    companion object{
        /**
         * The extra key must match the one read in onCreate, or starter stays null and the fetch
         * throws.
         */
        fun launch(context: Context, starter: PostOrderActivityStater){
            val intent = Intent(context, PostOrderActivity::class.java)
            intent.putExtra("Post_order_stater", starter)
            context.startActivity(intent)
        }
    }
}
