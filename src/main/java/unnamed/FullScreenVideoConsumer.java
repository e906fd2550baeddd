/*
 * Observer whose branch value picks one action on a FullScreenVideoPlayer1Activity. Branch 0
 * removes the bottom sheet fragment, branch 1 changes the player view's resize mode, branch 2
 * dismisses the bottom sheet and branch 3 toggles orientation. The Void value passed in is
 * ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.ui.PlayerView;
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1Binding;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity;

import app.ui.binding.BaseVideoBinding;

public final class FullScreenVideoConsumer<T> implements Observer<Void> {
    public final int branch;
    public final Object target;

    public FullScreenVideoConsumer(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onChanged(Void t) {
        int i = this.branch;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ((FullScreenVideoPlayer1Activity) this.target).toggleOrientation();
                    } else {
                        throw null;
                    }
                } else {
                    ((FullScreenVideoPlayer1Activity) this.target).dismissBottomSheet();
                }
            } else {
                // Each link from the activity's binding down to the player view is checked for
                // null, so the resize mode is set to 4 only once the layout is bound and the event
                // does nothing before that.
                LayoutFullScreenVideoPlayer1Binding layoutFullScreenVideoPlayer1Binding = ((FullScreenVideoPlayer1Activity) this.target).binding;
                if (layoutFullScreenVideoPlayer1Binding != null) {
                    BaseVideoBinding baseVideoBinding = layoutFullScreenVideoPlayer1Binding.layoutVideoBaseIncludeId;
                    if (baseVideoBinding != null) {
                        PlayerView playerView = baseVideoBinding.playerView;
                        if (playerView != null) {
                            playerView.setResizeMode(4);
                        }
                    }
                }
            }
        } else {
            ((FullScreenVideoPlayer1Activity) this.target).removeBottomSheetFragment();
        }
    }
}
