package com.zomato.library.payments.paymentmethods.recyclerview.items

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

class AddUserBankItem : CustomRecyclerViewData() {
    init {
        // view type of this item in the adapter
        type = 6
    }
}
