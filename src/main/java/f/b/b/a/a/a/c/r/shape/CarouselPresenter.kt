package f.b.b.a.a.a.c.r.shape

interface CarouselPresenter {
    /**
     * Returns the indicator type of the page at position, or null when that page has none.
     */
    fun getIndicatorType(position: Int): Int?
}
