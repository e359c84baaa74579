/*
 * Settings screen for app-wide preferences kept in ActiveDeviceStore's shared preferences.
 * onCreateView shows the stored login password, wires buttons and images to
 * SoftwareSettingsClickListener by index 0 to 8, and marks the stored language as selected.
 * applyTheme stores a view's tag as the active theme, applies it and recreates the activity.
 * setLanguage stores the language, switches the locale and confirms with a dialog that cannot be
 * cancelled.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import app.alarm.support.AlarmHelper;
import com.pelsalin.anik.R;
import app.prefs.ActiveDeviceStore;

import java.util.Locale;

public class SoftwareSettingsFragment extends Fragment {
    public View rootView;
    public static final int NO_SELECTION = 0;

    /**
     * The theme name is the view's tag, so each theme view needs a non-null tag, or toString
     * throws.
     */
    public static void applyTheme(SoftwareSettingsFragment fragment, View themeView) {
        String theme = themeView.getTag().toString();
        SharedPreferences.Editor editor = ActiveDeviceStore.getPreferences().edit();
        editor.putString("active_theme", theme);
        // commit is synchronous, so the new theme is stored before it is applied and the activity
        // is recreated.
        editor.commit();
        AlarmHelper.applyAppTheme(fragment.requireContext(), fragment.getActivity());
        try {
            // Any exception here, such as the fragment having no activity, is ignored.
            fragment.getActivity().recreate();
        } catch (Exception e) {

        }
    }

    public final void setLanguage(String language) {
        SharedPreferences.Editor editor = ActiveDeviceStore.getPreferences().edit();
        editor.putString("lang", language);
        editor.commit();
        // Builds a locale from a language code such as "en" or "fa". It becomes the JVM default
        // and the configuration of this context's resources, so the getString calls below already
        // use it.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        requireContext().getResources().updateConfiguration(config, requireContext().getResources().getDisplayMetrics());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("");
        builder.setMessage(requireContext().getString(R.string.LanguageChangedSuccessfully));
        builder.setCancelable(false);
        builder.setPositiveButton(requireContext().getString(R.string.btnOK), new ConfirmDialogListener(2, this));
        builder.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_software_settings, container, false);
        // Shows "1" when no password is stored.
        String pass = ActiveDeviceStore.getString("LoginPassword", "1");
        ((EditText) rootView.findViewById(R.id.txtNewLoginPass)).setText(pass);
        String lang = ActiveDeviceStore.getString("lang", "fa");
        rootView.findViewById(R.id.btnChange).setOnClickListener(new SoftwareSettingsClickListener(this, 0));
        rootView.findViewById(R.id.btnResetSoft).setOnClickListener(new SoftwareSettingsClickListener(this, 1));
        // Holds the selected state. The lang check is made twice so that exactly one of the two
        // language images is selected, with Farsi selected when nothing is stored.
        int[] fa = {android.R.attr.state_selected};
        ImageView imgFarsi = rootView.findViewById(R.id.imgFarsi);
        imgFarsi.setOnClickListener(new SoftwareSettingsClickListener(this, 2));
        if (lang.equals("fa")) {
            imgFarsi.setImageState(fa, true);
        } else {
            imgFarsi.setImageState(new int[0], true);
        }
        ImageView imgEnglish = rootView.findViewById(R.id.imgEnglish);
        imgEnglish.setOnClickListener(new SoftwareSettingsClickListener(this, 3));
        if (lang.equals("fa")) {
            imgEnglish.setImageState(new int[0], true);
        } else {
            imgEnglish.setImageState(fa, true);
        }
        View imgBlue = rootView.findViewById(R.id.imgBlue);
        imgBlue.setOnClickListener(new SoftwareSettingsClickListener(this, 4));
        View imgRed = rootView.findViewById(R.id.imgRed);
        imgRed.setOnClickListener(new SoftwareSettingsClickListener(this, 5));
        View imgYellow = rootView.findViewById(R.id.imgYellow);
        imgYellow.setOnClickListener(new SoftwareSettingsClickListener(this, 6));

        View imgDark = rootView.findViewById(R.id.imgDark);
        imgDark.setOnClickListener(new SoftwareSettingsClickListener(this, 7));
        View imgUi = rootView.findViewById(R.id.imgUi);
        imgUi.setOnClickListener(new SoftwareSettingsClickListener(this, 8));
        return this.rootView;
    }

}
