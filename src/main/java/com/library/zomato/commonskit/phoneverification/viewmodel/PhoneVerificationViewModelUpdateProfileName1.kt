/*
 * Suspend extension that runs the profile-name update on IO and stores its Resource in
 * profileNameResult. Callers must resume it on the main thread because it sets .value directly.
 */
package com.library.zomato.commonskit.phoneverification.viewmodel

import com.library.zomato.commonskit.phoneverification.repository.updateProfileNameCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhoneVerificationViewModel.updateProfileName1(name: String) {
    profileNameResult.value = withContext(Dispatchers.IO) {
        updateProfileNameCall(
            phoneVerificationRepository,
            name
        )
    }
}
