package stubs.server

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.LocalDateTime
import okhttp3.mockwebserver.MockResponse

// CareCloud customer interface: https://tmr.carecloud.cz/webservice/rest-api/customer-interface/v1.0/...
// Authorization is Basic "customer_interface:<token>" (empty password only for `tokens`).
// Errors use the body app/core/client/Api.kt parseWithErrors reads: error.exception, and for
// bad_request_exception error.error_data.invalid_params[0].{name, reason, value}. They are sent
// with 400/401, the only non-2xx codes whose body the app reads.

private val random = SecureRandom()
private const val DIGITAL_CARDS = "webservice/files/digital-cards"

/** 26 hex digits, the form of CareCloud ids. */
internal fun hexId(): String = (1..26).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

private fun badParam(name: String, reason: String, value: Any? = null): Nothing = throw HttpError(json(400, obj("error" to obj(
    "exception" to "bad_request_exception", "message" to "Invalid parameter $name",
    "error_data" to obj("invalid_params" to listOf(obj("name" to name, "reason" to reason, "value" to value)))))))

private fun invalidCredentials(message: String): Nothing = fail(401, "invalid_credentials_exception", message)

internal fun World.careCloud(req: Req): MockResponse {
    val s = req.segs
    if (s.size == 4 && s.take(3).joinToString("/") == DIGITAL_CARDS) return cardFile(s[3].substringBeforeLast('.'))
    if (s.size < 5 || s.take(4) != listOf("webservice", "rest-api", "customer-interface", "v1.0")) return notFound(req.url.encodedPath)
    val p = s.drop(4)
    val auth = req.basic
    if (auth == null || auth.first != data.careCloud.s("interface_user")) invalidCredentials("missing or wrong interface credentials")
    val get = req.method == "GET"
    val post = req.method == "POST"
    synchronized(lock) {
        return when {
            p == listOf("tokens") && post -> createToken(req)
            p.size == 4 && p[0] == "tokens" && p[2] == "actions" -> {
                val token = tokens[p[1]]?.takeIf { auth.second == it.id } ?: invalidCredentials("unknown token")
                when {
                    p[3] == "login" && post -> login(req, token)
                    p[3] == "logout" && post -> { tokens.remove(token.id); ok(JsonObject()) }
                    p[3] == "send-password-setup-email" && post -> passwordSetup(req)
                    p[3] == "auth-token" && get -> authToken(req, customerOf(auth.second))
                    else -> notFound(req.url.encodedPath)
                }
            }
            p == listOf("customers") && post -> register(req, tokens[auth.second] ?: invalidCredentials("unknown token"))
            p.size == 2 && p[0] == "customers" && get -> profile(own(p[1], auth.second))
            p.size == 3 && p[0] == "customers" && p[2] == "cards" && get -> {
                val c = own(p[1], auth.second)
                ok(obj("data" to obj("cards" to c.cards.map { cardJson(c, it) }, "total_items" to c.cards.size)))
            }
            p.size == 3 && p[0] == "customers" && p[2] == "segment-records" && get -> {
                val c = own(p[1], auth.second)
                ok(obj("data" to obj("segment_records" to c.segments.map { obj("segment_id" to it, "customer_id" to c.id) },
                    "total_items" to c.segments.size)))
            }
            p == listOf("wallet", "actions", "credits-overview") && get -> credits(customerOf(auth.second))
            p == listOf("events") && post -> postEvent(req, customerOf(auth.second))
            p == listOf("card-types") && get -> data.careCloud.objs("card_types").let {
                ok(obj("data" to obj("card_types" to it, "total_items" to it.size)))
            }
            p == listOf("cards", "actions", "generate-digital-card-file") && post -> digitalCard(req, customerOf(auth.second))
            p == listOf("entrances") && get -> entrances(req, customerOf(auth.second))
            p == listOf("entrances", "actions", "customer-stats") && get -> stats(customerOf(auth.second))
            else -> notFound(req.url.encodedPath)
        }
    }
}

/** The customer logged in with this token, or 401. */
private fun World.customerOf(token: String): Customer =
    tokens[token]?.customerId?.let { customers[it] } ?: invalidCredentials("token is not logged in")

private fun World.own(id: String, token: String): Customer {
    val c = customerOf(token)
    if (c.id != id) fail(403, "forbidden_exception", "customer $id does not belong to this token")
    return c
}

private fun World.createToken(req: Req): MockResponse {
    val device = req.json.o("device") ?: badParam("device", "required")
    if (device.s("device_id").isNullOrBlank()) badParam("device_id", "required")
    val t = Token(hexId(), device, null)
    tokens[t.id] = t
    return json(201, obj("data" to obj("token_id" to t.id)))
}

private fun World.findByEmail(email: String?) = customers.values.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

private fun World.login(req: Req, token: Token): MockResponse {
    val b = req.json
    if (b.s("login_type") != "email") badParam("login_type", "not_allowed_value", b.s("login_type"))
    val c = findByEmail(b.s("login_value"))
    if (c == null || c.password != b.s("password")) invalidCredentials("wrong e-mail or password")
    token.customerId = c.id
    return ok(obj("data" to obj("customer_id" to c.id)))
}

