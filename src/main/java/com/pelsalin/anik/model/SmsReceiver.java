package com.pelsalin.anik.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import com.pelsalin.anik.model.mshDevice;

import app.result.ActionResult;

import app.db2.Device;
import app.db2.Message;

import app.settings.SettingsStore;

import app.status.StatusReader;

import app.model.DeviceModelInfo;

import app.alarm.support.AlarmHelper;

import app.util.ButtonBinder;

public class SmsReceiver extends BroadcastReceiver {
    public static void processIncomingCommand(int device_id, Context context, String No, String _message) {
        int detectedType;
        ActionResult result;
        _message = _message.trim().toLowerCase();
        Device d = Device.findById(context, device_id);

        int messageId = Message.insert(context, device_id, No, _message, "in");

        // command set that the device's model uses
        detectedType = DeviceModelInfo.resolveCommandType(d.modelType);

        switch (detectedType) {
            case 4:
                result = StatusReader.parseSmsCommand(context, device_id, messageId);
                break;
            case 1:
                result = new ActionResult();



//               ============================================================دریافت صفحه سیستم        #1
                if (result.isPending()) {

                    result = new ActionResult();


                    Message m = Message.findById(context, messageId);

                    String pattern = m.content;

                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            if (words.length == 7) {

                                StatusReader.applyStatusFive(context, device_id, messageId);
                            } else {
                                StatusReader.readStatusSimple(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.put(device_id, context, "armType", "keypad");
                                SettingsStore.put(device_id, context, "armInfo", "Main User");
                            }


                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.put(device_id, context, "arm", "half");
                            }
                        }


                    } catch (Exception e1) {

                    }


                }
//================================================================دریافت صفحه پیام        #2
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    try {
                        String pref = "";
                        String m_Value = "";

                        if ((pattern.indexOf("message is") == -1) && !(pattern.substring(0, 2).equals("ma"))) {
                            pref = "";
                        } else {
                            String[] words = pattern.split(":");
                            m_Value = words[1];
                            pref = "تریگر  " + m_Value;
                            SettingsStore.put(device_id, context, "MA", m_Value);
                        }

                        if (!pref.isEmpty()) {
                            result.code = 1;
                            result.message = pref;

                        }

                    } catch (Exception e2) {
                    }
                }
//لیست تریگر    #3
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;

                    try {
                        String pref = "";

                        if (pattern.substring(0, 6).equals("triger")) {


                            String[] words = pattern.split(":");
                            String _on = "";
                            String s_tr6 = "";
                            String s_tr7 = "";
                            String s_arm = "";


                            for (int a = 1; a < 5; a++) {

                                String s_trigx = "غیر فعال";
                                if (!(words[a].substring(1, 4).equals("off"))) {
                                    s_trigx = "فعال";
                                }


                                _on += "\n\r تریگر " + a + " : " + s_trigx + " است.";
                                mshDevice.putValue("in" + a, s_trigx);
                            }

                            s_tr6 = "قطع";
                            if (!(words[5].substring(1, 4).equals("off"))) {
                                s_tr6 = "وصل";

                            }
                            mshDevice.putValue("in6", s_tr6);
                            _on += "\n\r خط : " + s_tr6 + " است.";


                            s_tr7 = "قطع";
                            if (!(words[6].substring(1, 4).equals("off"))) {
                                s_tr7 = "وصل";
                            }
                            mshDevice.putValue("in7", s_tr7);
                            _on += "\n\r برق : " + s_tr7 + " است.";

                            if (words[7].trim().equals("disarm")) {
                                s_arm = "غیر فعال";
                                mshDevice.putValue("in5", "غیر فعال");
                                mshDevice.putValue("arm", "off");

                            } else if (words[7].trim().equals("halfar")) {
                                s_arm = "دزدگیر نیمه فعال";
                                mshDevice.putValue("arm", "half");
                            } else {
                                s_arm = "فعال";
                                mshDevice.putValue("in5", "فعال");
                                mshDevice.putValue("arm", "on");
                            }
                            _on += "\n\r دزدگیر : " + s_arm + " است.";

                            pref += _on;

                        }

                        if (!pref.isEmpty()) {
                            result.code = 1;
                            result.message = pref;

                        }
                    } catch (Exception e3) {
                    }

                }
