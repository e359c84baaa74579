package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

/**
 * SMS templates of the ECOMAX: the base table of NoName.
 */
public class ECOMAX {

    public static String GetMessage(eMessage message) {
        return NoName.GetMessage(message);
    }
}
