package com.pelsalin.anik.enums;

/**
 * The SMS commands a device understands. CommandSender sends them by int code, the ordinal plus
 * one (code 0 stands for none): NONE is 1, ResetSystem 2, OutputControl 12, ArmDevice 16,
 * ZoneStatus 28, UpdateStatus 29, SingleAlarm 34. The templates are in model.device.NoName and,
 * for the A480, StatusReader.getCommandTemplate.
 */
public enum eMessage {
    NONE,
    ResetSystem,
    ContactToSMS,
    ContactToGSM,
    ContactToLine,
    ContactStatus,
    AlarmText,
    ZoneName,
    RemoveRemote,
    ViewSimcardSignal,
    ViewDeviceStatus,
    OutputControl,
    AlarmTime,
    SecretReport,
    ChangePassword,
    ArmDevice,
    DisarmDevice,
    HalfarmDevice,
    SetLanguage,
    SetSpeaker,
    ViewSimcardChargeMCI,
    ViewSimcardChargeMTN,
    AddSimcardChargeMCI,
    AddSimcardChargeMTN,
    EnableReportSimcardMCI,
    EnableReportSimcardMTN,
    DisableReportSimcard,
    ZoneStatus,
    UpdateStatus,
    SilentArmDevice,
    SilentDisarmDevice,
    Alarm,
    Security,
    SingleAlarm;

    /** The command with the given int code; code 0 (none) or an unknown code throws. */
    public static eMessage fromCode(int code) {
        return values()[code - 1];
    }
}
