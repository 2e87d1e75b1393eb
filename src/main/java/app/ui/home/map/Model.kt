/*
 * Turns map messages into app state changes and loads a resort's map points over HTTP. updateMap
 * is the entry point. A Load message picks the temporary or selected resort and hands fetchPois to
 * loadOrUpdate for the matching pois slot. Every other message rewrites the filter, selection, map
 * type or list filter under S.resortTemp. fetchPois builds the request, maps each transport or
 * parse failure to an ApiError, and on success calls parseMap, which turns each JSON section into
 * Poi subtypes. While parsing, parseMap sends a DisabledLayers message naming the categories that
 * came back empty, and updateMap stores that list in the filter.
 */
package app.ui.home.map

import android.graphics.Color
import android.util.Log
import androidx.core.graphics.ColorUtils
import app.AppState
import app.Msg
import app.S
import app.map
import app.resort
import app.resortTemp
import app.send
import app.core.client.welriRo
import app.core.client.parseWithErrors
import app.core.client.shouldCloseRequest
import app.core.getAppSupportedLocale
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.await
import gr.bool
import gr.double
import gr.exists
import gr.get
import gr.httpGet
import gr.int
import gr.list
import gr.loadOrUpdate
import gr.log
import gr.mapItems
import gr.mapNonNullItems
import gr.nullBool
import gr.nullDouble
import gr.nullInt
import gr.nullList
import gr.nullString
import gr.string
import gr.success
import gr.toggle
import gr.update
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.atan2
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import sk.welriro.R
import zoom.modify

/**
 * Each branch either starts a load or performs one state update, and only Load waits on the
 * network.
 */
suspend fun Atom<AppState>.updateMap(httpClient: OkHttpClient, msg: Msg.MapMsg) {
    when (msg) {
        is Msg.MapMsg.Load -> {
            // Both branches call the same endpoint shape. They differ in which stored resort
            // supplies the id and which state slot receives the points, so loading one resort's
            // map does not write into the other's pois slot.
            if (msg.isTempResort) {
                loadOrUpdate(S.resortTemp.map.pois) {
                    fetchPois(httpClient, welriRo("map/resorts/${state().storage.selectedTempResort?.resortId}"))
                }

            } else {
                loadOrUpdate(S.resort.map.pois) {
                    fetchPois(httpClient, welriRo("map/resorts/${state().storage.selectedResort?.resortId}"))
                }
            }
        }
        is Msg.MapMsg.ToggleLayer -> update(S.resortTemp.map.filter.modify {
            // When the current value is not a Layers set, for example AllLayers after
            // ToggleAllLayers, the toggle is applied to an empty set rather than to a set holding
            // every layer.
            val layers = (it.enabledLayers as? DebilnyFilter.Layers) ?:
            DebilnyFilter.Layers(setOf())
            it.copy(enabledLayers =
                layers.copy(list =
                layers.list.toggle(msg.layer))
            ) })
        is Msg.MapMsg.ToggleFreeRides -> update(S.resortTemp.map.filter.modify {
            // Slopes, free rides and skialps each keep their own difficulty set, so toggling a
            // difficulty in one leaves the other two unchanged.
            it.copy(enabledFreeRides =
            it.enabledFreeRides.toggle(msg.difficulty))
        })
        is Msg.MapMsg.ToggleSlopes -> update(S.resortTemp.map.filter.modify {
            it.copy(enabledSlopes =
            it.enabledSlopes.toggle(msg.difficulty))
        })
        is Msg.MapMsg.ToggleSkialps -> update(S.resortTemp.map.filter.modify {
            it.copy(enabledSkialps =
            it.enabledSkialps.toggle(msg.difficulty))
        })
        is Msg.MapMsg.Select -> update(S.resortTemp.map.modify { it.copy(selected = msg.poi) })
        is Msg.MapMsg.ToggleAllLayers -> update(S.resortTemp.map.filter.modify { it.copy(enabledLayers = DebilnyFilter.AllLayers) })
        is Msg.MapMsg.ShowIllustratedMap -> update(S.resortTemp.map.modify { it.copy(mapType = MapType.Illustrated) })
        is Msg.MapMsg.ShowInteractiveMap -> update(S.resortTemp.map.modify { it.copy(mapType = MapType.Interactive) })
        is Msg.MapMsg.ShowLayer -> update(S.resortTemp.map.filter.modify { filter -> filter.copy(
            enabledLayers = DebilnyFilter.Layers(setOf(msg.layer))) })
        is Msg.MapMsg.ToggleFreeRide -> update(S.resortTemp.map.filter.modify { filter -> filter.copy(
            freeRidesEnabled = !filter.freeRidesEnabled) })
        is Msg.MapMsg.ToggleSkialp -> update(S.resortTemp.map.filter.modify { filter -> filter.copy(
            skialpEnabled = !filter.skialpEnabled) })
        is Msg.MapMsg.Seen -> update(S.resortTemp.map.filter.modify { filter -> filter.copy(
            seen = true) })
        is Msg.MapMsg.DisabledLayers -> update(S.resortTemp.map.filter.modify { filter -> filter.copy(
            disabledLayers = msg.layers) })
        is Msg.MapMsg.FilterList -> update(S.resortTemp.map.listFilter, msg.select)
    }
}

