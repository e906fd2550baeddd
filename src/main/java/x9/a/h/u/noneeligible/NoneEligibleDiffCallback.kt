package x9.a.h.u.noneeligible

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match by id and stay unchanged when the data classes compare equal.
 */
class NoneEligibleDiffCallback : DiffUtil.ItemCallback<NoneEligibleItem>() {

  override fun areContentsTheSame(
    oldItem: NoneEligibleItem,
    newItem: NoneEligibleItem
    ) = oldItem == newItem

  /**
   * Rows are the same item to DiffUtil only when both their kinds and ids match.
   */
  override fun areItemsTheSame(
    oldItem: NoneEligibleItem,
    newItem: NoneEligibleItem
    ) = oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
}
