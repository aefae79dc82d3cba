/*
 * Serializable request bean that pairs a data version with a data type, both annotated as required
 * and written in index order 0 then 1. The constructor stamps a fixed service code on the
 * inherited realServiceCode field. clone() builds the copy through super.clone() and returns null
 * after logging if that call throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightIncrementBusinessInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDataRequestInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Required Int4 at index 0, held in a Java int; in FlightIncrementBusinessInformationModel the
	 * roles are reversed, with dataVersion a long at index 1, so keep each class's widths as
	 * declared.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Int4,
			require = true,
			serverType = "",
			index = 0,
			length = 0)
	public int dataVersion = 0;

	/**
	 * Held as long to match the Int20 wire type; the format string lists numeric codes 1 through
	 * 11, and 0 is only the unset default.
	 */
	@SerializeField(
			format = "1=\u822a\u53f8Logo\u589e\u91cf;2=\u516c\u52a1\u5458\u5f00\u6237\u884c\u589e\u91cf;3=\u56fd\u9645\u9884\u5b9a\u89c4\u5219\uff086.9\uff09;4=\u56fd\u5185\u56fd\u9645\u65e5\u5386\u67e5\u8be2\u8303\u56f4\u589e\u91cf\uff086.9\uff09;5=\u9996\u5355\u7acb\u51cf\u5f00\u5173\u589e\u91cf\uff086.9\uff09;6=\u56fd\u5185\u56fd\u9645\u8d2d\u4e70\u4fdd\u9669\u5f00\u5173\u589e\u91cf\uff086.9\uff09;7=\u670d\u52a1\u627f\u8bfa\u56fe\u589e\u91cfAndroid\uff086.9\uff09;8=Hybrid\u5730\u5740\u589e\u91cf\uff086.9\uff09;9=\u670d\u52a1\u627f\u8bfa\u56fe\u589e\u91cfIOS\uff086.9\uff09;10=X\u4ea7\u54c1\u5ba2\u6237\u7aef\u8bb0\u5fc6\u6e05\u6d17\uff086.11\uff09;11=\u914d\u7f6e\u76f8\u5173\u589e\u91cf\uff08\u5f00\u5173\u7c7b\uff0c\u914d\u7f6e\u7c7b\u9700\u8981\u5ba2\u6237\u7aef\u6253\u5305\u65f6\u5df2\u7ecf\u786e\u5b9a\u4e86Key\u7684\u4e1a\u52a1\u4f7f\u7528\uff09\uff086.11\uff09",
			type = SerializeType.Int20,
			require = true,
			serverType = "",
			index = 1,
			length = 0)
	public long dataType = 0;


	/**
	 * Every instance gets the same fixed code at construction, so callers never need to set
	 * realServiceCode themselves.
	 */
	public FlightDataRequestInformationModel(){
		super.realServiceCode = "13004402";
	}

	/**
	 * Only primitives are held, so no field needs a separate copy after super.clone(); on any
	 * exception the copy is abandoned, the error is logged and null is returned, so callers must
	 * check for null.
	 */
	@Override
	public FlightDataRequestInformationModel clone() {
		FlightDataRequestInformationModel result = null;
		try{
			result = (FlightDataRequestInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
