/*
 * Builds the text of a device command SMS from a per-model template and sends it from the phone.
 * Send and SendNow share the same steps: look up the device, pick the template for its model,
 * substitute {pass} and the numbered arguments, and store a "debug" record. Send then goes through
 * SendSMS, which enforces a 10 s gap via the "SMSdate" value in ActiveDeviceStore, asks for
 * confirmation, and in the Yes callback sends, records "out" and moves "SMSdate" forward. SendNow
 * skips both the gap and the dialog. Both paths choose a SIM subscription from the device's slot,
 * or use the default manager when the slot is -1.
 */
package com.pelsalin.anik.model;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.core.app.ActivityCompat;

import com.pelsalin.anik.R;
import app.db2.Device;
import app.db2.Message;
import com.pelsalin.anik.enums.eMessage;
import com.pelsalin.anik.model.device.A400;
import com.pelsalin.anik.model.device.A480;
import com.pelsalin.anik.model.device.A500;
import com.pelsalin.anik.model.device.A600;
import com.pelsalin.anik.model.device.A700;
import com.pelsalin.anik.model.device.ECO4000;
import com.pelsalin.anik.model.device.ECOMAX;
import com.pelsalin.anik.model.device.GL150;

import java.sql.Date;
import java.util.List;

import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;

public class SmsSender {


    /**
     * Returns false for an unknown device id. Otherwise it passes on what SendSMS returns, which
     * reports whether the dialog was shown, not whether the message was delivered.
     */
    public  static boolean Send(Context context,int device_id,eMessage type,String... args)
    {
        boolean result=false;
        String string_message="";
         Device device=Device.findById(context,device_id);
         if(device==null) {
             AlarmHelper.ShowToast(context,"result:"+result);
             return false;
         }

        AlarmHelper.log(device.getNumber());

        // A model outside these eight cases leaves string_message empty, and the rest of the
        // method runs on that empty text.
        switch (device.geteModel())
        {
            case GL150:
                 string_message=GL150.GetMessage(type);
                break;
            case ECOMAX:
                 string_message=ECOMAX.GetMessage(type);
                break;
            case ECO4000:
                 string_message=ECO4000.GetMessage(type);
                break;
            case A400:
                 string_message=A400.GetMessage(type);
                 break;
            case A480:
                string_message=A480.GetMessage(type);
                break;
            case A500:
                string_message=A500.GetMessage(type);
                break;
            case A600:
                string_message=A600.GetMessage(type);
                break;
            case A700:
                string_message=A700.GetMessage(type);
                break;
        }

        // replace substitutes every occurrence. Example: template "{pass}Z{1}{2}" with password
        // "1234" and args "1","0" becomes "1234Z10". Args replace in order, so text inserted for
        // {1} that itself contains "{2}" is replaced by args[1]. Placeholders with no matching
        // argument stay in the text.
        string_message=string_message.replace("{pass}",device.getPassword());
        for(int i=0;i<args.length;i++)
            string_message=string_message.replace("{"+(i+1)+"}",args[i]);
        AlarmHelper.log(string_message);
        // The "debug" record is written before every attempt. The "out" record is written by
        // SendSMS once the user has confirmed and the message has gone.
        Message.insert(context,device_id,device.getNumber(),string_message,"debug");
        result=SendSMS(context,device_id,device.getNumber(), string_message,device.getSimcard_slot());
        AlarmHelper.ShowToast(context,"result:"+result);

        return result;

    }

    /**
     * Works like Send but with no confirmation dialog and no 10 s interval check. Returns true
     * when the message has gone.
     */
    public  static boolean SendNow(Context context,int device_id,eMessage type,String... args)
    {
        boolean result=false;
        String string_message="";
        Device device=Device.findById(context,device_id);
        if(device==null) {
            AlarmHelper.ShowToast(context,"result:"+result);
            return false;
        }

        AlarmHelper.log(device.getNumber());

        switch (device.geteModel())
        {
            case GL150:
                string_message=GL150.GetMessage(type);
                break;
            case ECOMAX:
                string_message=ECOMAX.GetMessage(type);
                break;
            case ECO4000:
                string_message=ECO4000.GetMessage(type);
                break;
            case A400:
                string_message=A400.GetMessage(type);
                break;
            case A480:
                string_message=A480.GetMessage(type);
                break;
            case A500:
                string_message=A500.GetMessage(type);
                break;
            case A600:
                string_message=A600.GetMessage(type);
                break;
            case A700:
                string_message=A700.GetMessage(type);
                break;
        }

        string_message=string_message.replace("{pass}",device.getPassword());
        for(int i=0;i<args.length;i++)
            string_message=string_message.replace("{"+(i+1)+"}",args[i]);
        AlarmHelper.log(string_message);
        Message.insert(context,device_id,device.getNumber(),string_message,"debug");
        result=SendSMSNow(context,device.getNumber(), string_message,device.getSimcard_slot());
        // Unlike Send, the "out" record is written here, synchronously, and only when SendSMSNow
        // reports no exception.
        if(result==true)
            Message.insert(context,device_id,device.getNumber(),string_message,"out");
        AlarmHelper.ShowToast(context,"result:"+result);

        return result;

    }



