/*
 * Job service that logs the job id and posts a notification through AlarmHelper when the system
 * starts or stops the job. All work happens inside onStartJob, so nothing keeps running after it
 * returns.
 */
package com.pelsalin.anik.model;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.alarm.support.AlarmHelper;

public class mJobService extends JobService {
    private List<JobParameters> mRunningParamsList = new LinkedList<>();
    /**
     * The work is done once the notification is posted, so false tells the system the job has
     * finished.
     */
    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        Log.i("SyncService", "on start job: " + jobParameters.getJobId());
        AlarmHelper.sendNotification(getApplicationContext(), "سرویس راه اندازی شد");
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        Log.i("SyncService", "on stop job: " + jobParameters.getJobId());
        AlarmHelper.sendNotification(getApplicationContext(), "سرویس متوقف شد");
        // Returning true asks the system to reschedule the job after it has been stopped.
        return true;
    }
}
