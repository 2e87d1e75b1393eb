/*
 * Declares the session activity, whose layout is inflated from ActivitySessionBinding and wired by
 * its show extension.
 */
package app.ui.walkthrought

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.databinding.ActivitySessionBinding

class SessionActivity : BaseActivity(ui(ActivitySessionBinding::inflate, ActivitySessionBinding::show))
