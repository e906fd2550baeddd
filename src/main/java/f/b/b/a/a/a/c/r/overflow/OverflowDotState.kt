/*
 * Tracks a byte size state for each dot of a paged indicator as the selection steps forward, and
 * reports how far the strip must scroll. The constructor lays out the first dots. advance moves
 * the selection one step and reshapes the dots around it. getDotSize maps a state to pixels
 * through dotSizes and gives 0 for a state missing from the map. When advance reshapes the dots,
 * it stores the overflow in shiftAmount and passes it to the listener.
 */
package f.b.b.a.a.a.c.r.overflow

import app.util2.CommonHelpers

class OverflowDotState(
    count: Int,
    private val dotWidth: Int,
    private val dotSpacing: Int,
    private val visibleCount: Int,
    private val dotSizes: Map<Byte, Int>,
    private val listener: ShiftListener? = null
) {
    fun interface ShiftListener {
        fun onShift(amount: Int)
    }

    companion object {
        /**
         * The code below compares states numerically, so the order from hidden 0 up to selected 6
         * matters.
         */
        const val STATE_SELECTED: Byte = 6
        const val STATE_LARGE: Byte = 5
        const val STATE_MEDIUM: Byte = 4
        const val STATE_SMALL: Byte = 3
        const val STATE_TINY: Byte = 2
        const val STATE_MICRO: Byte = 1
        const val STATE_HIDDEN: Byte = 0
    }

    var states = ByteArray(count)
    var position = 0
    var shiftAmount = 0

    init {
        if (count > 0) states[0] = STATE_SELECTED
        if (count <= 5) {
            for (i in 1 until count) states[i] = STATE_LARGE
        } else {
            for (i in 1..3) states[i] = STATE_LARGE
            states[4] = STATE_MEDIUM
            if (count > 5) states[5] = STATE_TINY
            for (i in 6 until count) states[i] = STATE_HIDDEN
        }
    }

    fun getDotSize(state: Byte) = dotSizes[state] ?: 0

    fun advance() {
        if (position >= states.size - 1) return
        position++
        
        if (states.size <= 5) {
            states[position] = STATE_SELECTED
            states[position-1] = STATE_LARGE
        } else {
            states[position] = STATE_SELECTED
            states[position-1] = STATE_LARGE
            
            var didShift = false
            // At position 4 of 8, indices 0 to 3 are all large, so index 0 becomes medium; from
            // position 5 on, the dot five back turns tiny and every earlier dot is hidden.
            if (position > 3 && 
                states[position-1] == STATE_LARGE && 
                states[position-2] == STATE_LARGE && 
                states[position-3] == STATE_LARGE && 
                states[position-4] == STATE_LARGE) {
                
                states[position-4] = STATE_MEDIUM
                if (position-5 >= 0) {
                    states[position-5] = STATE_TINY
                    (position-6 downTo 0)
                        .filter { states[it] != STATE_HIDDEN }
                        .forEach { states[it] = STATE_HIDDEN }
                }
                didShift = true
            }
            
            val visibleEnd = position + 1
            when {
                // Continuing the example, index 5 rises from tiny to small and index 6 rises from
                // hidden to micro.
                visibleEnd < states.size && states[visibleEnd] < STATE_SMALL -> {
                    states[visibleEnd] = STATE_SMALL
                    if (position + 2 < states.size && states[position + 2] < STATE_MICRO) {
                        states[position + 2] = STATE_MICRO
                    }
                    // growing the upcoming dots also triggers the shift check
                    didShift = true
                }
            }
            
            if (didShift) {
                val shiftWidth = CommonHelpers.linearCombine(dotSpacing, dotWidth, position, dotWidth)
                // At or below the threshold, shiftAmount keeps its previous value and the listener
                // is not called.
                if (shiftWidth > visibleCount) {
                    val shift = shiftWidth - visibleCount
                    shiftAmount = shift
                    listener?.onShift(shift)
                }
            }
        }
    }
}
