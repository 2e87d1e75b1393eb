/*
 * Wraps a Json parser, and every invoke delegates to parse.
 */
package app.core.client

import gr.Json

class GoogleWalletInterfacePostParser(
    private val parse: (Json) -> Any?,
) : (Json) -> Any? by parse
