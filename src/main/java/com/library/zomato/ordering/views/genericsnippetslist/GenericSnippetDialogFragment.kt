/*
 * Shows a dialog that lists snippets from a GenericDialogData passed in through the arguments
 * bundle. newInstance stores the model. onCreate sets a frameless style, and onCreateView inflates
 * the list layout. onActivityCreated then reads the model back, builds a grid RecyclerView with
 * renderers and spacing, and inserts the curated items. Action item clicks go through a
 * SnippetInteractionProvider first and are then forwarded to the ActionItemListener found in
 * onAttach.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dine.ui.snippets.ActionItemListener
import app.dine.ui.snippets.GenericSnippetSpanConfig
import app.dine.ui.snippets.SpacingItemDecoration
import app.home.observers.RendererFactory
import app.search.autosuggest.mapping.SnippetRvCurator
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class GenericSnippetDialogFragment : DialogFragment() {

    /**
     * Filled only in onActivityCreated, so it stays null until the view is set up.
     */
    private var dialogData: GenericDialogData? = null
    var adapter: UniversalAdapter? = null
    private var listener: ActionItemListener? = null

    companion object {

        fun newInstance(welveTroData: GenericDialogData): GenericSnippetDialogFragment {
            val fragement = GenericSnippetDialogFragment()
            val args = Bundle()
            // The key "init_model" must match the key read in onActivityCreated, or the dialog
            // opens empty.
            args.putSerializable("init_model", welveTroData)
            fragement.arguments = args
            return fragement
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins if it implements ActionItemListener; otherwise the activity is
        // used. If neither implements it, clicks reach only the interaction provider.
        listener = parentFragment as? ActionItemListener ?: activity as? ActionItemListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity it returns before building the list, so no items are inserted
        // either.
        activity ?: return
        // Saved state is read before arguments, but nothing is written to the saved state bundle
        // here, so after recreation the model falls back to the arguments.
        val savedData = savedInstanceState ?: arguments
        dialogData = (savedData?.getSerializable("init_model")
            ?: arguments?.getSerializable("init_model")) as? GenericDialogData
        activity?.let { activity ->
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                setHasFixedSize(true)
                // The span lookup receives this fragment. recycleChildrenOnDetach returns child
                // views to the pool when the RecyclerView is detached.
                layoutManager = SpanLayoutConfigGridLayoutManager(this@GenericSnippetDialogFragment.requireContext(),
                    itemLookup = GenericSnippetSpanConfig(this@GenericSnippetDialogFragment)).apply {
                    recycleChildrenOnDetach = true
                }
                // The override calls super first, so the provider's own click handling runs before
                // the listener is told.
                val viewModelHandler = object : SnippetInteractionProvider(activity,
                    "key_interaction_source_generic_popup") {
                    override fun onActionItemClicked(actionItemData: ActionItemData,
                        shouldNotify: Boolean) {
                        super.onActionItemClicked(actionItemData, shouldNotify)
                        listener?.onItemAction(actionItemData)
                    }
                }
                val interactionProvider = viewModelHandler
                val renderers = RendererFactory.createRenderers(interactionProvider)
                // The qualified name is needed because, inside apply, a bare adapter refers to the
                // RecyclerView's adapter and not to this field.
                this@GenericSnippetDialogFragment.adapter = UniversalAdapter(renderers)
                addItemDecoration(SpacingItemDecoration(ResourceHelper.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_base), ResourceHelper.getDimensionPixelSize(
                    R.dimen.sushi_spacing_base)))
                adapter = this@GenericSnippetDialogFragment.adapter
            }
        }
        // The adapter exists only if the activity block above ran. If dialogData or its items are
        // null, the list stays empty.
        dialogData?.items?.let {
            adapter?.insertItems(SnippetRvCurator.curateSnippets(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the view itself. The layout must
        // contain recycler_view for requireView().findViewById to succeed.
        return inflater.inflate(R.layout.layout_generic_snippet_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, and the transparent full-width theme
        // supplies the window look.
        setStyle(STYLE_NO_FRAME, R.style.dialog_transparent_full_width)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
