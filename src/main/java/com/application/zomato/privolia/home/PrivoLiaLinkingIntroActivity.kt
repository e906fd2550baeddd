package com.application.zomato.privolia.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.ActivityUtils
import app.events.Event
import app.events.EventBusImpl
import app.faw.analytics.keys.EnteredPhoneKey
import app.faw.content.FawContentCallbacks
import app.main.core.base.navigation.LocationNavigator
import app.privolia.intro.FawLinkedObserver
import app.bridge.AppUtils
import app.utils.Prefs
import com.application.zomato.R
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * The food-at-work linking intro as a screen of its own (PrivoLiaUtils.createLinkingIntroIntent):
 * it shows PrivoLiaLinkingIntroFragment, and closes once the user's account is linked
 * (FawLinkedObserver). "Enable" starts the phone verification that links the account.
 */
class PrivoLiaLinkingIntroActivity : AppCompatActivity(), FawContentCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root,
                    PrivoLiaLinkingIntroFragment.newInstance(intent.getStringExtra("fw_source")),
                    "PrivoLiaLinkingIntroFragment")
                .commit()
        }
        UserManager.getCachedUser().observe(this, FawLinkedObserver<Any>(this))
    }

    /**
     * "Enable": phone verification with the stored number, which links the account; its result
     * comes back under the content page's request code.
     */
    override fun onReload() {
        val intent = Intent(this, PhoneVerificationActivity::class.java)
        intent.putExtra("PHONE_NUMBER_BUNDLE_KEY", Prefs.getString("phone", ""))
        intent.putExtra("fw_source", "landing")
        startActivityForResult(intent, 19779)
    }

    /**
     * A verified phone links the account: the user is fetched again, so the cached user that
     * FawLinkedObserver watches shows the link and closes the intro; the food-at-work pages hear
     * of the entered phone as FwHomeActivity tells them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 19779 && resultCode == Activity.RESULT_OK) {
            UserManager.getUser()
            EventBusImpl.publish(Event(EnteredPhoneKey, null))
        }
    }

    override fun onDeeplinkClicked(deeplinkActionData: DeeplinkActionData) {
        deeplinkActionData.url?.let {
            ActivityUtils.openDeeplink(this, it, Bundle().apply { putString("fw_source", "landing") })
        }
    }

    override fun onChangeLocationClicked() {
        val config = LocationSearchActivityStarterConfig(
            SearchType.DEFAULT,
            AppUtils.getLocationSearchParam(),
            requestCode = 0,
            source = LocationSearchSource.FOOD_AT_WORK
        )
        LocationNavigator.getInstance().openLocationSearch(this, config)
    }
}
