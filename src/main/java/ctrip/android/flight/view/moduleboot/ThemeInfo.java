/*
 * Describes a downloaded skin package: readInfoFromJson fills its validity window, download data,
 * local folder name and per-control view styles from a JSON string. checkIfThemeAvailable decides
 * whether the unpacked copy can be used. It checks the end time and compares the version with
 * note.txt under getLocalThemePath, and it deletes the whole cached theme directory when either
 * check fails. getViewStyleById serves the parsed styles, and getPixelFromTheme turns theme size
 * strings into pixels.
 */
package ctrip.android.flight.view.moduleboot;

import android.content.Context;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 皮肤资源包的主题相关属性
 */
public class ThemeInfo implements Serializable {
    /**
     * 主题开始时间
     */
    private String startTime = "";
    /**
     * 主题结束时间
     */
    private String endTime = "";
    /**
     * 资源包地址
     */
    public String downloadUrl = "";

    /**
     * 资源包版本号
     */
    public String version = "0";

    /**
     * 资源包md5
     */
    public String MD5 = "";

    /**
     * 资源包在本地的文件夹名
     */
    public String localFolder = "";

    /**
     * 缓存资源包主题的地址
     */
    private String cachedLocalThemePath = "";

    private String extraInfo = "";

    /**
     * Filled by readInfoFromJson; repeated calls append rather than replace.
     */
    private ArrayList<ThemeInfo$ViewStyle> viewStyles = new ArrayList<>();

