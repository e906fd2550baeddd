/*
 * Keeps one lazily created store of two thumbnail lists, all thumbnails and the selected ones,
 * shared by every caller of getInstance.
 */
package app.media.filters.state;

import com.zomato.library.mediakit.photos.imageFilters.modals.Thumbnail;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailStore {
  public static ThumbnailStore instance;

  public List<Thumbnail> selectedThumbnails = new ArrayList();

  public List<Thumbnail> thumbnails = new ArrayList();

  /**
   * Creates the instance on the first call and returns that same instance afterwards, unless the
   * public field is replaced directly.
   */
  public static ThumbnailStore getInstance() {
    if (instance == null)
      instance = new ThumbnailStore();
    return instance;
  }
}
