/*
 * Styles TextViews with text colours and with rounded, bordered backgrounds that darken when
 * pressed. It also pulls a tag colour string out of a tag style model by line type.
 * applyBackgroundStyle builds two GradientDrawables with createRoundedDrawable and joins them in
 * createStateDrawable. Both TextView methods do nothing for a null view.
 */
package ctrip.android.flight.view.common.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class FlightViewStyler {
    public static void applyTextColor(TextView textView, int textColor) {
        if (textView != null)
            textView.setTextColor(textColor);
    }

    public static void applyBackgroundStyle(TextView textView, int backgroundColor, int borderColor, int borderRadius) {
        if (textView != null) {
            GradientDrawable normalDrawable = createRoundedDrawable(backgroundColor, borderColor, borderRadius);
            // A colour of 0 is replaced by the fixed translucent "#33000000" for the pressed look
            // instead of being passed to getDarkerColor.
            int defColor = FlightCommonUtil.parseColor("#33000000");
            GradientDrawable disabledDrawable = createRoundedDrawable(
                    backgroundColor == 0 ? defColor : FlightCommonUtil.getDarkerColor(backgroundColor),
                    borderColor == 0 ? defColor : FlightCommonUtil.getDarkerColor(borderColor), borderRadius);
            Drawable imageRes = CtripBaseApplication.getInstance().getResources().getDrawable(1510080590);
            textView.setBackground(createStateDrawable(normalDrawable, disabledDrawable, imageRes));
        }
    }

    public static GradientDrawable createRoundedDrawable(int backgroundColor,
                                                         int borderColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // The border is a fixed 0.56 dp, converted to pixels for the current display. The corner
        // radius is applied as given, in pixels.
        drawable.setStroke(DeviceInfoUtil.getPixelFromDip(CtripBaseApplication.getInstance().getResources().getDisplayMetrics(),
                0.56f), borderColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * 根据 状态创建背景颜色
     */
    private static StateListDrawable createStateDrawable(Drawable normalDrawable,
                                                         Drawable disabledDrawable, Drawable imageRes) {
        // The first matching state wins. The darker drawable is therefore added first for pressed,
        // and the empty state set at the end makes disabled views show the normal look.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, disabledDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        drawable.addState(new int[]{}, normalDrawable);
        return drawable;
    }

    /**
     * Returns "" when the model or its colour info is missing. It returns "#00000000" when
     * lineType is not 2–4 or the background string is empty. For type 2 it returns textColor
     * exactly as stored.
     */
    public static String getTagColor(FlightInlandMiddleTagStyleInformationModel middleTagModel, int lineType) {
        if (middleTagModel == null || middleTagModel.colorInforModel == null) {
            return "";
        }

        String colorString = "#00000000";
        switch (lineType) {
            case 2:
                colorString = middleTagModel.colorInforModel.textColor;
                break;
            case 3:
            case 4:
                if (!StringUtil.isNotEmpty(middleTagModel.colorInforModel.backgroundColor)) {
                    break;
                }
                // The background string holds "|"-separated groups of ";"-separated colours, and
                // only the first group is read. Type 3 takes that group's first colour; type 4
                // takes the second, or the first if there is only one. For example,
                // "#111;#222|#333" gives "#111" for type 3 and "#222" for type 4.
                String[] backgroundColorMap = middleTagModel.colorInforModel.backgroundColor.split("\\|");
                if (backgroundColorMap == null || backgroundColorMap.length == 0) {
                    break;
                }
                String[] colorArray = backgroundColorMap[0].split("\\;");
                if (colorArray == null || colorArray.length == 0) {
                    break;
                }
                colorString = (lineType == 3) ? colorArray[0] : (colorArray.length > 1 ? colorArray[1] : colorArray[0]);
                break;
            default:
                break;
        }

        return colorString;
    }
}
