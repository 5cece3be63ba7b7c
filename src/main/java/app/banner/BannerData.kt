package app.banner

/** The banner row of a list: its pages. */
class BannerData(val list: List<BannerItem>)