// Downloads and parses the map points of a resort; a failure carries the message of the running coroutine.
private suspend fun fetchPois(httpClient: OkHttpClient, url: HttpUrl): Result<ErrorWithMsg, List<Poi>> {
    // The lang header carries the language of the app-supported locale derived from the device
    // default locale.
    val request = httpGet(
        url,
        Headers.headersOf(
            "Content-Type", "application/json",
            "lang", getAppSupportedLocale(Locale.getDefault()).language
        )
    )
    // Declared outside the try so the catch block can still report the status code, headers and
    // raw body of whatever was received before the failure. Both stay null when the call itself
    // throws.
    var response: Response? = null
    var body: String? = null
    val result: Result<ApiError, List<Poi>> = try {
        val httpResponse = httpClient.newCall(request).await()
        response = httpResponse
        // An unsuccessful response that shouldCloseRequest does not flag is closed and reported as
        // BadResponse with the literal "null" as body. Every other response, including an
        // unsuccessful one that shouldCloseRequest flags, has its body read and parsed.
        if (!httpResponse.isSuccessful && !httpResponse.shouldCloseRequest()) {
            httpResponse.close()
            Result.Failure(
                ApiError.BadResponse(request.url.encodedPath, httpResponse.code, httpResponse.headers, "null", "")
            )
        } else {
            // string() consumes the body, so it is kept in body for the catch block to include the
            // raw text when parsing throws.
            body = httpResponse.body!!.string()
            parseWithErrors(JsonRoot(JsonParser.parseString(body))) { parseMap(it) }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine actually stops, instead of a cancelled load
        // being reported as an HTTP error.
        if (e is CancellationException) throw e
        // When the host contains "instagram", only a short fixed line is logged and nothing goes
        // to Crashlytics. Every other host logs cause, message and stack trace and records the
        // exception.
        if (!request.url.host.contains("instagram")) {
            Log.e("error", "${e.cause} - ${e.message} \n ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } else {
            Log.e("error", "Failed to load Instagram posts. Error is to long to display")
        }
        // Order matters here. SocketTimeoutException is an IOException, so it must be matched
        // first or timeouts would become IOException errors. For example, an UnknownHostException
        // with no network gives NoConnection, and a JsonSyntaxException from a truncated body
        // gives BadResponse carrying that body text.
        val error = when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: Headers.headersOf(),
                body ?: "null",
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
                    body ?: "null",
                    e.toString()
                )
            }
            else -> ApiError.BadResponse(
                request.url.encodedPath,
                response?.code ?: 0,
                response?.headers ?: Headers.headersOf(),
                body ?: "null",
                e.toString()
            )
        }
        // The failure is logged here before it is returned.
        val failure = Result.Failure(error)
        failure.log("http execute error")
        failure
    }
    // A failure is rewrapped with the msg of the CoroutineMsg in the current coroutine context, or
    // null when there is none, so it carries the message of the action that started the load. A
    // success passes the parsed list through.
    return when (result) {
        is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
        is Result.Success -> success(result.value)
    }
}

