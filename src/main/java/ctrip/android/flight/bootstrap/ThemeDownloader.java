/*
 * Checks whether the inquire-page theme described in the static data table needs downloading and,
 * if so, fetches, verifies and unpacks it off the main thread. checkThemeUpdate parses the
 * matching row into a ThemeInfo. It starts a worker thread only when the MD5 stored in the local
 * note.txt differs. Once downloadAndUnzipTheme succeeds, the worker posts message 97 carrying that
 * ThemeInfo to the caller's handler. The download goes to a temporary zip under the flt_skinBundle
 * directory, is checked against the expected MD5, then replaces the inquireTheme folder; note.txt
 * is written last and marks the theme as installed.
 */
package ctrip.android.flight.bootstrap;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThemeDownloader {

    private static ThemeDownloader instance;

    private ThemeDownloader(){}

    public static ThemeDownloader getInstance(){
        if (instance == null) {
            instance = new ThemeDownloader();
        }
        return instance;
    }
    /**
     * 注意：downloadAndUnzipTheme
     * 不能多个线程重叠执行！
     * 
     */
    public void checkThemeUpdate(final Handler handler){
        ThemeInfo themeInfo = null;
        // Only the first row whose itemKey matches is parsed; with no such row nothing happens.
        for(FlightStaticDataTableModel model:IncrementDBUtil.getTableFlightStaticData(12)){
            if("FlightSkin_InquirePageV2".equals(model.itemKey)){
                themeInfo = new ThemeInfo();
                themeInfo.readInfoFromJson(model.itemContent);
                break;
            }
        }
        if(themeInfo == null){
            return;
        }
        // A match means the same package is already unpacked, so no thread is started.
        if(!themeInfo.isThemeMD5Matched()){
            final ThemeInfo downloadThemeInfo = themeInfo;
            new Thread(){
                public void run() {
                    if(downloadAndUnzipTheme(downloadThemeInfo)){
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Message_bundle_serializable", downloadThemeInfo);
                        message.setData(bundle);
                        message.what = 97;
                        handler.sendMessage(message);
                    }
                };
            }.start();
        }
    }

    /**
     * Being synchronized on the singleton, overlapping worker threads run one after another.
     * Returns true only when the zip came back with HTTP 200, its hash equals the expected MD5, it
     * unpacked, localFolder stays inside the theme folder and note.txt was written.
     */
    private synchronized boolean downloadAndUnzipTheme(ThemeInfo themeInfo){
        String downloadUrl = themeInfo.downloadUrl;
        String pageName = "inquireTheme";
        String md5 = themeInfo.MD5;
        if(StringUtil.emptyOrNull(downloadUrl) || StringUtil.emptyOrNull(pageName) || StringUtil.emptyOrNull(md5)){
            return false;
        }
        File appBundleDir = CtripBaseApplication.getInstance().getDir("flt_skinBundle", Context.MODE_PRIVATE);
        BufferedInputStream is = null;
        BufferedOutputStream bos = null;
        HttpURLConnection con = null;
        File tempFile = null;
        try {
            URL url = new URL(downloadUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(20000);//设置超时时间为20秒
            con.setRequestMethod("GET");//GET 请求
            con.connect();
            int responseCode = con.getResponseCode();
            if (responseCode == 200) {
                // Any earlier temp.zip is removed so the hash covers only this download.
                tempFile = new File(appBundleDir.getAbsolutePath()+File.separator+"temp.zip");
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                tempFile.createNewFile();
                is = new BufferedInputStream(con.getInputStream());
                bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                byte[] buffer = new byte[8192];
                int len;
                while((len=is.read(buffer))!=-1){
                    bos.write(buffer, 0, len);
                }
                bos.flush();
                bos.close();
                is.close();
            } 
            // A non-200 response leaves tempFile null, which ends the attempt here.
            if (tempFile == null) {
                return false;
            }
            String fileMD5 = FileUtil.getHash(tempFile, "MD5");
            // Exact string comparison between the MD5 from the JSON and the hash from
            // FileUtil.getHash; any difference discards the download before the current theme
            // folder is touched.
            if(!md5.equals(fileMD5)){
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // From here on the previous theme is deleted, so a failed unzip leaves no theme in place.
        clearAndCreateThemeDir(appBundleDir);
        boolean isSuccess = false;
        try {
            FileUtil.unZipFile(tempFile, new File(appBundleDir.getAbsolutePath()+File.separator+pageName));
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        } finally{
            if (tempFile != null) {
                tempFile.delete();
            }
        }
        if(isSuccess){
            File themeDir = new File(appBundleDir.getAbsolutePath()+File.separator+pageName);
            // Rejects a localFolder that resolves outside the theme folder, e.g. "../x".
            if (!isInsideDir(themeDir, new File(themeDir.getAbsolutePath()+File.separator+themeInfo.localFolder))) {
                return false;
            }
            // The path ends with a separator so file names such as note.txt can be appended
            // directly.
            themeInfo.setLocalThemePath(new File(appBundleDir.getAbsolutePath()+File.separator+pageName).getAbsolutePath()+File.separator+themeInfo.localFolder+File.separator);
            try {
                if (!StringUtil.emptyOrNull(themeInfo.MD5)) {
                    File file = new File(themeInfo.getLocalThemePath()+"note.txt");
                    if (file.exists()) {
                        file.delete();
                    }
                    OutputStream out = new FileOutputStream(file);
                    // ThemeInfo.isThemeMD5Matched reads this MD5 back to decide whether a later
                    // download is needed.
                    out.write(themeInfo.MD5.getBytes("UTF-8"));
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Canonical paths resolve ".." segments, and the separator suffix keeps a sibling like
            // /a/inquireThemeX from counting as inside /a/inquireTheme. An IOException counts as
            // outside.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void clearAndCreateThemeDir(File appBundleDir) {
        File file = new File(appBundleDir.getAbsolutePath()+File.separator+"inquireTheme");
        if (file.exists()) {
            IncrementDBUtil.deleteDir(file);
        }
        // Checked again after the delete so the folder is recreated whether or not it existed
        // before.
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Called on the handler's thread when IncrementUpdateManager receives message 97.
     */
    public static interface ThemeReadyListener{
        void onThemeReady(ThemeInfo themeInfo);
    }
}
