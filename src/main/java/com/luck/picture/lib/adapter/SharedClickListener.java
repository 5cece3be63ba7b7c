/*
 * Serves many screens and dialogs through one click listener. Each constructor records its target
 * with a type code, and onClick switches on the code and casts target back to the matching class.
 * Types 0 to 10 pass the target and the clicked view to a static handler. The other types act
 * inline: closing screens or dialogs, opening the wallet, payment, topic, match or quality-auth
 * screens, checking a name or sign field, or saving a greeting time and launching a batch
 * greeting. If the code and the constructor's parameter type ever disagree, the cast throws
 * ClassCastException.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import auth.AuthGate;

import bat.RecentSessionFragment;
import bat.ShellFragment;
import bat.TopicFragment;

import com.liam.iris.common.api.data.Shell;
import com.luck.picture.lib.R;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.luck.picture.lib.widget.FolderPopWindow;
import com.netease.nim.demo.chatroom.fragment.ChatRoomFragment;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.demo.login.LoginActivity;
import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderBase;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.MsgSelectActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.zentanex.social.activity.PiaoActivity;
import com.zentanex.social.activity.auth.AuthHighQualityActivity;
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity;
import com.zentanex.social.activity.invite.WithdrawalDetailActivity;
import com.zentanex.social.activity.login.SettingActivity;
import com.zentanex.social.activity.start.DetailsActivity;
import com.zentanex.social.activity.start.FooQActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.base.MyApplication;
import com.zentanex.social.bat.activity.BatEmptyActivity;
import com.zentanex.social.bat.activity.CommentDetailActivity;
import com.zentanex.social.bat.activity.MatchActivity;
import com.zentanex.social.bat.activity.PublishTopicActivity;
import com.zentanex.social.bat.activity.SetNameOrSignActivity;
import com.zentanex.social.bat.activity.TopicActivity;
import com.zentanex.social.bat.base.BaseTitleActivity;
import com.zentanex.social.bat.bean.ShellBean;

import app.common.AppHolder;
import app.common.WalletNameResult;

import app.api.AppConfig;
import app.api.UserSession;

import app.freecall.FreeCallDialog;

import greeting.GreetingDialog;
import greeting.GreetingState;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;

import payment.WxPayPresenter;

import kotlin.random.Random;

import kotlin.ranges.RangesKt;

import androidx.lifecycle.ViewModelKt;

import sheet.SheetDialog;

import app.greeting.AppViewModel;
import app.greeting.BatchGreetingLambda;

// Click listener shared by many screens; type selects what happens for the target.
public final class SharedClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    @Override
    public final void onClick(View view) {
        // Only type 23 sets this. It stays null when there is no shell list, or the list is empty,
        // or the picked entry is null.
        String matchUserId = null;
        // The codes do not follow the constructor order. For example, EasyEditDialog gives 5,
        // FreeCallDialog 16, AuthGate 18 and GreetingDialog 26. WxPayPresenter gives 28, which has
        // no case and lands in default.
        switch (this.type) {
            case 0:
                PictureImageGridAdapter.c((PictureImageGridAdapter) this.target, view);
                return;
            case 1:
                CustomCameraView.a((CustomCameraView) this.target, view);
                return;
            case 2:
                CaptureLayout.e((CaptureLayout) this.target, view);
                return;
            case 3:
                FolderPopWindow.a((FolderPopWindow) this.target, view);
                return;
            case 4:
                ChatRoomFragment.onBackClick((ChatRoomFragment) this.target, view);
                return;
            case 5:
                // The target here is the dialog itself, and the handler it is passed to is a
                // static one on UserProfileActivity.
                UserProfileActivity.onEditDialogClick((EasyEditDialog) this.target, view);
                return;
            case 6:
                LoginActivity.onCloseClick((LoginActivity) this.target, view);
                return;
            case 7:
                ChatRoomMsgViewHolderBase.d((ChatRoomMsgViewHolderBase) this.target, view);
                return;
            case 8:
                RecentContactsFragment.e((RecentContactsFragment) this.target, view);
                return;
            case 9:
                MsgSelectActivity.r((MsgSelectActivity) this.target, view);
                return;
            case 10:
                MsgViewHolderBase.a((MsgViewHolderBase) this.target, view);
                return;
            case 11:
                PiaoActivity piaoActivity = (PiaoActivity) this.target;
                // The dialog is dismissed and the view hidden before the wallet screen starts.
                // finish() then removes this screen, so going back skips it.
                piaoActivity.dialog.dismiss();
                piaoActivity.view.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(piaoActivity, MymoneyActivity.class);
                piaoActivity.startActivity(intent);
                piaoActivity.finish();
                return;
            case 12:
                WithdrawalBindAccountActivity withdrawalBindAccountActivity = (WithdrawalBindAccountActivity) this.target;
                withdrawalBindAccountActivity.finish();
                return;
            case 13:
                WithdrawalDetailActivity withdrawalDetailActivity = (WithdrawalDetailActivity) this.target;
                withdrawalDetailActivity.finish();
                return;
            case 14:
                ((SettingActivity) this.target).dialog.dismiss();
                return;
            case 15:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                // This is the same wallet hop as type 11, except that no view is hidden.
                detailsActivity.dialog.dismiss();
                Intent walletIntent = new Intent();
                walletIntent.setClass(detailsActivity, MymoneyActivity.class);
                detailsActivity.startActivity(walletIntent);
                detailsActivity.finish();
                return;
            case 16:
                FreeCallDialog freeCallDialog = (FreeCallDialog) this.target;
                freeCallDialog.dismiss();
                return;
            case 17:
                MymoneyActivity mymoneyActivity = (MymoneyActivity) this.target;
                // The empty "biao" extra and an order URL under the empty-string key are what
                // FooQActivity is given. The URL carries the selected goods' price, id and
                // subject, the current user id and the channel, so selectedGoods must be set
                // before this click.
                Intent payIntent = new Intent(mymoneyActivity, FooQActivity.class);
                payIntent.putExtra("biao", "");
                payIntent.putExtra("",
                        "http://pay.example/api.php?s=/alipayh5/placeOrder&price=" + mymoneyActivity.selectedGoods.getPrice()
                        + "&goods_id=" + mymoneyActivity.selectedGoods.getGoodsid() + "&subject="
                        + mymoneyActivity.selectedGoods.getValuewriting() + "&user_id="
                        + UserSession.getInstance().getUserId() + "&channel=" + AppConfig.CHANNEL);
                mymoneyActivity.startActivity(payIntent);
                // The pay dialog closes only after the payment screen has been started.
                mymoneyActivity.payDialog.dismiss();
                return;
            case 18:
                AuthGate authGate = (AuthGate) this.target;
                // The quality-auth screen opens only when the gate allows it; otherwise the click
                // does nothing.
                if (authGate.isAllowed()) {
                    authGate.activity.startActivity(new Intent(authGate.activity, AuthHighQualityActivity.class));
                }
                return;
            case 19:
                CommentDetailActivity commentDetailActivity = (CommentDetailActivity) this.target;
                commentDetailActivity.finish();
                return;
            case 20:
                SetNameOrSignActivity setNameOrSignActivity = (SetNameOrSignActivity) this.target;
                // Unlike the feedback check, this test is not trimmed, so content made only of
                // spaces passes.
                if (((EditText) setNameOrSignActivity.findViewById(R.id.content)).getText().toString().length() == 0) {
                    Toast.makeText(setNameOrSignActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In name mode the text goes out over EventBus as a WalletNameResult with code 100
                // before the screen finishes. In sign mode the screen just finishes.
                if (setNameOrSignActivity.isName) {
                    EventBus.getDefault().post(new WalletNameResult(100, ((EditText) setNameOrSignActivity.findViewById(R.id.content)).getText().toString(), new Object()));
                }
                setNameOrSignActivity.finish();
                return;
            case 21:
                TopicActivity topicActivity = (TopicActivity) this.target;
                // openActivity on the topic screen starts PublishTopicActivity; type 25 reaches
                // the same screen from a fragment.
                topicActivity.openActivity(PublishTopicActivity.class);
                return;
            case 22:
                BaseTitleActivity baseTitleActivity = (BaseTitleActivity) this.target;
                baseTitleActivity.finish();
                return;
            case 23:
                ShellFragment shellFragment = (ShellFragment) this.target;
                Intent matchIntent = new Intent(shellFragment.getContext(), MatchActivity.class);
                // With no bean or no data, MatchActivity still starts, with a null user_id extra.
                ShellBean shellBean = shellFragment.shellBean;
                if (shellBean != null) {
                    ArrayList<Shell> data = shellBean.getData();
                    if (data != null && !data.isEmpty()) {
                        // pick a random shell to match with
                        Shell shell = data.get(RangesKt.random(RangesKt.until(0, data.size()), Random.Default));
                        if (shell != null) {
                            matchUserId = shell.getShejiao_id();
                        }
                    }
                }
                matchIntent.putExtra("user_id", matchUserId);
                shellFragment.startActivity(matchIntent);
                return;
            case 24:
                // BatEmptyActivity is started from the fragment's context with two empty strings.
                BatEmptyActivity.Companion.start(((RecentSessionFragment) this.target).getContext(), "", "");
                return;
            case 25:
                TopicFragment topicFragment = (TopicFragment) this.target;
                Context context = topicFragment.getContext();
                // A fragment with no context, as when it is not attached, starts nothing.
                if (context != null) {
                    context.startActivity(new Intent(topicFragment.getContext(), PublishTopicActivity.class));
                    return;
                }
                return;
            case 26:
                final GreetingDialog dialog = (GreetingDialog) this.target;
                Long now = System.currentTimeMillis();
                // remember when the greeting was last sent
                SharedPreferences sp = AppHolder.application.getSharedPreferences("com.liam.iris.prefs.tmp", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // The time is stored under the lowercased key "last_greeting_time". commit()
                // writes it synchronously before the greeting is launched.
                String lowerCase = "LAST_GREETING_TIME".toLowerCase();
                edit.putLong(lowerCase, now).commit();
                // The dialog's state must hold a GreetingState, and its user ids go to
                // BatchGreetingLambda.
                GreetingState state = (GreetingState) dialog.state.getValue();
                AppViewModel viewModel = MyApplication.getViewModel();
                List<Integer> list = state.userIds;
                // The batch greeting runs in the application view model's scope, not the dialog's,
                // so it keeps going after the dialog is dismissed on the next line.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BatchGreetingLambda(list).invoke(continuation));
                dialog.dismiss();
                return;
            case 27:
                ((SheetDialog) this.target).dialog.dismiss();
                return;
            default:
                WxPayPresenter wxPayPresenter = (WxPayPresenter) this.target;
                // An order with no activity makes the click do nothing.
                if (wxPayPresenter.order.activity != null) {
                    Intent wxPayIntent = new Intent(wxPayPresenter.order.activity, FooQActivity.class);
                    wxPayIntent.putExtra("biao", "");
                    // This order URL takes the same fields as type 17, but from the presenter's
                    // order, and goes under the same empty extra key to FooQActivity.
                    StringBuilder url = new StringBuilder("http://pay.example/api.php?s=/wxh5/placeOrder&price=");
                    url.append(wxPayPresenter.order.price);
                    url.append("&goods_id=");
                    url.append(wxPayPresenter.order.goodsId);
                    url.append("&subject=");
                    url.append(wxPayPresenter.order.subject);
                    url.append("&user_id=");
                    url.append(UserSession.getInstance().getUserId());
                    url.append("&channel=");
                    url.append(AppConfig.CHANNEL);
                    wxPayIntent.putExtra("", url.toString());
                    wxPayPresenter.order.activity.startActivity(wxPayIntent);
                }
                return;
        }
    }

    public SharedClickListener(PictureImageGridAdapter target) {
        type = 0;
        this.target = target;
    }

    public SharedClickListener(CustomCameraView target) {
        type = 1;
        this.target = target;
    }

    public SharedClickListener(CaptureLayout target) {
        type = 2;
        this.target = target;
    }

    public SharedClickListener(FolderPopWindow target) {
        type = 3;
        this.target = target;
    }

    public SharedClickListener(ChatRoomFragment target) {
        type = 4;
        this.target = target;
    }

    public SharedClickListener(LoginActivity target) {
        type = 6;
        this.target = target;
    }

    public SharedClickListener(ChatRoomMsgViewHolderBase target) {
        type = 7;
        this.target = target;
    }

    public SharedClickListener(RecentContactsFragment target) {
        type = 8;
        this.target = target;
    }

    public SharedClickListener(MsgSelectActivity target) {
        type = 9;
        this.target = target;
    }

    public SharedClickListener(MsgViewHolderBase target) {
        type = 10;
        this.target = target;
    }

    /**
     * This constructor gives type 5, even though it comes after the type 10 constructor.
     */
    public SharedClickListener(EasyEditDialog target) {
        type = 5;
        this.target = target;
    }

    public SharedClickListener(PiaoActivity target) {
        type = 11;
        this.target = target;
    }

    public SharedClickListener(WithdrawalBindAccountActivity target) {
        type = 12;
        this.target = target;
    }

    public SharedClickListener(WithdrawalDetailActivity target) {
        type = 13;
        this.target = target;
    }

    public SharedClickListener(SettingActivity target) {
        type = 14;
        this.target = target;
    }

    public SharedClickListener(DetailsActivity target) {
        type = 15;
        this.target = target;
    }

    public SharedClickListener(MymoneyActivity target) {
        type = 17;
        this.target = target;
    }

    public SharedClickListener(CommentDetailActivity target) {
        type = 19;
        this.target = target;
    }

    public SharedClickListener(SetNameOrSignActivity target) {
        type = 20;
        this.target = target;
    }

    public SharedClickListener(TopicActivity target) {
        type = 21;
        this.target = target;
    }

    public SharedClickListener(BaseTitleActivity target) {
        type = 22;
        this.target = target;
    }

    public SharedClickListener(ShellFragment target) {
        type = 23;
        this.target = target;
    }

    public SharedClickListener(RecentSessionFragment target) {
        type = 24;
        this.target = target;
    }

    public SharedClickListener(TopicFragment target) {
        type = 25;
        this.target = target;
    }

    public SharedClickListener(SheetDialog target) {
        type = 27;
        this.target = target;
    }

    public SharedClickListener(FreeCallDialog target) {
        type = 16;
        this.target = target;
    }

    public SharedClickListener(WxPayPresenter target) {
        // Code 28 has no case of its own and is handled by the default branch.
        type = 28;
        this.target = target;
    }

    public SharedClickListener(AuthGate target) {
        type = 18;
        this.target = target;
    }

    public SharedClickListener(GreetingDialog target) {
        type = 26;
        this.target = target;
    }
}
