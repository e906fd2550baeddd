/*
 * Recycler list item holding one label string and one value string, both replaceable through
 * setters; OrderSummaryOrderDetailsData uses it for each of its labelled rows.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class KeyValueStringPairData extends CustomRecyclerViewData {

    private String keyText;
    private String valueText;

    /**
     * Either string may be null; nothing here checks or changes the values passed in.
     */
    public KeyValueStringPairData(String keyText, String valueText) {
        this.keyText = keyText;
        this.valueText = valueText;
    }

    public String getKeyText() {
        return keyText;
    }

    public String getValueText() {
        return valueText;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}
