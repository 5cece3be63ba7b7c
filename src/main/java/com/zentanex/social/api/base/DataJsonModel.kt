/*
 * Holds a reply with status code, message and nullable data; success means code 1.
 */
package com.zentanex.social.api.base

data class DataJsonModel<T>(val code: Int = 0, val msg: String?, val data: T?){
    fun isSuccess():Boolean{
        return code == 1
    }
}
