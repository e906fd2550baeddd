/*
 * Shows one ticket as a RecyclerView list fed by TicketPageViewModel, whose LiveData streams go to
 * observer classes that receive this fragment before fetchFullTicket starts the load. Taps on
 * type-three ticket cards and on footer buttons both end up in onActionClicked. That method
 * dispatches on the action data's type: it opens a deeplink, opens map directions, shows a
 * cancellation bottom sheet, or shares the ticket. Sharing renders the list into a bitmap with a
 * white border, writes it as a PNG, inserts it into MediaStore and sends the image with text
 * through a chooser. The ticket id comes from the "starter" bundle that newInstance stores and is
 * used only in the share file name.
 */
package com.application.zomato.galvotro.v2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityUtils
import app.permission.PermissionChecker
import app.utils.ResourceHelper
import app.items.SeparatorDelegate
import app.galvotro.schedule.TicketFooterObserver
import app.galvotro.schedule.TicketLayoutObserver
import app.galvotro.schedule.TicketPageListObserver
import app.galvotro.schedule.TicketPageOverlayObserver
import app.galvotro.schedule.TicketPageTextObserver
import app.galvotro.schedule.TicketPageViewModelFactory
import app.galvotro.schedule.TicketConfirmationObserver
import app.galvotro.snippets.TicketFooterSnippet
import app.galvotro.snippets.TicketCardTypeThreeSnippet
import app.galvotro.snippets.TicketInfoHeaderSnippet
import app.galvotro.snippets.TicketCardTypeTwoSnippet
import app.galvotro.ticket.viewmodel.TicketPageViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.TicketCancelActionData
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType3
import com.library.zomato.ordering.R.dimen
import com.library.zomato.ordering.home.data.ShareActionData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ZLTicketPageFragment : BaseFragment(), TicketCardTypeThreeSnippet.TicketCardTypeThreeListener,
    TicketFooterSnippet.TicketFooterListener {

    /**
     * Built once per fragment instance. Only the type-three card delegate gets this fragment as
     * its listener, so its taps reach onTicketActionClick.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TicketCardTypeTwoSnippet(),
                TicketCardTypeThreeSnippet(this),
                TicketInfoHeaderSnippet(),
                SeparatorDelegate())
        )
    }

    /**
     * Read from the starter bundle in onViewCreated. It stays null when the arguments lack it.
     */
    var ticketId: String? = null

    var sharedValue: Float? = null
    var hasPendingShare = false
    /**
     * Used as the share image's border thickness, truncated to whole pixels.
     */
    val pageSideSpacing = ResourceHelper.getDimension(dimen.sushi_spacing_page_side)

    /**
     * A card with no button or no click action does nothing.
     */
    override fun onTicketActionClick(type: ZLTicketCardDataType3?) {
        type?.buttonData?.clickAction?.let { onActionClicked(it) }
    }

    /** A footer button's tap; a button without a click action does nothing. */
    override fun onFooterButtonClick(action: ActionItemData?) {
        action?.let { onActionClicked(it) }
    }

    /**
     * Nothing happens when the fragment has no activity or the action carries no action data.
     */
    fun onActionClicked(data: ActionItemData) {
        activity?.let { activity ->
            data.actionData?.let {
                when (it) {
                    is DeeplinkActionData -> {
                        ActivityUtils.openDeeplink(activity, it.url, null)
                    }
                    is MapActionData -> {
                        // Missing coordinates fall back to 0.0.
                        ActivityUtils.openMapDirections(it.latitude ?: 0.0, it.longitude ?: 0.0, activity, "d")
                    }
                    is TicketCancelActionData -> {
                        val smugSheet = BottomSheetZLTicketCancel()
                        val b = Bundle()
                        // The cancel data travels to the sheet as a Serializable argument under
                        // CANCELLATION_DATA.
                        b.putSerializable(CANCELLATION_DATA, it)
                        smugSheet.arguments = b
                        // The sheet is shown only while a fragment manager is available.
                        fragmentManager?.let { fm ->
                            smugSheet.show(fm, "BottomSheetTicketCancellation")
                        }
                    }
                    is ShareActionData -> {
                        // Sharing needs text. The URL is added after a space only when it is
                        // non-empty, so text "Hi" with URL "x" becomes "Hi x".
                        it.text?.let { text ->
                            val shareText = StringBuilder(text)
                            it.url?.takeUnless { it.isEmpty() }?.let {
                                shareText.append(" ").append(it)
                            }

                            // The list is looked up through the activity and captured at its
                            // current laid-out size.
                            val view = activity.findViewById<RecyclerView>(R.id.rv_ticket)

                            // Create a Bitmap with the same dimensions as the RecyclerView
                            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)

                            // If background exists, draw it onto the Bitmap
                            val backgroundDrawable = view.background
                            // The sushi_red_100 fallback is painted only when the list has no
                            // background and a context exists; otherwise the area starts
                            // transparent.
                            if (backgroundDrawable != null) {
                                backgroundDrawable.draw(canvas)
                            } else {
                                context?.let {
                                    canvas.drawColor(ContextCompat.getColor(it, R.color.sushi_red_100))
                                }
                            }

                            // Now, draw the RecyclerView onto the Canvas
                            view.draw(canvas)

                            // Create a bitmap and its canvas with extra space for the border
                            val borderThickness = pageSideSpacing.toInt()
                            // The bordered bitmap is twice the border larger in each dimension.
                            // For example, a 1080x1920 capture with a 48 px border becomes
                            // 1176x2016.
                            val borderedBitmap = Bitmap.createBitmap(
                                bitmap.width + (2 * borderThickness),
                                bitmap.height + (2 * borderThickness),
                                Bitmap.Config.ARGB_8888
                            )
                            val borderedCanvas = Canvas(borderedBitmap)

                            // Stroke a white frame around the edges of the bordered bitmap
                            val paint = Paint()
                            paint.color = Color.WHITE
                            paint.style = Paint.Style.STROKE
                            paint.strokeWidth = borderThickness.toFloat()
                            paint.isAntiAlias = true
                            // A stroke is centred on the rectangle's edge, so insetting by half
                            // the thickness keeps the whole stroke inside the bitmap. With 48 px,
                            // the rectangle sits at 24 and the stroke covers 0 to 48, which is
                            // exactly the border band.
                            val halfThickness = borderThickness / 2
                            borderedCanvas.drawRect(
                                Rect(halfThickness, halfThickness,
                                    borderedCanvas.width - halfThickness, borderedCanvas.height - halfThickness),
                                paint)

                            // Draw the RecyclerView bitmap onto the bordered bitmap's canvas with an offset for the border
                            borderedCanvas.drawBitmap(bitmap,
                                borderThickness.toFloat(), borderThickness.toFloat(), null)

                            // Recycle the original bitmap to free up memory
                            bitmap.recycle()

                            val stringToShare = shareText.toString()
                            // Without storage permission, nothing is saved or shared, and no
                            // permission is requested here.
                            if (PermissionChecker.hasStoragePermission(activity)) {
                                // The timestamp in seconds is appended straight after the ticket
                                // id, giving names such as ticket_<id><seconds>.png, so shares
                                // made at least a second apart get distinct names.
                                var timeSeconds = System.currentTimeMillis() / 1000
                                val stringBuilder =
                                    StringBuilder(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.getPath() + File.separator + "ticket_" + ticketId + timeSeconds + ".png")
                                var bytes = ByteArrayOutputStream()
                                borderedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)

                                val f = File(stringBuilder.toString())
                                // A write failure is only printed, and the flow still goes on to
                                // the MediaStore insert below.
                                try {
                                    f.createNewFile()
                                    val fos = FileOutputStream(f)
                                    fos.write(bytes.toByteArray())
                                    fos.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }

                                // The shared URI comes from this MediaStore insert, not from the
                                // file written above. Nothing is shared when the insert
                                // returns null.
                                val path = MediaStore.Images.Media.insertImage(context?.contentResolver, borderedBitmap,stringBuilder.toString(), null) ?: return@let
                                val uri = Uri.parse(path)

                                // The image/png type, the text and the stream URI together let
                                // receiving apps take both the caption and the picture.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "image/png"
                                intent.putExtra(Intent.EXTRA_TEXT, stringToShare)

                                intent.putExtra(Intent.EXTRA_STREAM, uri)
                                activity.startActivity(Intent.createChooser(intent, "Share Galvotro Ticket"))
                            }
                        }
                    }
                    // Other actions are not handled on this page.
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_ticket_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the bundle that newInstance stored; any missing level yields a null id.
        ticketId = arguments
            ?.getBundle("starter")
            ?.getString("ticket_id")

        // The ViewModel is scoped to this fragment, so it outlives view recreation while the
        // observers are re-registered on each new view.
        val viewModel = ViewModelProvider(this, TicketPageViewModelFactory(this)).get(TicketPageViewModel::class.java)
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed.
        viewModel.overlayLiveData.observe(viewLifecycleOwner, TicketPageOverlayObserver(this))
        viewModel.pageTitle.observe(viewLifecycleOwner, TicketPageTextObserver(this))
        viewModel.sectionItems.observe(viewLifecycleOwner, TicketPageListObserver(this))
        viewModel.footer.observe(viewLifecycleOwner, TicketFooterObserver(this))
        viewModel.hasInfoHeader.observe(viewLifecycleOwner, TicketLayoutObserver(this))
        viewModel.analyticsData.observe(viewLifecycleOwner, TicketConfirmationObserver(this))
        // The fetch begins only after every stream has an observer.
        viewModel.repository.fetchFullTicket()

        requireView().findViewById<RecyclerView>(R.id.rv_ticket)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@ZLTicketPageFragment.adapter
        }.also {
            // Nested scrolling is turned off for the ticket list.
            it!!.isNestedScrollingEnabled = false
        }

    }

    companion object {
        /**
         * The key under which the cancel action data goes into the bottom sheet's arguments.
         */
        private const val CANCELLATION_DATA = "cancellation_data"

        /** The activity's starter bundle goes into the arguments under "starter", where onViewCreated reads it. */
        fun newInstance(starter: Bundle): ZLTicketPageFragment = ZLTicketPageFragment().apply {
            arguments = Bundle().apply { putBundle("starter", starter) }
        }
    }
}
