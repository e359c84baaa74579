/*
 * Receives incoming SMS broadcasts, matches the sender to a stored device, and turns the device's
 * reply text into stored settings and a short on-screen message. onReceive joins the message
 * parts, normalizes the sender number and picks the device, or for model type 5 a partition entry,
 * before handing off to processIncomingCommand. That method stores the lowercased text as an
 * inbound Message and resolves a command type from the device model. It then runs a chain of
 * parsers for that type; each parser gets the stored message by id and only runs while the result
 * is still unhandled. Most chains end with AlarmHelper.parseSmsCommand as a fallback, and the
 * final ActionResult message is shown as a Toast.
 */
package com.pelsalin.anik.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import app.result.ActionResult;

import app.db2.Device;
import app.db2.Message;

import app.settings.SettingsStore;

import app.status.StatusReader;

import app.model.DeviceModelInfo;

import app.alarm.support.AlarmHelper;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * The device record is read before any parsing and its modelType is used without a null check,
     * so device_id must name a stored device. The number is stored with the message but not used
     * for matching here.
     */
    public static void processIncomingCommand(int device_id, Context context, String number, String text) {
        int detectedType;
        ActionResult result;
        // Because the text is trimmed and lowercased before it is stored, every parser below
        // compares against lowercase literals such as system, triger and bypass. The PART split in
        // onReceive happens earlier, on the raw text.
        text = text.trim().toLowerCase();
        Device device = Device.findById(context, device_id);

        // The text is saved first with direction "in". The parsers take only messageId and read
        // the content back, so this insert must come before the switch.
        int messageId = Message.insert(context, device_id, number, text, "in");

        // command set that the device's model uses
        detectedType = DeviceModelInfo.resolveCommandType(device.modelType);

        // Each case is one command type. Its blocks run in order, and a later block only tries to
        // parse when the earlier ones left the result unhandled.
        switch (detectedType) {
            case 4:
                // Type 4 hands the whole message to StatusReader and has no fallback.
                result = StatusReader.parseSmsCommand(context, device_id, messageId);
                break;
            case 1:
                // The type 1 chain tries, in order: a system status page, a trigger value page,
                // the trigger list, single trigger replies, and finally AlarmHelper.
                result = new ActionResult();



//               ============================================================دریافت صفحه سیستم        #1
                if (result.isUnhandled()) {

                    result = new ActionResult();


                    Message reply = Message.findById(context, messageId);

                    String pattern = reply.content;

                    try {
                        // Content shorter than six characters makes substring throw. The empty
                        // catch swallows it and keeps the fresh result, so the next block still
                        // runs. This block only updates stored state and never sets a result code
                        // or message itself.
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            // After splitting on colons, exactly seven fields selects
                            // applyStatusFive and any other count selects readStatusSimple. Both
                            // read the message again by id.
                            if (words.length == 7) {

                                StatusReader.applyStatusFive(context, device_id, messageId);
                            } else {
                                StatusReader.readStatusSimple(context, device_id, messageId);
                            }


                            // These flags are written after the status parser has run, so for
                            // these keys they take effect on top of whatever that parser stored.
                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.putString(device_id, context, "armType", "keypad");
                                SettingsStore.putString(device_id, context, "armInfo", "Main User");
                            }


                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.putString(device_id, context, "arm", "half");
                            }
                        }


                    } catch (Exception e1) {

                    }


                }
//================================================================دریافت صفحه پیام        #2
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    try {
                        String report = "";
                        String value = "";

                        // The trigger value page is recognised either by the phrase "message is"
                        // anywhere or by content starting with "ma". The && short-circuits, so the
                        // two-character substring is only taken when the phrase is absent. For
                        // example, "ma:5" stores 5 under MA and reports the label followed by 5.
                        if ((pattern.indexOf("message is") == -1) && !(pattern.substring(0, 2).equals("ma"))) {
                            report = "";
                        } else {
                            String[] words = pattern.split(":");
                            // words[1] is the field after the first colon. Content without a colon
                            // throws here and the catch skips it, leaving the next block to try.
                            value = words[1];
                            report = "تریگر  " + value;
                            SettingsStore.putString(device_id, context, "MA", value);
                        }

                        if (!report.isEmpty()) {
                            result.code = 1;
                            result.message = report;

                        }

                    } catch (Exception e2) {
                    }
                }
