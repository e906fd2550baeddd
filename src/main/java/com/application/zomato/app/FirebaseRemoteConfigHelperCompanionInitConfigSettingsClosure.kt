/*
 * Remote Config settings builder callback that sets the minimum fetch interval to 1800 seconds,
 * which is 30 minutes.
 */
package com.application.zomato.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FirebaseRemoteConfigHelperCompanionInitConfigSettingsClosure : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(1800L)
    }
}
