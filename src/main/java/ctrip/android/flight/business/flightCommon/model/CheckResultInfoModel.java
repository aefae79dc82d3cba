/*
 * Model for one pinyin check result: the required pinYin string at index 0 and the required
 * isPinYin flag at index 1, which is false by default. It shares its service code with
 * CheckPinYinInfoModel, whose single field it repeats.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.CheckPinYinInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

// 拼音校验结果
public class CheckResultInfoModel extends CtripBusinessBean implements Cloneable {

    public CheckResultInfoModel() {
        realServiceCode = "13007801";
    }

    /**
     * 拼音名单
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 0, serverType = "", require = true)
    public String pinYin = "";

    /**
     * 是否拼音
     */
    @SerializeField(format = "", type = SerializeType.Boolean, length = 0, index = 1, serverType = "", require = true)
    public boolean isPinYin = false;

    public CheckResultInfoModel clone() {
        CheckResultInfoModel _entity = null;
        try {
            // The model holds only a String and a boolean, so super.clone() copies everything; any
            // exception is logged and null is returned.
            _entity = (CheckResultInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
