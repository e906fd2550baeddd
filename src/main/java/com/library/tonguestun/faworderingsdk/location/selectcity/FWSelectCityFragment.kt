/*
 * Shows a bottom sheet that lists cities and hands off to ValtaVoFragment once one is picked. The
 * view model is built lazily from a factory wrapped around the repository. The fragment reads the
 * view model through LiveData: cityItems feeds the recycler adapter, selectedCityName dismisses
 * this sheet and opens the next one for that id, and cityClickName only dismisses. All observers
 * are attached in onViewCreated before onRetryClicked is called on the view model.
 */
package com.library.tonguestun.faworderingsdk.location.selectcity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.location.valtavo.ValtaVoFragment
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.orderrating.ui.SelectCityFragmentBinding
import app.snippet.twotext.TwoTextRenderer
import app.snippets.selectedcafe.SelectedCafeDelegate
import app.snippets.seperator.SeperatorDelegate
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import app.location.repository.ValtaVoRepositoryProvider
import app.valtavo.ValtaVoViewModel
import app.valtavo.SelectCityPeekRunnable
import app.ui.rv.snippets.ImageTextType1Delegate as SnippetActionRenderer
import app.rv.holders.BaseScaleRenderer

class FWSelectCityFragment : BaseBottomSheetProviderFragment() {

    companion object{
    }

    /**
     * Built on first access, so the repository lookup and the factory run once per fragment
     * instance, scoped to this fragment through ViewModelProvider.
     */
    val viewModel by lazy {
        val repository = ValtaVoRepositoryProvider.getRepository()
        ViewModelProvider(
            this,
            ValtaVoViewModel.ValtaVoViewModelFactory(repository)
        ).get(ValtaVoViewModel::class.java)
    }

    var binding: SelectCityFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.select_city_fragment, container, true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view.post puts SelectCityPeekRunnable on the view's message queue, so it runs after
        // onViewCreated returns rather than inside it.
        view.post(SelectCityPeekRunnable(this, view))

        // Lets the layout's bound LiveData expressions update only while the view lifecycle is
        // active.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        val adapter = UniversalAdapter(mutableListOf<BaseScaleRenderer<*, *>>(
            SnippetSimpleTextWithIconViewRenderer(viewModel),
            TwoTextRenderer(),
            SelectedCafeDelegate(viewModel),
            SeperatorDelegate(),
            SnippetActionRenderer(viewModel, 2)
        ))

        binding?.recyclerView?.adapter = adapter

        binding?.setViewModel(viewModel)

        viewModel.cityItems.observe(viewLifecycleOwner, AdapterUpdateObserver(adapter))

        // Null values are skipped. A non-null value first dismisses this sheet and then shows
        // ValtaVoFragment with that value as cityId, but only if fragmentManager is still
        // available.
        viewModel.selectedCityName.observe(viewLifecycleOwner, Observer {
            it?.let {
                dismiss()
                val valtaVoFragment = ValtaVoFragment.newInstance(cityId = it)
                fragmentManager?.let { fm ->
                    valtaVoFragment.show(fm, ValtaVoFragment::class.java.simpleName)
                }
            }
        })

        // Any emission, including null, dismisses the sheet.
        viewModel.cityClickName.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        viewModel.onRetryClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passes LiveData values into the adapter: a list of three items replaces the adapter's
     * contents with those three, while null clears it.
     */
    class AdapterUpdateObserver<T>(private val adapter: UniversalAdapter) : Observer<T> {
        override fun onChanged(t: T) {

            t?.let {
                adapter.setItems(it as List<UniversalRvData>)

            } ?: adapter.clear()
        }
    }

}
