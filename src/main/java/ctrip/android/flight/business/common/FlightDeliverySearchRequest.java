/*
 * Request bean for a delivery search: a source type, the trip type, product and policy ids, a
 * transaction number, a GUID, a cache key, package extension text and a list of unselected package
 * entries. Fields follow their serial index, and each protobuf tag is one above its index. The
 * constructor sets a service code string that FlightDeliverySearchResponse also uses. clone copies
 * the bean and then replaces only the list field.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPackageUnselectInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightDeliverySearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 1=国内App;2=国际App;        
	 */
	@SerializeField(format="1=国内App;2=国际App", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.INT32, label=ProtoBufferField.Label.OPTIONAL)
	public int sourceType=0;

	/**
	 *  1=OW=单程;2=RT=往返程;4=MT=多程;
	 */
	@SerializeField(format="1=OW=单程;2=RT=往返程;4=MT=多程", index=1, length=0, require=true, serverType="FlightTripType", type=SerializeType.Enum)
	@ProtoBufferField(tag=2, type=ProtoBufferField.Datatype.ENUM, label=ProtoBufferField.Label.OPTIONAL)
	public FlightTripTypeEnum tripType=FlightTripTypeEnum.NULL;

	/**
	 * 航班的ProductID
	 */
	@SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=3, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String productID="";

	/**
	 * 航班的PolicyID
	 */
	@SerializeField(format="", index=3, length=0, require=true, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=4, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String policyID="";

	/**
	 * Optional string; FlightDeliverySearchResponse carries a field with the same name.
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=5, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String transactionNo="";

	/**
	 * GUID
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=6, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String gUID="";

	/**
	 * Optional string that defaults to empty.
	 */
	@SerializeField(format="", index=6, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=7, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String memcacheKey="";

	/**
	 * 产品包扩展信息
	 */
	@SerializeField(format="", index=7, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	@ProtoBufferField(tag=8, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String packageExtendParams="";

	/**
	 * Optional list that starts empty rather than null.
	 */
	@SerializeField(format="", index=8, length=0, require=false, serverType="FlightIntlPackageUnselectInformation", type=SerializeType.List)
	@ProtoBufferField(tag=9, type=ProtoBufferField.Datatype.MESSAGE, label=ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlPackageUnselectInformationModel> packageUnselectList=new ArrayList<FlightIntlPackageUnselectInformationModel>();



	/**
	 * Same code string as FlightDeliverySearchResponse.
	 */
	public FlightDeliverySearchRequest(){
		this.realServiceCode = "13015001";
	}

	@Override
	public FlightDeliverySearchRequest clone() {
		// Returned as null if super.clone throws.
		FlightDeliverySearchRequest clone = null;
		try {
			clone = (FlightDeliverySearchRequest) super.clone();
			// Only the list needs a new copy; tripType holds an enum constant and the other fields
			// are Strings or an int, so the shallow copy covers them.
			clone.packageUnselectList=(ArrayList<FlightIntlPackageUnselectInformationModel>) BusinessListUtil.cloneList(this.packageUnselectList);
		} catch (Exception e) {
			// Only printed; if cloneList throws, the clone keeps sharing the list with this
			// object.
			e.printStackTrace();
		}
		return clone;
	}



}
