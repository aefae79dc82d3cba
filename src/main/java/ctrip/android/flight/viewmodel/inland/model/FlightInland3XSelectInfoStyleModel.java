/*
 * Display style of the selected-info block in the middle page's pick-3-of-X area, read from a
 * style JSON in which every key has a built-in default. The string constructor overrides only the
 * keys it finds. The no-arg constructor keeps all defaults. The class has getters only, so nothing
 * changes a value after construction.
 */
package ctrip.android.flight.viewmodel.inland.model;

import org.json.JSONObject;

import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 中间页3选X已选信息的样式（服务端note类型8下发的JSON，缺少的项用默认样式）
 */
public class FlightInland3XSelectInfoStyleModel extends ViewModel {
    /**
     * These initial values are the defaults. The parsing constructor passes each one as the
     * fallback for its own key.
     */
    private int packageNameFontSize = 12;
    private String packageNameFontColor = "#333333";
    private boolean packageNameFontWeight = false;
    private int packageDescFontSize = 11;
    private String packageDescFontColor = "#999999";
    private boolean packageDescFontWeight = false;
    private String dottedLineColor = "#dddddd";
    private boolean dottedLineWeight = false;
    private String buttonColor = "#099fde";
    private int buttonWidth = 16;
    private int buttonHeight = 16;

    public FlightInland3XSelectInfoStyleModel() {
    }

    public FlightInland3XSelectInfoStyleModel(String styleJson) {
        // A null or empty string keeps every default, without trying to parse.
        if (StringUtil.emptyOrNull(styleJson)) {
            return;
        }
        // Only the JSONObject constructor can throw here, and it runs before any field is
        // assigned. Malformed JSON therefore leaves all eleven fields at their defaults rather
        // than half-filled.
        try {
            JSONObject json = new JSONObject(styleJson);
            // Each opt call falls back to the field's current default when its key is missing. For
            // example, {"buttonWidth":20} sets buttonWidth to 20, while buttonHeight stays 16 and
            // the other nine fields keep their defaults.
            packageNameFontSize = json.optInt("packageNameFontSize", packageNameFontSize);
            packageNameFontColor = json.optString("packageNameFontColor", packageNameFontColor);
            packageNameFontWeight = json.optBoolean("packageNameFontWeight", packageNameFontWeight);
            packageDescFontSize = json.optInt("packageDescFontSize", packageDescFontSize);
            packageDescFontColor = json.optString("packageDescFontColor", packageDescFontColor);
            packageDescFontWeight = json.optBoolean("packageDescFontWeight", packageDescFontWeight);
            dottedLineColor = json.optString("dottedLineColor", dottedLineColor);
            dottedLineWeight = json.optBoolean("dottedLineWeight", dottedLineWeight);
            buttonColor = json.optString("buttonColor", buttonColor);
            buttonWidth = json.optInt("buttonWidth", buttonWidth);
            buttonHeight = json.optInt("buttonHeight", buttonHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getPackageNameFontSize() {
        return packageNameFontSize;
    }

    public String getPackageNameFontColor() {
        return packageNameFontColor;
    }

    public boolean isPackageNameFontWeight() {
        return packageNameFontWeight;
    }

    public int getPackageDescFontSize() {
        return packageDescFontSize;
    }

    public String getPackageDescFontColor() {
        return packageDescFontColor;
    }

    public boolean isPackageDescFontWeight() {
        return packageDescFontWeight;
    }

    public String getDottedLineColor() {
        return dottedLineColor;
    }

    public boolean isDottedLineWeight() {
        return dottedLineWeight;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }
}
