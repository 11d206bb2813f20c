/*
 * Helpers that hand actions to other apps through intents: dialing, viewing a URL, composing mail
 * and sharing text, plus reading an asset file into a string. dial, openUrl and shareText ignore
 * blank input. openUrl, sendEmail and shareText swallow ActivityNotFoundException, so a missing
 * handler does nothing.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html

import java.io.IOException

object IntentHelper {

    /**
     * Matches only letters, commas and spaces, at least one character; the possessive ++ never
     * backtracks.
     */
    const val NAME_PATTERN = "^[A-Za-z, ]++$"

    const val EMAIL_PATTERN = "^[a-zA-Z][\\w\\.-]*[\\+]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]\$"

    fun dial(activity: Activity, telNumber: String) {
        if (telNumber.isNotBlank()) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telNumber")))
        }
    }

    fun openUrl(activity: Activity, url: String) {
        if (url.isNotBlank()) {
            val deepLinkIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }

            try {
                activity.startActivity(deepLinkIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    fun sendEmail(activity: Activity, emailId: String) {

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The bare mailto: scheme limits handlers to mail apps, and the address travels in
            // EXTRA_EMAIL as an array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailId))

        }
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    // Method to load the json file in asset folder
    fun readAssetFile(context: Context, jsonFileName: String): String {
        try {
            val inputStream = context.assets.open(jsonFileName)
            // available() is taken as the file size and the buffer is filled by a single read; any
            // IOException yields an empty string.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }
    }

    fun shareText(context: Context, chooserTitle: String, msg: String, title: String = "") {
        if (msg.isNotBlank()) {
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // With a title, the text becomes the bold title, two line breaks, then msg.
                // Html.fromHtml drops the tags, so plain text is shared.
                if (title.isNotEmpty()) {
                    @Suppress("DEPRECATION")
                    putExtra(
                        Intent.EXTRA_TEXT,
                        Html.fromHtml("<b>$title</b><br/><br/>" + msg).toString()
                    )
                } else {
                    putExtra(Intent.EXTRA_TEXT, msg)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            try {
                context.startActivity(Intent.createChooser(sharingIntent, chooserTitle))
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
        }
    }

}
