/*
 * Maps a Playable to an integer priority; NONE gives every playable 0.
 */
package app.video.toro.selector;

public interface PlayableScorer {
    PlayableScorer NONE = playable -> 0;

    int priority(Playable playable);
}
