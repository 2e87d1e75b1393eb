package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.roundToInt
import okhttp3.mockwebserver.MockResponse

// Content API: https://localhost/api/mobile/... (the app's EnvironmentConfig base URL), plus the
// images (/img/<name>.png) and cam streams (/streams/<camId>.wav) its answers point at.

internal fun img(name: String?): String =
    if (name == null || name.startsWith("http")) name.orEmpty() else "https://${Hosts.CONTENT}/img/$name.png"

internal fun World.content(req: Req): MockResponse {
    val s = req.segs
    if (s.size == 2 && s[0] == "img") return bytes("image/png", Media.png(s[1].substringBeforeLast('.'), 96, 64))
    if (s.size == 2 && s[0] == "streams") {
        val id = s[1].substringBeforeLast('.')
        val cam = resorts.flatMap { it.objs("cams") }.firstOrNull { it.s("id") == id && it.b("stream") != false }
            ?: return notFound("stream $id")
        return bytes("audio/wav", Media.wav(cam.i("id")!!))
    }
    if (s.size < 3 || s[0] != "api" || s[1] != "mobile") return notFound(req.url.encodedPath)
    if (req.method != "GET") return json(405, obj("error" to obj("exception" to "method_not_allowed_exception")))
    val p = s.drop(2)
    val lang = req.lang
    return when {
        p == listOf("landing") -> ok(obj("result" to obj("resorts" to resorts.map { resortJson(it, lang) })))
        p == listOf("feed") -> feed(req)
        p == listOf("feed", "recommended") -> ok(obj("recommended" to recommended(lang)))
        p.size == 3 && p[1] == "resorts" && p[0] in setOf("home", "map", "cams", "news") -> {
            val r = resort(p[2]) ?: return notFound("resort ${p[2]}")
            when (p[0]) {
                "home" -> ok(obj("result" to detailJson(r, lang)))
                "map" -> ok(obj("result" to mapJson(r, lang)))
                "cams" -> {
                    val all = r.objs("cams")
                    val offset = req.qInt("offset", 0).coerceAtLeast(0)
                    val limit = req.qInt("limit", 25).coerceIn(1, 9999)
                    ok(obj("result" to obj("cams" to all.drop(offset).take(limit).map { camJson(r, it, lang) }, "camsCount" to all.size)))
                }
                else -> ok(obj("result" to newsJson(r, lang)))
            }
        }
        p.size == 2 && p[0] == "cams" -> find(p[1], "cams")?.let { (r, c) -> ok(obj("result" to obj("cam" to camJson(r, c, lang)))) }
            ?: notFound("cam ${p[1]}")
        p.size == 2 && p[0] == "events" -> find(p[1], "events")?.let { (r, e) -> ok(obj("result" to obj("event" to eventJson(r, e, lang)))) }
            ?: notFound("event ${p[1]}")
        p.size == 2 && p[0] == "restaurants" -> find(p[1], "restaurants")?.let { (_, e) ->
            val j = restaurantJson(e, lang); ok(obj("result" to obj("event" to j, "restaurant" to j)))
        } ?: notFound("restaurant ${p[1]}")
        p.size == 2 && p[0] == "accommodations" -> find(p[1], "accommodations")?.let { (_, a) ->
            ok(obj("result" to obj("accommodation" to accommodationJson(a, lang))))
        } ?: notFound("accommodation ${p[1]}")
        p == listOf("welriro-benefits") -> ok(obj("data" to data.content.objs("benefits")
            .sortedWith(compareBy<JsonObject>({ it.b("isTopped") != true }, { it.i("id") }))
            .map { benefitJson(it, lang) }))
        else -> notFound(req.url.encodedPath)
    }
}

private fun World.find(id: String, kind: String): Pair<JsonObject, JsonObject>? =
    resorts.firstNotNullOfOrNull { r -> r.objs(kind).firstOrNull { it.s("id") == id }?.let { r to it } }

// ---- computed state of a resort --------------------------------------------------------------

private class Status(val status: String, val open: Int, val total: Int)

private fun facilities(r: JsonObject) = listOf("lifts", "slopes", "pools", "rides").flatMap { r.objs(it) }

