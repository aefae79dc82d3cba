/*
 * Holds one page of the ad feed reply: an update time, a list of flow entries, and the traceId and
 * pageNo that the next request sends back. Each list entry is one page of ads. clone copies the
 * bean and rebuilds the list through BusinessListUtil.cloneList, so the copy does not share the
 * original's list.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FioFLowADInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
* FIO刷新广告流
**/
public class QueryFioAdFlowResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * Declared as an int tagged Int4; no unit or range is set here.
	 */
	@SerializeField(format = "",index = 0,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int updateTime = 0;
	/**
	* 一条信息为一个分页，包含一个信息流页面中的N+M个广告
	**/
	@SerializeField(format = "一条信息为一个分页，包含一个信息流页面中的N+M个广告",index = 1,length =  0 ,require = false,serverType = "FioFLowADInformation",type = SerializeType.List)
	public ArrayList<FioFLowADInformationModel> fioFLowADList = new ArrayList<FioFLowADInformationModel> ();
	/**
	* 同一个广告位连续请求时使用，由服务端下发
	**/
	@SerializeField(format = "同一个广告位连续请求时使用，由服务端下发",index = 2,length =  0 ,require = false,serverType = "",type = SerializeType.Dynamic)
	public String traceId = "";
	/**
	* 分页请求时使用，从1开始
	**/
	@SerializeField(format = "分页请求时使用，从1开始",index = 3,length =  0 ,require = false,serverType = "",type = SerializeType.Int4)
	public int pageNo = 0;
	
	public QueryFioAdFlowResponse () {
		super.realServiceCode = "13006301";
	}
	
	@Override
	public QueryFioAdFlowResponse clone() {
		QueryFioAdFlowResponse model = null;
		try {
			model = (QueryFioAdFlowResponse) super.clone();
			// The list is reassigned to stop the copy and this object from sharing one list
			// instance.
			model.fioFLowADList = BusinessListUtil.cloneList(fioFLowADList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return model;
	}
}
