/*
 * Screen for software options: the login password, the interface language, the theme and a full
 * reset of stored data. Init fills the password field, marks the current language image selected
 * and wires every control. Each handler writes its choice through ActiveDeviceStore and then
 * refreshes or leaves the screen. A theme tap recreates the activity, and a language change shows
 * a notice that cannot be cancelled and whose OK goes back. A confirmed reset finishes the host
 * activity, and so does any outcome of the password dialog.
 */
package com.pelsalin.anik.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.data.DatabaseHelper;
import app.alarm.support.AlarmHelper;
import app.prefs.ActiveDeviceStore;

import java.util.Locale;

public class SoftwareSettingsFragment extends Fragment {
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_software_settings, container, false);
        Init();
        return mView;
    }

    void Init() {
        String password = ActiveDeviceStore.getSoftwarePassword();
        EditText txt =mView.findViewById(R.id.txtNewLoginPass);
        txt.setText(password);

        // Language defaults to fa when none is stored; any other stored value is shown as English
        // below.
        String lang=ActiveDeviceStore.getString("lang","fa");

        Button btn=mView.findViewById(R.id.btnChange);
        // The handler ignores its view, so null is passed.
        btn.setOnClickListener(view -> onbtnLoginChangeClick(null)
        );

        btn=mView.findViewById(R.id.btnResetSoft);
        btn.setOnClickListener(view -> onbtnResetSoftClick(null)
        );

        // Setting this state marks an image as selected so a selector drawable can show it as
        // chosen; an empty array clears the mark.
        int[] state={android.R.attr.state_selected};

        ImageView img = mView.findViewById(R.id.imgFarsi);
        img.setOnClickListener(view -> {
            SetLanguage("fa");
        });
        if(lang.equals("fa")){
            img.setImageState(state,true);
        }else{
            img.setImageState(new int[0],true);
        }

        img = mView.findViewById(R.id.imgEnglish);
        img.setOnClickListener(view -> {
            SetLanguage("en");
        });
        if(lang.equals("fa")){
            img.setImageState(new int[0],true);
        }else{
            img.setImageState(state,true);
        }

        mView.findViewById(R.id.imgBlue).setOnClickListener (this::btnThemeClick);
        mView.findViewById(R.id.imgRed).setOnClickListener (this::btnThemeClick);
        mView.findViewById(R.id.imgYellow).setOnClickListener (this::btnThemeClick);
        mView.findViewById(R.id.imgDark).setOnClickListener (this::btnThemeClick);
        mView.findViewById(R.id.imgUi).setOnClickListener (this::btnThemeClick);
    }

    private void btnThemeClick(View view) {
        // Each theme image must carry a tag in the layout; its text becomes the stored theme name.
        String theme = view.getTag().toString();
        ActiveDeviceStore.putValue("active_theme",theme);
        AlarmHelper.applyAppTheme(getContext(),getActivity());
        try {
            // Recreating rebuilds the views so the newly applied theme takes effect; a failure
            // here is ignored.
            getActivity().recreate();

        }catch (Exception e){}

    }

    public void onbtnLoginChangeClick(View arg0) {
        showDialog();
    }

    private void SetLanguage(String lang){
        ActiveDeviceStore.putValue("lang",lang);

        Locale locale = new Locale(lang);
        // Both the default locale and the context's resources are switched, so strings loaded
        // afterwards, such as the notice below, use the new language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle("");
            alertDialog.setMessage(getContext().getString(R.string.LanguageChangedSuccessfully));
            // The notice cannot be cancelled, so the user must press OK, which goes back from this
            // screen.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(getContext().getString(R.string.btnOK), (dialog, which) -> {
                try {
                    getActivity().onBackPressed();
                }catch (Exception e){ }
            });
            alertDialog.show();
    }

    public void onbtnResetSoftClick(View arg0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(getContext().getString(R.string.Warning));
        alertDialog.setMessage(getContext().getString(R.string.SoftwareResetDoYouSure));
        alertDialog.setPositiveButton(getContext().getString(R.string.Yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Data is wiped before the success notice appears. The notice cannot be
                        // cancelled, and its OK finishes the activity.
                        Reset();
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("");
                        alertDialog.setMessage(getContext().getString(R.string.SoftwareResetSuccessfully));
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton(getContext().getString(R.string.btnOK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    getActivity().finish();
                                }catch (Exception e){
                                }
                            }
                        });
                        alertDialog.show();
                    }
                });
        // No
        alertDialog.setNegativeButton(getContext().getString(R.string.No),
                (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    void Reset(){
        // Clears the stored preferences first, then the database.
        ActiveDeviceStore.Reset();
        DatabaseHelper.Reset(getContext());
    }

    private  void showDialog(){
        Context context = mView.getContext();
        LayoutInflater li = LayoutInflater.from(mView.getContext());
        View promptUserView = li.inflate(R.layout.dialog_change_password, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptUserView);
        EditText OldPass = promptUserView.findViewById(R.id.edtNumberOLD);
        EditText NewPass = promptUserView.findViewById(R.id.edtNumberNew);
        EditText RePass = promptUserView.findViewById(R.id.edtNumberRepeat);
        alertDialogBuilder.setTitle(getString(R.string.ChangePassword));
        alertDialogBuilder.setPositiveButton(getString(R.string.btnOK),
                (dialog, which) -> {
                    String old = OldPass.getText().toString();
                    String news = NewPass.getText().toString();
                    String re = RePass.getText().toString();

                    String password = ActiveDeviceStore.getSoftwarePassword();
                    // The old password is checked before the repeat. A wrong old password or a
                    // mismatched repeat leaves the stored password unchanged and shows an error
                    // toast.
                    if(password.equals(old)){
                        if(news.equals(re)){
                            ActiveDeviceStore.setSoftwarePassword(news);
                            AlarmHelper.ShowToast(getContext(),getContext().getString(R.string.PasswordChangeSuccessfully));

                        }else{
                            Toast.makeText(context, getString(R.string.PasswordAndRepasswordNotEqual), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(context, getString(R.string.InvalidPassword), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every outcome, so the activity closes whether or not the change
                    // succeeded.
                    getActivity().finish();
                });

        AlertDialog alertD = alertDialogBuilder.create();

        alertD.show();
    }
}
