/*
 * Plain value holding a banner's title, description, image reference and link.
 */
package app.models

data class Banner(

    val title: String,

    val description: String,

    val image: String,

    val url: String

)
