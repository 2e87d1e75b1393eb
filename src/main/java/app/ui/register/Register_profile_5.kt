/*
 * Shows the fifth registration step, where the birth date is chosen from a spinner date picker.
 * The field is filled only by the picker. Continue then sends the field's text as the birth date
 * and moves to page 6.
 */
package app.ui.register

import android.app.AlertDialog
import android.app.DatePickerDialog
import app.Msg
import app.send
import gr.miratra.debounceClick
import gr.miratra.getString
import gr.miratra.hideKeyboard
import sk.welriro.databinding.ViewRegisterProfile5Binding
import java.util.Calendar

fun ViewRegisterProfile5Binding.show() {

    birthdateEditText.debounceClick {
        openDatePicker(this)
    }

    continueButton.debounceClick {
        birthdateEditText.hideKeyboard()
        // The text sent here is exactly what the picker wrote, or whatever the field held if no
        // date was picked.
        send(Msg.Register.InsertBirthDate(birthdateEditText.getString()))
        send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_6))
    }
}

fun openDatePicker(fragmentBinding: ViewRegisterProfile5Binding){
    DatePickerDialog(
        fragmentBinding.root.context,
        AlertDialog.THEME_HOLO_LIGHT,
        { _, year, monthOfYear, dayOfMonth ->
            val mSelectedDate = "$dayOfMonth/${monthOfYear+1}/${year}"
            fragmentBinding.birthdateEditText.setText(mSelectedDate)
            // Picking any date enables continue; nothing here disables it again.
            fragmentBinding.continueButton.isEnabled = true

        },
        Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH),
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
    ).apply {
        datePicker.spinnersShown = true
        datePicker.calendarViewShown = false
        // The latest selectable date is today minus 15 years, so a user cannot pick a birth date
        // less than 15 years ago.
        datePicker.maxDate = Calendar.getInstance().apply{this.add(Calendar.YEAR, -15)}.timeInMillis
        // The dialog cannot be closed by Back or by tapping outside it, so it closes only through
        // its own buttons.
        setCancelable(false)
        show()
    }
}
