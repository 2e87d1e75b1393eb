/*
 * Builds the screen state for the user's card and tickets, the resort picker and Google Wallet
 * saving. The init block starts collectors on shared session and feed flows and then sends the
 * load messages. Each collector rebuilds its own StateFlow whenever its sources emit. Cards and
 * tickets are only published once a non-empty profile name is known, and resorts are regrouped
 * under country headers. Wallet saving reads the current login, posts it to the card or ticket
 * endpoint, and passes each returned token to the Pay client, or shows a toast on failure.
 */
package app.ui.home.profile.gopasscard

import app.ui.home.profile.addSpacesWelriroCardNumber
import android.app.Activity
import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.App
import app.Msg
import app.S
import app.UserLogin
import app.entrances
import app.feed
import app.flow
import app.welriroCard
import app.notNullFlow
import app.profile
import app.resortDetail
import app.resortTemp
import app.resorts
import app.segmentRecords
import app.select
import app.send
import app.session
import app.core.client.googleWalletWisdomURL
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.getAppSupportedLocale
import app.common.extensions.formatDate
import app.models.CardState
import app.models.Resort
import app.models.ResortCountry
import app.models.resort
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Content
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Failure
import gr.JsonRoot
import gr.Result
import gr.await
import gr.content
import gr.contentOrNull
import gr.exists
import gr.get
import gr.httpPost
import gr.isContent
import gr.jsonBody
import gr.latest
import gr.log
import gr.mapItems
import gr.string
import gr.success
import gr.toState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Fixed sample cards built through welriroCardUiMock, each with its own id and number.
 */
val welriroCardsUiMock = listOf(
    welriroCardUiMock(
        id = "1",
        username = "Jan Novak",
        welriroNumber = "123456789"
    ),
    welriroCardUiMock(
        id = "2",
        username = "Honza Novak",
        welriroNumber = "987654321"
    ),
    welriroCardUiMock(
        id = "3",
        username = "Želmíra Doprodmanicková",
        welriroNumber = "233469535"
    ),
    welriroCardUiMock(
        id = "4",
        username = "Tatiana Doprodmanicková",
        welriroNumber = "0324987801"
    )
)

/**
 * Fixed sample tickets; the last two share a title and differ only by ticket number.
 */
val welriroTicketsUiMock = listOf(
    welriroTicketUiMock(
        ticketNumber = "123456789",
        title = "Lanovka na Snežné psy",
        place = "Tatry",
    ),
    welriroTicketUiMock(
        ticketNumber = "987654321",
        title = "Lanovka na Hrebienok",
        place = "Hrebienok",
    ),
    welriroTicketUiMock(
        ticketNumber = "123890145",
        title = "Lanovka na Lomnicky stit",
        place = "Tatry",
    ),
    welriroTicketUiMock(
        ticketNumber = "0324987801",
        title = "Lanovka na Lomnicky stit",
        place = "Tatry",
    ),
)

/**
 * The displayed number goes through addSpacesWelriroCardNumber, while the barcode value keeps the raw
 * digits.
 */
fun welriroCardUiMock(
    id: String = "1",
    username: String = "Jan Novak",
    state: CardUiState = CardUiState.MAIN_ACCOUNT,
    welriroNumber: String = "233469535"
) = CardUi(
    id = id,
    username = username,
    state = state,
    fomatedWelriroNumber = addSpacesWelriroCardNumber(welriroNumber),
    barcodeNumber = welriroNumber,
)

/**
 * Arguments are passed to TicketUi by position in the order ticketNumber, externalEntranceID,
 * title, username, date, place, departure; reordering them silently swaps fields.
 */
fun welriroTicketUiMock(
    ticketNumber: String? = "123456789123456789123456",
    title: String = "Lanovka na Snežné psy",
    username: String = "Jan Novak",
    date: String = "30.06.2024",
    place: String = "Tatry",
    departure: String = "12:00",
    externalEntranceID: String = "15487",
) = TicketUi(
    ticketNumber,
    externalEntranceID,
    title,
    username,
    date,
    place,
    departure,
)

/**
 * The card, tickets, resort list and selected resort are derived from shared state in S and are
 * only read here. The dialog state and the Wallet availability are owned by this view model.
 */
