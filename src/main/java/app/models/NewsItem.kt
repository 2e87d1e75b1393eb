/*
 * Models three kinds of news entry as a sealed hierarchy, each of which turns itself into a
 * DisplayableNewsItem for the news list and yields a string key. The caller supplies the seen
 * flag, so entries hold no read state themselves. Each key joins a text field with its date's
 * epoch milliseconds. Only NewsEvent is Parcelable, and its copied fields are rebuilt from event
 * after unparcelling.
 */
package app.models

import android.os.Parcelable
import app.ui.news.DisplayableNewsItem
import gr.miratra.toHtml
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class NewsItem {
    abstract val newsItemId: String

    abstract fun toDisplayableNewsItem(seen: Boolean): DisplayableNewsItem

    data class Important(
        val icon: String,
        val title: String,
        val text: String,
        val date: Date?
    ) : NewsItem() {
        override fun toDisplayableNewsItem(seen: Boolean) = DisplayableNewsItem(
            this@Important,
            imageUrl = icon,
            title = title,
            description = text,
            isOpen = false,
            date = date,
            seen = seen
        )

        /**
         * A null date turns into the text "null", so title "Snow" with no date gives
         * "STORAGE_ID_Snow_null", and two undated items with the same title share a key.
         */
        override val newsItemId: String
            get() = "STORAGE_ID_" + title + "_" + date?.time.toString()
    }

    @Parcelize
    data class NewsEvent(val event: Event) : NewsItem(), Parcelable {
        @IgnoredOnParcel
        val id: Long = event.id
        @IgnoredOnParcel
        val icon: String = event.icon
        @IgnoredOnParcel
        val name: String = event.name
        @IgnoredOnParcel
        val description: String = event.description
        @IgnoredOnParcel
        val shortDescription: String = event.shortDescription
        @IgnoredOnParcel
        val startDate: Date? = event.start

        /**
         * Of the three kinds, only this one enables details. Its description comes from converting
         * the HTML and falls back to name when the result is empty.
         */
        override fun toDisplayableNewsItem(seen: Boolean) = DisplayableNewsItem(
            this@NewsEvent,
            imageUrl = icon,
            title = name,
            description = description.toHtml().ifEmpty { name }.toString(),
            isOpen = false,
            date = startDate,
            isDetailAvailable = true,
            seen = seen
        )
        override val newsItemId: String
            get() = "STORAGE_ID_" + name + "_" + startDate?.time.toString()
    }

    data class CurrentNew(
        val type: StatusType,
        val label: String,
        val name: String,
        val cause: String,
        val status: String,
        val isOpen: Boolean,
        val updatedAt: Date?
    ) : NewsItem() {
        /**
         * The second and third arguments are positional: null, then a drawable resource picked
         * from type.
         */
        override fun toDisplayableNewsItem(seen: Boolean) = DisplayableNewsItem(
            this@CurrentNew,
            null,
            StatusType.getDrawableResource(type),
            title = name,
            description = "$name\n$status",
            isOpen = isOpen,
            date = updatedAt,
            seen = seen
        )
        override val newsItemId: String
            get() = "STORAGE_ID_" + name + "_" + updatedAt?.time.toString()
    }
}
