package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

/**
 * SMS templates of the ECO4000: the base table of NoName.
 */
public class ECO4000 {

    public static String GetMessage(eMessage message) {
        return NoName.GetMessage(message);
    }
}
