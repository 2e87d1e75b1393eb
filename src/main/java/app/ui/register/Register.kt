/*
 * Drives the multi-step registration screen and applies registration messages to the shared app
 * state. show() attaches a retained fragment that saves and restores the form and keeps the pager
 * and progress bar in step with the register page in state. It also reacts to the login result
 * with error dialogs. updateRegister is the reducer: most messages copy new values into
 * S.session.register, while three start network work (address suggestions, email validation and
 * account registration) whose results come back through callbacks or the userLogin lens.
 * Exceptions from those requests are turned into ApiError values by buildApiError and wrapped with
 * the message currently being processed.
 */
package app.ui.register

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.AppState
import app.Msg
import app.S
import app.register
import app.send
import app.session
import app.userLogin
import app.common.core.resultScope
import app.common.utils.onBackPressed
import app.core.BundleSaver
import app.core.gson
import app.core.client.foxEntry
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.ui.base.doOnBack
import app.ui.dialog.errorDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.usercentrics.sdk.Usercentrics
import gr.ApiError
import gr.Atom
import gr.Content
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Failure
import gr.Json
import gr.JsonBuilder
import gr.JsonRoot
import gr.Result
import gr.await
import gr.bind
import gr.bool
import gr.get
import gr.httpPost
import gr.jsonBody
import gr.load
import gr.log
import gr.nullList
import gr.nullString
import gr.string
import gr.success
import gr.update
import gr.miratra.activity
import gr.miratra.debounceClick
import gr.miratra.string
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import sk.welriro.R
import sk.welriro.databinding.ActivityRegisterBinding
import zoom.modify

const val NOTIFICATION_PERMISSION_REQUEST_CODE = 8

/**
 * The binding's activity must be an AppCompatActivity, or the cast below throws
 * ClassCastException.
 */
