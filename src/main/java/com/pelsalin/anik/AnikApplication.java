package com.pelsalin.anik;

import android.app.Application;

import androidx.work.Configuration;

/**
 * The application object. Library manifests are not merged in this build, so WorkManager has no
 * startup provider; as a Configuration.Provider this lets WorkManager.getInstance initialise it on
 * first use (the schedule screens and mWorker.scheduleAt).
 */
public class AnikApplication extends Application implements Configuration.Provider {

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
