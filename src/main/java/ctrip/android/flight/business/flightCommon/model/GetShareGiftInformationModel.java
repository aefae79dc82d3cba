/*
 * Holds one share gift: an integer ID and an image URL, both flagged require = true in their
 * SerializeField annotations. The constructor sets realServiceCode. clone() returns a
 * super.clone() copy, or null after the exception is logged.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetShareGiftInformationModel extends CtripBusinessBean implements Cloneable{
    /**礼品ID*/
    @SerializeField(index = 0,type = SerializeType.Int4,require = true)
    public int giftId = 0;
    /**礼品的首页图片的url*/
    @SerializeField(index = 1,type = SerializeType.Dynamic,require = true)
    public String giftImgUrl = "";

    public GetShareGiftInformationModel(){
        realServiceCode = "13004601";
    }

    public GetShareGiftInformationModel clone() {
        GetShareGiftInformationModel obj = null;
        try {
            obj = (GetShareGiftInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
