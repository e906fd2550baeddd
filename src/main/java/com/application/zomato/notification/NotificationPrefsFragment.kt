/*
 * Shows the notification preference toggles in a list driven by an activity-scoped view model.
 * onCreateView inflates the layout and sets up the loading overlay. onActivityCreated builds the
 * view model and adapter, observes the view model's LiveData streams, wires the overlay, button
 * and back arrow clicks, then starts the fetch. On back, unsaved changes bring up a confirmation
 * dialog, whose choice is handled in onDialogAction.
 */
package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.ActivityUtils
import app.notification.NotificationDialogListener
import app.notification.NotificationFooterProvider
import app.notification.NotificationHeaderRenderer
import app.notification.NotificationPrefsCallbacks
import app.notification.NotificationPrefsRepository
import app.notification.NotificationPrefsViewModel
import app.notification.NotificationPrefsViewModelContract
import app.notification.NotificationToggleListener
import app.notification.OverlayClickListener
import app.notification.PrimaryDataObserver
import app.notification.SubtitleObserver
import app.notification.TitleObserver
import app.notification.ToggleObserver
import app.ui.rv.snippets.TitleRvRenderer
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import dialog.listeners.ZCustomDialog
import unnamed.NotificationClickListener
import unnamed.NotificationPrefsObserver

class NotificationPrefsFragment : BaseFragment(), NotificationPrefsCallbacks {
    private var triggerPage: String? = null
    var adapter: UniversalAdapter? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var viewModel: NotificationPrefsViewModelContract? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so it is available when the view model factory is created in
        // onActivityCreated.
        triggerPage = arguments?.getString("trigger_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notification_prefs, container, false)
        overlay = view.findViewById(R.id.nitro_overlay_layout)
        overlay?.setItem(NitroOverlayData().apply {
            overlayType = 0
            sizeType = 1
            shimmerLayoutID = R.layout.snippet_nitro_shimmer_toggles
        })
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the view model outlives this fragment's view; if the
            // activity is null, viewModel stays null and no observers or fetch run.
            viewModel = ViewModelProvider(it, NotificationPrefsViewModel.Factory(NotificationPrefsRepository(), triggerPage)).get(NotificationPrefsViewModel::class.java)
        }
        adapter = UniversalAdapter(listOf(
            TitleRvRenderer(),
            NotificationHeaderRenderer(viewModel as? NotificationToggleListener)
        )).also { it.setFooterProvider(NotificationFooterProvider()) }
        
        val rv = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.notification_recycler_view)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapter

        viewModel?.apply {
            // viewLifecycleOwner removes these observers when the view is destroyed, so they never
            // touch a dead view.
            pageData?.observe(viewLifecycleOwner, PrimaryDataObserver(this@NotificationPrefsFragment))
            titleData.observe(viewLifecycleOwner, TitleObserver(this@NotificationPrefsFragment))
            hasUnsavedChanges().observe(viewLifecycleOwner, NotificationPrefsObserver(0, this@NotificationPrefsFragment))
            subtitleData.observe(viewLifecycleOwner, SubtitleObserver(this@NotificationPrefsFragment))
            errorData.observe(viewLifecycleOwner, NotificationPrefsObserver(1, this@NotificationPrefsFragment))
            overlayState.observe(viewLifecycleOwner, ToggleObserver(this@NotificationPrefsFragment))
        }
        overlay?.setOverlayClickInterface(OverlayClickListener(this))
        requireView().findViewById<ZButton>(R.id.button).setOnClickListener(NotificationClickListener(0, this))
        requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).setOnClickListener(NotificationClickListener(1, this))
        
        // Runs after every observer is attached, so results from the request reach all of them.
        viewModel?.fetchData()
    }

    override fun handleBackPress() {
        // A null value, meaning nothing has been emitted yet, counts as no unsaved changes and
        // closes the page at once.
        if (viewModel?.hasUnsavedChanges()?.value == true) {
            val backActionItem = DialogActionItem(
                text = ResourceHelper.getString(R.string.stop),
                clickActionItemData = ActionItemData("dismiss_page")
            )
            val continueActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.continue_text))
            val builder = ZCustomDialog.Builder(context)
            builder.setMessage(R.string.unsaved_text)
            builder.setTitle(R.string.unsaved_title)
            // Continue is the positive button and stop is the negative one, so the positive choice
            // keeps the user on the page.
            builder.positiveText = continueActionItem.text
            builder.negativeText = backActionItem.text
            builder.listener = NotificationDialogListener(this, continueActionItem, backActionItem)
            builder.show()
        } else {
            activity?.let { ActivityUtils.closeActivity(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onDialogAction(fragment: NotificationPrefsFragment, dialogItem: DialogActionItem?, dialog: ZCustomDialog?) {
            // Only "dismiss_page" finishes the activity; a null item or any other action type
            // falls through to just dismissing.
            when (dialogItem?.clickActionItemData?.actionType) {
                "dismiss_page" -> fragment.activity?.finish()
                else -> Unit
            }
            // The dialog is dismissed on every path, including after the activity is told to
            // finish.
            dialog?.dismiss()
        }
    }
}
