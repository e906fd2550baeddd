/*
 * Handles the buttons of the confirmation dialog that a TakeawayOnMenuViewHolder shows when
 * switching order type. Both kinds first check the check box and, when it is ticked, record in
 * OrderPreferences that the confirmation was shown for the order type at the given position, then
 * dismiss the dialog. Kind 0 parses the positive button's action type into an order type, stores
 * it on the holder's takeaway data and reports it to the holder's listener. Kind 1 sets the switch
 * to the index matching the negative button's action type and updates its colors.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.menu.herorail.TakeawayOnMenuViewHolder;
import app.util.OrderPreferences;
import app.location.CurrencyFormatter;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderTypeSwitch;
import com.library.zomato.ordering.data.TooltipData;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData;
import com.zomato.ui.lib.atom.ZCheckBox;
import com.zomato.ui.lib.atom.ZTvSwitch;
import com.zomato.ui.lib.data.ZTvSwitchData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrderTypeClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Index into the holder's order type switch list; it is read only when the check box is
     * ticked, and an out-of-range value makes the list lookup throw.
     */
    public final int position;
    /**
     * Cast to TakeawayOnMenuViewHolder by both kinds.
     */
    public final Object holder;
    public final Object checkBox;
    /**
     * Kind 0 dismisses this as the Dialog; kind 1 casts it to TooltipData instead.
     */
    public final Object dialog;
    /**
     * Kind 0 casts this to TooltipData; kind 1 dismisses it as the Dialog.
     */
    public final Object tooltip;

    public OrderTypeClickListener(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.position = i2;
        this.holder = obj;
        this.checkBox = obj2;
        this.dialog = obj3;
        this.tooltip = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Remains null unless kind 0 finds takeaway data, and checkNotNull below throws rather
        // than pass a null type to the listener.
        OrderType type = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (((ZCheckBox) this.checkBox).isChecked()) {
                // With no takeaway data or no switch list, the preference is still written, but
                // with a null type.
                TakeawayOnMenuData takeawayData = ((TakeawayOnMenuViewHolder) this.holder).takeawayData;
                ArrayList<OrderTypeSwitch> orderTypeSwitches = takeawayData != null ? takeawayData.getOrderTypeSwitches() : null;
                OrderTypeSwitch orderTypeSwitch = orderTypeSwitches != null ? orderTypeSwitches.get(this.position) : null;
                OrderPreferences.setOrderToggleConfirmationShown(true, orderTypeSwitch != null ? orderTypeSwitch.getType() : null);
            }
            // In this mode the tooltip data and the dialog arrive in swapped slots.
            TooltipData tooltipData = (TooltipData) this.dialog;
            if (tooltipData != null) {
                ButtonData negativeActionBtnData = tooltipData.getNegativeActionBtnData();
                ActionItemData clickAction2;
                // The negative button's action type names the order type to select; when it is
                // absent the switch is left unchanged but the dialog is still dismissed.
                String str2 = (negativeActionBtnData == null || (clickAction2 = negativeActionBtnData.getClickAction()) == null) ? null : clickAction2.getActionType();
                if (str2 != null) {
                    String str3 = str2;
                    TakeawayOnMenuViewHolder takeawayOnMenuViewHolder = (TakeawayOnMenuViewHolder) this.holder;
                    int i2 = TakeawayOnMenuViewHolder.DEFAULT_TYPE;
                    // findOrderTypeIndex turns that action type into a switch index, which is used
                    // both for the switch data and for its colors.
                    int findOrderTypeIndex = takeawayOnMenuViewHolder.findOrderTypeIndex(str3);
                    View itemView = ((TakeawayOnMenuViewHolder) this.holder).itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    ZTvSwitch zTvSwitch = (ZTvSwitch) itemView.findViewById(R.id.take_away_switch);
                    if (zTvSwitch != null) {
                        TakeawayOnMenuData takeawayOnMenuData = ((TakeawayOnMenuViewHolder) this.holder).takeawayData;
                        ArrayList arrayList = null;
                        Iterable<OrderTypeSwitch> orderTypeSwitches2 = takeawayOnMenuData != null ? takeawayOnMenuData.getOrderTypeSwitches() : null;
                        if (orderTypeSwitches2 != null) {
                            // Titles are collected in switch order, keeping null entries so each
                            // title stays at the same index as its switch; with no takeaway data
                            // the switch gets a null list.
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderTypeSwitches2, 10));
                            for (OrderTypeSwitch orderTypeSwitch2 : orderTypeSwitches2) {
                                arrayList2.add(orderTypeSwitch2 != null ? orderTypeSwitch2.getTitle() : null);
                            }
                            arrayList = arrayList2;
                        }
                        zTvSwitch.setData(new ZTvSwitchData(findOrderTypeIndex, arrayList));
                    }
                    ((TakeawayOnMenuViewHolder) this.holder).updateSwitchColors(findOrderTypeIndex);
                }
            }
            ((Dialog) this.tooltip).dismiss();
            return;
        } else if (((ZCheckBox) this.checkBox).isChecked()) {
            TakeawayOnMenuData takeawayData3 = ((TakeawayOnMenuViewHolder) this.holder).takeawayData;
            ArrayList<OrderTypeSwitch> orderTypeSwitches3 = takeawayData3 != null ? takeawayData3.getOrderTypeSwitches() : null;
            OrderTypeSwitch orderTypeSwitch3 = orderTypeSwitches3 != null ? orderTypeSwitches3.get(this.position) : null;
            OrderPreferences.setOrderToggleConfirmationShown(true, orderTypeSwitch3 != null ? orderTypeSwitch3.getType() : null);
        }
        ((Dialog) this.dialog).dismiss();
        // Kind 0 dismisses before applying the change, so the dialog closes even when the positive
        // action is missing.
        TooltipData tooltipData2 = (TooltipData) this.tooltip;
        if (tooltipData2 != null) {
            ButtonData positiveActionBtnData = tooltipData2.getPositiveActionBtnData();
            ActionItemData clickAction;
            String actionType = (positiveActionBtnData == null || (clickAction = positiveActionBtnData.getClickAction()) == null) ? null : clickAction.getActionType();
            if (actionType != null) {
                // An action type that does not parse leaves the stored order type unchanged, yet
                // the listener is still called with the current type.
                OrderType parseOrderType = CurrencyFormatter.parseOrderType(actionType);
                if (parseOrderType != null) {
                    TakeawayOnMenuData takeawayOnMenuData2 = ((TakeawayOnMenuViewHolder) this.holder).takeawayData;
                    if (takeawayOnMenuData2 != null) {
                        takeawayOnMenuData2.setOrderType(parseOrderType);
                    }
                }
                TakeawayOnMenuViewHolder takeawayOnMenuViewHolder2 = (TakeawayOnMenuViewHolder) this.holder;
                // The listener is called only when one is set, and it receives the order type read
                // back from the takeaway data rather than the parsed value.
                if (takeawayOnMenuViewHolder2.listener != null) {
                    TakeawayOnMenuViewHolder.TakeawayListener takeawayListener = takeawayOnMenuViewHolder2.listener;
                    TakeawayOnMenuData takeawayOnMenuData3 = takeawayOnMenuViewHolder2.takeawayData;
                    if (takeawayOnMenuData3 != null) {
                        type = takeawayOnMenuData3.getOrderType();
                    }
                    Intrinsics.checkNotNull(type);
                    takeawayListener.onOrderFlowChanged(type);
                }
            }
        }
    }
}
