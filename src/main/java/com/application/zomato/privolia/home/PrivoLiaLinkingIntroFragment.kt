package com.application.zomato.privolia.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.faw.buttons.FawHomeButtonsRenderer
import app.faw.content.FawContentCallbacks
import app.infinity.keyvalue.SpaceRenderer
import app.items.SeparatorDelegate
import app.privolia.intro.DeeplinkActionObserver
import app.privolia.intro.HomeListObserver
import app.privolia.intro.IntroViewModel
import app.privolia.intro.LoadingStateListener
import app.privolia.intro.OverlayRetryListener
import app.privolia.intro.ReloadObserver
import app.ui.rv.snippets.ImageTextType30Delegate
import app.ui.rv.snippets.TitleRvRenderer
import app.ui.rv.snippets.ZTextViewItemDelegate
import com.application.zomato.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import video.snippet.VideoAllControlsType1Renderer

/**
 * The food-at-work linking intro: a video, the benefits and the enable/know-more buttons that
 * IntroViewModel builds from the intro content. Its host (the content page or the intro activity)
 * hears the button taps as a FawContentCallbacks: a deeplink, or onReload for "enable". The
 * fw_source argument names the page that opened it.
 */
class PrivoLiaLinkingIntroFragment : Fragment(), LoadingStateListener {

    companion object {
        const val FW_SOURCE = "fw_source"

        fun newInstance(source: String?): PrivoLiaLinkingIntroFragment =
            PrivoLiaLinkingIntroFragment().apply {
                arguments = Bundle().apply { putString(FW_SOURCE, source) }
            }
    }

    var interactionListener: FawContentCallbacks? = null
    var adapter: UniversalAdapter? = null
    var viewModel: IntroViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The content page hosts it as a child fragment; the intro activity hosts it directly.
        interactionListener = parentFragment as? FawContentCallbacks ?: context as? FawContentCallbacks
    }

    override fun onDetach() {
        interactionListener = null
        super.onDetach()
    }

    /**
     * The intro list (its videos play in it) under the overlay that the view model drives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(Container(context).apply { id = R.id.home_recycler_view }, MATCH_PARENT, MATCH_PARENT)
            addView(NitroOverlay<NitroOverlayData>(context).apply { id = R.id.nitro_overlay }, MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = IntroViewModel(context, pageSource = arguments?.getString(FW_SOURCE))
        viewModel = model

        // The overlay must be set on the view model before its data is observed.
        val overlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)
        overlay.setItem(NitroOverlayData().apply {
            sizeType = 1
            overlayType = 3
        })
        overlay.setOverlayClickInterface(OverlayRetryListener<NitroOverlayData>(model))
        model.homeNitroOverlay = overlay

        val list = UniversalAdapter(
            listOf(
                VideoAllControlsType1Renderer(model),
                SpaceRenderer(),
                TitleRvRenderer(null),
                ImageTextType30Delegate(),
                SeparatorDelegate(),
                ZTextViewItemDelegate(),
                FawHomeButtonsRenderer(model)
            )
        )
        adapter = list
        view.findViewById<Container>(R.id.home_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = list
        }

        model.introData.observe(viewLifecycleOwner, HomeListObserver<Any>(this))
        model.deeplinkEvent.observe(viewLifecycleOwner, DeeplinkActionObserver<Any>(this))
        model.enableFwEvent.observe(viewLifecycleOwner, ReloadObserver<Any>(this))
        model.refresh()
    }

    /**
     * The host page went out of sight (or stopped loading): the intro's video stops playing.
     */
    override fun onLoadingStateChanged(isLoading: Boolean) {
        if (!isLoading) {
            view?.findViewById<Container>(R.id.home_recycler_view)?.stopPlayback()
        }
    }
}
