package stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.PI
import kotlin.math.sin

/** Small generated media: images drawn from their name, card images from the card number, a tone per cam. */
internal object Media {
    /** RGB PNG of a colour picked from the name, with a lighter band across the middle. */
    fun png(name: String, w: Int, h: Int): ByteArray {
        val c = hash(name)
        val r = 60 + c % 150; val g = 60 + (c / 150) % 150; val b = 60 + (c / 22500) % 150
        return encode(w, h) { x, y ->
            val band = y in h / 3 until 2 * h / 3 && (x / 8) % 2 == 0
            if (band) rgb(minOf(r + 60, 255), minOf(g + 60, 255), minOf(b + 60, 255)) else rgb(r, g, b)
        }
    }

    /** Card image: coloured by card type, with bars drawn from the digits of the card number. */
    fun card(number: String, typeId: String): ByteArray {
        val c = hash(typeId)
        val bg = rgb(30 + c % 100, 60 + (c / 100) % 120, 120 + (c / 12000) % 120)
        val bars = number.flatMap { ch -> val d = ch - '0'; List(1 + d % 3) { true } + List(1 + d / 4) { false } }
        return encode(320, 200) { x, y ->
            val i = x - 20
            if (y in 120..180 && i >= 0 && i < bars.size * 2 && bars[i / 2]) rgb(255, 255, 255) else bg
        }
    }

    private fun rgb(r: Int, g: Int, b: Int) = (r shl 16) or (g shl 8) or b

    private fun encode(w: Int, h: Int, pixel: (Int, Int) -> Int): ByteArray {
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            for (y in 0 until h) {
                z.write(0)
                for (x in 0 until w) pixel(x, y).let { z.write(it shr 16); z.write((it shr 8) and 255); z.write(it and 255) }
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val d = DataOutputStream(out)
            d.writeInt(data.size)
            val td = type.toByteArray() + data
            d.write(td)
            d.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk("IHDR", ihdr.toByteArray())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** One second of a tone (8 kHz, 8-bit mono WAV); the pitch depends on the cam id. */
    fun wav(camId: Int): ByteArray {
        val rate = 8000
        val freq = 300.0 + (camId % 8) * 50
        val pcm = ByteArray(rate) { i -> (128 + 60 * sin(2 * PI * freq * i / rate)).toInt().toByte() }
        val out = ByteArrayOutputStream()
        fun le32(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        fun le16(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.write("RIFF".toByteArray()); le32(36 + pcm.size); out.write("WAVE".toByteArray())
        out.write("fmt ".toByteArray()); le32(16); le16(1); le16(1); le32(rate); le32(rate); le16(1); le16(8)
        out.write("data".toByteArray()); le32(pcm.size); out.write(pcm)
        return out.toByteArray()
    }
}
