/*
 * Registration-success screen activity, built by ui from ActivityRegisterSuccessBinding's inflate
 * and show functions.
 */
package app.ui.register

import app.ui.base.BaseActivity
import app.ui.base.ui

import sk.welriro.databinding.ActivityRegisterSuccessBinding

class RegisterSuccess : BaseActivity(ui(ActivityRegisterSuccessBinding::inflate, ActivityRegisterSuccessBinding::show))
