/*
 * Shows the rewards redeem flow as a bottom-sheet dialog whose content comes from a
 * RedeemViewModel2. onCreateView themes the dialog window, binds the views and hooks the list up
 * to a UniversalAdapter. onViewCreated then subscribes one observer to each LiveData, handing each
 * observer this sheet so it can update the views, and finally calls fetchRewards to load the page.
 * Radio-group requests made through EditionRvActions go to a RadioGroupRvHelper. The host activity
 * is held as the footer listener between onAttach and onDetach.
 */
package com.zomato.library.edition.redeem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edition.form.interaction.RadioGroupRvHelper
import app.edition.form.mapper.switcher.SwitcherRenderer
import app.edition.overlay.EditionOverlayHelper
import app.edition.router.EditionApi
import app.edition.snippet.SpaceDelegate
import app.items.HeaderSnippetRenderer
import app.rv.holders.BaseScaleRenderer
import app.switcher.SwitcherView
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.InputType2Renderer
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import edition.redeem.observers.RedeemAlertObserver
import edition.redeem.observers.RedeemButtonObserver
import edition.redeem.observers.RedeemDismissObserver
import edition.redeem.observers.RedeemItemObserver
import edition.redeem.observers.RedeemListObserver
import edition.redeem.observers.RedeemSpacingProvider
import edition.redeem.observers.RedeemTextObserver
import edition.redeem.observers.RedeemToastObserver
import edition.redeem.observers.RedeemViewModel
import edition.redeem.observers.RedeemViewModel2
import edition.repository.EditionFooterListener
import edition.repository.EditionRvActions
import unnamed.EditionRedeemOverlayObserver
import unnamed.RedeemClickListener as SheetClickListener

class EditionRedeemBottomSheet : BaseBottomSheetProviderFragment(), EditionRvActions {

    /**
     * Built on first access. The factory wraps a RedeemViewModel over a Retrofit EditionApi
     * service, and ViewModelProviders scopes the result to this fragment, so the factory is used
     * only when the fragment's store holds no RedeemViewModel2 yet.
     */
    val viewModel by lazy {
        ViewModelProviders.of(
            this,
            RedeemViewModel2.Companion.RedeemViewModelFactory(
                RedeemViewModel(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    )
                )
            )
        ).get(RedeemViewModel2::class.java)
    }

    /**
     * One renderer per item type the list can show: text, switcher, input field, space and header.
     * It is first touched in onCreateView, when it is set on the list.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf<BaseScaleRenderer<*, *>>(
                ZTextViewItemDelegate(),
                SwitcherRenderer(object : SwitcherView.Listener {
                    // Toggles are ignored here; the empty body only satisfies the renderer's
                    // constructor.
                    override fun onCheckedChange(position: Int, id: String?, isChecked: Boolean) {}
                }),
                InputType2Renderer(),
                SpaceDelegate(),
                HeaderSnippetRenderer()
            )
        )
    }

    /**
     * These view references stay null until onCreateView binds them, which is why every use goes
     * through a safe call.
     */
    var iftvClose: ZIconFontTextView? = null
    var rvRedeem: RecyclerView? = null
    var btnRedeem: ZButton? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var tvFooter: ZTextView? = null
    /**
     * Non-null only while the sheet is attached to a host that implements EditionFooterListener.
     */
    var listener: EditionFooterListener? = null
    /**
     * Kept so that onDetach can cancel a toast that is still showing.
     */
    var toast: Toast? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionFooterListener)
            this.listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the floating sheet theme is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogWindowFloatingTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the activity in AppTheme lets the inflated views resolve that theme's
        // attributes.
        val themeContext = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = View.inflate(themeContext, R.layout.sheet_edition_redeem, container)
        // If the dialog is null, the window settings are skipped. The resize mode shrinks the
        // window when the keyboard opens, so the input field stays in view.
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Assigning the attributes back is what makes the window apply the new dim level and
            // animation.
            attributes = attributes.apply {
                dimAmount = 0.7f
                windowAnimations = R.style.DialogAnimationCart
            }
        }

        iftvClose = view.findViewById(R.id.iftv_edition_redeem_sheet)
        rvRedeem = view.findViewById(R.id.rv_edition_redeem_sheet)
        btnRedeem = view.findViewById(R.id.btn_edition_redeem)
        overlay = view.findViewById(R.id.overlay_edition_redeem_sheet)
        tvFooter = view.findViewById(R.id.tv_edition_redeem_footer)

        rvRedeem?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvRedeem?.addItemDecoration(
            ConfigurableSpacingDecoration(
                RedeemSpacingProvider(
                    this
                )
            )
        )
        rvRedeem?.adapter = adapter
        // The button and the close icon share one listener class; the first argument tells them
        // apart, 0 for the button and 1 for the icon.
        btnRedeem?.setOnClickListener(SheetClickListener(0, this))
        iftvClose?.setOnClickListener(SheetClickListener(1, this))
        return view
    }

    /**
     * Drops the host reference and cancels any pending toast, so neither outlives the attachment.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        toast?.cancel()
        toast = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is bound to the view lifecycle, so updates stop when the view is
        // destroyed, and a fresh set is registered for the next view.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, RedeemListObserver(this))
        viewModel.overlayLiveData.observe(viewLifecycleOwner, EditionRedeemOverlayObserver(0, this))
        viewModel.buttonLiveData.observe(viewLifecycleOwner, RedeemButtonObserver(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, RedeemTextObserver(this))
        viewModel.resultLiveData.observe(viewLifecycleOwner, RedeemItemObserver(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, RedeemDismissObserver(this))
        viewModel.alertDialogLiveData.observe(viewLifecycleOwner, RedeemAlertObserver(this))
        // The same overlay observer class handles both the overlay data and the loading state; the
        // first argument tells the two uses apart.
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, EditionRedeemOverlayObserver(1, this))
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, RedeemToastObserver(this))
        // Called after every observer is registered, and again on each view creation, so a
        // recreated view triggers a new fetch.
        viewModel.fetchRewards()
    }

    companion object {
        /**
         * Takes the sheet as an argument and animates its overlay with the given data.
         * sheet.overlay can still be null if the view was never created.
         */
        fun showOverlay(sheet: EditionRedeemBottomSheet, data: NitroOverlayData) {
            // the overlay is only updated while the sheet is attached to a live activity
            sheet.takeIf(EditionRedeemBottomSheet::isAdded)?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { EditionOverlayHelper.animateOverlay(sheet.overlay, data, 1) }
        }
    }

    /**
     * Both EditionRvActions methods pass straight through to interactionHandler.
     */
    override fun deselectOtherRadioButtons(position: Int, tag: String?, adapter: UniversalAdapter) {
        interactionHandler.deselectOtherRadioButtons(position, tag, adapter)
    }

    override fun scrollAndAnimate(position: Int, tag: String?, recyclerView: RecyclerView) {
        interactionHandler.scrollAndAnimate(position, tag, recyclerView)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Initialised when the fragment is constructed, before any of the methods above can run.
     */
    val interactionHandler = RadioGroupRvHelper()
}
