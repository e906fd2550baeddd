/*
 * Binds one photo to a caption editor: setItem stores the photo and refreshes every bound
 * property, and captionWatcher copies the text into that photo's caption after each edit.
 * captionEnabled is fixed by the constructor.
 */
package app.mediapicker.select;

import android.text.Editable;
import android.text.TextWatcher;

import app.media.gallery.adapter.SelectedMediaAdapter.SelectionCallback;

import com.zomato.library.garsario.photos.photos.model.Photo;

import ui.rv.snap.BaseViewModel;

public class PhotoCaptionViewModel extends BaseViewModel {
    public Photo photo;
    public boolean captionEnabled;
    public SelectionCallback captionEditor;

    public TextWatcher captionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Needs setItem to have run first, or photo is null.
            photo.setCaption(editable.toString());
        }
    };


    public PhotoCaptionViewModel(boolean captionEnabled) {
        this.captionEnabled = captionEnabled;
    }

    @Override
    public void setItem(Object object) {
        photo = (Photo) object;
        notifyChange();
    }
}
