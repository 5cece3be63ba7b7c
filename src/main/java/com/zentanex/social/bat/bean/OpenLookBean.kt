/*
 * Immutable holder for one icon string, with generated equals, hashCode and copy.
 */
package com.zentanex.social.bat.bean

data class OpenLookBean(
    val userIcon: String
)
