/*
 * Shows dynamic floating content over an activity: H5 mask pages, full H5 pages, a plain-text
 * overlay fragment, or a structured-data layer, and keeps the HTML or script for these on disk
 * under names derived from an MD5 of their key list. The showOnline* and
 * showStructuredDataMaskLayer entry points go through showOnlineContentPrivate, which builds a
 * ScriptLoadCallBack and hands it to startScriptLoading. On a cache hit that callback runs at
 * once. Otherwise the callback and model are stored under a millisecond-timestamp key in two maps,
 * and FlightDynamicFloatServiceActivity is started with that key; the result reaches the callback
 * only through finishService, which also clears both entries. Container lifecycle callbacks are
 * kept per tag in a third map, and isDoubleLayoutShow drops any show that comes within 800 ms of
 * the last accepted one.
 */
package ctrip.android.flight.view.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.business.common.model.FlightXDescriptionInformationModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.FlightDynamicFloatServiceActivity;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.view.h5container.FlightMaskH5Container;
import ctrip.android.flight.view.h5container.FlightPageH5Container;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.view.h5.url.H5URL;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 航旅动态浮层工具类。
 *
 */

public class FlightDynamicFloatUtil {
    /**
     * Intent extra name under which startScriptLoadingPrivate passes the service key to the
     * loading activity; finishService and cancelService take that same key.
     */
    public static final String LoadingServiceKey = "loading_service_key";
    //本地缓存存放文件夹
    private final String ScriptCacheDirPath = H5URL.getHybridWebappAbsolutePath() + File.separator + "flt_script_cache" + File.separator;
    //临时脚本文件前缀(启动时清理)
    private final String ScriptFilePrefix = "flt_script.";
    /**
     * Prefix for persistent cache files; it does not start with "flt_script.", so the startup
     * cleanup leaves these files alone, and checkIsOversize counts only these.
     */
    private static final String CacheScriptFilePrefix = "flt_scriptCache.";
    /**
     * Deletes leftover temporary files once, started by the constructor; saveLocalScript joins it
     * before writing a temporary file so the cleanup cannot delete a file that was just written.
     */
    private final Thread mCleanThread;
    /**
     * Used both as the fragment tag and as the back-stack name of the text overlay, so the click
     * handler can remove it by tag.
     */
    private final String SimpleMaskFloatTag = "flight_dynamic_float#simple_mask_float_tag";
    /**
     * checkIsOversize trims the cache to one below this before a new cache file is created, so at
     * most this many remain afterwards.
     */
    public static final int MAX_CACHE_SIZE = 10;  //本地脚本最大缓存数量
    /**
     * Created lazily by getInstance; the first creation also starts the cleanup thread.
     */
    private static FlightDynamicFloatUtil sInstance = null;

    /**
     * Written together with mServiceMap in startService and removed together in cancelService, so
     * a key is either in both maps or in neither.
     */
    private Map<String, FlightDynamicFloatModel> mServiceContext = new HashMap<String, FlightDynamicFloatModel>();//与mServiceMap对应
    /**
     * Service key to pending callback; an existing key blocks a second registration under the same
     * key.
     */
    private Map<String, ScriptLoadCallBack> mServiceMap = new HashMap<String, ScriptLoadCallBack>();
    /**
     * Container tag to lifecycle callback; untagged shows all use the "" tag, so a later one
     * replaces the callback of an earlier one.
     */
    private Map<String, WebContainerCallBack> mContainerCallBackMap = new HashMap<>();

    /**
     * web容器的回调
     */
    public interface WebContainerCallBack {
        void onContainerStart(String container_tag, FlightH5Fragment fragment);

        void onContainerClose(String container_tag);
    }

    public enum SourcePathType {
        SIMPLE_TEXT,//简单文本
        WEB_SCRIPT, //脚本
        WEB_URL,    //网页
    }

    /**
     * finishService calls one of these with the model's script keys; the same keys are passed
     * synchronously when the cache is hit or the key list is empty.
     */
    public interface ScriptLoadCallBack {
        void onScriptLoaded(ArrayList<String> keyList);

        void onScriptLoadFail(ArrayList<String> keyList);
    }

