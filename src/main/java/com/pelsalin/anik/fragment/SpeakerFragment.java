/*
 * Init reads the speaker state saved for the active device, marks the matching image selected and
 * wires both images. Each tap sends the SetSpeaker command through SmsSender. Only when the send
 * reports success is the new state saved and Init rerun to move the selection. The toast shows the
 * boolean result either way.
 */
package com.pelsalin.anik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pelsalin.anik.R;
import com.pelsalin.anik.enums.eMessage;
import app.alarm.support.AlarmHelper;
import com.pelsalin.anik.model.SmsSender;
import app.prefs.ActiveDeviceStore;
import app.settings.SettingsStore;

/**
 * Dialog that sends the speaker on or off command to the active device, read from the config in
 * Init.
 */
public class SpeakerFragment extends DialogFragment {
    View mView;
    /**
     * Replaced by the active device id in Init before any send.
     */
    int device_id=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_speaker, container, false);
        Init();
        return mView;
    }

    private void Init() {
        // This state marks one image as chosen, while an empty array clears the mark on the other.
        int[] state={android.R.attr.state_selected};

        device_id = ActiveDeviceStore.getActiveDeviceId();
        // The state last sent; "on" until one is.
        String status = SettingsStore.getValue(device_id, getContext(), "speaker", "on");
        if(status.equals("on")){
            ((ImageView)mView.findViewById(R.id.imgSpeakerON)).setImageState(state,true);
            ((ImageView)mView.findViewById(R.id.imgSpeakerOFF)).setImageState(new int[0],true);
        }else{

            ((ImageView)mView.findViewById(R.id.imgSpeakerON)).setImageState(new int[0],true);
            ((ImageView)mView.findViewById(R.id.imgSpeakerOFF)).setImageState(state,true);
        }

        mView.findViewById(R.id.imgSpeakerON).setOnClickListener (this::onSpeakerONClick
        );
        mView.findViewById(R.id.imgSpeakerOFF).setOnClickListener (this::onSpeakerOFFClick
        );

    }

    public void onSpeakerONClick(View v) {
        // The command argument is upper case while the stored state is lower case, matching the
        // check in Init.
        boolean result =SmsSender.Send(getContext(),device_id, eMessage.SetSpeaker,"ON");
        if(result){
            SettingsStore.putString(device_id, getContext(), "speaker", "on");
            // Rerunning Init reads back the value just saved, so the selected image moves to the
            // one tapped.
            Init();
        }
        // The toast text is true or false.
        AlarmHelper.ShowToast(getContext(),result+"");
    }

    public void onSpeakerOFFClick(View v) {
        boolean result=SmsSender.Send(getContext(),device_id, eMessage.SetSpeaker,"OFF");
        if(result){
            SettingsStore.putString(device_id, getContext(), "speaker", "off");
            Init();
        }
        AlarmHelper.ShowToast(getContext(),result+"");
    }

    private void onbtnOKClick(View view) {
        dismiss();
    }
}
