/*
 * Click handler that sends a LoadDigitalCardImage message through app.send, then shows a short
 * download info toast right after sending.
 */
package ui.home

import android.content.Context
import android.widget.Toast
import app.Msg
import sk.welriro.R

class DownloadCardImageAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        app.send(Msg.ProfileMsg.LoadDigitalCardImage(context))
        Toast.makeText(context, R.string.cards_download_info, Toast.LENGTH_SHORT).show()
    }
}
