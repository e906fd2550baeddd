/*
 * Sets up a screen that shows an overlay and then queues an auth callback. Once auth data arrives,
 * that callback builds or reuses a LocationContainerFragment and places it over
 * android.R.id.content. The container's host supplies a FawContentFragment, created as linked or
 * not according to the auth state, and stores it in contentFragment so the toolbar action can
 * forward clicks to it. Activity results for two request codes are republished on EventBusImpl.
 * The EnteredPhoneKey subscription, made in onStart and removed in onDestroy, hides the action bar
 * and tells locationPresenter the location is unresolved.
 */
package com.application.zomato.privolia.fawcontent

import com.application.zomato.foodatwork.fawcontent.FawContentFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.faw.analytics.keys.EnteredPhoneKey
import app.location.core.LocationSearchHost
import app.location.core.LocationStateListener
import app.sdk.events.FwAuthEventKey
import app.search.fragment.listeners.SearchItemClickListener
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.privolia.home.FawAuthInfoManagerImpl
import com.library.tonguestun.faworderingsdk.baseclasses.FwAuthLinkedState
import com.library.zomato.ordering.location.fragment.LocationContainerFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class FwHomeActivity : ToolbarActivity() {
    /**
     * Overwritten each time the hostFragment getter runs, and read by the toolbar action's click.
     */
    var contentFragment: SearchItemClickListener? = null
    /**
     * Set to the container fragment when it is newly built, and used to resolve or unresolve the
     * location.
     */
    var locationPresenter: LocationStateListener? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17011 && resultCode == Activity.RESULT_OK) {
            EventBusImpl.publish(Event(FwAuthEventKey, null))
        }
        // Only the lower 16 bits of requestCode are compared, so a code carrying extra high bits
        // still matches; the first check compares the full value.
        if (requestCode and 0xFFFF == 19779 && resultCode == Activity.RESULT_OK) {
            EventBusImpl.publish(Event(EnteredPhoneKey, null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fw_home)
        // The overlay is shown before auth data arrives and is switched to type 0 once a container
        // is placed.
        findViewById<NitroOverlay<NitroOverlayData>>(R.id.fwNitroOverlay)?.apply {
            val nitroOverlayData = NitroOverlayData().apply {
                overlayType = 2
                sizeType = 1
            }
            setItem(nitroOverlayData)
        }
        setupToolbar(ResourceHelper.getString(R.string.enable_food_at_work), true, 0, null)
        // The toolbar is configured but hidden; it is shown only for non-linked users and hidden
        // again on EnteredPhoneKey events.
        supportActionBar?.hide()
        FawAuthInfoManagerImpl.addToAuthResourceResponseQueue(false, { resource ->
            if (resource.data == null) {
                return@addToAuthResourceResponseQueue
            }
            // Check whether the container fragment is already added to the view
            var locationContainerFragment = supportFragmentManager.findFragmentByTag("location_container_fragment") as? LocationContainerFragment
            // Reusing the tagged fragment avoids a second container; a reused one also skips the
            // locationPresenter setup below.
            if (locationContainerFragment == null) {
                locationContainerFragment = LocationContainerFragment(object : LocationSearchHost {
                    override val searchHint: String
                        get() = ResourceHelper.getString(R.string.icon_font_search)

                    override val locationSearchSource: LocationSearchSource
                        get() = LocationSearchSource.FOOD_AT_WORK
                    override val hostFragment: Fragment
                        get() {
                        // Each getter call creates a new fragment and replaces contentFragment;
                        // the linked status is passed as the first argument.
                        return FawContentFragment.newInstance(resource.data?.linkedState == FwAuthLinkedState.FW_LINKED, null, null, true).apply {
                            contentFragment = this

                        }

                    }

                    override val actionClickListener: View.OnClickListener?
                        get() {

                        return object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Does nothing while contentFragment is still null.
                                contentFragment?.onSearchItemClicked(null, null, null, null)
                            }

                        }
                    }

                    override val subtitle: String
                        get() = "FawContentFragment"

                }).apply {
                    locationPresenter = this
                    // A missing linked state counts as non-linked; linked users skip showing the
                    // action bar and resolving the location.
                    if ((resource.data?.linkedState ?: FwAuthLinkedState.FW_NON_LINKED) == FwAuthLinkedState.FW_LINKED) {
                        return@apply
                    }
                    supportActionBar?.show()
                    this@FwHomeActivity.locationPresenter?.onLocationResolved()
                }
            }
            findViewById<NitroOverlay<NitroOverlayData>>(R.id.fwNitroOverlay).apply {
                setOverlayType(0)
            }

            supportFragmentManager.beginTransaction().apply {
                replace(android.R.id.content, locationContainerFragment, "location_container_fragment")
                // commitAllowingStateLoss lets the commit run even if the callback arrives after
                // state has been saved, though this transaction may then be lost on restore.
                commitAllowingStateLoss()
            }
        }, "fw_home_auth_key")
    }

    /**
     * The event payload is ignored; any EnteredPhoneKey event resets the toolbar and the location
     * state.
     */
    private val eventObserver = Observer<Event> { _ ->
        supportActionBar?.hide()
        locationPresenter?.onLocationUnresolved()
    }

    override fun onDestroy() {
        // Pairs with the subscribe call in onStart.
        EventBusImpl.unsubscribe(EnteredPhoneKey, eventObserver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        EventBusImpl.subscribe(EnteredPhoneKey, eventObserver)
    }

}
