/*
 * Recycler row model for a refund choice, copying four display strings from a CrystalRefundModel
 * once at construction and tagging the row with view type 7.
 */
package com.library.zomato.ordering.crystal.data;

import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class CrystalRefundData extends CustomRecyclerViewData {
    /**
     * Row type assigned to every instance in the constructor.
     */
    private static int REFUND = 7;
    private String refundButtonTitle;
    private String refundSubtitle;
    private String subtitleText;
    private String titleText;

    public CrystalRefundData(CrystalRefundModel refundModel) {
        this.titleText = refundModel.getRefundToZcreditsString();
        this.subtitleText = refundModel.getRefundToZcreditsSubString();
        this.refundButtonTitle = refundModel.getCrystalRefundString();
        this.refundSubtitle = refundModel.getCrystalRefundSubString();
        this.type = REFUND;
    }

    public String getTitleText() {
        return this.titleText;
    }

    public String getSubtitleText() {
        return this.subtitleText;
    }

    public String getRefundButtonTitle() {
        return this.refundButtonTitle;
    }

    public String getRefundSubtitle() {
        return this.refundSubtitle;
    }
}
