package f.b.b.a.a.a.c.r.shape

interface CarouselPresenter {
    /**
     * Returns the size for a dot state, or null when that state has none.
     */
    fun getSizeForState(state: Int): Int?
}
