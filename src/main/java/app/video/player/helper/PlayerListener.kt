package app.video.player.helper

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.VideoListener

/**
 * Everything a video's player reports in one listener: its state and errors, the video's size and
 * first frame, subtitles and metadata.
 */
interface PlayerListener : Player.EventListener, VideoListener, TextOutput, MetadataOutput
