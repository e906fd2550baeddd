/*
 * Lists the source kinds an observable result can be tagged with.
 */
package com.zomato.ui.android.snippets.network.observable;

public enum ObservableSourceType {
    REVIEW_LIST, REVIEW_DETAILS, FAILURE, ZGALLERY, WRITE_REVIEW, OTHER;
}
