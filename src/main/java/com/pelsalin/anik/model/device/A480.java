package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

import app.status.StatusReader;

/**
 * SMS templates of the A480: the base table plus zone bypass (*ZB), silent arm (*AS), silent
 * disarm (*DS) and alarm (*AL), as StatusReader.getCommandTemplate holds them under the int code
 * (ordinal + 1).
 */
public class A480 {

    public static String GetMessage(eMessage message) {
        return StatusReader.getCommandTemplate(message.ordinal() + 1);
    }
}
