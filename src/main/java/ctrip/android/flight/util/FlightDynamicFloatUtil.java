/*
 * Shows flight floating content (H5 mask containers, a half mask, full H5 pages, a plain-text
 * fragment layer, or an RN layer) for a FlightDynamicFloatModel once its script content is ready.
 * The public show methods go through showModelLayer, which builds a ScriptLoadCallBack and calls
 * startScriptLoading. startScriptLoading either finds a cached script file on disk or registers
 * the callback and model under a millisecond service key and starts
 * FlightDynamicFloatLoadingActivity with that key. finishService, given the same key, dispatches
 * to the callback and then drops both entries. Scripts live under scriptCacheDir, named by an MD5
 * of their keys. Temporary "flt_script." files are wiped by a thread started in the constructor,
 * and persistent "flt_scriptCache." files are capped by trimScriptCache.
 */
package ctrip.android.flight.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightXDescriptionInformationModel;
import ctrip.android.flight.component.hybrid.h5.container.FlightH5Fragment;
import ctrip.android.flight.component.hybrid.h5.container.FlightHalfMaskH5Container;
import ctrip.android.flight.component.hybrid.h5.container.FlightMaskH5Container;
import ctrip.android.flight.component.hybrid.rn.container.FlightRNFloatLayerActivity;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.view.common.FlightDynamicFloatLoadingActivity;
import ctrip.android.flight.view.common.fragment.FlightFloatLayerFragment;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.view.h5.url.H5URL;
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

public class FlightDynamicFloatUtil {

	/**
	 * Created lazily by getInstance on first use; every caller then shares the maps, the debounce
	 * timestamp and the cache directory held here.
	 */
	private static FlightDynamicFloatUtil instance;
	/**
	 * Prefix for temporary script files, which the constructor's thread deletes; persistent cache
	 * files use "flt_scriptCache." instead, so they survive that sweep.
	 */
	private final String scriptFilePrefix = "flt_script.";
	private final String scriptCacheDir;
	/**
	 * Started once in the constructor; saveLocalScript joins it before writing a temporary file,
	 * so the sweep cannot delete a file that was just written.
	 */
	private final Thread lanchCleanThread;
	private final String maskFloatTag = "flight_dynamic_float#simple_mask_float_tag";
	/**
	 * Time of the last action that isRapidRepeat accepted; 0 means no action has been seen yet.
	 */
	private long lastActionTime = 0;

	/**
	 * Intent extra name under which startLoadingService passes the service key to the loading
	 * activity.
	 */
	public static final String LoadingServiceKey = "loading_service_key";
	/**
	 * trimScriptCache cuts the persistent files down to MAX_CACHE_SIZE - 1 before a new one is
	 * written, so there are at most 10 after the write.
	 */
	public static final int MAX_CACHE_SIZE = 10;

	/**
	 * Keyed by the service key built in startLoadingService (the current time in millis), not by
	 * model code; filled by registerService and emptied by cancelService.
	 */
	private Map<String, FlightDynamicFloatModel> models = new HashMap<>(); // modelCodes : model
	private Map<String, ScriptLoadCallBack> scriptCallbacks = new HashMap<>(); // modelCodes: callback
	/**
	 * Keyed by container tag; callers that pass an empty tag all share the "" entry, so a later
	 * one replaces an earlier one.
	 */
	private Map<String, WebContainerCallBack> containerCallbacks = new HashMap<>(); // modelCodes: callback

	public interface ScriptLoadCallBack {

		void onScriptLoaded(ArrayList<String> scriptKeys);

		void onScriptLoadFail(ArrayList<String> scriptKeys);

	}

	public interface WebContainerCallBack {

		void onContainerStart(String containerTag, FlightH5Fragment h5Fragment);

		void onContainerClose(String containerTag);
	}

	public interface StructuredDataUrlGenerator {
		String generateUrl(JSONArray array);
	}

	public enum SourcePathType {
		SIMPLE_TEXT, WEB_SCRIPT, WEB_URL
	}

