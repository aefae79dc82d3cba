/*
 * Serializable bean that pairs a data type code with a data version, both optional, written at
 * indexes 0 and 1. Its field widths are the reverse of FlightDataRequestInformationModel: here
 * dataType is an int and dataVersion a long. The constructor sets a fixed service code. clone()
 * copies through super.clone() and returns null if that throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightDataRequestInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIncrementBusinessInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Int4 held in an int; the format string defines codes 1 to 11, so the default 0 matches none
	 * of them.
	 */
	@SerializeField(
			format = "1=\u822a\u53f8Logo\u589e\u91cf\uff08KV\uff09;2=\u516c\u52a1\u5458\u5f00\u6237\u884c\u589e\u91cf\uff08JSON\u7ed3\u6784\u4e0d\u540c\uff09;3=\u56fd\u9645\u9884\u5b9a\u89c4\u5219\uff086.9\uff09(KV);4=\u56fd\u5185\u56fd\u9645\u65e5\u5386\u67e5\u8be2\u8303\u56f4\u589e\u91cf\uff086.9\uff09\uff08KV\uff09;5=\u9996\u5355\u7acb\u51cf\u5f00\u5173\u589e\u91cf\uff086.9\uff09\uff08KV\uff09;6=\u56fd\u5185\u56fd\u9645\u8d2d\u4e70\u4fdd\u9669\u5f00\u5173\u589e\u91cf\uff086.9\uff09\uff08KV\uff09;7=\u670d\u52a1\u627f\u8bfa\u56fe\u589e\u91cfAndroid\uff086.9\uff09\uff08KV\uff09;8=Hybrid\u5730\u5740\u589e\u91cf\uff086.9\uff09(JSON\u7ed3\u6784\u4e0d\u540c);9=\u670d\u52a1\u627f\u8bfa\u56fe\u589e\u91cfIOS\uff086.9\uff09\uff08KV\uff09;10=X\u4ea7\u54c1\u5ba2\u6237\u7aef\u8bb0\u5fc6\u6e05\u6d17\uff086.11\uff09;11=\u914d\u7f6e\u76f8\u5173\u589e\u91cf\uff08\u5f00\u5173\u7c7b\uff0c\u914d\u7f6e\u7c7b\u9700\u8981\u5ba2\u6237\u7aef\u6253\u5305\u65f6\u5df2\u7ecf\u786e\u5b9a\u4e86Key\u7684\u4e1a\u52a1\u4f7f\u7528\uff09\uff086.11\uff09",
			type = SerializeType.Int4,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public int dataType = 0;

	/**
	 * Int20 held in a long so wide version numbers fit; 0 is the unset default.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Int20,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public long dataVersion = 0;


	public FlightIncrementBusinessInformationModel(){
		super.realServiceCode = "13007401";
	}

	/**
	 * Only primitives are held, so super.clone() alone gives an independent copy; returns null
	 * after logging on failure.
	 */
	@Override
	public FlightIncrementBusinessInformationModel clone() {
		FlightIncrementBusinessInformationModel result = null;
		try{
			result = (FlightIncrementBusinessInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
