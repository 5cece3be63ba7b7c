package com.liam.iris.common.api.data

import java.io.Serializable

/** A user offered for matching and interest lists, as the server and the bundled shell list give it. */
class Shell(
    val shejiao_id: String?,
    val name: String?,
    val touxiang: String?,
    val age: String?,
    val autograph: String?
) : Serializable