/**
 * Each JSON section is parsed on its own. Items without geometry or coordinates are skipped, and
 * any category left empty is recorded before the results are joined.
 */
private fun parseMap(json: Json): List<Poi> {
    // Holds one class per category that produced no points. It is sent at the end and becomes the
    // filter's disabledLayers.
    val missingMapData = mutableListOf<Class<out Poi>>()
    val mapSlopePoi = json["result"].get("slopes").let { slopes ->
        slopes.list.mapNotNull { singleSlope ->
        val poi =
        if (singleSlope["geoJson"].exists) {
        Slope(
            id = singleSlope["id"].int,
            name = singleSlope["name"].string,
            difficulty = if (singleSlope["difficulty"]["id"].exists) {
                // Difficulty ids are 1-based: id 1 selects the first Difficulty constant and id 3
                // the third. An id of 0, or one above the constant count, throws.
                Difficulty.values()[singleSlope["difficulty"]["id"].int - 1]
            } else null,
            path = parsePath(singleSlope["geoJson"], null),
            arrows = parseDirectionArrows(singleSlope["geoJson"]),
            isOpen = singleSlope["status"]["isOpen"].bool,
            snow = parseSnowConditions(singleSlope["snowConditions"]),
            length = parseLength(singleSlope["length"]),
            vertical = parseVertical(singleSlope["vertical"]),
            information = singleSlope["information"].nullString.orEmpty(),
            isNightSkiing = singleSlope["nightSkiing"]["id"].nullInt == 1,
            precipitation = parsePrecipitation(singleSlope["precipitation"]),
            altitude = parseAltitude(singleSlope["altitude"])
        ).let { slope ->
            when (singleSlope["type"]["id"].int) {
                21 -> FreeRidePoi(slope)
                22 -> SkialpPoi(slope)
                else -> SlopePoi(slope)
            }
        }
    } else null
    poi
}
}.also { if (it.isEmpty()) missingMapData.add(SlopePoi::class.java) }

    val mapLiftPoi = json["result"].get("skilifts").let { lifts ->
        lifts.list.mapNotNull { singleLift ->
            val poi =
                if (singleLift["geoJson"].exists) {
                    // The hours text is built only when both ends are present, so from "08:30" and
                    // to "16:00" give "08:30 - 16:00". If either end is absent the text is empty
                    // rather than half a range.
                    val operationTime = singleLift["operationTime"]["from"].nullString
                    val operationTimeTo = singleLift["operationTime"]["to"].nullString
                    val operationTimeDiff = if(operationTime !=null && operationTimeTo != null){
                        "$operationTime - $operationTimeTo"
                    } else ""
                    // A lift with no type id gets type 0.
                    LiftPoi(
                        id = singleLift["id"].int,
                        name = singleLift["name"].string,
                        type = singleLift["type"]["id"].nullInt ?: 0,
                        path =
                            parsePath(
                                singleLift["geoJson"],
                                listOf(Gap(15f), Dash(30f))
                            ),
                        openHours = operationTimeDiff,
                        lastRide = singleLift["operationTime"]["last"].nullString.orEmpty(),
                        waiting = singleLift["waitTime"].nullString.orEmpty(),
                        isOpen = singleLift["status"]["isOpen"].bool,
                        information = singleLift["information"].nullString.orEmpty(),
                        elevation = parseElevation(singleLift["elevation"]),
                        length = parseLength(singleLift["length"]),
                        vertical = parseVertical(singleLift["vertical"]),
                        capacity = parseCapacity(singleLift["capacity"])
                    )
                } else null
            poi
        }
    }.also { if (it.isEmpty()) missingMapData.add(LiftPoi::class.java) }

    val mapAccommodationPoi = json["result"].get("accommodations").let { accommodation ->
        accommodation.list.mapNotNull {singleAccommodation ->
            val poi =
                if  (singleAccommodation["gps"].exists) {
                    AccommodationPoi(
                        id = singleAccommodation["id"].int,
                        name = singleAccommodation["name"].string,
                        amenities = singleAccommodation["amenities"].mapItems{ it.string },
                        address = singleAccommodation["address"].nullString.orEmpty(),
                        city = singleAccommodation["city"].nullString.orEmpty(),
                        information = singleAccommodation["information"].nullString.orEmpty(),
                        photosMedium = singleAccommodation["photos"].mapItems {
                            // The medium photo prefers the large thumbnail, then the small one,
                            // then the full url, and finally an empty string, so a photo without
                            // thumbnails still shows its full image.
                            it["thumbs"]["_l"].nullString ?: it["thumbs"]["_s"].nullString ?: it["url"].nullString ?: ""
                        },
                        photosFull = singleAccommodation["photos"].mapItems { it["url"].nullString ?: "" },
                        phone = singleAccommodation["phoneNumber"].nullString.orEmpty(),
                        web = singleAccommodation["website"].nullString.orEmpty(),
                        latLng = LatLng(
                            singleAccommodation["gps"]["lat"].double,
                            singleAccommodation["gps"]["lng"].double,
                        ))
                } else null
            poi
        }
    }.also { if (it.isEmpty()) missingMapData.add(AccommodationPoi::class.java) }

    val mapRestaurantPoi = json["result"].get("restaurants").let { restaurants ->
        restaurants.list.mapNotNull {singleRestaurant ->
        val poi =
        if (singleRestaurant["gps"].exists) {
            RestaurantPoi(
                id = singleRestaurant["id"].int,
                name = singleRestaurant["name"].string,
                information = singleRestaurant["information"].nullString.orEmpty(),
                latLng = LatLng(
                    singleRestaurant["gps"]["lat"].double,
                    singleRestaurant["gps"]["lng"].double,
                ),
                cuisines = singleRestaurant["cuisines"].mapItems { it.string },
                isOpen = singleRestaurant["status"]["isOpen"].nullBool ?: false,
                opensAt = singleRestaurant["businessHours24"].nullList?.get(0)?.nullString.orEmpty(),
                closesAt = singleRestaurant["businessHours24"].nullList?.get(1)?.nullString.orEmpty(),
                address = singleRestaurant["address"].nullString.orEmpty(),
                city = singleRestaurant["city"].nullString.orEmpty(),
                phone = singleRestaurant["phoneNumber"].nullString.orEmpty(),
                web = singleRestaurant["website"].nullString.orEmpty(),
                photosMedium = singleRestaurant["photos"].mapItems {
                    it["thumbs"]["_l"].nullString ?: it["thumbs"]["_s"].nullString ?: it["url"].nullString ?: ""
                },
                photosFull = singleRestaurant["photos"].mapItems { it["url"].nullString ?: "" },
            )
        } else null
        poi
    }
}.also { if (it.isEmpty()) missingMapData.add(RestaurantPoi::class.java) }

    val mapServicePoi = json["result"].get("services").let { services ->
        services.mapNonNullItems { singleService ->
            val poi =
                if (singleService["type"]["id"].nullInt in 18..20) {
                    val position =
                        LatLng(
                            singleService["gps"]["lat"].nullDouble ?: return@mapNonNullItems null,
                            singleService["gps"]["lng"].nullDouble ?: return@mapNonNullItems null,
                        )
                    val id = singleService["id"].int
                    val name = singleService["name"].string
                    val isOpen = singleService["status"]["isOpen"].nullBool ?: false
                    val openingHours =
                        singleService["businessHours24"].nullList?.get(0)?.nullString.orEmpty()
                    val closingTime =
                        singleService["businessHours24"].nullList?.get(1)?.nullString.orEmpty()
                    val address = singleService["address"].nullString.orEmpty()
                    // street holds the value of the city field and is passed on as city.
                    val street = singleService["city"].nullString.orEmpty()
                    val phoneNumber = singleService["phoneNumber"].nullString.orEmpty()
                    val website = singleService["website"].nullString.orEmpty()
                    val information = singleService["information"].nullString.orEmpty()


                    // The type id picks the subtype. All three receive the same fields, so they
                    // differ only in class.
                    when (singleService["type"]["id"].int) {
                        18 -> {
                            ShopPoi(
                                id = id,
                                latLng = position,
                                name = name,
                                isOpen = isOpen,
                                opensAt = openingHours,
                                closesAt = closingTime,
                                address = address,
                                city = street,
                                phone = phoneNumber,
                                web = website,
                                information = information
                            )
                        }
                        19 -> {
                            RentalPoi(
                                id = id,
                                latLng = position,
                                name = name,
                                isOpen = isOpen,
                                opensAt = openingHours,
                                closesAt = closingTime,
                                address = address,
                                city = street,
                                phone = phoneNumber,
                                web = website,
                                information = information
                            )
                        }
                        20 -> {
                            SchoolPoi(
                                id = id,
                                latLng = position,
                                name = name,
                                isOpen = isOpen,
                                opensAt = openingHours,
                                closesAt = closingTime,
                                address = address,
                                city = street,
                                phone = phoneNumber,
                                web = website,
                                information = information
                            )
                        }
                        else -> {
                            null
                        }
                    }
                } else null
            poi
        }
    }
    // Services come from a single list, so each subtype is checked separately. For example, a
    // resort with shops but no schools marks only SchoolPoi as missing.
    mapServicePoi.filterIsInstance<ShopPoi>().let { if (it.isEmpty()) missingMapData.add(ShopPoi::class.java) }
    mapServicePoi.filterIsInstance<RentalPoi>().let { if (it.isEmpty()) missingMapData.add(RentalPoi::class.java) }
    mapServicePoi.filterIsInstance<SchoolPoi>().let { if (it.isEmpty()) missingMapData.add(SchoolPoi::class.java) }
    val mapWebcamPoi = json["result"].get("cams").let { cameras ->
        cameras.mapNonNullItems {singleCamera ->
            val metrics =
                singleCamera["altitude"]["value"].nullInt
                    ?.toString()
                    ?.let { value -> singleCamera["altitude"]["unit"].nullString?.let { "$value $it" } }
                    .orEmpty()
            // The temperature text is built the same way, so -5 and "°C" give "-5 °C", and a
            // missing value or unit gives an empty string.
            val weather = singleCamera["weather"]["temperature"]["value"].nullInt
                ?.toString()
                ?.let { value -> singleCamera["weather"]["temperature"]["unit"].nullString?.let {

                "$value $it"} }
                .orEmpty()
            // A camera is kept only when its type id is 18 to 20 and both coordinates are present.
            // The coordinates are read again with double only after that check.
            if (singleCamera["type"]["id"].nullInt in 18..20 &&
                singleCamera["gps"]["lat"].nullDouble != null &&
                singleCamera["gps"]["lng"].nullDouble != null
            ) {
                WebCamPoi(
                    id = singleCamera["id"].int,
                    image = singleCamera["thumbnail"]["_hd"]["url"].nullString.orEmpty(),
                    name = singleCamera["name"].nullString.orEmpty(),
                    altitude = metrics,
                    weatherIcon = singleCamera["weather"]["icon"]["url"].nullString.orEmpty(),
                    temperature = weather,
                    latLng = LatLng(
                        singleCamera["gps"]["lat"].double,
                        singleCamera["gps"]["lng"].double,
                    ),
                )
            } else null

    }.also { if (it.isEmpty()) missingMapData.add(WebCamPoi::class.java) }
    }
    // The message is sent during parsing, before fetchPois receives the points, and each load
    // replaces the previously stored disabled list.
    Msg.MapMsg.DisabledLayers(missingMapData).send()
    // Points are joined in a fixed order: slopes, lifts, accommodations, restaurants, services,
    // then webcams.
    return mapSlopePoi + mapLiftPoi + mapAccommodationPoi +
            mapRestaurantPoi + mapServicePoi + mapWebcamPoi
    }

