/*
 * Shows the fourth registration step, where the user enters a first name and surname and picks a
 * gender. The two bind calls fill the name and surname fields from session.register, and the text
 * watcher keeps the continue button in step as the user types. Continue sends the gender, then the
 * names, and only then the step change to page 5.
 */
package app.ui.register

import android.text.Editable
import android.text.TextWatcher
import app.Msg
import app.send
import gr.bind
import gr.miratra.debounceClick
import gr.miratra.getString
import sk.welriro.databinding.ViewRegisterProfile4Binding

fun ViewRegisterProfile4Binding.show() {

    bind({ session.register.name }) {
        nameEditText.setText(it)
    }

    bind({ session.register.surname }) {
        surnameEditText.setText(it)
        // The button is enabled only when the stored surname is not empty, the same rule the
        // watcher below applies while the user types.
        continueButton.isEnabled = it.isNotEmpty()
    }

    surnameEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // This reads the field's current text rather than the Editable it is given, so an
            // empty or whitespace-free check applies to the whole surname; a single space still
            // counts as non-empty.
            continueButton.isEnabled = surnameEditText.getString().isNotEmpty()
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    })

    continueButton.debounceClick {
        // Anything other than rbMr being checked is sent as Female, including when neither button
        // is selected.
        send(Msg.Register.SelectGender(if (rbMr.isChecked) Gender.Male else Gender.Female))
        send(Msg.Register.InsertUserName(nameEditText.getString(), surnameEditText.getString()))
        send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_5))
    }
}
