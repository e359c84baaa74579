/*
 * Turns stored status replies from an alarm panel into per-device settings. The parsing methods
 * load the message body by id, split it on colons, read fixed field positions and write the
 * results with SettingsStore keyed by deviceId. parseSmsCommand and readStatusSimple return an
 * ActionResult with code 1 and a built multi-line text when they recognise a reply; otherwise they
 * pass the same arguments to the parent AlarmHelper.parseSmsCommand. The applyStatus methods
 * return nothing and catch no exceptions, so a short or oddly shaped body throws to their caller.
 * getCommandTemplate adds templates for four command numbers that the parent table leaves empty.
 */
package app.status;

import android.content.Context;

import com.pelsalin.anik.model.mshDevice;

import app.result.ActionResult;

import app.db2.Message;

import app.settings.SettingsStore;

import app.alarm.support.AlarmHelper;

/**
 * Parses the status replies of the alarm panel and stores the reported state
 * (arm mode, trigger source, power, phone line, outputs) in the settings.
 */
public abstract class StatusReader extends AlarmHelper {

    /**
     * Reads a "part" status reply or a zone bypass reply; falls back to the
     * parent parser when neither matches.
     */
    public static ActionResult parseSmsCommand(Context context, int deviceId, int messageId) {
        // The status block below runs only if this fresh result reports itself unhandled. The same
        // test later gates the bypass block and the final fallback to the parent.
        ActionResult result = new ActionResult();
        if (result.isUnhandled()) {
            // type records the trigger kind that later becomes armType. The call branch does not
            // assign it, so it stays "call" there.
            String type = "call";
            result = new ActionResult();
            // This lookup sits before the try, so an exception thrown by it reaches the caller
            // instead of being swallowed.
            String body = Message.findById(context, messageId).content;
            try {
                log("System Status");
                // The first four characters pick the format. A body shorter than four characters
                // throws StringIndexOutOfBoundsException, which the catch below swallows, so the
                // result stays unhandled.
                String head = body.substring(0, 4);
                log(head);
                if (head.equals("part")) {
                    // Field positions after the split: 1 holds the state and trigger, 2 the
                    // trigger detail, 3 power, and 4 to 6 outputs 1 to 3. Fields after 6 are not
                    // read, but at least ten fields are still required.
                    String[] parts = body.split(":");
                    String statusText;
                    if (parts.length < 10) {
                        // With fewer than ten fields none of the field reads run, so nothing is
                        // stored and the reply goes on to the bypass check.
                        statusText = "";
                    } else {
                        // The state is the first three characters of field 1 with no leading
                        // character skipped, unlike the applyStatus readers. "arm" maps to "on",
                        // "hal" to "half", and anything else to "off".
                        String state = parts[1].substring(0, 3);
                        log(state);
                        String armText;
                        String arm;
                        if (state.equals("arm")) {
                            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
                            arm = "on";
                        } else if (state.equals("hal")) {
                            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
                            arm = "half";
                        } else {
                            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
                            arm = "off";
                        }
                        // Trigger source: sms, call, keypad, otherwise a remote
                        String trigger = parts[1];
                        // armType starts as "keypad" and takes the value of type only when the
                        // body lacks "keypad-user", which is checked further down.
                        String armType = "keypad";
                        String text;
                        String armInfo;
                        // The trigger is found by substring search in field 1 in the order sms,
                        // call, keypad. A field containing both "sms" and "call" therefore counts
                        // as sms, and a field matching none of the three is treated as a remote.
                        if (trigger.indexOf("sms") != -1) {
                            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
                            // armInfo is field 2 up to its first space; for example "12 ok" gives
                            // "12". If field 2 has no space, indexOf returns -1 and substring
                            // throws, so the whole status block is abandoned through the catch.
                            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                            type = "sms";
                        } else if (trigger.indexOf("call") != -1) {
                            text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                        } else if (trigger.indexOf("keypad") == -1) {
                            String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                            // The remote number is trimmed before it builds the lookup key. For
                            // example, field 2 "3 x" gives remote "3" and key "remote3name". When that
                            // key has no stored name, the fixed prefix followed by "3" is used
                            // instead.
                            String remote = parts[2].substring(0, parts[2].indexOf(" ")).trim();
                            armInfo = SettingsStore.getValue(deviceId, context, "remote" + remote + "name",
                                    "\u0631\u06cc\u0645\u0648\u062a" + remote);
                            text = prefix + armInfo + "\n\r";
                            type = "remote";
                        } else {
                            text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                            type = "keypad";
                        }
                        // output3 starts as "on" and only the out3 step below switches it off.
                        String output3 = "on";
                        // Power
                        String power;
                        // Each on/off field is tested on its characters at indexes 1 and 2, so it
                        // is expected to start with one separator character. " on" gives "on", "
                        // off" gives "of" and counts as off, and a field shorter than three
                        // characters throws.
                        if (parts[3].substring(1, 3).equals("on")) {
                            text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
                            power = "on";
                        } else {
                            text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
                            power = "off";
                        }
                        // out1
                        String output1;
                        // Output 1 uses the same two-character test on field 4. Its line is
                        // appended to the running text, which keeps the order power, output 1,
                        // output 2, output 3.
                        if (parts[4].substring(1, 3).equals("on")) {
                            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
                            output1 = "on";
                        } else {
                            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
                            output1 = "off";
                        }
                        // out2
                        String output2;
                        if (parts[5].substring(1, 3).equals("on")) {
                            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
                            output2 = "on";
                        } else {
                            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
                            output2 = "off";
                        }
                        // out3
                        if (parts[6].substring(1, 3).equals("on")) {
                            // statusText is assigned only in this last output step, so it is non-empty
                            // exactly when every field before it parsed without throwing.
                            statusText = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u0641\u0639\u0627\u0644\n\r";
                        } else {
                            statusText = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
                            output3 = "off";
                        }
                        // If "keypad-user" appears anywhere in the body, armInfo becomes the fixed
                        // "Main User" and armType stays "keypad", whichever trigger branch ran.
                        // Otherwise armType takes the trigger kind found above.
                        if (body.indexOf("keypad-user") != -1) {
                            armInfo = "Main User";
                        } else {
                            armType = type;
                        }
                        // armState is "half" whenever "halfarm" appears anywhere in the body, even
                        // if the three-character state read as something else. Otherwise it is the
                        // value chosen from the state field.
                        String armState = body.indexOf("halfarm") != -1 ? "half" : arm;
                        // The seven keys are written together only after every field has parsed,
                        // so a failure part way leaves the stored settings as they were. No line
                        // state is read or written for this format.
                        if (!statusText.isEmpty()) {
                            SettingsStore.putString(deviceId, context, "arm", armState);
                            SettingsStore.putString(deviceId, context, "armType", armType);
                            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
                            SettingsStore.putString(deviceId, context, "r1", output1);
                            SettingsStore.putString(deviceId, context, "r2", output2);
                            SettingsStore.putString(deviceId, context, "r3", output3);
                            SettingsStore.putString(deviceId, context, "power", power);
                            // Code 1 with the built text marks the reply as handled. That skips
                            // the bypass block and the parent fallback.
                            result.code = 1;
                            result.message = statusText;
                        }
                    }
                    // Reached also for replies with fewer than ten fields. statusText is empty there, so
                    // no result is set.
                    if (!statusText.isEmpty()) {
                        result.code = 1;
                        result.message = statusText;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Zone bypass reply
        if (result.isUnhandled()) {
            // One holder per zone, filled from fields 1 to 6 of a bypass reply.
            String zoneStatuses, zone1Status, zone2Status, zone3Status, zone4Status, zone5Status, zone6Status;
            // This block starts from a new result and runs only when the status block above did
            // not set one.
            result = new ActionResult();
            // As above, the lookup is outside the try, so its exceptions reach the caller.
            String body = Message.findById(context, messageId).content;
            log("ByPass1");
            try {
                log("ByPass2");
                // indexOf must be greater than zero, so "bypass" has to occur after the first
                // character; a body that starts with it does not match. For example "zone
                // bypass:1:0:1:1:0:0" matches.
                if (body.indexOf("bypass") > 0) {
                    log("ByPass3");
                    String[] parts = body.split(":");
                    // Each zone status is the first character of its field; the example gives "1"
                    // for zone 1 down to "0" for zone 6. All six are read before any is stored, so
                    // a reply with fewer than seven fields or with an empty zone field throws into
                    // the catch and writes nothing.
                    zone1Status = parts[1].substring(0, 1);
                    zone2Status = parts[2].substring(0, 1);
                    zone3Status = parts[3].substring(0, 1);
                    zone4Status = parts[4].substring(0, 1);
                    zone5Status = parts[5].substring(0, 1);
                    zone6Status = parts[6].substring(0, 1);
                    SettingsStore.putString(deviceId, context, "Zone1Status", zone1Status);
                    SettingsStore.putString(deviceId, context, "Zone2Status", zone2Status);
                    SettingsStore.putString(deviceId, context, "Zone3Status", zone3Status);
                    SettingsStore.putString(deviceId, context, "Zone4Status", zone4Status);
                    SettingsStore.putString(deviceId, context, "Zone5Status", zone5Status);
                    SettingsStore.putString(deviceId, context, "Zone6Status", zone6Status);
                    // The six characters are joined in zone order. The example above yields
                    // "101100", which becomes the result message.
                    zoneStatuses = zone1Status + zone2Status + zone3Status + zone4Status + zone5Status + zone6Status;
                    log(zoneStatuses);
                    if (!zoneStatuses.isEmpty()) {
                        result.code = 1;
                        result.message = zoneStatuses;
                    }
                }
            } catch (Exception ee) {
            }
        }
        // If neither format matched, or parsing failed and was caught, the same context, device id
        // and message id go to the parent parser, and its result is returned as is.
        return result.isUnhandled() ? AlarmHelper.parseSmsCommand(context, deviceId, messageId) : result;
    }

    /** Resolves the command template; commands not known to the parent are mapped here. */
    public static String getCommandTemplate(int command) {
        // The parent table is checked first. A command the parent already knows keeps the parent's
        // template, and the cases below apply only when the parent returns nothing.
        String template = AlarmHelper.getCommandTemplate(command);
        // This compares references with ==, so the branch is entered when the returned reference
        // is the same object as the "" literal.
        if (template == "") {
            // Command 0 with no parent template is rejected here by throwing NullPointerException
            // to the caller, before the switch is reached.
            if (command == 0) {
                throw new NullPointerException();
            }
            // Four command numbers get templates here, and any other number returns the parent's
            // value unchanged. Each template carries a {pass} placeholder, and 28 also carries six
            // numbered placeholders, {1} to {6}.
            switch (command) {
                case 28:
                    template = "*ZB{pass}{1}{2}{3}{4}{5}{6}";
                    break;
                case 30:
                    template = "*AS{pass}";
                    break;
                case 31:
                    template = "*DS{pass}";
                    break;
                case 32:
                    template = "*AL{pass}";
                    break;
                default:
                    break;
            }
        }
        return template;
    }

    /** Status reader with the trigger given after "by " and two outputs. */
    public static void applyStatusOne(Context context, int deviceId, int messageId) {
        // No try guards this reader. A missing field, or a field too short for its substring,
        // throws to the caller, and then nothing is written.
        String body = Message.findById(context, messageId).content;
        String[] parts = body.split(":");
        // The state is characters 1 to 3 of field 1, skipping its first character. For the body
        // "status: arm by c12 x: on: on: on: off", field 1 is " arm by c12 x" and the state is
        // "arm".
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        // output2 stays "off" unless output 2 reports on.
        String output2 = "off";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            arm = "half";
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        // The text after "by " starts with c (call), s (sms) or else names a remote
        String trigger = body.split("by ")[1];
        String armInfo;
        String text;
        String type;
        // indexOf(char) == 0 tests only the first character, and call is checked before sms.
        // armInfo skips that letter and stops at the first space, so the example gives armInfo
        // "12" and type "call"; a trigger with no space makes substring throw.
        if (trigger.indexOf('c') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r") + armInfo + "\n\r";
            type = "call";
        } else if (trigger.indexOf('s') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r") + armInfo + "\n\r";
            type = "sms";
        } else {
            // For a remote the first letter is skipped the same way; "r3 x" gives remote "3". The
            // key "remote3name" is read through mshDevice.getValue with the remote as second
            // argument. Unlike parseSmsCommand, the number is not trimmed and SettingsStore is not
            // used.
            String remote = trigger.substring(1, trigger.indexOf(" "));
            armInfo = mshDevice.getValue("remote" + remote + "name", remote);
            text = armText.concat("\u0628\u0627  \u0631\u06cc\u0645\u0648\u062a\n\r") + armInfo + "\n\r";
            type = "remote";
        }
        StringBuilder powerBuilder;
        String powerText;
        // Power is field 2 in this format, one position earlier than in the part format. The
        // example's " on" selects the first text.
        if (parts[2].substring(1, 3).equals("on")) {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
        } else {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
        }
        text = powerBuilder.append(powerText).toString();
        StringBuilder lineBuilder;
        String lineText;
        // The phone line state is field 3. It is added to the text only and is not stored by this
        // reader.
        if (parts[3].substring(1, 3).equals("on")) {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
        } else {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
        }
        text = lineBuilder.append(lineText).toString();
        String output1;
        // Output 1 is field 4 and output 2 is field 5. The example body gives "on" and "off".
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        // output2 is assigned only in the on branch; the off branch relies on its initial value.
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
        }
        // Five keys are written: arm, armType, armInfo, r1 and r2, without power or line. Every
        // earlier failure throws before this point, so the five keys are written only as a
        // complete set.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
        }
    }

    /** Status reader, same format as {@link #applyStatusOne}. */
    public static void applyStatusTwo(Context context, int deviceId, int messageId) {
        // Parses the same layout as applyStatusOne, with the same field positions, and writes the
        // same five keys. Exceptions from a malformed body reach the caller.
        String body = Message.findById(context, messageId).content;
        String[] parts = body.split(":");
        // A field 1 of " hal rest" gives state "hal" and arm "half". A field 1 shorter than four
        // characters throws here.
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String output2 = "off";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            arm = "half";
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        // The trigger follows the applyStatusOne rule: a first letter c means call, s means sms,
        // and anything else is a remote whose name is read through mshDevice.
        String trigger = body.split("by ")[1];
        String armInfo;
        String text;
        String type;
        if (trigger.indexOf('c') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r") + armInfo + "\n\r";
            type = "call";
        } else if (trigger.indexOf('s') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r") + armInfo + "\n\r";
            type = "sms";
        } else {
            // For example, trigger "r7 x" gives remote "7" and the lookup key "remote7name".
            String remote = trigger.substring(1, trigger.indexOf(" "));
            armInfo = mshDevice.getValue("remote" + remote + "name", remote);
            text = armText.concat("\u0628\u0627  \u0631\u06cc\u0645\u0648\u062a\n\r") + armInfo + "\n\r";
            type = "remote";
        }
        StringBuilder powerBuilder;
        String powerText;
        if (parts[2].substring(1, 3).equals("on")) {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
        } else {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
        }
        text = powerBuilder.append(powerText).toString();
        StringBuilder lineBuilder;
        String lineText;
        if (parts[3].substring(1, 3).equals("on")) {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
        } else {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
        }
        text = lineBuilder.append(lineText).toString();
        String output1;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
        }
        // As in applyStatusOne, the five writes happen only after every field has parsed.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
        }
    }