	private FlightDynamicFloatUtil() {
		scriptCacheDir = H5URL.getHybridWebappAbsolutePath() + File.separator + "flt_script_cache" + File.separator;
		// Runs off the main thread and deletes only files carrying the temporary prefix, leaving
		// the persistent cache in place.
		lanchCleanThread = new Thread() {
			@Override
			public void run() {
				File cacheDir = new File(scriptCacheDir);
				if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
					File[] caches = cacheDir.listFiles(new FileFilter() {
						@Override
						public boolean accept(File pathname) {
							return pathname.getName().startsWith(scriptFilePrefix);
						}
					});
					for (File each : caches) {
						each.delete();
					}
				}
			}
		};
		lanchCleanThread.start();
	}

	public static FlightDynamicFloatUtil getInstance() {
		if (instance == null) {
			instance = new FlightDynamicFloatUtil();
		}
		return instance;
	}

	/**
	 * Debounces with an 800 ms window. At t=1000 the first call sets the timestamp and returns
	 * false; at 1500 it returns true and leaves the timestamp alone; at 1900 (900 ms later) it
	 * returns false and moves the timestamp to 1900.
	 */
	private boolean isRapidRepeat() {
		boolean result = false;
		long now = System.currentTimeMillis();
		if (lastActionTime == 0L) {// 初次
			lastActionTime = now;
		} else {
			boolean isRepeatAction = (now - lastActionTime) <= 800;
			if (isRepeatAction) {
				result = true;
			} else {
				lastActionTime = now;
			}
		}
		return result;
	}

	public String getScriptCacheDirPath() {
		return this.scriptCacheDir;
	}

	/**
	 * 拼出script存储地址
	 *
	 * @param key
	 * @param prefix
	 * @return
	 */
	private String buildScriptPath(String key, String prefix) {
		// An empty prefix falls back to the temporary prefix, so such files are removed by the
		// startup sweep.
		if (StringUtil.isEmpty(prefix)) {
			prefix = scriptFilePrefix; // 非缓存directory默认前缀
		}
		return scriptCacheDir + prefix + key;
	}

	/**
	 * 存储本地script
	 *
	 * @param keys        path以此唯一区分
	 * @param content
	 * @param isCachePath 根据此生成存储地址
	 */
	public void saveLocalScript(@Nullable ArrayList<String> keys, String content, boolean isCachePath) {
		FileOutputStream os = null;
		PrintWriter writer = null;
		// Only temporary files need the wait, because the sweep never touches cache-prefixed
		// files.
		if (!isCachePath) {
			try {
				lanchCleanThread.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag and carries on writing without waiting for the
				// sweep.
				Thread.currentThread().interrupt();
			}
		}
		File local = getScriptFile(keys, isCachePath);

		// Trims only when a new cache file will appear; overwriting an existing file does not
		// change the count.
		if (!local.exists() && isCachePath) {
			trimScriptCache();
		}
		try {
			os = new FileOutputStream(local);
			writer = new PrintWriter(os);
			writer.write(content);
			writer.flush();
		} catch (IOException e) {
			LogUtil.e("FlightDynamicFloatUtil", "saveLocalScript", e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 计算keyList的hash值
	 *
	 * @param keyList
	 * @return
	 */
	private String computeKeyHash(@Nullable ArrayList<String> keyList) {
		String keyHashCode = "default code";
		// A null or empty list is hashed as ["default key"], so all such calls map to the same
		// file.
		if (keyList == null || keyList.size() == 0) {
			keyList = new ArrayList<>();
			keyList.add("default key");
		}
		StringBuilder sbBuilder = new StringBuilder();
		for (String key : keyList) {
			// Keys are joined with a trailing "+", so ["a","b"] becomes "a+b+" before hashing.
			sbBuilder.append(key).append("+");
		}
		// getBytes() uses the platform default charset, so the hash of non-ASCII keys depends on
		// it.
		byte[] buffer = sbBuilder.toString().getBytes();
		MessageDigest messagedigest;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
			if (null != messagedigest) {
				StringBuilder sb = new StringBuilder();

				messagedigest.update(buffer);

				byte[] digests = messagedigest.digest();
				for (byte item : digests) {
					// Each digest byte becomes two uppercase hex digits, so the 16-byte MD5 yields
					// a 32-character name.
					sb.append(String.format("%02X", item));
				}

				keyHashCode = sb.toString();
			}
		} catch (NoSuchAlgorithmException e) {
		}
		return keyHashCode;
	}

	/**
	 * 获取model所存储的文件
	 *
	 * @param model
	 * @return
	 */
	public File getLocalScriptByModel(@Nullable FlightDynamicFloatModel model) {
		// Returns null only for a null model; otherwise the File may not exist yet, and callers
		// check exists().
		if (model == null) {
			return null;
		} else {
			// The file name depends on the model's useLocalCache flag, which startScriptLoading
			// sets just before loading, so that call must come first.
			return getScriptFile(model.getScriptKeys(), model.isUseLocalCache());
		}
	}

	/**
	 * 获取keyList所存储的文件
	 *
	 * @param keyList
	 * @return
	 */
	private File getScriptFile(@Nullable ArrayList<String> keyList, boolean isUseLocalCach) {
		String scriptKeyHashCode = computeKeyHash(keyList);
		File cacheDir = new File(scriptCacheDir);

		if (!cacheDir.exists() || !cacheDir.isDirectory()) {
			// Creating the directory here means FileOutputStream in saveLocalScript can open the
			// file without a missing-parent error.
			cacheDir.mkdirs();
		}
		String prefix = isUseLocalCach ? "flt_scriptCache." : scriptFilePrefix;
		return new File(buildScriptPath(scriptKeyHashCode, prefix));
	}

	/**
	 * Opens the half-mask container with the raw HTML as an extra and no transition animation; a
	 * null activity is ignored.
	 */
	private void openHalfMaskContainer(Activity ctx, String htmlData) {
		if (ctx != null) {
			Intent intent = new Intent(ctx, FlightHalfMaskH5Container.class);
			intent.putExtra("HTML_STRING_DATA_TO_LOAD", htmlData);
			ctx.startActivity(intent);
			ctx.overridePendingTransition(0, 0);
		}
	}

    /*****************
     * 申请显示半弹层
     *****************/

	/**
	 * 显示文本内容的悬浮层
	 *
	 * @param ctx
	 * @param htmlDataToLoad
	 */
	public void showWebMaskView(Activity ctx, String htmlDataToLoad) {
		showWebMaskView(ctx, htmlDataToLoad, true);
	}

	/**
	 * 显示文本内容的悬浮层
	 *
	 * @param ctx
	 * @param htmlDataToLoad
	 */
	public void showWebMaskViewWithData(Activity ctx, String htmlDataToLoad, WebContainerCallBack callBack) {
		// Passes an empty URL and the HTML in the data argument, so the container loads the HTML
		// string rather than a URL.
		showWebMaskViewWithTag(ctx, "", true, "", callBack, true, true, htmlDataToLoad);
	}

	/**
	 * 显示文本内容的悬浮层
	 *
	 * @param ctx
	 * @param htmlDataToLoad
	 */
	public void showWebMaskView(Activity ctx, String htmlDataToLoad, boolean enableClickDismissContainer) {
		showWebMaskViewWithTag(ctx, htmlDataToLoad, enableClickDismissContainer, "", null, true, true, null);
	}

	public void showWebMaskView(Activity ctx, String htmlDataToLoad, WebContainerCallBack callBack) {
		showWebMaskView(ctx, htmlDataToLoad, true, callBack);
	}

	public void showWebMaskView(Activity ctx, String htmlDataToLoad, boolean enableClickDismissContainer,
								WebContainerCallBack callBack) {
		showWebMaskViewWithTag(ctx, htmlDataToLoad, enableClickDismissContainer, "", callBack, true, true, null);
	}

	public void showWebMaskViewWithTag(Activity ctx, String htmlDataToLoad, boolean enableClickDismissContainer,
									   String containerTag, WebContainerCallBack callBack, boolean enableAnim, boolean useFlightLoadingView, String data) {
		// Proceeds when the URL or the data is non-empty, the activity is non-null and the call is
		// not a rapid repeat. Because && short-circuits, a call with both empty never reaches
		// isRapidRepeat and so does not use up the 800 ms window.
		if (!(StringUtil.emptyOrNull(htmlDataToLoad) && StringUtil.emptyOrNull(data))
				&& !isRapidRepeat() && ctx != null) {
			if (containerTag == null) {
				containerTag = "";
			}
			int animEnter = 0;
			int animExit = 0;
			if (enableAnim) {
				animEnter = R.anim.flight_dialog_enter_from_bottom_to_top;
				animExit = R.anim.flight_dialog_exit_from_top_to_bottom;
			}

			Intent l = new Intent(ctx, FlightMaskH5Container.class);
			l.putExtra("load url", htmlDataToLoad);
			l.putExtra("HTML_STRING_DATA_TO_LOAD", data);
			l.putExtra("hide nav bar flag", true);
			l.putExtra("container_background_color", 0);
			l.putExtra("use_flight_loading_view", useFlightLoadingView);
			l.putExtra("enable_click_dismiss", enableClickDismissContainer);
			l.putExtra("flight_h5_container_tag", containerTag);

			// The callback is stored under the tag that is also sent as an extra, so the container
			// can look it up with getContainerCallBack.
			if (callBack != null) {
				FlightDynamicFloatUtil.getInstance().setContainerCallBack(containerTag, callBack);
			}
			// The exit animation travels as an extra because the overridePendingTransition below
			// sets only the enter animation and passes 0 for exit.
			l.putExtra("dismiss_animation_id", animExit);
			ctx.startActivity(l);
			ctx.overridePendingTransition(animEnter, 0);
		}
	}

	public void showWebContainer(Activity ctx, String url, String title) {
		if (!StringUtil.emptyOrNull(url) && !isRapidRepeat()) {
			CtripH5Manager.goToH5Container(ctx, url, title);
		}
	}

	/**
	 * Every call writes to the same fixed key, so each call overwrites the previous HTML file; it
	 * is a temporary file, so the write first waits for the startup sweep.
	 */
	public void showWebMaskViewByHTML(Activity ctx, String html) {
		ArrayList<String> keyList = new ArrayList<>();
		String key = "script_html_tmp";
		keyList.add(key);
		saveLocalScript(keyList, html, false);
		String url = "file://" + getScriptFile(keyList, false);
		showWebMaskView(ctx, url);
	}

    /*****************
     * 申请显示模态框
     *****************/

	/**
	 * 显示文字模态框
	 */
	private void showSimpleTextLayer(final Activity activity, String content) {
		if (isRapidRepeat()) return;
		// Only a FragmentActivity can host the fragment layer; any other activity gets nothing,
		// although the debounce window has already been used.
		if (activity instanceof FragmentActivity) {
			int padding = DeviceInfoUtil.getPixelFromDip(10);
			int paddingVertical = DeviceInfoUtil.getPixelFromDip(15);

			// 设置文字
			TextView contentTextView = new TextView(activity);
			contentTextView.setTextAppearance(activity, R.style.flight_textstyle_15_white);
			contentTextView.setText(content);

			// 设置wrapper
			LinearLayout wrapperLayout = new LinearLayout(activity);
			wrapperLayout.setOrientation(LinearLayout.VERTICAL);
			wrapperLayout.setPadding(padding, paddingVertical, padding, paddingVertical);
			wrapperLayout.addView(contentTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			wrapperLayout.setBackgroundColor(0xd0ffffff);

			wrapperLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 关闭
					CtripFragmentExchangeController.removeFragment(((FragmentActivity) activity).getSupportFragmentManager(), maskFloatTag);
				}
			});

			// 封装
			final FlightFloatLayerFragment fragment = new FlightFloatLayerFragment();
			fragment.setContentView(wrapperLayout);

			// 显示
			FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
			transaction.add(android.R.id.content, fragment, maskFloatTag);
			transaction.setCustomAnimations(R.anim.flight_dialog_enter_from_bottom_to_top, R.anim.flight_dialog_exit_from_top_to_bottom);
			// Adding to the back stack under the same tag lets the back key pop the layer as well.
			transaction.addToBackStack(maskFloatTag);
			transaction.commitAllowingStateLoss();
		}
	}

	private void showModelOrRun(Activity ctx, FlightDynamicFloatModel model, WebContainerCallBack callback, boolean forMask, Runnable runWhenAuthorityOpen) {
		showModelLayer(ctx, model, callback, forMask, runWhenAuthorityOpen, false);
	}

	/**
	 * Chooses one of two callbacks. For cached models, the saved file is opened by file URL.
	 * Otherwise the model's content type picks the container, with the model's default URL as the
	 * fallback on failure.
	 */
	private void showModelLayer(final Activity ctx, final FlightDynamicFloatModel model, final WebContainerCallBack callback, final boolean forMask, final Runnable runWhenAuthorityOpen, final boolean isHalfMask) {
		if (ctx != null && model != null) {
			ScriptLoadCallBack mCallback = new ScriptLoadCallBack() { // 正常返回
				@Override
				public void onScriptLoaded(ArrayList<String> scriptKeys) {
					// Types are checked in this order: structured data (only when a runnable was
					// given), web script, web URL, simple text. A model matching none of them is
					// handled as a load failure.
					if (model.isStructuredData() && runWhenAuthorityOpen != null) {
						runWhenAuthorityOpen.run();
					} else if (model.isWebScript()) {
						// A half mask needs forMask as well; showHalfMaskPage passes both as true.
						if (forMask && isHalfMask) {
							openHalfMaskContainer(ctx, model.getHtmlString());
						} else if (forMask) {
							showWebMaskViewWithData(ctx, model.getHtmlString(), callback);
						} else {
							CtripH5Manager.showHTMLDataInH5Container(ctx, model.getPageTitle(), model.getHtmlString());
						}
					} else if (model.isWebUrl()) {
						// A web URL opens in the mask view whatever forMask is.
						showWebMaskView(ctx, model.getWebUrl());
					} else if (model.isSimpleText()) {
						showSimpleTextLayer(ctx, model.getSimpleText());
					} else {
						this.onScriptLoadFail(scriptKeys);
					}
				}

				@Override
				public void onScriptLoadFail(ArrayList<String> scriptKeys) {
					// On failure the model's default URL is shown in the same kind of container
					// the caller asked for; with no default URL only a toast appears.
					String defaultUrl = model.getDefaultUrl();
					if (!StringUtil.emptyOrNull(defaultUrl)) {
						if (forMask) {
							showWebMaskView(ctx, defaultUrl);
						} else {
							showWebContainer(ctx, defaultUrl, model.getPageTitle());
						}
					} else {
						Toast.makeText(ctx, "未获取到数据", Toast.LENGTH_SHORT).show();
					}
				}
			};

			ScriptLoadCallBack cacheCallBack = new ScriptLoadCallBack() { // 正常返回
				@Override
				public void onScriptLoaded(ArrayList<String> scriptKeys) {
					// Re-reads the path through the model, whose useLocalCache flag
					// startScriptLoading has already set to true, so this resolves to the
					// cache-prefixed file.
					File scriptFile = FlightDynamicFloatUtil.getInstance().getLocalScriptByModel(model);
					if (scriptFile != null && scriptFile.exists()) {
						String path = "file://" + scriptFile.getAbsolutePath();
						if (forMask) {
							showWebMaskView(ctx, path, callback);
						} else {
							showWebContainer(ctx, path, model.getPageTitle());
						}
					}
				}

				@Override
				public void onScriptLoadFail(ArrayList<String> scriptKeys) {

				}
			};

			if (model.isUseLocalCache()) {
				startScriptLoading(ctx, cacheCallBack, model, true);
			} else {
				startScriptLoading(ctx, mCallback, model, false);
			}
		}
	}

    /******************
     * 关于Service事务处理
     ******************/

	private void cacheModel(String key, FlightDynamicFloatModel model) {
		models.put(key, model);
	}

	public FlightDynamicFloatModel getContext(String key) {
		return models.get(key);
	}

	/**
	 * Returns false without replacing anything when the key is already registered. Two loads
	 * started in the same millisecond get the same key, and the second starts no activity.
	 */
	private boolean registerService(String key, ScriptLoadCallBack callBack, FlightDynamicFloatModel model) {
		if (scriptCallbacks.containsKey(key)) {
			return false;
		}
		scriptCallbacks.put(key, callBack);
		cacheModel(key, model);
		return true;
	}

	/**
	 * The finally block removes the key in every case, including a missing callback or model and
	 * an exception from the callback, so each key is dispatched at most once.
	 */
	public void finishService(String key, boolean isSucceed) {
		try {
			ScriptLoadCallBack callback = scriptCallbacks.get(key);
			if (callback == null) {
				// These exceptions exist only to reach the log call; the caller sees nothing.
				throw new Exception("Service key not found:\t[" + key + "]");
			}
			FlightDynamicFloatModel model = getContext(key);
			if (model == null) {
				throw new Exception("Service encounters a null context. Service key:\t[" + key + "]");
			}
			if (isSucceed) {
				callback.onScriptLoaded(model.getScriptKeys());
			} else {
				callback.onScriptLoadFail(model.getScriptKeys());
			}
		} catch (Exception e) {
			LogUtil.e("FlightDynamicFloatUtil", "finishService", e);
		} finally {
			cancelService(key);
		}
	}

	public void cancelService(String key) {
		scriptCallbacks.remove(key);
		models.remove(key);
	}

	/******************
	 * Script操作
	 ******************/

	public void startScriptLoading(final Activity ctx, final ScriptLoadCallBack cb, final FlightDynamicFloatModel model, boolean isUseLocalCache) {
		// Must run before any path lookup, because getLocalScriptByModel derives the file prefix
		// from this flag.
		model.setIsUseLocalCache(isUseLocalCache);
		boolean isCreateService = true;
		if (isUseLocalCache) {
			// On a cache hit the callback runs synchronously and no loading activity is started.
			isCreateService = !tryLoadCachedScript(cb, model);
		}
		if (isCreateService) {
			startLoadingService(ctx, cb, model);
		}
	}

	private void startLoadingService(final Activity ctx, final ScriptLoadCallBack callback, final FlightDynamicFloatModel model) {
		ArrayList<String> keyList = model.getScriptKeys();
		// Fails at once, without registering, when there are no keys or the first key is empty.
		if (keyList == null || keyList.size() <= 0 || StringUtil.emptyOrNull(keyList.get(0))) {
			callback.onScriptLoadFail(keyList);
		} else {
			// The key doubles as the map key and the intent extra; finishService must later
			// receive this same string.
			String key = "" + System.currentTimeMillis();
			boolean forceStart = registerService(key, callback, model);
			if (forceStart) {
				Intent startIntent = new Intent();
				startIntent.setClass(ctx, FlightDynamicFloatLoadingActivity.class);
				startIntent.putExtra(LoadingServiceKey, key);
				ctx.startActivity(startIntent);
				ctx.overridePendingTransition(0, 0);
			}
		}
	}

	public void showOnlineMaskLayer(Activity ctx, final FlightDynamicFloatModel model) {
		showModelOrRun(ctx, model, null, true, null);
	}

	public void showOnlineMaskLayer(Activity ctx, final FlightDynamicFloatModel model, WebContainerCallBack callBack) {
		showModelOrRun(ctx, model, callBack, true, null);
	}

	public void showOnlinePage(Activity ctx, final FlightDynamicFloatModel model) {
		showModelOrRun(ctx, model, null, false, null);
	}

	public void showHalfMaskPage(final Activity ctx, final FlightDynamicFloatModel model) {
		showModelLayer(ctx, model, null, true, null, true);
	}


	/**
	 * The runnable runs only when the model reports structured data and loading succeeds;
	 * otherwise the usual type checks in showModelLayer apply.
	 */
	public void showStructuredDataMaskLayer(final Activity ctx, final FlightDynamicFloatModel model) {
		showModelOrRun(ctx, model, null, true, new Runnable() {
			@Override
			public void run() {
				if (ctx != null && model != null && (model.getStructuredData() != null)) {
					JSONArray dataJsonArray = new JSONArray();
					for (FlightXDescriptionInformationModel dataModel : model.getStructuredData()) {
						try {
							// An item that fails to serialize is logged and skipped, so the array
							// may be shorter than the model list.
							dataJsonArray.put(FlightJsonParser.jsonifyServiceModel(dataModel));
						} catch (Exception e) {
							FlightExceptionLogUtil.logException(getClass().getName(), e);
						}
					}
					StructuredDataUrlGenerator urlGenerator = model.getStructuredDataUrlGenerator();
					// Without a generator the RN activity is started with an empty URL.
					String url = "";
					if (urlGenerator != null) {
						url = urlGenerator.generateUrl(dataJsonArray);
					}
					Intent l = new Intent(ctx, FlightRNFloatLayerActivity.class);
					l.putExtra("CRN_URL", url);
					ctx.startActivity(l);
				}
			}
		});
	}

	public View generateCircleLoadingLayout(Context ctx) {
		if (ctx == null) return null;

		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so root layout params from the XML are not applied.
		View loadingView = inflater.inflate(R.layout.flight_dynamic_loading_layout, null);
		loadingView.setBackgroundColor(ctx.getResources().getColor(R.color.flight_black_alpha40));
		return loadingView;
	}

	public void removeContainerCallBack(String tag) {
		containerCallbacks.remove(tag);
	}

	/**
	 * A second put for the same tag replaces the earlier callback.
	 */
	public void setContainerCallBack(String tag, WebContainerCallBack callBack) {
		containerCallbacks.put(tag, callBack);
	}

	public WebContainerCallBack getContainerCallBack(String tag) {
		return containerCallbacks.get(tag);
	}

	/**
	 * 尝试加载与model相符的script
	 * @param cb
	 * @param model
	 * @return
	 */
	private boolean tryLoadCachedScript(ScriptLoadCallBack cb, FlightDynamicFloatModel model) {
		boolean isCached = false;
		ArrayList<String> keyList = model.getScriptKeys();
		File scriptFile = getScriptFile(keyList, true); // path唯一，文件存在则直接用
		// A null callback counts as a miss even when the file exists, so startScriptLoading then
		// falls through to the loading service.
		if (scriptFile.exists() && cb != null) {
			isCached = true;
			cb.onScriptLoaded(keyList);
		}
		return isCached;
	}

	/**
	 * 清理script缓存
	 */
	private void trimScriptCache() {
		File cacheDir = new File(getScriptCacheDirPath());
		if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
			File[] caches = cacheDir.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					return pathname.getName().startsWith("flt_scriptCache.");
				}
			});
			// Counts only cache-prefixed files; temporary script files never count toward the
			// limit.
			int excess = caches.length - MAX_CACHE_SIZE;

			// 删最旧的文件
			if (excess >= 0) {
				// Sorts oldest first by last-modified time, so the loop below deletes from the
				// oldest end.
				Arrays.sort(caches, new Comparator<Object>() {
					@Override
					public int compare(Object lhs, Object rhs) {
						return compareByModified((File) lhs, (File) rhs);
					}

					public int compareByModified(File lf, File rf) {
						long diff = lf.lastModified() - rf.lastModified();
						if (diff > 0) {
							return 1;
						} else if (diff == 0) {
							return 0;
						} else {
							return -1;
						}
					}
				});
				// 只保留最新的 MAX_CACHE_SIZE - 1 个文件
				for (int i = 0; i < caches.length - MAX_CACHE_SIZE + 1; i++) {
					caches[i].delete();
				}
			}
		}
	}
}
