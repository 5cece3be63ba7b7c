package app.observer

import app.hint.HintUtils
import app.widget.LoadingDialog
import com.zentanex.social.bean.BaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The reply to a form sent from a screen: the loading dialog shows while it is on its way, the
 * server's message is shown, and on success the screen closes.
 */
open class AuthRealNameObserver(private val dialog: LoadingDialog) : Observer<BaseBean> {
    override fun onSubscribe(d: Disposable) = dialog.show()

    override fun onNext(t: BaseBean) {
        HintUtils.toast(t.msg.orEmpty())
        if (t.code == 1) dialog.ownerActivity?.finish()
    }

    override fun onError(e: Throwable) {
        dialog.dismiss()
        HintUtils.toast(e.message.orEmpty())
    }

    override fun onComplete() = dialog.dismiss()
}
