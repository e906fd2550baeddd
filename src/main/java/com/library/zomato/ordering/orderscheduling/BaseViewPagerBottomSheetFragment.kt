/*
 * Base for bottom sheets whose dialog is a ViewPagerBottomSheetDialog built from the fragment's
 * context and theme. onCreateDialog needs the fragment attached, since context!! throws otherwise.
 */
package com.library.zomato.ordering.orderscheduling

import android.app.Dialog
import android.os.Bundle
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import app.dialog.ViewPagerBottomSheetDialog

abstract class BaseViewPagerBottomSheetFragment : BaseBottomSheetProviderFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ViewPagerBottomSheetDialog(context!!, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
