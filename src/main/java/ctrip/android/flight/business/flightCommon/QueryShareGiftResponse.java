/*
 * Response bean for the share gift query, using the same service code as QueryShareGiftRequest. It
 * carries result, an optional resultMessage, an optional nested SearchShareGiftInformationModel
 * typed NullableClass, and a required shareLink, at indexes 0 to 3. clone() copies the nested
 * model through the model's own clone().
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.SearchShareGiftInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * APP活动分享礼包
 */

public class QueryShareGiftResponse extends CtripBusinessBean implements Cloneable {

    public QueryShareGiftResponse() {
        realServiceCode = "13004501";
    }

    /**
     * 结果
     */
    @SerializeField(format = "", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = true)
    public int result = 0;

    /**
     * 结果描述
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    public String resultMessage = "";

    /**
     * 红包信息
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, index = 2, serverType = "SearchShareGiftInformation", require = false)
    public SearchShareGiftInformationModel giftInfoModel = new SearchShareGiftInformationModel();

    /**
     * 分享链接
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 3, serverType = "", require = true)
    public String shareLink = "";

    public QueryShareGiftResponse clone() {
        QueryShareGiftResponse _entity = null;
        try {
            _entity = (QueryShareGiftResponse) super.clone();
            // giftInfoModel is typed NullableClass and may be null, so clone() is called on it
            // only when it is present; otherwise the copy keeps the null from super.clone(). Any
            // exception is logged and null is returned.
            if (giftInfoModel != null) {
                _entity.giftInfoModel = giftInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
