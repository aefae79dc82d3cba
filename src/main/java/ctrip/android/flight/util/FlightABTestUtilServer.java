/*
 * Holds experiment versions sent by the server in one map and resolves them on request.
 * recordABTest and recordCommonABTest copy experimentNo→version pairs from two model list types
 * into that same map, and a later pair replaces an earlier one for the same code. getABTestVersion
 * looks the code up and lets a non-empty white-list entry override it. It then records the result
 * in FlightABTestCache, the store the local lookup also feeds.
 */
package ctrip.android.flight.util;

import ctrip.android.flight.business.global.model.FlightControlABTInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandControlABTInformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightABTestUtilServer {

    /**
     * The field is volatile for the double-checked creation in getInstance.
     */
    private static volatile FlightABTestUtilServer instance;
    private Map<String, String> abContainer = new HashMap<>();

    private FlightABTestUtilServer() {
    }

    public static FlightABTestUtilServer getInstance() {
        if (instance == null) {
            synchronized (FlightABTestUtilServer.class) {
                if (instance == null) {
                    instance = new FlightABTestUtilServer();
                }
            }
        }
        return instance;
    }

    /**
     * 记录服务端下发的ABT Version
     */
    public void recordABTest(ArrayList<FlightInlandControlABTInformationModel> list) {
        // A null list returns without touching the map. A null element would throw when its fields
        // are read.
        if (list == null || abContainer == null) {
            return;
        }

        for (FlightInlandControlABTInformationModel model : list) {
            String code = model.experimentNo;
            String version = model.version;

            abContainer.put(code, version);
        }
    }

    /**
     * Same copy as recordABTest, for the other model type. Both write into one map, so equal codes
     * from either list overwrite each other.
     */
    public void recordCommonABTest(ArrayList<FlightControlABTInformationModel> list){
        if (list == null || abContainer == null){
            return;
        }

        for (FlightControlABTInformationModel model : list) {
            String code = model.experimentNo;
            String version = model.version;

            abContainer.put(code, version);
        }
    }

    /**
     * An unknown or null code yields "" unless the white list has an entry for it. A code stored
     * with a null version yields null.
     */
    private String resolveABTestVersion(String code, int pageType) {
        String version = "";
        if (code != null && abContainer != null && abContainer.containsKey(code)) {
            version = abContainer.get(code);
        }
        //白名单 version 优先级最高 放在最后覆盖
        String whiteABTest = FlightABTestUtilWhiteList.getInstance().getWhiteListABTest(code);
        if (StringUtil.isNotEmpty(whiteABTest)) {
            version = whiteABTest;
        }

        //与 local 使用同一存储
        FlightABTestCache.getInstance().recordABTForPage(code, version, pageType);

        return version;
    }

    /**
     * 获取 ABTEST Version
     *
     * @param code
     * @param pageType 表明之后进行的存储 下单分类
     * @return
     */
    public String getABTestVersion(String code, int pageType) {
        return resolveABTestVersion(code, pageType);
    }

    /**
     * The field itself is returned, so changes made by a caller affect later lookups.
     */
    public Map<String, String> getAbContainer() {
        return abContainer;
    }

    /**
     * 覆盖abContainer内已有的version
     * @param expCode
     * @param debugVersion
     */
    public void setDebugExpVersion(String expCode, String debugVersion) {
        // Only codes the server already sent can be overridden; an unknown code or a null version
        // is ignored, so this never adds entries.
        if (abContainer != null && abContainer.containsKey(expCode) && debugVersion != null) {
            abContainer.put(expCode, debugVersion);
        }
    }
}
