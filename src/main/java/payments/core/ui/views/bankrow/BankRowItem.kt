package payments.core.ui.views.bankrow

/** A bank shown as an icon with its name; [data] is the bank itself. */
data class BankRowItem(val id: Long, val title: String?, val imageUrl: String?, val data: Any?)
