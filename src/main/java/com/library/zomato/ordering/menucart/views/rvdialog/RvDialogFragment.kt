/*
 * Shows a full-width, wrap-height dialog listing items, with its renderers, items and corner
 * radius taken from the contract passed in. onCreateView inflates the layout and styles the window
 * and container; onViewCreated then attaches a vertical list, fills an adapter built from
 * getRenderers with getRvItems, and registers a dismiss callback with the contract.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.cybenex.CybeNexContract
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutRvDialogBinding
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * Dialog behaviour comes from the passed CybeNexContract; the fragment delegates every
 * contract member to it, including renderers, items, corner radius and the close callback.
 */
class RvDialogFragment(private val rvDialogInteraction: CybeNexContract) :
    DialogFragment(),
    CybeNexContract by rvDialogInteraction {
    /**
     * Assigned in onCreateView; every use goes through safe calls, so while it is null those steps
     * are skipped instead of throwing.
     */
    var binding: LayoutRvDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root itself.
        binding = LayoutRvDialogBinding.inflate(inflater, container, false)
        // A transparent window background leaves the container's rounded white background as the
        // visible shape.
        dialog?.window?.decorView?.setBackgroundColor(
            ResourceHelper.getColor(R.color.color_transparent)
        )
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils.setRoundedBackground(
            binding?.container,
            ResourceHelper.getColor(R.color.sushi_white),
            getCornerRadius()
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val adapter = UniversalAdapter(getRenderers())
        binding?.recyclerView?.adapter = adapter
        adapter.replaceItems(getRvItems())
        // Through delegation the lambda is handed to rvDialogInteraction; the isShowing check
        // makes a call after dismissal do nothing.
        setCloseDialogCallback {
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
