package app.ui.register

import app.Msg
import app.send
import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.databinding.ActivityRegisterBinding

/**
 * The register layout binding with its show() extension, which holds the step pager and the
 * form state handling.
 */
class RegisterActivity : BaseActivity(ui(ActivityRegisterBinding::inflate, ActivityRegisterBinding::show)) {

    // Step 8 asks for the notification permission; whatever the answer, the account is registered.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) send(Msg.Register.RegisterAccount)
    }
}
