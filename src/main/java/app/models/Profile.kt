package app.models

import app.GpCard
import app.common.extensions.getShortDate
import gr.Json
import gr.get
import gr.getDouble
import gr.getExists
import gr.getInt
import gr.getList
import gr.getNullInt
import gr.getNullList
import gr.getNullString
import gr.getString

/**
 * Only photo is optional, so callers must handle null.
 */
data class Profile(val name: String, val surname: String, val photo: String?)

/**
 * Card type names in order of priority. When a customer has several cards, the card whose type has the lowest
 * index in this list is picked. Cards of types not in this list are ignored.
 */
private val cardTypeNamePriorityList = listOf(
    "WELRIRO dočasná",
    "WELRIRO dočasná CZ",
    "WELRIRO dočasná Polsko",
    "WELRIRO",
    "WELRIRO karta papírová",
    "WELRIRO Pesonalizovaná",
    "WELRIRO Plus",
    "WELRIRO Polsko",
    "WELRIRO Priority",
    "WELRIRO Rakousko",
    "WELRIRO SK čipová karta - kiosk",
    "WELRIRO Špindl Golf",
    "WELRIRO Špindl",
    "WELRIRO dočasná - papírová"
)

/**
 * Parses [Profile] from [Json].
 */
fun parseProfile(json: Json): Profile {
    return Profile(
        name = get(get(get(json, "data"), "personal_information"), "first_name").getString(),
        surname = get(get(get(json, "data"), "personal_information"), "last_name").getString(),
        photo = get(get(get(json, "data"), "personal_information"), "photo_url").getNullString()
    )
}

/**
 * Parse web token from [Json].
 */
fun parseWebToken(json: Json): String {
    return get(get(json, "data"), "authentication_token").getString()
}

/**
 * Parse [Card] from [Json], null if its card type is not among [cardTypes].
 */
fun parseCard(json: Json, cardTypes: List<CardType>): Card? {
    val cardTypeId = get(json, "card_type_id").getString()
    // If several types share an id, the first one in cardTypes is used.
    val cardType: CardType = cardTypes.firstOrNull { it.id == cardTypeId } ?: return null
    // The state is picked by position in CardState.values(), so a missing state gives the first
    // constant and a number past the last constant throws. Reordering CardState changes what each
    // number means.
    return Card(
        cardId = get(json, "card_id").getString(),
        state = CardState.values()[get(json, "state").getNullInt() ?: 0],
        cardType = cardType,
        cardNumber = get(json, "card_number").getString()
    )
}

/**
 * Parses all cards from given [Json] and returns the one whose card type comes first in
 * [cardTypeNamePriorityList], or a placeholder card if there are no cards.
 * Throws [NoSuchElementException] if none of the cards has a card type from the priority list.
 */
fun parseCards(json: Json, cardTypes: List<CardType>): Card {
    // The placeholder is returned only when this check fails. A cards list that yields no matching
    // card ends in the throw below instead.
    if (!get(get(json, "data"), "cards").getExists()) {
        return Card(
            cardId = "-",
            cardType = CardType(id = "-", name = "-"),
            state = CardState.INACTIVE,
            cardNumber = "-"
        )
    }

    // Cards with unknown type ids are dropped first, then cards whose type name is not in the
    // priority list. Given "WELRIRO Plus" (index 6) and "WELRIRO" (index 3), the "WELRIRO" card wins.
    // On a tie, the earlier card in the list is kept.
    return get(get(json, "data"), "cards")
        .getList()
        .mapNotNull { json -> parseCard(json, cardTypes)}
        .filter { card -> cardTypeNamePriorityList.contains(card.cardType.name) }
        .minBy { card -> cardTypeNamePriorityList.indexOf(card.cardType.name)} ?: throw NoSuchElementException()
}

/**
 * Parses [CardType] from [Json].
 */
fun parseCardTypes(json: Json): List<CardType> {
    return get(get(json, "data"), "card_types").getNullList()?.map { json ->
        CardType(
            id = get(json, "card_type_id").getString(),
            name = get(json, "name").getString()
        )
    } ?: emptyList()
}

/**
 * Parses [UserSkiStats] from [Json].
 */
fun parseUserSkiStats(json: Json): UserSkiStats {
    return UserSkiStats(
        distance = get(get(json, "data"), "distance").getDouble(),
        elevation = get(get(json, "data"), "elevation").getDouble(),
        skier_days = get(get(json, "data"), "skier_days").getInt(),
        ski_achievement_text_id = get(get(json, "data"), "ski_achievement_text_id").getNullString()
    )
}

/**
 * Parses [SegmentRecord] from [Json].
 */
fun parseSegmentRecords(json: Json): List<SegmentRecord> {
    return get(get(json, "data"), "segment_records").getNullList()?.map { json ->
        SegmentRecord(
            segmentId = get(json, "segment_id").getString(),
            customerId = get(json, "customer_id").getString()
        )
    } ?: emptyList()
}

/**
 * Parses [Entrance] from [Json].
 */
fun parseEntrances(json: Json): List<Entrance> {
    // A missing external entrance id becomes "-", while the turnstile permission id stays null.
    return get(get(json, "data"), "entrances").getNullList()?.map { json ->
        Entrance(
            id = get(json, "entrance_id").getString(),
            name = get(json, "name").getString(),
            resortName = get(json, "resort_name").getString(),
            validFrom = get(json, "valid_from").getString().getShortDate(),
            validTo = get(json, "valid_to").getString().getShortDate(),
            createdAt = get(json, "created_at").getString().getShortDate(),
            externalTurnstilePermissionId = get(json, "external_turnstile_permission_id").getNullString(),
            externalEntranceId = get(json, "external_entrance_id").getNullString() ?: "-"
        )
    } ?: emptyList()
}

/**
 * Parses card file URL from [Json]; [GpCard.UnAvailable] if it is missing or cannot be read.
 */
fun parseCardUrl(json: Json): GpCard {
    // Any exception while reading the field, not only a missing value, gives UnAvailable.
    return try {
        val fileUrl = get(get(json, "data"), "file_url").getNullString()
        return if (fileUrl != null) {
            GpCard.Available(fileUrl)
        } else {
            GpCard.UnAvailable
        }
    } catch (e: Exception) {
        GpCard.UnAvailable
    }
}
