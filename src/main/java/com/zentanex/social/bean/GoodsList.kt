package com.zentanex.social.bean

/**
 * The recharge products of a channel (api/chat/goodslist).
 */
data class GoodsList(val list: List<Goods>? = null) {
    /**
     * valuewriting is the product's label, e.g. "60 diamonds".
     */
    data class Goods(val goodsid: String? = null, val price: String? = null, val valuewriting: String? = null)
}