private fun status(r: JsonObject): Status {
    val f = facilities(r)
    val open = f.count { it.b("open") == true }
    val computed = when {
        f.isEmpty() -> "OPEN"
        open == 0 -> "CLOSED"
        open == f.size -> "OPEN"
        else -> "LIMITED"
    }
    return Status(r.s("status") ?: computed, open, f.size)
}

private val causeText = mapOf(
    "en" to "Open now: %d of %d facilities", "cs" to "Nyní otevřeno: %d z %d zařízení",
    "sk" to "Teraz otvorené: %d z %d zariadení", "pl" to "Teraz otwarte: %d z %d obiektów",
    "de" to "Jetzt geöffnet: %d von %d Anlagen",
)

private class Weather(val temp: Int, val min: Int, val max: Int, val icon: String, val wind: Int, val snow24: Int)

/** Weather of a resort on a day, from its climate in the data and the date. */
private fun weather(r: JsonObject, day: LocalDate): Weather {
    val c = r.o("climate") ?: JsonObject()
    val h = hash(r.s("id")!!, day) % 7
    val temp = (c.i("temp") ?: 5) + h - 3
    val icon = listOf("sun", "sun", "partly", "partly", "cloud", "cloud", if (temp <= 1) "snow" else "rain")[h]
    return Weather(temp, temp - 2 - h % 3, temp + 2 + h % 3, icon, (c.i("wind") ?: 10) + 2 * h, if (icon == "snow") 4 + 3 * h else 0)
}

/** Temperature at an altitude, from the resort's temperature at its reference altitude. */
private fun tempAt(r: JsonObject, alt: Int?): Int {
    val ref = r.o("climate")?.i("alt") ?: alt ?: 0
    return (weather(r, today()).temp - ((alt ?: ref) - ref) * 0.0065).roundToInt()
}

private fun occupancy(r: JsonObject, day: LocalDate): Int {
    val o = r.strs("occupancy").map { it.toInt() }.ifEmpty { listOf(40, 70) }
    val weekend = day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY
    return ((if (weekend) o[1] else o[0]) + hash(r.s("id")!!, day, "occ") % 11 - 5).coerceIn(0, 100)
}

/** The app shows the occupancy as one of "low", "medium", "high" (ResortStatsKt.setOccupancy). */
private fun occupancyLevel(percent: Int) = when { percent < 40 -> "low"; percent < 70 -> "medium"; else -> "high" }

private fun gps(e: JsonObject): JsonObject? = e.a("gps").takeIf { it.size == 2 }?.let { obj("lat" to it[0], "lng" to it[1]) }

private fun photos(e: JsonObject) = e.strs("photos").map { n ->
    val u = img(n); obj("url" to u, "fullPath" to u, "thumbs" to obj("_l" to "$u?w=480", "_s" to "$u?w=160"))
}

private fun World.countryName(id: Int?, lang: String) = tr(data.content.o("countries")?.get(id.toString()), lang)

// ---- resort ---------------------------------------------------------------------------------

