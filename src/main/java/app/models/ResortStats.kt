/*
 * Turns a resort detail JSON object into one of three ResortStats variants. Every variant carries
 * temperature and wind; ski resorts add slope, lift and precipitation data, and water parks add
 * pool and ride counts. parseResortStats reads the resort type id and picks a parser. The ski
 * parser receives only the skiStats sub-object, so all its paths, weather included, are relative
 * to it, while the water and default parsers read from the root. Absent values mostly fall back to
 * 0 or an empty string, and parseWeatherForecast separately maps a list of items to
 * WeatherForecast values.
 */
package app.models

import gr.Json
import gr.get
import gr.getInt
import gr.getList
import gr.getNullInt
import gr.getNullString
import gr.int
import gr.list
import gr.mapItems
import gr.nullInt
import gr.nullString

/**
 * Base of the variants; temperature and wind are the only fields that every variant shares.
 */
abstract class ResortStats {
    abstract val temperature: Temperature
    abstract val wind: WindConditions

    data class DefaultStats(
        override val temperature: Temperature,
        override val wind: WindConditions
    ) : ResortStats()

    /**
     * Open and total counts are stored as read, with no check that open stays at or below total.
     */
    data class SkiStats(
        val slopesOpen: Int,
        val slopesAll: Int,
        val liftsOpen: Int,
        val liftsAll: Int,
        val precipitationMin: Int,
        val precipitationMax: Int,
        val precipitationUnit: String,
        val precipitationLast24h: String,
        override val temperature: Temperature,
        override val wind: WindConditions
    ) : ResortStats()

    data class WaterStats(
        override val temperature: Temperature,
        val poolsOpen: Int,
        val poolsAll: Int,
        val slidesOpen: Int,
        val slidesAll: Int,
        override val wind: WindConditions
    ) : ResortStats()
}

fun parseResortStats(json: Json): ResortStats {
    // A null id equals neither type value, so it falls through to the default parser.
    val typeId = json["resort"]["type"]["id"].nullInt

    return when {
        // Matches WaterPark.type, which is 5. Any id not caught here or below, such as
        // MountainResort's 6, yields DefaultStats.
        typeId == ResortType.WaterPark.type ->
            parseWaterStats(json)

        // Only this branch passes a sub-object, so parseSkiStats reads temperature and weather
        // inside skiStats rather than at the root.
        typeId == ResortType.SkiResort.type ->
            parseSkiStats(json["skiStats"])

        else ->
            parseDefaultStats(json)
    }
}

/**
 * Handles every type id other than the water park and ski resort ids, reading wind from
 * weather.windSpeed at the root.
 */
private fun parseDefaultStats(json: Json): ResortStats.DefaultStats {
    val temperature = parseTemperature(json)

    val wind = WindConditions(
        windSpeedAvg = json["weather"]["windSpeed"]["avg"].nullString ?: "",
        windSpeedUnit = json["weather"]["windSpeed"]["unit"].nullString ?: ""
    )

    return ResortStats.DefaultStats(temperature, wind)
}

private fun parseSkiStats(json: Json): ResortStats.SkiStats {
    // Each count defaults to 0 when absent.
    val slopesOpen = json["slopes"]["open"].nullInt ?: 0
    val slopesAll = json["slopes"]["total"].nullInt ?: 0
    val liftsOpen = json["lifts"]["open"].nullInt ?: 0
    val liftsAll = json["lifts"]["total"].nullInt ?: 0

    val precipitationMin = json["precipitation"]["min"].nullInt ?: 0
    val precipitationMax = json["precipitation"]["max"].nullInt ?: 0
    val precipitationUnit = json["precipitation"]["unit"].nullString ?: ""
    val precipitationLast24h = json["precipitation"]["snowfall24h"].nullString ?: ""

    val temperature = parseTemperature(json)

    val wind = WindConditions(
        windSpeedAvg = json["weather"]["windSpeed"]["avg"].nullString ?: "",
        windSpeedUnit = json["weather"]["windSpeed"]["unit"].nullString ?: ""
    )

    return ResortStats.SkiStats(
        slopesOpen, slopesAll, liftsOpen, liftsAll,
        precipitationMin, precipitationMax, precipitationUnit, precipitationLast24h,
        temperature, wind
    )
}

private fun parseWaterStats(json: Json): ResortStats.WaterStats {
    // Only the first currentWeather entry is read; temperature and wind both come from it.
    val currentWeather = json["currentWeather"].list[0]

    // Current conditions have no min or max; the average falls back to "0".
    val temperature = Temperature(
        icon = currentWeather["icon"]["url"].nullString ?: "",
        tempMin = "",
        tempMax = "",
        tempAvg = currentWeather["temperature"]["raw"].nullString ?: "0",
        unit = currentWeather["temperature"]["unit"].nullString ?: ""
    )
    // These counts are read with int rather than nullInt, so, unlike the ski counts, no 0 default
    // is applied.
    val poolsOpen = json["waterStat"]["pools"]["open"].int
    val poolsAll = json["waterStat"]["pools"]["total"].int
    val slidesOpen = json["waterStat"]["waterrides"]["open"].int
    val slidesAll = json["waterStat"]["waterrides"]["total"].int

    val wind = WindConditions(
        windSpeedAvg = currentWeather["wind"]["speed"].nullString ?: "",
        windSpeedUnit = currentWeather["wind"]["unit"].nullString ?: ""
    )

    return ResortStats.WaterStats(temperature, poolsOpen, poolsAll, slidesOpen, slidesAll, wind)
}

/**
 * Builds one forecast per item; the average stays empty and a missing low or high becomes "0".
 */
fun parseWeatherForecast(json: Json): List<WeatherForecast> =
    json.mapItems { item ->
        WeatherForecast(
            date = item["date"]["string"].nullString ?: "",
            temperature = Temperature(
                icon = item["icon"]["url"].nullString ?: "",
                tempMin = item["temp"]["low"].nullString ?: "0",
                tempMax = item["temp"]["high"].nullString ?: "0",
                tempAvg = "",
                unit = item["temp"]["unit"].nullString ?: ""
            )
        )
    }
