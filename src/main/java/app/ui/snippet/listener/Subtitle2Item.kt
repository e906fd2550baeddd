package app.ui.snippet.listener

import com.zomato.ui.lib.data.text.TextData

/**
 * <code>Subtitle2Item</code> is a <code>SubtitledItem</code> with a second subtitle.
 */
interface Subtitle2Item : SubtitledItem {
    /**
     * The second subtitle <code>TextData</code> of the <code>SubtitledItem</code>.
     */
    val subtitle2Data: TextData?
}
