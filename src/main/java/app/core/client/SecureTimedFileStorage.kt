/*
 * Encrypts JSON cache entries with AES-GCM keys kept in the Android keystore, layered on the file
 * handling of TimedFileStorage. put makes a new key under the identifier's alias, saves the
 * cipher's IV to an "iv_" file, then writes the ciphertext through the inherited put. get needs
 * both the data file and the IV file, reloads the key by that alias, decrypts, and passes the
 * parsed JSON to the caller's parser.
 */
package app.core.client

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParser

import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.element
import gr.success

import java.io.File
import java.security.KeyStore
import java.security.NoSuchProviderException
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecureTimedFileStorage(cacheDir: File) : TimedFileStorage(cacheDir) {

    private val transformation = "AES/GCM/NoPadding"
    private val keyStoreName = "AndroidKeyStore"

    override suspend fun <A> get(
        identifier: String,
        parser: (Json) -> A,
        time: Int,
        unit: TimeUnit
    ): Result<ErrorWithMsg, A>? {
        val text = readFile(identifier, time, unit, File::readBytes)
        val cipherInitVector = readCipher(identifier)
        // Without both the data and the IV file there is nothing to decrypt, so null is returned
        // before the keystore is opened.
        if (text == null || cipherInitVector == null) return null
        return try {
            val keyStore = KeyStore.getInstance(keyStoreName).apply { load(null) }
            // The alias is the identifier, which matches the key put generated; a missing entry
            // fails this cast and lands in the catch.
            val entry = keyStore.getEntry(identifier, null) as KeyStore.SecretKeyEntry
            val secretKey = entry.secretKey
            val cipher = Cipher.getInstance(transformation).apply {
                // The IV must be the one saved with this ciphertext; a wrong IV, key or altered
                // data makes doFinal throw.
                init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, cipherInitVector))
            }
            val jsonText = cipher.doFinal(text)
            val json = JsonParser.parseString(String(jsonText))
            parser(JsonRoot(json)).success()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun put(identifier: String, json: Json) {
        try {
            val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreName)
            val keyBuilder = KeyGenParameterSpec
                .Builder(
                    identifier,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
            keyGen.init(keyBuilder.build())
            val secretKey = keyGen.generateKey()

            val cipher = Cipher.getInstance(transformation).apply {
                // No IV is passed in, so the cipher picks its own, which must be saved before it
                // can be decrypted.
                init(Cipher.ENCRYPT_MODE, secretKey)
            }

            putCipher(identifier, cipher)

            val inputText = json.element.toString().toByteArray()
            val encrypted = ByteArray(cipher.getOutputSize(inputText.size))
            cipher.doFinal(inputText, 0, inputText.size, encrypted, 0)
            put(identifier) { it.writeBytes(encrypted) }
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            // Only errors other than a missing keystore provider are reported to Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Stores the cipher's IV next to the cached data so it can be decrypted later
    private fun putCipher(identifier: String, cipher: Cipher) {
        return try {
            cacheDir.mkdir()
            val file = File(cacheDir, "iv_$identifier")
            file.writeBytes(cipher.iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun readCipher(identifier: String): ByteArray? =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; a missing or unreadable IV file gives null.
            return@withContext try {
                val file = File(cacheDir, "iv_$identifier")
                if (file.exists().not()) null
                else file.readBytes()
            } catch (e: Exception) {
                null
            }
        }


}
