package app.banner

/** One banner page; [origin] is what it shows (the image's URL). */
class BannerItem(val origin: Any? = null) {

    /**
     * Two items are equal when their origins are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BannerItem) {
            this.origin == other.origin
        } else {
            // Any non-BannerItem falls back to identity equality.
            super.equals(other)
        }
    }

    /**
     * The hash follows origin so that equal items hash alike.
     */
    override fun hashCode(): Int {
        return origin?.hashCode() ?: 0
    }
}
