/*
 * Tests the settings tab of MainActivity: the sounds switch persists across launches, the version
 * label, the link intents, the privacy policy dialog, and the warning shown when no mail app can
 * take feedback.
 */
package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nordazo.ugaday_pesnyu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends GameTest {

    /**
     * Each call launches a fresh MainActivity, so calling it again stands for a new start that
     * reads only stored settings.
     */
    private static MainActivity openSettings() throws Exception {
        MainActivity main = launch().get();
        click(main, R.id.tv_tab_settings);
        return main;
    }

    /**
     * The newest dialog must be showing; its text is read from android.R.id.message, where an
     * AlertDialog puts its message.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void turningSoundsOffIsStoredAndReadBackByTheNextLaunch() throws Exception {
        SwitchCompat sounds = openSettings().findViewById(R.id.switch_sounds);
        // Sounds start on.
        assertTrue(sounds.isChecked());

        sounds.performClick();

        SwitchCompat relaunched = openSettings().findViewById(R.id.switch_sounds);
        assertFalse(relaunched.isChecked());
    }

    @Test
    public void theVersionLabelShowsTheManifestVersion() throws Exception {
        assertEquals("Угадай песню v1.0", text(openSettings(), R.id.tv_version));
    }

    @Test
    public void howToPlayAndOtherAppsOpenTheirLinks() throws Exception {
        MainActivity main = openSettings();
        click(main, R.id.ll_how_to_play);
        // getNextStartedActivity removes the intent it returns, so the second call yields the next
        // click's intent.
        Intent howToPlay = shadowOf(main).getNextStartedActivity();
        click(main, R.id.ll_other_apps);
        Intent otherApps = shadowOf(main).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, howToPlay.getAction());
        assertEquals(main.getString(R.string.app_play_google), howToPlay.getDataString());
        assertEquals(main.getString(R.string.more_apps), otherApps.getDataString());
    }

    @Test
    public void thePrivacyPolicyDialogShowsItsText() throws Exception {
        MainActivity main = openSettings();
        click(main, R.id.ll_privacy_policy);

        assertEquals(main.getString(R.string.privacy_policy), latestDialogMessage());
    }

    @Test
    public void feedbackWithNoMailAppShowsTheWarningDialog() throws Exception {
        MainActivity main = openSettings();
        // With checkActivities on, starting an intent that no activity handles throws, as on a
        // device with no mail app, and the app answers with the warning dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.ll_send_feadback);

        assertEquals("Нет приложения для почты", latestDialogMessage());
    }
}
