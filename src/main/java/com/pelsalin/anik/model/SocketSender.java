package com.pelsalin.anik.model;

import android.util.Log;

import java.util.Arrays;

import app.alarm.support.AlarmHelper;
import app.settings.SettingsStore;

/**
 * Reads the server's replies. A reply has the layout of the client's own frames (see
 * SocketClient.getEncryptionData): the 7-byte client id, the 16-byte IV, then one AES block,
 * encrypted with NEW_KEY, holding block count(1), code(1), client id(7), data(3) and counter(4).
 * One read may carry several replies back to back; bytes short of a whole reply are dropped.
 */
public class SocketSender {
    public static final int FRAME_SIZE = 7 + 16 + 16;
    public static final byte CODREC = 2;
    public static final byte BRGSTA = 11;

    /**
     * Every reply that decrypts sets last_receive_time, which the kind-1 ConnectionWatchdog
     * compares with last_send_time. CODREC (the answer to SAYCOD) marks the link accepted, so the
     * status requests start. BRGSTA (the answer to GETSTA) carries the state in its three data
     * bytes: arm state (0 off, 1 on, 2 half), the outputs r1..r6 as bits 0..5, and bit 0 alarm /
     * bit 1 siren, which drive the alarm sound through SetAlarmSiren.
     */
    public static void ProcessData(SocketClient client, byte[] data) {
        for (int start = 0; start + FRAME_SIZE <= data.length; start += FRAME_SIZE) {
            byte[] iv = Arrays.copyOfRange(data, start + 7, start + 23);
            byte[] block;
            try {
                block = mEncryption.decrypt(AlarmHelper.getHex(client.NEW_KEY), iv, Arrays.copyOfRange(data, start + 23, start + FRAME_SIZE));
            } catch (IllegalArgumentException e) {
                Log.i("MSH", "Reply not decrypted: " + e.getMessage());
                continue;
            }
            SettingsStore.putString(client.device_id, client.context, "last_receive_time", System.currentTimeMillis() + "");
            byte code = block[1];
            Log.i("MSH", "Receive: code=" + code);
            if (code == CODREC) {
                client.setAccepted(true);
            } else if (code == BRGSTA) {
                int arm = block[9];
                int outputs = block[10];
                int flags = block[11];
                SettingsStore.putString(client.device_id, client.context, "arm", arm == 1 ? "on" : arm == 2 ? "half" : "off");
                for (int i = 0; i < 6; i++)
                    SettingsStore.putString(client.device_id, client.context, "r" + (i + 1), (outputs & (1 << i)) != 0 ? "on" : "off");
                client.SetAlarmSiren((flags & 1) != 0, (flags & 2) != 0);
            }
        }
    }
}
