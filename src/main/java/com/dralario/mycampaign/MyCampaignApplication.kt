/*
 * Passes the base context through LocaleHelper.onAttach before it attaches, then on process
 * creation stores itself for instance() and starts KitManager with a Crashlytics kit; instance()
 * throws if called before onCreate has run.
 */
package com.dralario.mycampaign

import android.app.Application
import android.content.Context
import app.kit.core.KitManager
import app.util.LocaleHelper
import com.crashlytics.android.Crashlytics

class MyCampaignApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        KitManager.with(this, Crashlytics())
    }

    companion object {
        private lateinit var application: MyCampaignApplication

        fun instance() = application
    }
}
