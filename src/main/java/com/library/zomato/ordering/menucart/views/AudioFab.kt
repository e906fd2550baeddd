/*
 * Plays audio through a floating button. bind stores the media data and view model, observes the
 * view model's buffer progress and duration text through the given lifecycle owner, and then hands
 * the media URL to setAudioSource. Each buffer-progress value is an Int state that sets the icon
 * (pause or play), whether the duration button shows, the click listener and the stroked
 * background. Duration text goes straight into the button. AudioFabViews holds the three child
 * views found once after inflation, and trackTap reports taps using the bound media data, so bind
 * has to run before trackTap.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.address.tag.viewmodel.AudioPlayerContract
import app.location.TrackingDispatcher
import app.menucart.listeners.AudioFabClickListener
import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.restaurantCarousel.AudioMediaData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

class AudioFab : FrameLayout {
    /**
     * Set once in inflateView from both constructors; every observer null-checks it before
     * touching a child view.
     */
    private var FabViews: AudioFab.AudioFabViews? = null
    var viewModel: AudioPlayerContract? = null
    private var mediaData: AudioMediaData? = null
    /**
     * Last buffer-progress state, -1 until the first value arrives; it is public, so code outside
     * this view can read it.
     */
    var currentState = -1

    constructor(context: Context) : super(context) {
        this.inflateView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.inflateView()
    }

    private fun inflateView() {
        // With this view as root and attachToRoot true, inflate returns this view itself, so
        // AudioFabViews searches the whole inflated layout.
        val view = LayoutInflater.from(this.context).inflate(
            R.layout.audio_fab,
            this,
            true
        )
        this.FabViews = AudioFab.AudioFabViews(view)
    }

    fun bind(
        mediaData: AudioMediaData,
        viewModel: AudioPlayerContract?,
        lifecycleOwner: LifecycleOwner
    ) {
        val audioFab: AudioFab = this
        this.mediaData = mediaData
        this.viewModel = viewModel
        if (viewModel != null) {
            val bufferProgress = viewModel.getBufferProgress()
            if (bufferProgress != null) {
                // Observers live only as long as lifecycleOwner, and each call to bind registers
                // new ones.
                bufferProgress.observe(
                    lifecycleOwner,
                    object : Observer<Any?> {
                        override fun onChanged(`t`: Any?) {
                            // The value must be an Int, or the cast throws.
                            val position = `t` as Int
                            audioFab.currentState = position
                            val fabViews: AudioFabViews? = audioFab.FabViews
                            if (fabViews != null) {
                                val layout: LinearLayout? = fabViews.getLayout()
                                if (layout != null) {
                                    // The click listener is attached here, on each state change,
                                    // so the layout has no click handler from bind until the first
                                    // buffer value arrives.
                                    layout.setOnClickListener(
                                        AudioFabClickListener(
                                            audioFab
                                        )
                                    )
                                }
                            }
                            val fabViews_1: AudioFabViews? = audioFab.FabViews
                            if (fabViews_1 != null) {
                                val icon: ZIconFontTextView? = fabViews_1.getIconFont()
                                if (icon != null) {
                                    icon.setVisibility(View.VISIBLE)
                                    // State 1 shows the pause glyph; any other state, including
                                    // the initial -1, shows play.
                                    icon.setText(
                                        icon.getContext().getString(
                                            if (position == 1) R.string.icon_font_mer_pause else R.string.icon_font_play
                                        )
                                    )
                                    icon.setTextSize(
                                        getPixelOffset(
                                            icon.getContext(),
                                            R.dimen.sushi_spacing_micro
                                        ).toFloat()
                                    )
                                    icon.setTextColor(
                                        icon.getContext().getResources().getColor(
                                            R.color.sushi_blue_500
                                        )
                                    )
                                }
                            }
                            val state = position
                            // number is non-null only for states -1 and 99, which hide the
                            // duration button. For example, state 99 gives a play icon and no
                            // button, while state 1 gives a pause icon and a visible button.
                            val number: Number? =
                                if (state == -1 || state == 99) position else null
                            if (number != null) {
                                val fabViews_2: AudioFabViews? = audioFab.FabViews
                                if (fabViews_2 != null) {
                                    val button: TextView? = fabViews_2.getButton()
                                    if (button != null) {
                                        button.setVisibility(View.GONE)
                                    }
                                }
                            } else {
                                val fabViews_3: AudioFabViews? = audioFab.FabViews
                                if (fabViews_3 != null) {
                                    val button_1: TextView? = fabViews_3.getButton()
                                    if (button_1 != null) {
                                        button_1.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                            val fabViews_4: AudioFabViews? = audioFab.FabViews
                            if (fabViews_4 != null) {
                                val layout_1: LinearLayout? = fabViews_4.getLayout()
                                if (layout_1 != null) {
                                    // The background gets a white fill, the capsule corner radius
                                    // and a blue stroke; the stroke width falls back to 0 when the
                                    // layout has no context.
                                    val i: Int =
                                        layout_1.getContext().getResources().getColor(R.color.sushi_white)
                                    val context: Context = audioFab.getContext()
                                    val dimen: Float =
                                        getPixelOffset(
                                            context,
                                            com.zomato.ui.lib.R.dimen.sushi_large_capsule_tag_corner_radius
                                        ).toFloat()
                                    val color: Int =
                                        layout_1.getContext().getResources().getColor(R.color.sushi_blue_500)
                                    val context_1: Context? = layout_1.getContext()
                                    val dimen_1: Int =
                                        if (context_1 != null) getPixelOffset(
                                            context_1,
                                            R.dimen.dimen_point_five
                                        ) else 0
                                    setStrokedBackgroundDefault(
                                        audioFab, i, dimen,
                                        color, dimen_1
                                    )
                                }
                            }
                        }
                    })
            }
        }
        // Duration values must be Strings, and they replace the button text as they arrive, even
        // while the button is hidden.
        if (viewModel != null) {
            val durationText = viewModel.getDurationText()
            if (durationText != null) {
                durationText.observe(
                    lifecycleOwner,
                    object : Observer<Any?> {
                        override fun onChanged(`t`: Any?) {
                            val position = `t` as String
                            val fabViews: AudioFabViews? = audioFab.FabViews
                            if (fabViews != null) {
                                val button: TextView? = fabViews.getButton()
                                if (button != null) {
                                    button.setText(position)
                                }
                            }
                        }
                    })
            }
        }
        // The source is set only after both observers are registered, and only when a URL and a
        // view model exist; any failure is logged rather than thrown.
        try {
            val audioMediaData: AudioMediaData? = this.mediaData
            if (audioMediaData != null) {
                val url: String? = audioMediaData.url
                if (url != null && viewModel != null) {
                    viewModel.setAudioSource(url)
                }
            }
        } catch (e: Throwable) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * Caches the three child views of the inflated layout, so each lookup happens once per
     * inflation.
     */
    class AudioFabViews(root: View) {
        private val root: View
        private val button: ZTextView
        private val iconFont: ZIconFontTextView
        private val layout: LinearLayout

        init {
            this.root = root
            this.button = root.findViewById(R.id.fab_button)
            this.iconFont = root.findViewById(R.id.fab_iconfont)
            this.layout = root.findViewById(R.id.fab_layout)
        }

        fun getButton(): ZTextView {
            return this.button
        }

        fun getIconFont(): ZIconFontTextView {
            return this.iconFont
        }

        fun getLayout(): LinearLayout {
            return this.layout
        }

        fun getRoot(): View {
            return this.root
        }
    }

    /**
     * Sends a "tap" event with value under key var5. mediaData is cast to TrackingDataProvider, so
     * bind must already have stored media data of that type.
     */
    internal fun trackTap(value: String?) {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
        hashMap["var5"] = value
        TrackingDispatcher.trackEvents(this.mediaData as TrackingDataProvider, "tap", hashMap)
    }

    companion object
}
