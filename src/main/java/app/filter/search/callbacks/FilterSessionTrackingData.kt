/*
 * Derives the current session's filter changes from the reader's initial and selected key sets,
 * recomputing them on every property read.
 */
package app.filter.search.callbacks

import com.library.zomato.ordering.searchv14.filterv14.interfaces.CurrentSessionFilterTrackingData

class FilterSessionTrackingData(
    val appliedKeysProvider: FilterSelectionReader
) : CurrentSessionFilterTrackingData {

    /**
     * Applied means selected now but not initially: initial {a,b} with selected {b,c} gives {c}.
     */
    override val currentSessionAppliedKeys: Set<String> get(){
        return appliedKeysProvider.getSelectedKeys().subtract(appliedKeysProvider.getInitialKeys())
    }

    override val currentSessionInitialKeys: Set<String> get(){
        return appliedKeysProvider.getInitialKeys()
    }

    /**
     * Removed is the reverse difference: with the same sets this gives {a}.
     */
    override val currentSessionRemovedKeys: Set<String> get(){
        val currentSelectedKeys = appliedKeysProvider.getSelectedKeys()
        val initialKeys = appliedKeysProvider.getInitialKeys()
        return initialKeys.subtract(currentSelectedKeys)
    }

}
