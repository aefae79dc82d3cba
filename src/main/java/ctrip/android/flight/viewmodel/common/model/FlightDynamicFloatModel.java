/*
 * Configures and holds the content of a floating flight notice. A Builder collects script keys, a
 * default URL, page title, source type, business type and an optional URL generator, and build()
 * hands the builder itself to the model, whose getters read through it. setViewModel then takes a
 * server description list and, based on the first item's contentType, switches the model into
 * structured-list, simple-text, web-script or web-URL mode, exposing the matching flag and data.
 */
package ctrip.android.flight.viewmodel.common.model;

import android.support.annotation.Nullable;

import ctrip.android.flight.business.common.model.FlightXDescriptionInformationModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;

import java.util.ArrayList;

public class FlightDynamicFloatModel {
    /** 机票国内浮标 */
    public final static int FloatInland = 1;
    /** 机票国际浮标 */
    public final static int FloatIntl = 2;

    /** 用车 */
    public final static int BUSINESS_TYPE_USE_CAR = 1;
    /** 国内升舱申请 */
    public final static int BUSINESS_TYPE_INLAND_UPGRADE_CLASS = 5;
    /** 国内会员注册 */
    public final static int BUSINESS_TYPE_INLAND_MEMBER_REGIST = 6;

    /**
     * Mode flags start false and data fields start empty; they change only through
     * setIsUseLocalCache and setViewModel.
     */
    private boolean useLocalCache = false;
    private boolean webScript = false;
    private boolean isWebUrl = false;
    private String webUrl = "";
    private boolean isSimpleText = false;
    private String simpleText = "";
    private boolean isStructuredData = false;
    /**
     * In structured mode this is replaced by the caller's list, so later changes to that list show
     * here.
     */
    private ArrayList<FlightXDescriptionInformationModel> structuredData = new ArrayList<>();


    /**
     * Kept by reference, so setter calls on the same Builder after build() still change what the
     * getters return.
     */
    private Builder builder;

    private FlightDynamicFloatModel(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns the builder's list itself, which is empty unless setScriptKey or setScripKeyList was
     * called.
     */
    public ArrayList<String> getScriptKeys() {
        return builder.scriptKeys;
    }

    public String getDefaultUrl() {
        return builder.defaultUrl;
    }

    public int getSourceType() {
        return builder.sourceType;
    }

    public String getPageTitle() {
        return builder.pageTitle;
    }

    public int getBusinessType() {
        return builder.businessType;
    }

    /**
     * Null unless setStructuredDataUrlGenerator was given a generator.
     */
    @Nullable
    public FlightDynamicFloatUtil.StructuredDataUrlGenerator getStructuredDataUrlGenerator() {
        return builder.structuredDataUrlGenerator;
    }

    public boolean isUseLocalCache() {
        return useLocalCache;
    }

    /**
     * Must be set before setViewModel to affect a web-script item, because applyContent passes the
     * current value to saveLocalScript.
     */
    public void setIsUseLocalCache(boolean isUseLocalCache) {
        this.useLocalCache = isUseLocalCache;
    }

    public boolean isWebScript() {
        return webScript;
    }

    public boolean isWebUrl() {
        return isWebUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isSimpleText() {
        return isSimpleText;
    }

    public String getSimpleText() {
        return simpleText;
    }

    public boolean isStructuredData() {
        return isStructuredData;
    }

    public ArrayList<FlightXDescriptionInformationModel> getStructuredData() {
        return structuredData;
    }

    /**
     * A null or empty list, or a null first item, is ignored and the current mode stays as it was.
     * Only the first item's contentType decides the mode: 4 hands over the whole list, and any
     * other value goes to applyContent, which uses that first item only.
     */
    public void setViewModel(ArrayList<FlightXDescriptionInformationModel> descList) {
        if (descList == null || descList.size() == 0) return;
        FlightXDescriptionInformationModel model = descList.get(0);
        if (model == null) return;
        if (model.contentType == 4) {
            applyStructuredData(descList);
            return;
        } else {
            applyContent(model);
        }

    }

    /**
     * Only isStructuredData and structuredData change here; the web, script and text flags keep
     * whatever earlier calls set.
     */
    private void applyStructuredData(ArrayList<FlightXDescriptionInformationModel> list) {
        isStructuredData = true;
        structuredData = list;
    }

    /**
     * Clears all mode flags first, so exactly one flag ends up true for contentType 1, 2 or 3, and
     * none for other values. Type 1 keeps the content as simple text and type 3 as the web
     * address. Type 2 passes it, with the script keys and cache flag, to
     * FlightDynamicFloatUtil.saveLocalScript. simpleText and webUrl keep older values when another
     * type arrives.
     */
    private void applyContent(FlightXDescriptionInformationModel model) {
        isStructuredData = false;
        isWebUrl = false;
        webScript = false;
        isSimpleText = false;
        if (model.contentType == 1) {
            isSimpleText = true;
            simpleText = model.content;
        } else if (model.contentType == 2) {
            webScript = true;
            FlightDynamicFloatUtil.getInstance().saveLocalScript(getScriptKeys(), model.content, isUseLocalCache());
        } else if (model.contentType == 3) {
            isWebUrl = true;
            webUrl = model.content;
        }
    }

    public static class Builder {
        private ArrayList<String> scriptKeys = new ArrayList<>();
        private String defaultUrl = "";
        private String pageTitle = "";
        /**
         * Defaults are no script keys, an empty URL and title, the FloatInland source (1), and
         * business type 0, which matches none of the BUSINESS_TYPE constants.
         */
        private int sourceType = FloatInland;
        private int businessType = 0;
        private FlightDynamicFloatUtil.StructuredDataUrlGenerator structuredDataUrlGenerator = null;

        /**
         * Replaces any earlier keys with a new one-element list holding scriptKey, even when
         * scriptKey is null.
         */
        public Builder setScriptKey(String scriptKey) {
            this.scriptKeys = new ArrayList<>();
            this.scriptKeys.add(scriptKey);
            return this;
        }

        /**
         * Stores the caller's list itself rather than a copy; null is stored too.
         */
        public Builder setScripKeyList(ArrayList<String> keylist) {
            this.scriptKeys = keylist;
            return this;
        }

        public Builder setStructuredDataUrlGenerator(FlightDynamicFloatUtil.StructuredDataUrlGenerator mStructuredDataUrlGenerator) {
            this.structuredDataUrlGenerator = mStructuredDataUrlGenerator;
            return this;
        }

        public Builder setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public Builder setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setBusinessType(int businessType) {
            this.businessType = businessType;
            return this;
        }

        public FlightDynamicFloatModel build() {
            return new FlightDynamicFloatModel(this);
        }
    }
}
