/*
 * Keeps the base URL in memory. It starts as PRODUCTION_URL, and only saveBaseUrl changes it, so
 * each new process starts on production.
 */
package app.core.client

/**
 * Object that stores the base URL globally (endpoint-for-server).
 */
object EnvironmentConfig {

    const val PRODUCTION_URL = "https://meteo.prod.example/api/mobile"

    const val TEST_URL = "https://meteo.test.example/api/mobile"

    var savedBaseUrl: String = PRODUCTION_URL
        private set

    fun getBaseUrl(): String = savedBaseUrl

    fun saveBaseUrl(url: String) {

        savedBaseUrl = url

    }

}
