/*
 * Holds the reply to a passenger-save call: a numeric result code, a message, the saved passenger
 * entries and a list of notes. Each field carries a serial index and a protobuf tag, and each tag
 * is one above its index. The constructor stamps the service code on every instance. clone copies
 * the bean field by field and then replaces both list fields with the lists returned by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightSavePassengerInfomationModel;
import ctrip.android.flight.business.common.model.PassengerNoteInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCommonPassengerSaveResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * Per its format text, 0 is success, 1 is a bad input parameter and 2 is a service error, so
	 * the default 0 reads as success until a reply sets it.
	 */
	@SerializeField(format="0=成功;1=传入的参数错误;2=服务异常", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int result=0;

	/**
	 * The format text lists success messages for saving (001), verifying (002) and real-name
	 * checks (003); it is optional and stays empty when not sent.
	 */
	@SerializeField(format="保存乘客信息返回成功（001）;验证乘客信息返回成功（002）;实名认证信息返回成功（003）:已关联;", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String errMessage="";

	/**
	 * Required list that starts empty rather than null, so callers can iterate it before any reply
	 * has filled it.
	 */
	@SerializeField(format="", index=2, length=0, require=true, serverType="FlightSavePassengerInfomation", type=SerializeType.List)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightSavePassengerInfomationModel> commonPassengerInfoSaveList=new ArrayList<FlightSavePassengerInfomationModel>();

	@SerializeField(format="", index=3, length=0, require=false, serverType="PassengerNoteInformation", type=SerializeType.List)
	@ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<PassengerNoteInformationModel> noteList=new ArrayList<PassengerNoteInformationModel>();



	public FlightCommonPassengerSaveResponse(){
		this.realServiceCode = "13011001";
	}

	@Override
	public FlightCommonPassengerSaveResponse clone() {
		// Stays null if super.clone throws, and in that case null is what the method returns.
		FlightCommonPassengerSaveResponse clone = null;
		try {
			// Object.clone copies each field by reference, so without the next two lines the clone
			// would share both lists with this object.
			clone = (FlightCommonPassengerSaveResponse) super.clone();
			clone.commonPassengerInfoSaveList=(ArrayList<FlightSavePassengerInfomationModel>) BusinessListUtil.cloneList(this.commonPassengerInfoSaveList);
			clone.noteList=(ArrayList<PassengerNoteInformationModel>) BusinessListUtil.cloneList(this.noteList);
		} catch (Exception e) {
			// The failure is only printed; if cloneList throws after super.clone succeeded, the
			// returned clone still holds whatever list references were not yet replaced.
			e.printStackTrace();
		}
		return clone;
	}



}
