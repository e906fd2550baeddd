/*
 * Displays a success dialog whose title and subtitle come from the fragment arguments. onCreate
 * picks a no-title style, onCreateView inflates the layout and gives its root a stroked rounded
 * background, and onViewCreated fills the two text views.
 */
package com.library.tonguestun.faworderingsdk.refercompany.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import app.orderrating.ui.FragmentSuccessDialogBinding
import app.utils.ResourceHelper

class SuccessDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching to it; the dialog places the returned
        // root itself.
        val binding = FragmentSuccessDialogBinding(
                null,
                LayoutInflater.from(context).inflate(R.layout.fragment_success_dialog, container, false)
        )

        // Fill and stroke both use sushi_white, so the border matches the fill; corner radius
        // comes from corner_radius_base and stroke width from sushi_spacing_pico.
        binding.root.setStrokedBackgroundDefault(
                ContextCompat.getColor(binding.root.context, R.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_base),
                ContextCompat.getColor(binding.root.context, R.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<DialogFragment>.onViewCreated(view, savedInstanceState)
        // Both keys must be supplied by the caller: a missing key or missing arguments bundle
        // yields null, and the cast to String then throws.
        val confirmationDialogTitle = arguments?.getString("CONFIRMATION_DIALOG_TITLE_BUNDLE_KEY") as String
        val confirmationDialogSubTitle = arguments?.getString("CONFIRMATION_DIALOG_SUBTITLE_BUNDLE_KEY") as String
        // requireView returns the root from onCreateView, so these lookups read the inflated
        // success layout.
        requireView().findViewById<ZTextView>(R.id.success_title).text = confirmationDialogTitle
        requireView().findViewById<ZTextView>(R.id.success_subtitle).text = confirmationDialogSubTitle
    }

    companion object
}
