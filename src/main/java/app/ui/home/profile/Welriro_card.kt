/*
 * Binds the welriro card screen to session state: the profile fills the user name, the card number
 * is shown spaced and drawn as a CODE_128 barcode, and the entrance list feeds a view pager with
 * tabs. Two popup menus start actions: the card menu either asks for a card image or requests
 * wallet tokens from "cards/generate", and the entrances menu requests tokens from
 * "tickets/generate". Both wallet paths take the first userLogin emission, post its id and token
 * through generateGoogleWallet on the IO dispatcher, and pass each returned JWT to the Pay client.
 * A separate QR helper draws a square bitmap sized from the screen.
 */
package app.ui.home.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.App
import app.GpCard
import app.Msg
import app.S
import app.UserLogin
import app.cardImage
import app.common.utils.downloadImage
import app.core.client.googleWalletWisdomURL
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.getAppSupportedLocale
import app.entrances
import app.welriroCard
import app.profile
import app.select
import app.send
import app.session
import app.ui.dialog.errorDialog
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import gr.ApiError
import gr.Content
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Failure
import gr.JsonRoot
import gr.Result
import gr.await
import gr.bind
import gr.contentOrNull
import gr.exists
import gr.miratra.activity
import gr.miratra.context
import gr.miratra.debounceClick
import gr.miratra.gone
import gr.miratra.string
import gr.miratra.visible
import gr.get
import gr.httpPost
import gr.isContent
import gr.isFailure
import gr.jsonBody
import gr.log
import gr.mapItems
import gr.show
import gr.string
import gr.success
import gr.toState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.take
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Response
import sk.welriro.R
import sk.welriro.databinding.ActivityWelriroCardBinding

/**
 * Passed as the request code by both saveEntrances and addWelriroCardGoogleWallet for every
 * savePassesJwt call.
 */
const val ADD_TO_GOOGLE_WALLET_REQUEST_CODE = 1

/**
 * Registers all observers and the menu listeners first, then sends LoadDigitalCard and
 * LoadEntrances at the end, so the observers are set up before those loads are requested.
 */
fun ActivityWelriroCardBinding.show(activity: ComponentActivity) {
    // The retry action on the error dialog resends LoadProfile before dismissing; on content the
    // name and surname are joined by one space.
    bind(S.session.profile) { state ->
        state?.show(
            content = content,
            onError = {
                errorDialog(activity, it, action = {
                    send(Msg.ProfileMsg.LoadProfile)
                    dismiss()
                })
            },
        ) { profile, _ ->
            userName.setText("${profile.name} ${profile.surname}")
        }
    }

    // Only content updates the views; loading or failure states leave the previous number and
    // barcode in place.
    bind(S.session.welriroCard) { state ->
        if (state.isContent) {
            val cardNumber = state.contentOrNull!!.cardNumber
            cardNumberText.setText(addSpacesWelriroCardNumber(cardNumber))
            generateWelriroBarcode(barcode, cardNumber)
        }
    }

    bind(S.session.entrances) { state ->
        if (state.isContent) {
            val list = state.contentOrNull!!
            // The adapter receives the name field's text as it is when the entrances arrive, as a
            // plain string.
            entrancesViewPager.adapter =
                EntrancesAdapter(activity.layoutInflater, list, userName.text.toString())

            // Keeps up to four pages on each side of the current page alive offscreen.
            entrancesViewPager.offscreenPageLimit = 4
            entrancesViewPager.currentItem = 0
            tabLayout.setupWithViewPager(entrancesViewPager, true)

            // With zero or one entrance the tabs are hidden; this block never makes them visible
            // again for a later, longer list.
            if (list.size <= 1) {
                tabLayout.gone()
            }

            // The entrances section and its info button are shown only for a non-empty list.
            myEntrances.isVisible = !state.contentOrNull.isNullOrEmpty()
            entrancesInfo.isVisible = myEntrances.isVisible
        }
    }

    val walletClient: PayClient = Pay.getClient(activity)

    // The check runs asynchronously; only a status equal to 0 reveals the card info button, and a
    // failure is ignored, so the button keeps whatever visibility it had.
    val gpasCardAvailable =
        walletClient.getPayApiAvailabilityStatus(2)
    gpasCardAvailable.addOnSuccessListener { result ->
        if (result == 0) {
            welriroCardInfo.visible()
        }
    }.addOnFailureListener {}

    welriroCardInfo.debounceClick {
        PopupMenu(context, welriroCardInfo).apply {
            menuInflater.inflate(R.menu.welriro_card, menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.add_to_google_wallet -> {
                        addWelriroCardGoogleWallet(activity, walletClient)
                        true
                    }

                    R.id.save_image -> {
                        // The request only sends a message; the result arrives through the
                        // cardImage observer bound further down.
                        send(Msg.ProfileMsg.LoadDigitalCardImage(activity))
                        true
                    }

                    else -> false
                }
            }
            show()
        }
    }

    entrancesInfo.debounceClick {
        PopupMenu(context, entrancesInfo).apply {
            menuInflater.inflate(R.menu.entrances_card, menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.add_to_google_wallet -> {
                        // This menu handles only the wallet item; any other id returns false and
                        // is not consumed.
                        saveEntrances(walletClient)
                        true
                    }

                    else -> false
                }
            }
        }.show()
    }

    bind(S.session.cardImage) { state ->
        if (state is Content) {
            val card = state.value
            // An available card downloads its URI as "welriro_card.png"; an unavailable one shows
            // a no-cards dialog instead.
            if (card is GpCard.Available) {
                downloadImage(Uri.parse(card.card), subPath = "welriro_card.png")
            } else if (card is GpCard.UnAvailable) {
                errorDialog(
                    activity,
                    title = string(R.string.profile_no_cards_title),
                    message = string(R.string.profile_no_cards_message)
                )
            }
        } else if (state is Failure) {
            errorDialog(activity, state.value, action = {
                dismiss()
            })
        }
        // Content or failure is cleared right after it is handled; loading and other states are
        // left as they are.
        if (state.isFailure || state.isContent) {
            send(Msg.ProfileMsg.ClearDigitalCard)
        }
    }


    send(Msg.ProfileMsg.LoadDigitalCard)
    send(Msg.ProfileMsg.LoadEntrances)
}

