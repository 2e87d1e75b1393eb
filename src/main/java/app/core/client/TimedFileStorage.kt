/*
 * Caches JSON values as files in one directory, each named after its identifier plus the write
 * time in milliseconds, and serves them back only while young enough. put deletes older entries
 * for the identifier before writing a fresh file. get reads the text through readFile, parses it
 * into a JSON tree and passes it to the caller's parser. Exceptions while reading, parsing or
 * writing end as null or a logged report, never as a thrown error.
 */
package app.core.client

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.element
import gr.success
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class TimedFileStorage(protected val cacheDir : File) {

    /**
     * Uses a maximum age of 12 hours.
     */
    suspend fun <A> get (identifier : String, parser : (Json) -> A) : Result<ErrorWithMsg, A>? =
            get(identifier, parser, 12, TimeUnit.HOURS)

    open suspend fun <A> get (identifier : String, parser : (Json) -> A, time : Int, unit : TimeUnit) : Result<ErrorWithMsg, A>? {
            return try {
                val data = readFile(identifier, time, unit){
                    it.readText()
                }

                // A missing or expired file and any parse error all yield null, so this never
                // returns a failure Result.
                parser(JsonRoot(JsonParser.parseString(data ?: return null))).success()
            }catch (e: Exception){
                null
            }
    }

    open fun put (identifier: String, json: Json){
        put(identifier){
            it.writeText(json.element.toString())
        }
    }

    // Cached files are named "<identifier>-<time of writing in millis>"; older entries are replaced
    protected fun put(identifier: String, write : (File) -> Unit){
        try {
            cacheDir.mkdir()
            (cacheDir.listFiles() ?: emptyArray()).filter { it.name.startsWith(identifier) }.forEach { it.delete() }
            File(cacheDir, "$identifier-${System.currentTimeMillis()}").also { it.createNewFile() }
            .let(write)
        }catch (e : Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Reads the cached file, or deletes it and returns null once it is older than the given time
    protected suspend fun <A> readFile (name : String, time: Int, unit : TimeUnit, read: (File) -> A) : A? = withContext(Dispatchers.IO) {
        try {
            val files = cacheDir.listFiles() ?: emptyArray()
            if (files.isEmpty()) return@withContext null
            // When no name matches, the !! throws and the catch below turns it into null.
            val timedFile = files.firstOrNull { it.name.startsWith(name) }!!
            val timedFileName = timedFile.nameWithoutExtension.split("-")
            // Takes the text after the first dash as the timestamp, so an identifier containing
            // "-" fails toLong and yields null. convert truncates, so a file 12h59m old gives 12,
            // which is not over 12 hours.
            val elapsedTime = unit.convert(System.currentTimeMillis() - timedFileName[1].toLong(), TimeUnit.MILLISECONDS).toInt()
            if(elapsedTime > time) {
                timedFile.delete()
                null
            }
            else
                read(timedFile)
        }catch (e : Exception){
            null
        }
    }
}
