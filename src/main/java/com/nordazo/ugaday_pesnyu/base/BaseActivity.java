package com.nordazo.ugaday_pesnyu.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nordazo.ugaday_pesnyu.controller.Controller;

/**
 * Base of the app's screens: holds the Controller and shows short messages.
 */
public class BaseActivity extends AppCompatActivity {

    protected Controller controller = Controller.getInstance();

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