private fun World.passwordSetup(req: Req): MockResponse {
    val email = req.json.s("email")
    val c = findByEmail(email) ?: badParam("email", "not_found", email)
    outbox += obj("type" to "password_setup", "to" to c.email, "customer_id" to c.id,
        "link" to "https://${Hosts.CARECLOUD}/password-setup?key=${hexId()}", "sent_at" to LocalDateTime.now(zone).format(DATE_TIME))
    return ok(JsonObject())
}

private fun World.authToken(req: Req, c: Customer): MockResponse {
    req.q("external_application_id") ?: badParam("external_application_id", "required")
    val wt = hexId()
    webTokens[wt] = c.id
    return ok(obj("data" to wt))
}

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$")

private fun World.register(req: Req, token: Token): MockResponse {
    val b = req.json
    val info = b.o("customer")?.o("personal_information") ?: badParam("personal_information", "required")
    val email = info.s("email")?.trim().orEmpty()
    if (!EMAIL.matches(email)) badParam("email", "invalid_value_format", email)
    if (findByEmail(email) != null) badParam("email", "already_exists", email)
    for (k in listOf("first_name", "last_name")) if (info.s(k).isNullOrBlank()) badParam(k, "required")
    val phone = info.s("phone")?.replace(" ", "").orEmpty()
    if (phone.isNotEmpty() && !Regex("^\\+?\\d{9,15}$").matches(phone)) badParam("phone", "invalid_value_format", phone)
    val birth = info.s("birthdate")?.let { parseDay(it) ?: badParam("birthdate", "invalid_value_format", it) }
    val password = b.s("password").orEmpty()
    val weak = data.careCloud.strs("weak_passwords").any { it.equals(password, true) } || password.length < 8 ||
        listOfNotNull(info.s("first_name"), email.substringBefore('@')).any { it.length >= 3 && password.contains(it, true) }
    if (weak) badParam("password", "not_allowed_value")
    val agreement = info.o("agreement") ?: JsonObject()
    if (agreement.i("agreement_gtc") != 1) badParam("agreement_gtc", "required")

    val cfg = data.careCloud.o("new_customer")!!
    val id = hexId()
    val stored = obj(
        "gender" to (info.i("gender") ?: 1), "first_name" to info.s("first_name"), "last_name" to info.s("last_name"),
        "email" to email, "phone" to phone.ifEmpty { null }, "birthdate" to birth?.toString(),
        "language_id" to (info.s("language_id") ?: req.lang), "photo_url" to null,
        "address" to (info.o("address") ?: JsonObject()), "agreement" to agreement,
    )
    val number = cardNumber(cfg.s("card_prefix")!!, ++cardSeq)
    val card = obj("card_id" to hexId(), "card_type_id" to cfg.s("card_type_id"), "card_number" to number, "state" to 1,
        "valid_from" to LocalDateTime.now(zone).format(DATE_TIME))
    val segments = cfg.strs("segments").toMutableList()
    if (agreement.i("agreement_marketing_communication") == 1) cfg.s("marketing_segment")?.let { segments += it }
    customers[id] = Customer(id, password, stored, mutableListOf(card), mutableListOf(), segments, emptyList(), emptyList())
    if (b.b("autologin") == true) token.customerId = id
    return json(201, obj("data" to obj("customer_id" to id)))
}