fun ActivityRegisterBinding.show() {

    val activity = this.activity as AppCompatActivity
    val register = S.session.register
    val tag = BundleSaver::class.java.name
    // The BundleSaver fragment is added once per activity, found by its class name as tag;
    // commitNow makes it findable right away, so the lookup and cast that follow see it instead of
    // null.
    if (activity.supportFragmentManager.findFragmentByTag(tag) == null)
        activity.supportFragmentManager
            .beginTransaction()
            .add(BundleSaver::class.java.newInstance(), tag)
            .commitNow()
    val saver = activity.supportFragmentManager.findFragmentByTag(tag) as BundleSaver
    saver.apply {
        // saveAppState runs inside runBlocking, so the save callback returns only after the
        // register data is in the bundle.
        onSave = { outState ->
            runBlocking {
                outState.saveAppState(register)
            }
        }
        // The form is restored from the "state" key as RegisterData JSON; Gson gives null for a
        // missing key, and then nothing is sent.
        onRestore = { saved ->
            gson.fromJson(saved.getString("state"), RegisterData::class.java)
                ?.let { restored ->
                    send(Msg.ChangeState { state -> register.set(state, restored) })
                }
        }
    }

    // Leaving the screen by system back resets the form to an empty RegisterData.
    activity.doOnBack { send(Msg.Register.Discard) }

    val inflater = this.activity.layoutInflater
    this.registerFragmentPager.adapter = RegisterPagerAdapter(inflater, this.registerFragmentPager)
    // The limit equals the number of steps, so every page stays alive while the user moves between
    // them.
    registerFragmentPager.offscreenPageLimit = RegisterData.Step.values().size
    progressPage.max = RegisterData.Step.values().size
    // Steps map to pager pages by ordinal, and progress is one-based: REGISTER_PAGE_2 has ordinal
    // 1, so it shows page 1 and progress 2.
    bind(S.session.register.page) {
        this.registerFragmentPager.setCurrentItem(it.ordinal)
        this.progressPage.progress = it.ordinal + 1
    }
    // Content means registration succeeded and opens the success screen; a Failure picks a dialog
    // by error type; any other state of userLogin is ignored.
    bind(S.session.userLogin) { login ->
        when (login) {
            is Content -> {
                startRegisterSuccess()
            }
            is Failure -> {
                when (login.value.error) {
                    is ApiError.AlreadyRegistered -> {
                        // The secondary action clears the form and leaves the screen, and closing
                        // the dialog does nothing more.
                        errorDialog(
                            activity,
                            login.value,
                            this.string(R.string.general_cancel),
                            this.string(R.string.register_error_continue_login),
                            onClose = { },
                            subAction = {
                                send(Msg.Register.Discard)
                                this@show.onBackPressed()
                            }
                        )
                    }
                    is ApiError.InvalidPhoneNumber -> {
                        // A rejected phone number sends the user back to the step that holds the
                        // phone field.
                        errorDialog(
                            activity = activity,
                            error = login.value,
                            actionButtonLabel = this.string(R.string.error_button_continue),
                            onClose = { },
                            action = {
                                send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_3))
                                dismiss()
                            }
                        )
                    }
                    is ApiError.WeakPassword -> {
                        // A weak password returns to the step where the password was entered; this
                        // call passes no onClose.
                        errorDialog(
                            activity = activity,
                            error = login.value,
                            actionButtonLabel = this.string(R.string.error_button_continue),
                            action = {
                                send(Msg.Register.ChangeStep(RegisterData.Step.REGISTER_PAGE_2))
                                dismiss()
                            }
                        )
                    }
                    else -> {
                        // The action re-sends the message stored with the error, if there is one,
                        // which repeats the request that failed.
                        errorDialog(
                            activity,
                            login.value,
                            onClose = { },
                            action = {
                                login.value.msg?.let { send(it) }
                                dismiss()
                            }
                        )
                    }
                }
            }
            else -> {}
        }
    }

    backButton.debounceClick {
        // The pager position is read as a step index, so the order of Step values must match the
        // page order. On the first step the form is discarded and the screen closed; otherwise, at
        // position 2 for example, ChangeStep(values()[1]) goes back one step.
        when (RegisterData.Step.values()[this.registerFragmentPager.currentItem]) {
            RegisterData.Step.REGISTER_PAGE_1 -> {
                send(Msg.Register.Discard)
                onBackPressed()
            }
            else -> {
                send(
                    Msg.Register.ChangeStep(
                        RegisterData.Step.values()[this.registerFragmentPager.currentItem - 1]
                    )
                )
            }
        }
    }

    // The consent layer is shown only once the SDK reports ready and says consent must be
    // collected; a failed readiness check shows nothing.
    Usercentrics.isReady(
        onSuccess = { status ->
            if (status.shouldCollectConsent) {
                showFirstLayer()
            }
        },
        onFailure = { }
    )
}

/**
 * Reducer for registration messages. Most edits also clear errors, so stale messages disappear
 * once the user changes a field. AddExternalError appends instead, and InsertAddressData leaves
 * errors untouched.
 */
