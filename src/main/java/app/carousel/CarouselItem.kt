/*
 * Pairs a type tag with arbitrary item data, and gives value equality over both fields with a
 * matching 31-based hashCode, so equal items hash equally.
 */
package app.carousel

class CarouselItem(@JvmField val type: String? = null, @JvmField val data: Any? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselItem) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZCarouselGalleryRvDataItem(type=$type, itemData=$data)"
    }
}