/** Card number: prefix, the running number, and a Luhn check digit. */
private fun cardNumber(prefix: String, n: Int): String {
    val body = prefix + n.toString().padStart(8, '0')
    val sum = body.reversed().mapIndexed { i, ch -> val d = ch - '0'; if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum()
    return body + ((10 - sum % 10) % 10)
}

private fun profile(c: Customer) = ok(obj("data" to obj("customer_id" to c.id, "personal_information" to c.info)))

private fun cardJson(c: Customer, card: JsonObject) = card.deepCopy().also { it.addProperty("customer_id", c.id) }

private fun World.credits(c: Customer): MockResponse {
    val currencies = data.careCloud.o("currencies") ?: JsonObject()
    val split = c.credits.groupBy { it.s("currency_id")!! }.map { (cur, list) -> cur to list.sumOf { it.d("amount") ?: 0.0 } }
    val total = split.sumOf { (cur, amount) -> amount * (currencies.o(cur)?.d("rate") ?: 1.0) }
    return ok(obj("data" to obj("available_credits" to Math.round(total * 100) / 100.0,
        "split_by_currency" to split.map { (cur, amount) -> obj("currency_id" to cur, "available_credits" to amount) })))
}

private fun World.creditTotal(c: Customer) = c.credits.sumOf { it.d("amount") ?: 0.0 }

private fun World.postEvent(req: Req, c: Customer): MockResponse {
    val e = req.json.o("event") ?: badParam("event", "required")
    if (e.s("customer_id") != c.id) fail(403, "forbidden_exception", "event for another customer")
    val types = data.careCloud.o("event_types") ?: JsonObject()
    val type = e.s("event_type_id")
    if (types.entrySet().none { it.value.asString == type }) badParam("event_type_id", "not_allowed_value", type)
    val id = hexId()
    events += e.deepCopy().also { it.addProperty("event_id", id) }
    when (type) {
        types.s("support_email") -> outbox += obj("type" to "support_request", "to" to "support@welriro.example",
            "customer_id" to c.id, "customer_email" to c.email, "sent_at" to LocalDateTime.now(zone).format(DATE_TIME))
        types.s("delete_account") -> if (creditTotal(c) == 0.0) {
            customers.remove(c.id)
            tokens.values.filter { it.customerId == c.id }.forEach { it.customerId = null }
            webTokens.values.removeAll { it == c.id }
        }
    }
    return json(201, obj("data" to obj("event_id" to id)))
}

private fun World.digitalCard(req: Req, c: Customer): MockResponse {
    // The app sends {"card_id", "file_type"} (app/ui/home/profile/CardDetailsBuilder.kt).
    val attrs = req.json.o("data")?.o("attributes") ?: req.json
    val cardId = (attrs.get("carecloud_card_id") ?: attrs.get("card_id") ?: badParam("card_id", "required")).let { if (it.isJsonPrimitive) it.asString else it.toString() }.trim('"')
    val card = c.cards.firstOrNull { it.s("card_id") == cardId } ?: badParam("carecloud_card_id", "not_found", cardId)
    val fileId = hexId()
    cardFiles[fileId] = card.s("card_id")!!
    return json(201, obj("data" to obj("file_url" to "https://${Hosts.CARECLOUD}/$DIGITAL_CARDS/$fileId.png",
        "card_id" to cardId, "is_digital_card" to (attrs.b("is_digital_card") != false))))
}

private fun World.cardFile(fileId: String): MockResponse = synchronized(lock) {
    val cardId = cardFiles[fileId] ?: return notFound("file $fileId")
    val card = customers.values.flatMap { it.cards }.firstOrNull { it.s("card_id") == cardId } ?: return notFound("card $cardId")
    bytes("image/png", Media.card(card.s("card_number")!!, card.s("card_type_id")!!))
}

private fun World.entranceJson(e: JsonObject): JsonObject {
    val day0 = started.toLocalDate()
    fun at(k: String, end: Boolean) = day0.plusDays(e.i(k)?.toLong() ?: 0).let { if (end) it.atTime(23, 59, 59) else it.atStartOfDay() }
    return obj(
        "entrance_id" to e.s("entrance_id"), "name" to e.s("name"), "resort_name" to e.s("resort_name"),
        "valid_from" to at("valid_from_day", false).format(DATE_TIME), "valid_to" to at("valid_to_day", true).format(DATE_TIME),
        "created_at" to at("created_day", false).plusHours(9).format(DATE_TIME),
        "external_turnstile_permission_id" to e.s("external_turnstile_permission_id"),
        "external_entrance_id" to e.s("external_entrance_id"), "state" to e.i("state"), "pos_id" to e.i("pos_id"),
    )
}

/** entrances?pos_id=6&state=1&valid_from=yyyy-MM-dd: the customer's entrances still valid on that day. */
internal fun World.entranceList(req: Req?, c: Customer): List<JsonObject> {
    val from = parseDay(req?.q("valid_from"))
    return c.entrances.map { entranceJson(it) }.filter { e ->
        (req?.q("pos_id") == null || e.s("pos_id") == req.q("pos_id")) &&
            (req?.q("state") == null || e.s("state") == req.q("state")) &&
            (from == null || LocalDateTime.parse(e.s("valid_to"), DATE_TIME).toLocalDate() >= from)
    }
}

private fun World.entrances(req: Req, c: Customer): MockResponse {
    val list = entranceList(req, c)
    return ok(obj("data" to obj("entrances" to list, "total_items" to list.size)))
}

private fun World.stats(c: Customer): MockResponse {
    val days = c.skiDays.mapNotNull { it.i("daysAgo") }.toSet().size
    val achievement = data.careCloud.objs("achievements").filter { (it.i("min_days") ?: 0) <= days && days > 0 }
        .maxByOrNull { it.i("min_days") ?: 0 }?.s("text_id")
    return ok(obj("data" to obj(
        "distance" to Math.round(c.skiDays.sumOf { it.d("distance") ?: 0.0 } * 10) / 10.0,
        "elevation" to c.skiDays.sumOf { it.d("elevation") ?: 0.0 },
        "skier_days" to days, "ski_achievement_text_id" to achievement,
    )))
}

/** The customer logged in with a token, for the wallet API (same process). */
internal fun World.customerForWallet(userId: String?, token: String?): Customer? = synchronized(lock) {
    tokens[token]?.customerId?.takeIf { it == userId }?.let { customers[it] }
}
