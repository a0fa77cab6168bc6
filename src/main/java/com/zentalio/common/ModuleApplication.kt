package com.zentalio.common

import android.app.Application

/**
 * The application as the modules see it: every module reaches the app context through instance,
 * which is set first thing in onCreate.
 */
open class ModuleApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: ModuleApplication
    }
}
