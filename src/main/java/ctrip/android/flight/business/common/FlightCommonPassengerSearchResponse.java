/*
 * Holds the reply to the passenger search: a result code, a message, a passenger count, the found
 * passenger entries, notes and a long flag field. Fields are ordered by serial index, and each
 * protobuf tag is one above its index. The constructor sets the same service code string as
 * FlightCommonPassengerSearchRequest. clone makes a field-by-field copy, then replaces the two
 * list fields with the lists BusinessListUtil.cloneList returns, leaving the scalar fields and
 * flagMap as copied.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCommonPassengerSearchInfomationModel;
import ctrip.android.flight.business.common.model.PassengerNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCommonPassengerSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 *  0 : 成功; 1 : 传入的参数错误; 2 : 服务异常
	 */
	@SerializeField(format=" 0 : 成功; 1 : 传入的参数错误; 2 : 服务异常", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int result=0;

	/**
	 * Optional message that defaults to empty, so an absent value reads as an empty string, not
	 * null.
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String errMessage="";

	/**
	 * A count carried apart from the passenger list; nothing here ties it to
	 * flightCommonPassengerInfoItemList.size(), so the two can differ.
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Int10)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int passengerCount=0;

	/**
	 * Required list that starts empty, so code reading a reply can loop over it without a null
	 * check.
	 */
	@SerializeField(format="", index=3, length=0, require=true, serverType="FlightCommonPassengerSearchInfomation", type=SerializeType.List)
	@ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightCommonPassengerSearchInfomationModel> flightCommonPassengerInfoItemList=new ArrayList<FlightCommonPassengerSearchInfomationModel>();

	/**
	 * Optional notes that also start as an empty list.
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="PassengerNoteInformation", type=SerializeType.List)
	@ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<PassengerNoteInformationModel> noteList=new ArrayList<PassengerNoteInformationModel>();

	/**
	 * 1=排序规则（0：按首字母排序），1：按照时间倒序排）
	 */
	@SerializeField(format="1=排序规则（0：按首字母排序），1：按照时间倒序排）", index=5, length=0, require=false, serverType="", type=SerializeType.Int20)
	@ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.INT64, label=ProtoBufferField.Label.OPTIONAL)
	public long flagMap=0L;



	/**
	 * The code string matches the request bean's, so both beans report the same service.
	 */
	public FlightCommonPassengerSearchResponse(){
		this.realServiceCode = "13010901";
	}

	@Override
	public FlightCommonPassengerSearchResponse clone() {
		// Stays null, and is returned as null, if super.clone throws.
		FlightCommonPassengerSearchResponse clone = null;
		try {
			clone = (FlightCommonPassengerSearchResponse) super.clone();
			// Both lists are replaced in turn; flagMap and the other primitive or String fields
			// need no extra step after the shallow copy.
			clone.flightCommonPassengerInfoItemList=(ArrayList<FlightCommonPassengerSearchInfomationModel>) BusinessListUtil.cloneList(this.flightCommonPassengerInfoItemList);
			clone.noteList=(ArrayList<PassengerNoteInformationModel>) BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			// Only printed; a failure in the second cloneList leaves noteList shared with this
			// object.
			e.printStackTrace();
		}
		return clone;
	}



}
