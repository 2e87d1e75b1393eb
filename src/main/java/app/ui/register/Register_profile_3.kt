/*
 * Handles the optional phone step of registration. The number is grouped into blocks of three
 * digits as it is typed. The call code picker is prefilled from the device locale and kept in step
 * with the session's call code. Continue or skip sends the phone and call code, blank when none is
 * given, and then moves to page 4.
 */
package app.ui.register

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.ComponentActivity
import app.Msg
import app.send
import app.ui.dialog.loadCountries
import app.ui.dialog.selectCallCodeDialog
import gr.bind
import gr.miratra.activity
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.getString
import java.util.Locale
import sk.welriro.databinding.ViewRegisterProfile3Binding

internal fun ViewRegisterProfile3Binding.show() {

  phoneCallCodePicker.debounceClick { selectCallCodeDialog(activity as ComponentActivity) }

  phoneEditText.addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      // Group the digits in blocks of three
      val formated = s.toString().replace(" ", "").chunked(3).joinToString(" ")
      if (formated != s.toString()) {
        // Calling setText runs this watcher again. The second pass finds the text already
        // formatted, and the inequality check above stops the loop. Moving the cursor to the end
        // keeps typing in order after the rewrite.
        phoneEditText.setText(formated)
        phoneEditText.setSelection(phoneEditText.length())
      }
      // Eleven characters means nine digits plus two spaces. For example, "123456789" becomes "123
      // 456 789".
      continueButton.isEnabled = phoneEditText.getString().length >= 11

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

  })


  tvSkip.paintFlags = tvSkip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

  tvSkip.debounceClick {
    send(Msg.Register.SelectCallCode(""))
    send(Msg.Register.InsertPhone(""))
    send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_4))
  }

  continueButton.isEnabled = false
  continueButton.debounceClick {

    // The spaces added for display are removed before the number is stored.
    val phone = phoneEditText.getString().replace(" ", "")

    if(phone.isNotEmpty()) {
      send(Msg.Register.InsertPhone(phone))
      send(Msg.Register.SelectCallCode(phoneCallCodePicker.text.toString()))
    } else {
      send(Msg.Register.SelectCallCode(""))
      send(Msg.Register.InsertPhone(""))
    }

    send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_4))
  }


  bind({ it.session.register.callCode }) { data: String ->
    if (data.isNotEmpty()) {
      phoneCallCodePicker.setText(data)
      phoneCallCodeTextViewLayout.error = null
    }
  }

  val countries = loadCountries(context)
  val defaultCountries = (countries.allCountries + countries.defaultCountries)

  val countryCode = getCountryCode()

  // The locale code is matched against country codes without regard to case.
  defaultCountries.firstOrNull { it.code.equals(countryCode, true) }?.let { country ->
    phoneCallCodePicker.setText(country.callingCode)
  }
}

// Falls back to a country derived from the language when the locale has no country
private fun getCountryCode(): String {

  var code: String = Locale.getDefault().country
  if (code.isEmpty()) {
    var language = Locale.getDefault().language
    code = when (language) {

      "sk" -> "sk"
      "cs" -> "cz"
      "pl" -> "pl"
      "hu" -> "hu"
      "de" -> "de"
      "at" -> "at"
      else -> ""
    }
  }
  return code
}
