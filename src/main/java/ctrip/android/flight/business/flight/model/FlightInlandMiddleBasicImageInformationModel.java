/*
 * Holds one image entry of four strings: the small and large picture paths, a title and a
 * description. Each defaults to an empty string and carries SerializeField indexes 0 to 3 in
 * declaration order. The constructor stamps the inherited realServiceCode with the same value the
 * other models here use, and clone copies the bean through super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandMiddleBasicImageInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 小图路径
	*/
	@SerializeField(format = "", index = 0, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String smallUrl = "";

	/** 
	* 大图路径
	*/
	@SerializeField(format = "", index = 1, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String largeUrl = "";

	/** 
	* 图片名称
	*/
	@SerializeField(format = "", index = 2, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String imageTitle = "";

	/** 
	* 图片说明
	*/
	@SerializeField(format = "", index = 3, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String imageDescription = "";

	public FlightInlandMiddleBasicImageInformationModel() {
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleBasicImageInformationModel clone() {
		// Any exception from super.clone, including CloneNotSupportedException, is only logged, so
		// the method then returns null and callers must check for it.
		FlightInlandMiddleBasicImageInformationModel _FlightInlandMiddleBasicImageInformationModel = null;
		try {
			_FlightInlandMiddleBasicImageInformationModel = (FlightInlandMiddleBasicImageInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleBasicImageInformationModel;
	}
}
