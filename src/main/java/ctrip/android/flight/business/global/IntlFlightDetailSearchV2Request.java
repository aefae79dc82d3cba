/*
 * Carries the parameters of the flight detail search: trip type, product and policy IDs, a
 * transaction number, extension entries, A/B test entries and several token strings. Every field
 * has a SerializeField index and a ProtoBufferField tag one higher than that index. The fields
 * marked require = true are serviceVersion, tripType, productID and policyID. clone() replaces the
 * two lists with separate copies after the shallow copy.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class IntlFlightDetailSearchV2Request extends CtripBusinessBean implements Cloneable{
	public IntlFlightDetailSearchV2Request(){
		// Uses the same service code as IntlFlightDetailSearchV2Response, which pairs this request
		// with that reply.
		this.realServiceCode="11000802";
	}

	@SerializeField(format = "",type = SerializeType.Int4,length = 0,index = 0, require = true, serverType = "")
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public
	int serviceVersion = 0;

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 1, require = false, serverType = "")
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String transactionNo = "";

	/**
	 * Starts as FlightTripTypeEnum.NULL. Because the field is required, the caller is expected to
	 * set one of the trip types listed in the format text before sending.
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程",type = SerializeType.Enum,length = 0,index = 2, require = true, serverType = "FlightTripType")
	@ProtoBufferField(tag=3,type=Datatype.ENUM,label=Label.OPTIONAL)
	public
	FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 3, require = true, serverType = "")
	@ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String productID = "";

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 4, require = true, serverType = "")
	@ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String policyID = "";

	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 5, require = false, serverType = "FlightRequestIntlExtendInformation")
	@ProtoBufferField(tag=6,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightRequestIntlExtendInformationModel> extendInforList = new ArrayList<>();

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 6, require = false, serverType = "")
	@ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String gUID = "";

	@SerializeField(format = "",type = SerializeType.Dynamic,length = 0,index = 7, require = false, serverType = "")
	@ProtoBufferField(tag=8,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String messageToken = "";

	@SerializeField(format = "服务端下发每一条数据的来源等参数",type = SerializeType.Dynamic,length = 0,index = 8, require = false, serverType = "")
	@ProtoBufferField(tag=9,type=Datatype.STRING,label=Label.OPTIONAL)
	public
	String paramJsonStr = "";

	/**
	 * Index 9 and tag 10 are the last in use. A new field takes index 10 and tag 11 to keep both
	 * encodings in step.
	 */
	@SerializeField(format = "",type = SerializeType.List,length = 0,index = 9, require = false, serverType = "FlightIntlABTInformation")
	@ProtoBufferField(tag=10,type=Datatype.MESSAGE,label=Label.REPEATED)
	public
	ArrayList<FlightIntlABTInformationModel> aBTInfoList = new ArrayList<>();

	@Override
	public IntlFlightDetailSearchV2Request clone() {
		IntlFlightDetailSearchV2Request cloneObj = null;
		try {
			cloneObj =(IntlFlightDetailSearchV2Request) super.clone();
			cloneObj.extendInforList=(ArrayList<FlightRequestIntlExtendInformationModel>) BusinessListUtil.cloneList(extendInforList);
			cloneObj.aBTInfoList=(ArrayList<FlightIntlABTInformationModel>) BusinessListUtil.cloneList(aBTInfoList);
		} catch (Exception e) {
			// Errors are printed, not thrown, so a null or partly copied result can be returned to
			// the caller.
			e.printStackTrace();
		}
		return cloneObj;
	}
}
