/*
 * Routes click events from many unrelated screens, dialogs and view holders through one
 * View.OnClickListener class. Each constructor accepts one concrete target type and stores it with
 * a fixed numeric kind, and onClick switches on that kind, casts the target back and runs the
 * matching action. The actions range from delegating to a static handler on the target, to
 * validating form fields and sending signed requests through RxJava, to opening activities,
 * dismissing dialogs or building a bottom sheet. The only state is the two immutable fields, so a
 * dispatcher stays bound to one target for its whole life.
 */
package app.click

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import app.block.BlockClickListener
import app.call.CalledFragment
import app.call.CallingFragment
import app.camera.DispatchRunnable
import adapters.CommentAdapter
import app.common.LogUtils
import app.common.ToastUtils
import app.common.DismissClickListener
import app.firstpage.FirstpageMineFragment
import app.hint.HintUtils
import io.reactivex.schedulers.Schedulers
import app.login.LoginLaunchBlock
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mine.MineFragment
import app.observer.AuthRealNameObserver
import app.observer.BindAccountObserver
import app.report.ReportClickListener
import recharge.RechargeHelper
import app.util.AppUtils
import app.widget.LoadingDialog

import com.donkingliang.imageselector.ImageSelectorActivity
import com.netease.nim.demo.contact.activity.UserProfileActivity
import com.netease.nim.demo.login.LoginActivity
import com.netease.nim.demo.main.activity.SettingsActivity
import com.netease.nim.demo.session.SessionHelper
import com.netease.nim.demo.session.activity.WatchMultiRetweetActivity
import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderBase
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.netease.nim.uikit.business.session.activity.MsgSelectActivity
import com.netease.nim.uikit.common.activity.UI
import com.zentanex.social.activity.auth.AuthRealNameActivity
import com.zentanex.social.activity.auth.AuthRealPersonActivity
import com.zentanex.social.activity.invite.EditInviteCodeActivity
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity
import com.zentanex.social.activity.login.SettingActivity
import com.zentanex.social.activity.start.FooQActivity
import com.zentanex.social.activity.start.NewDetailsActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.bat.activity.BatEmptyActivity
import com.zentanex.social.bat.activity.CommentDetailActivity
import com.zentanex.social.bat.activity.MatchActivity
import com.zentanex.social.bat.activity.TopicActivity
import com.zentanex.social.bat.activity.UserHomePageActivity
import com.zentanex.social.bat.bean.BlockBean
import com.zentanex.social.bat.bean.WhisperBean
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.components.profile.edit.CommonEditActivity
import com.zentanex.social.video.main.me.settings.report.ReportActivity
import com.zentanex.social.youpu.R

import java.util.LinkedHashMap

import kotlinx.coroutines.launch

/**
 * Instances are created with the screen that owns the clicked view and set as that view's
 * listener; the choice of constructor alone decides which branch of onClick runs.
 */
