/*
 * Backs a settings RecyclerView: createItemViewHolder turns an integer view type into an inflated
 * row and its holder, and onBindViewHolder fills that holder from the item at the same position in
 * the inherited items list. Binding runs in two passes. An instanceof chain handles list items,
 * edit texts and buttons, then a switch on the item's own getType() handles page headers, header
 * items, simple text, check labels and text buttons. User actions go back through the one
 * SettingsCallback given at construction, which is downcast per row type.
 */
package app.settings.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroChecklistData;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroSimpleTextData;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.caption.header.HeaderViewHolder;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.settings.callbacks.CheckActionListener;
import app.settings.callbacks.EditTextListener;
import app.settings.callbacks.ItemClickListener;
import app.settings.callbacks.SettingsCallback;
import app.settings.viewholders.ButtonClickListener;
import app.settings.viewholders.CheckChangeListener;
import app.settings.viewholders.CheckLabelViewHolder;
import app.settings.viewholders.EditTextViewHolder;
import app.settings.viewholders.EditTextWatcher;
import app.settings.viewholders.ListItemClickListener;
import app.settings.viewholders.ListItemViewHolder;
import app.settings.viewholders.TextButtonViewHolder;
import app.settings.viewholders.TextViewHolder;
import app.settings.viewholders.UkButtonClickListener;
import app.settings.viewholders.UkButtonViewHolder;
import app.utils.ResourceHelper;

/**
 * The view types 3, 4, 5 and 10 to 14 must agree on both sides: creation picks a holder by
 * viewType, while the second bind pass casts the holder by the item's getType(), so a mismatch
 * fails with a ClassCastException.
 */
public class SettingsAdapter extends SexyAdapter {

	/**
	 * Fetched once from the context's layout inflater service and reused for every row inflated
	 * from XML.
	 */
	public LayoutInflater inflater;
	/**
	 * A single callback serves all rows; binding casts it to ItemClickListener, EditTextListener
	 * or CheckActionListener, so a non-null callback must implement each interface whose rows
	 * appear, while a null one passes the cast and the handlers then skip their calls.
	 */
	public SettingsCallback listener;

    public SettingsAdapter(Context context, SettingsCallback listener) {
        super(context);
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v;
		// Horizontal inset for simple text rows; header items compute the same dimension inline.
		int sidePadding = ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_macro);

