/*
 * Builds state-dependent backgrounds for TextViews and picks color strings out of a tag style
 * model. setTextViewBackgroundByAttr makes a rounded normal drawable, derives a pressed one from
 * darker colors with createGradientDrawable, and combines the two through createStateListDrawable.
 * getColorAttrFromTagStyle works on its own and chooses a text or background color by a numeric
 * selector.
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

public class FlightTransitionViewUtil {

    public static void setTextViewAppearanceByAttr(TextView textview, int resid) {
        if (textview != null) {
            textview.setTextColor(resid);
        }
    }


    public static void setTextViewBackgroundByAttr(TextView textview, int bgcolor, int linecolor, int radius) {
        if (textview != null) {
            // Built before the colors below are changed, so the normal state keeps the original
            // colors.
            GradientDrawable normal = createGradientDrawable(bgcolor, linecolor, radius);
            int disableColor = FlightCommonUtil.parseColor("#33000000");
            // A zero color is replaced by the fixed translucent color in the pressed state; any
            // other color goes through getDarkerColor.
            if (bgcolor == 0)
                bgcolor = disableColor;
            else
                bgcolor = FlightCommonUtil.getDarkerColor(bgcolor);
            if (linecolor == 0)
                linecolor = disableColor;
            else
                linecolor = FlightCommonUtil.getDarkerColor(linecolor);
            GradientDrawable pressed = createGradientDrawable(bgcolor, linecolor, radius);
            Drawable icon = CtripBaseApplication.getInstance().getResources().getDrawable(1510080590);
            StateListDrawable stateListDrawable = createStateListDrawable(normal, pressed, icon);
            textview.setBackground(stateListDrawable);
        }
    }

    public static GradientDrawable createGradientDrawable(int color, int strokecolor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Stroke width is 0.56 dip, converted to pixels for the current display.
        drawable.setStroke(DeviceInfoUtil.getPixelFromDip(CtripBaseApplication.getInstance().getResources().getDisplayMetrics(), 0.56f), strokecolor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static StateListDrawable createStateListDrawable(Drawable normal, Drawable pressed, Drawable unable) {
        StateListDrawable drawable = new StateListDrawable();
        // Pressed is added first so it wins. The empty state set matches everything, so a disabled
        // view still shows the normal drawable.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static String getColorAttrFromTagStyle(FlightInlandMiddleTagStyleInformationModel styleModel, int attrname) {
        // Returns "" when the model or its color info is null, and "#00000000" for an unknown
        // selector or an empty background.
        String value = "";
        if (styleModel == null || styleModel.colorInforModel == null)
            return value;
        String emptyColor = "#00000000";
        value = emptyColor;
        switch (attrname) {
            case 2:
                // This may be null if the model holds no text color.
                value = styleModel.colorInforModel.textColor;
                break;
            case 3:
            case 4:
                if (StringUtil.isNotEmpty(styleModel.colorInforModel.backgroundColor)) {
                    // Takes the segment before the first "|" and splits it on ";". For
                    // "#FF0000;#00FF00|#0000FF", selector 3 gives "#FF0000" and 4 gives "#00FF00".
                    // For "#FF0000", both give "#FF0000".
                    String[] styleStrings = styleModel.colorInforModel.backgroundColor.split("\\|");
                    // A value of "|" alone splits into an empty array, so the transparent default
                    // is kept.
                    if (styleStrings == null || styleStrings.length == 0)
                        break;
                    styleStrings = styleStrings[0].split("\\;");
                    if (styleStrings == null || styleStrings.length == 0)
                        break;
                    value = attrname == 3 ? styleStrings[0] : (styleStrings.length > 1 ? styleStrings[1] : styleStrings[0]);
                }
                break;
            default:
                break;
        }
        return value;
    }
}
