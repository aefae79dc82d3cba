/*
 * Reads text files out of the work directory of the hy_flight_res package and installs the package
 * first if that directory is missing. Each public getter picks a folder (prediction or data) and a
 * file name, then calls readPackageFile. That method builds the folder path, and readFileContent
 * loads the bytes and decodes them as UTF-8. A missing directory, missing file or read error gives
 * an empty string, never null. getCityPairList also turns CityPair.csv into one list entry per
 * data line.
 */
package ctrip.android.flight.data.hyres;

import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class HyResFileUtil {

    public static String getPredictionConfigFile() {
        return readPackageFile(HyResConstant.PREDICTION_FOLDER, HyResConstant.PREDICTION_CONFIG_FILE);
    }

    public static String getPredictionBizScriptFile(String fileName) {
        return readPackageFile(HyResConstant.PREDICTION_FOLDER, fileName);
    }

    /**
     * The argument is appended straight after the data folder and a separator, so it may hold a
     * relative path with subfolders as well as a bare file name.
     */
    public static String getDataContentByFileName(String filePath) {
        return readPackageFile(HyResConstant.DATA_FOLDER, filePath);
    }

    /**
     * Returns an empty list, not null, when the file is empty, unreadable or holds only its header
     * line.
     */
    public static ArrayList<String> getCityPairList(){
        ArrayList<String> list = new ArrayList<>();
        try {
            String cityPairData = readPackageFile(HyResConstant.DATA_FOLDER, HyResConstant.DATA_CITYPAIR);
            if(StringUtil.isNotEmpty(cityPairData)){
                // Splits only on CRLF, so a file using bare LF stays one element, the loop below
                // skips it as the header, and the result is empty. With "h\r\nA,B\r\nC,D\r\n" the
                // list is ["A,B", "C,D"], because String.split drops the trailing empty string.
                String[] splitLineData = cityPairData.split("\r\n");
                if(splitLineData != null && splitLineData.length > 0){
                    // the first line is the header
                    for(int i = 1; i < splitLineData.length; i ++){
                        list.add(splitLineData[i]);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    private static String readPackageFile(String folderName, String fileName) {
        String content = "";

        // Checks for the work directory, tries an install only if it is absent, then checks again.
        // A failed install leaves isExistWor false and the method returns an empty string.
        boolean isExistWor = PackageUtil.isExistWorkDirForProduct(HyResConstant.HY_FLIGHT_RES);
        if (!isExistWor) {
            PackageInstallManager.installPackageForProduct(HyResConstant.HY_FLIGHT_RES);
            isExistWor = PackageUtil.isExistWorkDirForProduct(HyResConstant.HY_FLIGHT_RES);
        }
        if (isExistWor) {
            // folderName is appended directly to the returned directory path, so that path must
            // already end in a separator for the joined path to point inside the module.
            String predictionPath = PackageUtil.getHybridModuleDirectoryPath(HyResConstant.HY_FLIGHT_RES) +
                    folderName + File.separator;
            File predictionFolder = new File(predictionPath);
            // Only the folder is checked here; a missing file inside it is handled by
            // readFileContent, which returns an empty string.
            boolean isFileExist = predictionFolder.exists() && predictionFolder.isDirectory();
            if (isFileExist) {
                content = readFileContent(predictionPath + fileName);
            }
        }
        return content;
    }

    private static String readFileContent(String filePath) {
        String content = "";
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return content;
            }
            inputStream = new FileInputStream(f);
            outputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len;
            // Copies in chunks of at most 1024 bytes until read returns -1; a 2500-byte file takes
            // reads of 1024, 1024 and 452.
            while ((len = inputStream.read(bytes, 0, 1024)) != -1) {
                outputStream.write(bytes, 0, len);
            }
            // Closed early on the success path; the finally block closes them again, and a second
            // close on these streams has no effect.
            inputStream.close();
            outputStream.close();
            byte[] content_byte = outputStream.toByteArray();
            content = new String(content_byte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting here makes sure the caller gets an empty string on any failure, not a
            // partly read result.
            content = "";
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception exception_final) {
                exception_final.printStackTrace();
            }
        }
        return content;
    }


}
