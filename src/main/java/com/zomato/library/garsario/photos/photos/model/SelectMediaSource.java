/*
 * An enum of six constants naming the places where a media selection can start.
 */
package com.zomato.library.garsario.photos.photos.model;

public enum SelectMediaSource {
    PHOTO_UPLOAD,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EDIT_PROFILE,
    EXTERNAL_PHOTO_SHARE,
    CHAT,
}
