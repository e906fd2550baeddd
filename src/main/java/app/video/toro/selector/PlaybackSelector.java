/*
 * Chooses which candidate Playables in a Container should play, returning them as a collection
 * that may be empty. DEFAULT_SELECTOR takes the first candidate, and TOP_SELECTOR holds whatever
 * createTopSelector returns, built once when the interface is initialized.
 */
package app.video.toro.selector;

import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import com.zomato.ui.lib.organisms.snippets.video.toro.ToroUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public interface PlaybackSelector {

    PlaybackSelector DEFAULT_SELECTOR = new PlaybackSelector() {
        @Override
        public Collection<Playable> select(Container container, List<Playable> playables) {
            // List order decides: of three candidates only the one at index 0 is returned, and an
            // empty list gives an empty result.
            return playables.size() > 0?
                    Collections.singletonList(playables.get(0)) : Collections.emptyList();
        }
    };

    PlaybackSelector TOP_SELECTOR = createTopSelector();

    /**
     * Implementations get the candidates in list order and may return none, one or several.
     */
    Collection<Playable> select(Container container, List<Playable> playables);

    static PlaybackSelector createTopSelector() {
        // This selector is built but discarded; the returned one selects nothing.
        new PlaybackSelector() {
            NavigableMap<Float, Playable> scores;
            {
                scores = new TreeMap<>(new Comparator<Float>() {
                    @Override public int compare(Float o1, Float o2) {
                        return Float.compare(o2, o1);
                    }
                });
            }

            @Override
            public Collection<Playable> select(Container container, List<Playable> playables) {
                scores.clear();
                int n = playables.size();
                Playable playable;

                if (n > 0) {
                    for (int i = 0; i < n; i++) {
                        playable = playables.get(i);
                        if (!scores.containsValue(playable)) {
                            scores.put(ToroUtil.visibleAreaOffset(playable.getView(), container), playable);
                        }
                    }

                    n = scores.size();
                }

                return n > 0?
                        Collections.singletonList(scores.firstEntry().getValue()) : Collections.emptyList();
            }
        };

        return new PlaybackSelector() {
            @Override
            public Collection<Playable> select(Container container, List<Playable> playables) {
                return Collections.emptyList();
            }
        };
    }
}