suspend fun Atom<AppState>.updateRegister(httpClient: OkHttpClient, msg: Msg.Register) {
    when (msg) {
        is Msg.Register.ChangeStep -> {
            update(S.session.register.modify {
                copy(
                    page = msg.step,
                    errors = emptyList()
                )
            })
        }
        is Msg.Register.AddExternalError -> {
            update(S.session.register.modify {
                copy(errors = errors + msg.error)
            })
        }

        is Msg.Register.Discard -> {
            // Discard replaces the whole form, page included, with a default RegisterData.
            update(S.session.register, RegisterData())
        }
        is Msg.Register.SelectCountry -> {
            update(S.session.register.modify {
                copy(country = msg.country, errors = emptyList())
            })
        }
        is Msg.Register.SelectCallCode -> {
            update(S.session.register.modify {
                copy(callCode = msg.callingCode, errors = emptyList())
            })
        }
        is Msg.Register.SelectGender -> {
            update(S.session.register.modify {
                copy(gender = msg.gender, errors = emptyList())
            })
        }
        is Msg.Register.InsertEmailAddress -> {
            update(S.session.register.modify {
                copy(email = msg.email, errors = emptyList())
            })
        }
        is Msg.Register.InsertPassword -> {
            update(S.session.register.modify {
                copy(password = msg.password, errors = emptyList())
            })
        }

        is Msg.Register.InsertPhone -> {
            update(S.session.register.modify {
                copy(phone = msg.phone, errors = emptyList())
            })
        }
        is Msg.Register.InsertUserName -> {
            update(S.session.register.modify {
                copy(name = msg.name, surname = msg.surname, errors = emptyList())
            })
        }
        is Msg.Register.InsertBirthDate -> {
            update(S.session.register.modify {
                copy(birthDate = msg.birthDate, errors = emptyList())
            })
        }
        is Msg.Register.SuggestAddress -> {
            // Only the network lookup runs here; the result goes to the message's callback and is
            // not stored in state.
            suggestAddress(httpClient, msg.fullAddress, msg.suggestionsReady)
        }
        is Msg.Register.InsertAddressData -> {
            // Address fields are stored without changing the page or the error list.
            update(S.session.register.modify {
                copy(
                    street = msg.street,
                    streetNumber = msg.number,
                    city = msg.city,
                    postalCode = msg.postalCode
                )
            })
        }

        is Msg.Register.InsertRegisterData -> {
            // Submitting the first page saves the credentials and moves to page 2 in one update.
            update(S.session.register.modify {
                copy(
                    page = RegisterData.Step.REGISTER_PAGE_2,
                    errors = emptyList(),
                    email = msg.email,
                    password = msg.password
                )
            })
        }
        is Msg.Register.InsertProfileData -> {
            // Submitting the profile page moves on to page 3.
            update(S.session.register.modify {
                copy(
                    page = RegisterData.Step.REGISTER_PAGE_3,
                    errors = emptyList(),
                    name = msg.name,
                    surname = msg.surname,
                    birthDate = msg.birthDate,
                    phone = msg.phone,
                )
            })
        }
        is Msg.Register.InsertAgreementData -> {
            // Agreements are stored without changing the page; the account is created only by a
            // separate RegisterAccount message.
            update(S.session.register.modify {
                copy(
                    errors = emptyList(),
                    termsAgreement = msg.termsAgreement,
                    newsAgreement = msg.newsAgreement,
                    salesAgreement = msg.salesAgreement,
                )
            })
        }
        is Msg.Register.RegisterAccount -> {
            // The form is read from state when this message is handled, so edits that came in
            // earlier are included.
            postRegister(httpClient, state().session.register)
        }
        is Msg.Register.ValidateEmailAndProceed -> {
            validateEmailAndProceed(httpClient, msg.email, msg.onSuccess, msg.onError)
        }
    }
}

/**
 * Reads a whole asset file as text; both the stream and the reader are closed by use, and a
 * missing file throws IOException.
 */
fun readJsonFromAssets(context: Context, fileName: String): String {
    return context.assets.open(fileName).use { inputStream ->
        inputStream.bufferedReader().use { it.readText() }
    }
}

/**
 * Asks the validation service whether an email is valid and reports through exactly one of the two
 * callbacks.
 */
