/*
 * Binds a SearchPlaceViewModel to the place picker page. Setting the model, or any change on it,
 * marks the binding dirty and leads to a rebind. executeBindings then pushes every value and
 * listener onto its view again. The search watcher and the adapter are swapped only when the model
 * hands over a different instance. Visibility follows a fixed order of priority: locating hides
 * the results, and the empty text shows only when nothing else fills the area.
 */
package app.main.features.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import location.search.SearchPlaceViewModel;
import ui.pageheader.PageHeaderViewModel;

/**
 * Binding of activity_custom_locatiion (the place picker): the page header, the search field with
 * its watcher and loader, the results list with its touch listener, the progress shown while a
 * place resolves, the address of the map centre and the confirm button. Every property change of
 * the view model rebinds the whole page.
 */
public class ActivityCustomLocatiionBinding extends ViewDataBinding {

    public final ZTextView pageTitle;
    public final ZTextView pageSubtitle;
    public final EditText searchEditText;
    public final ProgressBar searchProgress;
    public final RecyclerView recyclerView;
    public final ZTextView emptyText;
    public final ProgressBar progressView;
    public final ZTextView addressText;
    public final ZButton confirmButton;
    public SearchPlaceViewModel mViewModel;
    /** The watcher added to the search field, removed again when the view model hands another. */
    private TextWatcher boundWatcher;
    private long dirtyFlags = -1;

    public ActivityCustomLocatiionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The title and subtitle ids live inside the included header view, so they are looked up
        // from that view and not from root.
        View header = root.findViewById(R.id.page_header);
        this.pageTitle = (ZTextView) header.findViewById(R.id.page_header_title);
        this.pageSubtitle = (ZTextView) header.findViewById(R.id.page_header_subtitle);
        this.searchEditText = (EditText) root.findViewById(R.id.search_edit_text);
        this.searchProgress = (ProgressBar) root.findViewById(R.id.search_progress);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        // The layout manager is set once here, and executeBindings never replaces it.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        this.emptyText = (ZTextView) root.findViewById(R.id.empty_text);
        this.progressView = (ProgressBar) root.findViewById(R.id.progress_view);
        this.addressText = (ZTextView) root.findViewById(R.id.address_text);
        this.confirmButton = (ZButton) root.findViewById(R.id.confirm_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(SearchPlaceViewModel viewModel) {
        // Observes the new model's properties under local id 0 and stops observing the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. Any SearchPlaceViewModel is taken, and any other object
        // returns false.
        if (variable instanceof SearchPlaceViewModel) {
            setViewModel((SearchPlaceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every property change of the model, whatever its fieldId, marks the page dirty.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, so a change during the bind triggers another
            // one.
            dirtyFlags = 0;
        }
        SearchPlaceViewModel viewModel = mViewModel;
        // With no model, the views keep their last state.
        if (viewModel == null) {
            return;
        }
        PageHeaderViewModel header = viewModel.header;
        pageTitle.setText(header == null ? null : header.title);
        pageSubtitle.setText(header == null ? null : header.subtitle);
        // Without a header the subtitle is GONE. Otherwise the header's getSubtitleVisibility
        // decides.
        pageSubtitle.setVisibility(header == null ? View.GONE : header.getSubtitleVisibility());
        // Watchers are compared by identity, so repeated binds with the same watcher never add it
        // twice. A new watcher takes the old one's place, and null just removes the old one.
        if (boundWatcher != viewModel.textWatcher) {
            if (boundWatcher != null) {
                searchEditText.removeTextChangedListener(boundWatcher);
            }
            boundWatcher = viewModel.textWatcher;
            if (boundWatcher != null) {
                searchEditText.addTextChangedListener(boundWatcher);
            }
        }
        searchProgress.setVisibility(viewModel.isSearchLoading ? View.VISIBLE : View.GONE);
        // setAdapter runs only when the adapter instance changes, so a rebind does not reset the
        // list's items and scroll.
        if (recyclerView.getAdapter() != viewModel.adapter) {
            recyclerView.setAdapter(viewModel.adapter);
        }
        // The touch and click listeners are set on every bind, and a null from the model clears
        // them.
        recyclerView.setOnTouchListener(viewModel.touchListener);
        // The results give way to the map while a chosen place is shown on it.
        recyclerView.setVisibility(viewModel.isLocating ? View.GONE : View.VISIBLE);
        // A missing adapter counts as no results.
        boolean noResults = viewModel.adapter == null || viewModel.adapter.getItemCount() == 0;
        // The empty text shows the model's title.
        emptyText.setText(viewModel.title);
        // For example, with 0 items, not locating, not loading and no progress, the text is
        // VISIBLE. If isSearchLoading is true it is GONE.
        emptyText.setVisibility(noResults && !viewModel.isLocating && !viewModel.isSearchLoading
                && !viewModel.isProgressVisible ? View.VISIBLE : View.GONE);
        progressView.setVisibility(viewModel.isProgressVisible ? View.VISIBLE : View.GONE);
        // Reassigned on every bind, so the button always calls the current model's listener.
        confirmButton.setOnClickListener(viewModel.clickListener);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