//=============================================================== جدید         #4
                if (result.isPending()) {

                    result = new ActionResult();


                    Message m = Message.findById(context, messageId);

                    String pattern = m.content;
                    // A reply shorter than a prefix matches none, and the parsers below still run.
                    String prf = pattern.length() < 3 ? pattern : pattern.substring(0, 3);

                    String title = "";
                    String message = "";
                    switch (prf) {

                        case "ma:":
                            message = "MA";
                            break;
                        case "mc:":
                            message = "MC";
                            break;
                        case "md:":
                            message = "MD";
                            break;
                        case "me:":
                            message = "ME";
                            break;
                        case "mf:":
                            message = "MF";
                            break;
                        case "mg:":
                            message = "MG";
                            break;
                        default:
                            message = "";
                            break;
                    }


                    String value = "";
                    if (!message.equals("")) {
                        // -1 keeps an empty value after the colon.
                        String[] words = pattern.split(":", -1);
                        value = words[1];
                        title = ButtonBinder.buildLabel(message, " ", prf);

                    }


                    if (pattern.indexOf("message.a") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];
                        title = ButtonBinder.concatLabel("تریگر MA ", value);
                        message = "MA";
                }

                    else if (pattern.indexOf("message.b") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];
                        title = ButtonBinder.concatLabel("تریگر MB ", value);
                        message = "MB";
                    }

                        else if (pattern.indexOf("message.c ") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];

                        title = ButtonBinder.concatLabel("تریگر MC ", value);
                        message = "MC";

                    }

                        else if (pattern.indexOf("message.d ") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];
                        title = ButtonBinder.concatLabel("تریگر MD ", value);
                        message = "MD";
                }


                        else if (pattern.indexOf("message.disconnect line") != -1) {

                        String[] words = pattern.split(":");
                        value = words[1];
                        title = ButtonBinder.concatLabel("تریگر ME ", value);
                        message = "ME";
                    }
                        else if (pattern.indexOf("message.connect power") != -1) {

                        String[] words = pattern.split(":");
                        value = words[1];
                        title = ButtonBinder.concatLabel("تریگر MF ", value);
                        message = "MF";
                    }
              else if (pattern.indexOf("message.disconnect power") != -1) {

                        String[] words = pattern.split(":");
                        value = words[1];
                       title = ButtonBinder.concatLabel("تریگر MG ", value);
                        message = "MG";
                    }



                    if (!title.isEmpty()) {
                        SettingsStore.put(device_id, context, message, value);

                        result.code = 1;
                        result.message = title;

                    }
                }


