/*
 * Model carrying one name spelling, pinYin, a required Dynamic string at index 0, for a pinyin
 * check. It shares its service code with CheckResultInfoModel, which holds the same pinYin field
 * plus a boolean result.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.CheckResultInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

// 拼音校验信息
public class CheckPinYinInfoModel extends CtripBusinessBean implements Cloneable {

    public CheckPinYinInfoModel() {
        realServiceCode = "13007801";
    }

    /**
     * 拼音名单
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 0, serverType = "", require = true)
    public String pinYin = "";

    public CheckPinYinInfoModel clone() {
        CheckPinYinInfoModel _entity = null;
        try {
            // The model has only a String field, so super.clone() is the full copy; failures are
            // logged and null is returned.
            _entity = (CheckPinYinInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
