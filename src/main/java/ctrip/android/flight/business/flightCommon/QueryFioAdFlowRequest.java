/*
 * Builds a paged request for an ad feed. It carries a user ID, a page type, two nested models for
 * position and style, free-form data strings, and the pair traceId and pageNo for paging. traceId
 * and pageNo link successive calls: the first call sends pageNo 1, and if a response returns
 * pageNo 1 with a traceId, the next call sends that traceId with pageNo 2. clone copies the bean
 * and clones each nested model that is not null.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.model.FlightADStyleModel;
import ctrip.android.flight.business.common.model.FlightFIOCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
* FIO刷新广告流
**/
public class QueryFioAdFlowRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "",index = 0,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	* 当前登录用户ID
	**/
	@SerializeField(format = "",index = 1,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String uID = "";
	/**
	* 24=完成页信息流(6+1)可分页请求（6.5）
	**/
	@SerializeField(format = "24=完成页信息流(6+1)可分页请求（6.5）",index = 2,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int pageType = 0;
	/**
	* 广告位置坐标
	**/
	@SerializeField(format = "",index = 3,length =  0 ,require = false,serverType = "FlightFIOCoordinate",type = SerializeType.NullableClass)
	public FlightFIOCoordinateModel positionInfoModel = new FlightFIOCoordinateModel();
	/**
	* 6.5目前传设备屏幕尺寸
	**/
	@SerializeField(format = "6.5目前传设备屏幕尺寸",index = 4,length =  0 ,require = false,serverType = "FlightADStyle",type = SerializeType.NullableClass)
	public FlightADStyleModel styleModel = new FlightADStyleModel();
	/**
	 * A free-form string at index 5 with no format note; an empty string is the default when
	 * unset.
	 */
	@SerializeField(format = "",index = 5,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String fioData = "";
	/**
	* 规则详见设计文档
	**/
	@SerializeField(format = "规则详见设计文档",index = 6,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String visitInfo = "";
	/**
	* 同一个广告位连续请求时使用，由服务端下发
	**/
	@SerializeField(format = "同一个广告位连续请求时使用，由服务端下发",index = 7,length =  0 ,require = true,serverType = "",type = SerializeType.Dynamic)
	public String traceId = "";
	/**
	* 分页请求时使用，从1开始;客户端传值：传当前（PageNo+1），第一次传1
	**/
	@SerializeField(format = "分页请求时使用，从1开始;客户端传值：传当前（PageNo+1），第一次传1",index = 8,length =  0 ,require = true,serverType = "",type = SerializeType.Int4)
	public int pageNo = 0;
	
	public QueryFioAdFlowRequest () {
		// The response class uses the same code, so a request and its reply share this value.
		super.realServiceCode = "13006301";
	}
	
	@Override
	public QueryFioAdFlowRequest clone() {
		QueryFioAdFlowRequest model = null;
		try {
			model = (QueryFioAdFlowRequest) super.clone();
			// Both nested models are NullableClass and are checked separately. If only styleModel
			// is null, positionInfoModel is still cloned and styleModel keeps the value
			// super.clone() gave it.
			if(positionInfoModel != null){
				model.positionInfoModel = positionInfoModel.clone();
			}
			if(styleModel != null){
				model.styleModel = styleModel.clone();
			}
		} catch (Exception e) {
			// Only logs; a failure in either nested clone returns a copy whose earlier fields are
			// already set.
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
