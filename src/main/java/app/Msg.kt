/*
 * Defines every message value as a sealed hierarchy rooted in Msg, which implements BaseMsg, with
 * one nested sealed group per feature area (live cams, settings, map, registration, player,
 * profile, login, notifications and others). Each leaf is either a singleton object when it
 * carries no data, or a class holding the inputs its action needs. Some messages carry lambdas
 * that transform AppState or report results back to the sender. Others carry Setter or Optional
 * values typed on AppState, which point at where a notification lives in the state. Because every
 * level is sealed, an exhaustive `when` over Msg or over one group must list each subclass, so
 * adding a message means updating those branches.
 */
package app

import android.content.Context

import app.core.ScreenOrientation
import app.core.notifications.ExponeaNotification
import app.models.Event
import app.models.LiveCam
import app.models.ResortType
import app.ui.home.map.Difficulty
import app.ui.home.map.Poi
import app.ui.home.map.SelectedPoi
import app.ui.register.AddressSuggestion
import app.ui.register.Country
import app.ui.register.Gender
import app.ui.register.RegisterData

import gr.BaseMsg

import java.util.HashMap

import kotlinx.coroutines.Job

import zoom.Optional
import zoom.Setter

/**
 * Sealed, so all direct subclasses must be declared in the same package and module as Msg.
 */
sealed class Msg : BaseMsg {
    /**
     * A plain class rather than a data class, so two ChangeState values are equal only when they
     * are the same instance. The function it holds cannot be compared by content.
     */
    class ChangeState(val action: (AppState) -> AppState) : Msg()
    /**
     * The default `HashMap()` is evaluated on each construction, so instances built without a map
     * never share one. The map stays mutable after the message is created.
     */
    class TrackMsg(val eventName: String, val propertiesMap: HashMap<String, Any> = HashMap()) : Msg()
    data class ResetPassword(val email: String) : Msg()

    sealed class LiveCams : Msg() {
        data class LoadResortLiveCams(val loadTemp: Boolean) : LiveCams()
        /**
         * The cam may be null.
         */
        data class SelectLiveCam(val cam: VideoData?) : LiveCams()
    }

    sealed class Settings : Msg() {
        object FirstStart : Settings()
        object HideInvestDialog : Settings()
        object ChooseResortShow : Settings()
        object ChooseResortHide : Settings()
        object WelcomeTextHide : Settings()
        data class ChangeLanguage(val language: String) : Settings()
    }

    sealed class Events : Msg() {
        data class LoadEventDetail(val eventId: Long) : Events()
        data class SelectEvent(val eventId: Long) : Events()
        data class SetEventDetail(val event: Event) : Events()
        object ShowStories : Events()
    }

    sealed class Home : Msg() {
        object LoadTempResort : Home()
        object LoadFavoriteResort : Home()
        data class ShowResortStats(val isVisible: Boolean) : Home()
        data class ScrollTab(val key: String) : Home()
        data class ScrollType(val type: String) : Home()
        object ScrollTypeClear : Home()
    }

    sealed class Onboarding : Msg()

    sealed class MapMsg : Msg() {
        /**
         * Layers are identified by Poi subclass type, not by instance. A list of such classes
         * names whole categories of points.
         */
        data class DisabledLayers(val layers: List<Class<out Poi>>) : MapMsg()
        /**
         * A null select is allowed.
         */
        data class FilterList(val select: Class<out Poi>?) : MapMsg()
        data class Select(val poi: SelectedPoi?) : MapMsg()
        data class Load(val isTempResort: Boolean) : MapMsg()
        object Seen : MapMsg()
        data class ShowLayer(val layer: Class<out Poi>) : MapMsg()
        data class ToggleLayer(val layer: Class<out Poi>) : MapMsg()
        object ToggleAllLayers : MapMsg()
        object ShowIllustratedMap : MapMsg()
        object ShowInteractiveMap : MapMsg()
        object ToggleFreeRide : MapMsg()
        object ToggleSkialp : MapMsg()
        data class ToggleSkialps(val difficulty: Difficulty) : MapMsg()
        data class ToggleSlopes(val difficulty: Difficulty) : MapMsg()
        data class ToggleFreeRides(val difficulty: Difficulty) : MapMsg()
    }