    /**
     * True means only that the confirmation dialog was shown. The message is sent later, in the
     * Yes callback, after this method has returned, and only then recorded as "out".
     */
    private static boolean SendSMS(Context context, int device_id, String number, String message, int sim) {
    // The result is a one-element array because lambdas can only capture effectively final locals.
    // Writes inside the callbacks happen after the return below has been evaluated, so they never
    // change what the caller gets.
    final   boolean[] result = {false};
        // When the 10 s gap has not passed, AllowSend has already shown its own dialog, and this
        // method returns false without prompting.
        if (AllowSend(context)==true) {
         AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            alertDialog.setTitle(context.getString(R.string.SmsAlertTitle));

            alertDialog.setMessage(context.getString(R.string.SmsAlertMessage));
            alertDialog.setPositiveButton(R.string.Yes,(dialog, which) -> {
                try {

                    SmsManager smsManager = SmsManager.getDefault();
                    // Slot -1, or API below 22 (LOLLIPOP_MR1), keeps the default SmsManager. An
                    // unmatched slot yields INVALID_SUBSCRIPTION_ID, which is still passed on.
                    if(sim != -1)
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1) {
                            int subscriptionId = getSubscriptionIdForSimSlot(context,sim);
                            smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
                        }
                    // With null sent and delivery intents, no status comes back, so success here
                    // means only that no exception was thrown.
                    smsManager.sendTextMessage(number, null, message, null, null);
                    Message.insert(context,device_id,number,message,"out");
                    AlarmHelper.ShowToast(context, context.getString(R.string.SmsSent));
                    // The wait starts only after a send that did not throw. Declining or failing
                    // does not block the next attempt.
                    SetSmsSendDate();
                } catch (Exception e) {
                    result[0] = false;
                    AlarmHelper.ShowToast(context, context.getString(R.string.SendSmsError));
                }
            });

            alertDialog.setNegativeButton(R.string.No, (dialog, which) -> {
                result[0] = false;
                dialog.cancel();
            });
            alertDialog.show();
            result[0] = true;
        }



        return result[0];
    }


    /**
     * Neither checks nor updates "SMSdate", so these sends never delay, or are delayed by, the
     * confirmed path.
     */
    private static boolean SendSMSNow(Context context, String number, String message, int sim)  {
        boolean result=false;
        try {
            SmsManager smsManager = SmsManager.getDefault();
            if(sim != -1)
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1) {
                    int subscriptionId = getSubscriptionIdForSimSlot(context,sim);
                     smsManager = SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
                }
            smsManager.sendTextMessage(number, null, message, null, null);
            AlarmHelper.ShowToast(context,context.getString(R.string.SmsSent));
            result=true;
        } catch (Exception e) {
            result=false;
            AlarmHelper.ShowToast(context,context.getString(R.string.SendSmsError));
        }
        return result;
    }

    static   void SetSmsSendDate()
    {
        // Stores the earliest allowed time, 10 s ahead, rather than the time of sending.
        ActiveDeviceStore.putValue("SMSdate",System.currentTimeMillis()+10000);
    }
    static   boolean AllowSend(Context context)
    {

        // The 100 ms offset makes the first-ever check pass: with no stored value, allow_date is
        // roughly the current time and now is after it. Example: sent at t=0, stored 10000; at
        // t=9950, now=10050 is after 10000, so it is allowed.
        Date now=new Date(System.currentTimeMillis()+100);
        Date allow_date=new Date(ActiveDeviceStore.getValue("SMSdate",System.currentTimeMillis()));
        boolean result=now.after(allow_date);
        if(!result) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            alertDialog.setTitle("خطا");

            alertDialog.setMessage("فاصله زمانی بین دو پیام باید حداقل 10 ثانیه باشد");

            alertDialog.show();
        }
    return  result;
    }
    /**
     * Returns the subscription id of the first active SIM whose getSimSlotIndex equals simSlot. It
     * returns INVALID_SUBSCRIPTION_ID when READ_PHONE_STATE is not granted, the list is null or
     * empty, or no SIM matches.
     */
    private static int getSubscriptionIdForSimSlot(Context context,int simSlot) {

            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            int subscriptionId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return subscriptionId;
        }
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null && !subscriptionInfoList.isEmpty()) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                    if (subscriptionInfo.getSimSlotIndex() == simSlot) {
                        subscriptionId = subscriptionInfo.getSubscriptionId();
                        break;
                    }
                }
            }

    return subscriptionId;
}
}