private fun World.resortJson(r: JsonObject, lang: String): JsonObject {
    val st = status(r)
    val acr = r.s("acronym")!!.lowercase()
    val photos = r.strs("photos")
    val summer = r.strs("summer").map { it.toInt() }
    val tags = data.content.o("tags") ?: JsonObject()
    return obj(
        "id" to r.i("id"), "name" to r.s("name"), "nameLong" to r.s("nameLong"), "twoLetterAcronym" to r.s("acronym"),
        "country" to obj("id" to r.i("country"), "name" to countryName(r.i("country"), lang)),
        "logo" to obj("thumbnail" to img("$acr-logo")),
        "BannerMobile" to r.o("banner")?.let { b ->
            obj("title" to b.t("title", lang), "text" to b.t("text", lang), "image" to img(b.s("image")), "url" to b.s("url"))
        },
        "businessHours24" to r.strs("hours"),
        "occupancyToday" to obj("raw" to occupancyLevel(occupancy(r, today()))),
        "occupancyTomorrow" to obj("raw" to occupancyLevel(occupancy(r, today().plusDays(1)))),
        "urlEshop" to r.s("eshop"), "url" to r.s("web"), "instaName" to r.s("insta"),
        "illustratedMap" to img("$acr-map"), "bcImage" to img(photos.firstOrNull() ?: "$acr-bg"),
        "type" to obj("id" to r.i("type")),
        "seasons" to obj("summerSeason" to if (summer.size == 4)
            obj("startDay" to summer[0], "startMonth" to summer[1], "endDay" to summer[2], "endMonth" to summer[3]) else JsonObject()),
        "isExternal" to (r.b("external") == true),
        "detailLocalized" to r.get("detail"),
        "tags" to r.strs("tags").map { obj("id" to it.toInt(), "name" to tags.get(it)) },
        "gps" to gps(r),
        "hotLinks" to r.objs("hotLinks").map { obj("name" to it.t("name", lang), "description" to it.t("description", lang), "url" to it.s("url")) },
        "webLinkSections" to r.objs("links").map { sec ->
            obj("title" to sec.t("title", lang), "items" to sec.objs("items").map {
                obj("name" to it.t("name", lang), "icon" to img(it.s("icon")), "url" to it.s("url"))
            })
        },
        "status" to st.status,
        "cause" to if (st.status == "OPEN") null else obj("text" to (r.o("cause")
            ?: obj(*LANGS.map { it to causeText[it]!!.format(st.open, st.total) }.toTypedArray()))),
        "photos" to photos.map { obj("url" to img(it)) },
    )
}

private fun weatherJson(w: Weather) = obj(
    "icon" to obj("url" to img("weather-${w.icon}")),
    "temperature" to obj("min" to w.min, "max" to w.max, "avg" to w.temp, "value" to w.temp, "unit" to "°C"),
    "windSpeed" to obj("avg" to w.wind, "unit" to "km/h"),
)

private fun openTotal(list: List<JsonObject>) = obj("open" to list.count { it.b("open") == true }, "total" to list.size)

private fun World.detailJson(r: JsonObject, lang: String): JsonObject {
    val w = weather(r, today())
    val snow = r.o("climate")?.strs("snow")?.map { it.toInt() } ?: listOf(0, 0)
    val level = r.i("avalanche") ?: 0
    fun aval(l: Int, part: String) = obj("level" to l, "url" to img("avalanche-$l"), "text" to "$part: $l/5")
    return obj(
        "resort" to resortJson(r, lang),
        "weather" to weatherJson(w),
        "skiStats" to obj(
            "slopes" to openTotal(r.objs("slopes")), "lifts" to openTotal(r.objs("lifts")),
            "precipitation" to obj("min" to snow[0], "max" to snow[1], "unit" to "cm", "snowfall24h" to "${w.snow24}"),
            "weather" to weatherJson(w),
        ),
        "currentWeather" to listOf(obj(
            "icon" to obj("url" to img("weather-${w.icon}")),
            "temperature" to obj("raw" to w.temp.toString(), "unit" to "°C"),
            "wind" to obj("speed" to w.wind.toString(), "unit" to "km/h"),
        )),
        "waterStat" to obj("pools" to openTotal(r.objs("pools")), "waterrides" to openTotal(r.objs("rides"))),
        "cams" to r.objs("cams").map { camJson(r, it, lang) },
        "restaurants" to r.objs("restaurants").map { restaurantJson(it, lang) },
        "events" to r.objs("events").filter { eventEnd(it) >= LocalDateTime.now(zone) }.map { eventJson(r, it, lang) },
        "accommodations" to r.objs("accommodations").map { accommodationJson(it, lang) },
        "avalancheWarning" to if (level == 0) JsonObject() else {
            val pm = (level + hash(r.s("id")!!, today(), "pm") % 2).coerceAtMost(5)
            obj("am" to aval(level, "AM"), "pm" to aval(pm, "PM"),
                "current" to aval(if (LocalTime.now(zone).hour < 12) level else pm, "Now"))
        },
        "lastUpdate" to obj("timestamp" to epochSeconds(started)),
        "weatherForecast" to (1..5).map { n ->
            val d = today().plusDays(n.toLong()); val f = weather(r, d)
            obj("date" to obj("string" to d.format(DAY_DOTS)), "icon" to obj("url" to img("weather-${f.icon}")),
                "temp" to obj("low" to f.min.toString(), "high" to f.max.toString(), "unit" to "°C"))
        },
        "products" to r.objs("products").filter { productEnd(it) >= today() }.map { productJson(r, it, lang) },
    )
}

