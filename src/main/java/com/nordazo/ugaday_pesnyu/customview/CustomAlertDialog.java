/*
 * Builds dialogs on the given activity; loadPrivacyPolicy takes its title, message and close
 * button from string resources and shows the dialog at once.
 */
package com.nordazo.ugaday_pesnyu.customview;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.nordazo.ugaday_pesnyu.R;

/**
 * The app's text dialogs.
 */
public class CustomAlertDialog {

    private final Activity activity;

    public CustomAlertDialog(Activity activity) {
        this.activity = activity;
    }

    public void loadPrivacyPolicy() {
        // The null listener means the close button only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_privacy_policy)
                .setMessage(R.string.privacy_policy)
                .setPositiveButton(R.string.title_close, null)
                .show();
    }
}
