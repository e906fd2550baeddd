package app.ui.snippet.listener

import com.zomato.ui.lib.data.text.TextData

/**
 * <code>SubtitledItem</code> is an item with a title and a subtitle.
 */
interface SubtitledItem : TitleHolder {
    /**
     * The subtitle <code>TextData</code> of the <code>SubtitledItem</code>.
     */
    val subtitleData: TextData?
}