    sealed class Register : Msg() {
        data class InsertRegisterData(val email: String, val password: String) : Register()
        data class InsertUserName(val name: String, val surname: String) : Register()
        data class InsertProfileData(val name: String, val surname: String, val birthDate: String, val phone: String) : Register()
        data class InsertAgreementData(val termsAgreement: Boolean, val newsAgreement: Boolean, val salesAgreement: Boolean) : Register()
        data class ChangeStep(val step: RegisterData.Step) : Register()
        data class AddExternalError(val error: RegisterData.Error) : Register()
        data class SelectGender(val gender: Gender) : Register()
        data class SelectCountry(val country: Country) : Register()
        data class SelectCallCode(val callingCode: String) : Register()
        /**
         * As a data class holding a lambda, equality and hashCode include suggestionsReady, which
         * compares by reference. Two messages with the same address but different callbacks are
         * therefore unequal. Suggestions go back through the callback rather than being stored on
         * the message.
         */
        data class SuggestAddress(val fullAddress: String, val suggestionsReady: (List<AddressSuggestion>) -> Unit) : Register()
        data class InsertAddressData(val street: String, val number: String, val city: String, val postalCode: String) : Register()
        data class InsertEmailAddress(val email: String) : Register()
        data class InsertPassword(val password: String) : Register()
        data class InsertBirthDate(val birthDate: String) : Register()
        data class InsertPhone(val phone: String) : Register()
        object RegisterAccount : Register()
        /**
         * The outcome is reported through the two callbacks, and onError receives a nullable
         * String. As with SuggestAddress, equality depends on the lambda references.
         */
        data class ValidateEmailAndProceed(val email: String, val onSuccess: () -> Unit, val onError: (String?) -> Unit) : Register()
        object Discard : Register()
    }

    sealed class Player : Msg() {
        data class SelectedLiveCam(val cam: LiveCam, val isPlaying: Boolean) : Player()
        data class UpdateOrientation(val orientation: ScreenOrientation) : Player()
        data class LockOrientation(val orientation: ScreenOrientation) : Player()
        data class UpdatePlaying(val isPlaying: Boolean) : Player()
        data class UpdatePiP(val isPip: Boolean) : Player()
        data class ShowMiniPlayer(val show: Boolean) : Player()
        data class SetMiniPlayerThreshold(val threshold: Int) : Player()
        object Clear : Player()
        /**
         * The transition may be null.
         */
        data class ControllerTransition(val transition: AnimatedTransition?) : Player()
        /**
         * Carries a coroutine Job, or null. Equality of the message compares the Job by reference.
         */
        data class AutoControllerTransition(val job: Job?) : Player()
    }

    sealed class News : Msg() {
        object LoadNews : News()
        data class CheckSeenNews(val newSeenNewsIds: Set<String>) : News()
    }

    sealed class Feed : Msg() {
        object LoadArticles : Feed()
        object LoadBenefits : Feed()
        data class LoadFlexiPrices(val loadTempResort: Boolean) : Feed()
    }

    sealed class Resorts : Msg() {
        /**
         * Both filters default to empty lists. A bare `LoadResorts()` therefore carries no filter
         * ids and no resort types.
         */
        data class LoadResorts(val filtersIds: List<Int> = emptyList(), val resortType: List<ResortType> = emptyList()) : Resorts()
        data class LoadTempResort(val resortId: Int?) : Resorts()
        data class SelectResortId(val selectedResortId: Int) : Resorts()
        /**
         * clear defaults to false, so callers must pass true explicitly to set it.
         */
        data class SelectTempResort(val selectedResort: SelectedResort, val clear: Boolean = false) : Resorts()
        object LoadFavoriteResorts : Resorts()
        /**
         * Same shape and clear default as SelectTempResort.
         */
        data class SelectFavoriteResort(val selectedResort: SelectedResort, val clear: Boolean = false) : Resorts()
    }

    sealed class ProfileMsg : Msg() {
        object LoadProfile : ProfileMsg()
        object LoadWebToken : ProfileMsg()
        object LoadEntrances : ProfileMsg()
        object LoadSegmentsRecords : ProfileMsg()
        object LoadSkiStats : ProfileMsg()
        object LoadDigitalCard : ProfileMsg()
        object ClearDigitalCard : ProfileMsg()
        /**
         * Holds an Android Context inside the message value, and equality of the message includes
         * that Context.
         */
        data class LoadDigitalCardImage(val context: Context) : ProfileMsg()
        data class ExponeaIdentifyCustomer(val userId: String) : ProfileMsg()
        object DeleteAccount : ProfileMsg()
        object RefreshCreditsOverview : ProfileMsg()
    }

    sealed class Login : Msg() {
        data class SendLogin(val email: String, val password: String) : Login()
        object ClearSession : Login()
        object Logout : Login()
        object ClearLoginState : Login()
    }

    sealed class NotificationMsg : Msg() {
        data class Process(val notification: ExponeaNotification) : NotificationMsg()
        /**
         * The setter targets a nullable ExponeaNotification slot in AppState, so its type admits
         * writing null.
         */
        data class Consume(val setter: Setter<AppState, ExponeaNotification?>) : NotificationMsg()
        /**
         * Pairs a source typed Optional<AppState, ExponeaNotification> with a destination Setter
         * whose value type is nullable. The two ends are typed independently, so they can address
         * different parts of AppState.
         */
        data class PassOn(val from: Optional<AppState, ExponeaNotification>, val to: Setter<AppState, ExponeaNotification?>) : NotificationMsg()
        /**
         * Bundles the notification value itself with the Setter for its nullable slot in AppState.
         */
        data class Handle(val setter: Setter<AppState, ExponeaNotification?>, val notification: ExponeaNotification) : NotificationMsg()
    }
}
