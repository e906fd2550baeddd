/*
 * Hosts the phone verification screen by adding a single PhoneVerificationFragment, built from the
 * phone number, ISD code, country id, verification type and info extras of the launching intent.
 * The companion turns the integer verification type into three things: an OtpRepository backed by
 * a Retrofit service, an expected code length and a source name string. Each mapping has its own
 * when block, so a new type has to be added to all three, or it silently takes their else
 * defaults. For request code 9779, a successful result carrying data is passed back to the caller
 * and the activity finishes.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import f.c.a.k0.model.OtpRepository
import f.c.a.k0.network.EditionApi
import f.c.a.k0.network.NumberVerificationApi
import f.c.a.k0.network.UserLoginApi
import f.c.a.k0.network.UserMobileApi
import app.faw.analytics.EventTracker
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity
import com.application.zomato.R
import com.application.zomato.phoneverification.repo.EditionCardActivationVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardFormVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardSettingsVerificationRepository
import com.application.zomato.phoneverification.repo.FawPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.LoginPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.OauthPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.PhoneVerificationRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

class PhoneVerificationActivity : ToolbarActivity() {
    /**
     * Set in onCreate only on a fresh start and refreshed in onActivityResult, so after recreation
     * it can be null until a result arrives.
     */
    private var verificationFragment: PhoneVerificationFragment? = null

    companion object VerificationHelper {

        /**
         * Each call creates a fresh Retrofit service. Unknown types, such as 0 or 9, get the same
         * repository as type 1, and type 4 is the only one built without a service.
         */
        fun createRepository(verificationType: Int): OtpRepository {
            val repository =  when(verificationType) {
                1 -> {
                    FawPhoneVerificationRepository(RetrofitHelper.createService(NumberVerificationApi::class.java))
                }
                2 -> {
                    PhoneVerificationRepository(RetrofitHelper.createService(UserMobileApi::class.java))
                }
                3 -> {
                    LoginPhoneVerificationRepository(RetrofitHelper.createService(UserLoginApi::class.java))
                }
                4 -> {
                    OauthPhoneVerificationRepository()
                }
                5 -> {
                    EditionCardActivationVerificationRepository(RetrofitHelper.createService(EditionApi::class.java))
                }
                6 -> {
                    EditionCardSettingsVerificationRepository(RetrofitHelper.createService(EditionApi::class.java))
                }
                7 -> {
                    EditionCardPhoneVerificationRepository(RetrofitHelper.createService(EditionApi::class.java))
                }
                8 -> {
                    EditionCardFormVerificationRepository(RetrofitHelper.createService(EditionApi::class.java))
                }
                else -> {
                    FawPhoneVerificationRepository(RetrofitHelper.createService(NumberVerificationApi::class.java))
                }
            }
            return repository
        }

        /**
         * Type 1, type 7 and any unknown type expect 4 digits. For example, 7 is not listed, so it
         * falls to else and gets 4 even though the neighbouring Edition types 5, 6 and 8 get 6.
         */
        fun getCodeLength(verificationType: Int): Int {
            return when (verificationType) {
                2 -> 6
                3 -> 6
                4 -> 6
                5 -> 6
                6 -> 6
                8 -> 6
                else -> 4
            }
        }

        /**
         * Types 3 and 4 share "app_login", and any unlisted type returns an empty string.
         */
        fun getSourceName(verificationType: Int): String {
            return when (verificationType) {
                1 -> "FAW"
                2 -> "UpdatePhone"
                3 -> "app_login"
                4 -> "app_login"
                5 -> "EditionActivation"
                6 -> "EditionSettings"
                7 -> "EditionPhone"
                8 -> "EditionForm"
                else -> ""
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra defaults to 1, which matches the fallback repository chosen in
        // createRepository.
        val verificationType = intent?.getIntExtra("VERIFICATION_TYPE_KEY", 1) ?: 1
        if (verificationType == 1) {
            // The fw_source extra may be absent, in which case trackSource receives null.
            EventTracker.trackSource("VerifyPhoneNumberPageOpen", intent.extras?.getString("fw_source"), true)
        }

        setContentView(R.layout.otp_verification_fragment_container)

        setupToolbar(ResourceHelper.getString2(com.application.zomato.R.string.a_change_number), true, 0, null)

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            verificationFragment = supportFragmentManager.findFragmentByTag("PhoneVerificationFragment") as? PhoneVerificationFragment

            if (verificationFragment == null) {
                val phoneNumber = intent?.getStringExtra("PHONE_NUMBER_BUNDLE_KEY") ?: ""
                verificationFragment = PhoneVerificationFragment.newInstance(
                        phoneNumber,
                        intent?.getIntExtra("COUNTRY_ID_BUNDLE_KEY", 0) ?: 0,
                        intent?.getStringExtra("PHONE_NUMBER_ISD_BUNDLE_KEY") ?: "",
                        intent?.getIntExtra("VERIFICATION_TYPE_KEY", 1) ?: 1,
                    intent?.getSerializableExtra("PHONE_VERIFICATION_INFO_TEXTDATA"),
                intent?.getSerializableExtra("PHONE_VERIFICATION_INFO_ICON")
                )
            }

            // The !! holds because verificationFragment was either found by tag or created just
            // above.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, verificationFragment!!, "PhoneVerificationFragment")
                    .commit()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            9779 -> {
                // The fragment is looked up by tag instead of trusting the field, since the field
                // is not restored after recreation.
                val fragment = supportFragmentManager.findFragmentByTag("PhoneVerificationFragment") as? PhoneVerificationFragment
                this.verificationFragment = fragment
                // Pass a successful result on through the fragment's activity and close it
                fragment?.let {
                    // A cancelled result or one without data is ignored, which leaves this screen
                    // open.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        it.activity?.setResult(Activity.RESULT_OK, data)
                        it.activity?.finish()
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
