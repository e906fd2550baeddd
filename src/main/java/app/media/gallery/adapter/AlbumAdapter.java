/*
 * Creates the rows of an album list: each new row inflates the album layout, binds it through data
 * binding and gets a fresh header view model that carries this adapter's listener.
 */
package app.media.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zomato.library.mediakit.R;

import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import app.mediapicker.select.MediaHeaderViewModel;
import app.photo.binding.PhotoItemBindingBase;
import ui.rv.snap.BaseViewHolder;

public class AlbumAdapter extends GenericItemAdapter<Typed> {

    public interface AlbumListener {
    }

    /**
     * Read only when a row is created, so set it before the list first lays out, because rows
     * built earlier keep the old value.
     */
    public AlbumListener listener;

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_select_album;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflate = layoutInflater.inflate(layoutId, parent, false);
        PhotoItemBindingBase photoItemBindingBase = (PhotoItemBindingBase) DataBindingUtil.bind(inflate);
        MediaHeaderViewModel viewModel = new MediaHeaderViewModel();
        viewModel.headerListener = listener;
        photoItemBindingBase.setModel(viewModel);
        return new BaseViewHolder(inflate, photoItemBindingBase, viewModel);
    }

}
