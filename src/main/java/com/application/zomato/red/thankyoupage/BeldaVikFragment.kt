/*
 * Fragment that shows the thank-you content as a list fed by a view model. onCreate builds the
 * view model from the arguments and starts a fetch, and onViewCreated binds the list to the view
 * model's live data. The back icon reports to the host through the TextListener captured in
 * onAttach. Retry clicks from the overlay delegate start a new fetch.
 */
package com.application.zomato.red.thankyoupage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import app.beldavik.BeldaVikViewModel
import app.beldavik.TextCallback
import app.beldavik.TextListener
import app.menucart.rv.delegates.RetryOverlayDelegate
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.renderers.BeldaVikContentRenderer
import com.application.zomato.red.thankyoupage.renderers.BeldaVikHeaderRenderer
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class BeldaVikFragment : BaseFragment(), TextCallback, RetryOverlayDelegate.RetryListener {

    private var viewModel: BeldaVikViewModel? = null
    /**
     * Weak, so the fragment never keeps a destroyed host alive. It is null when the host does not
     * implement TextListener, and then the back icon does nothing.
     */
    private var activityListener: WeakReference<TextListener>? = null
    companion object {
        const val KEY_MODEL = "key_model"
        const val KEY_PARAMS = "key_params"
    }
    override fun onText(deeplink: String) {
        activity?.let {
            ActivityUtils.openDeepLink(it, deeplink, null)
            // Runs only while the fragment is attached, because activity is null otherwise.
            ViewUtils.hideKeyboard(it)
        }
    }

    /**
     * Lazy, so there is one adapter per fragment instance, and it is reattached to each new view
     * in onViewCreated.
     */
    private val adapter by lazy { UniversalAdapter(listOf(
        BeldaVikHeaderRenderer(),
        BeldaVikContentRenderer(this),
        RetryOverlayDelegate(this)
    )) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TextListener) activityListener = WeakReference(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = (arguments?.get(KEY_MODEL) as? BeldaVikModel?)
        val params = arguments?.getString(KEY_PARAMS)
        val factory = BeldaVikViewModel.BeldaVikViewModelFactory(model, params)
        // ViewModelProvider returns the instance that survived a configuration change, so the
        // factory's model and params only matter the first time. fetchData still runs on every
        // onCreate.
        viewModel = ViewModelProvider(this, factory).get(BeldaVikViewModel::class.java)

        viewModel?.fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing a null root means the layout's root layout params are not resolved against the
        // container.
        return LayoutInflater.from(container?.context).inflate(R.layout.fragment_belda_vik, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activityListener = null
    }

    override fun onRetryClicked() {
        viewModel?.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ZIconFontTextView>(R.id.backIcon).setOnClickListener {
            activityListener?.get()?.onMessage(viewModel?.model?.crossClickDeepLink)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            this.adapter = this@BeldaVikFragment.adapter
            layoutManager = LinearLayoutManager(this@BeldaVikFragment.context)
        }.also {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a view rebuilt later is not updated twice. Null emissions are ignored.
            viewModel?.contentLiveData?.observe(viewLifecycleOwner, Observer {
                it?.let { items ->
                    this@BeldaVikFragment.adapter.setItems(items)
                }
            })
        }
    }
}