    /**
     * The returned string is passed to FlightRNFloatLayerActivity as the "CRN_URL" extra; the
     * array holds one JSON entry per structured service model.
     */
    public interface StructuredDataUrlGenerator {
        String generateUrl(JSONArray data);
    }

    /**
     * Time in ms of the last accepted show; 0 means no show has been accepted yet.
     */
    private long mLastLayoutShowTime = 0;

    /**
     * 避免短时间内相同的浮层显示多次.
     *
     * @return
     */
    private boolean isDoubleLayoutShow() {
        // The first call is always accepted, and the timestamp only moves on accepted calls, so
        // taps at 0, 500 and 1000 ms give accepted, rejected (500 ≤ 800), accepted (1000 − 0 >
        // 800).
        boolean isDouble = false;
        long currentTime = System.currentTimeMillis();
        if (mLastLayoutShowTime == 0) {
            mLastLayoutShowTime = currentTime;
        } else {
            long interval = currentTime - mLastLayoutShowTime;
            isDouble = interval <= 800;
            if (!isDouble) {
                mLastLayoutShowTime = currentTime;
            }
        }
        return isDouble;
    }

    /**
     * Private, so instances come only from getInstance; the cleanup thread runs in parallel with
     * whatever the caller does next.
     */
    private FlightDynamicFloatUtil() {
        mCleanThread = new Thread() {
            @Override
            public void run() {
                File scriptDirFile = new File(ScriptCacheDirPath);
                if (scriptDirFile.exists() && scriptDirFile.isDirectory()) {
                    File[] scripts = scriptDirFile.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File file) {
                            // The dot in "flt_script." keeps this from matching "flt_scriptCache."
                            // files, so only temporary files are removed.
                            return file.getName().startsWith(ScriptFilePrefix);
                        }
                    });
                    for (File script : scripts) {
                        script.delete();
                    }
                }
            }
        };
        mCleanThread.start();
    }

    public static FlightDynamicFloatUtil getInstance() {
        if (sInstance == null) {
            sInstance = new FlightDynamicFloatUtil();
        }
        return sInstance;
    }

    /**
     * 获取本地缓存路径
     *
     * @return
     */
    public String getScriptCacheDirPath() {
        return ScriptCacheDirPath;
    }

    /**
     * 通过脚本标志码命名脚本文件
     *
     * @param code
     * @param prefix 前缀可用于区分无本地缓存的情况
     * @return
     */
    private String generateFileNameByCode(String code, String prefix) {
        // An empty or null prefix falls back to the temporary prefix; the result is the directory
        // + prefix + the 32-hex-digit code.
        String filePrefix = StringUtil.isEmpty(prefix) ? ScriptFilePrefix : prefix;
        return ScriptCacheDirPath + filePrefix + code;
    }

    /**
     * 将脚本内容存储在本地
     *
     * @param keyList
     * @param script
     */
    public void saveLocalScript(@Nullable ArrayList<String> keyList, String script, boolean isCache) {
        FileOutputStream fos = null;
        PrintWriter pw = null;
        // Only temporary saves wait for the cleanup thread, because only temporary-prefixed files
        // are deleted by it; cache saves go ahead at once.
        if (!isCache) {
            try {
                mCleanThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        File localScriptFile = getLocalScriptByKey(keyList, isCache);
        // Eviction runs only when a new cache file is about to be created; overwriting an existing
        // entry leaves the count unchanged.
        if (!localScriptFile.exists() && isCache) {
            checkIsOversize();
        }
        try {
            // Opening the stream truncates any existing file; PrintWriter does not throw on write,
            // so the catch covers only the opening of the file.
            fos = new FileOutputStream(localScriptFile);
            pw = new PrintWriter(fos);
            pw.write(script);
            pw.flush();
        } catch (IOException e) {
            LogUtil.e("FlightDynamicFloatUtil", "saveLocalScript", e);
        } finally {
            try {
                if (pw != null) {
                    pw.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成脚本标志码
     *
     * @param keyList
     * @return
     */
    private String generateScriptCode(@Nullable ArrayList<String> keyList) {
        // A null or empty list is swapped for a new list holding "default key", so the caller's
        // list is never modified; all keyless requests share one file.
        keyList = (keyList == null || keyList.size() == 0) ? new ArrayList<String>() : keyList;
        if (keyList.size() == 0) {
            keyList.add("default key");
        }
        // Each key is followed by "+", so ["a","b"] hashes "a+b+"; order matters, and ["b","a"]
        // names a different file.
        StringBuilder builder = new StringBuilder();
        for (String value : keyList) {
            String val = value;
            builder.append(val).append("+");
        }
        byte[] bytes = builder.toString().getBytes();
        // Used when MD5 is unavailable, in which case every key list maps to this same file name.
        String code = "default code";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            if (messageDigest != null) {
                StringBuilder builder2 = new StringBuilder();
                messageDigest.update(bytes);
                for (byte eachValue : messageDigest.digest()) {
                    //个位数转大写后首位补零
                    builder2.append(String.format("%02X", eachValue));
                }
                code = builder2.toString();
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return code;
    }

    /**
     * 根据脚本描述model获取本地死缓存
     *
     * @param model
     * @return
     */
    public File getLocalScriptByModel(@Nullable FlightDynamicFloatModel model) {
        // Both the keys and the cache flag come from the model; startScriptLoading writes the flag
        // before any callback runs, so the prefix matches the file that was loaded.
        return getLocalScriptByKey(model.getScriptKeys(), model.isUseLocalCache());
    }

    /**
     * 根据脚本描述获取本地死缓存
     *
     * @param keyList
     * @return
     */
    private File getLocalScriptByKey(@Nullable ArrayList<String> keyList, boolean isCache) {
        String code = generateScriptCode(keyList);
        File cacheDir = new File(ScriptCacheDirPath);
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            // Creates the directory as a side effect, so that saveLocalScript can open a file
            // inside it right after this call.
            cacheDir.mkdirs();
        }
        // The same hash under two prefixes lets a cached copy and a temporary copy of the same
        // keys exist side by side.
        String prefix = isCache ? CacheScriptFilePrefix : ScriptFilePrefix;
        return new File(generateFileNameByCode(code, prefix));
    }

    /**
     * 显示一个内容可变的H5蒙层
     *
     * @param context
     * @param urlStr
     */
    public void showWebMaskView(Activity context, String urlStr) {
        showWebMaskView(context, urlStr, true);
    }

    /**
     * 显示一个内容可变的H5蒙层
     *
     * @param context
     * @param urlStr
     * @param isClickClose
     */
    public void showWebMaskView(Activity context, String urlStr, boolean isClickClose) {
        // Delegates with an empty tag, no callback, and both the page animation and the flight
        // loading view turned on.
        showWebMaskViewWithTag(context, urlStr, isClickClose, "", null, true, true);
    }

    /**
     * 显示一个内容可变的H5蒙层，并传入生命周期回调
     *
     * @param context
     * @param urlStr
     * @param callBack
     */
    public void showWebMaskView(Activity context, String urlStr, WebContainerCallBack callBack) {
        showWebMaskView(context, urlStr, true, callBack);
    }

    /**
     * 显示一个内容可变的H5蒙层，并传入生命周期回调
     *
     * @param context
     * @param urlStr
     * @param callBack
     * @param isClickClose
     */
    public void showWebMaskView(Activity context, String urlStr, boolean isClickClose, WebContainerCallBack callBack) {
        showWebMaskViewWithTag(context, urlStr, isClickClose, "", callBack, true, true);
    }

    /**
     * 显示一个内容可变的H5蒙层，并传入生命周期回调
     *
     * @param urlStr
     * @param containerTag
     * @param isClickClose
     * @param callBack
     * @param usePageAnim
     */
    public void showWebMaskViewWithTag(Activity context, String urlStr, boolean isClickClose, String containerTag, WebContainerCallBack callBack, boolean usePageAnim, boolean usePageLoadSate) {
        // An empty URL or a repeat within 800 ms shows nothing, and the callback is then not
        // registered either.
        if (StringUtil.emptyOrNull(urlStr) || isDoubleLayoutShow()) {
            return;
        }
        // A null tag becomes "" so that it can key the callback map and be sent as an extra.
        containerTag = (containerTag == null) ? "" : containerTag;
        Intent intent = new Intent(context, FlightMaskH5Container.class);
        // With animations turned off both values are 0, which overridePendingTransition treats as
        // no animation.
        int startAnim = usePageAnim ? 2130968624 : 0;
        int finishAnim = usePageAnim ? 2130968625 : 0;
        intent.putExtra("load url", urlStr);
        intent.putExtra("hide nav bar flag", true);
        intent.putExtra("container_background_color", 0);
        intent.putExtra("use_flight_loading_view", usePageLoadSate);
        intent.putExtra("enable_click_dismiss", isClickClose);
        intent.putExtra("flight_h5_container_tag", containerTag);
        if (callBack != null) {
            // The callback is registered before the activity starts, so the container can look it
            // up by the tag it gets in the extra.
            FlightDynamicFloatUtil.getInstance().setContainerCallBack(containerTag, callBack);
        }
        intent.putExtra("dismiss_animation_id", finishAnim);
        context.startActivity(intent);
        // The start transition is applied here with no exit animation; the finish one travels as
        // an extra for the container to use when it closes.
        context.overridePendingTransition(startAnim, 0);
    }

    /**
     * 显示Web容器页面
     *
     * @param context
     * @param urlStr
     * @param title
     */
    public void showWebContainer(Activity context, String urlStr, String title) {
        if (StringUtil.emptyOrNull(urlStr) || isDoubleLayoutShow()) {
            return;
        }
        // No tag or callback on this path; only the URL and the title are forwarded.
        CtripH5Manager.goToH5Container(context, urlStr, title);
    }

    /**
     * 显示Web容器页面,并传入生命周期回调
     *
     * @param urlStr
     * @param title
     * @param containerTag
     */
    public void showWebContainerWithTag(Activity context, String urlStr, String title, String containerTag, WebContainerCallBack callBack) {
        if (StringUtil.emptyOrNull(urlStr) || isDoubleLayoutShow()) {
            return;
        }
        containerTag = (containerTag == null) ? "" : containerTag;
        // The intent is built on the application context, and FLAG_ACTIVITY_NEW_TASK is added to
        // it, yet it is started through the given activity.
        Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightPageH5Container.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("load url", urlStr);
        intent.putExtra("url title", title);
        intent.putExtra("flight_h5_container_tag", containerTag);
        if (callBack != null) {
            FlightDynamicFloatUtil.getInstance().setContainerCallBack(containerTag, callBack);
        }
        context.startActivity(intent);
    }

    /**
     * 显示来自字符串的H5蒙层
     *
     * @param context
     * @param htmlStr
     */
    public void showWebMaskViewByHTML(Activity context, String htmlStr) {
        // A fixed key means every HTML mask reuses one temporary file, and each call overwrites
        // the previous content; the file is removed by cleanup the next time the singleton is
        // created.
        ArrayList<String> keyList = new ArrayList<>();
        keyList.add("script_html_tmp");
        //保存临时HTML
        saveLocalScript(keyList, htmlStr, false);
        //获取本地存储地址
        String urlStr = "file://" + getLocalScriptByKey(keyList, false);
        showWebMaskView(context, urlStr);
    }

    /**
     * 显示一个简单内容的浮层
     *
     * @param context
     * @param content
     */
    private void showSimpleContentMaskView(final Activity context, String content) {
        final int padding_h_10 = DeviceInfoUtil.getPixelFromDip(10);
        final int padding_v_15 = DeviceInfoUtil.getPixelFromDip(15);
        // The repeat check runs first, so a call from a non-FragmentActivity still updates the
        // timestamp only if accepted, and then returns without showing anything.
        if (isDoubleLayoutShow() || !(context instanceof FragmentActivity)) {
            return;
        }
        TextView tv = new TextView(context);
        tv.setTextAppearance(context, 2131428373);

        tv.setText(content);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(padding_h_10, padding_v_15, padding_h_10, padding_v_15);
        contentLayout.addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Mostly opaque white, so the page below stays faintly visible.
        contentLayout.setBackgroundColor(0xd0ffffff);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the overlay removes the fragment by its shared tag.
                CtripFragmentExchangeController.removeFragment(((FragmentActivity) context).getSupportFragmentManager(), SimpleMaskFloatTag);
            }
        });
        FlightFloatLayerFragment fragment = new FlightFloatLayerFragment();
        fragment.setContentView(contentLayout);
        FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        // Added over the activity's content view and pushed on the back stack under the same tag,
        // so a back press also pops it; commitAllowingStateLoss lets the commit go through after
        // the state is saved.
        ft.add(android.R.id.content, fragment, SimpleMaskFloatTag);
        ft.setCustomAnimations(2130968624, 2130968625);
        ft.addToBackStack(SimpleMaskFloatTag);
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示在线的浮层或页面
     *
     * @param context
     * @param dataModel
     * @param isMask
     */
    private void showOnlineContentPrivate(final Activity context, final FlightDynamicFloatModel dataModel, final WebContainerCallBack callBack, final boolean isMask, final Runnable runnable) {
        // Silently returns on a null activity or model; no callback fires.
        if (context == null || dataModel == null) {
            return;
        }
        // Cases are tried in order: structured data (only with a runnable), web script, web URL,
        // simple text; anything else is treated as a failure.
        ScriptLoadCallBack scriptLoadCallBack = new ScriptLoadCallBack() {
            @Override
            public void onScriptLoaded(ArrayList<String> keyList) {
                if (dataModel.isStructuredData() && runnable != null) {
                    runnable.run();
                } else if (dataModel.isWebScript()) {
                    // The model's cache flag was set to false before loading, so this resolves the
                    // temporary file.
                    File webFile = getLocalScriptByModel(dataModel);
                    if (webFile.exists()) {
                        String path = "file://" + webFile.getAbsolutePath();
                        if (isMask) {
                            showWebMaskView(context, path, callBack);
                        } else {
                            showWebContainer(context, path, dataModel.getPageTitle());
                        }
                    } else {
                        // A missing file is routed to the failure branch, which tries the default
                        // URL.
                        onScriptLoadFail(keyList);
                    }
                } else if (dataModel.isWebUrl()) {
                    // This branch always opens a mask, without the lifecycle callback and
                    // regardless of isMask.
                    showWebMaskView(context, dataModel.getWebUrl());
                } else if (dataModel.isSimpleText()) {
                    showSimpleContentMaskView(context, dataModel.getSimpleText());
                } else {
                    onScriptLoadFail(keyList);
                }
            }

            @Override
            public void onScriptLoadFail(ArrayList<String> keyList) {
                // On failure the model's default URL is shown the same way as the content would
                // have been; with no default URL only a toast appears.
                String path = dataModel.getDefaultUrl();
                if (!StringUtil.emptyOrNull(path)) {
                    if (isMask) {
                        showWebMaskView(context, path);
                    } else {
                        showWebContainer(context, path, dataModel.getPageTitle());
                    }
                } else {
                    Toast.makeText(context, "未获取到数据", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Used only on the cache path: it shows the cached file if it exists; a failure does
        // nothing, so no default URL or toast.
        ScriptLoadCallBack cacheScriptLoadCallBack = new ScriptLoadCallBack() {
            @Override
            public void onScriptLoaded(ArrayList<String> keyList) {
                File webFile = getInstance().getLocalScriptByModel(dataModel);
                if (webFile.exists()) {
                    String path = "file://" + webFile.getAbsolutePath();
                    if (isMask) {
                        showWebMaskView(context, path, callBack);
                    } else {
                        showWebContainer(context, path, dataModel.getPageTitle());
                    }
                }
            }

            @Override
            public void onScriptLoadFail(ArrayList<String> keyList) {

            }
        };
        // The model's own flag picks the branch, and startScriptLoading then writes the same value
        // back into the model.
        if (dataModel.isUseLocalCache()) {
            startScriptLoading(context, cacheScriptLoadCallBack, dataModel, true);
        } else {
            startScriptLoading(context, scriptLoadCallBack, dataModel, false);
        }
    }

    private void putContext(String key, FlightDynamicFloatModel value) {
        mServiceContext.put(key, value);
    }

    public FlightDynamicFloatModel getContext(String key) {
        return mServiceContext.get(key);
    }

    /**
     * 若成功加入队列，返回true; 反之false.
     *
     * @param keyValue
     * @param callBack
     * @return
     */
    private boolean startService(String keyValue, ScriptLoadCallBack callBack, FlightDynamicFloatModel model) {
        // Only the first registration under a key succeeds; keys are millisecond timestamps, so a
        // second load in the same millisecond gets false and starts no activity.
        boolean isSuccess = false;
        if (!mServiceMap.containsKey(keyValue)) {
            mServiceMap.put(keyValue, callBack);
            putContext(keyValue, model);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 当核心服务结束后动调用此方法，根据{@code isSuccess}回调相应的方法
     *
     * @param keyValue
     * @param isSuccess
     */
    public void finishService(String keyValue, boolean isSuccess) {
        try {
            // A missing key or model is turned into an exception so that it is logged; exceptions
            // thrown by the callback itself are caught and logged as well.
            ScriptLoadCallBack callBack = mServiceMap.get(keyValue);
            if (callBack == null) {
                throw new Exception("Service key not found:\t[" + keyValue + "]");
            } else {
                FlightDynamicFloatModel model = getContext(keyValue);
                if (model == null) {
                    throw new Exception("Service encounters a null context. Service key:\t[" + keyValue + "]");
                } else {
                    if (isSuccess) {
                        callBack.onScriptLoaded(model.getScriptKeys());
                    } else {
                        callBack.onScriptLoadFail(model.getScriptKeys());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("FlightDynamicFloatUtil", "finishService", e);
        } finally {
            // Runs in every case, so each key is delivered at most once and a second call with it
            // only logs.
            cancelService(keyValue);
        }
    }

    /**
     * 取消动作会移除掉相应的回调及模型注入
     *
     * @param keyValue
     */
    public void cancelService(String keyValue) {
        // An unknown key is a no-op.
        mServiceMap.remove(keyValue);
        mServiceContext.remove(keyValue);
    }

    /**
     * 开始加载脚本数据
     *
     * @param context
     * @param callBack
     * @param dataModel
     * @param isCache   是否用缓存的脚本
     */
    public void startScriptLoading(Activity context, ScriptLoadCallBack callBack, FlightDynamicFloatModel dataModel, boolean isCache) {
        dataModel.setIsUseLocalCache(isCache);
        // The cache is consulted only when isCache is true; on a hit the callback runs
        // synchronously and no loading activity is started.
        boolean isWebScript = isCache && isHitWebScriptCache(callBack, dataModel);
        if (!isWebScript) {
            startScriptLoadingPrivate(context, callBack, dataModel);
        }
    }

    /**
     * 开始加载脚本数据
     *
     * @param context
     * @param callBack
     * @param dataModel
     */
    private void startScriptLoadingPrivate(Activity context, ScriptLoadCallBack callBack, FlightDynamicFloatModel dataModel) {
        ArrayList<String> keyList = dataModel.getScriptKeys();
        // A null or empty list, or an empty first key, fails synchronously with that same list,
        // which may be null.
        if (keyList != null && keyList.size() > 0 && !StringUtil.emptyOrNull(keyList.get(0))) {
            String key = System.currentTimeMillis() + "";
            if (startService(key, callBack, dataModel)) {
                Intent intent = new Intent();
                intent.setClass(context, FlightDynamicFloatServiceActivity.class);
                intent.putExtra(LoadingServiceKey, key);
                context.startActivity(intent);
                // Both 0, so opening the loading activity shows no transition.
                context.overridePendingTransition(0, 0);
            }
        } else {
            callBack.onScriptLoadFail(keyList);
        }
    }

    /**
     * 显示一个在线的内容浮层
     *
     * @param context
     * @param dataModel
     */
    public void showOnlineMaskLayer(final Activity context, final FlightDynamicFloatModel dataModel) {
        // Mask, no lifecycle callback, no structured-data runnable.
        showOnlineContentPrivate(context, dataModel, null, true, null);
    }

    /**
     * 显示一个在线的内容浮层，并进行回调通知
     *
     * @param activity
     * @param model
     * @param callBack
     */
    public void showOnlineMaskLayer(final Activity activity, final FlightDynamicFloatModel model, final WebContainerCallBack callBack) {
        showOnlineContentPrivate(activity, model, callBack, true, null);
    }

    /**
     * 显示一个在线的内容页
     *
     * @param context
     * @param dataModel
     */
    public void showOnlinePage(final Activity context, final FlightDynamicFloatModel dataModel) {
        // Full page instead of mask; the title comes from the model.
        showOnlineContentPrivate(context, dataModel, null, false, null);
    }

    /**
     * 显示结构化数据的蒙层
     *
     * @param context
     * @param model
     */
    public void showStructuredDataMaskLayer(final Activity context, final FlightDynamicFloatModel model) {
        showOnlineContentPrivate(context, model, null, true, new Runnable() {
            @Override
            public void run() {
                // Models that fail to convert are logged and skipped, so the array can be shorter
                // than the list; without a generator an empty URL is sent.
                if (context != null && model != null && model.getStructuredData() != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (FlightXDescriptionInformationModel serviceModel : model.getStructuredData()) {
                        try {
                            jsonArray.put(FlightCommUtil.jsonifyServiceModel(serviceModel));
                        } catch (Exception e) {
                            FlightLogUtil.logException(getClass().getName(), e);
                        }
                    }
                    String urlStr = "";
                    StructuredDataUrlGenerator generator = model.getStructuredDataUrlGenerator();
                    if (generator != null) {
                        urlStr = generator.generateUrl(jsonArray);
                    }
                    Intent intent = new Intent(context, FlightRNFloatLayerActivity.class);
                    intent.putExtra("CRN_URL", urlStr);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 通用动画布局
     *
     * @param context
     * @return
     */
    public View generateCircleLoadingLayout(Context context) {
        // A null context returns null, so callers must check the result.
        if (context == null) {
            return null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout params from the layout's root element are not
        // applied.
        View view = layoutInflater.inflate(2130903195, null);
        view.setBackgroundColor(context.getResources().getColor(2131558672));
        return view;
    }

    public void removeContainerCallBack(String tag) {
        mContainerCallBackMap.remove(tag);
    }

    /**
     * A second registration under the same tag replaces the first.
     */
    public void setContainerCallBack(String containerTag, WebContainerCallBack callBack) {
        mContainerCallBackMap.put(containerTag, callBack);
    }

    public WebContainerCallBack getContainerCallBack(String containerTag) {
        return mContainerCallBackMap.get(containerTag);
    }

    /**
     * A hit needs both an existing cache file and a non-null callback; otherwise it returns false
     * and the caller loads over the network path.
     */
    private boolean isHitWebScriptCache(ScriptLoadCallBack callBack, FlightDynamicFloatModel dataModel) {
        ArrayList<String> keyList = dataModel.getScriptKeys();
        File webFile = getLocalScriptByKey(keyList, true);
        if (webFile.exists() && callBack != null) {
            callBack.onScriptLoaded(keyList);
            return true;
        }
        return false;
    }

    private void checkIsOversize() {
        File cacheDir = new File(getScriptCacheDirPath());
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            File[] scripts = cacheDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith(CacheScriptFilePrefix);
                }
            });
            // Example: 10 cache files gives 10 − 10 + 1 = 1 deletion, leaving 9 before the new
            // file brings the count back to 10; 12 files gives 3 deletions.
            if (scripts.length >= MAX_CACHE_SIZE) {
                Arrays.sort(scripts, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByLastModified((File) o1, (File) o2);
                    }

                    private int compareByLastModified(File file1, File file2) {
                        // Returns a sign instead of casting the long difference to int, which
                        // could overflow; ascending order puts the oldest files first for
                        // deletion.
                        long millis = file1.lastModified() - file2.lastModified();
                        if (millis > 0) {
                            return 1;
                        }
                        if (millis == 0) {
                            return 0;
                        }
                        return -1;
                    }
                });
                for (int j = 0; j < scripts.length - MAX_CACHE_SIZE + 1; j++) {
                    scripts[j].delete();
                }
            }
        }

    }
}
