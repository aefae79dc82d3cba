/*
 * Holds the query for a flight class list search: a service version, a trip type, a bit-flag word,
 * and lists of ID and extended-information models. Each field carries SerializeField metadata
 * giving its index, wire type and whether it is required. The constructor fixes realServiceCode,
 * and clone yields a copy whose two lists come from BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleExtendInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleIDlistModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightClassListSearchRequest extends CtripBusinessBean implements
		Cloneable {

	public FlightClassListSearchRequest() {
		super.realServiceCode = "10003201";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightClassListSearchRequest clone() {
		// super.clone copies fields shallowly, so the two list fields are then reassigned from
		// BusinessListUtil.cloneList instead of keeping the copied references. If super.clone
		// throws, the exception is only logged and null is returned.
		FlightClassListSearchRequest o = null;
		try {
			o = (FlightClassListSearchRequest) super.clone();
			o.iDList = BusinessListUtil.cloneList(iDList);
			o.extendInfoList = BusinessListUtil.cloneList(extendInfoList);
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	/**
	 * The listed flag values are powers of two, so options combine with bitwise OR: 1 | 4 = 5
	 * selects both a combined query and a transfer query.
	 */
	@SerializeField(format = "1=组合查询;2=空铁特惠;4=中转查询;8=往返特惠（h5专用）;16=X航往返特惠;32=往返多返;64=是航司空铁组合计价（查询SOA航班详情时要区分组合计价和分段计价）;128=返程航班;256=公务/头等舱选筛（客户端上传用户在列表页是否做过FC舱位筛选）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FlightInlandMiddleIDlist", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleIDlistModel> iDList = new ArrayList<FlightInlandMiddleIDlistModel>();

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandMiddleExtendInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleExtendInformationModel> extendInfoList = new ArrayList<FlightInlandMiddleExtendInformationModel>();
}
