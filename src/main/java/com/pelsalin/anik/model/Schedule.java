/*
 * Schedules and cancels JobScheduler jobs that run mJobService. Start queues one job under the
 * caller's id with timing and network constraints. cancel removes every pending job of this app,
 * not only the ones started here.
 */
package com.pelsalin.anik.model;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public class Schedule  {
     public static void Start(Context context,int kJobId){
         ComponentName mServiceComponent;
         mServiceComponent= new ComponentName(context, mJobService.class);
         int jobId=kJobId+1;
         // The job is registered under kJobId as given. Scheduling again with the same id replaces
         // the pending job.
         JobInfo.Builder builder = new JobInfo.Builder(kJobId, mServiceComponent);
         builder.setMinimumLatency(5000); // wait at least
         // Once 10 s have passed the job may run even if the idle and unmetered-network
         // requirements are not met.
         builder.setOverrideDeadline(10 * 1000); // maximum delay
         builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED); // require unmetered network
         builder.setRequiresDeviceIdle(true); // device should be idle
         builder.setRequiresCharging(false); // we don't care if the device is charging or not
         JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
         jobScheduler.schedule(builder.build());
    }
    public static void cancel(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // cancelAll clears all of this app's scheduled jobs, including any scheduled outside this
        // class.
        jobScheduler.cancelAll();
    }



}
