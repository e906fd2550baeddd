/*
 * Shows FAQ topics in a RecyclerView and opens the answer for a tapped topic. When the view is
 * inflated, the argument bundle becomes a header row built from the FAQ identifier, then a topic
 * row and a divider for each SupportData. Taps reach onAction because the text-with-icon renderer
 * is given this fragment as its listener. onAction looks the tapped value up again in the same
 * argument list and starts FAQAnswerActivity with the matching entry and the optional order id.
 */
package com.library.tonguestun.faworderingsdk.support.intermediate

import android.os.Bundle
import android.view.View
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.support.answer.FAQAnswerActivity
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.orderrating.ui.RecyclerBinding as SupportIntermediateFragmentBinding
import f.a.b.a.support.viewmodel.SupportViewModel.Companion as ItemBuilder
import app.snippets.seperator.SeperatorDelegate
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewModel
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import app.snippet.twotext.TwoTextRenderer

class SupportIntermediateFragment : LazyStubFragment(),
    SnippetSimpleTextWithIconViewModel.ActionListener {
    companion object IntermediateFragmentCompanion {
        internal val Tag: String = "SupportIntermediateFragment"
    }

    /**
     * Built lazily on first use, so the renderer's listener reference to this fragment is created
     * only after the fragment exists.
     */
    private val adapter by lazy {
        UniversalAdapter(
            listOf(
                SeperatorDelegate(),
                TwoTextRenderer(),
                SnippetSimpleTextWithIconViewRenderer(this)
            )
        )
    }

    override fun getLayoutResourceId(): Int = R.layout.support_intermediate_fragment

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The cast is nullable, so a missing binding skips attaching the adapter without throwing.
        val binding = getViewBinding() as SupportIntermediateFragmentBinding?
        adapter.replaceItems(arrayListOf<UniversalRvData>().apply {
            // The header row is added only when the identifier argument is present.
            arguments?.getString(SupportIntermediateActivity.FAQ_IDENTIFIER_BUNDLE_KEY)
                .takeUnless { it == null }?.let {
                    add(ItemBuilder.buildHeader(it))
                }
            arguments?.getParcelableArrayList<SupportData>(SupportIntermediateActivity.SUPPORT_DATA_LIST_BUNDLE_KEY)
                .takeUnless { it == null }?.forEach {
                    // A missing question or id becomes an empty string; for example, two entries
                    // give five rows: the header, then topic, divider, topic, divider.
                    add(ItemBuilder.buildTopicItem(it.question ?: "", it.id ?: ""))
                    add(ItemBuilder.buildDivider())
                }
        })

        binding.takeUnless { it == null }?.apply {
            recyclerView.takeUnless {
                it == null
            }?.let {
                it.adapter = adapter
            }
        }
    }

    /**
     * Only String values are handled; the value is compared case-sensitively to each entry's id,
     * and every match starts the answer screen, so duplicate ids open it more than once.
     */
    override fun onAction(value: Any?, action: String?, extra: Any?) {
        if (value is String) {
            arguments?.getParcelableArrayList<SupportData>(SupportIntermediateActivity.SUPPORT_DATA_LIST_BUNDLE_KEY)
                .takeUnless { it == null }?.forEach {
                    if (it.id.equals(value, ignoreCase = false)) {
                        FAQAnswerActivity.startAnswer(
                            activity,
                            it,
                            arguments?.getString(SupportIntermediateActivity.ORDER_ID_BUNDLE_KEY)
                        )
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
