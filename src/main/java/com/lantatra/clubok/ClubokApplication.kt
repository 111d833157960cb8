/*
 * Sets up process-wide services before any component runs: a default FirebaseApp if none exists,
 * then the Koin container for appModule.
 */
package com.lantatra.clubok

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class ClubokApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Local options: the build has no google-services file to read them from.
        if (FirebaseApp.getApps(this).isEmpty()) {
            // initializeApp refuses a second default app, hence the getApps check.
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("clubok-local")
                    .setApiKey("local")
                    .build()
            )
        }
        // One container per Application instance (Robolectric creates one for every test).
        stopKoin()
        // startKoin fails while a container is running; stopKoin before it does nothing the first
        // time.
        startKoin {
            androidContext(this@ClubokApplication)
            modules(appModule)
        }
    }
}