/**
 * The fill color takes the stroke hex with alpha from stroke-opacity, so 0.5 gives 127 (127.5
 * truncated), while strokeColor keeps the hex's own alpha. The width is doubled, so 3 becomes 6f.
 * When coordinates holds exactly one element it is read as nested one level deeper, and that inner
 * list supplies the points.
 */
private fun parsePath(json: Json, pattern: List<PatternItem>?) = Path(
    color = ColorUtils.setAlphaComponent(Color.parseColor(
        json["properties"]["stroke"].nullString ?: "#000000"), (json["properties"]["stroke-opacity"].double * 255).toInt()),
    strokeColor = Color.parseColor(json["properties"]["stroke"].nullString ?: "#000000"),
    stroke = json["properties"]["stroke-width"].double.toFloat() * 2,
    pattern = pattern,
    label = json["properties"]["label"].string,
    marker = parseLatLng(json["properties"]["MarkerLocation"]),
    points = if (json["geometry"]["coordinates"].list.size == 1) json["geometry"]["coordinates"].list[0].mapItems(::parseLatLng)
    else json["geometry"]["coordinates"].mapItems(::parseLatLng)
)

/**
 * Returns one arrow for each valid index in DirectionArrowIndex, placed on the path built the same
 * way parsePath builds it.
 */
