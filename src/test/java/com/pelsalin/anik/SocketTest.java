/*
 * Tests the app's socket link under Robolectric in two ways. Some tests boot the UI through
 * AppLauncher scripts that register a device with socket settings, then run SocketClient.Connect
 * against a PanelServerStandIn on loopback. Others build a SocketClient directly and read its
 * frames byte by byte from a raw ServerSocket. HomeActivity.deviceClients is a static map shared
 * with the app and is cleared around each test. Per-device settings are read back through
 * SettingsStore. Only bootLinkedDevice sets ui, so it must run before any waitFor call.
 */
package com.pelsalin.anik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import com.pelsalin.anik.model.SocketClient;
import com.pelsalin.anik.model.SocketSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.alarm.support.AlarmHelper;
import app.connection.ConnectionWatchdog;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;
import socketserver.PanelServerStandIn;

/**
 * The socket link. The app-wide key and IV of SocketClient.run are hidden placeholders AES
 * rejects, so the link through run() cannot come up: the tests that need a live link give the
 * client a test session key through its own setNewKEY and run its Connect, and the stand-in
 * server (127.0.0.1 only) uses the same test key.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    /**
     * Sixteen ASCII bytes, so an AES-128 key; the server in setUp, every setNewKEY call and aes()
     * all use this same key, so both ends can read each other's blocks.
     */
    static final byte[] TEST_KEY = "test-session-key".getBytes();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that never call bootLinkedDevice, which is why those tests poll with
     * plain sleeps instead of waitFor.
     */
    AppLauncher ui;
    PanelServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // The map is static and outlives a test, so clients left from an earlier test would
        // otherwise be found by lookups here.
        HomeActivity.deviceClients.clear();
        // Port 0 lets the system pick a free port; the tests read it back with getPort().
        server = new PanelServerStandIn(0, TEST_KEY);
        Thread t = new Thread(server);
        // Daemon so a server thread still blocked in accept cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
    }

    @After
    public void tearDown() throws Exception {
        // Each client's Disconnect runs before the map is cleared, so its background work is
        // stopped while it is still reachable.
        for (SocketClient client : HomeActivity.deviceClients.values())
            client.Disconnect();
        HomeActivity.deviceClients.clear();
        server.close();
    }

    /** Adds a device, saves its server settings in the server settings screen, starts home again. */
    SocketClient bootLinkedDevice(int port) throws Exception {
        ui = new AppLauncher();
        ui.boot(false);
        ui.steps("click btnAddDevice; type edtName Home; type edtPassword 1234; type edtPhone 09121234567;"
                + " click imgA500; click imgHome; click btnOK; dialog yes; back; click imgSettings; click RowSetting;"
                + " type edtIp 127.0.0.1; type edtPort " + port + "; type edtKey 0123456789abcdef;"
                + " type edtClientID 1234567; check chkSocket; click btnSocket; back; back; open HomeActivity");
        // Gives HomeActivity two seconds of UI time to create the device's client; the map lookup
        // returns null if it has not.
        ui.settle(2000);
        return HomeActivity.deviceClients.get(ActiveDeviceStore.getActiveDeviceId());
    }

    /** Runs the client's Connect with the test key, as run() would with a usable app key. */
    void connect(SocketClient client) throws Exception {
        // The key must be in place before Connect starts, since the frames it sends are encrypted
        // with it.
        client.setNewKEY(TEST_KEY);
        Thread t = new Thread(client::Connect);
        t.setDaemon(true);
        t.start();
        waitFor(client::isConnect);
    }

    void waitFor(BooleanSupplier condition) throws Exception {
        // Advances the UI for up to 15 s until the condition holds; the assert afterwards turns a
        // timeout into a failure instead of a silent continue.
        ui.settleUntil(condition, 15000);
        assertTrue(condition.getAsBoolean());
    }

    String stored(String key) {
        // Settings that were never written read as "0", so tests wait for a value to move away
        // from "0".
        return SettingsStore.getValue(ActiveDeviceStore.getActiveDeviceId(), app, key, "0");
    }

    @Test
    public void linkThreadSurvivesPlaceholderKeyAndWrongPort() throws Exception {
        // A one-element array so the handler lambda can write to it.
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler catches exceptions escaping any thread, including the client's own,
        // which would otherwise go unnoticed by the test.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        try {
            int closedPort;
            // The socket is bound and closed again, so the port was free and nothing listens on it
            // when the client dials.
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                closedPort = s.getLocalPort();
            }
            SocketClient client = bootLinkedDevice(closedPort);
            // run() cannot derive NEW_KEY from the placeholders: the pass is logged and retried.
            assertTrue(client.isAlive());
            assertFalse(client.isConnect());
            assertTrue(client.SleepTime > 1);
            assertNull(uncaught[0]);
            assertFalse(ui.top().isFinishing());
            // With a usable key a refused port goes through Connect's own error path.
            client.Disconnect();
            client.setNewKEY(TEST_KEY);
            // Called on the test thread, so it returns after the refused connect; the check below
            // expects the failure not to record a connect time.
            client.Connect();
            assertFalse(client.isConnect());
            assertTrue(client.SleepTime >= 5);
            assertEquals("0", stored("last_connect_time"));
            assertNull(uncaught[0]);
        } finally {
            // Restored in finally so later tests do not inherit the capturing handler.
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void acceptedLinkPollsStatusAndStoresState() throws Exception {
        SocketClient client = bootLinkedDevice(server.getPort());
        // Arm 1 should read back as "on"; outputs 0b101 has bits 0 and 2 set, matching r1 on, r2
        // off and r3 on below.
        server.arm = 1;
        server.outputs = 0b101;
        connect(client);
        // HomeActivity's kind-0 watchdog says hello until CODREC, then asks for the status.
        waitFor(client::isAccept);
        // BRGSTA's state is written arm first, r6 last.
        waitFor(() -> !"0".equals(stored("r6")));
        assertTrue(server.hellos >= 1 && server.statusRequests >= 1);
        assertEquals("on", stored("arm"));
        assertEquals("on", stored("r1"));
        assertEquals("off", stored("r2"));
        assertEquals("on", stored("r3"));
        // Each timestamp being above zero shows that connect, send and receive were all recorded.
        for (String key : new String[]{"last_connect_time", "last_send_time", "last_receive_time"})
            assertTrue(key, Long.parseLong(stored(key)) > 0);
    }

    @Test
    public void connectionScreenShowsTimesAndReportsResetAndDisconnect() throws Exception {
        SocketClient client = bootLinkedDevice(server.getPort());
        connect(client);
        waitFor(() -> !"0".equals(stored("last_receive_time")));
        ui.steps("click imgConnectionStatus");
        // Stored times are in milliseconds and formatTimestamp takes seconds, so 20000 stored
        // would be shown as formatTimestamp(20).
        assertEquals(AlarmHelper.formatTimestamp(Long.parseLong(stored("last_connect_time")) / 1000),
                ((TextView) ui.findView("txtConnectionStatus")).getText().toString());
        assertEquals(AlarmHelper.formatTimestamp(Long.parseLong(stored("last_send_time")) / 1000),
                ((TextView) ui.findView("txtLastSend")).getText().toString());
        assertEquals(AlarmHelper.formatTimestamp(Long.parseLong(stored("last_receive_time")) / 1000),
                ((TextView) ui.findView("txtLastRecive")).getText().toString());
        // Rules out the receive field showing the zero-time default.
        assertNotEquals(AlarmHelper.formatTimestamp(0), ((TextView) ui.findView("txtLastRecive")).getText().toString());

        ui.steps("click btnResetConnection");
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        assertTrue(client.isClose());
        assertFalse(client.isAccept());

        // The reset above closed the link, so it is opened again before the disconnect button is
        // tried.
        connect(client);
        ui.steps("click btnDisconnect");
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        assertEquals("وصل کردن اتصال", ((Button) ui.findView("btnDisconnect")).getText().toString());
        assertTrue(client.isClose());
        // With connecting false the client is not left dialing again after the user disconnects.
        assertFalse(client.connecting);
    }

    @Test
    public void socketTestScreenClearsSettingsAndDrivesClient() throws Exception {
        SocketClient client = bootLinkedDevice(server.getPort());
        connect(client);
        ui.steps("open SocketTestActivity");
        // Opening SocketTestActivity empties the address, port and key settings but leaves
        // server_status on.
        assertEquals("", stored("server_ip"));
        assertEquals("", stored("server_port"));
        assertEquals("", stored("server_key"));
        assertEquals("on", stored("server_status"));

        // Snapshot taken before the click; the server may count the request as a hello or a status
        // request, so the sum is compared.
        int requests = server.statusRequests + server.hellos;
        ui.steps("click button3");
        assertEquals("GETSTA", ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.statusRequests + server.hellos > requests);
        ui.steps("click button4");
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        assertTrue(client.isClose());
        // With the link closed, button2 is expected to report false and button1 true.
        ui.steps("click button2");
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        ui.steps("click button1");
        assertEquals("true", ShadowToast.getTextOfLatestToast());
    }

    /** A link client of this device as HomeActivity sets one up, with the test key. */
    SocketClient client(int device) {
        // ActiveDeviceStore's static context is set here because these tests start no activity.
        ActiveDeviceStore.context = app;
        SocketClient client = new SocketClient();
        client.context = app;
        client.setDeviceID(device);
        client.setNewKEY(TEST_KEY);
        return client;
    }

    /** Runs the client's Connect on a thread of its own, as run() does. */
    static Thread startConnect(SocketClient client) {
        Thread t = new Thread(client::Connect);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Accepts the client's connection and waits until the client's side of it is complete too. */
    static Socket accept(ServerSocket raw, SocketClient client) throws Exception {
        Socket s = raw.accept();
        // Polls at most 100 times 20 ms, about 2 s; the socket is returned even if isConnect never
        // turns true, leaving the caller's checks to fail.
        for (int i = 0; i < 100 && !client.isConnect(); i++)
            Thread.sleep(20);
        return s;
    }

    @Test
    public void framesCarryClientIdIvAndOneEncryptedBlock() throws Exception {
        SocketClient client = client(3);
        // Only the low seven bytes of this id, {2..8}, appear in a frame; the top byte 01 is not
        // sent.
        client.setClientID(0x0102030405060708L);
        byte[] id = {2, 3, 4, 5, 6, 7, 8};
        try (ServerSocket raw = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            client.setIP("127.0.0.1");
            client.setPORT(raw.getLocalPort());
            startConnect(client);
            // The app sends only once the client's side of the connection is complete.
            try (Socket s = accept(raw, client)) {
                s.setSoTimeout(5000);
                DataInputStream in = new DataInputStream(s.getInputStream());
                for (int counter = 0; counter < 2; counter++) {
                    client.SendData("GETSTA", "#");
                    // Seven id bytes, a 16-byte IV and one 16-byte AES block make 39 bytes per
                    // frame.
                    byte[] frame = new byte[7 + 16 + 16];
                    in.readFully(frame);
                    assertArrayEquals(id, Arrays.copyOfRange(frame, 0, 7));
                    byte[] iv = Arrays.copyOfRange(frame, 7, 23);
                    // The IV is 12 random alphanumerics followed by a 4-byte big-endian counter, 0
                    // for the first send and 1 for the second.
                    assertTrue(new String(iv, 0, 12, "US-ASCII").matches("[A-Za-z0-9]{12}"));
                    assertEquals(counter, ByteBuffer.wrap(iv, 12, 4).getInt());
                    byte[] block = aes(Cipher.DECRYPT_MODE, iv, Arrays.copyOfRange(frame, 23, 39));
                    // The plain block is 1, code 10 for GETSTA, the seven id bytes, '#', five zero
                    // bytes, then the counter's low byte in position 15.
                    assertArrayEquals(new byte[]{1, 10, 2, 3, 4, 5, 6, 7, 8, '#', 0, 0, 0, 0, 0, (byte) counter}, block);
                }
                // The short timeout makes readOrEnd return -1 when no byte arrives, proving
                // nothing was sent after the two frames.
                s.setSoTimeout(300);
                assertEquals(-1, readOrEnd(in));
            } finally {
                client.Disconnect();
            }
        }
        // Replies in the same layout: two in one read (CODREC, then BRGSTA) and a cut-off tail.
        ByteBuffer chunk = ByteBuffer.allocate(2 * 39 + 5);
        chunk.put(reply(id, (byte) 2, new byte[]{'#', 0, 0}));
        // The checks below expect arm value 2 to read as "half", outputs bit 5 to set r6 on, and
        // the clear bit 0 to set r1 off.
        chunk.put(reply(id, (byte) 11, new byte[]{2, 0b100000, 1}));
        // Fed straight to the parser after the socket is gone, so the reply path is tested without
        // a live link.
        SocketSender.ProcessData(client, chunk.array());
        assertTrue(client.isAccept());
        assertEquals("half", SettingsStore.getValue(3, app, "arm", ""));
        assertEquals("off", SettingsStore.getValue(3, app, "r1", ""));
        assertEquals("on", SettingsStore.getValue(3, app, "r6", ""));
        assertTrue(client.isAlarm);
        assertFalse(client.isSiren);
    }

    /** The reader ends cleanly when another thread drops the channel or the server closes; a later send fails quietly. */
    @Test
    public void readerEndsOnDroppedChannelOrServerCloseAndLaterSendFailsQuietly() throws Exception {
        SocketClient client = client(4);
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        try (ServerSocket raw = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            client.setIP("127.0.0.1");
            client.setPORT(raw.getLocalPort());
            // The connection screen's button closes the channel while the reader runs.
            Thread reader = startConnect(client);
            try (Socket s = accept(raw, client)) {
                // Closing from the test thread while the reader is blocked in its read.
                client.closeSocket();
                // The join is capped at 3 s, so a hung reader fails the isAlive check instead of
                // blocking the test.
                reader.join(3000);
                assertFalse(reader.isAlive());
                assertNull(uncaught[0]);
            }
            // The server closes the connection: the reader ends and records that none is open.
            reader = startConnect(client);
            // Closing right after accept makes the client see the server end the connection.
            accept(raw, client).close();
            reader.join(3000);
            assertFalse(reader.isAlive());
            assertTrue(client.isClose());
            assertEquals("0", SettingsStore.getValue(4, app, "last_connect_time", ""));
            // A send on the closed link; the sleep gives any thread it starts time to throw into
            // the capturing handler.
            client.SendData("GETSTA", "#");
            Thread.sleep(500);
            assertNull(uncaught[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void watchdogKindsPollAndResetStalledLink() throws Exception {
        ActiveDeviceStore.context = app;
        SocketClient client = new SocketClient();
        client.context = app;
        client.setDeviceID(5);
        // Collects the delay of each message the watchdog schedules.
        java.util.List<Long> delays = new java.util.ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(android.os.Message msg, long uptimeMillis) {
                // The target uptime minus the current uptime gives the relative delay the caller
                // asked for.
                delays.add(uptimeMillis - SystemClock.uptimeMillis());
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        // Kind 0 while not connected: sends nothing and looks again after one second.
        new ConnectionWatchdog(client, handler, 0).run();
        assertEquals(java.util.List.of(1000L), delays);
        assertEquals("0", SettingsStore.getValue(5, app, "last_send_time", "0"));
        // Drops the rescheduled watchdog so it cannot run in later steps.
        handler.removeCallbacksAndMessages(null);

        // Kind 1 resets an accepted link only when replies lag more than 7 s behind the requests.
        SettingsStore.putString(5, app, "last_send_time", "20000");
        SettingsStore.putString(5, app, "last_receive_time", "13000");
        client.SleepTime = 20;
        client.setAccepted(true);
        new ConnectionWatchdog(client, handler, 1).run();
        assertTrue(client.isAccept());
        // Now the lag is 7001 ms, but while the link is not accepted the watchdog leaves SleepTime
        // at 20.
        SettingsStore.putString(5, app, "last_receive_time", "12999");
        client.setAccepted(false);
        new ConnectionWatchdog(client, handler, 1).run();
        assertEquals(20, client.SleepTime);
        client.setAccepted(true);
        new ConnectionWatchdog(client, handler, 1).run();
        assertFalse(client.isAccept());
        // A reset drops the accepted state and sets SleepTime to 1.
        assertEquals(1, client.SleepTime);
        // Each of the four runs rescheduled itself once, 1000 ms ahead.
        assertEquals(java.util.List.of(1000L, 1000L, 1000L, 1000L), delays);
        handler.removeCallbacksAndMessages(null);
    }

    static int readOrEnd(DataInputStream in) throws Exception {
        try {
            // Blocks until a byte arrives, the stream ends, or the timeout set on the socket
            // expires.
            return in.read();
        } catch (java.net.SocketTimeoutException e) {
            return -1;
        }
    }

    static byte[] aes(int mode, byte[] iv, byte[] data) throws Exception {
        // No padding, because every frame holds exactly one 16-byte block; input must be a
        // multiple of 16 bytes.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(TEST_KEY, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** A server reply: client id | IV | AES block of count 1, code, client id, data(3), counter. */
    static byte[] reply(byte[] id, byte code, byte[] data) throws Exception {
        // A fixed 16-byte IV, which is enough for a reply the client only decrypts.
        byte[] iv = "ReplyIVabcd10000".getBytes();
        // 1 + 1 + 7 + 3 + 4 bytes fill the 16-byte block; counter 7 is written big-endian at the
        // end.
        byte[] block = ByteBuffer.allocate(16).put((byte) 1).put(code).put(id).put(data).putInt(7).array();
        // The same 7 + 16 + 16 = 39-byte layout as the client's frames.
        return ByteBuffer.allocate(39).put(id).put(iv).put(aes(Cipher.ENCRYPT_MODE, iv, block)).array();
    }
}
