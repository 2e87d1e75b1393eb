/*
 * Runs the first registration screen, where the user enters an email address. The show extension
 * fills the field from the stored session email and enables the continue button only for usable
 * input. On click it sends a validation message that carries two callbacks. The first callback
 * stores the email and moves to the second page. The second callback restores the button and shows
 * either an invalid-email error or a clickable typo suggestion.
 */
package app.ui.register

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.Msg
import app.common.extensions.addResetErrorTextWatcher
import app.core.analytics.AppEvent
import app.core.analytics.logAppEvent
import app.send
import gr.bind
import gr.miratra.activity
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.getString
import gr.miratra.onTextChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.welriro.R
import sk.welriro.databinding.ViewRegisterProfile1Binding

fun ViewRegisterProfile1Binding.show() {
    emailTextViewLayout.addResetErrorTextWatcher()
    logAppEvent(activity, AppEvent.RegistrationStart)
    progressBar.visibility = View.GONE
    bind({ session.register.email }) { email ->
        emailEditText.setText(email)
        // Unlike the typing handler below, this enables the button for any non-empty stored value,
        // not only for a pattern match.
        continueButton.isEnabled = email.isNotEmpty()
    }
    emailEditText.onTextChange { text ->
        emailTextViewLayout.setHintTextAppearance(R.style.HintRegularStyle)
        continueButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
    emailEditText.requestFocus()
    continueButton.debounceClick {
        // The button stays disabled and the progress bar visible while validation is pending; only
        // the failure callback undoes both.
        continueButton.isEnabled = false
        progressBar.visibility = View.VISIBLE
        emailTextViewLayout.setErrorIconTintList(null)
        val emailToValidate = emailEditText.getString()
        send(Msg.Register.ValidateEmailAndProceed(emailToValidate,
        {
            send(Msg.Register.InsertEmailAddress(emailEditText.getString()))
            send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_2))
        },
        { typoSuggestion ->
            GlobalScope.launch {
                // These lines change views, so they run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    continueButton.isEnabled = true
                    progressBar.visibility = View.GONE
                    // A null suggestion gives the red invalid-address error; a non-null one gives
                    // the brand-colored help style with a question icon.
                    if (typoSuggestion == null) {
                        emailTextViewLayout.error = context.getString(R.string.error_email_invalid)
                        emailTextViewLayout.setErrorTextColor(AppCompatResources.getColorStateList(context, R.color.red_500))
                        emailTextViewLayout.setErrorIconDrawable(R.drawable.ic_input_error)
                        emailTextViewLayout.setBoxStrokeErrorColor(AppCompatResources.getColorStateList(context, R.color.red_500))
                        emailTextViewLayout.setHintTextAppearance(R.style.HintErrorStyle)
                    } else {
                        // Underline the suggested address inside the error message
                        emailTextViewLayout.error = SpannableString(context.getString(R.string.error_email_correct_suggestion, typoSuggestion)).apply {
                            val index = indexOf(typoSuggestion)
                            setSpan(UnderlineSpan(), index, index + typoSuggestion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        emailTextViewLayout.setErrorTextColor(AppCompatResources.getColorStateList(context, R.color.brand_secondary))
                        emailTextViewLayout.setBoxStrokeErrorColor(AppCompatResources.getColorStateList(context, R.color.brand_secondary))
                        emailTextViewLayout.setErrorIconDrawable(R.drawable.ic_input_question)
                        emailTextViewLayout.setHintTextAppearance(R.style.HintHelpStyle)
                        // Clicking the field applies the suggested address
                        emailTextViewLayout.setOnClickListener {
                            // The listener stays attached after the error clears, so this check
                            // makes clicks replace the text only while an error is shown.
                            if (emailTextViewLayout.error != null) {
                                emailEditText.setText(typoSuggestion)
                            }
                        }
                    }
                }
            }
        }))
    }
}
