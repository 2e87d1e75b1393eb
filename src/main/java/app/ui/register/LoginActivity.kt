/*
 * Login screen activity whose view comes from the generated ActivityLoginBinding, passed to
 * BaseActivity.
 */
package app.ui.register

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity(ui(ActivityLoginBinding::inflate, ActivityLoginBinding::show))
