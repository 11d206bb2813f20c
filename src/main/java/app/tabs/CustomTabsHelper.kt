/*
 * Opens links in a custom tab from a fixed browser package, binding to that browser's tab service
 * as soon as the helper is built. TabsServiceConnection fills in client and session once the bind
 * succeeds and prefetches launchUrl. openUrl then builds a styled intent on whatever session
 * exists at that moment. Call finish when done so the service is unbound.
 */
package app.tabs

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.dralario.mycampaign.R

class CustomTabsHelper(private val context: Context, val launchUrl: String) {

    private val packageName = "com.android.chrome"
    private val connection: CustomTabsServiceConnection

    var session: CustomTabsSession? = null
    var client: CustomTabsClient? = null


    init {
        // The connection is kept in a field so that finish can unbind this same instance later.
        connection = TabsServiceConnection(this).also {
            CustomTabsClient.bindCustomTabsService(context, packageName, it)
        }

    }

    /**
     * Built at each use, so it takes the session once the service has connected.
     */
    private val customTabsIntent: CustomTabsIntent? get() = CustomTabsIntent.Builder(session).apply {
        setToolbarColor(ContextCompat.getColor(context, R.color.color_primary))
        setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.color_primary_dark))
        setShowTitle(true)
    }.build()

    fun openUrl(url: String) {
        if (url.isNotBlank()) {
            customTabsIntent?.launchUrl(context, Uri.parse(url))
        }
    }

    fun finish() {
        context.unbindService(connection)
    }

}
