/*
 * Holds the reply of the X-product settings call: a use-car source flag, a list of configuration
 * items, a list of notes, and a result code with its message. Each field's SerializeField index
 * fixes its position, 0 through 4, in the serialized form. The constructor stamps the bean with a
 * service code. clone copies the bean and gives the copy its own lists through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductSetingItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
* 请求X产品接口获取配置
**/
public class FlightXProductSetingResponse extends CtripBusinessBean implements Cloneable{
	/**
	* 0=非直连用车（用车BU提供）;1=直连用车（机票BU提供）
	**/
	@SerializeField(format = "0=非直连用车（用车BU提供）;1=直连用车（机票BU提供）",index = 0,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int useCarSourceType = 0;
	/**
	* X产品接口返回的配置列表
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = false,serverType = "FlightXProductSetingItemInformation",type = SerializeType.List)
	public ArrayList<FlightXProductSetingItemInformationModel> flightXProductSetingList = new ArrayList<FlightXProductSetingItemInformationModel> ();
	/**
	* 提示列表
	**/
	@SerializeField(format = "",index = 2,length =  0 ,require = false,serverType = "FlightVerifyPageNoteInformation",type = SerializeType.List)
	public ArrayList<FlightVerifyPageNoteInformationModel> noteList = new ArrayList<FlightVerifyPageNoteInformationModel> ();
	/**
	* 0=成功;1=请求X产品接口失败
	**/
	@SerializeField(format = "0=成功;1=请求X产品接口失败",index = 3,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int result = 0;
	/**
	* 错误信息
	**/
	@SerializeField(format = "",index = 4,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String resultMsg = "";
	
	public FlightXProductSetingResponse () {
		// Every new instance gets this code in the inherited realServiceCode field, and nothing
		// else in this class changes it.
		super.realServiceCode = "13006501";
	}
	
	/**
	 * Returns null if super.clone() fails. Otherwise it returns a copy whose two list fields are
	 * rebuilt by the helper rather than shared with this object.
	 */
	@Override
	public FlightXProductSetingResponse clone() {
		FlightXProductSetingResponse model = null;
		try {
			model = (FlightXProductSetingResponse) super.clone();
			// Both lists are reassigned so that adding to or removing from the copy's lists does
			// not reach this object's lists; the other three fields are plain values and strings.
			model.flightXProductSetingList = BusinessListUtil.cloneList(flightXProductSetingList);
			model.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Any exception is only logged. If super.clone() threw, model is still null; if a
			// later cloneList call threw, a partly copied model is returned.
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
