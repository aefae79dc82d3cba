/*
 * Holds one theme description parsed from JSON: its active period, the package URL, expected MD5
 * and folder name, plus per-view styles looked up by id. It also answers questions against the
 * theme unpacked under the flt_skinBundle directory's inquireTheme folder: whether note.txt there
 * holds the expected MD5, whether the period has ended, and where the theme's files live. The
 * class is Serializable so it can travel in a message Bundle from the download thread to the
 * handler.
 */
package ctrip.android.flight.bootstrap;

import android.content.Context;

import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeInfo implements Serializable{
    private String beginTime = "";
    private String endTime = "";
    public String downloadUrl = "";
    public String version = "0";
    public String MD5 = "";
    public String localFolder = "";
    /**
     * Empty means not yet resolved; getLocalThemePath fills it lazily and setLocalThemePath sets
     * it after a download.
     */
    private String cachedLocalThemePath = "";
    private String spareText = "";
    private ArrayList<ViewStyle> viewStyles = new ArrayList<ThemeInfo.ViewStyle>();

    /**
     * beginTime, endTime and content are required. A missing one throws, and the exception is only
     * printed, so fields read before it keep their new values and the rest keep their old ones.
     * Each content entry overwrites localFolder, downloadUrl, MD5 and version, so the last entry
     * wins, while view styles from every entry are appended to the same list.
     */
    public void readInfoFromJson(String jsonString){
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            beginTime = jsonObj.getString("beginTime");
            endTime = jsonObj.getString("endTime");
            JSONArray contentJsonArray = jsonObj.getJSONArray("content");
            for(int i = 0;i < contentJsonArray.length();i++){
                JSONObject contentObj = contentJsonArray.getJSONObject(i);
                localFolder = contentObj.getString("page");
                JSONObject resObj = contentObj.getJSONObject("res");
                downloadUrl = resObj.getString("url");
                MD5 = resObj.getString("MD5");
                version = resObj.getString("version");
                JSONArray viewStylesArray = contentObj.getJSONArray("view");
                for(int j = 0;j < viewStylesArray.length();j++){
                    JSONObject viewStyleObj = viewStylesArray.getJSONObject(j);
                    ViewStyle viewStyle = new ViewStyle();
                    viewStyle.id = getStringOrEmpty(viewStyleObj, "id");
                    viewStyle.des = getStringOrEmpty(viewStyleObj, "desc");
                    viewStyle.imgNormalName = getStringOrEmpty(viewStyleObj, "imgNormal");
                    viewStyle.imgPressedName = getStringOrEmpty(viewStyleObj, "imgPress");
                    viewStyle.imgSelectedName = getStringOrEmpty(viewStyleObj, "imgSelected");
                    viewStyle.imgBackgroundPressedName = getStringOrEmpty(viewStyleObj, "imgBackgroundPress");
                    viewStyle.imgBackgroundNormalName = getStringOrEmpty(viewStyleObj, "imgBackgroundNormal");
                    viewStyle.textColorNormal = getStringOrEmpty(viewStyleObj, "textColorNormal");
                    viewStyle.textColorPress = getStringOrEmpty(viewStyleObj, "textColorPress");
                    viewStyle.width = getStringOrEmpty(viewStyleObj, "width");
                    viewStyle.height = getStringOrEmpty(viewStyleObj, "height");
                    viewStyle.marginTop = getStringOrEmpty(viewStyleObj, "marginTop");
                    viewStyle.marginBottom = getStringOrEmpty(viewStyleObj, "marginBottom");
                    viewStyles.add(viewStyle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" and logs at debug level when the key is absent, so one missing style attribute
     * does not stop parsing.
     */
    private String getStringOrEmpty(JSONObject jsonObj,String key){
        String rtnString = "";
        try {
            rtnString = jsonObj.getString(key);
        } catch (JSONException e) {
            LogUtil.d(key + "不存在于" + jsonObj);
        }
        return rtnString;
    }

    /**
     * As a non-static inner class, each ViewStyle refers to its ThemeInfo, which is Serializable
     * too, so both serialize together.
     */
    public class ViewStyle implements Serializable{
        public String id;
        public String imgNormalName;
        public String imgPressedName;
        public String imgSelectedName;
        public String imgBackgroundNormalName;
        public String imgBackgroundPressedName;
        public String textColorNormal;
        public String textColorPress;
        public String des;
        public String width;
        public String height;
        public String marginTop;
        public String marginBottom;
    }

    public boolean checkIfThemeAvailable(){
        // Either failure deletes the whole inquireTheme folder, not only this theme's localFolder.
        if (isExpired() || !isThemeMD5Matched()) {
            deleteThemePath();
            return false;
        }
        return true;
    }

    private boolean isExpired(){
        Calendar endDate = DateUtil.getCalendarByDateTimeStr(endTime);
        Calendar beginDate = DateUtil.getCalendarByDateTimeStr(beginTime);
        // If either time string yields a null Calendar, the theme is treated as not expired.
        return beginDate != null && endDate != null && DateUtil.dateCalendarBeforeToday(endDate, Calendar.DATE);
    }

    public boolean isUsingNow(){
        Calendar endDate = DateUtil.getCalendarByDateTimeStr(endTime);
        Calendar beginDate = DateUtil.getCalendarByDateTimeStr(beginTime);

        // A null begin or end Calendar means the theme is not in use.
        if (beginDate != null && endDate != null && DateUtil.dateCalendarBeforeToday(beginDate, Calendar.DATE) && DateUtil.dateCalendarAfterToday(endDate, Calendar.DATE)) {
            return true;
        }
        return false;
    }

    public boolean isThemeMD5Matched(){
        File file = null;
        try {
            file = new File(getLocalThemePath()+"note.txt");
            if(file.exists()){
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len=0;
                while((len= fis.read(buffer, 0, 1024))!=-1){
                    outStream.write(buffer, 0,len);
                }
                fis.close();
                outStream.close();
                byte[] data = outStream.toByteArray();
                String downloadedThemeMD5 = new String(data, "UTF-8");
                // The whole file content, decoded as UTF-8, must equal MD5 exactly. A missing file
                // or any read error gives false, which makes checkThemeUpdate start a download.
                if(MD5.equals(downloadedThemeMD5)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deleteThemePath(){
        File appBundleDir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", Context.MODE_PRIVATE);
        if (appBundleDir.exists()) {
            File file = new File(appBundleDir.getAbsolutePath()+File.separator+"inquireTheme");
            if (file.exists()) {
                IncrementDBUtil.deleteDir(file);
            }
        }
    }

    /**
     * Linear search returning the first style whose id matches; a null id or no match returns
     * null.
     */
    public ViewStyle getViewStyleById(String id){
        for(ViewStyle viewStyle : viewStyles){
            if(id != null && id.equals(viewStyle.id)){
                return viewStyle;
            }
        }
        return null;
    }

    public String getLocalThemePath(){
        // The path is cached only once the inquireTheme folder exists and localFolder resolves
        // inside it; otherwise "" is returned and the lookup is retried on the next call. Example:
        // localFolder "InquirePage" gives <flt_skinBundle>/inquireTheme/InquirePage/, while an
        // empty localFolder passes because it equals the folder itself.
        if(StringUtil.emptyOrNull(cachedLocalThemePath)){
            File appBundleDir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", Context.MODE_PRIVATE);
            if (appBundleDir.exists()) {
                File file = new File(appBundleDir.getAbsolutePath()+File.separator+"inquireTheme");
                if (file.exists() && isInsideDir(file, new File(file.getAbsolutePath()+File.separator+localFolder))) {
                    cachedLocalThemePath = file.getAbsolutePath()+File.separator+localFolder+File.separator;
                }
            }
        }
        return cachedLocalThemePath;
    }
    
    /**
     * No containment check is made here; ThemeDownloader checks before calling it.
     */
    public void setLocalThemePath(String path){
        this.cachedLocalThemePath = path;
    }

    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Canonical paths resolve ".." segments, and equality or a separator-suffixed prefix
            // is required, so /a/inquireThemeX is not inside /a/inquireTheme. An IOException
            // counts as outside.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