// ---- items ----------------------------------------------------------------------------------

private fun camJson(r: JsonObject, c: JsonObject, lang: String): JsonObject {
    val id = c.i("id")!!
    val stream = c.b("stream") != false
    return obj(
        "id" to id, "name" to c.t("name", lang),
        "altitude" to obj("value" to c.i("alt"), "unit" to "m"),
        "stream" to obj("enabled" to stream, "url" to if (stream) "https://${Hosts.CONTENT}/streams/$id.wav" else null),
        "location" to obj("name" to c.t("location", lang)),
        "online" to (c.b("online") != false),
        "images" to obj("_hd" to obj("url" to img("cam-$id"))),
        "thumbnail" to obj("_hd" to obj("url" to img("cam-$id-thumb"))),
        "weather" to obj("icon" to obj("url" to img("weather-${weather(r, today()).icon}")),
            "temperature" to obj("value" to tempAt(r, c.i("alt")), "unit" to "°C")),
        "gps" to gps(c), "type" to obj("id" to 19),
    )
}

private fun restaurantJson(e: JsonObject, lang: String) = obj(
    "id" to e.i("id"), "name" to e.t("name", lang), "type" to e.t("type", lang),
    "cuisines" to e.strs("cuisines"), "businessHours24" to e.strs("hours"),
    "distance_from_skilift" to e.i("distance"), "amenities" to e.strs("amenities"),
    "address" to e.s("address"), "city" to e.s("city"), "gps" to gps(e),
    "website" to e.s("web"), "menu_url" to e.s("menu"), "phoneNumber" to e.s("phone"),
    "status" to obj("isOpen" to (e.b("open") != false), "causeTitle" to e.get("cause")?.let { tr(it, lang) }),
    "photos" to photos(e), "bookingURL" to e.s("booking"), "information" to e.t("info", lang),
)

private fun accommodationJson(e: JsonObject, lang: String): JsonObject {
    val price = e.strs("price")
    return obj(
        "id" to e.i("id"), "name" to e.t("name", lang), "status" to obj("isOpen" to (e.b("open") != false)),
        "photos" to photos(e), "distance_from_skilift" to e.i("distance"), "rating" to e.i("rating"),
        "price_pernight_from" to if (price.size == 3) obj("value" to price[0].toInt(), "currency" to price[1], "symbol" to price[2]) else null,
        "amenities" to e.strs("amenities"), "address" to e.s("address"), "city" to e.s("city"), "gps" to gps(e),
        "website" to e.s("web"), "phoneNumber" to e.s("phone"), "information" to e.t("info", lang),
    )
}

private fun World.eventTime(e: JsonObject, i: Int): LocalDateTime {
    val days = e.strs("days").map { it.toLong() }.ifEmpty { listOf(0L, 0L) }
    val times = e.strs("times").ifEmpty { listOf("00:00", "23:59") }
    return started.toLocalDate().plusDays(days[i]).atTime(LocalTime.parse(times[i]))
}

private fun World.eventEnd(e: JsonObject) = eventTime(e, 1)

private fun World.eventJson(r: JsonObject, e: JsonObject, lang: String): JsonObject {
    val start = eventTime(e, 0); val end = eventTime(e, 1); val now = LocalDateTime.now(zone)
    return obj(
        "id" to e.i("id"), "icon" to img("event-${e.s("id")}-icon"), "name" to e.t("name", lang), "type" to e.t("type", lang),
        "url" to e.s("url"), "url_eshop" to e.s("eshop"),
        "description" to e.t("description", lang), "short_description" to e.t("short", lang),
        "photos" to photos(e),
        "start" to obj("date_time" to start.format(DATE_TIME)), "end" to obj("date_time" to end.format(DATE_TIME)),
        "status" to when { now < start -> "UPCOMING"; now <= end -> "ONGOING"; else -> "FINISHED" },
        "location" to (e.s("location") ?: r.s("name")), "show_sale_button" to (e.b("sale") != false),
        "video_urls" to e.strs("videos"),
        "cross_sale" to e.objs("crossSale").map { cs ->
            obj("title" to cs.t("title", lang), "items" to cs.objs("items").map {
                obj("name" to it.t("name", lang), "type" to it.s("type"), "image" to img(it.s("image")), "value" to it.s("value"),
                    "imageID" to it.s("image"), "internalId" to it.i("internalId"), "description" to it.t("description", lang),
                    "internalType" to it.s("internalType"))
            })
        },
    )
}

