/*
 * Turns text replies from an alarm device into stored per-device settings, and holds the command
 * templates sent to it. GetMessage maps an eMessage constant to a template whose {pass}, {1} and
 * {2} placeholders this class never fills. Both parseMessage overloads run one fixed chain of
 * parsers over a stored Message, and the first non-empty MessageResult ends the chain. Each parser
 * reloads the message by id, matches a prefix or substring, and writes through SettingsStore,
 * Device or mshDevice. Exceptions raised while parsing are caught, so an unreadable reply gives an
 * empty result. Since several parsers accept overlapping text, chain order decides which one
 * handles a reply.
 */
package com.pelsalin.anik.model.device;

import android.content.Context;

import app.db2.Device;
import app.settings.SettingsStore;
import app.db2.Message;
import com.pelsalin.anik.enums.eMessage;
import app.alarm.support.AlarmHelper;
import com.pelsalin.anik.model.mshDevice;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds the SMS command templates sent to the device and the parsers that turn the device's reply
 * texts into values stored with SettingsStore.
 */
public class NoName {

    /**
     * Templates are public, static and not final, so they can be reassigned at run time, and
     * GetMessage returns whatever each field holds when it is called. Most put a fixed two-letter
     * code right after the star, then {pass}, then the command's arguments as {1} and {2}.
     */
    public static String ResetSystem  = "*RS{pass}"; //ری ست سیستم
    public static String ContactToSMS = "*SA{pass}{1}{2}"; //تعریف شماره اس ام اس
    public static String ContactToGSM = "*GA{pass}{1}{2}"; //تعریف شماره تماس
    public static String ContactToLine = "*LA{pass}{1}{2}"; //تعریف شماره خط تلفن
    public static String ContactStatus = "*CA{pass}"; // وضعیت شماره ها
    public static String AlarmText = "*MA{pass}{1}"; // متن پیام هشدار
    /**
     * Here the zone number {1} comes before {pass}, so argument order in the filled text differs
     * from most other templates.
     */
    public static String ZoneName = "*Z{1}{pass}{2}"; //نام زون
    public static String RemoveRemote = "*RR{pass}{1}"; //حذف ریموت
    public static String ViewSimcardSignal = "*AN{pass}"; //مشاهده امتیاز شبکه
    public static String ViewDeviceStatus = "*CR{pass}"; //وضعیت دستگاه
    /**
     * The command code itself is the {1} argument, so this template alone has no fixed code before
     * {pass}.
     */
    public static String OutputControl = "*{1}{pass}{2}"; //کنترل خروجی
    public static String AlarmTime = "*TS{pass}{1}"; //زمان آلارم
    public static String SecretReport = "*SR{pass}{1}"; //گزارش محرمانه
    public static String ChangePassword = "*PS{pass}{1}"; //تغییر کلمه عبور
    public static String ArmDevice = "*AR{pass}"; //فعال کردن دزدگیر
    public static String DisarmDevice = "*DI{pass}"; //غیر فعال کردن دزدگیر
    public static String HalfarmDevice = "*HA{pass}"; // حالت نیمه فعال دزدگیر
    public static String SetLanguage = "*LS{pass}{1}"; //حالت زبان پیام
    public static String SetSpeaker = "*SC{pass}{1}"; // تعریف وضعیت اسپیکر
    /**
     * The charge and report templates end in fixed code strings sent as they stand; of these, only
     * the two AddSimcardCharge templates take an argument, placed inside the fixed text.
     */
    public static String ViewSimcardChargeMCI = "*CH{pass}08*140*11#"; //دریافت اطلاعات شارژ موبایل همراه اول
    public static String ViewSimcardChargeMTN = "*CH{pass}07*141*1#"; //دریافت اطلاعات شارژ ایرانسل
    public static String AddSimcardChargeMCI = "*CH{pass}22*140*#{1}#"; //افزایش شارژ سیم همراه اول
    public static String AddSimcardChargeMTN = "*CH{pass}22*141*{1}#"; //افزایش شارژ سیم ایرانسل
    public static String EnableReportSimcardMCI = "*CS{pass}08*140*11#"; //گزارش سیم کارت همراه اول
    public static String EnableReportSimcardMTN = "*CS{pass}07*141*1#"; //گزارش سیم کارت ایرانسل
    /**
     * Uses the same CS code as the two report templates above, but with a fixed two-digit argument
     * in place of a code string.
     */
    public static String DisableReportSimcard = "*CS{pass}00"; //غیر فعال کردن گزارش سیم کارت
    public static String UpdateStatus = "*CT{pass}"; //ارسال پیام وضعیت
    public static String Security = "*SS{pass}{1}";
    public static String SingleAlarm = "*CP{pass}{1}";