private fun parseDirectionArrows(json: Json): List<DirectionMarker> {
    // The coordinates are flattened exactly as in parsePath, so arrow indices refer to the same
    // points that are drawn.
    val coords = if (json["geometry"]["coordinates"].list.size == 1)
        json["geometry"]["coordinates"].list[0].mapItems(::parseLatLng)
    else json["geometry"]["coordinates"].mapItems(::parseLatLng)

    // filter illegal index
    val list = json["properties"]["DirectionArrowIndex"].nullList?.map { it.int }?.filter { it != 0 && it < coords.size }

    // Each arrow sits on point i and is rotated by the degrees of atan2 of longitude then latitude
    // difference, taken as point i-1 minus point i. A previous point due south with the same
    // longitude gives 180. A missing index list gives no arrows.
    return list?.map {
        val p1 = coords[it - 1]
        val p2 = coords[it]
        val rotation = Math.toDegrees(atan2(p1.longitude - p2.longitude, p1.latitude - p2.latitude))

        DirectionMarker(p2, rotation.toFloat())
    } ?: listOf()
}

/**
 * GeoJSON positions are stored as [lng, lat], so the two are swapped. Destructuring reads only the
 * first two numbers, ignores any extras, and throws when there are fewer than two.
 */
private fun parseLatLng(json: Json): LatLng {
    val (lng, lat) = json.list.map { it.double }
    return LatLng(lat, lng)
}

