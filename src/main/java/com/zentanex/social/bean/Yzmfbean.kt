package com.zentanex.social.bean

/**
 * A reply that carries only its code and message.
 */
class Yzmfbean : BaseBean()
