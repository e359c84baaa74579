package com.pelsalin.anik.model.device;

import com.pelsalin.anik.enums.eMessage;

/**
 * SMS templates of the ECOMAX: the code shows nothing that differs from the base table, so it is
 * NoName's.
 */
public class ECOMAX {

    public static String GetMessage(eMessage message) {
        return NoName.GetMessage(message);
    }
}
