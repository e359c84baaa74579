package com.pelsalin.anik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.prefs.ActiveDeviceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as Android would (the manifest's launcher activity, then every
 * activity it starts) and prints what each screen shows. Optional steps act as a user does:
 * -Dsteps="click btnAddDevice; type edtName Home; dialog yes; back; wait 1000; sms 09121234567 text".
 * Run: mvn -q test -Dtest=AppLauncher -Dsteps="..."
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    String lastSms = null;

    @Test
    public void launch() throws Exception {
        boot(true);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            run(step);
            settle(300);
            print(step);
        }
    }

    /**
     * Starts the launcher activity and lets the splash / login overlay run. The splash logo pulses
     * forever, so the choreographer is paused: frames only run as the clock moves.
     */
    public void boot(boolean show) throws InterruptedException {
        endEarlierRun();
        ActiveDeviceStore.context = app;
        com.pelsalin.anik.model.mshDevice.setAppContext(app);
        ShadowChoreographer.setPaused(true);
        dalvik.system.CloseGuard.setEnabled(false);
        // The host has no media decoder: every sound the app plays is a 200 ms clip.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        start(HomeActivity.class, null);
        settle(0);
        if (show) print("start");
        settle(1500);
        if (show) print("splash");
    }

    /** Home screens started by earlier runs in this JVM: their timers and links would outlive them. */
    static final List<HomeActivity> homes = new ArrayList<>();

    /**
     * A process holds one app: a run in the same JVM starts as a fresh process would, without the
     * timers, socket links and static state an earlier run left behind.
     */
    static void endEarlierRun() {
        for (HomeActivity home : homes) {
            if (home.refreshTimer != null) home.refreshTimer.cancel();
        }
        homes.clear();
        for (com.pelsalin.anik.model.SocketClient client : HomeActivity.deviceClients.values()) {
            client.Disconnect();
            client.interrupt();
            try {
                client.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        HomeActivity.deviceClients.clear();
        ActiveDeviceStore.loggedIn = true;
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        BlankActivity.pendingFragment = null;
    }

    /** Runs steps as a user does, separated by ';'. */
    public void steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                run(step.trim());
                settle(300);
            }
        }
    }

    /** Builds an activity through its whole start, as the system does for a started intent. */
    public void start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        if (c.get() instanceof HomeActivity) homes.add((HomeActivity) c.get());
        idle();
    }

    /**
     * Recreates the top screen as the system does on a configuration change, such as a rotation.
     * Robolectric's recreate ends by focusing the new window, which needs a frame the paused
     * choreographer has not drawn; the new activity is resumed by then.
     */
    public void recreate() {
        try {
            stack.get(stack.size() - 1).recreate();
        } catch (NullPointerException e) {
            if (!java.util.Arrays.toString(e.getStackTrace()).contains("windowFocusChanged")) throw e;
        }
        idle();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    public void idle() {
        advance(0);
    }

    /** Moves the main looper's clock by ms, running what falls due. */
    void advance(long ms) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        } catch (NullPointerException e) {
            // Robolectric's recreate ends by focusing the new window, which needs a drawn frame;
            // frames are paused here, and the recreated activity is already resumed by then.
            if (!java.util.Arrays.toString(e.getStackTrace()).contains("windowFocusChanged")) throw e;
        }
    }

    /** Lets timers run for ms of real time, then starts what was started and drops what finished. */
    public void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            idle();
            boolean changed = true;
            while (changed) {
                changed = false;
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    changed = true;          // e.g. the permission request: nothing to show here
                } else if (next != null) {
                    System.out.println("-> started " + next.getComponent().getShortClassName());
                    try {
                        start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                    } catch (ClassNotFoundException e) {
                        System.out.println("!! cannot start " + next.getComponent());
                    }
                    changed = true;
                }
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> c = stack.get(i);
                    if (c.get().isFinishing() || c.get().isDestroyed()) {
                        stack.remove(i);
                        if (!c.get().isDestroyed()) c.pause().stop().destroy();
                        changed = true;
                        if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                    }
                }
                idle();
            }
            Thread.sleep(50);
            advance(50);
        } while (System.currentTimeMillis() < end);
        if (shadowOf(app).peekNextStartedActivity() != null || anyFinishing()) settle(0);
    }

    /** Settles until done holds or ms pass: screens and links that follow real-time timers and threads. */
    public void settleUntil(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) settle(100);
    }

    boolean anyFinishing() {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().isFinishing() || c.get().isDestroyed()) return true;
        }
        return false;
    }

    public void run(String step) throws Exception {
        String[] p = step.split("\\s+", 3);
        switch (p[0]) {
            case "click": findView(p[1]).performClick(); break;
            case "longclick": findView(p[1]).performLongClick(); break;
            case "type": ((EditText) findView(p[1])).setText(p.length > 2 ? p[2] : ""); break;
            case "select": ((Spinner) findView(p[1])).setSelection(Integer.parseInt(p[2])); break;
            case "check": ((CompoundButton) findView(p[1])).setChecked(true); break;
            case "uncheck": ((CompoundButton) findView(p[1])).setChecked(false); break;
            case "dialog": {
                Dialog d = ShadowDialog.getLatestDialog();
                int which = p[1].equals("yes") ? android.content.DialogInterface.BUTTON_POSITIVE
                        : p[1].equals("no") ? android.content.DialogInterface.BUTTON_NEGATIVE
                        : android.content.DialogInterface.BUTTON_NEUTRAL;
                ((android.app.AlertDialog) d).getButton(which).performClick();
                break;
            }
            case "back": {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d.isShowing()) d.onBackPressed(); else top().onBackPressed();
                break;
            }
            case "wait": settle(Long.parseLong(p[1])); break;
            case "sms": deliverSms(p[1], p.length > 2 ? p[2] : ""); break;
            case "restart": boot(true); break;
            case "open": start(Class.forName("com.pelsalin.anik." + p[1]).asSubclass(Activity.class), null); break;
            default: System.out.println("!! unknown step " + step);
        }
    }

    /** Finds a view by its id name: in the showing dialog first, then in the top activity. */
    public View findView(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        View v = top().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
        return v;
    }

    /** Delivers an incoming SMS as the system does: SMS_RECEIVED with a GSM SMS-DELIVER PDU. */
    public void deliverSms(String from, String text) {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[]{Pdu.deliver(from, text)});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        idle();
    }

    public void print(String title) {
        StringBuilder sb = new StringBuilder();
        sb.append("===== after: ").append(title).append(" | screen: ").append(top().getClass().getSimpleName()).append('\n');
        walk(top().getWindow().getDecorView(), sb, "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            sb.append("  --- dialog ---\n");
            walk(d.getWindow().getDecorView(), sb, "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("  toast: ").append(toast).append('\n');
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sms != null) {
            String s = sms.getDestinationAddress() + " <- " + sms.getText();
            if (!s.equals(lastSms)) sb.append("  SMS sent: ").append(s).append('\n');
            lastSms = s;
        }
        System.out.print(sb);
    }

    void walk(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = "[" + v.getResources().getResourceEntryName(v.getId()) + "] ";
            } catch (Exception e) {
                id = "";
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String extra = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " (on)" : " (off)") : "";
            if (t != null && t.length() > 0 || !id.isEmpty()) sb.append(indent).append(id).append(t).append(extra).append('\n');
        } else if (v instanceof ImageView && !id.isEmpty()) {
            sb.append(indent).append(id).append("(image").append(v.isSelected() ? ", selected" : "").append(")\n");
        } else if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
            sb.append(indent).append(id).append(((Spinner) v).getSelectedItem()).append(" (spinner)\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), sb, indent);
        }
    }

    /** Builds GSM SMS-DELIVER PDUs (7-bit default alphabet) as a phone network hands them over. */
    public static final class Pdu {
        public static byte[] deliver(String from, String text) {
            java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
            o.write(0x00);                       // no SMSC
            o.write(0x04);                       // SMS-DELIVER
            String digits = from.replace("+", "");
            o.write(digits.length());
            o.write(from.startsWith("+") ? 0x91 : 0x81);
            for (int i = 0; i < digits.length(); i += 2) {
                int lo = digits.charAt(i) - '0';
                int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
                o.write(hi << 4 | lo);
            }
            o.write(0x00);                       // PID
            o.write(0x00);                       // DCS: 7-bit
            for (int i = 0; i < 7; i++) o.write(i == 6 ? 0x00 : 0x11); // timestamp
            o.write(text.length());
            int acc = 0, bits = 0;
            for (int i = 0; i < text.length(); i++) {
                acc |= (text.charAt(i) & 0x7F) << bits;
                bits += 7;
                while (bits >= 8) {
                    o.write(acc & 0xFF);
                    acc >>= 8;
                    bits -= 8;
                }
            }
            if (bits > 0) o.write(acc & 0xFF);
            return o.toByteArray();
        }
    }
}
