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
     * Returning true tells the system the job is still running, so it stays active until
     * jobFinished is called for these parameters.
     */
    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        Log.i("SyncService", "on start job: " + jobParameters.getJobId());
        getApplicationContext();
        jobParameters.getJobId();
        AlarmHelper.sendNotification(getApplicationContext(), "سرویس راه اندازی شد");
        return true;
    }

    /**
     * Returning true asks the system to reschedule this job after it is stopped.
     */
    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        Log.i("SyncService", "on stop job: " + jobParameters.getJobId());
        getApplicationContext();
        jobParameters.getJobId();
        AlarmHelper.sendNotification(getApplicationContext(), "سرویس متوقف شد");
        return true;
    }
}
