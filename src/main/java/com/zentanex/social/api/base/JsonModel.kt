/*
 * Holds a reply with status code, message and data of type T; success means code 1.
 */
package com.zentanex.social.api.base

data class JsonModel<T>(val code: Int = 0, val msg: String?, val data: T){
    fun isSuccess():Boolean{
        return code == 1
    }
}
