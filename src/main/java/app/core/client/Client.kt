/*
 * Builds the app's OkHttp client with 20-second timeouts, a disk cache and one application
 * interceptor. The interceptor asks for responses at most five minutes old. It passes successes
 * and 400/401 replies straight through. Every other failure, including being offline, becomes an
 * IOException that triggers one forced-cache retry before it is rethrown.
 */
package app.core.client

import gr.isHtml
import gr.log
import gr.logger
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import sk.welriro.BuildConfig

/**
 * isConnected is checked on each request, not once here. The cache holds 5 × 1024 × 1024 =
 * 5,242,880 bytes in cacheDir.
 */
fun lazyClient(cacheDir: File, isConnected: () -> Boolean) = OkHttpClient.Builder()
    .logger(BuildConfig.LOG_ENABLED, level = HttpLoggingInterceptor.Level.BODY)
    .callTimeout(20L, TimeUnit.SECONDS)
    .connectTimeout(20L, TimeUnit.SECONDS)
    .readTimeout(20L, TimeUnit.SECONDS)
    .writeTimeout(20L, TimeUnit.SECONDS)
    .cache(cache = Cache(cacheDir, 5L * 1024L * 1024L))
    .addInterceptor(object : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {

            val request = chain.request()

            return try {

                // ConnectException is an IOException, so being offline skips the network and goes
                // to the cache fallback in the catch.
                if (!isConnected()) {

                    throw ConnectException("Device not connected!")

                }

                val cacheControl = CacheControl.Builder()
                    .maxAge(5, TimeUnit.MINUTES)
                    .build()

                val newRequest = request.newBuilder()
                    .cacheControl(cacheControl = cacheControl)
                    .build()

                val response = chain.proceed(request = newRequest)

                // 400 and 401 go back to the caller as they are, without the cache fallback.
                if (response.isSuccessful || response.shouldCloseRequest()) {

                    "Returning response".log(tag = "OkHttpCacheInterceptor")

                    response

                } else {

                    val code = response.code

                    code.log(tag = "OkHttpCacheInterceptor code")

                    // The body is read once and becomes the exception message, so a 500 with text
                    // "x" throws IOException("x").
                    val str = response.body?.string().orEmpty()

                    str.takeUnless(::isHtml)?.log(tag = "Fresh response error")

                    response.close()

                    throw IOException(str)

                }

            } catch (e: IOException) {

                e.takeUnless { isHtml(it.message) }?.log(tag = "OkHttpCacheInterceptor")

                // Fall back to a cached response when the network request fails
                val olderResponse = chain.proceed(
                    request = request
                        .newBuilder()
                        .cacheControl(cacheControl = CacheControl.FORCE_CACHE)
                        .build()
                ).takeIf {

                    // A forced-cache miss comes back unsuccessful, which leaves null, so the
                    // original exception is rethrown.
                    it.isSuccessful

                }

                olderResponse ?: throw e

            }

        }

    })
    .build()

fun Response.shouldCloseRequest() = code == 401 || code == 400
