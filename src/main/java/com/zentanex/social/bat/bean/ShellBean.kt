package com.zentanex.social.bat.bean

import com.liam.iris.common.api.data.Shell
import java.util.ArrayList

/** The shells of the match page, read from the bundled shell.json. */
class ShellBean {
    var data: ArrayList<Shell>? = null
}