//===============================================================دریافت صفحه     #5
                if (result.isPending()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
            break;

            case 5:
                result = StatusReader.readStatusSimple(context, device_id, messageId);
                break;


            case 2:

//دریافت صفحه سیستم      #1
                result = new ActionResult();
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            if (words.length == 7) {
                                StatusReader.applyStatusThree(context, device_id, messageId);

                            } else {
                                StatusReader.applyStatusEight(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.put(device_id, context, "armType", "keypad");
                                SettingsStore.put(device_id, context, "armInfo", "Main User");
                            }
                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.put(device_id, context, "arm", "half");
                            }
                        }

                    } catch (Exception e2) {
                    }


                }

                    if (result.isPending()) {
                        result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                    }
                    break;


            case 3:
                String smsName = "call";
                result = new ActionResult();
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");
                            if (words.length == (11) || (words.length >= 10)) {
                                String pref = "";
                                String s_dz = "off";
                                String armType = "keypad";
                                String armInfo = "";

                                try {
                                    String[] words2 = pattern.split(":");

                                    String s_arm = words2[1].substring(1, 4);
                                    if (s_arm.equals("arm")) {
                                        pref = "دزدگیر فعال\n\r";
                                        s_dz = "on";

                                    } else if (s_arm.equals("hal")) {
                                        pref = "دزدگیر نیمه فعال";
                                        s_dz = "half";

                                    } else {
                                        pref = "دزدگیر غیرفعال\n\r";
                                        s_dz = "off";
                                    }


                                    // words2[1] tells how the system was armed, words2[2] by whom
                                    String s_rm = words2[1];
                                    if (s_rm.indexOf("sms") != -1) {
                                        pref += "با اس ام اس\n\r";

                                        armInfo = words2[2].substring(0, words2[2].indexOf(" "));
                                        smsName = "sms";

                                    }
                                    else if(s_rm.indexOf("call") != -1)
                                    {
                                        pref += "با تماس\n\r";
                                        armInfo = words2[2].substring(0, words2[2].indexOf(" "));
                                    }

                                    else if(s_rm.indexOf("keypad") != -1) {
                                        pref += "با کیپد\n\r";
                                        armInfo = words2[2].substring(0, words2[2].indexOf(" "));
                                        smsName = "keypad";
                                    }else
                                    {
                                        pref += "با ریموت\n\r";
                                        String remId = words2[2];
                                        String r_no = remId.substring(0, remId.indexOf(" ")).trim();
                                         String s_temp = SettingsStore.get(device_id, context, "remote" + r_no + "name", "ریموت" + r_no);
                                        pref += s_temp + "\n\r";
                                        armInfo = s_temp;
                                        smsName="remote";
                                    }


                                    String s_all2 = words2[3].substring(1, 3);
                                    String s_power;

                                    if (s_all2.equals("on")) {
                                        pref += "برق وصل\n\r";
                                        s_power = "on";

                                    } else {
                                        pref += "برق قطع\n\r";
                                        s_power = "off";
                                    }


                                    String s_r1;
                                    s_all2 = words2[4].substring(1, 3);
                                    if (s_all2.equals("on")) {
                                        pref += "خروجی 1 فعال\n\r";
                                        s_r1 = "on";
                                    }
                                    else {
                                        pref += "خروجی 1 غیر فعال\n\r";
                                        s_r1 = "off";
                                    }



                                    String s_r2;
                                    s_all2 = words2[5].substring(1, 3);
                                    if (s_all2.equals("on")) {
                                        pref += "خروجی 2 فعال\n\r";
                                        s_r2 = "on";
                                    }
                                    else {
                                        pref += "خروجی 2 غیرفعال\n\r";
                                        s_r2 = "off";
                                    }


                                    String s_r3 = "off";
                                    s_all2 = words2[6].substring(1, 3);
                                    if (s_all2.equals("on")) {
                                        pref += "خروجی 3 فعال\n\r";
                                        s_r3="on";
                                    }
                                    else {
                                        pref += "خروجی 3 غیرفعال\n\r";
                                    }


                                    if (pattern.indexOf("keypad-user") != -1) {
                                        armInfo = "Main User";
                                    } else {
                                        armType = smsName;
                                    }


                                    if (pattern.indexOf("halfarm") != -1) {
                                        s_dz = "half";
                                    }

                                    if (!pref.isEmpty()) {

                                        SettingsStore.put(device_id, context, "arm", s_dz);
                                        SettingsStore.put(device_id, context, "armType", armType);
                                        SettingsStore.put(device_id, context, "armInfo", armInfo);
                                        SettingsStore.put(device_id, context, "r1", s_r1);
                                        SettingsStore.put(device_id, context, "r2", s_r2);
                                        SettingsStore.put(device_id, context, "r3", s_r3);
                                        SettingsStore.put(device_id, context, "power", s_power);
                                        result.code = 1;
                                        result.message = pref;

                                    }

                                } catch (Exception e3) {

                                }
                            }

                        }
                    } catch (Exception e4) {
                    }
                }
                if(result.isPending()){
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    AlarmHelper.logDebug("ByPass1");
                    try {

                            AlarmHelper.logDebug("ByPass2");
                            if (pattern.indexOf("bypass") > 0) {
                                AlarmHelper.logDebug("ByPass3");
                                String[] words = pattern.split(":");

                                String byp1 = words[1].substring(0, 1);
                                String byp2 = words[2].substring(0, 1);
                                String byp3 = words[3].substring(0, 1);
                                String byp4 = words[4].substring(0, 1);
                                String byp5 = words[5].substring(0, 1);
                                String byp6 = words[6].substring(0, 1);
                                SettingsStore.put(device_id, context, "Zone1Status", byp1);
                                SettingsStore.put(device_id, context, "Zone2Status", byp2);
                                SettingsStore.put(device_id, context, "Zone3Status", byp3);
                                SettingsStore.put(device_id, context, "Zone4Status", byp4);
                                SettingsStore.put(device_id, context, "Zone5Status", byp5);
                                SettingsStore.put(device_id, context, "Zone6Status", byp6);
                                String ByPass = byp1 + byp2 + byp3 + byp4 + byp5 + byp6;



                                AlarmHelper.logDebug(ByPass);

                                    if (!ByPass.isEmpty()) {
                                        result.code = 1;
                                        result.message = ByPass;
                                    }

                            }

        } catch (Exception e5) {

    }

                }
                if (result.isPending()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;


            case 6:

//دریافت صفحه سیستم      #1
                result = new ActionResult();
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    try {

                            if (pattern.substring(0, 6).equals("system")) {
                                String[] words = pattern.split(":");


                                if (words.length == 7) {
                                    StatusReader.applyStatusOne(context, device_id, messageId);

                                } else {
                                    StatusReader.applyStatusSix(context, device_id, messageId);
                                }


                                if (pattern.indexOf("keypad-user") != -1) {
                                    SettingsStore.put(device_id, context, "armType", "keypad");
                                    SettingsStore.put(device_id, context, "armInfo", "Main User");
                                }


                                if (pattern.indexOf("halfarm") != -1) {
                                    SettingsStore.put(device_id, context, "arm", "half");
                                }
                            }

                    } catch (Exception e2) {
                    }


                }

                if (result.isPending()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;



            case 7:
                result = new ActionResult();
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            if (words.length == 7) {
                                StatusReader.applyStatusTwo(context, device_id, messageId);

                            } else {
                                StatusReader.applyStatusSeven(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.put(device_id, context, "armType", "keypad");
                                SettingsStore.put(device_id, context, "armInfo", "Main User");
                            }
                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.put(device_id, context, "arm", "half");
                            }
                        }

                    } catch (Exception e2) {
                    }


                }

                if (result.isPending()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;

            case 8:
                result = new ActionResult();
                if (result.isPending()) {
                    result = new ActionResult();
                    Message m = Message.findById(context, messageId);
                    String pattern = m.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            if (words.length == 7) {
                                StatusReader.applyStatusFour(context, device_id, messageId);

                            } else {
                                StatusReader.applyStatusNine(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.put(device_id, context, "armType", "keypad");
                                SettingsStore.put(device_id, context, "armInfo", "Main User");
                            }
                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.put(device_id, context, "arm", "half");
                            }

                        }
                    } catch (Exception e2) {
                    }


                }

                if (result.isPending()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;


            default:
                result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                break;

        }


        Toast.makeText(context, (String) result.message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {


            Bundle bundle = intent.getExtras();

            SmsMessage[] msgs;
            String msg_from;
            if (bundle != null) {
                //---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                String _message = "";
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    _message += msgs[i].getMessageBody();
                }
                msg_from = msgs[0].getOriginatingAddress();

                if (msg_from.length() >= 10)
                    msg_from = "0" + msg_from.substring(msg_from.length() - 10);

                Device device = Device.findByNumber(0, context, msg_from);

                if (device != null) {

                    // the digit after "PART" selects another device entry for the same number
                    if (device.modelType == 5) {
                        String part = "";
                        String[] words = _message.split("PART");
                        if (words.length == 2) {
                            part = words[1].substring(0, 1);
                            int device_id = Integer.parseInt(part);
                            Device d = Device.findByNumber(device_id, context, msg_from);
                            if (d != null)
                                device = d;

                        }


                    }

                    processIncomingCommand(device.id, context, msg_from, _message);
                }
            }
        } catch (Exception ignored) {

            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();

        }
    }
}
