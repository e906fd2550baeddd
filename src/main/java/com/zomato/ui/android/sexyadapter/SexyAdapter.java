package com.zomato.ui.android.sexyadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.logging.ZCrashLogger;

import app.ui.rv.data.ImpressionTrackable;
import app.ui.rv.snippets.SnippetActionCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the power of any list to become a sexy one, that handles multipe view types, with zero configuration
 * Just a matter of SexyAdapter.addItem() and you are good to go
 * All the ugly parts will be handled for you.
 */
public abstract class SexyAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaceable, so every mutator below recreates the list when it is null instead of
     * assuming the constructor ran.
     */
    public List<CustomRecyclerViewData> items;
    public Context context;

    @Deprecated
    public SexyAdapter(Context context) {
        this.context = context;
        // Anonymous subclass of ArrayList; behaves like a plain list here.
        items = new ArrayList<CustomRecyclerViewData>() {
        };
    }

    public SexyAdapter() {
        this.items = new ArrayList<>(1);
    }

    /**
     * A null list is ignored and keeps the current items; an empty list clears them. The contents
     * are copied, so later changes to itemList are not seen.
     */
    public <T extends CustomRecyclerViewData> void setItems(List<T> itemList) {
        if (itemList == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Unlike setItems, a null itemList throws here. Appending three items to a list of five
     * notifies the range starting at 5 with count 3.
     */
    public <T extends CustomRecyclerViewData> void addItems(List<T> itemList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int currentSize = items.size();
        items.addAll(itemList);
        notifyItemRangeInserted(currentSize, itemList.size());
    }

    /**
     * Index must be within 0..size, else add throws before any notification.
     */
    public void insertItem(int index, CustomRecyclerViewData item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void addItem(CustomRecyclerViewData item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        // The new item sits at the last index, so size - 1 is computed after the add.
        notifyItemInserted(items.size() - 1);
    }

    public List<CustomRecyclerViewData> getItems() {
        return items != null ? items : (items = new ArrayList<>());
    }

    public CustomRecyclerViewData getItem(int position) {
        // Throws on a null list or a bad position; no guard like getItemCount has.
        return items.get(position);
    }



    public View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /*
      The item's own type is used as the view type
       @param position index of the item in list
       @return type of the item at position
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void removeItem(int position) {
        if (items == null) {
            return;
        }
        // Out-of-range positions are logged instead of thrown, and no notification is sent, so the
        // adapter stays consistent.
        if(position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }else{
            ZCrashLogger.logException(new Throwable("Attempt to remove item from invalid position : size = "+items.size()+" index = "+position));
            return;
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // A holder may be attached after its item was removed or before it is bound (position -1);
        // skip it then, since get would throw.
        if (holder.getAdapterPosition() >= items.size() || holder.getAdapterPosition() == -1) {
            return;
        }
        CustomRecyclerViewData trackable = items.get(holder.getAdapterPosition());
        if (trackable instanceof ImpressionTrackable && ((ImpressionTrackable)trackable).shouldTrack()) {
            // track impression as soon as the view is attached
            ((ImpressionTrackable) trackable).trackImpression(holder.getAdapterPosition());
        }

        if (!(holder instanceof SnippetActionCallbacks)) {
            return;
        }

        // fire primary actions required
        SnippetActionCallbacks interaction = (SnippetActionCallbacks) holder;
        interaction.onPrimaryAction();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Detach always fires the secondary action for callback holders, regardless of position,
        // pairing with the primary action fired on attach.
        if (!(holder instanceof SnippetActionCallbacks)) {
            return;
        }

        // We use secondary action call backs to pause teardown
        SnippetActionCallbacks interaction = (SnippetActionCallbacks) holder;
        interaction.onSecondaryAction();
    }
}
