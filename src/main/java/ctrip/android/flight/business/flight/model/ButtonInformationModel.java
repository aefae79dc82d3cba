/*
 * Describes one button the server sends: a type code, display text, a display style, a click
 * behaviour and a prompt string, with each numeric code listed in its format attribute.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Button details
 */

public class ButtonInformationModel extends CtripBusinessBean implements Cloneable {
    public ButtonInformationModel() {
        this.realServiceCode = "10200301";
    }
    ;
    /**
     * Per the format, type 1 is the rebooking button; the default 0 matches no listed code.
     */
    @SerializeField(format = "1=改签",require = false, index = 0, length = 0, serverType = "", type = SerializeType.Int4)
    public int type = 0;
    @SerializeField(format = "",require = false, index = 1, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String displayText ="";
    /**
     * style 1 shows the button normally, 2 greys it out and 3 hides it.
     */
    @SerializeField(format = "1=正常显示;2=显示灰;3=不显示",require = false, index = 2, length = 0, serverType = "", type = SerializeType.Int4)
    public int style  = 0;
    /**
     * clickType 1 follows the normal flow, 2 blocks clicks, 3 allows a click but intercepts it
     * with a dialog, and 4 places a phone call.
     */
    @SerializeField(format = "1=可点击，正常流程;2=不可点击;3=可点击，弹框提示拦截;4=拨打电话",require = false, index = 3, length = 0, serverType = "", type = SerializeType.Int4)
    public int clickType = 0;
    @SerializeField(format = "",require = false, index = 4, length = 0, serverType = "", type = SerializeType.Dynamic)
    public String clickPrompt = "";
 @Override
    public ButtonInformationModel clone() {
        // If super.clone() throws, the exception is logged and null is returned.
        ButtonInformationModel model = null;
        try {
            model = (ButtonInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }
}