//لیست تریگر    #3
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;

                    try {
                        String report = "";

                        // The list is matched on the literal prefix triger. The code reads fields
                        // 1 to 7 after splitting on colons, so a shorter reply throws into the
                        // catch before any report is set.
                        if (pattern.substring(0, 6).equals("triger")) {


                            String[] words = pattern.split(":");
                            String states = "";
                            String lineState = "";
                            String powerState = "";
                            String armText = "";


                            // Fields 1 to 4 are the four triggers. Characters 1 to 3 of each field
                            // are compared with off, skipping the leading character, so a field
                            // like " off" marks the trigger inactive and anything else marks it
                            // active. Each state is added to the report and stored as in1 to in4.
                            for (int a = 1; a < 5; a++) {

                                String triggerState = "غیر فعال";
                                if (!(words[a].substring(1, 4).equals("off"))) {
                                    triggerState = "فعال";
                                }


                                states += "\n\r تریگر " + a + " : " + triggerState + " است.";
                                mshDevice.putValue("in" + a, triggerState);
                            }

                            // Field 5 uses the same off test for the line state, stored as in6.
                            // Field 6 below does the same for power, stored as in7.
                            lineState = "قطع";
                            if (!(words[5].substring(1, 4).equals("off"))) {
                                lineState = "وصل";

                            }
                            mshDevice.putValue("in6", lineState);
                            states += "\n\r خط : " + lineState + " است.";


                            powerState = "قطع";
                            if (!(words[6].substring(1, 4).equals("off"))) {
                                powerState = "وصل";
                            }
                            mshDevice.putValue("in7", powerState);
                            states += "\n\r برق : " + powerState + " است.";

                            // Field 7, trimmed, gives the arm state. disarm sets arm off and in5
                            // inactive, halfar sets arm half and leaves in5 unchanged, and any
                            // other word counts as armed.
                            if (words[7].trim().equals("disarm")) {
                                armText = "غیر فعال";
                                mshDevice.putValue("in5", "غیر فعال");
                                mshDevice.putValue("arm", "off");

                            } else if (words[7].trim().equals("halfar")) {
                                armText = "دزدگیر نیمه فعال";
                                mshDevice.putValue("arm", "half");
                            } else {
                                armText = "فعال";
                                mshDevice.putValue("in5", "فعال");
                                mshDevice.putValue("arm", "on");
                            }
                            states += "\n\r دزدگیر : " + armText + " است.";

                            report += states;

                        }

                        if (!report.isEmpty()) {
                            result.code = 1;
                            result.message = report;

                        }
                    } catch (Exception e3) {
                    }

                }
//=============================================================== جدید         #4
                if (result.isUnhandled()) {

                    result = new ActionResult();


                    Message reply = Message.findById(context, messageId);

                    String pattern = reply.content;
                    // A reply shorter than a prefix matches none, and the parsers below still run.
                    String prefix = pattern.length() < 3 ? pattern : pattern.substring(0, 3);

                    String title = "";
                    String message = "";
                    // Each two-letter prefix followed by a colon maps to its upper-case key. There
                    // is no case for mb:, so such replies are only caught by the message.b test
                    // below.
                    switch (prefix) {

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
                        // For "mc:7", words is [mc, 7], so the value is 7 and the title is the key
                        // plus the prefix, here "MC mc:".
                        value = words[1];
                        title = message + " " + prefix;

                    }


                    // The message phrases are checked after the prefix switch and, when found,
                    // replace its value, title and key; only the first matching phrase applies.
                    // The message.c and message.d tests include a trailing space, so the reply
                    // must have that space after the letter. This block has no try, so a phrase
                    // with nothing after a colon throws out of processIncomingCommand to the catch
                    // in onReceive.
                    if (pattern.indexOf("message.a") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];
                        title = "تریگر MA " + value;
                        message = "MA";
                }

                    else if (pattern.indexOf("message.b") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];
                        title = "تریگر MB " + value;
                        message = "MB";
                    }

                        else if (pattern.indexOf("message.c ") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];

                        title = "تریگر MC " + value;
                        message = "MC";

                    }

                        else if (pattern.indexOf("message.d ") != -1) {
                        String[] words = pattern.split(":");
                        value = words[1];
                        title = "تریگر MD " + value;
                        message = "MD";
                }


                        else if (pattern.indexOf("message.disconnect line") != -1) {

                        String[] words = pattern.split(":");
                        value = words[1];
                        title = "تریگر ME " + value;
                        message = "ME";
                    }
                        else if (pattern.indexOf("message.connect power") != -1) {

                        String[] words = pattern.split(":");
                        value = words[1];
                        title = "تریگر MF " + value;
                        message = "MF";
                    }
              else if (pattern.indexOf("message.disconnect power") != -1) {

                        String[] words = pattern.split(":");
                        value = words[1];
                       title = "تریگر MG " + value;
                        message = "MG";
                    }



                    // A title is set only when a prefix or phrase matched. The value is stored
                    // under the matched key, for example MA, and the title becomes the result
                    // message.
                    if (!title.isEmpty()) {
                        SettingsStore.putString(device_id, context, message, value);

                        result.code = 1;
                        result.message = title;

                    }
                }