/**
 * A missing value becomes 0, but the unit is read with string and has no default. The same holds
 * for Length and Vertical below.
 */
private fun parsePrecipitation(json: Json) =
    Precipitation(
        value = json["value"].nullInt ?: 0,
        unit = json["unit"].string
    )

private fun parseLength(json: Json) =
    Length(
        value = json["value"].nullInt ?: 0,
        unit = json["unit"].string
    )

private fun parseVertical(json: Json) =
    Vertical(
        value = json["value"].nullInt ?: 0,
        unit = json["unit"].string
    )

/**
 * The icon is taken from the condition id, and a missing id gives 0.
 */
private fun parseSnowConditions(json: Json) =
    SnowConditions(
        text = json["text"].nullString.orEmpty(),
        ico = json["id"].nullInt ?: 0
    )

/**
 * Returns a (base, top) pair sharing one unit. Each half carries its own string resource for its
 * label.
 */
private fun parseElevation(json: Json) =
    Elevation(
        value = json["base"].nullInt ?: 0,
        unit = json["unit"].string,
        res = R.string.lifts_slopes_list_elevation_base
    ) to
            Elevation(
                value = json["top"].nullInt ?: 0,
                unit = json["unit"].string,
                res = R.string.lifts_slopes_list_elevation_top
            )

/**
 * Returns a (start, finish) pair with no unit, each half with its own label resource and 0 when
 * absent.
 */
private fun parseAltitude(json: Json) =
    Altitude(
        value = json["start"].nullInt ?: 0,
        res = R.string.lifts_slopes_list_altitude_start
    ) to
            Altitude(
                value = json["finish"].nullInt ?: 0,
                res = R.string.lifts_slopes_list_altitude_finish
            )

// vytvorenie a naplnenie objektu pre parsovanie objektu kapacita
private fun parseCapacity(json: Json) =
    Capacity(
        value = json["value"].nullInt ?: 0,
        unit = json["unit"].string
    )