    /**
     * Returns the current value of the field that shares the constant's name. A constant with no
     * case leaves msg as the empty string, and a null argument throws NullPointerException from
     * the switch.
     */
    public static String GetMessage(eMessage message) {
        String msg = "";
        switch (message){
            case ResetSystem:
                msg = ResetSystem;
                break;
            case ContactToSMS:
                msg = ContactToSMS;
                break;
            case ContactToGSM:
                msg = ContactToGSM;
                break;
            case ContactToLine:
                msg = ContactToLine;
                break;
            case ContactStatus:
                msg = ContactStatus;
                break;
            case AlarmText:
                msg = AlarmText;
                break;
            case ZoneName:
                msg = ZoneName;
                break;
            case RemoveRemote:
                msg = RemoveRemote;
                break;
            case ViewSimcardSignal:
                msg = ViewSimcardSignal;
                break;
            case ViewDeviceStatus:
                msg = ViewDeviceStatus;
                break;
            case OutputControl:
                msg = OutputControl;
                break;
            case AlarmTime:

                msg = AlarmTime;
                break;
            case SecretReport:
                msg = SecretReport;
                break;
            case ChangePassword:
                msg = ChangePassword;
                break;
            case ArmDevice:
                msg = ArmDevice;
                break;
            case DisarmDevice:
                msg = DisarmDevice;
                break;
            case HalfarmDevice:
                msg = HalfarmDevice;
                break;
            case SetLanguage:
                msg =SetLanguage ;
                break;
            case SetSpeaker:
                msg = SetSpeaker;
                break;
            case ViewSimcardChargeMCI:
                msg =ViewSimcardChargeMCI ;
                break;
            case ViewSimcardChargeMTN:
                    msg =ViewSimcardChargeMTN ;
                    break;
            case AddSimcardChargeMCI:
                msg =AddSimcardChargeMCI ;
                break;
            case AddSimcardChargeMTN:
                msg =AddSimcardChargeMTN ;
                break;
            case EnableReportSimcardMCI:
                msg =EnableReportSimcardMCI ;
                break;
            case EnableReportSimcardMTN:
                msg =EnableReportSimcardMTN ;
                break;
            case DisableReportSimcard:
                msg =DisableReportSimcard ;
                break;
            case UpdateStatus:
                msg =UpdateStatus ;
                break;
            case Security:
                msg =Security ;
                break;
            case SingleAlarm:
                msg =SingleAlarm ;
                break;
        }
        return msg;
    }


    /**
     * Saves the raw text as a new Message row, passing an empty string and "debug" to
     * Message.insert, then parses that row by the returned id. The parsers never see the message
     * argument directly: each reloads the content from storage, so whatever insert stores is what
     * gets parsed. The chain below must stay in the same order as in the id-based overload, or the
     * two entry points will classify the same text differently.
     */
    public static MessageResult parseMessage(Context context, int device_id, String message){
        // Every parser returns a fresh MessageResult when it does not match, so the chain relies
        // on empty() being true for such an object; this first check is what lets Reset run.
        MessageResult result = new MessageResult();
        int message_id = Message.insert(context, device_id, "", message, "debug");
        // Reset goes first so that a reset reply is acted on before any later parser can claim
        // part of its text.
        if (result.empty())
            result = Reset(context, device_id, message_id);
        if (result.empty())
            result = ChangePassword(context, device_id, message_id);
        if (result.empty())
            result = Signal(context, device_id, message_id);
        // PhoneNumber runs before PhoneNumbers, and its two-letter test also accepts replies that
        // begin with "sa ", "ga " or "la ". Through this chain, therefore, only the PhoneNumbers
        // prefixes that end in a colon reach it.
        if (result.empty())
            result = PhoneNumber(context, device_id, message_id);
        if (result.empty())
            result = RelayChange(context, device_id, message_id);
        if (result.empty())
            result = PowerChange(context, device_id, message_id);
        if (result.empty())
            result = LineChange(context, device_id, message_id);
        if (result.empty())
            result = PhoneNumbers(context, device_id, message_id);
        if (result.empty())
            result = RelayStatus(context, device_id, message_id);
        // ArmChange runs before SystemArmStatus and SystemStatus2. A reply holding an arm-state
        // phrase and text after a colon is stored by ArmChange, so the later two only see what it
        // rejects.
        if (result.empty())
            result = ArmChange(context, device_id, message_id);
        if (result.empty())
            result = SystemArmStatus(context, device_id, message_id);
        if (result.empty())
            result = SystemStatus2(context, device_id, message_id);
        if (result.empty())
            result = ZoneStatus(context, device_id, message_id);
        if (result.empty())
            result = ZoneChange(context, device_id, message_id);
        if (result.empty())
            result = SecretReport(context, device_id, message_id);
        if (result.empty())
            result = Language(context, device_id, message_id);
        // ChargeSMS is last because it matches on a stored time, not on content, and would
        // otherwise accept any reply that reached it.
        if (result.empty())
            result = ChargeSMS(context, device_id, message_id);
        // Only a recognised reply is logged here; each parser logs its own name and the message id
        // as it runs.
        if (!result.empty()){
            AlarmHelper.log(result.msg);
        }
        return  result;
    }

