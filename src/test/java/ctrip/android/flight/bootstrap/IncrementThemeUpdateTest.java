package ctrip.android.flight.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import ctrip.android.flight.bus.FlightBusTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The increment update's theme step: the inquire theme the static data names is downloaded, unzipped and handed on. */
@RunWith(RobolectricTestRunner.class)
public class IncrementThemeUpdateTest extends FlightBusTestBase {

    @Test
    public void newThemeIsDownloadedIntoTheSkinFolderAndHandedToTheListener() throws Exception {
        final ThemeInfo[] ready = new ThemeInfo[1];
        IncrementUpdateManager.getInstance().setListener(new ThemeDownloader.ThemeReadyListener() {
            @Override
            public void onThemeReady(ThemeInfo themeInfo) {
                ready[0] = themeInfo;
            }
        });

        // due now, whatever interval an earlier check in this process set
        IncrementUpdateManager.getInstance().setCheckIntervalHours(0);
        IncrementUpdateManager.getInstance().checkUpdate();
        // the main looper's clock moves on with the waiting (the theme check is posted 600 ms after the data)
        for (int i = 0; i < 100 && ready[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        ThemeInfo theme = ready[0];
        assertNotNull(theme);
        File folder = new File(app.getDir("flt_skinBundle", Context.MODE_PRIVATE), "inquireTheme/inquire");
        assertEquals(folder.getAbsolutePath() + File.separator, theme.getLocalThemePath());
        assertEquals(theme.MD5, new String(Files.readAllBytes(new File(folder, "note.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(folder, theme.getViewStyleById("busBtnSearch").imgBackgroundNormalName).isFile());
        assertTrue(theme.checkIfThemeAvailable());
    }
}