private fun World.productEnd(p: JsonObject) = started.toLocalDate().plusDays(p.strs("days").getOrNull(1)?.toLong() ?: 365)

private fun World.productJson(r: JsonObject, p: JsonObject, lang: String): JsonObject {
    val days = p.strs("days").map { it.toLong() }.ifEmpty { listOf(0L, 365L) }
    val from = started.toLocalDate().plusDays(days[0]); val to = started.toLocalDate().plusDays(days[1])
    return obj(
        "id" to p.i("id"), "icon" to img("product-${p.s("id")}-icon"), "name" to p.t("name", lang), "type" to p.t("type", lang),
        "websiteURL" to p.s("web"), "websiteURLEshop" to p.s("eshop"),
        "description" to p.t("description", lang), "shortDescription" to p.t("short", lang),
        "photos" to photos(p),
        "dateFrom" to from.atStartOfDay().format(DATE_TIME), "dateTo" to to.atTime(23, 59, 59).format(DATE_TIME),
        "status" to if (today() < from) "UPCOMING" else "ACTIVE",
        "resort" to obj("id" to r.i("id"), "name" to r.s("name")), "show_sale_button" to (p.b("sale") != false),
    )
}

private fun benefitJson(b: JsonObject, lang: String) = obj(
    "id" to b.i("id"), "name" to b.t("name", lang), "categoryText" to b.t("category", lang),
    "photo" to obj("original" to img(b.s("photo"))), "logo" to obj("original" to img(b.s("logo"))),
    "url" to b.s("url"), "url_eshop" to b.s("eshop"),
    "description" to b.t("description", lang), "shortDescription" to b.t("short", lang),
    "promoCodeDescription" to b.s("promoCode"), "promoCodeName" to b.t("promoDescription", lang),
    "subtitle" to b.t("subtitle", lang), "title" to b.t("title", lang), "badgeText" to b.t("badge", lang),
    "isTopped" to (b.b("isTopped") == true),
)

// ---- news -----------------------------------------------------------------------------------

private val liftLabel = mapOf("en" to "Lift", "cs" to "Vlek", "sk" to "Vlek", "pl" to "Wyciąg", "de" to "Lift")
private val slopeLabel = mapOf("en" to "Slope", "cs" to "Sjezdovka", "sk" to "Zjazdovka", "pl" to "Trasa", "de" to "Piste")
private val openText = mapOf("en" to "Open", "cs" to "Otevřeno", "sk" to "Otvorené", "pl" to "Otwarte", "de" to "Geöffnet")
private val closedText = mapOf("en" to "Closed", "cs" to "Zavřeno", "sk" to "Zatvorené", "pl" to "Zamknięte", "de" to "Geschlossen")

private fun World.newsJson(r: JsonObject, lang: String): JsonObject {
    val important = r.objs("news").map {
        obj("icon" to img(it.s("icon")), "title" to it.t("title", lang), "text" to it.t("text", lang),
            "lastUpdate" to obj("timestamp" to epochSeconds(started.minusDays(it.i("daysAgo")?.toLong() ?: 0))))
    }
    val events = r.objs("events").filter { eventEnd(it) >= LocalDateTime.now(zone) }.map { eventJson(r, it, lang) }
    fun current(e: JsonObject, typeId: Int, label: Map<String, String>): JsonObject {
        val open = e.b("open") == true
        return obj("typeId" to typeId, "label" to label[lang], "name" to e.t("name", lang),
            "cause" to if (open) "" else tr(e.get("cause"), lang),
            "status" to (if (open) openText else closedText)[lang], "isOpen" to open, "timestamp" to epochSeconds(started))
    }
    val currentNews = r.objs("lifts").map { current(it, it.i("type") ?: 4, liftLabel) } +
        r.objs("slopes").map { current(it, if ((it.i("type") ?: 1) == 1) 1 else 21, slopeLabel) }
    return obj("totalCount" to important.size + events.size + currentNews.size,
        "important" to important, "events" to events, "currentNews" to currentNews)
}

