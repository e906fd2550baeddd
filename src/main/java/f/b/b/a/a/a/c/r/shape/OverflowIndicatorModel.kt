/*
 * Keeps an integer size state for every dot of a paged indicator and moves the selected dot within
 * a window of at most maxDotCount visible dots. init builds the first window. shiftLeft and
 * shiftRight step the selection through select, which rebuilds every state and then tells the
 * listener. getStateSize maps a state to pixels through stateSizeMap, and getVisibleRange gives a
 * fixed span around the selection.
 */
package f.b.b.a.a.a.c.r.shape

class OverflowIndicatorModel(
    count: Int,
    private val maxSize: Int,
    private val minSize: Int,
    private val stateSizeMap: Map<Int, Int>,
    private val listener: IndicatorChangeListener? = null,
    private val maxDotCount: Int
) {

    companion object {
        const val STATE_SELECTED = 4
        const val STATE_SMALL = 3
        const val STATE_MICRO = 2
        const val STATE_NANO = 1
        const val STATE_INVISIBLE = 0
    }

    interface IndicatorChangeListener {
        fun setSelectedPosition(position: Int, animate: Boolean)
    }

    var position = 0
    var previousPosition = 0
    var targetPosition = 0
    var dotCount = 0
    var states = IntArray(count)
    /**
     * First dot of the visible window; select moves it only when the selection comes within two
     * dots of a window edge.
     */
    private var firstVisible = 0

    init {
        if (count > 0) {
            states[0] = STATE_SELECTED
        }
        if (count <= maxDotCount) {
            for (i in 1 until count) {
                states[i] = STATE_SMALL
            }
        } else {
            // With maxDotCount 6 and count 9 this gives 4,3,3,3,2,1,0,0,0; a maxDotCount below 3
            // would let the taper writes land on index 0 or on a negative index.
            for (i in 1..(maxDotCount - 3)) {
                states[i] = STATE_SMALL
            }
            states[maxDotCount - 2] = STATE_MICRO
            states[maxDotCount - 1] = STATE_NANO
            for (i in maxDotCount until count) {
                states[i] = STATE_INVISIBLE
            }
        }
    }

    fun getVisibleRange(): Pair<Int, Int> {
        val start = maxOf(0, position - 8)
        // The span is eight dots on either side, clamped to the array, and does not depend on
        // maxDotCount; position 3 of 20 gives (0, 11).
        val end = minOf(states.size, position + 8)
        return Pair(start, end)
    }

    fun getStateSize(state: Int): Int {
        return stateSizeMap[state] ?: 0
    }

    /** Moves the selection one dot left and tells the listener. */
    fun shiftLeft(animate: Boolean) {
        if (position > 0) select(position - 1, animate)
    }

    /** Moves the selection one dot right and tells the listener. */
    fun shiftRight(animate: Boolean) {
        if (position < states.size - 1) select(position + 1, animate)
    }

    /**
     * Keeps the selected dot inside a window of maxDotCount dots; the two dots at a window edge
     * with hidden dots beyond it taper to micro and nano, as in init.
     */
    private fun select(newPosition: Int, animate: Boolean) {
        previousPosition = position
        position = newPosition
        targetPosition = newPosition
        val count = states.size
        if (count <= maxDotCount) {
            states.fill(STATE_SMALL)
        } else {
            // With maxDotCount 6 and count 9, stepping from 3 to 4 sets firstVisible to 1, so end
            // is 7 and the states become 0,1,2,3,4,2,1,0,0.
            if (position > firstVisible + maxDotCount - 3) firstVisible = minOf(position - (maxDotCount - 3), count - maxDotCount)
            if (position < firstVisible + 2) firstVisible = maxOf(position - 2, 0)
            val end = firstVisible + maxDotCount
            states.fill(STATE_INVISIBLE)
            states.fill(STATE_SMALL, firstVisible, end)
            if (firstVisible > 0) {
                states[firstVisible] = STATE_NANO
                states[firstVisible + 1] = STATE_MICRO
            }
            if (end < count) {
                states[end - 1] = STATE_NANO
                states[end - 2] = STATE_MICRO
            }
        }
        states[position] = STATE_SELECTED
        listener?.setSelectedPosition(position, animate)
    }
}
