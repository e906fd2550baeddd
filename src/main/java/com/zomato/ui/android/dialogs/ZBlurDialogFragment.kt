/*
 * Shows a dialog that blurs the host activity's content behind a grid list of snippets passed in
 * through the fragment arguments. onAttach keeps a weak handle to the activity's content view, and
 * blurView uses it after onViewCreated has built the list, so the lifecycle order attach → view
 * created is what makes the blur work. onViewCreated loads the items from RV_DATA_BUNDLE_KEY, or
 * dismisses when that argument is absent. Taps on type 8 and v2 type 1 image-text snippets are
 * reduced to a deeplink URL and opened through fireDeeplink.
 */
package com.zomato.ui.android.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import app.ui.callbacks.TitleButtonListener
import app.imagetext.type8.ImageTextType8Listener
import app.imagetext.v2type1.ImageTextV2ClickListener
import app.ui.rv.snippets.ImageTextType8Delegate
import app.ui.rv.snippets.TitleRvRenderer
import app.ui.rv.snippets.V2ImageTextType1Renderer
import app.items.SeparatorDelegate
import app.rv.holders.HorizontalListRenderer
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.animation.ConfigurableSpacingDecoration
import dialog.listeners.CloseClickListener
import dialog.listeners.DismissClickListener
import dialog.listeners.RecyclerHeightRunnable
import core.app.ui.android.dialogs.SpacingProvider
import dialog.listeners.SpanSizeLookup
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import app.common.ActivityUtils
import java.lang.ref.WeakReference

class ZBlurDialogFragment :
    DialogFragment(),
    TitleButtonListener,
    ImageTextType8Listener,
    ImageTextV2ClickListener {

    /**
     * Weak so the dialog does not keep the activity's view tree alive; stays null when the context
     * is not an Activity or it has no content view, and then blurView does nothing.
     */
    private var contentViewRef: WeakReference<ViewGroup>? = null

    /**
     * Built on first use in onViewCreated; the fragment is passed as listener to the title and
     * image-text renderers, so their taps arrive at the overrides below.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TitleRvRenderer(this),
                SeparatorDelegate(),
                HorizontalListRenderer(
                    listOf(
                        ImageTextType8Delegate(this, 2),
                        V2ImageTextType1Renderer(this, 2)
                    ) as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
                )
            )
        )
    }

    companion object {
        /**
         * Callers must store a Serializable List of UniversalRvData under this key; without it the
         * dialog dismisses itself in onViewCreated.
         */
        const val RV_DATA_BUNDLE_KEY = "BLUR_DIALOG_RV_DATA_BUNDLE_KEY"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.window?.decorView?.findViewById<ViewGroup>(
            android.R.id.content
        )?.let {
            contentViewRef = WeakReference(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the platform dialog frame and applies the BlurDialog theme to the window.
        setStyle(STYLE_NO_FRAME, R.style.BlurDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window's enter/exit animations come from this style; if the window is null they are
        // silently skipped.
        dialog.window?.attributes?.windowAnimations = R.style.BlurDialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_zblur, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        // Not Used
    }

    override fun titleButtonClicked(item: TitleRvData) {
        // Not Used
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        (data?.clickAction?.actionData as? DeeplinkActionData)?.url?.let {
            fireDeeplink(it)
        }
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        (data?.actionitemData?.actionData as? DeeplinkActionData)?.url?.let {
            fireDeeplink(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvHorizontal = view.findViewById<RecyclerView>(R.id.rv)
        rvHorizontal.setHasFixedSize(true)
        rvHorizontal.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = SpanSizeLookup(this)
        ).apply { recycleChildrenOnDetach = true }
        rvHorizontal.adapter = adapter

        rvHorizontal.addItemDecoration(ConfigurableSpacingDecoration(SpacingProvider(this)))

        (arguments?.getSerializable(RV_DATA_BUNDLE_KEY) as? List<*>)?.let {
            adapter.replaceItems(it as List<UniversalRvData>)
            // Posted so the height runnable runs on a later main-thread message, after the items
            // have been handed to the adapter.
            rvHorizontal.post(RecyclerHeightRunnable(this))
        } ?: run {
            // dismiss() does not return from this method, so the blur and close icon are still
            // wired up afterwards.
            dismiss()
        }

        blurView(view)

        val iconCross = view.findViewById<ZIconFontTextView>(R.id.iconCross)
        iconCross.setOvalBackgroundWithStroke(resources.getColor(R.color.sushi_black), null, null)
        iconCross.setOnClickListener(CloseClickListener(this@ZBlurDialogFragment))
    }

    private fun blurView(view: View) {
        contentViewRef?.get()?.let { contentView ->
            val blurView = view.findViewById<BlurView>(R.id.blurView)
            // Blurs the captured content view with radius 12.
            blurView.setupWith(contentView)
                .setBlurAlgorithm(RenderScriptBlur(contentView.context.applicationContext))
                .setBlurRadius(12f)
                .setHasFixedTransformationMatrix(true)

            // Tapping the blurred backdrop dismisses the dialog; this listener exists only when
            // the content view was captured in onAttach.
            blurView.setOnClickListener(DismissClickListener(this))
        }
    }

    override fun fireDeeplink(link: String?) {
        // Does nothing when the fragment is detached (context is null) or the link is null.
        context?.let {
            link?.let { uri ->
                ActivityUtils.openDeeplink(it, uri, null)
            }
        }
    }
}
