/*
 * Maps inflated layout resources to the generated binding classes for this module. A layout
 * resource id is first turned into a local case number through layoutIds, and getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * binding. getLayoutId goes the other way, from a tag string back to a resource id through
 * InnerLayoutIdLookup.sKeys. collectDependencies lists three further mappers for layouts this
 * class does not hold. Both static tables are filled once and must list the same 21 layouts, or a
 * tag that getLayoutId resolves would find no case in getDataBinder.
 */
package com.zomato.library.garsario;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.photo.binding.ActivityMediaPreviewBinding;
import app.photo.binding.ActivitySelectAlbumBinding;
import app.photo.binding.ActivitySelectMediaBinding;
import app.photo.binding.CompleteSnippetReviewForListBinding;
import app.photo.binding.DetailedReviewTagsLayoutBinding;
import app.photo.binding.FrameLayoutBindingImpl;
import app.photo.binding.ManagementCommentLayoutBinding;
import app.photo.binding.MyReviewOptionsLayoutBinding;
import app.photo.binding.ReviewTagPillBinding;
import app.photo.binding.ReviewTagSelectionItemLayoutBinding;
import app.photo.binding.ReviewTextBinding;
import app.photo.binding.ShimmerGridBinding;
import app.photo.binding.TabsBindingImpl;
import app.photo.binding.WriteReviewBinding2;
import app.photo.binding.AlbumTitleBinding;
import app.photo.binding.SeparatorBinding;
import app.photo.binding.PhotoSelectBinding;
import app.photo.binding.PhotoCheckBinding;
import app.photo.binding.PhotoItemBinding;
import app.photo.binding.UserTagBinding;
import app.photo.binding.AlbumPhotoItemBinding;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers 1 to 21 used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 is reserved to mean "not a
   * layout of this module" and no entry may use it. The initial capacity of 21 matches the number
   * of entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // The order of the puts does not matter, but each number must match the case label that builds
    // the binding for the same layout. For example, review_tag_pill is put with 16, and case 16
    // builds ReviewTagPillBinding.
    layoutIds.put(R.layout.activity_media_preview, 1);
    layoutIds.put(R.layout.activity_select_album, 2);
    layoutIds.put(R.layout.activity_select_media, 3);
    layoutIds.put(R.layout.complete_snippet_review_for_list, 4);
    layoutIds.put(R.layout.detailed_review_tags_layout, 5);
    layoutIds.put(R.layout.fragment_activity_reviews, 6);
    layoutIds.put(R.layout.fragment_write_review, 7);
    layoutIds.put(R.layout.item_loading, 8);
    layoutIds.put(R.layout.item_select_album, 9);
    layoutIds.put(R.layout.item_select_media, 10);
    layoutIds.put(R.layout.item_selected_media, 11);
    layoutIds.put(R.layout.item_tag_user, 12);
    layoutIds.put(R.layout.layout_photo_text_view, 13);
    layoutIds.put(R.layout.management_comment_layout, 14);
    layoutIds.put(R.layout.my_review_options_layout, 15);
    layoutIds.put(R.layout.review_tag_pill, 16);
    layoutIds.put(R.layout.review_tag_selection_item_layout, 17);
    layoutIds.put(R.layout.review_textfield_item_layout, 18);
    layoutIds.put(R.layout.search_tag_loader_shimmer, 19);
    layoutIds.put(R.layout.write_review_loader_shimmer, 20);
    layoutIds.put(R.layout.write_review_separator_layout, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding exactly three mappers, the base adapters one and two
    // from other modules, so a capacity of 3 fits them without growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here, skips the whole switch and ends in the null return
    // at the bottom.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be compared with any expected tag, so it fails here with a
      // plain RuntimeException before any case-specific check runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Any other tag, such as one left by a
      // different layout inflated under this id, throws IllegalArgumentException naming the
      // expected layout. Trace: the id for review_tag_pill gives 16, the tag
      // "layout/review_tag_pill_0" matches, and a new ReviewTagPillBinding is returned.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_media_preview_0".equals(tag)) {
            return new ActivityMediaPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_media_preview is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_select_album_0".equals(tag)) {
            return new ActivitySelectAlbumBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_select_album is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_select_media_0".equals(tag)) {
            return new ActivitySelectMediaBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_select_media is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/complete_snippet_review_for_list_0".equals(tag)) {
            return new CompleteSnippetReviewForListBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for complete_snippet_review_for_list is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/detailed_review_tags_layout_0".equals(tag)) {
            return new DetailedReviewTagsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for detailed_review_tags_layout is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_activity_reviews_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_activity_reviews is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_write_review_0".equals(tag)) {
            return new WriteReviewBinding2(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_write_review is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/item_loading_0".equals(tag)) {
            return new AlbumTitleBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_loading is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/item_select_album_0".equals(tag)) {
            return new PhotoSelectBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_select_album is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/item_select_media_0".equals(tag)) {
            return new PhotoCheckBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_select_media is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/item_selected_media_0".equals(tag)) {
            return new PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_selected_media is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/item_tag_user_0".equals(tag)) {
            return new UserTagBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_tag_user is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/layout_photo_text_view_0".equals(tag)) {
            return new AlbumPhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_photo_text_view is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/management_comment_layout_0".equals(tag)) {
            return new ManagementCommentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for management_comment_layout is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/my_review_options_layout_0".equals(tag)) {
            return new MyReviewOptionsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for my_review_options_layout is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/review_tag_pill_0".equals(tag)) {
            return new ReviewTagPillBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for review_tag_pill is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/review_tag_selection_item_layout_0".equals(tag)) {
            return new ReviewTagSelectionItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for review_tag_selection_item_layout is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/review_textfield_item_layout_0".equals(tag)) {
            return new ReviewTextBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for review_textfield_item_layout is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/search_tag_loader_shimmer_0".equals(tag)) {
            return new TabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for search_tag_loader_shimmer is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/write_review_loader_shimmer_0".equals(tag)) {
            return new ShimmerGridBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for write_review_loader_shimmer is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/write_review_separator_layout_0".equals(tag)) {
            return new SeparatorBinding(component, view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for write_review_separator_layout is invalid. Received: ", tag));
        }
      }
    }
    // This is reached only when the id is absent from layoutIds. Every stored value is between 1
    // and 21 and has a case, and each case either returns a binding or throws.
    return null;
  }

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read: a null or empty array returns null instead of
    // throwing an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup uses the same table and the same 0-means-absent rule as the single-view method.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts known to this module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two apart
    // and need no null handling of their own.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive. For example, "layout/item_tag_user_0" gives
    // R.layout.item_tag_user, while a tag without the _0 suffix, or one from another module, is
    // absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an absent key returns 0 rather than throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag table sits in a nested class, so Java builds it only when getLayoutId first reads
   * sKeys, not when DataBinderMapperImpl itself loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and values are the resource ids
     * that layoutIds turns into case numbers. A requested capacity of 21 rounds up to 32 buckets,
     * so the 21 entries stay below the load-factor threshold of 24 and no rehash happens while the
     * table is filled.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key here must equal, character for character, the string tested in the matching case
      // of getDataBinder, so that a tag resolved here is also accepted there.
      sKeys.put("layout/activity_media_preview_0", R.layout.activity_media_preview);
      sKeys.put("layout/activity_select_album_0", R.layout.activity_select_album);
      sKeys.put("layout/activity_select_media_0", R.layout.activity_select_media);
      sKeys.put("layout/complete_snippet_review_for_list_0", R.layout.complete_snippet_review_for_list);
      sKeys.put("layout/detailed_review_tags_layout_0", R.layout.detailed_review_tags_layout);
      sKeys.put("layout/fragment_activity_reviews_0", R.layout.fragment_activity_reviews);
      sKeys.put("layout/fragment_write_review_0", R.layout.fragment_write_review);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_select_album_0", R.layout.item_select_album);
      sKeys.put("layout/item_select_media_0", R.layout.item_select_media);
      sKeys.put("layout/item_selected_media_0", R.layout.item_selected_media);
      sKeys.put("layout/item_tag_user_0", R.layout.item_tag_user);
      sKeys.put("layout/layout_photo_text_view_0", R.layout.layout_photo_text_view);
      sKeys.put("layout/management_comment_layout_0", R.layout.management_comment_layout);
      sKeys.put("layout/my_review_options_layout_0", R.layout.my_review_options_layout);
      sKeys.put("layout/review_tag_pill_0", R.layout.review_tag_pill);
      sKeys.put("layout/review_tag_selection_item_layout_0", R.layout.review_tag_selection_item_layout);
      sKeys.put("layout/review_textfield_item_layout_0", R.layout.review_textfield_item_layout);
      sKeys.put("layout/search_tag_loader_shimmer_0", R.layout.search_tag_loader_shimmer);
      sKeys.put("layout/write_review_loader_shimmer_0", R.layout.write_review_loader_shimmer);
      sKeys.put("layout/write_review_separator_layout_0", R.layout.write_review_separator_layout);
    }
  }

  /**
   * The result does not depend on the id: every value, including 0 and negative numbers, gets the
   * same answer.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
    return null;
  }
}