// ---- feed -----------------------------------------------------------------------------------

private class FeedItem(val type: String, val resort: JsonObject, val json: JsonObject, val text: String)

private val resortTypeIds = mapOf("SKIRESORT" to 1, "MOUNTAINRESORT" to 6, "WATERPARK" to 5, "GOLF" to 3, "FUN" to 4, "OTHER" to 0)

private fun World.feedItems(lang: String): List<FeedItem> = resorts.flatMap { r ->
    val rid = r.i("id")
    fun item(type: String, id: Int?, title: String, sub: String, desc: String, image: String?): FeedItem {
        val j = obj("id" to rid, "attractionId" to id, "type" to type, "title" to title, "subtitle" to sub,
            "description" to desc, "imgUrl" to img(image), "resortIsExternal" to (r.b("external") == true),
            "resortType" to obj("id" to r.i("type")), "country" to obj("id" to r.i("country")),
            "tags" to r.strs("tags").map { it.toInt() })
        return FeedItem(type, r, j, norm("$title $sub $desc"))
    }
    val name = r.s("name")!!
    listOf(item("RESORTS", null, name, countryName(r.i("country"), lang), tr(r.get("detail"), lang), r.strs("photos").firstOrNull())) +
        r.objs("restaurants").map { item("RESTAURANTS", it.i("id"), it.t("name", lang), name, it.t("info", lang), it.strs("photos").firstOrNull()) } +
        r.objs("accommodations").map { item("ACCOMMODATIONS", it.i("id"), it.t("name", lang), name, it.t("info", lang), it.strs("photos").firstOrNull()) } +
        r.objs("events").filter { eventEnd(it) >= LocalDateTime.now(zone) }
            .map { item("EVENTS", it.i("id"), it.t("name", lang), name, it.t("short", lang), it.strs("photos").firstOrNull()) } +
        r.objs("products").map { item("PRODUCTS", it.i("id"), it.t("name", lang), name, it.t("short", lang), it.strs("photos").firstOrNull()) }
}

/** feed?page=1&limit=25&queryTags=1,2&queryResortType=SKIRESORT&queryType=RESORTS&queryFulltext=... (page is 1-based). */
private fun World.feed(req: Req): MockResponse {
    val types = req.qList("queryType").map { it.uppercase() }.toSet()
    val resortTypes = req.qList("queryResortType").map { t -> t.toIntOrNull() ?: resortTypeIds[t.uppercase().replace("_", "")] ?: -1 }.toSet()
    val tags = req.qList("queryTags").toSet()
    val words = norm(req.q("queryFulltext").orEmpty()).split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
    val all = feedItems(req.lang).filter { f ->
        (types.isEmpty() || f.type in types) &&
            (resortTypes.isEmpty() || f.resort.i("type") in resortTypes) &&
            (tags.isEmpty() || f.resort.strs("tags").any { it in tags }) &&
            words.all { it in f.text }
    }
    val limit = req.qInt("limit", 25).coerceIn(1, 9999)
    val page = req.qInt("page", 1).coerceAtLeast(1)
    val items = all.drop((page - 1) * limit).take(limit)
    return ok(obj("items" to items.map { it.json }, "page" to page, "limit" to limit, "totalCount" to all.size,
        "pagesCount" to (all.size + limit - 1) / limit))
}

/** Open resorts, least crowded today first. */
private fun World.recommended(lang: String): List<JsonObject> =
    feedItems(lang).filter { it.type == "RESORTS" && status(it.resort).status != "CLOSED" }
        .sortedBy { occupancy(it.resort, today()) }.take(5).map { it.json }

