package com.application.zomato.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as i

object FirebaseRemoteConfigHelperCompanionInitConfigSettingsClosure : (i.b) -> Unit {
    override fun invoke(builder: i.b) {
        // 1800 seconds is 30 minutes between fetches.
        builder.a(1800L)
    }
}
