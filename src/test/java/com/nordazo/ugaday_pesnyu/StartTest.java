/*
 * Checks the first screen, the level grid with no progress out of 66 levels, and that each tab in
 * the bar switches the toolbar title.
 */
package com.nordazo.ugaday_pesnyu;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.nordazo.ugaday_pesnyu.activity.MainActivity;

import org.junit.Test;

public class StartTest extends GameTest {

    /**
     * The launcher opens the level grid; its bar reaches the store and the settings.
     */
    @Test
    public void launcherShowsLevelGridAndBarReachesStoreAndSettings() throws Exception {
        MainActivity main = launch().get();
        String title = text(main, R.id.tv_title_toolbar), progress = text(main, R.id.tv_level_info);
        // Printed to the test output only; the assertions below do the checking.
        System.out.println("First screen: " + title + ", " + progress);

        assertEquals("Уровни", title);
        assertEquals("0 / 66", progress);
        // One grid item per level, matching the total of 66 in the progress text.
        assertEquals(66, ((RecyclerView) main.findViewById(R.id.recycler_view_levels)).getAdapter().getItemCount());

        click(main, R.id.tv_tab_store);
        assertEquals("Магазин", text(main, R.id.tv_title_toolbar));
        click(main, R.id.tv_tab_settings);
        assertEquals("Настройки", text(main, R.id.tv_title_toolbar));
        click(main, R.id.tv_tab_levels);
        assertEquals("Уровни", text(main, R.id.tv_title_toolbar));
    }
}
