/*
 * Handles the block action on a user's page: it records the user, dismisses the sheet, shows a
 * toast and finishes the page.
 */
package app.block

import android.app.Dialog
import android.view.View
import android.widget.Toast
import app.common.ToastUtils
import com.zentanex.social.bat.activity.BlockActivity
import com.zentanex.social.bat.activity.UserHomePageActivity
import com.zentanex.social.bat.bean.BlockBean

/** Blocks the page's user: into BlockActivity.blockList (once), then closes the sheet and the page. */
class BlockClickListener(val activity: UserHomePageActivity, val bean: BlockBean, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The match is by userId, not by object equality, so blocking the same user again adds
        // nothing.
        if (BlockActivity.blockList.none { it.userId == bean.userId }) {
            BlockActivity.blockList.add(bean)
        }
        dialog.dismiss()
        ToastUtils.show(activity, "已拉黑", Toast.LENGTH_SHORT)
        activity.finish()
    }
}
