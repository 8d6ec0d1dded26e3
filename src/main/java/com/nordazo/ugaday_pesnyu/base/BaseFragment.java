package com.nordazo.ugaday_pesnyu.base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's fragments: shows short messages.
 */
public class BaseFragment extends Fragment {

    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
