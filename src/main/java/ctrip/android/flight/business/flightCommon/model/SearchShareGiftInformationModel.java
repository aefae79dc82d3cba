/*
 * Holds a gift type label and an image URL for a share gift; both are required by their
 * annotations and are empty strings by default.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SearchShareGiftInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//如优惠券的类型
	@SerializeField(format = "如优惠券的类型", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String giftType = "";		//如优惠券的类型
	
	//图片URL
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String giftImgUrl = "";		//图片URL
	
	public SearchShareGiftInformationModel() {
		super.realServiceCode = "13004501";
	}

	@Override	
	public SearchShareGiftInformationModel clone() {
		SearchShareGiftInformationModel o = null;
		try {
			// A failed superclass copy is logged and leaves o null, which the method then returns.
			o = (SearchShareGiftInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
