package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

/**
 * SMS templates of the GL150: the base table of NoName.
 */
public class GL150 {

    public static String GetMessage(eMessage message) {
        return NoName.GetMessage(message);
    }
}
