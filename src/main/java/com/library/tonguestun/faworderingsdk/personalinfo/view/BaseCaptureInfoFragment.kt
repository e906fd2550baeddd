/*
 * A base fragment for form screens. A subclass supplies the form view model and a source of DATA.
 * This class inflates CaptureBinding, connects the recycler adapter, header and empty state to
 * that view model, and subscribes observers to its LiveData streams. Control runs from
 * onCreateView, which inflates the binding, to onViewCreated, which attaches and observes, calls
 * retry, and then sends data from observeData into applyResult. The adapter and the delegate view
 * models are lazy and all use the one cached baseViewModel.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.tonguestun.faworderingsdk.R
import app.fw.capture.ActionListObserver
import app.fw.capture.ButtonEnabledObserver
import app.fw.capture.EventForwarder
import app.fw.capture.FieldErrorObserver
import app.fw.capture.ItemsObserver
import app.fw.capture.ToastObserver
import app.personalinfo.viewmodel.BaseFormViewModel
import app.orderrating.ui.CaptureBinding
import app.ui.actionbutton.ActionButtonDelegate
import app.ui.actionbutton.ActionButtonViewModel
import app.ui.formfield.FormFieldDelegate
import app.snippets.seperator.SeperatorDelegate
import app.snippet.twotext.TwoTextRenderer
import app.snippet.twotext.TwoTextViewModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

abstract class BaseCaptureInfoFragment<DATA> : BaseFragment() {

    /**
     * Set in onCreateView and never cleared here. Every use is null-safe, so calls made before
     * inflation do nothing.
     */
    var binding: CaptureBinding? = null

    abstract fun createViewModel(): BaseFormViewModel<DATA>
    abstract fun observeData(lambda: (DATA) -> Unit)

    /**
     * Built on first access, which happens in onViewCreated. The form field delegate gets
     * baseViewModel for both of its parameters.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                SeperatorDelegate(),
                FormFieldDelegate(baseViewModel, baseViewModel),
                ActionButtonDelegate(baseViewModel),
                TwoTextRenderer()
            )
        )
    }

    /**
     * Lazy, so createViewModel runs only on first access and later reads return the same instance.
     * This also lets subclasses back it with their own lazily built view model.
     */
    val baseViewModel: BaseFormViewModel<DATA> by lazy {
        createViewModel()
    }

    internal val actionButtonVM by lazy { ActionButtonViewModel(baseViewModel) }
    internal val twoTextVM by lazy { TwoTextViewModel() }

    companion object {
        val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the lifecycle owner set to viewLifecycleOwner, the layout's bindings observe
        // LiveData only while the view exists.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = baseViewModel
        binding?.recyclerView?.adapter = adapter
        binding?.header?.setData(actionButtonVM)
        binding?.emptyState?.setViewModel(twoTextVM)
        // Each observer is tied to viewLifecycleOwner. It is removed when the view is destroyed
        // and added again if the view is recreated.
        baseViewModel.topItems.observe(
            viewLifecycleOwner,
            ItemsObserver<Any>(
                this
            )
        )

        baseViewModel.isFormValid.observe(
            viewLifecycleOwner,
            ButtonEnabledObserver<Any>(
                this
            )
        )

        baseViewModel.toastMessage.observe(
            viewLifecycleOwner,
            ToastObserver<Any>(
                this
            )
        )

        baseViewModel.bottomItems.observe(
            viewLifecycleOwner,
            ActionListObserver<Any>(
                this
            )
        )

        baseViewModel.changedField.observe(
            viewLifecycleOwner,
            FieldErrorObserver<Any>(
                this
            )
        )

        // resultState goes to the shared EventForwarder object rather than to an observer made for
        // this fragment.
        baseViewModel.resultState.observe(
            viewLifecycleOwner,
            EventForwarder
        )

        // retry runs on every view creation, before observeData can pass anything to applyResult.
        baseViewModel.retry()

        // Whatever the subclass passes to the lambda goes straight to applyResult. The subclass
        // decides whether the lambda is called at all.
        observeData { data ->
            baseViewModel.applyResult(data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CaptureBinding.inflate(inflater, container, false)
        return binding?.root
    }

}
