/*
 * Shows a ticket for a TicketActivityIM read from the intent's "init_model" extra, laid out full
 * screen beneath a transparent toolbar. onCreate wraps the model in a TicketDataMapper for the
 * TicketViewModel factory. The view model then exposes ticketItems for the list and loadingState,
 * which toggles what is visible. A directions button reads coordinates from viewModel.repository
 * and tries the Google Maps activity first, then any app that views the URI, then shows a toast. A
 * chat button opens a chat deeplink, and its container shows only when the repository's chat flag
 * is 1.
 */
package com.application.zomato.galvotro.viewcontroller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.items.DualTextAdapter
import app.items.SeparatorDelegate
import app.items.SnippetRenderer
import app.items.ZTextButtonSnippet
import app.items.ZListItemDelegate
import app.common.ActivityUtils
import app.ui.base.ToolbarActivity
import app.utils.ResourceAccessor
import app.utils.ResourceAccessorImpl
import app.cart.viewmodel.ZTextButtonViewModel
import app.minoza.MinoZaUrls
import app.galvotro.adapters.IconTextRenderer
import app.galvotro.adapters.QrCodeRenderer
import app.galvotro.cart.TicketDataMapper
import app.galvotro.viewmodels.TicketViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.TicketActivityIM
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.Locale

class TicketActivity : ToolbarActivity() {
    private lateinit var viewModel: TicketViewModel
    private val resourceManager: ResourceAccessor = ResourceAccessorImpl()
    private lateinit var initModel: TicketActivityIM

    /**
     * The button callback reads the lateinit viewModel. This works because the adapter is attached
     * to the list only after viewModel is set in onCreate.
     */
    private val adapter: UniversalAdapter = UniversalAdapter(
        listOf(SeparatorDelegate(),SnippetRenderer(), ZTextButtonSnippet(object: ZTextButtonViewModel.ZTextButtonListener{
            override fun onButtonClicked(item: ZTextButtonRvData?) {
                val latitude: Double = viewModel.repository.getLatitude()
                val longitude: Double = viewModel.repository.getLongitude()
                // Locale.ENGLISH keeps a dot as the decimal separator in any device locale, and %f
                // prints six decimals. So latitude 12.9716 and longitude 77.5946 yield
                // daddr=12.971600,77.594600 and dirflg=d.
                var daddr: String = java.lang.String.format(Locale.ENGLISH, "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s",
                    *arrayOf(latitude, longitude, "d"))

                val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(daddr))
                // Naming the class pins the intent to one app's activity. If that app is not
                // installed, startActivity throws and the catch retries without the class name.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                try {
                    startActivity(intent)
                } catch (e: Throwable) {
                    try {
                        // default map application
                        val intent2 = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(daddr))
                        // Here the system picks any app able to view the URI; if there is none,
                        // this throws as well.
                        startActivity(intent2)
                    } catch (exception: Throwable) {
                        Toast.makeText(this@TicketActivity, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }), DualTextAdapter(),QrCodeRenderer(resourceManager), IconTextRenderer(resourceManager), ZListItemDelegate(null))
    )

    /**
     * true shows the info text and the list, while false or null hides both. The button container
     * follows the same state but stays hidden unless getChatEnabled() returns exactly 1, so chat
     * appears only while content is visible.
     */
    private val stateObserver = Observer<Boolean> { state ->
        val visibility: Int = if (state == true) View.VISIBLE else View.GONE
        findViewById<NitroTextView>(R.id.ticket_information).visibility = visibility

        findViewById<RecyclerView>(R.id.ticket_content).visibility = visibility

        findViewById<FrameLayout>(R.id.ticket_button_container).visibility =
            if(viewModel.repository.getChatEnabled() == 1) visibility else View.GONE
    }

    private val itemsObserver = Observer<List<UniversalRvData>> { items ->
        if (items != null) {
            adapter.replaceItems(items)
        } else {
            adapter.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket)

        // A missing or wrongly typed extra ends the activity before any view model exists, since
        // every later step reads initModel.
        if (intent?.extras?.getSerializable("init_model") == null || intent?.extras?.getSerializable("init_model") !is TicketActivityIM)
        {
            finish()
            return
        } else {
            initModel = this.intent.extras?.getSerializable("init_model") as TicketActivityIM
        }

        // ViewModelProvider reuses the stored instance on recreation, so a new TicketDataMapper is
        // only consumed the first time.
        viewModel = ViewModelProvider(this, TicketViewModel.Factory(TicketDataMapper(initModel),resourceManager)).get(
            TicketViewModel::class.java
        )

        window?.let {
            ViewUtils.setFullscreen(it)
        }
        ViewUtils.setStatusBarColor(this,R.color.color_transparent)
        // Push the toolbar below the status bar
        findViewById<Toolbar>(R.id.ticket_list_toolbar).layoutParams.let {
            (it as? RelativeLayout.LayoutParams)?.topMargin = ViewUtils.getStatusBarHeight()
            // Assigning the params back makes the toolbar lay out again with the new margin.
            // Params that are not RelativeLayout.LayoutParams are left as they were.
            findViewById<Toolbar>(R.id.ticket_list_toolbar).layoutParams = it
        }
        setupToolbarNoAction(findViewById<Toolbar>(R.id.ticket_list_toolbar), initModel.toolbarTitle, true, 0)
        toolbar?.let {
            it.setCustomBackgroundColor(resourceManager.getInteger(R.color.color_transparent))
            it.setBackgroundColor(resourceManager.getInteger(R.color.color_transparent))
            it.setToolbarTextColor(resourceManager.getInteger(R.color.color_white))
            it.setToolbarIconsColor(resourceManager.getInteger(R.color.color_white))
            it.setClickable(false)
        }


        findViewById<RecyclerView>(R.id.ticket_content).apply {
            adapter = this@TicketActivity.adapter
        }

        // stateObserver reads viewModel.repository, so registration has to follow the assignment
        // above.
        viewModel.ticketItems.observe(this, itemsObserver)
        viewModel.loadingState.observe(this, stateObserver)

        findViewById<ZUKButton>(R.id.ticket_chat_button).setOnClickListener{
            // Opens the chat deeplink for the "galvotro" context.
            ActivityUtils.openDeeplink(this, MinoZaUrls.getChatDeeplink("galvotro"),null)
        }
    }

    companion object
    {
        /** Opens the ticket screen for [initModel], which goes under "init_model". */
        fun createIntent(activity: Activity, initModel: TicketActivityIM): Intent =
            Intent(activity, TicketActivity::class.java).putExtra("init_model", initModel)
    }
}
