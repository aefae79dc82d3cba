/*
 * Styles image, text and background views from files in an unpacked theme directory, and sets up
 * such a directory for testing. renderViewStyle and getW2HRatio append file names straight onto
 * ThemeInfo.getLocalThemePath(), so the two must join into a full path with no separator added.
 * ThemeTestUnit does all its work in its constructor, in this order: it reads the JSON config,
 * checks the zip's MD5 against it, clears and refills an "inquireTheme" directory in app-private
 * storage, and writes the MD5 to note.txt. Callers should check isResourceReady() before they rely
 * on getConfigInfo().
 */
package ctrip.android.flight.view.common.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.bootstrap.ThemeInfo;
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
import java.io.OutputStream;

public class FlightThemeUtil {

    //是否可以进行单元测试
    public final static boolean doUnitTest = false;

    /**
     * Parses the string as an integer, so null or non-integer text throws NumberFormatException.
     * It then divides by 2.0375 and converts the result from dip to pixels; for example "163"
     * becomes 80 dip.
     */
    public static int getPixelFromTheme(String pxString) {
        int px = Integer.parseInt(pxString);
        int dip = DeviceInfoUtil.getPixelFromDip(px/2.0375f);
        return dip;
    }

    /**
     * ViewStyle是否能正确样式化VIew控件
     *
     * @param targetStyle
     * @param bundleInfo
     * @param targetImageView : 用来表示目标ImageView，如果抽象不掉需要手动解析该参数
     * @param targetText      : 用来表示目标TextView,
     * @param targetBackView  : 用来表示目标背景View，如果不为空
     * @return : true: 能正确返回，否则表示返回失败, ImageView, TextView/Button, BackView, 如果不是将参数置为 null 即可
     */
    public static boolean renderViewStyle(ThemeInfo.ViewStyle targetStyle, ThemeInfo bundleInfo, @Nullable ImageView targetImageView, @Nullable TextView targetText, @Nullable View targetBackView) {
        // Each supplied view is styled on its own, so one failure does not stop the others; it
        // only makes the result false.
        boolean returnValue = true;
        // A null style or theme styles nothing, even when views are given.
        if (targetStyle == null || bundleInfo == null) {
            return false;
        }

        //下面分别是取图标和文本颜色
        String localThemeDir = bundleInfo.getLocalThemePath();

        //下面是设置图标的三种状态，选中、点击、和普通状态
        if (targetImageView != null) {
            // decodeFile returns null for a missing or unreadable file, so that state is simply
            // left out of the drawable.
            Bitmap selectedImg = BitmapFactory.decodeFile(localThemeDir + targetStyle.imgSelectedName);
            Bitmap pressedImg = BitmapFactory.decodeFile(localThemeDir + targetStyle.imgPressedName);
            Bitmap normalImg = BitmapFactory.decodeFile(localThemeDir + targetStyle.imgNormalName);
            // One usable image is enough; the result is false only when all three fail.
            if (selectedImg != null || pressedImg != null || normalImg != null) {
                StateListDrawable drawable = new StateListDrawable();
                // StateListDrawable uses the first entry that matches, in the order added, so a
                // view that is both pressed and selected shows the pressed image.
                if (pressedImg != null)
                    drawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(pressedImg));
                if (selectedImg != null)
                    drawable.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(selectedImg));
                // The normal image is keyed to state_enabled, so a disabled view matches none of
                // these entries.
                if (normalImg != null)
                    drawable.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(normalImg));
                targetImageView.setImageDrawable(drawable);

            }
            else
                returnValue = false;
        }

        //下面是设置文本的两种状态
        if (targetText != null) {
            // Integer is used so that null can mark a color that failed to parse. Any exception,
            // including one from a null or badly formatted string, is logged and leaves the color
            // null.
            Integer colorPressed = null;
            try {
                colorPressed = Color.parseColor(targetStyle.textColorPress);
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }
            Integer colorNormal = null;
            try {
                colorNormal = Color.parseColor(targetStyle.textColorNormal);
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }

            ColorStateList colors = null;
            // A negative attribute means "not pressed", so with both colors the text switches
            // between them on press.
            if (colorPressed != null && colorNormal != null)
                colors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{-android.R.attr.state_pressed}}, new int[]{colorPressed, colorNormal});
            else if (colorPressed != null)
                colors = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}}, new int[]{colorPressed});
            else if (colorNormal != null)
                colors = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_pressed}}, new int[]{colorNormal});

            if (colors != null)
                targetText.setTextColor(colors);
            else
                returnValue = false;
        }

        //下面是设置背景View的状态
        if (targetBackView != null) {
            // Backgrounds have only pressed and normal states; there is no selected state here.
            Bitmap pressedBackImg = BitmapFactory.decodeFile(localThemeDir + targetStyle.imgBackgroundPressedName);
            Bitmap normalBackImg = BitmapFactory.decodeFile(localThemeDir + targetStyle.imgBackgroundNormalName);

            if (pressedBackImg != null || normalBackImg != null) {
                StateListDrawable backDrawable = new StateListDrawable();
                if (pressedBackImg != null)
                    backDrawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(pressedBackImg));
                if (normalBackImg != null)
                    backDrawable.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(normalBackImg));
                targetBackView.setBackgroundDrawable(backDrawable);
            }
            else
                returnValue = false;
        }
        return returnValue;
    }

    //获取宽高比
    public static double getW2HRatio(String picName, ThemeInfo bundleInfo) {
        // Decodes the whole bitmap only to read its size; for example a 300×150 image gives 2.0.
        if (bundleInfo == null || picName == null)
            throw new IllegalArgumentException("Arguments should not be null");
        Bitmap image = BitmapFactory.decodeFile(bundleInfo.getLocalThemePath() + picName);
        if (image == null)
            throw new IllegalArgumentException("Image file path is illegal");
        return image.getWidth() * 1.0 / image.getHeight();
    }

    public static class ThemeTestUnit {

        //本地资源的目录
        private final static String bundlePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CTRIP" + File.separator + "flt_skin_bundle.zip";
        /**
         * Both files must sit in a "CTRIP" folder at the root of external storage.
         */
        private final static String configPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CTRIP" + File.separator + "skinConfig.conf";
        /**
         * Set to true only after every step in the constructor has succeeded.
         */
        private boolean ready = false;
        /**
         * Stays null when the config file cannot be read or parsed. It can be non-null while ready
         * is false, for example after an MD5 mismatch.
         */
        private ThemeInfo configInfo = null;

        //在进行单元测试之前调用此方法
        public ThemeTestUnit() {
            File bundleFile = new File(bundlePath);
            File configFile = new File(configPath);
            // If either file is missing, nothing is unpacked.
            if (!bundleFile.exists() || !configFile.exists()) {
                this.ready = false;
                return;
            }

            this.configInfo = readThemeInfo(configFile);
            if (this.configInfo != null) {
                File dir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", 0);
                //进行MD5验证
                if (bundleFile != null) {
                    try {
                        String hash = FileUtil.getHash(bundleFile, "MD5");
                        // The comparison ignores case. If the config has no MD5, the
                        // NullPointerException is caught below and ready stays false.
                        if (!this.configInfo.MD5.equalsIgnoreCase(hash)) {
                            this.ready = false;
                            return;
                        }

                    } catch (Exception ex) {
                        LogUtil.e("flight local theme", ex.getMessage());
                        this.ready = false;
                        return;

                    }
                }

                // Any existing directory is deleted first, so files from an earlier bundle cannot
                // linger beside the new ones.
                File themeDir = new File(dir.getAbsolutePath() + File.separator + "inquireTheme");
                if (themeDir.exists()) {
                    IncrementDBUtil.deleteDir(themeDir);
                }
                if (!themeDir.exists()) {
                    themeDir.mkdir();
                }
                try {
                    FileUtil.unZipFile(bundleFile, themeDir);

                    //下面将MD5写入文件，供以后比较
                    if (!StringUtil.emptyOrNull(this.configInfo.MD5)) {
                        // The note goes under the theme path that the config reports, not
                        // necessarily under themeDir.
                        File noteFile = new File(this.configInfo.getLocalThemePath() + "note.txt");
                        if (noteFile.exists()) noteFile.delete();
                        OutputStream outputStream = new FileOutputStream(noteFile);
                        outputStream.write(this.configInfo.MD5.getBytes("UTF-8"));
                        outputStream.close();
                    }
                } catch (Exception ex) {
                    LogUtil.e("flight local theme", ex.getMessage());
                    this.ready = false;
                    return;
                }

                // Reached only after the hash check, unzip and note write have all finished
                // without an exception.
                this.ready = true;
            } else
                this.ready = false;

        }

        public boolean isResourceReady() {
            return this.ready;
        }


        /**
         * 功能描述：从配置文件中读取配置信息
         */
        private ThemeInfo readThemeInfo(File configFile) {
            BufferedReader bReader = null;
            try {
                // Reads with the platform default charset.
                bReader = new BufferedReader(new InputStreamReader(new FileInputStream(configFile)));
                String line;
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are joined with no separator, so line breaks are dropped before the JSON
                // is parsed.
                while ((line = bReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                ThemeInfo themeInfo = new ThemeInfo();
                themeInfo.readInfoFromJson(stringBuilder.toString());
                return themeInfo;
            } catch (Exception ex) {
                // On any read or parse failure the error is logged and null is returned after the
                // finally block closes the reader.
                LogUtil.e("flight local theme", ex.getMessage());
            } finally {
                if (bReader != null) {
                    try {
                        bReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        public ThemeInfo getConfigInfo() {
            return this.configInfo;
        }
    }

}
