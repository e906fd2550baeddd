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
   * Rows of different kinds with the same id count as the same item to DiffUtil.
   */
  override fun areItemsTheSame(
    oldItem: NoneEligibleItem,
    newItem: NoneEligibleItem
    ) = oldItem.id == newItem.id
}
