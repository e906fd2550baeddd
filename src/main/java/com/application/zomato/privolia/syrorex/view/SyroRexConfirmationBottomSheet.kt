/*
 * Shows a bottom sheet that asks the user to confirm an account link, driven by a view model built
 * from the fragment arguments. newInstance packs a request id and a popup model into a Bundle. The
 * lazy viewModel reads them back and builds the view model with a repository over the link-user
 * service and a popup mapper. onViewCreated sets the title, wires the close button and list, and
 * observes the view model's LiveData. Page data fills the list, and the toast and snackbar strings
 * go to the parent fragment's Listener.
 */
package com.application.zomato.privolia.syrorex.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import com.application.zomato.privolia.syrorex.network.SyroRexRepoImpl
import app.faw.linking.api.LinkUserService
import app.faw.linking.sheet.DismissClickListener
import app.faw.linking.sheet.LinkingListObserver
import app.faw.linking.sheet.LinkingPopupMapper
import app.faw.linking.sheet.LinkingToastObserver
import app.faw.linking.sheet.PeekHeightRunnable
import app.syrorex.confirmation.SyroRexConfirmationViewModel
import app.syrorex.confirmation.SyroRexConfirmationViewModelImpl
import app.syrorex.confirmation.StringEventSource
import app.menucart.rv.delegates.RetryOverlayDelegate
import app.ui.rv.snippets.ResImageGenericDelegate
import app.ui.rv.snippets.ZButtonAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers

class SyroRexConfirmationBottomSheet : BaseBottomSheetProviderFragment() {

    companion object {
        /** The arguments under the keys that the view model is built from. */
        fun newInstance(requestId: String, popupModel: SyroRexModelPopupModel): SyroRexConfirmationBottomSheet {
            val args = Bundle()
            args.putString("BUNDLE_KEY_REQUEST_ID", requestId)
            args.putSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT", popupModel)
            return SyroRexConfirmationBottomSheet().apply { arguments = args }
        }
    }

    val viewModel: SyroRexConfirmationViewModel by lazy {
        // A missing id becomes an empty string. A missing or wrongly typed model becomes a model
        // whose fields are all null. This lets the sheet still build without arguments.
        val requestId = arguments?.getString("BUNDLE_KEY_REQUEST_ID") ?: ""
        val modelPopUpData = arguments?.getSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT")
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // existing view model, and the factory arguments only take effect the first time.
        ViewModelProvider(
            this,
            SyroRexConfirmationViewModelImpl.Factory(
                requestId,
                (modelPopUpData as? SyroRexModelPopupModel) ?: SyroRexModelPopupModel(),
                SyroRexRepoImpl(
                    Dispatchers.IO,
                    RetrofitHelper.createService(
                        LinkUserService::class.java
                    )
                ),
                LinkingPopupMapper(ViewUtils.getScreenWidth(), 0.43, 0.954)
            )
        ).get(SyroRexConfirmationViewModelImpl::class.java)
    }

    /**
     * Creating the adapter also creates the view model if needed. The button, text and retry
     * delegates send their interactions to the view model.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                ZButtonAdapter(
                    interaction = viewModel
                ),
                ZTextViewItemDelegate(
                    interaction = viewModel
                ),
                ResImageGenericDelegate(),
                RetryOverlayDelegate(viewModel)
            )
        )
    }

    /**
     * Set in onAttach only when the parent fragment implements Listener. Otherwise it stays null,
     * and the toast and snackbar values are not delivered anywhere.
     */
    @JvmField var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? Listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = View.inflate(
            ContextThemeWrapper(
                activity,
                R.style.AppTheme
            ),
            R.layout.bottom_sheet_syrorex_confirmation,
            container
        )

        // Posted so that it runs on a later pass of the main thread rather than during inflation.
        view.post(PeekHeightRunnable(this, view))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ZTextView>(R.id.title)
            .setZTextDataDefault(
                ZTextData.create(
                    23,
                    viewModel.pageTitle
                )
            )
        requireView().findViewById<ZIconFontTextView>(R.id.closeButton)
            .setOnClickListener(DismissClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = LinearLayoutManager(this@SyroRexConfirmationBottomSheet.context, 1, false)
            this.adapter = this@SyroRexConfirmationBottomSheet.adapter
        }
        (viewModel as? StringEventSource)?.apply {
            viewModel.successMessage.observe(viewLifecycleOwner, LinkingToastObserver(this@SyroRexConfirmationBottomSheet))
        }
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // attached again when it is recreated.
        viewModel.pageData.observe(viewLifecycleOwner, LinkingListObserver(this@SyroRexConfirmationBottomSheet))
        // Each toastMessage value is passed to onActionClicked, and each snackbarMessage value
        // below is passed to onDismissed, even though both parameters are named requestId.
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            listener?.onActionClicked(it)
        }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) {
            listener?.onDismissed(it)
        }
        // This runs on every view creation, so a recreated view reports the screen open again.
        viewModel.trackScreenOpen()
    }


    /**
     * Implemented by the parent fragment to receive the strings that the view model emits.
     */
    interface Listener {
        fun onActionClicked(requestId: String)
        fun onDismissed(requestId: String)
    }
}
