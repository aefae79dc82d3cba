/*
 * Response bean for the recommended hotel list query, bound to the same service code as its
 * request. It carries a result code and message, recommended hotel entries, note entries and a
 * paging flag value, and each field has a serialize index one below its protobuf tag. clone()
 * copies the bean and swaps in the lists returned by BusinessListUtil.cloneList for both list
 * fields.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightRecommendHotelInformationModel;
import ctrip.android.flight.business.model.FlightRecommendHotelNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票推荐酒店列表查询
 */
public class FlightRecommendHotelListSearchResponse extends CtripBusinessBean implements Cloneable {

	public FlightRecommendHotelListSearchResponse() {
		// 设置真实的服务代码
		super.realServiceCode = "13024901";
	}

	/**
	 * The format text makes 0 success and 1 to 4 failures that differ in retry advice. Code 1 is a
	 * general failure with no retry. Code 2 means no retry for a starting-price query, but a retry
	 * is allowed for an integrated quote query. Code 3 allows a retry after a service interface
	 * error. Code 4 means no retry, because the interface returned no data and hotels may be sold
	 * out.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 0, require = false, type = SerializeType.Int4, length = 0, format = "0=成功 1=失败  国内，国际主流程，特惠页通用失败，不需要重试 2=失败（如果是起价查询时不展示酒店不重试，如果是一体化报价查询时，可以重试） 3=失败（起价查询和一体化查询时，SOA接口异常，可以重试查询） 4=失败（起价查询和一体化查询时，SOA接口正常，返回无数据，提示用户不重试查询，酒店可能卖完）", serverType = "Int32")
	public int result = 0;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic, length = 0, format = "", serverType = "String")
	public String resultMsg = "";

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	@SerializeField(index = 2, require = false, type = SerializeType.List, length = 0, format = "", serverType = "FlightRecommendHotelInformation")
	public ArrayList<FlightRecommendHotelInformationModel> hotelInfoList = new ArrayList<FlightRecommendHotelInformationModel>();

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	@SerializeField(index = 3, require = false, type = SerializeType.List, length = 0, format = "", serverType = "FlightRecommendHotelNoteInformation")
	public ArrayList<FlightRecommendHotelNoteInformationModel> hotelNoteInfoList = new ArrayList<FlightRecommendHotelNoteInformationModel>();

	/**
	 * The format text maps key 1 to whether paging may continue on the international middle-page
	 * hotel list: 0 means more can be requested, and 1 means there is no more data.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.INT64, label = Label.OPTIONAL)
	@SerializeField(index = 4, require = false, type = SerializeType.Int20, length = 0, format = "1=分页是否继续查询（0：可以继续请求，1：没有数据了不用请求了）（国际中间页酒店列表查询）", serverType = "Int64")
	public long flagMap = 0;

	@Override
	public FlightRecommendHotelListSearchResponse clone() {
		// Null is returned if super.clone() throws.
		FlightRecommendHotelListSearchResponse cloneObj = null;
		try {
			// Until reassigned below, both lists are the same objects as in this bean, because
			// super.clone() copies references.
			cloneObj = (FlightRecommendHotelListSearchResponse) super.clone();

			cloneObj.hotelInfoList = BusinessListUtil.cloneList(this.hotelInfoList);
			cloneObj.hotelNoteInfoList = BusinessListUtil.cloneList(this.hotelNoteInfoList);
		} catch (Exception e) {
			// Exceptions are only printed. If the second cloneList call throws, the copy is
			// returned with hotelNoteInfoList still shared.
			e.printStackTrace();
		}
		return cloneObj;
	}

}
