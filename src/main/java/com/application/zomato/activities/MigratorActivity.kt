/*
 * Chooses where a launch goes by checking for a saved entity location. With a stored entity id and
 * type, it asks LocationController to switch to that location and waits on the listener. A
 * selected location with a usable place passes the launching intent on to DeepLinkRouter, and
 * every other outcome opens the splash screen.
 */
package com.application.zomato.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.utils.Prefs
import app.ui.base.BaseActivity
import app.bridge.AppUtils
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource

class MigratorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val entityId = Prefs.getInt("selected_entity_id", 0)
        val entityType = Prefs.getString("selected_entity_type", null)

        // Both values must be set: an id of 0 (the default) or a null or empty type skips the
        // location lookup and goes straight to splash.
        if (!TextUtils.isEmpty(entityType) && entityId != 0) {
            val zomatoLocation = ZomatoLocation()
            zomatoLocation.entityId = entityId
            zomatoLocation.entityType = entityType
            LocationController.getInstance().updateLocationWithListener(zomatoLocation, object : LocationChangeListener {
                override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
                    // A place counts only when both its id and type are non-empty; otherwise place
                    // is null and the elvis branch opens splash.
                    var place = zomatoLocation.place?.takeIf {
                        !it.placeId.isNullOrEmpty() && !it.placeType.isNullOrEmpty()
                    }
                    place?.let {
                        val extras: Bundle? = intent?.extras
                        val uri: Uri? = intent?.data
                        // Copies the extras and any deep link URI, marked as ACTION_VIEW, so the
                        // router gets the same input the launch carried; this activity then
                        // finishes.
                        val routerIntent = Intent(this@MigratorActivity, DeepLinkRouter::class.java)
                        if (extras != null) {
                            routerIntent.putExtras(extras)
                        }
                        if (uri != null) {
                            routerIntent.action = Intent.ACTION_VIEW
                            routerIntent.data = uri
                        }
                        startActivity(routerIntent)
                        finish()
                    } ?: AppUtils.openSplash(this@MigratorActivity)
                }

                override fun onLocationDismissed() {
                    AppUtils.openSplash(this@MigratorActivity)
                }
            }, LocationSearchSource.APP_HOME.source, false)
        } else {
            AppUtils.openSplash(this)
        }

    }
}