private suspend fun Atom<AppState>.validateEmailAndProceed(
    httpClient: OkHttpClient,
    email: String,
    onSuccess: () -> Unit,
    onError: (String?) -> Unit
) {
    // The query and options objects are built on their own and placed under "request" through
    // their toString(); options stays empty.
    val body = jsonBody {
        val requestJson = JsonBuilder()
        val queryJson = JsonBuilder()
        with(queryJson) { "email" .. email }
        with(requestJson) { "query" .. queryJson.toString() }
        val optionsJson = JsonBuilder()
        with(requestJson) { "options" .. optionsJson.toString() }
        "request" .. requestJson.toString()
    }

    val request = httpPost(
        url = foxEntry("email/validate"),
        body = body,
        headers = headersOf(
            "Api-Version", "2.0",
            "Content-Type", "application/json",
            "accept", "application/json",
            "Foxentry-Include-Request-Details", "true",
            "authorization", "Bearer <FOXENTRY_API_KEY>"
        )
    )

    // These are kept outside the try so the catch block can include the status and raw body in the
    // error it builds.
    var response: Response? = null
    var bodyText: String? = null
    val apiResult: Result<ApiError, EmailValidationResponse> = try {
        val httpResponse = httpClient.newCall(request).await()
        response = httpResponse
        // A non-success status becomes BadResponse with no body and the response is closed, unless
        // shouldCloseRequest holds, in which case the body is parsed like a success.
        if (!httpResponse.isSuccessful && !httpResponse.shouldCloseRequest()) {
            httpResponse.close()
            Result.Failure(
                ApiError.BadResponse(
                    request.url.encodedPath,
                    httpResponse.code,
                    httpResponse.headers,
                    "null",
                    ""
                )
            )
        } else {
            // The body is stored before parsing, so a JsonSyntaxException can be reported together
            // with the text that caused it.
            val text = httpResponse.body!!.string()
            bodyText = text
            val root = JsonRoot(JsonParser.parseString(text))
            parseWithErrors(root) {
                EmailValidationResponse(
                    isValid = it["response"]["result"]["isValid"].bool,
                    emailCorrected = it["response"]["resultCorrected"]["data"]["email"].nullString
                )
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as a
        // request error.
        if (e is CancellationException) throw e
        logHttpError(e, request)
        Result.Failure(buildApiError(e, request, response, bodyText)).also {
            it.log("http execute error")
        }
    }

    // The failure is paired with the message from the coroutine context, which is null when none
    // is attached.
    val result: Result<ErrorWithMsg, EmailValidationResponse> = when (apiResult) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, apiResult.value)
        )
        is Result.Success -> success(apiResult.value)
    }

    when (result) {
        is Result.Failure -> {
            // A failed validation request does not block registration
            Log.d("FoxEntry", "Request failure - continue anyway")
            onSuccess()
        }
        is Result.Success -> {
            // When the address is invalid, onError gets the corrected address, which may be null
            // when the service gives none.
            val email = result.value
            if(email.isValid){
                onSuccess()
            } else{
                onError(email.emailCorrected)
            }
        }
    }
}


/**
 * Sends free-text address input as a "full" query and passes the parsed results to
 * suggestionsReady. On any failure the callback is never called.
 */
private suspend fun Atom<AppState>.suggestAddress(
    httpClient: OkHttpClient,
    full: String,
    suggestionsReady: (List<AddressSuggestion>) -> Unit
) {
    val body = jsonBody {
        val requestJson = JsonBuilder()
        val queryJson = JsonBuilder()
        with(queryJson) { "type" .. "full" }
        with(queryJson) { "value" .. full }
        with(requestJson) { "query" .. queryJson.toString() }
        val optionsJson = JsonBuilder()
        with(requestJson) { "options" .. optionsJson.toString() }
        "request" .. requestJson.toString()
    }

    val request = httpPost(
        url = foxEntry("location/search"),
        body = body,
        headers = headersOf(
            "Api-Version", "2.0",
            "Content-Type", "application/json",
            "accept", "application/json",
            "Foxentry-Include-Request-Details", "true",
            "authorization", "Bearer <FOXENTRY_API_KEY>"
        )
    )

    var response: Response? = null
    var bodyText: String? = null
    val apiResult: Result<ApiError, Json> = try {
        val httpResponse = httpClient.newCall(request).await()
        response = httpResponse
        if (!httpResponse.isSuccessful && !httpResponse.shouldCloseRequest()) {
            httpResponse.close()
            Result.Failure(
                ApiError.BadResponse(
                    request.url.encodedPath,
                    httpResponse.code,
                    httpResponse.headers,
                    "null",
                    ""
                )
            )
        } else {
            val text = httpResponse.body!!.string()
            bodyText = text
            val root = JsonRoot(JsonParser.parseString(text))
            // The whole parsed document is kept as Json and turned into suggestions only on
            // success.
            parseWithErrors(root) { it }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        logHttpError(e, request)
        Result.Failure(buildApiError(e, request, response, bodyText)).also {
            it.log("http execute error")
        }
    }

    val result: Result<ErrorWithMsg, Json> = when (apiResult) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, apiResult.value)
        )
        is Result.Success -> success(apiResult.value)
    }

    when (result) {
        is Result.Failure -> {}
        is Result.Success -> {
            suggestionsReady(parseAddressSuggestion(result.value))
        }
    }
}

