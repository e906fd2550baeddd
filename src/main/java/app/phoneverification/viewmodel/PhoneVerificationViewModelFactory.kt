/*
 * Builds PhoneVerificationViewModel for ViewModelProvider. Each call to create makes a new
 * PhoneVerificationApi from RetrofitHelper and wraps it in a new PhoneVerificationRepository2.
 */
package app.phoneverification.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.phoneverification.api.PhoneVerificationApi
import app.phoneverification.repository.PhoneVerificationRepository2
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

class PhoneVerificationViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact PhoneVerificationViewModel class is accepted, and subclasses or other
        // models throw, so the unchecked cast below holds.
        if (modelClass != PhoneVerificationViewModel::class.java) {
            throw IllegalArgumentException("No ViewModel Found for this modelClass.")
        }
        val api: PhoneVerificationApi =
            RetrofitHelper.createService(PhoneVerificationApi::class.java)
        val phoneVerificationRepository = PhoneVerificationRepository2(api)
        return PhoneVerificationViewModel(phoneVerificationRepository) as T
    }
}
