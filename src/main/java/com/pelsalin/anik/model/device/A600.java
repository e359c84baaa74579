package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

/**
 * SMS templates of the A600: the base table of NoName.
 */
public class A600 {

    public static String GetMessage(eMessage message) {
        return NoName.GetMessage(message);
    }
}
