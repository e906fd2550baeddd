package eightbitlab.com.blurview;

/*
 * Stand-in for the BlurView library's blur algorithm type (eightbitlab BlurView is served by no
 * registry here). It names how the content behind a BlurView would be blurred.
 */
public interface BlurAlgorithm {
}
