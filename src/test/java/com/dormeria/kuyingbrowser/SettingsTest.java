/*
 * Robolectric tests for the settings screens: the main list, the clear-records screen and the
 * download switches. Screens are opened with a bare explicit intent through open. State is checked
 * through toasts, the WebSiteInfo table, and boolean preferences read back with PreferenceUtils
 * under the keys the screens write.
 */
package com.dormeria.kuyingbrowser;

import static com.dormeria.kuyingbrowser.TestSupport.click;
import static com.dormeria.kuyingbrowser.TestSupport.next;
import static com.dormeria.kuyingbrowser.TestSupport.session;
import static com.dormeria.kuyingbrowser.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dormeria.kuyingbrowser.entity.WebSiteInfo;
import com.dormeria.kuyingbrowser.ui.activity.SettingsActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.AboutUsActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.ClearRecordActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.FeedBackActivity;
import com.dormeria.kuyingbrowser.ui.activity.settings.SetDownloadActivity;

import app.helper.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Starts the given screen with a plain intent that names it and carries no extras.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return TestSupport.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingsActivity settings = open(SettingsActivity.class);
        // Rows and screens are paired by index, so both arrays must stay in the same order.
        int[] rows = {R.id.tv_clearRecord, R.id.tv_setDownload, R.id.tv_feedBack, R.id.tv_aboutUs};
        Class<?>[] screens = {ClearRecordActivity.class, SetDownloadActivity.class, FeedBackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings.findViewById(rows[i]));
            next(settings, screens[i].asSubclass(Activity.class));
        }
        // Both update entries only toast, with different texts for the button and the row.
        click(settings.findViewById(R.id.btn_upgrade));
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.tv_checkUpdates));
        assertEquals("暂无版本更新", ShadowToast.getTextOfLatestToast());

        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("V 1.0", ((TextView) about.findViewById(R.id.versionNo)).getText().toString());
        FeedBackActivity feedback = open(FeedBackActivity.class);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_title_main)).getText().toString());
    }

    @Test
    public void clearRecordsClearsTheCheckedOptions() {
        session().getWebSiteInfoDao().insert(new WebSiteInfo("seen", "http://s/", null, 1L, 1));
        session().getWebSiteInfoDao().insert(new WebSiteInfo("kept", "http://k/", null, 1L, 4));
        ClearRecordActivity clear = open(ClearRecordActivity.class);
        // Both tip flags are set opposite to what clearing should leave, so the later checks prove
        // that clearing wrote exit_tip true and clear_tip false.
        PreferenceUtils.putBoolean("exit_tip", false, clear);
        PreferenceUtils.putBoolean("clear_tip", true, clear);

        // With no option checked, clearing is refused with a toast and the screen stays open.
        click(clear.findViewById(R.id.btn_clear));
        assertEquals("请选择你要清除的选项", ShadowToast.getTextOfLatestToast());
        assertFalse(clear.isFinishing());

        ((CompoundButton) clear.findViewById(R.id.cb_clearBrowseHistory)).setChecked(true);
        ((CheckBox) clear.findViewById(R.id.cb_clearAccount)).setChecked(true);
        ((CheckBox) clear.findViewById(R.id.cb_clearCache)).setChecked(true);
        // With all three options checked, only the type 1 history row goes and the type 4 row
        // stays. The screen finishes at once.
        click(clear.findViewById(R.id.btn_clear));
        assertEquals("清除记录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(clear.isFinishing());
        assertEquals(1, session().getWebSiteInfoDao().count());
        assertTrue(PreferenceUtils.getBoolean("exit_tip", false, clear));
        assertFalse(PreferenceUtils.getBoolean("clear_tip", true, clear));
        // the disk cache is cleared on a pool thread, which then closes the loading dialog
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadSwitchesAreSaved() {
        SetDownloadActivity set = open(SetDownloadActivity.class);
        ((CompoundButton) set.findViewById(R.id.tb_download)).setChecked(true);
        ((CompoundButton) set.findViewById(R.id.tb_update)).setChecked(true);
        // Each switch writes its preference as soon as it changes, with no save step. The default
        // false is the opposite of the expected value, so an unwritten key fails the check.
        assertTrue(PreferenceUtils.getBoolean("wifi_download", false, set));
        assertTrue(PreferenceUtils.getBoolean("wifi_update", false, set));
        ((CompoundButton) set.findViewById(R.id.tb_download)).setChecked(false);
        // The default true is again the opposite of the expected value, so only a real write of
        // false passes.
        assertFalse(PreferenceUtils.getBoolean("wifi_download", true, set));

        // opened again, the switches show the saved prefs, and a tap writes what the switch shows
        SetDownloadActivity again = open(SetDownloadActivity.class);
        assertFalse(((CompoundButton) again.findViewById(R.id.tb_download)).isChecked());
        CompoundButton update = (CompoundButton) again.findViewById(R.id.tb_update);
        assertTrue(update.isChecked());
        update.setChecked(false);
        // Unchecking a switch that loaded as checked must still write false under the same key.
        assertFalse(PreferenceUtils.getBoolean("wifi_update", true, again));
    }
}