class ClickDispatcher : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    constructor(target: UserProfileActivity) {
        kind = 1
        this.target = target
    }

    /**
     * Kind 28 has no branch of its own in onClick and is handled by the else branch, so any other
     * kind that lacks a branch would also be cast to this type there and fail.
     */
    constructor(target: com.zentanex.social.video.main.user.UserProfileActivity) {
        kind = 28
        this.target = target
    }

    constructor(target: LoginActivity) {
        kind = 2
        this.target = target
    }

    constructor(target: SettingsActivity) {
        kind = 3
        this.target = target
    }

    constructor(target: WatchMultiRetweetActivity) {
        kind = 4
        this.target = target
    }

    constructor(target: ChatRoomMsgViewHolderBase) {
        kind = 5
        this.target = target
    }

    constructor(target: RecentContactsFragment) {
        kind = 6
        this.target = target
    }

    constructor(target: MsgSelectActivity) {
        kind = 7
        this.target = target
    }

    constructor(target: UI) {
        kind = 8
        this.target = target
    }

    constructor(target: AuthRealNameActivity) {
        kind = 9
        this.target = target
    }

    constructor(target: AuthRealPersonActivity) {
        kind = 10
        this.target = target
    }

    constructor(target: EditInviteCodeActivity) {
        kind = 11
        this.target = target
    }

    constructor(target: WithdrawalBindAccountActivity) {
        kind = 12
        this.target = target
    }

    constructor(target: SettingActivity) {
        kind = 13
        this.target = target
    }

    constructor(target: NewDetailsActivity) {
        kind = 14
        this.target = target
    }

    constructor(target: CommentDetailActivity) {
        kind = 15
        this.target = target
    }

    constructor(target: MatchActivity) {
        kind = 16
        this.target = target
    }

    constructor(target: TopicActivity) {
        kind = 17
        this.target = target
    }

    constructor(target: UserHomePageActivity) {
        kind = 18
        this.target = target
    }

    constructor(target: app.message.RecentContactsFragment) {
        kind = 19
        this.target = target
    }

    constructor(target: RechargeHelper) {
        kind = 20
        this.target = target
    }

    constructor(target: FirstpageMineFragment) {
        kind = 21
        this.target = target
    }

    constructor(target: CommonEditActivity) {
        kind = 22
        this.target = target
    }

    constructor(target: MineFragment) {
        kind = 23
        this.target = target
    }

    /**
     * The numbers are not in declaration order: this CallingFragment gets 25 and the
     * CalledFragment below gets 24, and onClick matches on those values.
     */
    constructor(target: CallingFragment) {
        kind = 25
        this.target = target
    }

    constructor(target: CalledFragment) {
        kind = 24
        this.target = target
    }

    constructor(target: com.zentanex.social.video.account.login.LoginActivity) {
        kind = 26
        this.target = target
    }

    constructor(target: ReportActivity) {
        kind = 27
        this.target = target
    }

    /**
     * Performs the action for the target chosen at construction. Every branch starts with an
     * unchecked cast of target, which is safe only while kind and target were set together by one
     * constructor.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kinds 1 to 8 only forward the target and the clicked view to a static method on the
            // target's class, so their behaviour lives in those classes.
            1 -> {
                val activity : UserProfileActivity = target as UserProfileActivity
                UserProfileActivity.onChatClick(activity, view)
            }
            2 -> {
                val activity : LoginActivity = target as LoginActivity
                LoginActivity.onLoginClick(activity, view)
            }
            3 -> {
                val activity : SettingsActivity = target as SettingsActivity
                SettingsActivity.onLogoutClick(activity, view)
            }
            4 -> {
                val activity : WatchMultiRetweetActivity = target as WatchMultiRetweetActivity
                WatchMultiRetweetActivity.onBackClick(activity, view)
            }
            5 -> {
                val holder : ChatRoomMsgViewHolderBase = target as ChatRoomMsgViewHolderBase
                ChatRoomMsgViewHolderBase.e(holder, view)
            }
            6 -> {
                val fragment : RecentContactsFragment = target as RecentContactsFragment
                RecentContactsFragment.u(fragment, view)
            }
            7 -> {
                val activity : MsgSelectActivity = target as MsgSelectActivity
                MsgSelectActivity.o(activity, view)
            }
            8 -> {
                val activity : UI = target as UI
                UI.n(activity, view)
            }
            // Both fields are read and checked for emptiness first; a toast is shown and no
            // request is sent if either is empty.
            9 -> {
                val activity : AuthRealNameActivity = target as AuthRealNameActivity
                if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.name).text.toString())
                    || TextUtils.isEmpty(activity.findViewById<EditText>(R.id.id_card).text.toString())) {
                    ToastUtils.show(activity, "\u540d\u5b57\u6216\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT)
                } else {
                    // The fields are read a second time here instead of reusing the values checked
                    // above; no other code runs in between, so both reads return the same text.
                    val fullName = activity.findViewById<EditText>(R.id.name).text.toString()
                    val idCard = activity.findViewById<EditText>(R.id.id_card).text.toString()
                    val loadingDialog = LoadingDialog(activity)
                    // LinkedHashMap keeps insertion order, so anything that iterates the map, such
                    // as joinParams, sees channel, full_name, id_card, user_id, version in that
                    // order. The digest is added last, so it covers only those five entries, and
                    // any new parameter must be inserted before the digest line to be covered.
                    val map = LinkedHashMap<String, Any?>()
                    map["channel"] = AppConfig.CHANNEL
                    map["full_name"] = fullName
                    map["id_card"] = idCard
                    map["user_id"] = UserSession.getInstance().userId
                    map["version"] = AppConfig.VERSION
                    // signature computed over the parameters above
                    map[""] = AppUtils.digest(AppUtils.joinParams(map))
                    // Only the key set is logged, so the entered name and card number do not reach
                    // the log.
                    LogUtils.log("authRealName params == " + map.keys)
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread, where AuthRealNameObserver, holding the loading dialog created
                    // above, handles the response.
                    ApiClient.getInstance().service.authRealName(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AuthRealNameObserver(loadingDialog))
                }
            }
            10 -> {
                val activity : AuthRealPersonActivity = target as AuthRealPersonActivity
                // The request code comes from the activity, so its onActivityResult can match the
                // picked image to this launch.
                val requestCode = activity.selectImageRequestCode
                val intent = Intent(activity, ImageSelectorActivity::class.java)
                intent.putExtras(ImageSelectorActivity.t(false, true, false, 1, null))
                activity.startActivityForResult(intent, requestCode)
            }
            11 -> {
                val activity : EditInviteCodeActivity = target as EditInviteCodeActivity
                activity.finish()
            }
            // Works like kind 9, but both values are read once and checked before any request is
            // built.
            12 -> {
                val activity : WithdrawalBindAccountActivity = target as WithdrawalBindAccountActivity
                val account = activity.findViewById<EditText>(com.netease.nim.demo.R.id.account).text.toString()
                val realName = activity.findViewById<EditText>(R.id.name).text.toString()
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(realName)) {
                    val loadingDialog = LoadingDialog(activity)
                    // As in kind 9, the five parameters are inserted in a fixed order and the
                    // digest is computed over them before it is stored.
                    val map = LinkedHashMap<String, Any?>()
                    map["account"] = account
                    map["channel"] = AppConfig.CHANNEL
                    map["realname"] = realName
                    map["user_id"] = UserSession.getInstance().userId
                    map["version"] = AppConfig.VERSION
                    // signature computed over the parameters above
                    map[""] = AppUtils.digest(AppUtils.joinParams(map))
                    LogUtils.log("bindAlipayAccount params == " + map.keys)
                    ApiClient.getInstance().service.bindAlipayAccount(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BindAccountObserver(loadingDialog))
                } else {
                    // Reached when either the account or the name is empty; no request is sent.
                    ToastUtils.show(activity, "\u8d26\u53f7\u548c\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT)
                }
            }
            // Optionally updates the user's state, then dismisses the activity's dialog and
            // returns to MainActivity.
            13 -> {
                val activity : SettingActivity = target as SettingActivity
                // contains tests for a substring, so any userType with the character "1" anywhere,
                // such as "1" or "21", takes this path.
                if (UserSession.getInstance().userType.contains("1")) {
                    val userId = UserSession.getInstance().userId
                    activity.presenter.updateState(userId, "3")
                }
                activity.dialog.dismiss()
                val intent = Intent()
                intent.setClass(activity, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and
                // hands this intent to it instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("LaunchUI.logout", false)
                activity.startActivity(intent)
                activity.finish()
            }
            // Dismisses the dialog, opens MymoneyActivity and finishes the current screen, so back
            // does not return here.
            14 -> {
                val activity : NewDetailsActivity = target as NewDetailsActivity
                activity.dialog.dismiss()
                val intent = Intent()
                intent.setClass(activity, MymoneyActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            // Adds the typed comment to the list on this device only; no network call is made in
            // this branch.
            15 -> {
                val activity : CommentDetailActivity = target as CommentDetailActivity
                val content = activity.findViewById<EditText>(R.id.comment_content).text.toString()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(activity, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT)
                } else {
                    // The new entry is filled from the session's nickname and image, with both
                    // counters set to "0" and an empty upload time.
                    val whisper = WhisperBean.Whisper()
                    whisper.contentText = content
                    whisper.upLoadTime = ""
                    val nickname: String = UserSession.getInstance().nickname
                    whisper.userName = nickname
                    val image: String = UserSession.getInstance().image
                    whisper.userIconUrl = image
                    whisper.commentNum = "0"
                    whisper.praiseNum = "0"
                    // Index 0 places the new comment at the top of the list. When the adapter is
                    // null the entry is dropped, but the input is still cleared below.
                    val adapter: CommentAdapter? = activity.adapter
                    if (adapter != null) {
                        adapter.items.add(0, whisper)
                        adapter.notifyDataSetChanged()
                    }
                    // Clearing the input after adding the entry means the same text cannot be
                    // submitted twice by a second tap.
                    activity.findViewById<EditText>(R.id.comment_content).setText("")
                }
            }
            16 -> {
                val activity : MatchActivity = target as MatchActivity
                activity.finish()
            }
            // Restyles two tabs: the view with id hot gets one background and the dark text
            // colour, and the view with id newest gets the other background and the light grey
            // colour.
            17 -> {
                val activity : TopicActivity = target as TopicActivity
                activity.findViewById<TextView>(R.id.hot)
                    .background = activity.resources.getDrawable(R.drawable.bat_topic_hot_bg)
                activity.findViewById<TextView>(R.id.newest)
                    .background = activity.resources.getDrawable(R.drawable.bat_topic_hot_main_bg)
                activity.findViewById<TextView>(R.id.hot)
                    .setTextColor(activity.resources.getColor(com.netease.nim.demo.R.color.color_black_ff333333))
                activity.findViewById<TextView>(R.id.newest)
                    .setTextColor(activity.resources.getColor(R.color.text_light_999999))
            }
            // Builds the target user's BlockBean from the launching intent's extras and shows a
            // bottom dialog whose three buttons either block the user, report them or dismiss.
            18 -> {
                val activity : UserHomePageActivity = target as UserHomePageActivity
                val bean = BlockBean()
                bean.userId = activity.intent.getStringExtra("user_id").toString()
                bean.userIconUrl = activity.intent.getStringExtra("user_icon").toString()
                bean.userName = activity.intent.getStringExtra("user_name").toString()
                bean.date = ""
                // The current time in milliseconds is stored as removeTime when the menu opens,
                // not when block is pressed.
                bean.removeTime = System.currentTimeMillis()
                val dialog = Dialog(activity)
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.bat_dialog_report, null, false)
                dialog.setContentView(dialogView)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // All three listeners receive the dialog so each can close it; the report listener
                // also gets the fixed value 6.
                dialogView.findViewById<View>(R.id.block).setOnClickListener(BlockClickListener(activity, bean, dialog))
                dialogView.findViewById<View>(com.netease.nim.demo.R.id.report).setOnClickListener(ReportClickListener(dialog, activity, 6))
                dialogView.findViewById<View>(R.id.cancel).setOnClickListener(DismissClickListener(dialog))
                // The window exists once setContentView has run, so the non-null assertion holds
                // here.
                val window = dialog.window!!
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Full width, content height and bottom gravity together with the transparent
                // background make the dialog appear as a sheet along the bottom edge.
                window.setGravity(Gravity.BOTTOM)
                window.attributes = attributes
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(com.netease.nim.demo.R.style.MyDialogStyle)
                dialog.show()
            }
            // Opens BatEmptyActivity with two empty strings, using the fragment's context.
            19 -> {
                val fragment : app.message.RecentContactsFragment = target as app.message.RecentContactsFragment
                BatEmptyActivity.start(fragment.context, "", "")
            }
            // The helper's dialog may be null, in which case the click does nothing.
            20 -> {
                val helper : RechargeHelper = target as RechargeHelper
                val dialog = helper.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            // Hides the recharge tip in the binding before opening MymoneyActivity, so the tip is
            // already gone when the user returns.
            21 -> {
                val fragment : FirstpageMineFragment = target as FirstpageMineFragment
                fragment.dialog.dismiss()
                fragment.binding.rechargeTip.visibility = View.GONE
                fragment.startActivity(Intent(fragment.requireContext(), MymoneyActivity::class.java))
            }
            22 -> {
                val activity : CommonEditActivity = target as CommonEditActivity
                activity.finish()
            }
            // context!! throws if the fragment is detached when the click arrives.
            23 -> {
                val fragment : MineFragment = target as MineFragment
                fragment.dialog.dismiss()
                val intent = Intent()
                intent.setClass(fragment.context!!, MymoneyActivity::class.java)
                fragment.startActivity(intent)
            }
            // Order matters: the wallet screen is started from the host activity first while it is
            // still available, then the dialog is dismissed, the call is hung up with code 2 if a
            // controller exists, and the call is closed.
            24 -> {
                val called : CalledFragment = target as CalledFragment
                val hostActivity = called.hostActivity
                if (hostActivity != null) {
                    val intent = Intent()
                    intent.setClass(hostActivity, MymoneyActivity::class.java)
                    hostActivity.startActivity(intent)
                }
                called.dismissDialog()
                val controller = called.avChatController
                if (controller != null) {
                    controller.hangUp(2)
                }
                called.closeCall()
            }
            // Opens FooQActivity only when the owner's host activity exists. The second extra
            // carries a query string built from the owner's price, goods id and subject plus the
            // session user id and channel.
            25 -> {
                val calling : CallingFragment = target as CallingFragment
                val hostActivity = calling.owner.hostActivity
                if (hostActivity != null) {
                    val intent = Intent(hostActivity, FooQActivity::class.java)
                    intent.putExtra("biao", "")
                    intent.putExtra("",
                        "https://pay.example/api.php?s=/alipayh5/placeOrder&price=" + calling.owner.price
                            + "&goods_id=" + calling.owner.goodsId + "&subject=" + calling.owner.subject
                            + "&user_id=" + UserSession.getInstance().userId + "&channel=" + AppConfig.CHANNEL)
                    hostActivity.startActivity(intent)
                }
            }
            // Login proceeds only when the agreement checkbox is ticked; otherwise a toast is
            // shown and nothing else happens.
            26 -> {
                val activity : com.zentanex.social.video.account.login.LoginActivity =
                    target as com.zentanex.social.video.account.login.LoginActivity
                val binding = activity.binding
                if (!binding.agreementCheck.isChecked) {
                    Toast.makeText(activity,
                        "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u76f8\u5173\u534f\u8bae\u548c\u653f\u7b56",
                        Toast.LENGTH_SHORT).show()
                } else {
                    val viewModel = activity.viewModel
                    // The login runs as a coroutine launched in the scope that AppUtils returns
                    // for this view model, with LoginLaunchBlock as its body.
                    AppUtils.viewModelScope(viewModel).launch(block = LoginLaunchBlock(viewModel, null))
                }
            }
            // Submits the report only when mobile or Wi-Fi reports CONNECTED. A network type that
            // is absent is treated as DISCONNECTED by the elvis fallbacks.
            27 -> {
                val activity : ReportActivity = target as ReportActivity
                val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // a missing network type counts as disconnected
                if ((manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state ?: NetworkInfo.State.DISCONNECTED)
                    != NetworkInfo.State.CONNECTED) {
                    if ((manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state ?: NetworkInfo.State.DISCONNECTED)
                        != NetworkInfo.State.CONNECTED) {
                        // Reached when neither network is CONNECTED. If both report some other
                        // state than DISCONNECTED, for example both CONNECTING, the click returns
                        // silently. If either is DISCONNECTED, for example Wi-Fi DISCONNECTED and
                        // mobile CONNECTING, the toast below is shown instead.
                        if ((manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state ?: NetworkInfo.State.DISCONNECTED)
                            != NetworkInfo.State.DISCONNECTED) {
                            if ((manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state ?: NetworkInfo.State.DISCONNECTED)
                                != NetworkInfo.State.DISCONNECTED) {
                                return
                            }
                        }
                        HintUtils.toast("")
                        return
                    }
                }
                // The submit request is issued before the loading indicator is shown, and
                // DispatchRunnable is posted on the root view to run 300 milliseconds later.
                activity.viewModel.submit()
                activity.showLoading(true)
                activity.binding.root.postDelayed(DispatchRunnable(activity), 300L)
            }
            else -> {
                // Handles kind 28, the only constructor whose value has no branch above. It opens
                // a peer-to-peer session using the shejiao_id from the activity's user info.
                val activity : com.zentanex.social.video.main.user.UserProfileActivity =
                    target as com.zentanex.social.video.main.user.UserProfileActivity
                SessionHelper.startYemiP2PSession(activity, activity.getUserInfo().user.shejiao_id)
            }
        }
    }
}