/**
 * Same flow as addWelriroCardGoogleWallet but posts to "tickets/generate" and takes the activity
 * from the binding's context instead of a parameter.
 */
private fun ActivityWelriroCardBinding.saveEntrances(
    walletClient: PayClient
) {
    (activity as ComponentActivity).lifecycleScope.launch {
        // Only the first emission of userLogin starts a request and a save. The login must
        // already be content, or !! throws.
        select { session.userLogin }.take(1).collect {
            withContext(Dispatchers.IO) {
                val client = (context.applicationContext as App).okHttpClient
                // generateGoogleWallet suspends on the call, so the request runs within this IO
                // context.
                val result = client.generateGoogleWallet(
                    path = "tickets/generate",
                    userLogin = it.contentOrNull!!
                )
                if (result is Result.Failure) {
                    // The toast is shown after switching to Main, because a toast is created and
                    // shown on the main thread.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, "Error: ${result.value}", Toast.LENGTH_LONG)
                            .show()
                    }
                } else if (result is Result.Success) {
                    // One savePassesJwt call per token, so a list of several entrance tokens
                    // starts several saves in a row.
                    result.value.forEach { jwt ->
                        walletClient.savePassesJwt(
                            jwt,
                            activity,
                            ADD_TO_GOOGLE_WALLET_REQUEST_CODE
                        )
                    }
                }
            }
        }
    }
}