//===============================================================دریافت صفحه     #5
                if (result.isUnhandled()) {
                    // AlarmHelper is the last resort for type 1, and its result replaces the
                    // unhandled one.
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
            break;

            case 5:
                // Type 5 is the partitioned model handled in onReceive. Its replies go straight to
                // the simple status reader with no fallback.
                result = StatusReader.readStatusSimple(context, device_id, messageId);
                break;


            case 2:

//دریافت صفحه سیستم      #1
                result = new ActionResult();
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            // For type 2, seven fields selects applyStatusThree; otherwise
                            // applyStatusEight is used.
                            if (words.length == 7) {
                                StatusReader.applyStatusThree(context, device_id, messageId);

                            } else {
                                StatusReader.applyStatusEight(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.putString(device_id, context, "armType", "keypad");
                                SettingsStore.putString(device_id, context, "armInfo", "Main User");
                            }
                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.putString(device_id, context, "arm", "half");
                            }
                        }

                    } catch (Exception e2) {
                    }


                }

                    if (result.isUnhandled()) {
                        result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                    }
                    break;


            case 3:
                // smsName records how the system was armed and later becomes armType. It stays
                // call unless the sms, keypad or remote branch changes it.
                String smsName = "call";
                result = new ActionResult();
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");
                            // The test passes for any reply with ten or more colon fields. Shorter
                            // system replies produce nothing here and fall through to the bypass
                            // check.
                            if (words.length == (11) || (words.length >= 10)) {
                                String report = "";
                                String armState = "off";
                                String armType = "keypad";
                                String armInfo = "";

                                try {
                                    String[] words2 = pattern.split(":");

                                    // Characters 1 to 3 of field 1, after its leading character,
                                    // decide the arm state: arm gives on, hal gives half, and
                                    // anything else gives off.
                                    String armWord = words2[1].substring(1, 4);
                                    if (armWord.equals("arm")) {
                                        report = "دزدگیر فعال\n\r";
                                        armState = "on";

                                    } else if (armWord.equals("hal")) {
                                        report = "دزدگیر نیمه فعال";
                                        armState = "half";

                                    } else {
                                        report = "دزدگیر غیرفعال\n\r";
                                        armState = "off";
                                    }


                                    // words2[1] tells how the system was armed, words2[2] by whom
                                    String armedVia = words2[1];
                                    // Field 2 holds the user up to the first space, which is kept
                                    // as armInfo. If that field has no space, indexOf returns -1,
                                    // substring throws, and the inner catch drops the whole page
                                    // with nothing stored.
                                    if (armedVia.indexOf("sms") != -1) {
                                        report += "با اس ام اس\n\r";

                                        armInfo = words2[2].substring(0, words2[2].indexOf(" "));
                                        smsName = "sms";

                                    }
                                    else if(armedVia.indexOf("call") != -1)
                                    {
                                        report += "با تماس\n\r";
                                        armInfo = words2[2].substring(0, words2[2].indexOf(" "));
                                    }

                                    else if(armedVia.indexOf("keypad") != -1) {
                                        report += "با کیپد\n\r";
                                        armInfo = words2[2].substring(0, words2[2].indexOf(" "));
                                        smsName = "keypad";
                                    }else
                                    {
                                        // Any other source counts as a remote. The text before the
                                        // first space in field 2 is the remote number, and armInfo
                                        // becomes the name stored under remote<number>name, or a
                                        // default label with the number. For example, remote
                                        // number 3 looks up remote3name.
                                        report += "با ریموت\n\r";
                                        String remId = words2[2];
                                        String remoteNumber = remId.substring(0, remId.indexOf(" ")).trim();
                                         String remoteName = SettingsStore.getValue(device_id, context, "remote" + remoteNumber + "name", "ریموت" + remoteNumber);
                                        report += remoteName + "\n\r";
                                        armInfo = remoteName;
                                        smsName="remote";
                                    }


                                    // Fields 3 to 6 each give an on/off state from characters 1
                                    // and 2, again skipping the leading character. Field 3 is
                                    // power and fields 4 to 6 are outputs r1 to r3; anything other
                                    // than on counts as off.
                                    String state = words2[3].substring(1, 3);
                                    String s_power;

                                    if (state.equals("on")) {
                                        report += "برق وصل\n\r";
                                        s_power = "on";

                                    } else {
                                        report += "برق قطع\n\r";
                                        s_power = "off";
                                    }


                                    String s_r1;
                                    state = words2[4].substring(1, 3);
                                    if (state.equals("on")) {
                                        report += "خروجی 1 فعال\n\r";
                                        s_r1 = "on";
                                    }
                                    else {
                                        report += "خروجی 1 غیر فعال\n\r";
                                        s_r1 = "off";
                                    }



                                    String s_r2;
                                    state = words2[5].substring(1, 3);
                                    if (state.equals("on")) {
                                        report += "خروجی 2 فعال\n\r";
                                        s_r2 = "on";
                                    }
                                    else {
                                        report += "خروجی 2 غیرفعال\n\r";
                                        s_r2 = "off";
                                    }


                                    String s_r3 = "off";
                                    state = words2[6].substring(1, 3);
                                    if (state.equals("on")) {
                                        report += "خروجی 3 فعال\n\r";
                                        s_r3="on";
                                    }
                                    else {
                                        report += "خروجی 3 غیرفعال\n\r";
                                    }


                                    // keypad-user keeps armType as keypad and forces armInfo to
                                    // Main User. Otherwise armType becomes smsName, for example
                                    // call for a reply armed by a call.
                                    if (pattern.indexOf("keypad-user") != -1) {
                                        armInfo = "Main User";
                                    } else {
                                        armType = smsName;
                                    }


                                    // halfarm anywhere in the reply overrides the state read from
                                    // field 1.
                                    if (pattern.indexOf("halfarm") != -1) {
                                        armState = "half";
                                    }

                                    if (!report.isEmpty()) {

                                        // All seven keys are written together only after every
                                        // field has parsed, so a failure part way through leaves
                                        // the stored values untouched.
                                        SettingsStore.putString(device_id, context, "arm", armState);
                                        SettingsStore.putString(device_id, context, "armType", armType);
                                        SettingsStore.putString(device_id, context, "armInfo", armInfo);
                                        SettingsStore.putString(device_id, context, "r1", s_r1);
                                        SettingsStore.putString(device_id, context, "r2", s_r2);
                                        SettingsStore.putString(device_id, context, "r3", s_r3);
                                        SettingsStore.putString(device_id, context, "power", s_power);
                                        result.code = 1;
                                        result.message = report;

                                    }

                                } catch (Exception e3) {

                                }
                            }

                        }
                    } catch (Exception e4) {
                    }
                }
                // For type 3, the bypass reply is tried when the system page did not produce a
                // result.
                if(result.isUnhandled()){
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    AlarmHelper.log("ByPass1");
                    try {

                            AlarmHelper.log("ByPass2");
                            // The check is > 0, so bypass must appear after at least one
                            // character; a reply that starts with it is not parsed here.
                            if (pattern.indexOf("bypass") > 0) {
                                AlarmHelper.log("ByPass3");
                                String[] words = pattern.split(":");

                                // The first character of fields 1 to 6 is each zone's status. All
                                // six are read before any is stored, so an empty or missing field
                                // throws first and leaves the result unhandled for AlarmHelper.
                                // The six characters are joined and become the result message.
                                String byp1 = words[1].substring(0, 1);
                                String byp2 = words[2].substring(0, 1);
                                String byp3 = words[3].substring(0, 1);
                                String byp4 = words[4].substring(0, 1);
                                String byp5 = words[5].substring(0, 1);
                                String byp6 = words[6].substring(0, 1);
                                SettingsStore.putString(device_id, context, "Zone1Status", byp1);
                                SettingsStore.putString(device_id, context, "Zone2Status", byp2);
                                SettingsStore.putString(device_id, context, "Zone3Status", byp3);
                                SettingsStore.putString(device_id, context, "Zone4Status", byp4);
                                SettingsStore.putString(device_id, context, "Zone5Status", byp5);
                                SettingsStore.putString(device_id, context, "Zone6Status", byp6);
                                String bypass = byp1 + byp2 + byp3 + byp4 + byp5 + byp6;



                                AlarmHelper.log(bypass);

                                    if (!bypass.isEmpty()) {
                                        result.code = 1;
                                        result.message = bypass;
                                    }

                            }

        } catch (Exception e5) {

    }

                }
                if (result.isUnhandled()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;


            case 6:

//دریافت صفحه سیستم      #1
                result = new ActionResult();
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    try {

                            if (pattern.substring(0, 6).equals("system")) {
                                String[] words = pattern.split(":");


                                if (words.length == 7) {
                                    // For type 6, seven fields selects applyStatusOne; otherwise
                                    // applyStatusSix is used.
                                    StatusReader.applyStatusOne(context, device_id, messageId);

                                } else {
                                    StatusReader.applyStatusSix(context, device_id, messageId);
                                }


                                if (pattern.indexOf("keypad-user") != -1) {
                                    SettingsStore.putString(device_id, context, "armType", "keypad");
                                    SettingsStore.putString(device_id, context, "armInfo", "Main User");
                                }


                                if (pattern.indexOf("halfarm") != -1) {
                                    SettingsStore.putString(device_id, context, "arm", "half");
                                }
                            }

                    } catch (Exception e2) {
                    }


                }

                if (result.isUnhandled()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;



            case 7:
                result = new ActionResult();
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            if (words.length == 7) {
                                // For type 7, seven fields selects applyStatusTwo; otherwise
                                // applyStatusSeven is used.
                                StatusReader.applyStatusTwo(context, device_id, messageId);

                            } else {
                                StatusReader.applyStatusSeven(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.putString(device_id, context, "armType", "keypad");
                                SettingsStore.putString(device_id, context, "armInfo", "Main User");
                            }
                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.putString(device_id, context, "arm", "half");
                            }
                        }

                    } catch (Exception e2) {
                    }


                }

                if (result.isUnhandled()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;

            case 8:
                result = new ActionResult();
                if (result.isUnhandled()) {
                    result = new ActionResult();
                    Message reply = Message.findById(context, messageId);
                    String pattern = reply.content;
                    try {
                        if (pattern.substring(0, 6).equals("system")) {
                            String[] words = pattern.split(":");


                            if (words.length == 7) {
                                // For type 8, seven fields selects applyStatusFour; otherwise
                                // applyStatusNine is used.
                                StatusReader.applyStatusFour(context, device_id, messageId);

                            } else {
                                StatusReader.applyStatusNine(context, device_id, messageId);
                            }


                            if (pattern.indexOf("keypad-user") != -1) {
                                SettingsStore.putString(device_id, context, "armType", "keypad");
                                SettingsStore.putString(device_id, context, "armInfo", "Main User");
                            }
                            if (pattern.indexOf("halfarm") != -1) {
                                SettingsStore.putString(device_id, context, "arm", "half");
                            }

                        }
                    } catch (Exception e2) {
                    }


                }

                if (result.isUnhandled()) {
                    result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                }
                break;


            default:
                // Command types with no case go straight to AlarmHelper.
                result = AlarmHelper.parseSmsCommand(context, device_id, messageId);
                break;

        }


        // Every path that returns normally ends here. The text shown is the message left by the
        // last block that ran, or whatever a new ActionResult holds if nothing filled it in.
        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any exception from reading the broadcast or from processIncomingCommand, including the
        // type 1 phrase block, lands in the catch below and shows Error.
        try {


            Bundle bundle = intent.getExtras();

            SmsMessage[] msgs;
            String msg_from;
            if (bundle != null) {
                //---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                String text = "";
                // Parts are joined in the order they were delivered to rebuild the full body; the
                // sender is taken from the first part.
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    text += msgs[i].getMessageBody();
                }
                msg_from = msgs[0].getOriginatingAddress();

                // Addresses of ten or more characters keep their last ten with a leading 0. For
                // example, +98 followed by ten digits becomes 0 and those ten digits, so it
                // matches a number stored in local form. Shorter addresses are used as they are.
                if (msg_from.length() >= 10)
                    msg_from = "0" + msg_from.substring(msg_from.length() - 10);

                // Index 0 looks up the main entry for this number. A sender with no matching
                // device is ignored without any message.
                Device device = Device.findByNumber(0, context, msg_from);

                if (device != null) {

                    // the digit after "PART" selects another device entry for the same number
                    if (device.modelType == 5) {
                        String part = "";
                        // split drops trailing empty strings, so only text with exactly one PART
                        // followed by something gives two parts. The character after PART must be
                        // a digit; otherwise parseInt throws and the message is dropped with an
                        // Error toast. If no entry exists for that partition, the main entry is
                        // kept.
                        String[] words = text.split("PART");
                        if (words.length == 2) {
                            part = words[1].substring(0, 1);
                            int partition = Integer.parseInt(part);
                            Device partDevice = Device.findByNumber(partition, context, msg_from);
                            if (partDevice != null)
                                device = partDevice;

                        }


                    }

                    processIncomingCommand(device.id, context, msg_from, text);
                }
            }
        } catch (Exception ignored) {

            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();

        }
    }
}
