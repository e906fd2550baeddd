/*
 * Hosts the history screen, which loads tab data through a view model and shows it as fragment
 * pages in a view pager with a tab strip. The intent's "params" map goes into the repository, each
 * refresh pushes a resource into resourceData, and the observer switches the overlay and, on
 * success, builds the pager, title and right button from the response. Refresh is triggered on
 * start, by an overlay click and by any event posted under the history key, whose subscription
 * lasts from onCreate to onDestroy.
 */
package com.application.zomato.gold.newgold.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.events.Event
import app.events.EventBusImpl
import app.location.EventKeys
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import gold.history.tabs.GenericTabsPagerAdapter
import gold.history.tabs.GenericTabsResponse
import gold.history.tabs.GoldHistoryViewModel
import gold.history.tabs.HistoryRepository

class GoldHistoryActivity : BaseActivity(), GoldHistoryFragment.GoldHistoryInteractionListener {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: SushiTabLayout
    private lateinit var overlay: NitroOverlay<NitroOverlayData>
    private lateinit var viewModel: GoldHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_history)

        overlay = findViewById(R.id.history_overlay)
        viewPager = findViewById(R.id.history_view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        // Clicking the overlay retries the load; viewModel is assigned further down in onCreate,
        // before any click can arrive.
        overlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData?) {
                viewModel.refresh()
            }
        })

        // Starts with the same overlay type the LOADING branch uses, so the screen shows its
        // loading state before the first resource arrives.
        overlay.setItem(NitroOverlayData().apply {
            overlayType = 2
            sizeType = 1
        })

        // Any extra that is not a HashMap, including a null map passed to createIntent, falls back
        // to an empty map, so the repository always gets a non-null map.
        val params = if (this.intent.extras?.getSerializable("params") is HashMap<*, *>)
            this.intent.extras!!.getSerializable("params") as HashMap<String, String>
        else HashMap<String, String>()

        val backButton = findViewById<ZIconFontTextView>(R.id.backButton)
        backButton.setOnClickListener {
            finish()
        }

        // The toolbar's right button closes the screen until a success response replaces its data,
        // or hides it.
        val zButton = findViewById<View>(R.id.toolbarRightButton) as ZButton
        zButton.setOnClickListener {
            finish()
        }

        val factory = GoldHistoryViewModel.Factory(HistoryRepository(params))
        viewModel = ViewModelProvider(this, factory).get(GoldHistoryViewModel::class.java)
        // Null resources are ignored. The overlay type is 2 while loading, 1 on error and 0 on
        // success. The ERROR branch changes only the data's type, not overlay.overlayType.
        viewModel.resourceData.observe(this, Observer<Resource<*>> { resource ->
            if (resource != null) {
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        overlay.overlayType = 2
                        overlay.data?.overlayType = 2
                        overlay.setItem(overlay.data)
                    }
                    Resource.Status.ERROR -> {
                        overlay.data?.overlayType = 1
                        overlay.setItem(overlay.data)
                    }
                    Resource.Status.SUCCESS -> {
                        overlay.overlayType = 0
                        overlay.data?.overlayType = 0
                        overlay.setItem(overlay.data)
                        // A null or non-matching payload leaves the pager untouched, although the
                        // overlay has already switched to its success type.
                        val response = resource.data as GenericTabsResponse?
                        response?.run {
                            // Every success builds a new adapter from the whole response, so a
                            // refresh replaces all tab pages, and the tab strip is re-bound to
                            // match.
                            val adapter = GenericTabsPagerAdapter(supportFragmentManager, response)
                            viewPager.adapter = adapter
                            tabLayout.setupWithViewPager(viewPager)
                            response.title?.run {
                                // A blank or null title leaves the page title as it was, so only a
                                // non-blank title changes the text.
                                val title = takeIf { !isBlank() }
                                (if (title != null) {
                                    findViewById<ZTextView>(R.id.pageTitle).setZTextDataDefault(
                                        ZTextData.create(26, text = title, textColorAttr = android.R.attr.textColorPrimary)
                                    )
                                    Unit
                                } else null)
                            }

                            // Without rightButtonData the button is hidden, so a later response
                            // that drops it also removes a button shown earlier.
                            response.rightButtonData?.run {
                                (findViewById<View>(R.id.toolbarRightButton) as ZButton).setDataWithDefaults(this, R.dimen.sushi_spacing_micro)
                                (findViewById<View>(R.id.toolbarRightButton) as Button).visibility = View.VISIBLE
                            } ?: kotlin.run {
                                (findViewById<View>(R.id.toolbarRightButton) as Button).visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })
        // Subscribed after the view model exists, because updateObserver calls viewModel.refresh
        // on each event.
        EventBusImpl.subscribe(EventKeys.HISTORY_KEY, updateObserver)
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the subscribe in onCreate, so the bus stops calling a destroyed activity.
        EventBusImpl.unsubscribe(EventKeys.HISTORY_KEY, updateObserver)
    }

    /**
     * Built at construction, so the same instance is passed to both subscribe and unsubscribe,
     * which lets the unsubscribe match it.
     */
    private val updateObserver = Observer<Event> {
        viewModel.refresh()
    }

    companion object {
        /**
         * Stores params under the "params" key that onCreate reads. A null map is stored as is and
         * becomes an empty map on arrival.
         */
        fun createIntent(context: Context, params: HashMap<String, String>?): Intent {
            val intent = Intent(context, GoldHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("params", params)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * A map with the single entry type = gold_unlocks_history, for callers that have no params
         * of their own.
         */
        fun getDefaultParams(): HashMap<String, String> {
            return hashMapOf("type" to "gold_unlocks_history")
        }
    }
}
