package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.list.data.RecyclerSection;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Binding of a list section that plays its videos: the container and the section it shows.
 */
public abstract class VideoContainerBinding extends ViewDataBinding {
    public final Container videoContainer;

    public RecyclerSection section;

    public VideoContainerBinding(Object bindingComponent, View root, int localFieldCount, Container videoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.videoContainer = videoContainer;
    }
}