private fun ActivityWelriroCardBinding.addWelriroCardGoogleWallet(
    activity: ComponentActivity,
    walletClient: PayClient
) {
    // The coroutine is tied to the activity's lifecycle, so the request and the save are cancelled
    // if the activity is destroyed.
    activity.lifecycleScope.launch {
        // Only the first emission of userLogin starts a request and a save. The login must
        // already be content, or !! throws.
        select { session.userLogin }.take(1).collect {
            withContext(Dispatchers.IO) {
                val client = (context.applicationContext as App).okHttpClient
                val result = client.generateGoogleWallet(
                    path = "cards/generate",
                    userLogin = it.contentOrNull!!
                )
                if (result is Result.Failure) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, "Error: ${result.value}", Toast.LENGTH_LONG)
                            .show()
                    }
                } else if (result is Result.Success) {
                    result.value.forEach { jwt ->
                        walletClient.savePassesJwt(
                            jwt,
                            activity,
                            ADD_TO_GOOGLE_WALLET_REQUEST_CODE
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a square QR bitmap whose side is three quarters of the shorter screen dimension; an
 * encoding failure prints its stack trace and yields null.
 */
internal fun generateQR(qrInputText: String, content: Context): Bitmap? {
    val manager = content.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val display: Display = manager.defaultDisplay
    val point = Point()
    display.getSize(point)
    val width: Int = point.x
    val height: Int = point.y
    var dimen = if (width < height) width else height
    // Multiplying before dividing keeps integer precision: a 1080 by 2340 screen gives 1080 * 3 /
    // 4 = 810 pixels.
    dimen = dimen * 3 / 4

    val qrgEncoder = QRCodeWriter()
    try {
        val bitMatrix = qrgEncoder.encode(qrInputText, BarcodeFormat.QR_CODE, dimen, dimen)
        // Every pixel is set one at a time from the matrix, black for a set module and white
        // otherwise.
        val bitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.RGB_565)
        for (x in 0 until dimen) {
            for (y in 0 until dimen) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
    }
    return null
}

fun generateWelriroBarcode(barcode: ImageView, number: String) {
    //setting bitmap to image view
    barcode.doOnLayout {
        val bitmap = createBarcodeBitmap(number, barcode.width, barcode.height)
        if (bitmap != null) barcode.setImageBitmap(bitmap)
    }
}

/**
 * The data is URL-encoded with Uri.encode before encoding, so the barcode holds the escaped form;
 * exceptions from encode are not caught here and propagate to the caller.
 */
private fun createBarcodeBitmap(data: String, width: Int, height: Int): Bitmap? {
    val bitmap: Bitmap
    val barcodeWriter = MultiFormatWriter()
    // one-pixel-high CODE_128 row, stretched vertically to the requested height
    val bitMatrix =
        barcodeWriter.encode(Uri.encode(data), BarcodeFormat.CODE_128, width, 1)
    // The bitmap takes the matrix width, which can be larger than the requested width, while its
    // height is the requested one.
    val scaleWidth = bitMatrix.width
    bitmap = Bitmap.createBitmap(scaleWidth, height, Bitmap.Config.ARGB_8888)
    for (x in 0 until scaleWidth) {
        val pixels = IntArray(height)
        // Only row 0 exists; each column's single module decides the color of the whole column.
        val color = if (bitMatrix[x, 0]) Color.BLACK else Color.WHITE
        Arrays.fill(pixels, color)
        // With stride 1 and width 1 the array fills column x from top to bottom over the full
        // height.
        bitmap.setPixels(pixels, 0, 1, x, 0, 1, height)
    }
    return bitmap
}

/**
 * Groups the digits in fours from the right: "123456789" becomes "1 2345 6789", "12345678" becomes
 * "1234 5678" because no space is added when i reaches 0, and "" stays "".
 */
fun addSpacesWelriroCardNumber(s: String): String {
    var index = 0
    var spacedCardNumber = ""
    for (i in s.length - 1 downTo 0) {
        index++
        spacedCardNumber = s[i].toString() + spacedCardNumber
        if (index % 4 == 0 && i != 0) {
            spacedCardNumber = " $spacedCardNumber"
        }
    }
    return spacedCardNumber
}

/**
 * Posts the user's id and token as JSON, with the app-supported locale's language preferred over
 * en-gb at q=0.8, and returns the list of wallet JWTs or an error wrapped with the current
 * coroutine's message.
 */
private suspend fun OkHttpClient.generateGoogleWallet(
    path: String,
    userLogin: UserLogin
): Result<ErrorWithMsg, List<String>> {
    val body = jsonBody {
        "user_id"..userLogin.userId
        "user_token"..userLogin.userToken
    }
    val request = httpPost(
        googleWalletWisdomURL(path),
        body,
        headersOf(
            "Accept-Language",
            "${getAppSupportedLocale(Locale.getDefault()).language}, en-gb;q=0.8",
            "Content-Type",
            "application/json"
        )
    )
    // Kept outside the try so the catch can report the status code, headers and body text already
    // gathered; 0, empty headers and "null" fill in when they were never set.
    var response: Response? = null
    var responseText: String? = null
    val result: Result<ApiError, List<String>> = try {
        val httpResponse = newCall(request).await()
        response = httpResponse
        // A non-success response is closed and turned into BadResponse only when
        // shouldCloseRequest is false; otherwise it falls through to parsing like a success.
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
            // The body is read once into responseText; a missing body makes !! throw, which the
            // catch maps to BadResponse.
            responseText = httpResponse.body!!.string()
            val root = JsonRoot(JsonParser.parseString(responseText))
            // a single token, or a list of tokens for several entrances
            val parsed = parseWithErrors(root) { json ->
                if (json["save_to_wallet_jwt_token"].exists) {
                    // An object with save_to_wallet_jwt_token gives a one-element list; otherwise
                    // each item of the root is read as a string.
                    listOf(json["save_to_wallet_jwt_token"].string)
                } else {
                    val entrances = ArrayList<String>()
                    json.mapItems { entrances.add(it.string) }
                    entrances
                }
            }
            if (parsed.toState().isContent) {
                // no follow-up action on the parsed root
            }
            parsed
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of returning a failure.
        if (e is CancellationException) throw e
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            // Any other exception is logged and also recorded in Crashlytics before it is mapped.
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // SocketTimeoutException is itself an IOException, so it must be matched before the
        // IOException branch to become Timeout.
        val error: ApiError = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: headersOf(),
                responseText ?: "null",
                e.toString()
            )

            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")

            is IOException -> if (e is UnknownHostException || e is ConnectException) {
                // Unknown-host and connect failures become NoConnection; other I/O errors keep the
                // path, code and body text.
                ApiError.NoConnection(e.message ?: "")
            } else {
                ApiError.IOException(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    responseText ?: "null",
                    e.toString()
                )
            }

            else -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: headersOf(),
                responseText ?: "null",
                e.toString()
            )
        }
        val failure = Result.Failure(error)
        // The failure is logged under "http execute error" before it is returned.
        failure.log("http execute error")
        failure
    }
    // The ApiError is wrapped in ErrorWithMsg with the CoroutineMsg from the calling context, or
    // null when the context holds none.
    return when (result) {
        is Result.Failure -> Result.Failure(
            ErrorWithMsg(coroutineContext[CoroutineMsg.Key]?.msg, result.value)
        )

        is Result.Success -> success(result.value)
    }
}
