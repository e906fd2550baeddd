/*
 * Renders the location audio row. One recorder contract and one player contract are bound into
 * every inflated layout. Each bind fills the texts, wires the play, delete, seek and record
 * controls, and attaches LiveData observers that link the two contracts. boundObservers keeps the
 * observers registered for each holder so that a rebind first removes the set that holder added
 * earlier. The optional AudioInteraction is handed unchanged to the click and touch listeners.
 */
package app.address.ui.delegate

import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.location.address.tags.LocationAudioViewHolder
import app.location.address.tags.LocationChangeObserver
import app.location.address.tags.LocationTouchListener
import app.location.address.tags.RecordedFileObserver
import app.address.tag.viewmodel.AudioPlayerContract
import app.address.tag.viewmodel.VoiceRecorderContract
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutLocationAudioBinding
import com.library.zomato.ordering.order.address.v2.models.LocationAudioData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import unnamed.ClickableObserver
import unnamed.PlaybackControlClickListener

class LocationAudioAdapter (
    val locationAudioViewModel: VoiceRecorderContract,
    val audioPlayerViewModel: AudioPlayerContract,
    val owner: LifecycleOwner,
    val interaction: AudioInteraction? = null) :
    BaseScaleRenderer<LocationAudioData, LocationAudioViewHolder>(LocationAudioData::class.java) {

    /**
     * Maps each holder to the LiveData/observer pairs registered for it. An entry is removed only
     * when that holder is bound again, because clearObservers is called only from bindView.
     */
    private val boundObservers = HashMap<LocationAudioViewHolder, MutableList<Pair<LiveData<*>, Observer<*>>>>()

    /**
     * Registers with the adapter's owner, so the observer also goes away when that owner is
     * destroyed. The pair is recorded so that clearObservers can undo the registration.
     */
    private fun <T> observeFor(holder: LocationAudioViewHolder, liveData: LiveData<T>, observer: Observer<in T>) {
        liveData.observe(owner, observer)
        boundObservers.getOrPut(holder) { mutableListOf() }.add(liveData to observer)
    }

    /**
     * The casts only let removeObserver accept the wildcard pairs. Each pair was stored together,
     * so its observer was registered on that same LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun clearObservers(holder: LocationAudioViewHolder) {
        boundObservers.remove(holder)?.forEach { (liveData, observer) ->
            (liveData as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
        }
    }

    /**
     * No per-holder view model is made here. Every holder binds the same two contracts, so all
     * rows share recorder and player state.
     */
    override fun createViewHolder(parent: ViewGroup): LocationAudioViewHolder {
        val binding = LayoutLocationAudioBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        binding.locationaudiovm = locationAudioViewModel
        binding.audioplayervm = audioPlayerViewModel
        binding.lifecycleOwner = owner
        val holder = LocationAudioViewHolder(binding.root)
        return holder
    }

    override fun bindView(
        item: LocationAudioData,
        holder: LocationAudioViewHolder?
    ) {
        super.bindView(item, holder)
        if (holder != null) {
            // Each text view gets its item text with a fixed color. A view missing from the holder
            // is skipped by the safe call.
            holder.headerView?.setZTextDataDefault(ZTextData
                .create(24, item.title, color = R.color.sushi_grey_900))
            holder.subtitleView?.setZTextDataDefault(ZTextData
                .create(12, item.subtitle1, color = R.color.sushi_green_500))
            holder.instructionSubtitle2?.setZTextDataDefault(ZTextData
                .create(23, item.subtitle2, color = R.color.sushi_red_500))
            holder.instructionSubtitle3?.setZTextDataDefault(ZTextData
                .create(11, item.subtitle3, color = R.color.sushi_grey_500))
            holder.instructionSubtitle3?.apply {
                // This runs after setZTextDataDefault, so the pixel size set here replaces the
                // size applied above.
                var textSize: Int? = item.subtitle3?.font?.getTextSizeFromData()
                // A font size of 15 counts as no size and falls back to sushi_textsize_050. Any
                // other size, say 13, is mapped through ZTextView.getTextSizeResource.
                if (textSize == 15)
                    textSize = null
                if (textSize != null) {
                    setTextSize(
                        COMPLEX_UNIT_PX,
                        holder.itemView.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(textSize)).toFloat()
                    )
                } else
                    setTextSize(
                        COMPLEX_UNIT_PX,
                        holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050).toFloat()
                    )
            }
            // The two listeners differ only in their first argument: 0 for the play button and 1
            // for the delete button.
            holder.playButton?.setOnClickListener(PlaybackControlClickListener(0, audioPlayerViewModel, interaction))
            holder.deleteButton?.setOnClickListener(PlaybackControlClickListener(1, audioPlayerViewModel, interaction))
            // The player contract itself receives the seek bar events.
            holder.seekBar?.setOnSeekBarChangeListener(audioPlayerViewModel)
            // These observers are added on every bind with the adapter's owner; the set added at
            // the holder's previous bind is removed first.
            clearObservers(holder)
            // ClickableObserver gets 0 here for the max duration and 1 below for elapsed seconds.
            observeFor(holder, audioPlayerViewModel.getMaxDuration(), ClickableObserver(0, holder))
            holder.recordButton?.setOnTouchListener(
                LocationTouchListener(
                    interaction,
                    locationAudioViewModel
                )
            )
            observeFor(
                holder, locationAudioViewModel.getElapsedSeconds(),
                ClickableObserver(1, holder)
            )
            // The recorded file feeds the player contract, and the player's elapsed text feeds the
            // recorder contract.
            observeFor(holder, locationAudioViewModel.getRecordedFileLD(),
                RecordedFileObserver<String>(audioPlayerViewModel)
            )
            observeFor(holder, audioPlayerViewModel.getElapsedText(),
                LocationChangeObserver<String>(
                    locationAudioViewModel
                )
            )
            holder.playerRoot?.apply {
                ViewUtils.setRoundedBackground(
                    this, ResourceHelper.getColor(
                        R.color.sushi_grey_100
                    ), ResourceHelper.getDimension(R.dimen.dimen_10)
                )
            }
        }
    }

    /**
     * Callbacks from this row to its host. The interaction may be null and is passed to the
     * listeners as it is.
     */
    interface AudioInteraction {
        fun onFileRecorded(filePath: String?)
        fun isRecording(): Boolean
    }
}
