/*
 * Declares the splash activity by pairing the binding's inflate with its show extension.
 */
package app.ui.walkthrought

import app.ui.base.BaseActivity
import app.ui.base.ui
import sk.welriro.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity(ui(ActivitySplashBinding::inflate, ActivitySplashBinding::show))
