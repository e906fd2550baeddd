/*
 * Backs a titled group of check labels, with optional free text, for data binding. It is filled
 * either by the no-argument constructor followed by setItem with a CheckboxGroupData, or by the
 * full constructor, which also installs a text watcher and a click listener. The setters store a
 * value and then call notifyPropertyChanged so bound views refresh; plain writes to the public
 * fields do not notify.
 */
package ui.checkboxgroup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.utils.CollectionUtils;
import ui.rv.snap.BaseViewModel;
import app.checklabel.CheckSelectionListener;

import java.util.ArrayList;

public class CheckboxGroupViewModel<T extends ZCheckLabel.CheckLabelItem> extends BaseViewModel {

    public interface TextChangeListener {
        void onTextChanged3(String key);
    }

    public String title;
    public String hint;
    public ArrayList<T> items;
    public int visibility;
    public String text;
    public TextWatcher textWatcher;
    public View.OnClickListener clickListener;
    public boolean editable;
    public boolean multiSelect;
    public boolean wrapping;
    public boolean locked;
    public boolean selected;
    public boolean checked;
    public boolean initialized;
    /** Whether the separators under the title and under the group are shown. */
    public boolean showTitleSeparator;
    public boolean showBottomSeparator;

    public CheckboxGroupViewModel() {
        initialized = true;
    }

    /**
     * Maps null or empty text to an empty string, so callers never receive null.
     */
    public String getText() {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(95);
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(516);
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyPropertyChanged(538);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(659);
    }

    /**
     * item must be a CheckboxGroupData, otherwise the cast throws ClassCastException. Clears any
     * earlier hint and replaces the items with the data's list; a null list is stored as is here,
     * unlike in the full constructor.
     */
    @Override
    public void setItem(Object item) {
        CheckboxGroupData checkboxGroupData = (CheckboxGroupData) item;
        title = checkboxGroupData.title;
        notifyPropertyChanged(760);
        setHint(null);
        setItems(checkboxGroupData.items);
    }

    public CheckSelectionListener<T> listAdapter;

    public ZCheckboxGroup.CheckboxGroupListener<T> selectionListener;

    public CheckboxGroupViewModel(
        String title,
        ArrayList<T> items,
        boolean multiSelect,
        View.OnClickListener clickListener,
        boolean wrapping,
        final CheckboxGroupViewModel.TextChangeListener listener) {

        // title must not be null, since isEmpty is called on it. An empty title hides the group
        // with GONE and leaves title unset; otherwise visibility keeps its default 0, which equals
        // View.VISIBLE.
        if (title.isEmpty()) {
            visibility = View.GONE;
            notifyPropertyChanged(774);
        } else {
            this.title = title;
            notifyPropertyChanged(760);
        }

        // Null or empty items become a new empty list, so items is never null after this
        // constructor.
        if (!CollectionUtils.isNullOrEmpty(items)) {
            setItems(items);
        } else {
            setItems(new ArrayList<T>(0));
        }
        this.multiSelect = multiSelect;
        notifyPropertyChanged(386);
        this.wrapping = wrapping;
        notifyPropertyChanged(86);
        this.clickListener = clickListener;
        notifyPropertyChanged(721);
        locked = false;
        notifyPropertyChanged(634);
        // The watcher copies each edit into text and hands the new value to listener when one was
        // given; the listener is captured here and cannot be replaced later.
        textWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    text = editable.toString();
                    if (listener != null) {
                        listener.onTextChanged3(text);
                    }
                }
            };
        notifyPropertyChanged(439);
        // Goes through setEditable so the change is announced; every group built by this
        // constructor starts editable.
        setEditable(true);
        initialized = true;
    }

    /** False keeps the group shown while it is bound, whatever its items. */
    public boolean autoHide;
}