// ---- map ------------------------------------------------------------------------------------

private fun geo(e: JsonObject, color: String, label: String): JsonObject {
    val path = e.a("path").map { it.asJsonArray }
    val mid = path[path.size / 2]
    return obj(
        "type" to "Feature",
        "properties" to obj("stroke" to color, "stroke-opacity" to 0.9, "stroke-width" to 3, "label" to label,
            "MarkerLocation" to mid, "DirectionArrowIndex" to (1 until path.size).toList()),
        "geometry" to obj("type" to "LineString", "coordinates" to JsonArray().also { a -> path.forEach(a::add) }),
    )
}

private val difficultyColor = mapOf(1 to "#1E88E5", 2 to "#E53935", 3 to "#212121")

private fun World.mapJson(r: JsonObject, lang: String): JsonObject {
    val slopes = r.objs("slopes").map { sl ->
        val type = sl.i("type") ?: 1
        val alt = sl.strs("alt").map { it.toInt() }.ifEmpty { listOf(0, 0) }
        val name = sl.t("name", lang)
        obj(
            "id" to sl.i("id"), "name" to name, "difficulty" to obj("id" to sl.i("difficulty")),
            "type" to obj("id" to type),
            "geoJson" to geo(sl, when (type) { 21 -> "#FB8C00"; 22 -> "#8E24AA"; else -> difficultyColor[sl.i("difficulty")] ?: "#1E88E5" }, name),
            "status" to obj("isOpen" to (sl.b("open") == true)),
            "snowConditions" to obj("id" to sl.a("snow").getOrNull(0), "text" to tr(sl.a("snow").getOrNull(1), lang)),
            "length" to obj("value" to sl.i("length"), "unit" to "m"),
            "vertical" to obj("value" to kotlin.math.abs(alt[0] - alt[1]), "unit" to "m"),
            "information" to sl.t("info", lang), "nightSkiing" to obj("id" to if (sl.b("night") == true) 1 else 0),
            "precipitation" to obj("value" to weather(r, today()).snow24, "unit" to "cm"),
            "altitude" to obj("start" to alt[0], "finish" to alt[1]),
        )
    }
    val lifts = r.objs("lifts").map { l ->
        val alt = l.strs("alt").map { it.toInt() }.ifEmpty { listOf(0, 0) }
        val hours = l.strs("hours")
        val open = l.b("open") == true
        obj(
            "id" to l.i("id"), "name" to l.t("name", lang), "type" to obj("id" to l.i("type")),
            "geoJson" to geo(l, "#FFB300", l.t("name", lang)),
            "operationTime" to obj("from" to hours.getOrNull(0), "to" to hours.getOrNull(1), "last" to hours.getOrNull(2)),
            "waitTime" to if (open) "${hash(l.s("id")!!, LocalTime.now(zone).hour) % 12} min" else "",
            "status" to obj("isOpen" to open), "information" to l.t("info", lang),
            "elevation" to obj("base" to alt[0], "top" to alt[1], "unit" to "m"),
            "length" to obj("value" to l.i("length"), "unit" to "m"),
            "vertical" to obj("value" to alt[1] - alt[0], "unit" to "m"),
            "capacity" to obj("value" to l.i("capacity"), "unit" to "os/h"),
        )
    }
    val services = r.objs("services").map { sv ->
        obj("id" to sv.i("id"), "name" to sv.t("name", lang), "type" to obj("id" to sv.i("type")), "gps" to gps(sv),
            "status" to obj("isOpen" to (sv.b("open") != false)), "businessHours24" to sv.strs("hours"),
            "address" to sv.s("address"), "city" to sv.s("city"), "phoneNumber" to sv.s("phone"),
            "website" to sv.s("web"), "information" to sv.t("info", lang))
    }
    return obj(
        "slopes" to slopes, "skilifts" to lifts,
        "accommodations" to r.objs("accommodations").map { accommodationJson(it, lang) },
        "restaurants" to r.objs("restaurants").map { restaurantJson(it, lang) },
        "services" to services,
        "cams" to r.objs("cams").map { camJson(r, it, lang) },
    )
}
