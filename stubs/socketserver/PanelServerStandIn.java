/*
 * Stand-in for the panel server, the other program the app's socket link talks to (it is not part
 * of this app and is not rebuilt here). A small plain-Java server, for trying the link out: it
 * listens on 127.0.0.1 only, at the port given, reads the app's frames as SocketClient writes them
 * and answers the hello SAYCOD with CODREC and the status request GETSTA with BRGSTA, in the same
 * layout, which SocketSender.ProcessData reads. Other codes are printed and not answered.
 *
 * Frame, both ways: client id (7 bytes) | IV (16) | AES/CBC/NoPadding block (16) =
 *   block count 1 | code | client id (7) | data (3, zero-padded) | counter (4, big-endian)
 * codes SAYCOD=1 CODREC=2 GETKEY=3 SETKEY=4 GETSTA=10 BRGSTA=11 SETARM=20 SETRLY=30 SETOUT=40.
 * BRGSTA's data: arm (0 off, 1 on, 2 half), outputs r1..r6 as bits 0..5, bit 0 alarm / bit 1 siren.
 *
 * The block key is the one the client derives: AES/CBC/NoPadding of the device's server_key under
 * the app-wide key and IV texts of SocketClient.run, each read as hex the way AlarmHelper.getHex
 * reads it. Those texts are the placeholders the client's code sets; other texts can be given.
 *
 * Start (JDK 11+):  java stubs/socketserver/PanelServerStandIn.java <port> <server_key> [key_text iv_text]
 * then set the device's server_ip 127.0.0.1, server_port <port>, the same server_key, server_status on.
 */
package socketserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PanelServerStandIn implements Runnable {
    /** The key and IV texts SocketClient.run sets (placeholders for values the app hides). */
    public static final String APP_KEY_TEXT = "ENCRYPTION_KEY_PLACEHOLDER";
    public static final String APP_IV_TEXT = "ENCRYPTION_IV_PLACEHOLDER";
    public static final int FRAME_SIZE = 7 + 16 + 16;
    public static final byte SAYCOD = 1, CODREC = 2, GETSTA = 10, BRGSTA = 11;
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final ServerSocket server;
    private final byte[] sessionKey;
    private final SecureRandom random = new SecureRandom();
    private int counter;

    /** The state BRGSTA reports (see the top of the file). */
    public volatile int arm, outputs, flags;
    /** How many hellos and status requests came in. */
    public volatile int hellos, statusRequests;

    /** Listens on 127.0.0.1 at port (0 picks a free one); sessionKey is the client's NEW_KEY bytes. */
    public PanelServerStandIn(int port, byte[] sessionKey) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.sessionKey = sessionKey;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    /** The client's NEW_KEY: server_key encrypted under the app-wide key and IV texts. */
    public static byte[] sessionKey(String keyText, String ivText, String serverKey) throws GeneralSecurityException {
        return aes(Cipher.ENCRYPT_MODE, hex(keyText), hex(ivText), serverKey.getBytes());
    }

    /** Accepts connections until close(); each one is served on its own thread. */
    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> serve(socket));
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!server.isClosed())
                    System.out.println("accept failed: " + e.getMessage());
            }
        }
    }

    private void serve(Socket socket) {
        System.out.println("client connected from " + socket.getRemoteSocketAddress());
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] frame = new byte[FRAME_SIZE];
            while (true) {
                in.readFully(frame);
                byte[] answer = answer(frame);
                if (answer != null) {
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (IOException e) {
            System.out.println("client gone: " + e);
        } catch (GeneralSecurityException e) {
            System.out.println("frame not decrypted, closing: " + e.getMessage());
        }
    }

    /** The reply to one client frame, or null for codes that get none. */
    public synchronized byte[] answer(byte[] frame) throws GeneralSecurityException {
        byte[] clientId = Arrays.copyOfRange(frame, 0, 7);
        byte[] iv = Arrays.copyOfRange(frame, 7, 23);
        byte[] block = aes(Cipher.DECRYPT_MODE, sessionKey, iv, Arrays.copyOfRange(frame, 23, FRAME_SIZE));
        byte code = block[1];
        int clientCounter = ByteBuffer.wrap(block, 12, 4).getInt();
        System.out.println("received code " + code + " data " + new String(block, 9, 3, StandardCharsets.US_ASCII).trim()
                + " counter " + clientCounter + " client " + hexText(clientId));
        byte[] data;
        byte replyCode;
        if (code == SAYCOD) {
            hellos++;
            replyCode = CODREC;
            data = new byte[]{'#', 0, 0};
        } else if (code == GETSTA) {
            statusRequests++;
            replyCode = BRGSTA;
            data = new byte[]{(byte) arm, (byte) outputs, (byte) flags};
        } else {
            return null;
        }
        byte[] count = ByteBuffer.allocate(4).putInt(counter++).array();
        ByteBuffer replyIv = ByteBuffer.allocate(16);
        for (int i = 0; i < 12; i++)
            replyIv.put((byte) CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        replyIv.put(count);
        ByteBuffer replyBlock = ByteBuffer.allocate(16);
        replyBlock.put((byte) 1).put(replyCode).put(block, 2, 7).put(data).put(count);
        byte[] cipher = aes(Cipher.ENCRYPT_MODE, sessionKey, replyIv.array(), replyBlock.array());
        System.out.println("answered code " + replyCode);
        return ByteBuffer.allocate(FRAME_SIZE).put(clientId).put(replyIv.array()).put(cipher).array();
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** Hex text to bytes, two characters a byte, read as AlarmHelper.getHex reads it. */
    static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) ((Character.digit(text.charAt(2 * i), 16) << 4) + Character.digit(text.charAt(2 * i + 1), 16));
        return bytes;
    }

    static String hexText(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes)
            builder.append(String.format("%02X", b & 0xff));
        return builder.toString();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2 && args.length != 4) {
            System.out.println("usage: PanelServerStandIn <port> <server_key> [key_text iv_text]");
            System.exit(1);
        }
        String keyText = args.length == 4 ? args[2] : APP_KEY_TEXT;
        String ivText = args.length == 4 ? args[3] : APP_IV_TEXT;
        byte[] key;
        try {
            key = sessionKey(keyText, ivText, args[1]);
        } catch (GeneralSecurityException e) {
            System.out.println("cannot derive the client's key from \"" + keyText + "\" / \"" + ivText + "\": " + e.getMessage());
            System.exit(2);
            return;
        }
        PanelServerStandIn standIn = new PanelServerStandIn(Integer.parseInt(args[0]), key);
        System.out.println("listening on 127.0.0.1:" + standIn.getPort());
        standIn.run();
    }
}
