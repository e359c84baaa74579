/*
 * Keeps a TCP link to one server on its own thread and talks to it in encrypted 16-byte command
 * blocks. Before start(), the setters must supply the address, port, server key, context and
 * device id. run() keeps opening the link with a growing back-off, and Connect() hands each
 * incoming chunk to SocketSender.ProcessData. StartPolling, on a Looper thread, sends SAYCOD until
 * something marks the link accepted, then GETSTA, and checks once a second whether replies have
 * stopped. Send and receive times are kept per device in SettingsStore, and these settings, the
 * shared socketChannel field and the frame counter tie the threads together.
 */
package com.pelsalin.anik.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.settings.SettingsStore;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Hashtable;

import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;

/**
 * One instance serves one device: start() runs the reconnect loop, while the send methods each
 * write from a fresh short-lived thread.
 */
public class SocketClient extends Thread {
    private String SERVER_IP ;
    private int SERVER_PORT;
    String SERVER_KEY;
    /**
     * Hex text of the AES key that getEncryptionData uses; each pass of run() replaces it, so
     * values from setKEY or setNewKEY last only until the next pass.
     */
    String NEW_KEY;
    String EncryptionKey;
    String EncryptionIV;
    private long CLIENT_ID;
    public SocketChannel socketChannel;
    public boolean running;
    /**
     * Seconds between connection passes. Each failed or ended pass adds 5 while it is below 60, so
     * from 1 it goes 6, 11, …, 56, 61 and then stays at 61.
     */
    public int SleepTime=1;
    public Context context;
    public boolean connecting=true;//এই ভেরিয়েবলটি true হলে ওয়াস্কেটটি নিয়মিতভাবে কানেকশন তৈরি হবে। এটি false করলে সকেট বন্ধ হয়ে যাবে
    int device_id;
    public boolean isAlarm;
    public boolean isSiren;
    public boolean isMute;

    public void setIP(String SERVER_IP) {
        this.SERVER_IP=SERVER_IP;
    }
    public void setPORT(int SERVER_PORT) {
        this.SERVER_PORT = SERVER_PORT;
    }
    public void setKEY(String SERVER_KEY) {
        this.SERVER_KEY = SERVER_KEY;
        NEW_KEY = SERVER_KEY;
    }
    public void setNewKEY(String NEW_KEY) {
        // Stores the hex of the string's bytes rather than the string itself, the same form the
        // byte[] overload produces.
        this.NEW_KEY = AlarmHelper.Hex(NEW_KEY.getBytes());
    }
    public void setNewKEY(byte[] NEW_KEY) {
        this.NEW_KEY =AlarmHelper.Hex(NEW_KEY);
    }

    public void setDeviceID(int device_id) {this.device_id=device_id;}

    public void setClientID(long client_id) {
        CLIENT_ID=client_id;
    }

    public void setEncryptionKey(String key) {
        this.EncryptionKey = key;
    }

    public void setEncryptionIV(String iv) {
        this.EncryptionIV = iv;
    }

    /**
     * True only while a channel exists and has finished connecting; it is false both before
     * finishConnect succeeds and after closeSocket clears the field.
     */
    public boolean isConnect() {
        if (socketChannel!=null)
        if (socketChannel.isConnected()) {
           return true;
        }
        return false;
    }
    public boolean accepted;
    public boolean isAccept() {
        return accepted;
    }
    public void setAccepted(boolean accepted) {this.accepted = accepted;}
    public void SetContext(Context context){
        this.context=context;
    }

