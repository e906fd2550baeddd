/*
 * Shows a bottom sheet of review actions by inflating the options layout and binding a
 * CallbackViewModel that wraps a local callbacks object. Each of the three actions (show, hide and
 * refresh) first forwards to the optional listener and then closes the sheet. The listener must be
 * assigned before the user taps an action; if it is still null, tapping only dismisses the sheet.
 */
package com.zomato.library.garsario.reviews.display.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.photo.binding.MyReviewOptionsLayoutBinding
import review.callbacks2.ReviewViewCallbacks
import review.viewmodels.CallbackViewModel
import com.zomato.library.garsario.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment

class ReviewOptionBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Set by the host to receive the chosen action; it is read at tap time, so it can be assigned
     * after the view is created.
     */
    var listener: ReviewViewCallbacks? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.getBoolean(USER_REVIEW_FLAG)

        val viewCallbacks = object : ReviewViewCallbacks {
            override fun onShow() {
                listener?.onShow()
                // Using the state-loss variant lets the dismiss go through even after the host's
                // state has been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }

            override fun onHide() {
                listener?.onHide()
                dismissAllowingStateLoss()
            }

            override fun onRefresh() {
                listener?.onRefresh()
                dismissAllowingStateLoss()
            }

        }

        val binding: MyReviewOptionsLayoutBinding =
            MyReviewOptionsLayoutBinding.inflate(
                LayoutInflater.from(context),
                container,
                true
            ).apply {
                setActionViewModel(CallbackViewModel(viewCallbacks))
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val USER_REVIEW_FLAG = "user_review"
    }

}
