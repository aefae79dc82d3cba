/*
 * Applies theme resources downloaded for the flight module to Android views. ThemeInfo supplies a
 * local directory path, and image file names from a ViewStyle are appended to it directly.
 * renderViewStyle turns the decoded images into state-list drawables and the colour strings into a
 * ColorStateList. getW2HRatio measures one theme image. ThemeTestUnit builds a ThemeInfo from a
 * config file and a zipped bundle in external storage: it checks the bundle's MD5, unpacks it into
 * an app-private directory and exposes the outcome through isResourceReady.
 */
package ctrip.android.flight.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.component.boot.ThemeInfo;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FlightThemeUtil {
    public static final boolean doUnitTest = false;

    public static int getPixelFromTheme(String w) throws NumberFormatException {
        // Parses the value as a whole number, scales it by the fixed divisor and converts the
        // result from dips to device pixels. Text that is not an integer throws
        // NumberFormatException.
        return DeviceInfoUtil.getPixelFromDip(((float) Integer.parseInt(w)) / 2.0375f);
    }

    /**
     * The three targets are optional and are styled independently. The result is false when both
     * arguments are null, or when a supplied target ends up with no usable image or colour. Other
     * targets may still have been styled before false is returned.
     */
    public static boolean renderViewStyle(ThemeInfo.ViewStyle viewStyle, ThemeInfo themeInfo, @Nullable ImageView imageView, @Nullable TextView textView, @Nullable View view) {
        boolean result = true;
        Bitmap bitmapSel;
        if (viewStyle == null || themeInfo == null) {
            return false;
        }
        if (imageView != null) {
            bitmapSel = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + viewStyle.imgSelectedName);
            Bitmap bitmapPre = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + viewStyle.imgPressedName);
            Bitmap bitmapNor = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + viewStyle.imgNormalName);
            if (bitmapPre == null && bitmapNor == null && bitmapSel == null) {
                result = false;
            } else {
                // A StateListDrawable uses the first state set that matches the view, so the
                // images are added in this order. The pressed image therefore wins over selected,
                // and the general state comes last. Missing images are skipped.
                StateListDrawable drawable = new StateListDrawable();
                if (bitmapPre != null) {
                    drawable.addState(new int[]{16842919}, new BitmapDrawable(bitmapPre));
                }
                if (bitmapSel != null) {
                    drawable.addState(new int[]{16842913}, new BitmapDrawable(bitmapSel));
                }
                if (bitmapNor != null) {
                    drawable.addState(new int[]{16842910}, new BitmapDrawable(bitmapNor));
                }
                imageView.setImageDrawable(drawable);
            }
        }
        if (textView != null) {
            Integer pressedColor = null;
            Integer normalColor = null;
            // Color.parseColor throws on a malformed or missing colour string. Each colour is
            // parsed separately, so one bad value does not block the other.
            try {
                pressedColor = Integer.valueOf(Color.parseColor(viewStyle.textColorPress));
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
            try {
                normalColor = Integer.valueOf(Color.parseColor(viewStyle.textColorNormal));
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
            ColorStateList colorStateList = null;
            if (!(pressedColor == null || normalColor == null)) {
                // A negated state id matches when that state is absent, so the second colour
                // applies whenever the first state set does not match. With only one colour, only
                // that entry is added.
                colorStateList = new ColorStateList(new int[][]{new int[]{16842919}, new int[]{-16842919}}, new int[]{pressedColor.intValue(), normalColor.intValue()});
            } else if (pressedColor != null) {
                colorStateList = new ColorStateList(new int[][]{new int[]{16842919}}, new int[]{pressedColor.intValue()});
            } else if (normalColor != null) {
                colorStateList = new ColorStateList(new int[][]{new int[]{-16842919}}, new int[]{normalColor.intValue()});
            }
            if (colorStateList != null) {
                textView.setTextColor(colorStateList);
            } else {
                result = false;
            }
        }
        // Without a background target, the result depends only on the image and text steps. If a
        // background target is given but neither background image decodes, the method returns
        // false even when the other steps succeeded.
        if (view == null) {
            return result;
        }
        // bitmapSel is reused here to hold the pressed background image.
        bitmapSel = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + viewStyle.imgBackgroundPressedName);
        Bitmap backgroundNormal = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + viewStyle.imgBackgroundNormalName);
        if (bitmapSel == null && backgroundNormal == null) {
            return false;
        }
        StateListDrawable backgroundDrawable = new StateListDrawable();
        if (bitmapSel != null) {
            backgroundDrawable.addState(new int[]{16842919}, new BitmapDrawable(bitmapSel));
        }
        if (backgroundNormal != null) {
            backgroundDrawable.addState(new int[]{16842910}, new BitmapDrawable(backgroundNormal));
        }
        view.setBackgroundDrawable(backgroundDrawable);
        return result;
    }

    /**
     * Decodes the whole image just to read its size. Null arguments or a file that cannot be
     * decoded throw IllegalArgumentException instead of returning a value.
     */
    public static double getW2HRatio(String imgName, ThemeInfo themeInfo) throws IllegalArgumentException {
        if (themeInfo == null || imgName == null) {
            throw new IllegalArgumentException("Arguments should not be null");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(themeInfo.getLocalThemePath() + imgName);
        if (bitmap != null) {
            return ((double) bitmap.getWidth()) / ((double) bitmap.getHeight());
        }
        throw new IllegalArgumentException("Image file path is illegal");
    }

    public static class ThemeTestUnit {
        /**
         * Both inputs are fixed paths in a TRAVELAPP folder on external storage.
         */
        private static final String configPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TRAVELAPP" + File.separator + "skinConfig.conf");
        private static final String themeBundlePath = (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TRAVELAPP" + File.separator + "flt_skin_bundle.zip");
        private boolean resourceReady = false;
        private ThemeInfo themeInfo = null;

        /**
         * resourceReady becomes true only after every step succeeds in order: both files exist,
         * the config parses, the bundle's MD5 matches ThemeInfo.MD5 ignoring case, the old unpack
         * directory is deleted and recreated, the bundle is unzipped, and note.txt is written. Any
         * failure leaves it false and stops the remaining steps.
         */
        public ThemeTestUnit() {
            File bundle = new File(themeBundlePath);
            File config = new File(configPath);
            if (!bundle.exists() || !config.exists()) {
                this.resourceReady = false;
                return;
            }
            this.themeInfo = readThemeInfo(config);
            if (this.themeInfo == null) {
                this.resourceReady = false;
                return;
            }
            File bundleSourceDir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", 0);
            if (bundle != null) {
                try {
                    if (!this.themeInfo.MD5.equalsIgnoreCase(FileUtil.getHash(bundle, "MD5"))) {
                        this.resourceReady = false;
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.e("flight local theme", e.getMessage());
                    this.resourceReady = false;
                    return;
                }
            }
            String unZipPath = bundleSourceDir.getAbsolutePath() + File.separator + "inquireTheme";
            File themeBundleSourceDir = new File(unZipPath);
            // Deleting and recreating the directory ensures that files from an earlier bundle do
            // not mix with the new contents.
            if (themeBundleSourceDir.exists()) {
                IncrementDBUtil.deleteDir(themeBundleSourceDir);
            }
            if (!themeBundleSourceDir.exists()) {
                themeBundleSourceDir.mkdir();
            }
            try {
                FileUtil.unZipFile(bundle, themeBundleSourceDir);
                if (!StringUtil.emptyOrNull(this.themeInfo.MD5)) {
                    // note.txt is written under the theme's local path, replacing any existing
                    // file, and stores the bundle's MD5 as UTF-8.
                    File file = new File(this.themeInfo.getLocalThemePath() + "note.txt");
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(this.themeInfo.MD5.getBytes("UTF-8"));
                    fos.close();
                }
            } catch (Exception e) {
                LogUtil.e("flight local theme", e.getMessage());
                this.resourceReady = false;
                return;
            }
            this.resourceReady = true;
        }

        public boolean isResourceReady() {
            return this.resourceReady;
        }

        private ThemeInfo readThemeInfo(File config) {
            BufferedReader bufferedReader = null;
            try {
                // Lines are joined without separators, so the JSON must not depend on line breaks.
                // The reader uses the platform default charset. Any exception returns null, and
                // the finally block closes the reader in every case.
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(config)));
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String tempString = bufferedReader.readLine();
                    if (tempString == null) {
                        break;
                    }
                    builder.append(tempString);
                }
                ThemeInfo themeInfo = new ThemeInfo();
                themeInfo.readInfoFromJson(builder.toString());
                return themeInfo;
            } catch (Exception e) {
                LogUtil.e("flight local theme", e.getMessage());
                return null;
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Null when either file was missing or the config could not be read. When only a later
         * step failed, the parsed info is still returned.
         */
        public ThemeInfo getConfigInfo() {
            return this.themeInfo;
        }
    }
}