    /**
     * Drops the current link but leaves connecting true, so run() connects again after about a
     * second. Clearing accepted makes polling go back to SAYCOD.
     */
    public boolean Reset() {
        SleepTime=1;
        try {
            setAccepted(false);
            stopReading();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
    /**
     * Clearing connecting ends run()'s loop after the current pass; Connect's finally still adds 5
     * to SleepTime, so one last sleep happens before the thread ends.
     */
    public boolean Disconnect() {
        SleepTime=0;
        try {
            setAccepted(false);
          connecting = false;
            stopReading();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Each pass derives NEW_KEY, stamps last_connect_time, then stays in Connect until the link
     * ends, and sleeps SleepTime seconds. SERVER_KEY must already be set, since its bytes are
     * encrypted here.
     */
    @Override
    public void run() {
        running = true;
        do {
            try {

            EncryptionKey="ENCRYPTION_KEY_PLACEHOLDER";
            EncryptionIV="ENCRYPTION_IV_PLACEHOLDER";
            // The key and IV hex texts are turned into bytes by AlarmHelper.getHex, the server
            // key's bytes are encrypted under them, and the hex of the result becomes the frame
            // key for this whole pass.
            byte[] bNEW_KEY = mEncryption.encrypt(AlarmHelper.getHex(EncryptionKey), AlarmHelper.getHex(EncryptionIV), SERVER_KEY.getBytes());
            NEW_KEY = AlarmHelper.Hex(bNEW_KEY);
            SettingsStore.putString(device_id, ActiveDeviceStore.getContext(), "last_connect_time", System.currentTimeMillis() + "");
            Connect();
            } catch (IllegalArgumentException e) {
                // A key or IV text AES rejects (or a host that does not resolve) ends the pass the
                // way Connect's own errors do: logged, then retried after a longer SleepTime.
                Log.d("MSH", "Error: " + e.getMessage());
                if( SleepTime<60)
                SleepTime+=5;
            }
            try {
                Thread.sleep(SleepTime*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } while (connecting);
        AlarmHelper.log("End Connect");
    }
    /**
     * Opens a non-blocking channel, spins until it connects, then reads until it closes or fails.
     * Every exit goes through finally, so even a clean server close lengthens the back-off and
     * resets last_connect_time.
     */
    public void Connect() {
        try {
              // Reset, Disconnect and the connection screen null the field from other threads;
              // this pass keeps its own channel, whose read then fails once it is closed.
              SocketChannel channel = socketChannel = SocketChannel.open();
              channel.configureBlocking(false);
              channel.connect(new InetSocketAddress(SERVER_IP, SERVER_PORT));
              Log.i("MSH", "Connect: "+SERVER_IP+":"+SERVER_PORT);
              SettingsStore.putString(device_id, context, "last_connect_time", System.currentTimeMillis() + "");
                // finishConnect returns false while the handshake is pending and throws
                // IOException if it fails, which ends this pass through the catch below.
                while (!channel.finishConnect()) {
                    // Connection in progress
                }

            // A read takes at most 1024 bytes, so a longer reply reaches ProcessData in several
            // separate parts.
            ByteBuffer buffer = ByteBuffer.allocate(1024); // ডেটা পঠনের জন্য ByteBuffer
            running = true;
            // stopReading clears running and closes the channel, so the next read throws and the
            // finally below runs. A read of -1 is the server closing the connection: the loop
            // ends, and run() connects again.
            while (running) {
                 // In non-blocking mode this returns 0 at once when nothing has arrived, so the
                 // loop spins instead of waiting.
                 int read = channel.read(buffer);
                 if (read < 0) break;
                 if (read > 0) {
                    ((Buffer) buffer).flip(); // রিড করার পর বাফার ফ্লিপ করা

                    // সার্ভারের রেসপন্স পার্স করা
                    byte[] receivedData = new byte[buffer.remaining()];
                    buffer.get(receivedData);
                    String receivedString = new String(receivedData, StandardCharsets.UTF_8);
                    System.out.println("Received data: " + receivedString);
                     Log.i("MSH", "Received data: "+"size=>"+receivedData.length+" data=>"+receivedString);
                     SocketSender.ProcessData(this,receivedData);

                    ((Buffer) buffer).clear(); // পরের বার পড়ার জন্য বাফার পরিষ্কার করা
                }
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.d("MSH", "Error: " + e.getMessage());
            }
        finally {
            Log.i("MSH", "Debug: closeSocket");
            closeSocket();
            if( SleepTime<60)
            SleepTime+=5;
            // "0" marks the device as not connected for readers of last_connect_time.
            SettingsStore.putString(device_id, ActiveDeviceStore.getContext(), "last_connect_time", "0");
        }
    }
    /**
     * Both runnables run once right away and then reschedule themselves forever on a Handler bound
     * to the calling thread's Looper. Each call starts another pair of loops.
     */
    public void StartPolling() {

        Handler handler = new Handler();
        Runnable statusPoll = new Runnable() {
            @Override
            public void run() {
                // While no link exists, this checks every second. Once connected it sends every 5
                // seconds: SAYCOD until accepted, GETSTA after.
                if (isConnect()) {
                    // SOCKET Connected
                  if(!isAccept()) {
                      // Accepted Not Received
                      // send saycode
                      SendData("SAYCOD", "#");
                      handler.postDelayed(this, 5000);
                  }
                  else {
                      /// Accepted
                      AlarmHelper.log("2");
                      SendData("GETSTA", "#");
                      handler.postDelayed(this, 5000);


                  }
                } else {
                    handler.postDelayed(this, 1000);
                }
                AlarmHelper.log("4");
            }
        };
        statusPoll.run();
        Runnable sendingCheck = new Runnable() {
            @Override
            public void run() {
                CheckSending();
                // CheckSending runs once a second, independent of the status loop's timing.
                handler.postDelayed(this, 1000);
            }
        };
        sendingCheck.run();
    }
   
    /**
     * Clearing running first makes Connect's loop stop even if the read after the close does not
     * throw.
     */
    public void stopReading() {
        running = false;
        closeSocket();
    }

    /**
     * The field is nulled only after a successful close, so isClose and isConnect then report no
     * link; if close throws, the field stays set.
     */
    public void closeSocket() {
        try {
            if (socketChannel != null) {
                socketChannel.close();
                socketChannel = null;
            }
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isClose(){
        if(socketChannel==null)
            return true;
        else
            return false;
    }
    /**
     * The last encrypted frame sent; CheckSending clears it when a reply is stored later than the
     * send.
     */
    ByteBuffer last_buffer;
    String last_code;
    String last_data;
    /**
     * Each call builds and writes its frame on a new thread, so two quick calls may reach the wire
     * in either order. last_send_time is stamped only after the whole frame is written.
     */
    public void SendData(String code,String data) {
        new Thread(() -> {
            try {
               ByteBuffer buffer = getEncryptionData(code,data);
              last_buffer=buffer;
               last_code=code;
               last_data=data;
                // A reset on another thread may have closed and dropped the channel; the frame
                // then fails like a write on a closed channel.
                SocketChannel channel = socketChannel;
                if (channel == null) throw new ClosedChannelException();
                int result= channel.write(buffer);
                // A non-blocking write may take only part of the frame, so writing repeats until
                // nothing remains.
                while (buffer.hasRemaining()) {
                     result = channel.write(buffer);
                   }
                AlarmHelper.log("result="+result);
                String info = StandardCharsets.UTF_8.decode(buffer).toString();
                Log.i("MSH", "Send:"+code+data );
                SettingsStore.putString(device_id, context, "last_send_time", System.currentTimeMillis() + "");
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("MSH", "Error sending data: " + e.getMessage());


            }
        }).start();
    }
    /**
     * Rebuilds the last code and data into a new frame with a fresh IV and counter. It does not
     * stamp last_send_time, so CheckSending's timing ignores it.
     */
    public void ResendData(){
       String code=last_code;
       String data=last_data;
        new Thread(() -> {
            try {
                ByteBuffer buffer = getEncryptionData(code,data);
                last_buffer=buffer;
                int result= socketChannel.write(buffer);
                while (buffer.hasRemaining()) {
                    result = socketChannel.write(buffer);
                }
                AlarmHelper.log("result="+result);
                String info = StandardCharsets.UTF_8.decode(buffer).toString();
                Log.i("MSH", "Send:"+code+data );
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("MSH", "Error sending data: " + e.getMessage());


            }
        }).start();
    }
    /**
     * Writes the given buffer from its current position as it is, with no new encryption, so the
     * same IV and counter go out again.
     */
    public void ResendData(ByteBuffer buffer){

        ByteBuffer b=last_buffer;
        new Thread(() -> {
            try {

                int result= socketChannel.write(buffer);
                while (buffer.hasRemaining()) {
                    result = socketChannel.write(buffer);
                }
                AlarmHelper.log("result="+result);
                String info = StandardCharsets.UTF_8.decode(buffer).toString();
                Log.i("MSH", "reSend:"+buffer.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("MSH", "Error sending data: " + e.getMessage());


            }
        }).start();
    }
    /**
     * Times are epoch milliseconds stored as text. Example: send at 10000 and receive at 2500
     * gives 7500, which is over 7000; if the link was accepted before the times were read, it is
     * reset.
     */
    public void CheckSending() {
        // Read before the times: a reply stores last_receive_time first and then marks the link
        // accepted, so the first reply cannot be judged by the time read before it came.
        boolean wasAccepted = isAccept();
        String last_connect_time=SettingsStore.getValue(device_id, ActiveDeviceStore.getContext(), "last_connect_time", "0");
        String last_receive_time=SettingsStore.getValue(device_id, ActiveDeviceStore.getContext(), "last_receive_time", "0");
        String last_send_time=SettingsStore.getValue(device_id, ActiveDeviceStore.getContext(), "last_send_time", "0");
        long connectTime=Long.parseLong(last_connect_time);
        long receiveTime=Long.parseLong(last_receive_time);
        long sendTime=Long.parseLong(last_send_time);
        // A reply newer than the last send means that frame was answered, so there is nothing left
        // to resend.
        if (receiveTime>sendTime)
            last_buffer=null;
        AlarmHelper.log("isAcceped:"+isAccept());
        if ((sendTime-receiveTime)>7000&&wasAccepted) {
            AlarmHelper.log("Reset...");
            last_buffer=null;
            Reset();
        }
        else
            if((sendTime-receiveTime)>2000&&last_buffer!=null)
                if (isAccept()) {
                }
    }
    /**
     * Sends like SendData, but leaves last_buffer, last_code and last_data untouched and writes to
     * the shared field directly.
     */
    public void SendDataOLD(String str_code, String str_data) {
        ByteBuffer tmp_buffer = ByteBuffer.allocate(4);
        byte bMesageid[] = tmp_buffer.array();
        new Thread(() -> {
            try {
               ByteBuffer buffer = getEncryptionData(str_code,str_data);

                        socketChannel.write(buffer);
                        while (buffer.hasRemaining()) {
                            socketChannel.write(buffer);
                        }
                String info = StandardCharsets.UTF_8.decode(buffer).toString();
                Log.i("MSH", "Send:"+str_code+str_data );
                SettingsStore.putString(device_id, context, "last_send_time", System.currentTimeMillis() + "");
            } catch (IOException e) {
                e.printStackTrace();

                Log.i("MSH", "Error sending data: " + e.getMessage());

            }
        }).start();
    }
   /**
    * The plaintext block is 1 block-count byte, 1 code byte, 7 client-id bytes, 3 data bytes and 4
    * counter bytes, 16 in all. The IV is 12 random bytes plus the same counter. str_code must be
    * one of the nine keys below, because an unknown code unboxes null and throws. Data longer than
    * three bytes overflows the block.
    */
   synchronized ByteBuffer getEncryptionData(String str_code,String str_data) {
       byte bBlockcount=1;
       byte bCode;
       Dictionary<String, Byte> dictionary = new Hashtable<>();
       dictionary.put("SAYCOD", (byte) 1);
       dictionary.put("CODREC", (byte) 2);
       dictionary.put("GETKEY", (byte) 3);
       dictionary.put("SETKEY", (byte) 4);
       dictionary.put("GETSTA", (byte) 10);
       dictionary.put("BRGSTA", (byte) 11);
       dictionary.put("SETARM", (byte) 20);
       dictionary.put("SETRLY", (byte) 30);
       dictionary.put("SETOUT", (byte) 40);
       bCode=dictionary.get(str_code);
       // putLong writes big-endian, so dropping index 0 below keeps the low-order 7 bytes of
       // CLIENT_ID.
       ByteBuffer tmp_buffer = ByteBuffer.allocate(Long.SIZE/8);
       tmp_buffer.putLong(CLIENT_ID);
       byte bclient_id[] = tmp_buffer.array();
       // the client id is sent as its lower 7 bytes
       bclient_id=Arrays.copyOfRange(bclient_id, 1, 8);
       ByteBuffer tmp_buffer1 = ByteBuffer.allocate(Integer.SIZE/8);
       AlarmHelper.log(" counter"+counter);
       // Each frame gets the next counter value; synchronized keeps concurrent senders from
       // sharing one. The value appears both in the IV and inside the encrypted block.
       tmp_buffer1.putInt(counter++);
       byte bcounter[] = tmp_buffer1.array();
       tmp_buffer1 = ByteBuffer.allocate(12 +Integer.SIZE/8);
       tmp_buffer1.put(RandomBytes(12));
       tmp_buffer1.put(bcounter);
       byte[] iv = tmp_buffer1.array();
       ByteBuffer block = ByteBuffer.allocate(16);
       block.put(bBlockcount);
       block.put(bCode);
       block.put(bclient_id);
       // Example: data "#" is 1 byte plus 2 zero bytes of padding, giving 1+1+7+3+4 = 16.
       block.put(str_data.getBytes());
       // pad short payloads to three bytes so the block stays 16 bytes long
       if (str_data.length()==0)
           block.put(new byte[]{(byte) 0x00, (byte) 0x00,(byte) 0x00});
       else if (str_data.length()==1)
               block.put(new byte[]{(byte) 0x00, (byte) 0x00});
           else if (str_data.length()==2)
               block.put(new byte[]{(byte) 0x00});
       block.put(bcounter);
       ((Buffer) block).flip();
       byte[] ciphertext;

       // The whole 16-byte array is encrypted under NEW_KEY decoded from hex, with the 16-byte IV
       // built above.
       ciphertext = mEncryption.encrypt(AlarmHelper.getHex(NEW_KEY), iv, block.array());

      // After the flip, the limit marks the end of the ciphertext, so a write sends only the
      // 7-byte id, the 16-byte IV and the ciphertext, not the rest of the 1024 bytes.
      ByteBuffer frame = ByteBuffer.allocate(1024);
      AlarmHelper.log("id="+AlarmHelper.Hex(bclient_id)+" iv="+AlarmHelper.Hex(iv)+" ct="+AlarmHelper.Hex(ciphertext));
      frame.put(bclient_id);
       frame.put(iv);
       frame.put(ciphertext);
       ((Buffer) frame).flip();
    return frame;
   }
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Each character is drawn uniformly from the 62 letters and digits by SecureRandom. Since all
     * of them are ASCII, getBytes yields exactly one byte per character.
     */
    byte[] RandomBytes(int length) {
        StringBuilder stringBuilder = new StringBuilder(length);
        SecureRandom secureRandom = new SecureRandom();

        for (int i = 0; i < length; i++) {
            int randomIndex = secureRandom.nextInt(CHARACTERS.length());
            char randomChar = CHARACTERS.charAt(randomIndex);
            stringBuilder.append(randomChar);
        }
        return  stringBuilder.toString().getBytes();
    }
        /**
         * Starts at 0 for each client object and keeps counting across reconnects.
         */
        int counter=0;
    /**
     * Turning the alarm off also clears mute. Sound plays only when alarm and siren are both on
     * and mute is off: alarm on, siren on and muted stops it; alarm off always stops it.
     */
    public void SetAlarmSiren(boolean alarm,boolean siren) {
        if(!alarm)
            isMute=false;
        isAlarm = alarm;
        isSiren = siren;
        if (alarm&&siren&&!isMute)
            AlarmHelper.PlayAlarm(context);
        else
            AlarmHelper.StopAlarm();
    }
}
