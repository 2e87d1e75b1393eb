/*
 * News list section headers, each carrying the string resource id of its title.
 */
package app.models

import sk.welriro.R

enum class HeaderType(val res: Int) {
    IMPORTANT(R.string.news_list_header_important),
    EVENTS(R.string.news_list_header_events),
    STATUS(R.string.news_list_header_status)
}
