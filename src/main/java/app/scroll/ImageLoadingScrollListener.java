/*
 * RecyclerView scroll listener that resumes Glide requests in the chosen scroll phases and calls
 * ZImageLoader.cancelRequest when scrolling stops. It then forwards every callback to an optional
 * delegate. pausedByScroll records that a resume happened in the current scroll, so a later phase
 * without loading cancels once and clears the flag.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.zimageloader.ZImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoadingScrollListener extends RecyclerView.OnScrollListener {

    public final boolean loadWhileDragging;
    public final boolean loadWhileSettling;
    public final RecyclerView.OnScrollListener delegate;

    public boolean pausedByScroll =false;

    public ImageLoadingScrollListener(boolean loadWhileDragging, boolean loadWhileSettling, RecyclerView.OnScrollListener delegate) {
        this.loadWhileDragging = loadWhileDragging;
        this.loadWhileSettling = loadWhileSettling;
        this.delegate = delegate;
    }

    /**
     * Defaults to no resume while dragging and resume while settling.
     */
    public static RecyclerView.OnScrollListener wrap(RecyclerView.OnScrollListener delegate) {
        return new ImageLoadingScrollListener(false, true, delegate);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With wrap's defaults, a fling goes through DRAGGING (flag false, nothing happens), then
        // SETTLING (resume, flag true), then IDLE (cancel, flag false). Dragging again in the
        // middle of a fling cancels and clears the flag.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                cancelRequest(recyclerView);
                pausedByScroll = false;
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (loadWhileDragging) {
                    resumeLoading(recyclerView);
                    pausedByScroll = true;
                } else {
                    if(pausedByScroll){
                        cancelRequest(recyclerView);
                        pausedByScroll = false;
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (loadWhileSettling) {
                    resumeLoading(recyclerView);
                    pausedByScroll = true;
                } else {
                    if(pausedByScroll){
                        cancelRequest(recyclerView);
                        pausedByScroll = false;
                    }
                }
                break;
        }

        // The delegate runs after this listener's own handling.
        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }

    private RequestManager requestManager(RecyclerView recyclerView) {
        return Glide.with(recyclerView);
    }

    private void cancelRequest(RecyclerView recyclerView) {
        ZImageLoader.cancelRequest(recyclerView);
    }

    private void resumeLoading(RecyclerView recyclerView) {
        // Resumes through Glide only when ZImageLoader.isViewInvalid returns false; otherwise
        // nothing happens.
        if (!ZImageLoader.isViewInvalid(recyclerView)) {
            requestManager(recyclerView).resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
    }
}
