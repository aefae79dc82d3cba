/*
 * Holds one flight segment of an international flight list, as a bean described by two sets of
 * annotations: each field's ProtoBufferField tag is its SerializeField index plus one, so a new
 * field needs the next value in both. Nested models and lists start as empty instances rather than
 * null. clone() takes the shallow copy from super.clone() and makes it deeper by replacing each
 * nested model and both lists. The constructor fixes the inherited realServiceCode to the same
 * code that the stop city and traveler eligibility models set.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.intFlight.model.FlightIntlCraftTypeInformationModel;

import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 *  航班分段List
 **/
public class FlightIntlSegmentListInformationModel extends CtripBusinessBean  implements Cloneable{

	// 航班的总序列号
	@SerializeField(format="",serverType="Int32",type=SerializeType.Int4,index=0,length=0,require=false)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int flightIndex = 0;
	// 基本信息
	@SerializeField(format="",serverType="FlightIntlListInformation",type=SerializeType.NullableClass,index=1,length=0,require=false)
	@ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightIntlListInformationModel basicInfoModel = new FlightIntlListInformationModel();
	// 起飞信息
	@SerializeField(format="",serverType="FlightAirportInformation",type=SerializeType.NullableClass,index=2,length=0,require=false)
	@ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
	// 降落信息
	@SerializeField(format="",serverType="FlightAirportInformation",type=SerializeType.NullableClass,index=3,length=0,require=false)
	@ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
	// 日期信息
	@SerializeField(format="",serverType="FlightDateTimeInformation",type=SerializeType.NullableClass,index=4,length=0,require=false)
	@ProtoBufferField(tag=5,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
	// 航班机型信息
	@SerializeField(format="",serverType="FlightIntlCraftTypeInformation",type=SerializeType.NullableClass,index=5,length=0,require=false)
	@ProtoBufferField(tag=6,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
	// 航班标示位
	@SerializeField(format="1=\u662f\u4e34\u8fd1\u822a\u7ebf\uff086.8\uff09 2=\u7ecf\u6e2f\u98de\u4e34\u8fd1\u63a8\u8350\uff086.21\uff09 4=\u4e34\u8fd1\u65e5\u671f\u76f4\u98de\u63a8\u8350\uff087.01\uff09\uff08\u4ec5\u57287.04\u53ca\u4e4b\u524d\u7248\u672c\u4f7f\u7528\uff0c\u540e\u671f\u7684\u4e34\u8fd1\u65e5\u671f\u76f4\u98de\u63a8\u8350\u62bd\u79bb\u51fa\u6765\u653e\u5230NoteNewList\u4e2d\u4e0b\u53d1\uff09 8=\u662f\u5426\u9700\u8981\u5f39\u6846\u63d0\u793a\uff081\uff1a\u9700\u8981\u5f39\u6846\uff0c0\uff1a\u4e0d\u9700\u8981\uff09\uff08\u6bd4\u5982\uff1a\u8d85\u98de\u653f\u7b56\u5728\u7b2c\u4e00\u7a0b\u5217\u8868\u9875\u5f39\u6846\u63d0\u793a\u7528\u6237\uff0c\u5f39\u6846\u7684\u5185\u5bb9\u901a\u8fc7\uff09\uff087.05\uff09",serverType="Int64",type=SerializeType.Int20,index=6,length=0,require=false)
	@ProtoBufferField(tag=7,type=Datatype.INT64,label=Label.OPTIONAL)
	public long flag = 0;
	// 是否经停
	@SerializeField(format="",serverType="Boolean",type=SerializeType.Boolean,index=7,length=0,require=true)
	@ProtoBufferField(tag=8,type=Datatype.BOOL,label=Label.OPTIONAL)
	public boolean isStop = false;
	// 经停城市列表
	@SerializeField(format="",serverType="FlightIntlStopCityItem",type=SerializeType.List,index=8,length=0,require=false)
	@ProtoBufferField(tag=9,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<FlightIntlStopCityItemModel> flightIntlStopCityItemList = new ArrayList<FlightIntlStopCityItemModel>();
	// 备注信息
	@SerializeField(format="",serverType="FlightIntlNoteItemInformation",type=SerializeType.List,index=9,length=0,require=false)
	@ProtoBufferField(tag=10,type=Datatype.MESSAGE,label=Label.REPEATED)
	public ArrayList<FlightIntlNoteItemInformationModel> noteList = new ArrayList<FlightIntlNoteItemInformationModel>();

    /**
     * The service code is a fixed string set on the inherited realServiceCode field; no field of
     * this class changes it.
     */
    public FlightIntlSegmentListInformationModel() {
		super.realServiceCode = "11000102";
	}

	/**
	 * Works in two stages: super.clone() copies primitives such as flightIndex, flag and isStop
	 * along with the references, and then the steps below replace the shared nested objects in the
	 * copy.
	 */
	@Override
	public FlightIntlSegmentListInformationModel clone() {
		// Stays null if super.clone() throws, and that null is what the caller gets back.
		FlightIntlSegmentListInformationModel o = null;
		try {
			o = (FlightIntlSegmentListInformationModel) super.clone();
			// Each nested model is cloned only when it is non-null, so a missing nested message
			// stays missing in the copy instead of raising a NullPointerException.
			if (basicInfoModel != null) {
				o.basicInfoModel = basicInfoModel.clone();
			}
			if (departAirportInfoModel != null) {
				o.departAirportInfoModel = departAirportInfoModel.clone();
			}
			if (arriveAirportInfoModel != null) {
				o.arriveAirportInfoModel = arriveAirportInfoModel.clone();
			}
			if (dateInfoModel != null) {
				o.dateInfoModel = dateInfoModel.clone();
			}
			if (craftInfoModel != null) {
				o.craftInfoModel = craftInfoModel.clone();
			}
			// Both lists are reassigned from BusinessListUtil.cloneList, so the copy holds
			// whatever that call returns instead of this object's own list reference.
			o.flightIntlStopCityItemList = BusinessListUtil.cloneList(flightIntlStopCityItemList);
			o.noteList = BusinessListUtil.cloneList(noteList);
		} catch (Exception e) {
			// Any exception is caught here and never reaches the caller. A failure in
			// super.clone() returns null, while a failure in a later nested clone() returns the
			// copy with only the fields replaced before that point.
			e.printStackTrace();
		}
		return o;
	}

}
