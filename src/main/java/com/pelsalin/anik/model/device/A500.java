package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

/**
 * SMS templates of the A500: the base table of NoName.
 */
public class A500 {

    public static String GetMessage(eMessage message) {
        return NoName.GetMessage(message);
    }
}
