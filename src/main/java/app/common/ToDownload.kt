/*
 * Describes one file to download; mime may stay null.
 */
package app.common

data class ToDownload(
    val fileName: String,
    val fileUrl: String,
    val mime: String?= null
)
