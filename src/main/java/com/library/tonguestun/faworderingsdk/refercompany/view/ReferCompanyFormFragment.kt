/*
 * Shows the refer-company details form as a recycler list whose rows come from
 * ReferCompanyViewModel LiveData. The view model is built over the repository shared through
 * ReferCompanyRepositoryProvider. Once the view inflates, the fragment binds the view model and
 * observes items, toasts, the confirmation dialog, single-row refreshes and per-field validation
 * errors. It then seeds the repository's form data from the loaded benefit metadata and builds the
 * toolbar. The host activity, found by casts in onAttach, receives the status bar colour and,
 * after the dialog, the onContinue call that ends the flow.
 */
package com.library.tonguestun.faworderingsdk.refercompany.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.orderrating.ui.ReferCompanyBindingBase
import app.payments.base.TextDataMapper
import app.refer.viewmodel.ReferCompanyViewModel
import app.snippets.seperator.SeperatorDelegate
import app.snippet.twotext.TwoTextRenderer
import app.ui.formfield.FormFieldDelegate
import app.ui.tag.FwTagViewRenderer
import app.rv.holders.HorizontalListRenderer
import app.ui.base.ConditionChecker
import app.utils.ResourceHelper
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import refer.company.data.ReferCompanyRepositoryProvider
import refer.company.view.FormFieldPositionListener
import refer.company.view.IntroListener
import refer.company.view.ReferCompanyBackClickListener
import refer.company.view.ReferCompanyFormFieldUpdater

class ReferCompanyFormFragment : LazyStubFragment(), ConditionChecker {

    /**
     * Set in onViewInflated and null before that.
     */
    private var viewBinding: ReferCompanyBindingBase? = null

    // Host callback used to tint the status bar.
    private var hostListener: FormFieldPositionListener? = null
    /**
     * Null when the host does not implement IntroListener; the dialog timer then ends without
     * leaving the screen.
     */
    private var fragmentCallback: IntroListener? = null

    /**
     * Lazy and built from viewModel, so its first access also creates the view model; the
     * renderers cover separator, two-text, form-field and horizontal tag rows.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                SeperatorDelegate(),
                TwoTextRenderer(),
                FormFieldDelegate(viewModel),
                HorizontalListRenderer(
                    listOf(
                        FwTagViewRenderer(viewModel)
                    )
                )
            )
        )
    }

    /**
     * Scoped to this fragment by ViewModelProvider, so it survives configuration changes; the
     * factory gets the repository from the provider at first access.
     */
    private val viewModel: ReferCompanyViewModel by lazy {
        ViewModelProvider(
            this, ReferCompanyViewModel.ReferCompanyViewModelFactory(
                ReferCompanyRepositoryProvider.getReferCompanyRepository()
            )
        ).get(ReferCompanyViewModel::class.java)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_refer_company_form

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the as? casts, a host lacking either interface leaves the matching field null, and
        // calls through it are skipped.
        hostListener = activity as? FormFieldPositionListener
        fragmentCallback = activity as? IntroListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configures the page-open analytics event with its name, delivery flags and a source
        // property.
        FwAnalyticsEvent.builder()
            .apply { eventName = FwEventName.REFER_COMPANY_DETAIL_PAGE_OPEN.eventName }
            .apply { sendToFirebase = true }
            .apply { sendToCleverTap = false }
            .addDefaultProperties(
                listOf(
                    FwEventProperty.create(FwEventProperties.SOURCE, "")
                )
            )
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        viewBinding = getViewBinding() as ReferCompanyBindingBase?
        viewBinding?.lifecycleOwner = viewLifecycleOwner
        viewBinding?.setViewModel(viewModel)
        viewBinding?.recyclerView?.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner, Observer {
            // Null lists are ignored, so the adapter keeps its last items.
            it?.let {
                adapter.setItems(it)
            }
        })

        viewModel.successMessage.observe(viewLifecycleOwner, Observer {
            // Null or empty messages show no toast.
            if (!TextUtils.isEmpty(it)) {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            }
        })

        viewModel.errorDialog.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The title comes from the pair's first value and the subtitle from its second.
                val f: DialogFragment = SuccessDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("CONFIRMATION_DIALOG_TITLE_BUNDLE_KEY", it.first!!)
                        putString("CONFIRMATION_DIALOG_SUBTITLE_BUNDLE_KEY", it.second!!)
                    }
                }
                f.show(childFragmentManager, "SuceesDialogFragment")

                // Runs in viewModelScope rather than the view's lifecycle. After 2000 ms the
                // dialog is dismissed only if it is still visible, since the user may have closed
                // it, and the host is told to continue either way.
                viewModel.viewModelScope.launch {
                    delay(2000)
                    if (f.isVisible) {
                        f.dismiss()
                    }
                    fragmentCallback?.onContinue()
                }
            }
        })

        viewModel.fieldIndex.observe(viewLifecycleOwner, Observer {
            // Refreshes only the row at the emitted index instead of rebinding the whole list.
            adapter.notifyItemChanged(it)
        })

        viewModel.validationState.observe(viewLifecycleOwner, Observer {

            /* Show the error on the form field with the given key when it differs from the one already shown. */
            if (it != null) {
                val (key, error) = it
                // Finds the first form-field row with this key whose shown error differs from the
                // new one, with null on either side counted as empty. For example, a shown null
                // and a new null compare as equal empties, giving -1 and no change, while a new
                // non-empty error differs and is applied.
                val data = adapter.items.indexOfFirst { it is SnippetFormFieldData && it.fieldKey == key && (it.errorText?.text ?: "") != (error ?: "") }
                data.takeIf { it != -1 }?.let { index ->
                    (adapter.items.getOrNull(index) as? SnippetFormFieldData)?.let { data ->
                        data.errorText = TextDataMapper.createText(null, error)
                        // The row update is posted to the recycler view, so it runs later on the
                        // UI thread rather than inside this observer call.
                        viewBinding?.recyclerView?.post(ReferCompanyFormFieldUpdater(data, index, this, index, error))
                    }
                }

            }
        })

        /*
         * Seeds the form data with the metadata of the loaded benefit response.
         */
        val formDataList = viewModel.repository.formDataLiveData
        // Replaces the form data with a mutable copy of the metadata; if the benefit value, its
        // data or its metadata is null, the form data becomes null.
        formDataList.value = viewModel.repository.benefitLiveData.value?.data?.metadata?.toMutableList()


        // setting toolbar
        val toolbar = viewBinding?.root?.findViewById<Toolbar>(R.id.toolbar)
        // The custom toolbar is placed inside the layout's Toolbar view.
        val zToolBar = ZToolBar(context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        zToolBar.titleString = ResourceHelper.getString(R.string.title_enter_details)
        toolbar?.addView(zToolBar)
        zToolBar.leftIconType = 0
        // Back handling on the left icon goes through ReferCompanyBackClickListener, which is
        // given this fragment.
        zToolBar.setOnLeftIconClickListener(ReferCompanyBackClickListener(this))
        zToolBar.setLeftIconVisible(true)
        zToolBar.setCustomToolbarColor(ResourceHelper.getColor(R.color.sushi_white))
        zToolBar.setToolbarTextColor(ResourceHelper.getColor(R.color.sushi_black))
        zToolBar.setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_black))

        // Sends the grey colour to the host, which applies it as the status bar colour.
        hostListener?.onPositionSelected(ResourceHelper.getColor(R.color.sushi_grey_100))
    }

    /**
     * This fragment never reports itself active to a ConditionChecker caller.
     */
    override fun isActive(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ReferCompanyFormFragment()
    }

}