        // Every layout is inflated with attachToRoot false because RecyclerView attaches the
        // returned row view itself.
        switch (viewType) {
		case 3: // list item
			v = inflater.inflate(R.layout.setting_list_item_layout, parent, false);
            return new ListItemViewHolder(v);
		case 4: // edit text
			v = inflater.inflate(R.layout.setting_edittext_layout, parent, false);
            return new EditTextViewHolder(v);
		case 5: // button
			v = inflater.inflate(R.layout.setting_button_layout, parent, false);
            return new UkButtonViewHolder(v);
		case 10: // page header
			v = inflater.inflate(R.layout.settings_header_data, parent, false);
			return new PageHeaderBinder(v);
		case 11: // header item
			v = inflater.inflate(R.layout.settings_header_item_layout, parent, false);
            // Header rows get the same left and right inset as simple text, with no vertical
            // padding.
            v.setPadding(ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_macro), 0, ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_macro), 0);
			return new HeaderViewHolder(v);
        case 12: // simple text
			// Simple text needs no XML layout: a NitroTextView built in code is the whole row,
			// which TextViewHolder casts back.
			TextView textView = new NitroTextView(parent.getContext());
			textView.setPadding(sidePadding, 0, sidePadding, 0);
			return new TextViewHolder(textView);
        case 13: // check label
			v = inflater.inflate(R.layout.setting_check_label_layout, parent, false);
            return new CheckLabelViewHolder(v);
        case 14: // text button
            v = inflater.inflate(R.layout.setting_text_button_layout, parent, false);
            return new TextButtonViewHolder(v);
        // Any other view type yields null, so only the listed types may appear in the list.
        default:
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // First pass: the holder's class picks the branch, and the item at the same position is
        // cast to the matching data type.
        if (holder instanceof ListItemViewHolder) {
			ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
			NitroListItemData item = (NitroListItemData) items.get(position);
			ItemClickListener itemlistener = (ItemClickListener) listener;
			// A fresh ZListItemData is built on each bind, pairing title and subtitle with fixed
			// black and grey colours and copying the enabled, separator and arrow flags.
			ZListItemData listItemData = new ZListItemData();
			listItemData.setTitleText(item.title);
			listItemData.setTitleColor(ResourceHelper.getColor(R.color.color_absolute_black));
			listItemData.setDescriptionText(item.subtitle);
			listItemData.setDescriptionColor(ResourceHelper.getColor(R.color.color_text_grey));
			listItemData.setEnabled(item.enabled);
			listItemData.setShowBottomSeparator(item.showBottomSeparator);
			listItemData.setShowTopSeparator(item.showTopSeparator);
			listItemData.setShowRightArrow(item.showArrow);
			itemHolder.listItem.setzListItemData(listItemData);
			// A new listener tied to this item is created on every bind, so a recycled row reports
			// the item now at this position.
			itemHolder.listItem.setOnClickListener(new ListItemClickListener(itemHolder, itemlistener, item));
        } else if (holder instanceof EditTextViewHolder) {
			EditTextViewHolder itemHolder = (EditTextViewHolder) holder;
			EditTextItem item = (EditTextItem) items.get(position);
			EditTextListener itemlistener = (EditTextListener) listener;
			itemHolder.editText.setHint(item.hint);
			itemHolder.editText.setHintDiabled(true);
			itemHolder.editText.setGravity(item.gravity);
			int inputType = item.inputValue;
			if (inputType != Integer.MIN_VALUE) {
				item.inputValue = inputType;
			}
			// item.textValue must not be null or this throws a NullPointerException.
			itemHolder.editText.setText(item.textValue.toString());
			itemHolder.editText.setMaxLines(item.maxLines);
			// The error text is applied only when showError is set.
			if (item.showError) {
				itemHolder.editText.setError(item.errorText);
			}
			int imeOptions = item.imeOptions;
			if (imeOptions != Integer.MIN_VALUE) {
				item.imeOptions = imeOptions;
			}
			// The watcher writes edits back into this item and forwards them to the callback.
			itemHolder.editText.setTextWatcher(new EditTextWatcher(itemHolder, item, itemlistener));
        } else if (holder instanceof UkButtonViewHolder) {
			UkButtonViewHolder itemHolder = (UkButtonViewHolder) holder;
			NitroListItemData item = (NitroListItemData) items.get(position);
			ItemClickListener itemlistener = (ItemClickListener) listener;
			// Button rows reuse NitroListItemData but read only its title.
			itemHolder.button.setTitle(item.title);
			itemHolder.button.setOnClickListener(new UkButtonClickListener(itemHolder, itemlistener, item));
        }

        // Second pass keys on the item's own type; types 3, 4 and 5 match no case here, so those
        // rows are bound only by the first pass.
        switch (items.get(position).getType()) {
			case 10: // page header
				PageHeaderBinder headerHolder = (PageHeaderBinder) holder;
				PageHeaderData pageHeaderData = (PageHeaderData) items.get(position);
				headerHolder.bindPageHeaderData(pageHeaderData);
				break;

			case 11: // header item
				HeaderViewHolder hiHolder = (HeaderViewHolder) holder;
				HeaderRvData item = (HeaderRvData) items.get(position);
				hiHolder.bind(item);
				break;

            case 12: // simple text
                TextViewHolder text = (TextViewHolder) holder;
                NitroSimpleTextData data = (NitroSimpleTextData) items.get(position);
                // LinkMovementMethod makes clickable spans in the title respond to taps, and the
                // SPANNABLE buffer keeps those spans.
                text.textView.setMovementMethod(LinkMovementMethod.getInstance());
                text.textView.setText(data.title, TextView.BufferType.SPANNABLE);
                text.textView.setTextColorType(data.style);
                break;

            case 13: // check label
                CheckLabelViewHolder checkLabel = (CheckLabelViewHolder) holder;
                NitroChecklistData checklistItem = (NitroChecklistData) items.get(position);
                CheckActionListener checkActionListener = (CheckActionListener) listener;
                checkLabel.checkLabel.setT(checklistItem);
                checkLabel.checkLabel.setOnCheckChangeListener(new CheckChangeListener(checkLabel, checkActionListener));
                break;

            case 14: // text button
                TextButtonViewHolder button = (TextButtonViewHolder) holder;
                NitroListItemData buttonData = (NitroListItemData) items.get(position);
                // This local name hides the field, so this.listener is needed to reach the
                // adapter's callback.
                ItemClickListener listener = (ItemClickListener) this.listener;
                button.button.setButtonText(buttonData.title);
                button.button.setOnClickListener(new ButtonClickListener(button, listener, buttonData));
                break;
        }
    }
}
