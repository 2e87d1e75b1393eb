package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime

/** The data files the server ships, read once at start. `{base}` in them is the content host. */
internal class Data(private val dir: File) {
    private fun load(name: String): JsonObject {
        val f = File(dir, name)
        require(f.isFile) { "stand-in data file missing: ${f.absolutePath} (set -Dstandin.data=<dir>)" }
        return JsonParser.parseString(f.readText().replace("{base}", "https://${Hosts.CONTENT}")).asJsonObject
    }

    val content = load("content.json")
    val careCloud = load("carecloud.json")
    val foxEntry = load("foxentry.json")
    val prices = load("prices.json")
    val blog = load("blog.json")
}

/** A CareCloud customer: shipped in carecloud.json or registered through `customers`. */
internal class Customer(
    val id: String,
    var password: String,
    val info: JsonObject,                       // personal_information as CareCloud answers it
    val cards: MutableList<JsonObject>,         // card_id, card_type_id, card_number, state
    val credits: MutableList<JsonObject>,       // currency_id, amount
    val segments: MutableList<String>,
    val entrances: List<JsonObject>,            // with day offsets relative to the server's start day
    val skiDays: List<JsonObject>,              // daysAgo, distance (km), elevation (m)
) {
    val email: String get() = info.s("email").orEmpty()
}

/** A customer-interface token; customerId is set by login or autologin registration. */
internal class Token(val id: String, val device: JsonObject?, var customerId: String?)

/** Everything the server holds: the data files plus what earlier requests stored. */
internal class World(val data: Data) {
    val started: LocalDateTime = LocalDateTime.now(zone)
    val lock = Any()
    val customers = LinkedHashMap<String, Customer>()
    val tokens = HashMap<String, Token>()
    val webTokens = HashMap<String, String>()        // e-shop auth token -> customer id
    val cardFiles = HashMap<String, String>()        // digital card file id -> card id
    val events = mutableListOf<JsonObject>()         // customer events posted by the app
    val outbox = mutableListOf<JsonObject>()         // password setup and support e-mails "sent"
    var cardSeq = 0                                  // running number of cards issued to new customers
    val resorts: List<JsonObject> get() = data.content.objs("resorts")
    fun resort(id: String?): JsonObject? = resorts.firstOrNull { it.s("id") == id }

    init {
        data.careCloud.objs("customers").forEach { c ->
            val cust = Customer(
                c.s("customer_id")!!, c.s("password")!!, c.o("personal_information")!!.deepCopy(),
                c.objs("cards").map { it.deepCopy() }.toMutableList(),
                c.objs("credits").map { it.deepCopy() }.toMutableList(),
                c.strs("segments").toMutableList(), c.objs("entrances"), c.objs("ski_days"),
            )
            customers[cust.id] = cust
        }
    }
}