    /**
     * Parses a Message already stored under message_id, with no insert. The chain is a copy of the
     * one in the text overload and has to change together with it.
     */
    public static MessageResult parseMessage(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        if (result.empty())
            result = Reset(context, device_id, message_id);
        if (result.empty())
            result = ChangePassword(context, device_id, message_id);
        if (result.empty())
            result = Signal(context, device_id, message_id);
        if (result.empty())
            result = PhoneNumber(context, device_id, message_id);
        if (result.empty())
            result = RelayChange(context, device_id, message_id);
        if (result.empty())
            result = PowerChange(context, device_id, message_id);
        if (result.empty())
            result = LineChange(context, device_id, message_id);
        if (result.empty())
            result = PhoneNumbers(context, device_id, message_id);
        if (result.empty())
            result = RelayStatus(context, device_id, message_id);
        if (result.empty())
            result = ArmChange(context, device_id, message_id);
        if (result.empty())
            result = SystemArmStatus(context, device_id, message_id);
        if (result.empty())
            result = SystemStatus2(context, device_id, message_id);
        if (result.empty())
            result = ZoneStatus(context, device_id, message_id);
        if (result.empty())
            result = ZoneChange(context, device_id, message_id);
        if (result.empty())
            result = SecretReport(context, device_id, message_id);
        if (result.empty())
            result = Language(context, device_id, message_id);
        if (result.empty())
            result = ChargeSMS(context, device_id, message_id);
        if (!result.empty()){
            AlarmHelper.log(result.msg);
        }
        return  result;
    }