    public void readInfoFromJson(String jsStr) {
        try {
            // Any exception, such as a missing required key, is caught below and stops parsing
            // where it is, leaving earlier fields and styles already set.
            JSONObject json = new JSONObject(jsStr);
            startTime = json.getString("beginTime");
            endTime = json.getString("endTime");

            JSONArray contentJArray = json.getJSONArray("content");
            for (int i = 0; i < contentJArray.length(); ++i) {
                JSONObject resJObect = contentJArray.getJSONObject(i);
                // These per-entry values are overwritten by each content entry, so the last
                // entry's page, url, MD5 and version win, while view styles accumulate across all
                // entries.
                localFolder = resJObect.getString("page");

                JSONObject urlJson = resJObect.getJSONObject("res");
                downloadUrl = urlJson.getString("url");
                MD5 = urlJson.getString("MD5");
                version = urlJson.getString("version");

                JSONArray viewStylesJArray = resJObect
                        .getJSONArray("view");
                for (int j = 0; j < viewStylesJArray.length(); ++j) {
                    JSONObject resJObect1 = viewStylesJArray.getJSONObject(j);
                    ThemeInfo$ViewStyle viewStyle = new ThemeInfo$ViewStyle(this);

                    viewStyle.id = readJsonString(resJObect1, "id");
                    viewStyle.des = readJsonString(resJObect1, "desc");
                    viewStyle.imgNormalName = readJsonString(resJObect1,
                            "imgNormal");
                    viewStyle.imgPressedName = readJsonString(resJObect1,
                            "imgPress");

                    viewStyle.imgBackgroundPressedName = readJsonString(
                            resJObect1, "imgBackgroundPress");
                    viewStyle.imgBackgroundNormalName = readJsonString(
                            resJObect1, "imgBackgroundNormal");
                    viewStyle.width = readJsonString(resJObect1, "width");
                    viewStyle.height = readJsonString(resJObect1, "height");
                    viewStyle.marginTop = readJsonString(resJObect1, "marginTop");
                    viewStyle.marginBottom = readJsonString(resJObect1, "marginBottom");
                    viewStyles.add(viewStyle);
                }

                // Only the index page applies android_config overrides, and they reach every style
                // collected so far, including those from earlier entries.
                if ("index".equals(localFolder)) {
                    JSONArray androidDataJArray = resJObect
                            .getJSONArray("android_config");
                    for (int j = 0; j < androidDataJArray.length(); ++j) {
                        JSONObject resJObect1 = androidDataJArray
                                .getJSONObject(j);
                        String id = readJsonString(resJObect1, "id");
                        String normalImgName = readJsonString(resJObect1,
                                "imgNormal");
                        String pressedImgName = readJsonString(resJObect1,
                                "imgPress");

                        String normalColorName = readJsonString(resJObect1,
                                "colorNormal");
                        String pressedColorName = readJsonString(resJObect1,
                                "colorPress");

                        String normalSubColorName = readJsonString(resJObect1,
                                "subColorNormal");
                        String pressedSubColorName = readJsonString(resJObect1,
                                "subColorPress");

                        String marginTop = readJsonString(resJObect1,
                                "marginTop");
                        String marginBottom = readJsonString(resJObect1,
                                "marginBottom");

                        for (ThemeInfo$ViewStyle vs : viewStyles) {
                            // A key missing from the android_config entry comes back as an empty
                            // string and replaces the style's value with it.
                            if (id != null && id.equals(vs.id)) {
                                vs.imgNormalName = normalImgName;
                                vs.imgPressedName = pressedImgName;

                                vs.colorNormal = normalColorName;
                                vs.colorPress = pressedColorName;

                                vs.subColorNormal = normalSubColorName;
                                vs.subColorPress = pressedSubColorName;

                                vs.marginTop = marginTop;
                                vs.marginBottom = marginBottom;
                            }
                        }
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optional keys: a missing key is logged and yields an empty string instead of throwing.
     */
    private String readJsonString(JSONObject resJObect1, String key) {
        String result = "";
        try {
            result = resJObect1.getString(key);
        } catch (JSONException e) {
            LogUtil.d(key + "不存在于" + resJObect1);
        }
        return result;
    }

    /**
     * 判断主题资源是否可用：主题包未过期，且本地版本一致
     */
    public boolean checkIfThemeAvailable() {
        boolean isAvailable = true;
        // An unavailable theme also deletes the cached directory as a side effect, so this method
        // isn't a pure query.
        if (isExpired() || !isLocalVersionMatching()) {
            isAvailable = false;
            deleteThemePath();
        } else {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * 判断主题包是否过期
     */
    private boolean isExpired() {
        Calendar startCalendar = DateUtil.getCalendarByDateTimeStr(startTime);
        Calendar endCalendar = DateUtil.getCalendarByDateTimeStr(endTime);

        // Unparseable times count as not expired. The start time is parsed only for this null
        // check.
        if (startCalendar == null || endCalendar == null)
            return false;

        // 只要现在没有到过期时间, 就可以使用，无须判断时间是否生效
        return DateUtil.dateCalendarBeforeToday(endCalendar, 5);
    }

    public boolean isUsingNow() {
        Calendar startCalendar = DateUtil.getCalendarByDateTimeStr(startTime);
        Calendar endCalendar = DateUtil.getCalendarByDateTimeStr(endTime);

        if (startCalendar == null || endCalendar == null)
            return false;
        // True only when the start is before now and the end is after now, both checked through
        // DateUtil with argument 5; unparseable times give false.
        boolean isUsing = DateUtil.dateCalendarBeforeToday(startCalendar, 5) && DateUtil.dateCalendarAfterToday(endCalendar, 5);

        return isUsing;
    }

    private boolean isLocalVersionMatching() {

        boolean result = false;
        try {
            // getLocalThemePath ends with a separator, so the file name is appended directly.
            String path = getLocalThemePath() + "note.txt";
            File note = new File(path);
            if (note.exists()) {
                InputStream inStream;
                inStream = new FileInputStream(note);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = inStream.read(buffer, 0, 1024)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                inStream.close();
                outStream.close();
                String data = new String(outStream.toByteArray(), "UTF-8");
                // The whole file content must equal version exactly; for example, version "3"
                // against a file holding "3" plus a newline gives false.
                if (version.equals(data)) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }


    /**
     * 删除已经缓存的主题资源包
     */
    public void deleteThemePath() {
        final File filesDir = CtripBaseApplication.getInstance().getDir("flt_skinBundle",
                Context.MODE_PRIVATE);
        if (filesDir.exists()) {
            // Removes the entire inquireTheme directory, covering every page folder, not just
            // localFolder.
            final File file = new File(filesDir.getAbsolutePath() + File.separator + "inquireTheme" );
            if (file.exists()) {
                ThemeFileUtil.deleteFile(file);
            }
        }
    }

    public ThemeInfo$ViewStyle getViewStyleById(String id) {
        ThemeInfo$ViewStyle viewStyle = null;
        for (ThemeInfo$ViewStyle vs : viewStyles) {
            // Returns the first style with the given id, or null when id is null or nothing
            // matches.
            if (id != null && id.equals(vs.id)) {
                viewStyle = vs;
                break;
            }
        }
        return viewStyle;
    }

    public String getLocalThemePath() {
        // Resolved once and cached; while the directories are absent it returns an empty string
        // and retries on the next call. Example: localFolder "index" gives the bundle directory
        // plus "/inquireTheme/index/".
        if (StringUtil.emptyOrNull(cachedLocalThemePath)) {
            File filesDir = CtripBaseApplication.getInstance().getDir("flt_skinBundle",
                    Context.MODE_PRIVATE);
            if (!filesDir.exists()) {
                return cachedLocalThemePath;
            }
            File file = new File(filesDir.getAbsolutePath() + File.separator
                    + "inquireTheme");
            if (file.exists()) {
                cachedLocalThemePath = file.getAbsolutePath() + File.separator
                        + localFolder + File.separator;
            }
        }
        return cachedLocalThemePath;
    }

    /**
     * A non-empty value set here bypasses the directory lookup in getLocalThemePath.
     */
    public void setLocalThemePath(String localThemePath) {
        this.cachedLocalThemePath = localThemePath;
    }

    public static int getPixelFromTheme(String value) {
        // The value must be integer text, or parseInt throws NumberFormatException. Example: "163"
        // becomes 163 / 2.0375 = 80 dip, which DeviceInfoUtil converts to pixels.
        return DeviceInfoUtil.getPixelFromDip(Integer.parseInt(value) / 2.0375f);
    }
}
