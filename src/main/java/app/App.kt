/*
 * Holds the app's single state atom and a bounded message inbox, and exposes that state as flows.
 * Callers post messages through send. App.onCreate restores persisted state, then drains the inbox
 * and folds each message into the atom. Observers use select or the getter extensions, which emit
 * a slice only when it differs from the previous one. Two background collectors write the
 * persisted slice and the login back to preferences whenever they change.
 */
package app

import gr.Atom
import gr.BaseMsg
import gr.flow as atomFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import android.app.Application
import android.net.NetworkCapabilities
import com.exponea.sdk.Exponea
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import app.core.client.TimedFileStorage
import app.core.client.lazyClient
import app.core.getPersistedData
import app.core.notifications.receiveNotifications
import app.core.persistData
import app.core.readState
import gr.getContentOrNull
import gr.miratra.connectivityManager
import gr.miratra.preferences
import gr.log
import gr.processMessages
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Only App writes to this atom; everything else reads it through appState or posts messages.
 */
private val privateAppState: Atom<AppState> = Atom(AppState())
/**
 * At most 512 messages can wait before send starts throwing.
 */
private val messageInbox = Channel<BaseMsg>(capacity = 512)

val appState: Flow<AppState> = privateAppState.atomFlow

fun send(msg: BaseMsg) {
    // trySend never suspends; a full buffer is treated as a fatal error
    if (!messageInbox.trySend(msg).isSuccess) {
        throw RuntimeException("Armageddon, message channel is full!")
    }
}

/**
 * JvmName gives this extension its own JVM name, since it would otherwise compile to the same
 * static send(BaseMsg) signature as the function above.
 */
@JvmName("sendMsg")
fun BaseMsg.send() = send(this)

// Emits the selected part of the app state, only when it changes
fun <A> select(getter: AppState.() -> A): Flow<A> = appState
    .map { getter(it) }
    .distinctUntilChanged()

val <B> (AppState.() -> B).flow: Flow<B>
    get() = select(this)

/**
 * Nulls are dropped after distinctUntilChanged, so a slice going A, null, A emits A twice and
 * emits nothing while it is null.
 */
val <B> (AppState.() -> B?).notNullFlow: Flow<B>
    get() = flow.filterNotNull()

/**
 * Function forms of the two properties, named flowOf and notNullFlowOf on the JVM.
 */
@JvmName("flowOf")
fun <B> (AppState.() -> B).getFlow(): Flow<B> = flow

@JvmName("notNullFlowOf")
fun <B> (AppState.() -> B?).getNotNullFlow(): Flow<B> = notNullFlow

/**
 * Main App singleton.
 */
class App : Application() {

    /**
     * Built on first use from the cache directory and a reference to isConnected.
     */
    private val httpClient: OkHttpClient by lazy { lazyClient(baseContext.cacheDir, ::isConnected) }
    val okHttpClient: OkHttpClient get() = httpClient
    /**
     * Built lazily over the same cache directory and handed to every state update.
     */
    private val storage: TimedFileStorage by lazy { TimedFileStorage(baseContext.cacheDir) }

    override fun onCreate() {
        super.onCreate()

        // Firebase is set up before the message loop, whose error handler reports to Crashlytics.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCustomKey("app_version", "2.11.1")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Usercentrics.initialize(
            this,
            UsercentricsOptions(settingsId = "USERCENTRICS_SETTINGS_ID", consentMediation = true)
        )

        // Restores persisted state before the inbox handler is installed.
        initState()

        // Handles state messages one by one on a single thread; crashes are reported to Crashlytics
        messageInbox.processMessages<Msg>({ msg, err ->
            msg?.log("State coroutine crashed")
            // Logs the failing message when there is one, then records the exception.
            FirebaseCrashlytics.getInstance().recordException(err)
        }) { msg ->
            msg.log("MSG")
            // Applies each message to the atom along with the HTTP client, preferences, cache
            // directory and file storage.
            privateAppState.update(httpClient, preferences, baseContext.cacheDir, storage, msg)
        }

        // Persists each distinct change of the storage slice; GlobalScope ties this collector to
        // the process rather than to any component.
        GlobalScope.launch {
            select(AppState::storage)
                .collect(preferences::persistData)
        }

        GlobalScope.launch {
            // Mirrors the login into the keys initState reads; without content both are written as
            // null, which removes them.
            select { session.userLogin }
                .collect { loginMaybe ->
                    preferences.edit()
                        .putString("_user_id", loginMaybe.getContentOrNull()?.userId)
                        .putString("_user_token", loginMaybe.getContentOrNull()?.userToken)
                        // Need to be sync request
                        .commit()
                }
        }

        Exponea.init(this)
        receiveNotifications()
    }

    private fun initState() {
        privateAppState.update {
            it.copy(
                storage = preferences.getPersistedData(),
                session = UserSession(
                    userLogin = readState {
                        // getString returns null for an absent key, so !! throws inside readState
                        // when no login was saved.
                        UserLogin(
                            userToken = preferences.getString("_user_token", null)!!,
                            userId = preferences.getString("_user_id", null)!!,
                        )
                    },
                    deleteAccount = readState {
                        // A stored value of 0 or less, including the default for a missing key,
                        // means no deletion; e.g. 250 becomes WithPoints(250).
                        preferences
                            .getLong("_acc_deletion", 0)
                            .takeIf { it > 0 }
                            ?.let { DeletionType.WithPoints(it) }
                    }
                )
            )
        }
    }

    /**
     * Counts only cellular and Wi-Fi. No active network gives null capabilities and false, and
     * other transports such as ethernet also give false.
     */
    fun isConnected(): Boolean {
        val cm = baseContext.connectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        // Very simple connectivity check
        return capabilities != null && (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            )
    }
}