/**
 * An absent or null results list gives an empty list. Only streetWithNumber and zip are read as
 * nullable; city, full and country use the non-null accessor.
 */
fun parseAddressSuggestion(json: Json): List<AddressSuggestion> {
    return json["response"]["results"].nullList?.map {
        AddressSuggestion(
            streetWithNumber = it["data"]["streetWithNumber"].nullString,
            city = it["data"]["city"].string,
            zip = it["data"]["zip"].nullString,
            full = it["data"]["full"].string,
            country = it["data"]["country"].string
        )
    } ?: emptyList()
}

/**
 * The request runs under load on the userLogin lens, so its result reaches the binding in show()
 * that opens the success screen or an error dialog.
 */
private suspend fun Atom<AppState>.postRegister(httpClient: OkHttpClient, data: RegisterData) {
    this@postRegister.load(S.session.userLogin) {
        resultScope { postRegisterBody(data, httpClient, this@postRegister) }
    }
}

/**
 * Turns "24/12/1990" into "1990-12-24". Input in another pattern makes parse throw ParseException.
 * Both formats use the default time zone; the result is written in the root locale, so its digits
 * are plain ASCII whatever the default locale.
 */
internal fun formatDate(string: String): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(
        SimpleDateFormat("dd/MM/yyyy").parse(string)!!
    )
}

/**
 * Opens the registration screen from the context of the binding's root view.
 */
fun ViewBinding.startRegistration() {
    with(this.root) {
        context.startActivity(Intent(context, RegisterActivity::class.java))
    }
}

/**
 * Errors go to the log and to Crashlytics, except requests whose host contains "instagram", which
 * log only a short fixed line.
 */
private fun logHttpError(e: Exception, request: Request) {
    if (!request.url.host.contains("instagram")) {
        Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
        FirebaseCrashlytics.getInstance().recordException(e)
    } else {
        Log.e("error", "Failed to load Instagram posts. Error is to long to display")
    }
}

/**
 * Turns a caught exception into an ApiError. When no response exists, the code is 0 and the
 * headers are empty. SocketTimeoutException is tested before IOException because it is a subclass,
 * so a timeout becomes Timeout and not IOException.
 */
private fun buildApiError(
    e: Exception,
    request: Request,
    response: Response?,
    bodyText: String?
) = when {
    e is JsonSyntaxException ->
        ApiError.BadResponse(
            request.url.encodedPath,
            response?.code ?: 0,
            response?.headers ?: headersOf(),
            bodyText ?: "null",
            e.toString()
        )
    e is SocketTimeoutException ->
        ApiError.Timeout(e.message ?: "")
    // A DNS failure (UnknownHostException) or refused connection becomes NoConnection; any other
    // I/O error keeps the path, status and body.
    e is IOException ->
        when (e) {
            is UnknownHostException, is ConnectException -> ApiError.NoConnection(e.message ?: "")
            else -> ApiError.IOException(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: headersOf(),
                bodyText ?: "null",
                e.toString()
            )
        }

    else ->
        ApiError.BadResponse(
            request.url.encodedPath,
            response?.code ?: 0,
            response?.headers ?: headersOf(),
            bodyText ?: "null",
            e.toString()
        )
}
