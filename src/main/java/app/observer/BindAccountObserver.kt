package app.observer

import app.widget.LoadingDialog

/** The reply to binding the withdrawal account, handled as the real-name reply is. */
class BindAccountObserver(dialog: LoadingDialog) : AuthRealNameObserver(dialog)
