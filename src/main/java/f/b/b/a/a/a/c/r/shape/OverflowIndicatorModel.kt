package f.b.b.a.a.a.c.r.shape

/**
 * Holds one int state per dot. Each state is also the key for its size in stateSizeMap.
 */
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
        fun onStateChanged(newState: Int, isFinalChange: Boolean)
    }

    var position = 0
    var previousPosition = 0
    var targetPosition = 0
    var dotCount = 0
    var states = IntArray(count)

    /**
     * Beyond maxDotCount dots, the last two visible dots taper to micro and nano. With maxDotCount
     * 5 and 7 dots this gives 4,3,3,2,1,0,0.
     */
    init {
        if (count > 0) {
            states[0] = STATE_SELECTED
        }
        if (count <= maxDotCount) {
            for (i in 1 until count) {
                states[i] = STATE_SMALL
            }
        } else {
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

    /**
     * The window spans 8 dots either side of position, with an exclusive end, clamped to the
     * array. Position 3 with 20 dots gives (0, 11).
     */
    fun getVisibleRange(): Pair<Int, Int> {
        val start = maxOf(0, position - 8)
        val end = minOf(states.size, position + 8)
        return Pair(start, end)
    }

    fun getStateSize(state: Int): Int {
        return stateSizeMap[state] ?: 0
    }
}
