/*
 * Carries display rules for one inland change entry: displayStyle (0 normal, 1 greyed out),
 * clickStyle (0 clickable, 1 shows a prompt and blocks, 2 not clickable) and promptText, used when
 * clickStyle is 1. Values are only stored; nothing here checks that promptText is set when
 * clickStyle is 1. The defaults of 0, 0 and "" describe a normal, clickable entry.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandChangeSpecialDisplayInformation业务对象
 */
public class FlightInlandChangeSpecialDisplayInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Uses service code "10002001", the same code the stop-city model sets.
     */
    public FlightInlandChangeSpecialDisplayInformationModel() {
        super.realServiceCode = "10002001";
    }

    /**
     * 显示样式：0=正常显示;1=置灰显示
     */
    @SerializeField(format = "0=正常显示;1=置灰显示", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int displayStyle = 0;

    /**
     * 点击样式：0=可正常点击;1=点击弹框提示拦截;2=不可点击
     */
    @SerializeField(format = "0=可正常点击;1=点击弹框提示拦截;2=不可点击", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int clickStyle = 0;

    /**
     * 对应ClickStyle==1时，客户端要弹出的提示文案
     */
    @SerializeField(format = "对应ClickStyle==1时，客户端要弹出的提示文案", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String promptText = "";


    @Override
    public FlightInlandChangeSpecialDisplayInformationModel clone() {
        // Returned as null if super.clone() throws. The fields are two ints and a String, so no
        // member needs its own clone step.
        FlightInlandChangeSpecialDisplayInformationModel result = null;
        try {
            result = (FlightInlandChangeSpecialDisplayInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
