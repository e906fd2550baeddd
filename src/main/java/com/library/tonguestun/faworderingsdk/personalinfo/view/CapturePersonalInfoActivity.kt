/*
 * Hosts one of two form fragments in the fragment_holder layout, chosen by the personal_info_type
 * string extra. onCreate sets the toolbar for that type. On a fresh start it then reuses a
 * fragment already registered under the type's tag, or creates the matching fragment, gives it the
 * activity's extras and adds it to R.id.root. getIntent builds the email variant. The type strings
 * must match across getIntent, onCreate and getFragmentTag.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer

import androidx.fragment.app.Fragment

import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.customexception.FwBundleInvalidException
import app.utils.ResourceHelper
import com.zomato.commons.logging.ZCrashLogger
import app.ui.base.ToolbarActivity

class CapturePersonalInfoActivity : ToolbarActivity() {

    private var fragment: Fragment? = null

    companion object {
        const val PERSONAL_INFO_META_DATA = "personal_info_meta_data"
        const val PERSONAL_INFO_TYPE = "personal_info_type"

        /** The email change screen, handed the change's metadata under the key its fragment reads. */
        @JvmStatic
        fun getIntent(context: Context, data: ChangeEmailContainer): Intent =
            Intent(context, CapturePersonalInfoActivity::class.java)
                .putExtra(PERSONAL_INFO_TYPE, "meta_data_based_type_email")
                .putExtra(PERSONAL_INFO_META_DATA, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)


        val personalInfoType = intent.extras?.getString(PERSONAL_INFO_TYPE)

        if (personalInfoType != null) {
            // Any other type leaves the toolbar untouched here. The two known types use different
            // toolbar helpers.
            when (personalInfoType) {
                "meta_data_based_type_email" -> {
                    setupToolbar(ResourceHelper.getString(R.string.title_update_email), false, 0, null)
                }
                "meta_data_based_type_info" -> setToolbarTitle2(ResourceHelper.getString(R.string.title_fill_personal_info))
            }
        }

        // After a configuration change the fragment manager restores the earlier fragment itself,
        // so a fragment is only added on a fresh start.
        if (savedInstanceState == null) {
            // Looks for a fragment already attached under this type's tag. For an unknown type the
            // tag is null.
            fragment = supportFragmentManager.findFragmentByTag(getFragmentTag())
            if (fragment == null) {
                val bundle = intent.extras
                val personalInfoType = intent.extras?.getString(PERSONAL_INFO_TYPE)
                fragment = when (personalInfoType) {
                    "meta_data_based_type_info" -> CapturePersonalInfoFragment()
                    "meta_data_based_type_email" -> ChangeEmailFragment()
                    else -> {
                        // An unknown or missing type is logged and no fragment is added, so the
                        // holder stays empty.
                        ZCrashLogger.logException(FwBundleInvalidException("Bundle passed to the activity/fragment's invalid"))
                        null
                    }
                }
                // The whole extras bundle, including the metadata under PERSONAL_INFO_META_DATA,
                // becomes the fragment's arguments.
                fragment?.arguments = bundle
            }

            fragment?.let {
                supportFragmentManager.beginTransaction().add(
                    R.id.root,
                    it,
                    getFragmentTag()
                ).commit()
            }
        }
    }

    /**
     * Returns null for any type other than the two known strings, for example when the extra is
     * missing.
     */
    fun getFragmentTag(): String? {
        var fragmentTag: String? = null
        val personalInfoType = intent.extras?.getString(PERSONAL_INFO_TYPE)
        when (personalInfoType) {
            "meta_data_based_type_email" -> {
                fragmentTag = "change_email_fragment"
            }
            "meta_data_based_type_info" -> {
                fragmentTag = "CapturePersonalInfoFragment"
            }
        }
        return fragmentTag
    }


}
