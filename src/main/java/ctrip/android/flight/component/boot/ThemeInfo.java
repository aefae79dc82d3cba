/*
 * Holds one downloaded skin theme. readInfoFromJson fills the active date window, the package
 * fields and a list of per-view styles from a JSON document, and callers then look styles up by
 * id. Validity is judged against files under the app-private flt_skinBundle/inquireTheme
 * directory. checkIfThemeAvailable combines the date window with a comparison between the MD5
 * field and the contents of note.txt in the theme folder, and wipes that whole directory when
 * either check fails. getLocalThemePath builds and caches the folder path that the MD5 check reads
 * from, so localFolder must be parsed before the first path lookup or an empty folder name gets
 * cached.
 */
package ctrip.android.flight.component.boot;

import android.content.Context;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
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

public class ThemeInfo implements Serializable {
    private String beginTime = "";
    private String endTime = "";
    public String downloadUrl = "";
    /**
     * Stays "0" until parsed, then is overwritten from the res object of each content entry.
     */
    public String version = "0";
    public String MD5 = "";
    public String localFolder = "";
    /**
     * Empty until getLocalThemePath finds the theme directory or setLocalThemePath supplies a
     * path; while empty, the next lookup recomputes it.
     */
    private String cachedLocalThemePath = "";
    private String themeTag = "";

    /**
     * Entries accumulate across content entries and across repeated readInfoFromJson calls;
     * nothing here clears the list.
     */
    private ArrayList<ViewStyle> viewStyles  = new ArrayList<ViewStyle>();

