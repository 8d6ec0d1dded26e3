/*
 * Builds the settings screen: a toolbar title, four tappable rows handled by one click switch, a
 * sounds switch tied to the stored user model, and a label with the app name and the installed
 * version. The user model is read once in onCreateView. That same instance is changed and stored
 * again each time the switch flips. The rows open links taken from string resources, a privacy
 * policy dialog, or an email chooser that falls back to a warning dialog when starting it fails.
 */
package com.nordazo.ugaday_pesnyu.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.nordazo.ugaday_pesnyu.R;
import com.nordazo.ugaday_pesnyu.base.BaseFragment;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.customview.CustomAlertDialog;
import com.nordazo.ugaday_pesnyu.models.UserModel;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_version;
    private SwitchCompat switch_sounds;
    /**
     * Loaded once per view creation; each switch change is written into this instance before it is
     * stored.
     */
    private UserModel userModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        userModel = Controller.getInstance().getStoredUserModel(getActivity().getApplicationContext());

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        TextView tv_title_toolbar = view.findViewById(R.id.tv_title_toolbar);
        tv_title_toolbar.setText(getString(R.string.title_settings));

        tv_version = view.findViewById(R.id.tv_version);

        // All four rows go to onClick below, which picks the action by view id.
        view.findViewById(R.id.ll_how_to_play).setOnClickListener(this);
        view.findViewById(R.id.ll_send_feadback).setOnClickListener(this);
        view.findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.ll_other_apps).setOnClickListener(this);

        switch_sounds = view.findViewById(R.id.switch_sounds);

        setSwitchSounds();
        setVersionNumber();

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_how_to_play:
                showHowToPlay();
                break;
            case R.id.ll_other_apps:
                moreApps();
                break;
            case R.id.ll_privacy_policy:
                showAlertDialogPrivacyPolicy();
                break;
            case R.id.ll_send_feadback:
                showEmailOptions();
                break;
        }
    }

    private void showHowToPlay() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_play_google))));
    }

    private void showAlertDialogPrivacyPolicy() {
        new CustomAlertDialog(getActivity()).loadPrivacyPolicy();
    }

    private void moreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps))));
    }

    private void showEmailOptions() {
        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle mailto links.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
        try {
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.action_title_send_feedback)));
        } catch (ActivityNotFoundException e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.title_warning));
            builder.setMessage(getString(R.string.warning_no_email_clients));
            builder.show();
        }
    }

    private void setSwitchSounds() {
        // Because the listener is attached before setChecked, restoring a stored true value fires
        // it once and writes that same value back to storage.
        switch_sounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                userModel.setGameSounds(isChecked);
                Controller.getInstance().storeUserModel(getActivity().getApplicationContext(), userModel);
            }
        });
        switch_sounds.setChecked(userModel.isGameSounds());
    }
    private void setVersionNumber() {
        // Stays empty if the package lookup fails, so the label then shows nothing after the "v".
        String verisonName = "";
        try {
            verisonName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The label reads as the app name, a space, the letter v, and then the version name.
        tv_version.setText(String.format("%s v%s", getString(R.string.app_name), verisonName));
    }
}
