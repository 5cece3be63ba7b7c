/*
 * Acts on clicks on the bat screens. Each constructor fixes a type code from its target's class,
 * and onClick switches on that code and casts target back to that class. The actions are to close
 * the screen (types 0 and 3), toggle a praise count, check and send feedback, or follow or
 * unfollow a user on the server. The cast only holds because the code and the constructor's
 * parameter type are set together.
 */
package com.luck.picture.lib;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.common.ToastUtils;

import com.zentanex.social.base.BaseTitleActivity;
import com.zentanex.social.bat.activity.CommentDetailActivity;
import com.zentanex.social.bat.activity.FeedBackActivity;
import com.zentanex.social.bat.activity.SetNameOrSignActivity;
import com.zentanex.social.bat.activity.UserHomePageActivity;

// Click listener of the bat screens; type selects what happens for the target.
public final class BatClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 have their own cases; code 4, set only by the UserHomePageActivity
        // constructor, falls to default.
        switch (this.type) {
            case 0:
                ((BaseTitleActivity) this.target).finish();
                return;
            case 1: {
                // Praise toggles: a second tap takes it back.
                CommentDetailActivity activity = (CommentDetailActivity) this.target;
                TextView praise = activity.findViewById(com.zentanex.social.youpu.R.id.praise);
                int count;
                try {
                    // A label that is not a number counts as 0, so a first tap then shows 1.
                    count = Integer.parseInt(praise.getText().toString());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                // The selected state flips first, and the new state picks plus or minus one. For
                // example, unselected "12" becomes selected "13", and a second tap shows "12"
                // again.
                praise.setSelected(!praise.isSelected());
                praise.setText(String.valueOf(praise.isSelected() ? count + 1 : count - 1));
                return;
            }
            case 2: {
                FeedBackActivity activity = (FeedBackActivity) this.target;
                // Blank or whitespace-only content stops here with a toast and sends nothing. The
                // untrimmed text is what gets sent.
                if (((EditText) activity.findViewById(R.id.content)).getText().toString().trim().length() == 0) {
                    ToastUtils.show(activity, "内容不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // The callback given to send shows a thank-you toast and closes the screen; when
                // it runs depends on send.
                activity.send(((EditText) activity.findViewById(R.id.content)).getText().toString(), () -> {
                    ToastUtils.show(activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT);
                    activity.finish();
                });
                return;
            }
            case 3:
                ((SetNameOrSignActivity) this.target).finish();
                return;
            default: {
                // Follow ("1") or unfollow ("2") on the server; the label flips between 关注 and 已关注 on its reply.
                UserHomePageActivity activity = (UserHomePageActivity) this.target;
                View likeLl = activity.findViewById(com.zentanex.social.youpu.R.id.like_ll);
                // The label's selected state stands for "already followed", so it picks the
                // request. The state, the label and the toast change only inside the reply
                // callback.
                activity.follow(likeLl.isSelected() ? "2" : "1", () -> {
                    likeLl.setSelected(!likeLl.isSelected());
                    ((TextView) activity.findViewById(com.zentanex.social.youpu.R.id.like)).setText(likeLl.isSelected() ? "已关注" : "关注");
                    ToastUtils.show(activity, likeLl.isSelected() ? "关注成功" : "已取消关注", Toast.LENGTH_SHORT);
                });
                return;
            }
        }
    }

    public BatClickListener(BaseTitleActivity target) {
        type = 0;
        this.target = target;
    }

    public BatClickListener(CommentDetailActivity target) {
        type = 1;
        this.target = target;
    }

    public BatClickListener(FeedBackActivity target) {
        type = 2;
        this.target = target;
    }

    public BatClickListener(SetNameOrSignActivity target) {
        type = 3;
        this.target = target;
    }

    public BatClickListener(UserHomePageActivity target) {
        type = 4;
        this.target = target;
    }
}