    /**
     * beginTime, endTime, content, and each entry's page, res (with url, MD5, version) and view
     * array are required. If one is missing, an exception is thrown and printed, and the fields
     * already assigned keep their values. View keys are optional and become empty strings.
     */
    public void readInfoFromJson(String jsonStr){

        try {
            JSONObject rootObject = new JSONObject(jsonStr);
            beginTime = rootObject.getString("beginTime");
            endTime = rootObject.getString("endTime");

            JSONArray contentArray = rootObject.getJSONArray("content");
            // Each content entry overwrites localFolder, downloadUrl, MD5 and version, so with two
            // entries the second entry's values win, while the views of both entries are appended
            // to viewStyles.
            for(int j=0;j<contentArray.length();j++){
                JSONObject pageObj = contentArray.getJSONObject(j);

                localFolder  = pageObj.getString("page");

                JSONObject resObj = pageObj.getJSONObject("res");
                downloadUrl = resObj.getString("url");
                MD5 = resObj.getString("MD5");
                version = resObj.getString("version");

                JSONArray viewArray = pageObj.getJSONArray("view");
                for(int i=0;i<viewArray.length();i++){
                    JSONObject viewObj = viewArray.getJSONObject(i);

                    ViewStyle actItem = new ViewStyle();
                    actItem.id = getStringOrEmpty(viewObj,"id");
                    actItem.des = getStringOrEmpty(viewObj,"desc");
                    actItem.imgNormalName = getStringOrEmpty(viewObj,"imgNormal");
                    actItem.imgPressedName = getStringOrEmpty(viewObj,"imgPress");
                    actItem.imgSelectedName = getStringOrEmpty(viewObj,"imgSelected");

                    actItem.imgBackgroundPressedName = getStringOrEmpty(viewObj,"imgBackgroundPress");
                    actItem.imgBackgroundNormalName = getStringOrEmpty(viewObj,"imgBackgroundNormal");

                    actItem.textColorNormal = getStringOrEmpty(viewObj,"textColorNormal");
                    actItem.textColorPress = getStringOrEmpty(viewObj,"textColorPress");

                    actItem.width = getStringOrEmpty(viewObj,"width");
                    actItem.height = getStringOrEmpty(viewObj,"height");
                    actItem.marginTop = getStringOrEmpty(viewObj,"marginTop");
                    actItem.marginBottom = getStringOrEmpty(viewObj,"marginBottom");

                    viewStyles.add(actItem);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the key's value as a string, or "" after logging when getString throws (for example
     * on a missing key), so one absent attribute does not abort the whole parse.
     */
    private String getStringOrEmpty(JSONObject object, String key){
        String value = "";
        try{
            value = object.getString(key);
        }catch (JSONException e){
            LogUtil.d(key +"不存在于"+object);
        }
        return value;
    }

    /**
     * Returns true only when the window is not over and note.txt matches MD5. On false the entire
     * inquireTheme directory is deleted, not just this theme's folder, so the package must be
     * fetched again before this check can pass.
     */
    public boolean checkIfThemeAvailable(){
        if(isExpired() || !isThemeMD5Matched()){
            deleteThemePath();
            return false;
        }else{
            return true;
        }
    }

    /**
     * An unparseable begin or end time counts as not expired. Otherwise the result comes from
     * DateUtil.dateCalendarBeforeToday on the end time, with the same argument 5 that isUsingNow
     * passes.
     */
    private boolean isExpired(){
        Calendar beginCal = DateUtil.getCalendarByDateTimeStr(beginTime);
        Calendar endCal = DateUtil.getCalendarByDateTimeStr(endTime);

        if(beginCal ==null || endCal ==null){
            return false;
        }

        return DateUtil.dateCalendarBeforeToday(endCal,5);
    }

    /**
     * Both the begin check and the end check must pass. An unparseable time yields false here, the
     * opposite default from isExpired.
     */
    public boolean isUsingNow(){
        Calendar beginCal = DateUtil.getCalendarByDateTimeStr(beginTime);
        Calendar endCal = DateUtil.getCalendarByDateTimeStr(endTime);

        if(beginCal ==null || endCal ==null){
            return false;
        }

        return  DateUtil.dateCalendarBeforeToday(beginCal,5) &&
                DateUtil.dateCalendarAfterToday(endCal,5);
    }

    public boolean isThemeMD5Matched(){
        boolean isMatched = false;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            // getLocalThemePath ends with a separator, so note.txt resolves inside the theme
            // folder.
            String notePath = getLocalThemePath() + "note.txt";
            File fileZip = new File(notePath);
            if (!fileZip.exists()) {
                return false; //file not exist
            }else{
                fis = new FileInputStream(fileZip);
                bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = fis.read(b, 0, b.length)) != -1) {
                    bos.write(b, 0, len);
                }
                fis.close();
                bos.close();
                // The whole file, decoded as UTF-8, must equal MD5 exactly. Nothing is trimmed, so
                // a trailing newline or different letter case in note.txt makes the check fail.
                String noteMD5 = new String(bos.toByteArray(),"UTF-8");
                if(MD5.equals(noteMD5)){
                    isMatched = true;
                }

                return isMatched;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fis != null)
                    fis.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteThemePath(){
        // This is the same directory that getLocalThemePath resolves. getDir creates
        // flt_skinBundle when absent, so in practice only the inquireTheme check decides whether
        // anything is deleted.
        File dir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", Context.MODE_PRIVATE);
        if(dir.exists()){
            File themeDir = new File(dir.getAbsolutePath() + File.separator+ "inquireTheme");
            if(themeDir.exists()){
                IncrementDBUtil.deleteDir(themeDir);
            }
        }
    }

    /**
     * A linear scan returns the first style whose id equals the argument; the result is null when
     * id is null or nothing matches.
     */
    public ViewStyle getViewStyleById(String id){
        ViewStyle actItem = null;
        for(ViewStyle item:viewStyles){
            if(id!=null && id.equals(item.id)){
                actItem = item;
                break;
            }
        }
        return actItem;
    }

    public String getLocalThemePath(){
        // The path is cached only once both directories exist, so until then every call retries
        // the lookup and returns "".
        if (StringUtil.emptyOrNull(cachedLocalThemePath)) {
            File dir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", Context.MODE_PRIVATE);
            if(dir.exists()){
                File themeDir = new File(dir.getAbsolutePath() + File.separator+ "inquireTheme");
                if(themeDir.exists()){
                    cachedLocalThemePath = themeDir.getAbsolutePath()+File.separator+ localFolder+File.separator;
                }
            }
        }
        return cachedLocalThemePath;
    }

    /**
     * Replaces the cached path; a non-empty value is returned as is by later lookups and also
     * redirects where the MD5 check looks for note.txt.
     */
    public void setLocalThemePath(String localPath) {
        this.cachedLocalThemePath = localPath;
    }

    /**
     * Styling for one view entry. Every field is the raw JSON string, or "" when the key is
     * absent; no conversion to numbers or colours happens here. As an inner class, each instance
     * keeps a reference to its ThemeInfo.
     */
    public class ViewStyle implements Serializable {
        //已经占有的key
        public String id;
        public String des;
        public String imgNormalName;
        public String imgPressedName;
        public String imgSelectedName;
        public String imgBackgroundPressedName;
        public String imgBackgroundNormalName;
        public String textColorNormal;
        public String textColorPress;
        public String width;
        public String height;
        public String marginTop;
        public String marginBottom;
    }
}
