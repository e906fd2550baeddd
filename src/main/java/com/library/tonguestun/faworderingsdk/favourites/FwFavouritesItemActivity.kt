/*
 * Hosts FavouritesFragment and serves as its FwCartCommunicator and SpecialInstructionsSource.
 * launch starts it with the number of open counters as an extra, and onCreate hands all intent
 * extras to a new FavouritesFragment as its arguments. The activity turns callbacks into LiveData
 * that the fragment and sheets can observe: showMessage feeds getResultStatus,
 * onInstructionsSubmitted feeds getPaymentStatus, and keyboard show and hide events feed
 * getVisibleLiveData.
 */
package com.library.tonguestun.faworderingsdk.favourites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.ToolbarActivity
import app.utils.KeyboardCallbacks
import app.core.commons.helpers.ResourceUtils
import app.analytics5.SingleLiveEvent
import app.cart.ui.sheet.SpecialInstructionsSource
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.cart.FWCartFragment

internal class FwFavouritesItemActivity : ToolbarActivity(), FWCartFragment.FwCartCommunicator,
    SpecialInstructionsSource {

    /**
     * False while the soft keyboard is shown and true once it hides, with no value until the first
     * keyboard event.
     */
    override fun getVisibleLiveData(): LiveData<Boolean> = visibilityLiveData
    private val visibilityLiveData = MutableLiveData<Boolean>()


    override fun getResultStatus(): SingleLiveEvent<Pair<String, Int>> = counterLiveData

    private val counterLiveData = SingleLiveEvent<Pair<String, Int>>()
    private var favouritesFragment: FavouritesFragment? = null
    /**
     * Carries (instructions, source) pairs from onInstructionsSubmitted under the name
     * getPaymentStatus.
     */
    override fun getPaymentStatus(): MutableLiveData<Pair<String, String>> = sourceTagLiveData

    private val sourceTagLiveData =
        MutableLiveData<Pair<String, String>>()

    override fun showMessage(itemId: String, status: Int) {
        // FavouritesFragment observes this and turns each pair into an add request plus a
        // reprocess of the cart.
        counterLiveData.value = Pair(itemId, status)
    }

    init {
        intent?.getExtras()?.getInt(NO_OF_COUNTERS_KEY)
    }

    companion object {


        internal val NO_OF_COUNTERS_KEY = "no_of_counters_opened"

        /**
         * Opens the quick order (favourites) screen with the number of counters open now.
         */
        fun launch(activity: Activity, noOfCounters: Int) {
            activity.startActivity(
                Intent(activity, FwFavouritesItemActivity::class.java).putExtra(NO_OF_COUNTERS_KEY, noOfCounters)
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setToolbarTitle2(ResourceUtils.getString(R.string.title_quick_order))
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            // Reuses a fragment already registered under the tag before building a new one.
            favouritesFragment =
                supportFragmentManager.findFragmentByTag(FavouritesFragment.TAG_FAVOURITES_FRAGMENT)
                    ?.let {
                        it as? FavouritesFragment
                    }
            if (favouritesFragment == null) {
                val bundle = intent?.extras
                favouritesFragment = FavouritesFragment().apply {
                    arguments = bundle
                }
            }
            if (favouritesFragment != null) {
                supportFragmentManager.beginTransaction()
                    .run {
                        add(
                            R.id.root,
                            favouritesFragment!!,
                            FavouritesFragment.TAG_FAVOURITES_FRAGMENT
                        )
                        commit()
                    }
            }
        }
    }

    override fun onInstructionsSubmitted(instructions: String, source: String) {
        // postValue allows calls off the main thread; values posted before dispatch may be merged
        // so only the last is delivered.
        sourceTagLiveData.postValue(Pair(instructions, source))
    }

    override fun onStart() {
        super.onStart()
        // A new listener is set on every onStart.
        setKeyboardVisibilityListener(object : KeyboardCallbacks {
            override fun onKeyboardShown() {
                visibilityLiveData.value = false
            }

            override fun onKeyboardHidden() {
                visibilityLiveData.value = true
            }

        })
    }

}
