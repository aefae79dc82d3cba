/*
 * Aggregates one flight or train list entry. It holds five nested models (basic identity,
 * departure point, arrival point, dates and craft), a comfort-level string, and two lists: stop
 * cities and comfort details. Nested models are NullableClass on the positional side and MESSAGE
 * on protobuf. The lists are List and REPEATED MESSAGE, tags 7 and 8 at indexes 6 and 7. Every
 * nested field and list starts as a new empty instance, so a fresh object has no null members.
 * clone() builds an independent copy by cloning each nested model and passing both lists through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The two airport fields share one type, FlightTrainListAirportInformationModel, and are told
 * apart only by field name and by index/tag (1/2 for departure, 2/3 for arrival).
 */
public class FlightTrainListMainInformationModel extends CtripBusinessBean implements Cloneable {

	/** 说明:基础信息 */
	@SerializeField(require = false, index = 0,  type = SerializeType.NullableClass,serverType = "FlightTrainListBasicListInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 1, label = Label.OPTIONAL)
	public FlightTrainListBasicListInformationModel basicInfoModel = new FlightTrainListBasicListInformationModel();

	/** 说明:出发机场/车站信息 */
	@SerializeField(require = false, index = 1,  type = SerializeType.NullableClass,serverType = "FlightTrainListAirportInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 2, label = Label.OPTIONAL)
	public FlightTrainListAirportInformationModel departAirportInfoModel = new FlightTrainListAirportInformationModel();

	/** 说明:到达机场/车站 */
	@SerializeField(require = false, index = 2,  type = SerializeType.NullableClass,serverType = "FlightTrainListAirportInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 3, label = Label.OPTIONAL)
	public FlightTrainListAirportInformationModel arriveAirportInfoModel = new FlightTrainListAirportInformationModel();

	/** 说明:时间信息 */
	@SerializeField(require = false, index = 3,  type = SerializeType.NullableClass,serverType = "FlightTrainListDateTimeInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 4, label = Label.OPTIONAL)
	public FlightTrainListDateTimeInformationModel dateInfoModel = new FlightTrainListDateTimeInformationModel();

	/** 说明:飞机大小和种类 */
	@SerializeField(require = false, index = 4,  type = SerializeType.NullableClass,serverType = "FlightTrainListCraftInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 5, label = Label.OPTIONAL)
	public FlightTrainListCraftInformationModel craftInfoModel = new FlightTrainListCraftInformationModel();

	/** 说明:舒适度 */
	@SerializeField(require = false, index = 5,  type = SerializeType.Dynamic,serverType = "",length = 0,format = "")
	@ProtoBufferField(type = Datatype.STRING, tag = 6, label = Label.OPTIONAL)
	public String comfortLevel = "";

	/** 说明:经停城市信息 */
	@SerializeField(require = false, index = 6,  type = SerializeType.List,serverType = "FlightTrainListStopCityInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 7, label = Label.REPEATED)
	public ArrayList<FlightTrainListStopCityInformationModel> flightStopCityList = new ArrayList<FlightTrainListStopCityInformationModel>();

	/** 说明:舒适度详情集合 */
	@SerializeField(require = false, index = 7,  type = SerializeType.List,serverType = "FlightTrainListComfortInformation",length = 0,format = "")
	@ProtoBufferField(type = Datatype.MESSAGE, tag = 8, label = Label.REPEATED)
	public ArrayList<FlightTrainListComfortInformationModel> comfortInfoList = new ArrayList<FlightTrainListComfortInformationModel>();

	/**
	 *  构造函数
	 */
	public FlightTrainListMainInformationModel(){
		// Same realServiceCode value as every other FlightTrainList model.
		super.realServiceCode = "10003801";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightTrainListMainInformationModel clone() {
		FlightTrainListMainInformationModel o = null;
		try {
			// Starts from a shallow copy, then replaces each reference field in turn. comfortLevel
			// is a String and is left as copied.
			o = (FlightTrainListMainInformationModel)super.clone();
			// Each nested model is cloned only when non-null. A null field therefore stays
			// unreplaced instead of causing a NullPointerException, and a nested clone() that
			// fails returns null into the copy.
			if(this.basicInfoModel != null)
			{
				o.basicInfoModel = this.basicInfoModel.clone();	
			}
			if(this.departAirportInfoModel != null)
			{
				o.departAirportInfoModel = this.departAirportInfoModel.clone();
			}
			if(this.arriveAirportInfoModel != null)
			{
				o.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
			}
			if(this.dateInfoModel != null)
			{
				o.dateInfoModel = this.dateInfoModel.clone();	
			}
			if(this.craftInfoModel != null)
			{
				o.craftInfoModel = this.craftInfoModel.clone();	
			}
			// The list fields are reassigned without a null check. Whatever
			// BusinessListUtil.cloneList returns for each list becomes the copy's list, so both
			// copy and source can be edited separately only as far as that helper copies.
			o.flightStopCityList = BusinessListUtil.cloneList(this.flightStopCityList);
			o.comfortInfoList = BusinessListUtil.cloneList(this.comfortInfoList);

		} catch (Exception e) {
			// One catch covers all steps, so a failure after super.clone() returns o partly
			// copied: earlier fields are replaced and later ones still come from super.clone().
			e.printStackTrace();
		}
		return o;
	}
	
}
