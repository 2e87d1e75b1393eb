package app.ui.register

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.databinding.ActivityRegisterBinding

/**
 * The register layout binding with its show() extension, which holds the step pager and the
 * form state handling.
 */
class RegisterActivity : BaseActivity(ui(ActivityRegisterBinding::inflate, ActivityRegisterBinding::show))
