/*
 * Holds one section of a multi-section flight: its position, basic flight data, departure and
 * arrival airports, dates, craft type, comfort level, two flag fields, and lists of stop cities,
 * trains and notes. The five nested models start as empty instances but are typed NullableClass,
 * so clone() checks each for null. flagType is read bit by bit and lists the bits of flag plus
 * 8192 and 16384; a flagType of 8194 marks a stopover flight (2) carrying the located-city upload
 * marker (8192). clone() starts from super.clone(), then replaces each non-null nested model with
 * its own clone() and each list with a BusinessListUtil.cloneList result.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @Description: 每个多航段型模型
 * @extends CtripBusinessBean
 */
public class FlightInlandListMutilSectionInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 编号，表明第几航段
	 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int indexNo=0;
    
	/**
	 * 对应的接口参数名称为FlightInlandBasicListInformation
	 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandBasicListInformation", type = SerializeType.NullableClass)
    public FlightInlandBasicListInformationModel basicInfoModel = new FlightInlandBasicListInformationModel();
    
	/**
	 * 对应的接口参数名称为FlightAirportInformation
	 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
    
	/**
	 * 对应的接口参数名称为FlightAirportInformation
	 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
    
	/**
	 * 对应的接口参数名称为FlightInlandListDateTimeInformation
	 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandListDateTimeInformation", type = SerializeType.NullableClass)
    public FlightInlandListDateTimeInformationModel dateInfoModel = new FlightInlandListDateTimeInformationModel();
    
	/**
	 * 对应的接口参数名称为FlightIntlCraftTypeInformation
	 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
    public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
    
	/**
	 * 舒适等级
	 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String comfortLevel="";
    
	/**
	 * 标识
	 */
    @SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=空铁特惠（携程空铁）;32=学生特惠（学生版专享）;64=往返特惠（h5专用）;128=X航往返特惠;256=航司空铁特惠;512=是临近航线（航司空铁时，临近航线标识为是，否则为否）;1024=往返多返（6.4）;2048=惠选机票中转政策（6.10）;4096=惠选机票是套餐（6.10）", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flag=0;
    
    /**
     * 标识类型（按位）
     */
    @SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=空铁特惠（携程空铁）;32=学生特惠（学生版专享）;64=往返特惠（h5专用）;128=X航往返特惠;256=航司空铁特惠;512=是临近航线（航司空铁时，临近航线标识为是，否则为否）;1024=往返多返（6.4）;2048=惠选机票中转政策（6.10）;4096=惠选机票是套餐（6.10）;8192=定位城市上传标记（6.11）;16384=推荐区域推荐中转航线（6.11）", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flagType=0;
    
	/**
	 * 多航段中城市信息model,对应的接口参数名称为FlightStopCityItem
	 */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightStopCityItem", type = SerializeType.List)
    public ArrayList<FlightStopCityItemModel> flightStopCityItemList = new ArrayList<FlightStopCityItemModel>();
    
	/**
	 * 火车信息列表,对应的接口参数名称为FlightTrainListInformation
	 */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightTrainListInformation", type = SerializeType.List)
    public ArrayList<FlightTrainListInformationModel> trainInforList = new ArrayList<FlightTrainListInformationModel>();
    
    /**
     * 备注列表
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightInlandNoteItemInformation", type = SerializeType.List)
    public ArrayList<FlightInlandNoteItemInformationModel> noteList = new ArrayList<FlightInlandNoteItemInformationModel>();
    
	/**
	 * Sets the service code shared with the segment, search and tag models here; the two price
	 * models further on use a different one.
	 */
	public FlightInlandListMutilSectionInformationModel(){
		super();
		super.realServiceCode = "10400102";
	}
	
	@Override
	public FlightInlandListMutilSectionInformationModel clone() {
		FlightInlandListMutilSectionInformationModel model = null;
		try {
			model = (FlightInlandListMutilSectionInformationModel) super.clone();
			// A null nested model is left as super.clone() gave it. Calling clone() on it would
			// throw, and the catch would then return a copy with only some of its fields replaced.
			if (this.basicInfoModel != null) {
				model.basicInfoModel = this.basicInfoModel.clone();
			}
			if (this.departAirportInfoModel != null) {
				model.departAirportInfoModel = this.departAirportInfoModel.clone();
			}
			if (this.arriveAirportInfoModel != null) {
				model.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
			}
			if (this.dateInfoModel != null) {
				model.dateInfoModel = this.dateInfoModel.clone();
			}
			// craftInfoModel is a type from the international flight package, but it is copied in
			// the same null-checked way as the other nested models.
			if (this.craftInfoModel != null) {
				model.craftInfoModel = this.craftInfoModel.clone();
			}
			// The three lists get no null check; what a null list yields is up to
			// BusinessListUtil.cloneList.
			model.flightStopCityItemList = BusinessListUtil.cloneList(this.flightStopCityItemList);
			model.trainInforList = BusinessListUtil.cloneList(this.trainInforList);
			model.noteList = BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			// Any exception is only logged. If super.clone() throws, null is returned; a later
			// failure returns a copy whose remaining fields still refer to the source's objects.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