    /** Status reader, same format as {@link #applyStatusOne}. */
    public static void applyStatusThree(Context context, int deviceId, int messageId) {
        // Same layout and stored keys as applyStatusOne. Because nothing is caught, the caller
        // sees any parse exception and the stored values stay unchanged.
        String body = Message.findById(context, messageId).content;
        String[] parts = body.split(":");
        // A field 1 of " off by s5 x" gives state "off", which matches neither test and maps to
        // arm "off".
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String output2 = "off";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            arm = "half";
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        // If the body contains "by " more than once, element [1] holds only the text up to the
        // second occurrence.
        String trigger = body.split("by ")[1];
        String armInfo;
        String text;
        String type;
        // For the trigger "s5 x", the c test fails and the s test passes, giving armInfo "5" and
        // type "sms".
        if (trigger.indexOf('c') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r") + armInfo + "\n\r";
            type = "call";
        } else if (trigger.indexOf('s') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r") + armInfo + "\n\r";
            type = "sms";
        } else {
            String remote = trigger.substring(1, trigger.indexOf(" "));
            armInfo = mshDevice.getValue("remote" + remote + "name", remote);
            text = armText.concat("\u0628\u0627  \u0631\u06cc\u0645\u0648\u062a\n\r") + armInfo + "\n\r";
            type = "remote";
        }
        StringBuilder powerBuilder;
        String powerText;
        if (parts[2].substring(1, 3).equals("on")) {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
        } else {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
        }
        text = powerBuilder.append(powerText).toString();
        StringBuilder lineBuilder;
        String lineText;
        if (parts[3].substring(1, 3).equals("on")) {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
        } else {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
        }
        text = lineBuilder.append(lineText).toString();
        String output1;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
        }
        // The five keys are written as a set once every field has parsed.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
        }
    }

    /** Status reader, same format as {@link #applyStatusOne}. */
    public static void applyStatusFour(Context context, int deviceId, int messageId) {
        // Same layout and stored keys as applyStatusOne.
        String body = Message.findById(context, messageId).content;
        String[] parts = body.split(":");
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String output2 = "off";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            arm = "half";
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        // A trigger starting with neither c nor s, for example "k2 x", is treated as a remote and
        // looked up under "remote2name".
        String trigger = body.split("by ")[1];
        String armInfo;
        String text;
        String type;
        if (trigger.indexOf('c') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r") + armInfo + "\n\r";
            type = "call";
        } else if (trigger.indexOf('s') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r") + armInfo + "\n\r";
            type = "sms";
        } else {
            String remote = trigger.substring(1, trigger.indexOf(" "));
            armInfo = mshDevice.getValue("remote" + remote + "name", remote);
            text = armText.concat("\u0628\u0627  \u0631\u06cc\u0645\u0648\u062a\n\r") + armInfo + "\n\r";
            type = "remote";
        }
        StringBuilder powerBuilder;
        String powerText;
        // A field 2 of " off" reads "of", so the second power text is used. Power is not stored by
        // this reader.
        if (parts[2].substring(1, 3).equals("on")) {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
        } else {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
        }
        text = powerBuilder.append(powerText).toString();
        StringBuilder lineBuilder;
        String lineText;
        if (parts[3].substring(1, 3).equals("on")) {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
        } else {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
        }
        text = lineBuilder.append(lineText).toString();
        String output1;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
        }
        // The same five keys as applyStatusOne are written, and only after every field parsed.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
        }
    }

    /** Status reader, same format as {@link #applyStatusOne}. */
    public static void applyStatusFive(Context context, int deviceId, int messageId) {
        // Same layout and stored keys as applyStatusOne, with no exception handling.
        String body = Message.findById(context, messageId).content;
        String[] parts = body.split(":");
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        // output2 defaults to "off" and changes only when field 5 reports on.
        String output2 = "off";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            arm = "half";
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        String trigger = body.split("by ")[1];
        String armInfo;
        String text;
        String type;
        // A first character of c marks a call; armInfo is the text from index 1 to the first
        // space.
        if (trigger.indexOf('c') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r") + armInfo + "\n\r";
            type = "call";
        } else if (trigger.indexOf('s') == 0) {
            armInfo = trigger.substring(1, trigger.indexOf(" "));
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r") + armInfo + "\n\r";
            type = "sms";
        } else {
            String remote = trigger.substring(1, trigger.indexOf(" "));
            armInfo = mshDevice.getValue("remote" + remote + "name", remote);
            text = armText.concat("\u0628\u0627  \u0631\u06cc\u0645\u0648\u062a\n\r") + armInfo + "\n\r";
            type = "remote";
        }
        StringBuilder powerBuilder;
        String powerText;
        if (parts[2].substring(1, 3).equals("on")) {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
        } else {
            powerBuilder = new StringBuilder(text);
            powerText = "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
        }
        text = powerBuilder.append(powerText).toString();
        StringBuilder lineBuilder;
        String lineText;
        if (parts[3].substring(1, 3).equals("on")) {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
        } else {
            lineBuilder = new StringBuilder(text);
            lineText = "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
        }
        text = lineBuilder.append(lineText).toString();
        String output1;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
        }
        // The five keys are written together after all fields have been read.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
        }
    }

    /** Status reader with power, line, four outputs, language and secret mode. */
    public static void applyStatusSix(Context context, int deviceId, int messageId) {
        // The body is split directly, with no try. Any exception reaches the caller before the
        // settings writes at the end run.
        String[] parts = Message.findById(context, messageId).content.split(":");
        // The state uses characters 1 to 3 of field 1, as in the first five readers. The trigger,
        // however, is searched by name in field 1, as in parseSmsCommand.
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String secret = "on";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
            arm = "half";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        String trigger = parts[1];
        // type starts as "sms" and is reassigned on the way down the nested tests: "call" before
        // the call check, "keypad" before the keypad check, and "remote" in the remote branch. It
        // therefore ends matching the branch taken.
        String type = "sms";
        String text;
        String armInfo;
        if (trigger.indexOf("sms") != -1) {
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
            // armInfo is field 2 from its first character up to the first space, with no letter
            // skipped. For example, "4 x" gives "4".
            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
        } else {
            type = "call";
            if (trigger.indexOf("call") != -1) {
                text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                armInfo = parts[2].substring(0, parts[2].indexOf(" "));
            } else {
                type = "keypad";
                if (trigger.indexOf("keypad") == -1) {
                    String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                    // For example, field 2 "3 x" gives remote "3" and key "remote3name", read
                    // through mshDevice.getValue with "3" as second argument. The number is not
                    // trimmed here.
                    String remote = parts[2].substring(0, parts[2].indexOf(" "));
                    armInfo = mshDevice.getValue("remote" + remote + "name", remote);
                    text = prefix + armInfo + "\n\r";
                    type = "remote";
                } else {
                    text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                    armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                }
            }
        }
        String power;
        // Field positions: 3 power, 4 line, 5 to 8 outputs 1 to 4. Each uses the two-character
        // test at indexes 1 and 2.
        if (parts[3].substring(1, 3).equals("on")) {
            text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
            power = "on";
        } else {
            text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
            power = "off";
        }
        String line;
        // Unlike the first five readers, this reader keeps the line state and stores it under
        // "line".
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
            line = "on";
        } else {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
            line = "off";
        }
        String output1;
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        String output2;
        if (parts[6].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output2 = "off";
        }
        String output3;
        if (parts[7].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u0641\u0639\u0627\u0644\n\r";
            output3 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output3 = "off";
        }
        String output4;
        if (parts[8].substring(1, 3).equals("on")) {
            // Output 4 is also written through mshDevice.putValue under "r4", in addition to the settings
            // store below.
            text = text + "\u062e\u0631\u0648\u062c\u06cc 4 \u0641\u0639\u0627\u0644\n\r";
            mshDevice.putValue("r4", "on");
            output4 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 4 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            mshDevice.putValue("r4", "off");
            output4 = "off";
        }
        String lang;
        // Fields 9 and 10 are not read. Language comes from field 11 only when the reply has at
        // least twelve fields: " en" gives "en", any other pair gives "fa", and a shorter reply
        // stores an empty language. Because the mshDevice r4 write above has already run, a throw
        // here or in the secret step leaves that value set while no settings are written.
        if (parts.length > 11) {
            lang = parts[11].substring(1, 3).equals("en") ? "en" : "fa";
        } else {
            lang = "";
        }
        // Secret mode starts as "on" and needs at least thirteen fields. Field 12 reading "on"
        // keeps it, anything else sets "off", and a shorter reply stores an empty value.
        if (parts.length > 12) {
            if (!parts[12].substring(1, 3).equals("on")) {
                secret = "off";
            }
        } else {
            secret = "";
        }
        // Eleven keys are written together, so all of them reflect the same reply.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
            SettingsStore.putString(deviceId, context, "r3", output3);
            SettingsStore.putString(deviceId, context, "r4", output4);
            SettingsStore.putString(deviceId, context, "power", power);
            SettingsStore.putString(deviceId, context, "line", line);
            SettingsStore.putString(deviceId, context, "language", lang);
            SettingsStore.putString(deviceId, context, "secret", secret);
        }
    }

    /** Status reader, same format as {@link #applyStatusSix}. */
    public static void applyStatusSeven(Context context, int deviceId, int messageId) {
        // Same field layout, mshDevice r4 write and eleven stored keys as applyStatusSix.
        String[] parts = Message.findById(context, messageId).content.split(":");
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String secret = "on";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
            arm = "half";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        String trigger = parts[1];
        // A field 1 of " arm call" contains "call" but not "sms", so type becomes "call" and
        // armInfo comes from field 2.
        String type = "sms";
        String text;
        String armInfo;
        if (trigger.indexOf("sms") != -1) {
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
        } else {
            type = "call";
            if (trigger.indexOf("call") != -1) {
                text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                armInfo = parts[2].substring(0, parts[2].indexOf(" "));
            } else {
                type = "keypad";
                // A field 1 with none of sms, call or keypad, such as " arm rem", reaches the
                // remote branch.
                if (trigger.indexOf("keypad") == -1) {
                    String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                    String remote = parts[2].substring(0, parts[2].indexOf(" "));
                    armInfo = mshDevice.getValue("remote" + remote + "name", remote);
                    text = prefix + armInfo + "\n\r";
                    type = "remote";
                } else {
                    text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                    armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                }
            }
        }
        String power;
        if (parts[3].substring(1, 3).equals("on")) {
            text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
            power = "on";
        } else {
            text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
            power = "off";
        }
        String line;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
            line = "on";
        } else {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
            line = "off";
        }
        String output1;
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        String output2;
        if (parts[6].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output2 = "off";
        }
        String output3;
        if (parts[7].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u0641\u0639\u0627\u0644\n\r";
            output3 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output3 = "off";
        }
        String output4;
        if (parts[8].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 4 \u0641\u0639\u0627\u0644\n\r";
            // Output 4 is also written through mshDevice.putValue under "r4", as in applyStatusSix.
            mshDevice.putValue("r4", "on");
            output4 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 4 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            mshDevice.putValue("r4", "off");
            output4 = "off";
        }
        String lang;
        // A reply of twelve fields has index 11 but not 12. Language is read, and secret is stored
        // as an empty value.
        if (parts.length > 11) {
            lang = parts[11].substring(1, 3).equals("en") ? "en" : "fa";
        } else {
            lang = "";
        }
        if (parts.length > 12) {
            if (!parts[12].substring(1, 3).equals("on")) {
                secret = "off";
            }
        } else {
            secret = "";
        }
        // The eleven keys, including r4, are written as one set.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
            SettingsStore.putString(deviceId, context, "r3", output3);
            SettingsStore.putString(deviceId, context, "r4", output4);
            SettingsStore.putString(deviceId, context, "power", power);
            SettingsStore.putString(deviceId, context, "line", line);
            SettingsStore.putString(deviceId, context, "language", lang);
            SettingsStore.putString(deviceId, context, "secret", secret);
        }
    }

    /** Status reader with power, line, three outputs, language and secret mode. */
    public static void applyStatusEight(Context context, int deviceId, int messageId) {
        // A shorter variant of applyStatusSix: outputs 1 to 3 are in fields 5 to 7, language in
        // field 8 and secret in field 9. Ten keys are written and r4 is not touched.
        String[] parts = Message.findById(context, messageId).content.split(":");
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String secret = "on";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
            arm = "half";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        String trigger = parts[1];
        String type = "sms";
        String text;
        String armInfo;
        if (trigger.indexOf("sms") != -1) {
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
        } else {
            type = "call";
            if (trigger.indexOf("call") != -1) {
                text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                armInfo = parts[2].substring(0, parts[2].indexOf(" "));
            } else {
                type = "keypad";
                if (trigger.indexOf("keypad") == -1) {
                    String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                    String remote = parts[2].substring(0, parts[2].indexOf(" "));
                    armInfo = mshDevice.getValue("remote" + remote + "name", remote);
                    text = prefix + armInfo + "\n\r";
                    type = "remote";
                } else {
                    text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                    armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                }
            }
        }
        String power;
        if (parts[3].substring(1, 3).equals("on")) {
            text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
            power = "on";
        } else {
            text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
            power = "off";
        }
        String line;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
            line = "on";
        } else {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
            line = "off";
        }
        String output1;
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        String output2;
        if (parts[6].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output2 = "off";
        }
        String output3;
        if (parts[7].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u0641\u0639\u0627\u0644\n\r";
            output3 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output3 = "off";
        }
        String lang;
        // Language follows directly after output 3. Field 8 is read when the reply has nine or
        // more fields.
        if (parts.length > 8) {
            lang = parts[8].substring(1, 3).equals("en") ? "en" : "fa";
        } else {
            lang = "";
        }
        // Secret needs at least ten fields. For example, ten fields with field 9 " off" read "of",
        // which is not "on", so secret becomes "off".
        if (parts.length > 9) {
            if (!parts[9].substring(1, 3).equals("on")) {
                secret = "off";
            }
        } else {
            secret = "";
        }
        // Ten keys are written. This reader never writes "r4", in the settings or through
        // mshDevice.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
            SettingsStore.putString(deviceId, context, "r3", output3);
            SettingsStore.putString(deviceId, context, "power", power);
            SettingsStore.putString(deviceId, context, "line", line);
            SettingsStore.putString(deviceId, context, "language", lang);
            SettingsStore.putString(deviceId, context, "secret", secret);
        }
    }

    /** Status reader, same format as {@link #applyStatusEight}. */
    public static void applyStatusNine(Context context, int deviceId, int messageId) {
        // Same layout and ten stored keys as applyStatusEight.
        String[] parts = Message.findById(context, messageId).content.split(":");
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        String secret = "on";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
            arm = "half";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        String trigger = parts[1];
        String type = "sms";
        String text;
        String armInfo;
        // The name tests on field 1 run sms, then call, then keypad. The type reassignments in
        // between leave type matching the branch taken.
        if (trigger.indexOf("sms") != -1) {
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
        } else {
            type = "call";
            if (trigger.indexOf("call") != -1) {
                text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                armInfo = parts[2].substring(0, parts[2].indexOf(" "));
            } else {
                type = "keypad";
                if (trigger.indexOf("keypad") == -1) {
                    String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                    String remote = parts[2].substring(0, parts[2].indexOf(" "));
                    armInfo = mshDevice.getValue("remote" + remote + "name", remote);
                    text = prefix + armInfo + "\n\r";
                    type = "remote";
                } else {
                    text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                    armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                }
            }
        }
        String power;
        if (parts[3].substring(1, 3).equals("on")) {
            text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
            power = "on";
        } else {
            text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
            power = "off";
        }
        String line;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
            line = "on";
        } else {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
            line = "off";
        }
        String output1;
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        String output2;
        if (parts[6].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output2 = "off";
        }
        String output3;
        if (parts[7].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u0641\u0639\u0627\u0644\n\r";
            output3 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output3 = "off";
        }
        String lang;
        if (parts.length > 8) {
            lang = parts[8].substring(1, 3).equals("en") ? "en" : "fa";
        } else {
            lang = "";
        }
        // A reply of exactly nine fields reads the language from field 8 but stores secret as an
        // empty value.
        if (parts.length > 9) {
            if (!parts[9].substring(1, 3).equals("on")) {
                secret = "off";
            }
        } else {
            secret = "";
        }
        // The ten keys are written together once parsing has finished.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
            SettingsStore.putString(deviceId, context, "r3", output3);
            SettingsStore.putString(deviceId, context, "power", power);
            SettingsStore.putString(deviceId, context, "line", line);
            SettingsStore.putString(deviceId, context, "language", lang);
            SettingsStore.putString(deviceId, context, "secret", secret);
        }
    }

    /** Status reader with power, line, four outputs, language and secret mode. */
    public static void applyStatusTen(Context context, int deviceId, int messageId) {
        // Same layout as applyStatusSix, with outputs 1 to 4 in fields 5 to 8. Output 4 goes only
        // to the settings store here, not through mshDevice.putValue.
        String[] parts = Message.findById(context, messageId).content.split(":");
        String state = parts[1].substring(1, 4);
        boolean isArmOn = state.equals("arm");
        // Secret starts as "on" and is replaced only by the field 12 check at the end.
        String secret = "on";
        String armText;
        String arm;
        if (isArmOn) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            arm = "on";
        } else if (state.equals("hal")) {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
            arm = "half";
        } else {
            armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            arm = "off";
        }
        String trigger = parts[1];
        String type = "sms";
        String text;
        String armInfo;
        if (trigger.indexOf("sms") != -1) {
            text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
            armInfo = parts[2].substring(0, parts[2].indexOf(" "));
        } else {
            type = "call";
            if (trigger.indexOf("call") != -1) {
                text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                armInfo = parts[2].substring(0, parts[2].indexOf(" "));
            } else {
                type = "keypad";
                if (trigger.indexOf("keypad") == -1) {
                    String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                    String remote = parts[2].substring(0, parts[2].indexOf(" "));
                    armInfo = mshDevice.getValue("remote" + remote + "name", remote);
                    text = prefix + armInfo + "\n\r";
                    type = "remote";
                } else {
                    text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                    armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                }
            }
        }
        String power;
        if (parts[3].substring(1, 3).equals("on")) {
            text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
            power = "on";
        } else {
            text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
            power = "off";
        }
        String line;
        if (parts[4].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
            line = "on";
        } else {
            text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
            line = "off";
        }
        String output1;
        if (parts[5].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
            output1 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
            output1 = "off";
        }
        String output2;
        if (parts[6].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
            output2 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output2 = "off";
        }
        String output3;
        if (parts[7].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u0641\u0639\u0627\u0644\n\r";
            output3 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 3 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output3 = "off";
        }
        String output4;
        if (parts[8].substring(1, 3).equals("on")) {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 4 \u0641\u0639\u0627\u0644\n\r";
            output4 = "on";
        } else {
            text = text + "\u062e\u0631\u0648\u062c\u06cc 4 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
            output4 = "off";
        }
        String lang;
        // Language and secret use fields 11 and 12 as in applyStatusSix, leaving fields 9 and 10
        // unread.
        if (parts.length > 11) {
            lang = parts[11].substring(1, 3).equals("en") ? "en" : "fa";
        } else {
            lang = "";
        }
        if (parts.length > 12) {
            if (!parts[12].substring(1, 3).equals("on")) {
                secret = "off";
            }
        } else {
            secret = "";
        }
        // Eleven keys, including r4, are written together after every field has parsed.
        if (!text.isEmpty()) {
            SettingsStore.putString(deviceId, context, "arm", arm);
            SettingsStore.putString(deviceId, context, "armType", type);
            SettingsStore.putString(deviceId, context, "armInfo", armInfo);
            SettingsStore.putString(deviceId, context, "r1", output1);
            SettingsStore.putString(deviceId, context, "r2", output2);
            SettingsStore.putString(deviceId, context, "r3", output3);
            SettingsStore.putString(deviceId, context, "r4", output4);
            SettingsStore.putString(deviceId, context, "power", power);
            SettingsStore.putString(deviceId, context, "line", line);
            SettingsStore.putString(deviceId, context, "language", lang);
            SettingsStore.putString(deviceId, context, "secret", secret);
        }
    }

    /**
     * Reads a "system" status reply of exactly ten fields; falls back to the
     * parent parser when it does not match.
     */
    public static ActionResult readStatusSimple(Context context, int deviceId, int messageId) {
        // Same handled/unhandled pattern as parseSmsCommand. The result is filled only when a full
        // system reply parses; otherwise the parent parser decides.
        ActionResult result = new ActionResult();
        if (result.isUnhandled()) {
            String type = "call";
            result = new ActionResult();
            // The lookup is outside the try, so its exceptions reach the caller.
            String body = Message.findById(context, messageId).content;
            try {
                String statusText;
                // Both tests must pass: the first six characters are "system", and splitting on
                // colons gives exactly ten fields. A body shorter than six characters throws into
                // the catch, and a reply of nine or eleven fields falls to the else branch.
                if (body.substring(0, 6).equals("system") && body.split(":").length == 10) {
                    String[] parts = body.split(":");
                    // The state is characters 1 to 3 of field 1, skipping one leading character,
                    // unlike the part format in parseSmsCommand.
                    String state = parts[1].substring(1, 4);
                    String armText;
                    String arm;
                    if (state.equals("arm")) {
                        armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
                        arm = "on";
                    } else if (state.equals("hal")) {
                        armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644";
                        arm = "half";
                    } else {
                        armText = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
                        arm = "off";
                    }
                    String trigger = parts[1];
                    String armType = "keypad";
                    String text;
                    String armInfo;
                    // The tests run sms, call, keypad, then remote. In the call branch, type keeps
                    // its initial value "call".
                    if (trigger.indexOf("sms") != -1) {
                        text = armText.concat("\u0628\u0627 \u0627\u0633 \u0627\u0645 \u0627\u0633\n\r");
                        armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                        type = "sms";
                    } else if (trigger.indexOf("call") != -1) {
                        text = armText.concat("\u0628\u0627 \u062a\u0645\u0627\u0633\n\r");
                        armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                    } else if (trigger.indexOf("keypad") != -1) {
                        text = armText.concat("\u0628\u0627 \u06a9\u06cc\u067e\u062f\n\r");
                        armInfo = parts[2].substring(0, parts[2].indexOf(" "));
                        type = "keypad";
                    } else {
                        String prefix = armText.concat("\u0628\u0627 \u0631\u06cc\u0645\u0648\u062a\n\r");
                        // The remote number is trimmed and looked up through SettingsStore, as in
                        // parseSmsCommand, with the fixed prefix plus the number as second
                        // argument.
                        String remote = parts[2].substring(0, parts[2].indexOf(" ")).trim();
                        armInfo = SettingsStore.getValue(deviceId, context, "remote" + remote + "name",
                                "\u0631\u06cc\u0645\u0648\u062a" + remote);
                        text = prefix + armInfo + "\n\r";
                        type = "remote";
                    }
                    // output2 starts as "on" and only the output 2 step switches it off.
                    String output2 = "on";
                    // Power
                    String power;
                    // Field positions here: 3 power, 4 line, 5 output 1, 6 output 2. Fields 7 to 9
                    // must exist to pass the count check but are not read.
                    if (parts[3].substring(1, 3).equals("on")) {
                        text = text + "\u0628\u0631\u0642 \u0648\u0635\u0644\n\r";
                        power = "on";
                    } else {
                        text = text + "\u0628\u0631\u0642 \u0642\u0637\u0639\n\r";
                        power = "off";
                    }
                    // Line
                    String line;
                    if (parts[4].substring(1, 3).equals("on")) {
                        text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0648\u0635\u0644\n\r";
                        line = "on";
                    } else {
                        text = text + "\u062e\u0637 \u062a\u0644\u0641\u0646 \u0642\u0637\u0639\n\r";
                        line = "off";
                    }
                    // out1
                    String output1;
                    if (parts[5].substring(1, 3).equals("on")) {
                        text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u0641\u0639\u0627\u0644\n\r";
                        output1 = "on";
                    } else {
                        text = text + "\u062e\u0631\u0648\u062c\u06cc 1 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644\n\r";
                        output1 = "off";
                    }
                    // out2
                    if (parts[6].substring(1, 3).equals("on")) {
                        // statusText is assigned only here, so it is non-empty exactly when every
                        // earlier field parsed.
                        statusText = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u0641\u0639\u0627\u0644\n\r";
                    } else {
                        statusText = text + "\u062e\u0631\u0648\u062c\u06cc 2 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644\n\r";
                        output2 = "off";
                    }
                    // As in parseSmsCommand, "keypad-user" anywhere in the body fixes armInfo to
                    // "Main User" and keeps armType "keypad".
                    if (body.indexOf("keypad-user") != -1) {
                        armInfo = "Main User";
                    } else {
                        armType = type;
                    }
                    // A body containing "halfarm" stores arm "half" even when the field 1 state
                    // read "arm".
                    String armState = body.indexOf("halfarm") != -1 ? "half" : arm;
                    // Seven keys are written together: "line" is included, but there is no third
                    // output, language or secret.
                    if (!statusText.isEmpty()) {
                        SettingsStore.putString(deviceId, context, "arm", armState);
                        SettingsStore.putString(deviceId, context, "armType", armType);
                        SettingsStore.putString(deviceId, context, "armInfo", armInfo);
                        SettingsStore.putString(deviceId, context, "r1", output1);
                        SettingsStore.putString(deviceId, context, "r2", output2);
                        SettingsStore.putString(deviceId, context, "power", power);
                        SettingsStore.putString(deviceId, context, "line", line);
                        // Code 1 with the text marks the reply as handled, so the parent parser is
                        // not called.
                        result.code = 1;
                        result.message = statusText;
                    }
                } else {
                    // A reply that is not a ten-field system reply leaves statusText empty. No result is
                    // set, and the parent parser handles it.
                    statusText = "";
                }
                if (!statusText.isEmpty()) {
                    result.code = 1;
                    result.message = statusText;
                }
            } catch (Exception e) {
                // a malformed reply is left to the parent parser
            }
        }
        // An unhandled result, including after any caught exception, goes to the parent parser
        // with the same arguments.
        return result.isUnhandled() ? AlarmHelper.parseSmsCommand(context, deviceId, messageId) : result;
    }
}