class WelriroCardViewModel(
    application: Application
) : AndroidViewModel(application) {

    // A single Pay client, used both for the availability check and for saving passes.
    private val walletClient: PayClient = Pay.getClient(getApplication<Application>())

    private val _uiState = MutableStateFlow(
        WelriroCardsAndTicketsUiState()
    )

    val uiState: StateFlow<WelriroCardsAndTicketsUiState> = _uiState.asStateFlow()

    // Starts as None, so no dialog is shown until selectDialogUiState is called.
    private val _dialogUiState =
        MutableStateFlow<WelriroCardDialogStateVisibility>(WelriroCardDialogStateVisibility.None)

    val dialogUiState: StateFlow<WelriroCardDialogStateVisibility> = _dialogUiState.asStateFlow()

    // Stays false until the availability check succeeds with status 0.
    private val _isGoogleWalletAvailable = MutableStateFlow(false)
    val isGoogleWalletAvailable: StateFlow<Boolean> = _isGoogleWalletAvailable.asStateFlow()

    private val _resortList = MutableStateFlow<List<ResortUiItemData>>(emptyList())
    val resortList: StateFlow<List<ResortUiItemData>> = _resortList.asStateFlow()

    private val _selectedResort = MutableStateFlow<Resort?>(null)
    val selectedResort: StateFlow<Resort?> = _selectedResort.asStateFlow()

    // Only sends the load message; the loaded resort reaches selectedResort through the collector
    // started in init.
    fun getResort(resortId: Int?) {
        send(Msg.Resorts.LoadTempResort(resortId))
    }

    init {
        viewModelScope.launch {
            val nameFlow = S.session.profile
                .flow
                .map { profileState ->
                    when (profileState) {
                        is Content<*> -> {
                            // A Content state is expected to hold a profile; the !! throws if
                            // contentOrNull is null.
                            val profile = profileState.contentOrNull!!
                            "${profile.name} ${profile.surname}"
                        }

                        is Failure<*> -> {
                            // Profile failed to load, request it again
                            send(Msg.ProfileMsg.LoadProfile)
                            // A null name makes the combined collector skip the update, so the
                            // last published cards and tickets stay shown.
                            null
                        }

                        else -> null
                    }
                }
            val welriroCardFlow = S.session.welriroCard
                .flow
                .map { it.contentOrNull }
            val entrancesFlow = S.session.entrances
                .flow
                .map { it.contentOrNull }

            val resortsFlow = S.session.segmentRecords
                .notNullFlow
                .map { it.contentOrNull }

            // The four values are destructured from each combined emission. collectLatest cancels
            // a rebuild still in progress when a newer emission arrives.
            latest(nameFlow, welriroCardFlow, entrancesFlow, resortsFlow)
                .collectLatest { (name, welriroCard, entrances, resorts) ->
                    if (name.isNullOrEmpty()) {
                        return@collectLatest
                    } else {
                        // Both lists are rebuilt from scratch on every emission. Cards holds at
                        // most one entry, because there is a single welriroCard.
                        val cards = mutableListOf<CardUi>()
                        val tickets = mutableListOf<TicketUi>()
                        welriroCard?.let { card ->
                            val isInWelriroResort =
                                resorts?.any { it.segmentId == "8ecfd3663769a7a5c3d8444269" }
                            cards.add(
                                CardUi(
                                    id = card.cardId,
                                    username = name,
                                    state = if (card.state == CardState.ACTIVE) CardUiState.MAIN_ACCOUNT else CardUiState.NOT_ACTIVATED,
                                    fomatedWelriroNumber = addSpacesWelriroCardNumber(card.cardNumber),
                                    barcodeNumber = card.cardNumber,
                                    is365Bank = isInWelriroResort == true
                                )
                            )
                        }

                        entrances?.let { entranceList ->
                            for (ticket in entranceList) {
                                // Date and departure both come from validFrom. The H:mm pattern
                                // gives an unpadded hour, so a start at 9:05 shows as "9:05".
                                tickets.add(
                                    TicketUi(
                                        ticket.externalTurnstilePermissionId,
                                        ticket.externalEntranceId,
                                        ticket.name,
                                        name,
                                        ticket.validFrom.formatDate("dd.MM.yyyy"),
                                        ticket.resortName,
                                        ticket.validFrom.formatDate("H:mm")
                                    )
                                )
                            }
                        }

                        // The whole state is replaced. A missing card or missing entrances
                        // therefore yield empty lists rather than keeping older data.
                        _uiState.value = WelriroCardsAndTicketsUiState(
                            welriroCards = cards, welriroTickets = tickets
                        )
                    }
                }
        }
        viewModelScope.launch {
            val resortsFlow = S.feed.resorts.flow
            // Sorting descends by country code. Kotlin ranks null keys lowest, so resorts without
            // a country end up last.
            resortsFlow.collectLatest { resortsState ->
                val resorts = resortsState
                    .contentOrNull
                    ?.data
                    ?.resorts
                    ?.sortedByDescending { it.country?.countryCode }

                resorts?.let { domainResorts ->

                    // Country header followed by the resorts of that country
                    val uiItems = mutableListOf<ResortUiItemData>()
                    // Tracks the country of the last header so that a header is only added when
                    // the country changes.
                    var lastCountry: ResortCountry? = null

                    domainResorts.forEach { resort ->
                        val currentCountry = resort.country

                        // Codes SK, SK, CZ, null yield header SK, two SK resorts, header CZ, one
                        // CZ resort, then the countryless resort with no header of its own. A null
                        // country leaves lastCountry unchanged.
                        if (lastCountry != currentCountry && currentCountry != null) {
                            uiItems.add(ResortUiItemData.ResortHeaderData(currentCountry))
                            lastCountry = currentCountry
                        }
                        uiItems.add(ResortUiItemData.ResortItemData(resort))
                    }
                    // Only set when resort content exists. A state without content keeps the
                    // previous list.
                    _resortList.value = uiItems
                }
            }
        }
        viewModelScope.launch {
            // emitAll keeps collecting for the life of viewModelScope, mirroring the temp resort
            // detail into selectedResort.
            _selectedResort.emitAll(S.resortTemp
                .resortDetail
                .content
                .resort
                .notNullFlow)
        }
        // The collectors above are launched before the loads are requested, and the results arrive
        // through the S flows they observe.
        getWalletClientStatus()
        send(Msg.ProfileMsg.LoadSegmentsRecords)
        send(Msg.ProfileMsg.LoadDigitalCard)
        send(Msg.ProfileMsg.LoadEntrances)
        send(Msg.Resorts.LoadResorts(listOf(21)))
    }

    // Any state replaces the previous one; passing None closes the dialog.
    fun selectDialogUiState(uiState: WelriroCardDialogStateVisibility) {
        _dialogUiState.value = uiState
    }

    private fun getWalletClientStatus() {
        // The check runs asynchronously. The value stays false until a listener fires, and a
        // failed task also leaves it false.
        walletClient.getPayApiAvailabilityStatus(API_VERSION)
            .addOnSuccessListener {
                _isGoogleWalletAvailable.value =
                    it != null && it == 0
            }
            .addOnFailureListener {
                _isGoogleWalletAvailable.value = false
            }
    }

    fun saveCardToGoogleWallet(activity: Activity) {
        saveToGoogleWallet(activity, API_PATH_GOOGLE_WALLET_CARDS)
    }

    fun saveTicketToGoogleWallet(activity: Activity) {
        saveToGoogleWallet(activity, API_PATH_GOOGLE_WALLET_TICKETS)
    }

    // path selects the card or ticket endpoint. Each call launches its own coroutine, so repeated
    // taps send repeated requests.
    private fun saveToGoogleWallet(activity: Activity, path: String) {
        viewModelScope.launch {
            // Only the current login state is used, so each tap starts a single request and save.
            select { session.userLogin }.first().let {
                // The network call runs on the IO dispatcher, and the toast switches back to Main
                // because it must be shown on the main thread.
                withContext(Dispatchers.IO) {
                    val okHttpClient = (getApplication<Application>() as App).okHttpClient
                    // Without a logged-in user nothing is requested.
                    val userLogin = it.contentOrNull ?: return@withContext
                    when (val response = okHttpClient.generateGoogleWallet(path, userLogin)) {
                        is Result.Failure -> withContext(Dispatchers.Main) {
                            Toast.makeText(
                                activity, "Error: ${response.value}", Toast.LENGTH_LONG
                            ).show()
                        }

                        is Result.Success -> {
                            // Each token is saved separately, all with the same request code, so
                            // the activity receives one result per token under
                            // TASK_CODE_GOOGLE_WALLET.
                            response.value.forEach { token ->
                                walletClient.savePassesJwt(
                                    token, activity, TASK_CODE_GOOGLE_WALLET
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    // Posts the user's id and token as JSON and returns the wallet JWT tokens. Transport and parse
    // errors are mapped to ApiError and then wrapped with the coroutine's CoroutineMsg.
    private suspend fun OkHttpClient.generateGoogleWallet(
        path: String,
        userLogin: UserLogin
    ): Result<ErrorWithMsg, List<String>> {
        val body = jsonBody {
            API_VALUE_USER_ID .. userLogin.userId
            API_KEY_USER_TOKEN_REQUEST_ADD .. userLogin.userToken
        }

        val cardsUrl = googleWalletWisdomURL(path)
        // With an app locale language of "de", the header reads "de, en-gb;q=0.8", so English is
        // the fallback.
        val headers = Headers.headersOf(
            API_KEY_LANGUAGE, "${Locale.getDefault().getAppSupportedLocale().language}, en-gb;q=0.8",
            API_KEY_CONTENT_TYPE, "application/json"
        )

        val request = httpPost(cardsUrl, body, headers)

        // Declared outside the try so that the catch block can put the status code, headers and
        // raw body into the error. They default to 0, empty headers and "null" when the failure
        // came first.
        var response: Response? = null
        var responseBody: String? = null
        val result: Result<ApiError, List<String>> = try {
            response = newCall(request).await()
            // An unsuccessful response for which shouldCloseRequest is false is closed without
            // reading its body. Every other response, including unsuccessful ones for which it is
            // true, goes on to be parsed.
            if (!response.isSuccessful && !response.shouldCloseRequest()) {
                response.close()
                Result.Failure(
                    ApiError.BadResponse(request.url.encodedPath, response.code, response.headers, "null", "")
                )
            } else {
                responseBody = response.body!!.string()
                val root = JsonRoot(JsonParser.parseString(responseBody))
                // The response holds either a single token or a list of tokens
                val parsed = parseWithErrors(root) { json ->
                    if (json[API_VALUE_SAVE_TO_WALLET_JWT_TOKEN].exists) {
                        listOf(json[API_VALUE_SAVE_TO_WALLET_JWT_TOKEN].string)
                    } else {
                        val entrances = ArrayList<String>()
                        json.mapItems { entrances.add(it.string) }
                        entrances
                    }
                }
                if (parsed.toState().isContent) {
                    val json = root
                }
                parsed
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation stops the caller instead of being turned
            // into an ApiError.
            if (e is CancellationException) throw e
            if (!request.url.host.contains("instagram")) {
                Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
                FirebaseCrashlytics.getInstance().recordException(e)
            } else {
                Log.e("error", "Failed to load Instagram posts. Error is to long to display")
            }
            // SocketTimeoutException is tested before IOException because it is a subclass and
            // would otherwise fall into the IOException branch. UnknownHostException and
            // ConnectException become NoConnection, and the remaining IO errors keep the code,
            // headers and body.
            val error: ApiError = when (e) {
                is JsonSyntaxException -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: Headers.headersOf(),
                    responseBody ?: "null",
                    e.toString()
                )

                is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
                is IOException -> if (e is UnknownHostException || e is ConnectException) {
                    ApiError.NoConnection(e.message ?: "")
                } else {
                    ApiError.IOException(
                        request.url.encodedPath,
                        response?.code ?: 0,
                        response?.headers ?: Headers.headersOf(),
                        responseBody ?: "null",
                        e.toString()
                    )
                }

                else -> ApiError.BadResponse(
                    request.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: Headers.headersOf(),
                    responseBody ?: "null",
                    e.toString()
                )
            }
            val failure = Result.Failure(error)
            failure.log("http execute error")
            failure
        }

        return when (result) {
            is Result.Failure -> {
                // msg is null when the coroutine context holds no CoroutineMsg, so the error still
                // carries the ApiError.
                val msg = coroutineContext[CoroutineMsg]?.msg
                val errorWithMsg = ErrorWithMsg(msg, result.value)

                Result.Failure(errorWithMsg)
            }

            is Result.Success -> success(result.value)
        }
    }

    companion object {
        /**
         * Request code passed with every savePassesJwt call, so the activity can match the result.
         */
        private const val TASK_CODE_GOOGLE_WALLET = 1
        private const val API_PATH_GOOGLE_WALLET_CARDS = "cards/generate"
        private const val API_PATH_GOOGLE_WALLET_TICKETS = "tickets/generate"
        private const val API_KEY_USER_TOKEN_REQUEST_ADD = "user_token"
        private const val API_KEY_LANGUAGE = "Accept-Language"
        private const val API_KEY_CONTENT_TYPE = "Content-Type"
        private const val API_VALUE_USER_ID = "user_id"
        private const val API_VALUE_SAVE_TO_WALLET_JWT_TOKEN = "save_to_wallet_jwt_token"

        /**
         * Passed to the availability check.
         */
        private const val API_VERSION = 2
    }
}
