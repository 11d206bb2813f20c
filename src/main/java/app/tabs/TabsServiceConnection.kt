/*
 * Receives the bind result for CustomTabsHelper. It stores the client, warms it up, opens a
 * session and hints launchUrl for preloading. On disconnect only the client is cleared, and the
 * session is kept.
 */
package app.tabs

import android.content.ComponentName
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class TabsServiceConnection(private val helper: CustomTabsHelper) : CustomTabsServiceConnection() {

    override fun onCustomTabsServiceConnected(name: ComponentName?, client: CustomTabsClient?) {
        helper.client = client
        helper.client?.run {
            warmup(0)
            helper.session = newSession(null)
        }
        helper.session?.mayLaunchUrl(Uri.parse(helper.launchUrl), null, null)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        helper.client = null
    }

}