    /**
     * Looks for "set english" or "set farsi" anywhere in the text and stores "en" or "fa" under
     * the "language" key. English is checked first, so text holding both phrases stores "en".
     */
    private static MessageResult Language(Context context, int device_id, int message_id) {
        MessageResult result = new MessageResult();
        AlarmHelper.log("Language:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            // throws for messages shorter than 8 characters
            String tmp = rmsg.substring(0, 8);
            // The eight characters taken above are never compared; the call matters only for its
            // exception, which sends short texts to the empty result.
            if ((rmsg.indexOf("set english")  >= 0)){
                tmp = "en";
                SettingsStore.putString(device_id, context, "language", tmp);
                String msg = "زبان:  " + tmp;
                result.result_code = 1;
                result.msg = msg;
            }
            else if ((rmsg.indexOf("set farsi")  >= 0)){
                tmp = "fa";
                SettingsStore.putString(device_id, context, "language", tmp);
                String msg = "زبان:  " + tmp;
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Matches "sending report" anywhere and stores the text between the first and second colon,
     * trimmed, under "secret". For "sending report: on" the stored value is "on". With no colon,
     * split returns one element, index 1 throws, and the empty result comes back with nothing
     * stored.
     */
    private static MessageResult SecretReport(Context context, int device_id, int message_id) {
        MessageResult result = new MessageResult();
        AlarmHelper.log("SecretReport:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            if ((rmsg.indexOf("sending report")  >= 0)){
                String tmp = rmsg.split(":")[1];
                tmp = tmp.trim();
                SettingsStore.putString(device_id, context, "secret", tmp);
                String msg = "گزارش محرمانه:  " + tmp;
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }

    /**
     * Reads a signal-quality reply. After trimming, the text must start with lower-case "+csq",
     * and the two characters at indexes 6 and 7 are taken as the level. For "+csq: 21,0" that is
     * "21", which is above 18 and gets the first band. A one-digit level such as "+csq: 9,0"
     * yields "9,", Float.parseFloat throws, and the empty result is returned.
     */
    static MessageResult Signal(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("Signal:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content.trim();
        try {
            String tmp = rmsg.substring(0, 4);
            if (tmp.equals("+csq")){
                tmp = rmsg.substring(6, 8);
                AlarmHelper.log(tmp);
                String msg = "";
                Float signalLevel = Float.parseFloat(tmp);
                // Bands are strict lower bounds: 18 falls into the second band, and 5 or less,
                // including 0, falls into the last.
                if (signalLevel > 18) msg = "آنتن دهی خیلی خوب";
                else if (signalLevel > 15) msg = "آنتن دهی خوب";
                else if (signalLevel > 13) msg = "آنتن دهی متوسط";
                else if (signalLevel > 10) msg = "آنتن دهی ضعیف";
                else if (signalLevel > 5) msg = "آنتن دهی خیلی ضعیف";
                else msg = "بدون آنتن";
                // The stored "signal" value is the raw two-character text, not the parsed number
                // or the band label.
                SettingsStore.putString(device_id, context, "signal", tmp);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    static void ShowMessage(String msg) {
    }
    /**
     * Accepts a reply starting exactly with "new pass" and takes the four characters at indexes 10
     * to 13 as the new password. For "new pass: 1234", index 8 is the colon and 9 the space, then
     * "1234" follows. A reply shorter than 14 characters throws in substring and nothing is
     * updated.
     */
    static MessageResult ChangePassword(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("ChangePassword:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String tmp = rmsg.substring(0, 8);
            if ((tmp.equals("new pass"))){
                tmp = rmsg.substring(10, 14);
                // The password goes to the Device record through Device.updatePassword, not to
                // SettingsStore like the other parsed values.
                Device.updatePassword(device_id, context, tmp);
                String msg = "کلمه عبور تغییر کرد";
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Matches "reset system" anywhere in the text and hands the reset to Device.reset. The result
     * is marked only when that call returns without throwing.
     */
    static MessageResult Reset(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("Reset:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            if (rmsg.indexOf("reset system") != -1){
                String msg = "سیستم به تنظیمات کارخانه بازیابی شد";
                Device.reset(context, device_id);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Handles a single-contact reply. A lower-case "sa", "ga" or "la" prefix becomes the key code
     * SA, GA or LA, and the third character is the slot. For "sa1: 0912", the key is "SA1" and the
     * value is "0912", the trimmed text between the first and second colon. With no colon, the
     * value stays empty and the empty string is still stored under the key.
     */
    static MessageResult PhoneNumber(Context context, int device_id, int message_id){
        String data_value = "";
        MessageResult result = new MessageResult();
        AlarmHelper.log("PhoneNumber:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String tmp = rmsg.substring(0, 2);
            String code = "";
            if (tmp.equals("sa")){
                code = "SA";
            }
            if (tmp.equals("ga")){
                code = "GA";
            }
            if (tmp.equals("la")){
                code = "LA";
            }
            if (!code.equals("")){
                // Only one character is read as the slot, so for "sa12: 0912" the key is "SA1";
                // text shorter than three characters throws here.
                tmp = rmsg.substring(2, 3);
                String data_name = code + tmp;
                String msg = "";
                String[] separated = rmsg.split(":");
                if ((separated.length >= 2) && (separated[1] != null)){
                    data_value = separated[1];
                    data_value = data_value.trim();
                }
                msg = data_name + ":" + data_value;
                SettingsStore.putString(device_id, context, data_name, data_value);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Reads a single relay change. After the "relay" prefix, the character at index 5 is the relay
     * number, and the state comes from substrings anywhere in the text. "on" is tested before
     * "off", and "on/off" is tested last so it overrides both, storing "off" with its own label.
     * If neither word appears, the empty value is stored.
     */
    static MessageResult RelayChange(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("RelayChange:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String tmp = rmsg.substring(0, 5);
            AlarmHelper.log(tmp);
            if (tmp.equals("relay")){
                tmp = rmsg.substring(5, 6);
                String number_id = tmp;
                String value = "";
                if ((rmsg.indexOf("on") != -1)){
                    value = "on";
                    tmp = "فعال";
                }
                else if ((rmsg.indexOf("off") != -1)){
                    value = "off";
                    tmp = "غیر فعال";
                }
                if ((rmsg.indexOf("on/off") != -1)){
                    value = "off";
                    tmp = "لحظه ای";
                }
                String msg = "خروجی " + number_id;
                msg += tmp + " است";
                // Keys here are an upper-case "R" plus the number, while RelayStatus writes
                // lower-case "r1" to "r6", so the two parsers use differently spelled keys.
                String data_name = "R" + number_id;
                SettingsStore.putString(device_id, context, data_name, value);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception ex) {
            // Unlike the other parsers, this one logs the exception message before returning the
            // empty result.
            AlarmHelper.log("err:" + ex.getMessage());
        }
        return  result;
    }

    /**
     * The disconnect check comes first: its English text also holds "connect power", so the
     * connect check is only made when it does not match.
     */
    static MessageResult PowerChange(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("PowerChange:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String msg = "";
            // Both branches write to the same "power" key, as "off" or "on". Text matching neither
            // phrase leaves msg empty, stores nothing and keeps the result empty.
            String data_name = "power";
            if ((rmsg.indexOf("برق قطع") != -1) || (rmsg.indexOf("disconnect power") != -1)){
                    SettingsStore.putString(device_id, context, data_name, "off");
                    msg = "برق قطع";
            }
            else if ((rmsg.indexOf("برق وصل") != -1) || (rmsg.indexOf("connect power") != -1)){
                SettingsStore.putString(device_id, context, data_name, "on");
                msg = "برق وصل";
            }
            if (!msg.isEmpty()){
                result.result_code = 1;
                result.msg = msg;
            }

        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * The disconnect check comes first: its English text also holds "connect line", so the
     * connect check is only made when it does not match.
     */
    static MessageResult LineChange(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("LineChange:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String msg = "";
            // Stores "off" or "on" under the "line" key; text holding neither phrase stores
            // nothing and returns the empty result.
            String data_name = "line";
            if ((rmsg.indexOf("خط تلفن قطع") != -1) || (rmsg.indexOf("disconnect line") != -1)){
                SettingsStore.putString(device_id, context, data_name, "off");
                msg = "خط تلفن قطع";
            }
            else if ((rmsg.indexOf("خط تلفن وصل") != -1) || (rmsg.indexOf("connect line") != -1)){
                SettingsStore.putString(device_id, context, data_name, "on");
                msg = "خط تلفن وصل";
            }
            if (!msg.isEmpty()){
                result.result_code = 1;
                result.msg = msg;
            }

        } catch (Exception e) {
        }
        return  result;
    }

    /**
     * Parses a list of numbers for one contact type. The first three characters choose the code:
     * "s0:" or "sa " gives SA, "g0:" or "ga " gives GA, and "l0:" or "la " gives LA. Each colon
     * starts an entry, and entry i is stored under the code plus i, so the first number of an SA
     * list goes to "SA0".
     */
    static MessageResult PhoneNumbers(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("PhoneNumbers:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        String msg = "";
        try {
            String tmp = rmsg.substring(0, 3);
            String code = "";
            if ((tmp.equals("s0:")) || (tmp.equals("sa "))){
                code = "SA";
            }
            if ((tmp.equals("g0:")) || (tmp.equals("ga "))){
                code = "GA";
            }
            if ((tmp.equals("l0:")) || (tmp.equals("la "))){
                code = "LA";
            }
            if (!code.equals("")){
                // Line breaks become spaces so they cannot stay inside a stored number. The
                // appended space keeps a final entry after a trailing colon: String.split drops
                // trailing empty strings, but " " survives and, being two characters or fewer, is
                // stored as empty.
                rmsg = rmsg.replace('\r', ' ');
                rmsg = rmsg.replace('\n', ' ');
                rmsg += " ";
                String[] parts = rmsg.split(":");
                // In "s0:0912 s1:...", part 1 is "0912 s1", so each part after a colon holds one
                // number followed by the label of the next entry.
                for(int i = 0; i < parts.length - 1; i++) {
                    int number_id = i;
                    String number = parts[i + 1];
                    // A part of two characters or fewer is treated as an empty slot.
                    if (number.length() > 2){
                        // drop the label of the next entry, except after the last one
                        if (i < 9){
                            // Two characters are cut, which removes a label such as "s1" and
                            // leaves the separating space for trim; "0912 s1" becomes "0912".
                            int tmp_len = number.length() - 2;
                            number = number.substring(0 , tmp_len);
                        }
                    }
                    else number = "";
                    // Anything from "triger" or "trg" onward is cut off, so only the number before
                    // that marker is stored.
                    String[] trigerParts = number.split("triger");
                    number = trigerParts[0];
                    String[] trgParts = number.split("trg");
                    number = trgParts[0];
                    number = number.trim();
                    String data_name = code + number_id;
                    SettingsStore.putString(device_id, context, data_name, number);
                    // msg gains one line per entry, so any list with at least one colon after the
                    // prefix yields a matched result, even when every stored number is empty.
                    msg += "\n\r " + (i) + " : " + number;
                }
            }
            if (!msg.isEmpty()){
                result.result_code = 1;
                result.msg = msg;
            }

        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Reads the full relay report that starts with "r1". Splitting on "=" gives parts 1 to 6 for
     * relays 1 to 6 and part 7 for the arm state. The first three characters of each relay part,
     * trimmed, decide its state: for "r1=on r2=off", part 1 is "on r2", giving "on", and part 2
     * gives "off". Anything other than "off" counts as on.
     */
    static MessageResult RelayStatus(Context context, int device_id, int message_id){
        String msg = "";
        MessageResult result = new MessageResult();
        AlarmHelper.log("RelayStatus:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String data_name = "";
            String data_value = "";
            String msg1 = "";
            String tmp = rmsg.substring(0, 2);
            if (tmp.equals("r1")){
                String[] parts = rmsg.split("=");
                for (int i = 0; i < 6; i++) {
                    tmp = parts[i + 1];
                    tmp = tmp.substring(0, 3);
                    tmp = tmp.trim();
                    data_name = "r" + (i + 1);
                    data_value = "off";
                    if (tmp.equals("off")){
                        tmp = "غیر فعال";
                    }
                    else{
                        tmp = "فعال";
                        data_value =  "on";
                    }

                    SettingsStore.putString(device_id, context, data_name, data_value);
                    msg += "\n\r خروجی " + (i + 1) + " : " + tmp + " است.";
                }
                // Part 7 is read from its second character, skipping the one right after "=".
                // "arm" and "hal" map to "on" and "half", and any other three characters store
                // "off" under "arm".
                tmp = parts[7];
                tmp = tmp.substring(1, 4);
                if (tmp.equals("arm")){
                    data_name = "arm";
                    data_value = "on";
                    tmp = "فعال";
                }
                else if (tmp.equals("hal")){
                    data_name = "arm";
                    data_value = "half";
                    tmp = "نیمه فعال ";
                }
                else{
                    data_name = "arm";
                    data_value = "off";
                    tmp = "غیر فعال";
                }
                SettingsStore.putString(device_id, context, data_name, data_value);
                msg += "\n\r دزدگیر : " + tmp + " است.";
                // msg1 is set only after all parts are read. A report with fewer than eight parts
                // therefore throws before the result is marked, although relay values parsed
                // before the failure stay stored.
                msg1 = msg;
            }
            if (!msg1.isEmpty()){
                result.result_code = 1;
                result.msg = msg1;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Handles arm-state notices. The first match among the arm, disarm and halfarm phrases, in
     * English or in the escaped forms, sets the "arm" value, and any other text returns at once.
     * The source comes from keywords checked in the order keypad, sms, remote. It stays "call" by
     * default and becomes empty when no call keyword is present either. The three keys are written
     * together at the end, so a failure before that stores nothing.
     */
    static MessageResult ArmChange(Context context, int device_id, int message_id){
        String data_value1 = "call";
        MessageResult result = new MessageResult();
        AlarmHelper.log("ArmChange:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String data_name = "arm";
            String data_name1 = "armType";
            String data_name2 = "armInfo";
            String data_value = "";
            String noArmType = "";
            String tmp = "";
            String msg = "";
            if ((rmsg.indexOf("system is arm") != -1) || (rmsg.indexOf("\u062f\u0632\u062f\u06af\u064a\u0631\u0641\u0639\u0627\u0644") != -1)){
                data_value = "on";
                msg = rmsg;
            }
            else if ((rmsg.indexOf("system is disarm") != -1)  || (rmsg.indexOf("\u062f\u0632\u062f\u06af\u064a\u0631\u063a\u064a\u0631\u0641\u0639\u0627\u0644") != -1)){
                data_value = "off";
                msg = rmsg;
            }
            else if ((rmsg.indexOf("system is halfarm") != -1)  || (rmsg.indexOf("\u062f\u0632\u062f\u06af\u064a\u0631\u0646\u064a\u0645\u0647 \u0641\u0639\u0627\u0644") != -1)){
                data_value = "half";
                msg = rmsg;
            }
            else{
                return  result;
            }
            if ((rmsg.indexOf("keypad") != -1)  || (rmsg.indexOf("صفحه") != -1) || (rmsg.indexOf("پد") != -1)){
                data_value1 = "keypad";
            }
            else if ((rmsg.indexOf("sms") != -1) || (rmsg.indexOf("اس ام اس") != -1)){
                data_value1 = "sms";
            }
            else if ((rmsg.indexOf("remot") != -1) || (rmsg.indexOf("\u0631\u064a\u0645\u0648\u062a") != -1)){
                data_value1 = "remote";
            }
            else if ((rmsg.indexOf("call") == -1) && (rmsg.indexOf("تماس") == -1)){
                data_value1 = noArmType;
            }
            // armInfo defaults to the untrimmed text between the first and second colon; a reply
            // with no text after a colon throws here.
            tmp = rmsg.split(":")[1];
            String data_value2 = tmp;
            // For a remote, the trimmed text after the colon is used as the remote id. The name
            // saved under "remote" + id + "name" is stored, with a fallback built from an escaped
            // prefix followed by the id.
            if (data_value1.equals("remote")){
                tmp = rmsg.split(":")[1];
                data_value2 = tmp.trim();
                String remote_name = SettingsStore.getValue(device_id, context, "remote" + data_value2 + "name", "\u0631\u06cc\u0645\u0648\u062a" + data_value2);
                data_value2 = remote_name;
            }
            // The user keywords override any earlier armInfo, and "main" is checked last, so it
            // wins when both appear.
            if ((rmsg.indexOf("کاربر") != -1)){
                data_value2 = " کاربر اصلی";
            }
            if ((rmsg.indexOf("main") != -1)){
                data_value2 = " Main User";
            }
            if (!data_value.isEmpty()){
                SettingsStore.putString(device_id, context, data_name, data_value);
                SettingsStore.putString(device_id, context, data_name1, data_value1);
                SettingsStore.putString(device_id, context, data_name2, data_value2);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }

    /**
     * Reads a status reply that starts with "system is". disarm is tested before halfarm, and
     * anything else counts as on. The source is then taken from sms, call or remot anywhere in the
     * text, and armInfo from the text after the first colon. Without the prefix, only the later
     * "halfarm" check can set the state, so other texts store nothing.
     */
    static MessageResult SystemArmStatus(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("SystemArmStatus:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        String msg = "";
        try {
            String data_name = "arm";
            String data_name1 = "armType";
            String data_name2 = "armInfo";
            String data_value = "";
            String data_value1 = "";
            String data_value2 = "";
            // Text shorter than nine characters throws here and gives the empty result.
            String tmp = rmsg.substring(0, 9);
            if (tmp.equals("system is")){
                msg = "دزدگیر ";
                if ((rmsg.indexOf("disarm") != -1)){
                    data_value = "off";
                    msg += "غیر فعال ";
                }
                else if ((rmsg.indexOf("halfarm") != -1)){
                    data_value = "half";
                    msg += "دزدگیر نیمه فعال";
                }
                else{
                    data_value = "on";
                    msg += " فعال ";
                }
            }
            if ((rmsg.indexOf("sms") != -1)){
                data_value1 = "sms";
                msg += "پیامک";
            }
            else if ((rmsg.indexOf("call") != -1)){
                data_value1 = "call";
                msg += "تماس";
            }
            else if ((rmsg.indexOf("remot") != -1)){
                data_value1 = "remote";
                msg += "ریموت";
            }
            tmp = rmsg.split(":")[1];
            data_value2 = tmp;
            // data_value1 is only ever assigned string literals in this method, so this reference
            // comparison is true exactly when the remote branch above ran.
            if (data_value1 == "remote"){
                // The remote id is the third piece of a split on "remot", so the text needs at
                // least two occurrences of "remot" with text after the second. With fewer,
                // indexing throws and nothing is stored.
                tmp = rmsg.split("remot")[2];
                data_value2 = tmp.trim();
                String remote_name = SettingsStore.getValue(device_id, context, "remote" + data_value2 + "name", "\u0631\u06cc\u0645\u0648\u062a" + data_value2);
                data_value2 = remote_name;
            }
            if ((rmsg.indexOf("halfarm") != -1)){
                data_value = "half";
            }
            if (!data_value.isEmpty()){
                SettingsStore.putString(device_id, context, data_name, data_value);
                SettingsStore.putString(device_id, context, data_name1, data_value1);
                SettingsStore.putString(device_id, context, data_name2, data_value2);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }

    /**
     * Finds the arm state from the text after the first "system". The characters at indexes 1 to 3
     * of that text are tried first, then those at 4 to 6. "system disarm" gives " disarm" and
     * "dis". "system is arm" gives " is arm", fails the first test as "is ", then matches "arm".
     * Only the "arm" key is written.
     */
    static MessageResult SystemStatus2(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("SystemStatus2:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String tmp = "";
            String msg = "";
            String data_name = "arm";
            String data_value = "";
            String[] parts = rmsg.split("system");
            // With no "system" in the text, split returns a single part and nothing is stored.
            if (parts.length > 1){
                tmp = parts[1];
                tmp = tmp.substring(1, 4);
                if (tmp.equals("dis")){
                    data_value = "off";
                    msg = "دزدگیر غیرفعال";
                }
                else if (tmp.equals("hal")){
                    data_value = "half";
                    msg = "دزدگیر نیمه فعال";
                }
                else if (tmp.equals("arm")){
                    data_value = "on";
                    msg = "دزدگیر فعال";
                }
                else{
                    tmp = parts[1];
                    tmp = tmp.substring(4, 7);
                    if (tmp.equals("dis")){
                        data_value = "off";
                        msg = "دزدگیر غیرفعال";
                    }
                    else if (tmp.equals("hal")){
                        data_value = "half";
                        msg = "دزدگیر نیمه فعال";
                    }
                    else if (tmp.equals("arm")){
                        data_value = "on";
                        msg = "دزدگیر فعال";
                    }
                }
            }
            if (!data_value.isEmpty()){
                SettingsStore.putString(device_id, context, data_name, data_value);
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }
    /**
     * Accepts a reply by time rather than by content. If the time read through mshDevice under
     * "ChargeSMSdate" lies more than one second after now, the whole text is stored as "ChargeTXT"
     * and the current timestamp text goes under "ChargeDate". If getValue returns its second
     * argument, the current time, the check fails, because that is never after now plus 1000 ms.
     */
    static MessageResult ChargeSMS(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("ChargeSMS:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        String msg = "";
        try {
            Date now = new Date(System.currentTimeMillis() + 1000);
            Date chargeSmsDate = new Date(mshDevice.getValue("ChargeSMSdate", System.currentTimeMillis()));
            if (chargeSmsDate.after(now)){
                msg = rmsg;
                // Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff, so
                // ChargeDate is stored as text in that form.
                mshDevice.putValue("ChargeDate", new Timestamp(new java.util.Date().getTime()).toString());
                SettingsStore.putString(device_id, context, "ChargeTXT", msg);
            }
        } catch (Exception e) {
        }
        // The check is outside the try, so a failure while storing ChargeTXT after msg was set
        // still returns a matched result.
        if (!msg.isEmpty()){
            result.result_code = 1;
            result.msg = msg;
        }
        return  result;
    }
    /**
     * Reads a four-zone report starting with "zone1". Splitting on ":" gives parts 1 to 4, and
     * characters 1 and 2 of each part decide its state, so " close zone2" gives "cl" and counts as
     * closed. Any other pair counts as open. The values stored under "in1" to "in4" are the
     * Persian labels themselves, not codes.
     */
    static MessageResult ZoneStatus(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("ZoneStatus:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        String msg = "";
        try {
            String tmp = rmsg.substring(0, 5);
            if (tmp.equals("zone1")){
                String[] parts = rmsg.split(":");
                String data_name = "";
                msg = "";
                for (int i = 1; i <= 4; i++) {
                    data_name = "in" + i;
                    tmp = parts[i];
                    tmp = tmp.substring(1, 3);
                    if (tmp.equals("cl")){
                        tmp = "بسته";
                    }
                    else{
                        tmp = "باز";
                    }
                    msg += "زون " + i + " " + tmp + "\n\r";
                    SettingsStore.putString(device_id, context, data_name, tmp);
                }
            }
        } catch (Exception e) {
        }
        // msg is checked after the try, so a report with fewer than four zones still returns the
        // zones read before the exception.
        if (!msg.isEmpty()){
            result.result_code = 1;
            result.msg = msg;
        }
        return  result;
    }
    /**
     * Handles three single-value replies, each storing the untrimmed text between the first and
     * second colon. The "message.zone" check searches anywhere, but the zone number is always read
     * at index 12, which is the character right after that 12-character prefix when the text
     * starts with it. A leading "z" takes the zone number from index 1 instead. Otherwise, a
     * leading "ma" stores the alarm text under "MA".
     */
    static MessageResult ZoneChange(Context context, int device_id, int message_id){
        MessageResult result = new MessageResult();
        AlarmHelper.log("ZoneChange:" + message_id);
        Message message = Message.findById(context, message_id);
        String rmsg = message.content;
        try {
            String msg = "";
            if ((rmsg.indexOf("message.zone") != -1)){
                String tmp = rmsg.substring(12, 13);
                String number_id = tmp;
                // Keys here are "Z" plus the zone number, separate from the "in1" to "in4" keys
                // that ZoneStatus writes.
                String data_name = "Z" + number_id;
                String data_value = rmsg.split(":")[1];
                SettingsStore.putString(device_id, context, data_name, data_value);
                msg = "زون " + data_name + " " + data_value;
            }
            // This test runs even after the "message.zone" branch. Such text starts with "m", so
            // it falls to the else branch, where "me" is not "ma", and the earlier value and msg
            // stand.
            if ((rmsg.substring(0, 1).equals("z"))){
                String tmp = rmsg.substring(1, 2);
                String number_id = tmp;
                String data_name = "Z" + number_id;
                String data_value = rmsg.split(":")[1];
                SettingsStore.putString(device_id, context, data_name, data_value);
                msg = "زون " + data_name + " " + data_value;
            }
            else{
                String tmp = rmsg.substring(0, 2);
                if (tmp.equals("ma")){
                    String data_name = "MA";
                    String data_value = rmsg.split(":")[1];
                    SettingsStore.putString(device_id, context, data_name, data_value);
                    msg = "متن آلارم " + data_name + " " + data_value;
                }
            }
            if (!msg.isEmpty()){
                result.result_code = 1;
                result.msg = msg;
            }
        } catch (Exception e) {
        }
        return  result;
    }



}
