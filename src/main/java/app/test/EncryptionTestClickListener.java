package app.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsalin.anik.EncriptionTestActivity;
import com.pelsalin.anik.R;
import com.pelsalin.anik.model.mEncryption;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.alarm.support.AlarmHelper;

/**
 * The two buttons of EncriptionTestActivity, with the app-wide key and IV the socket link uses
 * (SocketClient.run). Kind 0 encrypts the text of edtContent, zero-padded to whole 16-byte blocks
 * as the link pads its data, and shows the hex in txtResult. Kind 1 decrypts the hex typed in
 * edtContent2 and shows the text, without the zero padding, in txtResult2. If AES refuses the key,
 * the IV or the input, the reason is shown instead.
 */
public final class EncryptionTestClickListener implements View.OnClickListener {
    public final EncriptionTestActivity activity;
    public final int kind;

    public EncryptionTestClickListener(EncriptionTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        byte[] key = AlarmHelper.getHex("ENCRYPTION_KEY_PLACEHOLDER");
        byte[] iv = AlarmHelper.getHex("ENCRYPTION_IV_PLACEHOLDER");
        if (kind == 0) {
            String text = ((EditText) activity.findViewById(R.id.edtContent)).getText().toString();
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] block = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
            String result;
            try {
                result = AlarmHelper.Hex(mEncryption.encrypt(key, iv, block));
            } catch (IllegalArgumentException e) {
                result = e.getMessage();
            }
            ((TextView) activity.findViewById(R.id.txtResult)).setText(result);
        } else {
            String hex = ((EditText) activity.findViewById(R.id.edtContent2)).getText().toString().trim();
            String result;
            try {
                byte[] plain = mEncryption.decrypt(key, iv, AlarmHelper.getHex(hex));
                int length = plain.length;
                while (length > 0 && plain[length - 1] == 0)
                    length--;
                result = new String(plain, 0, length, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                result = e.getMessage();
            }
            ((TextView) activity.findViewById(R.id.txtResult2)).setText(result);
        }
    }
}
