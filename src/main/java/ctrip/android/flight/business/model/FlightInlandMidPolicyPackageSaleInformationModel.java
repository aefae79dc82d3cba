/*
 * Describes one add-on package sold with a flight. It records which segment and flight index it
 * applies to, its name, ID and code, the passenger type it targets, a quantity range from minCount
 * to maxCount, the pricing unit, and a list of price item models. Together these types form a
 * tree: this model holds price items and each item holds notes. Both list-holding levels reassign
 * their list in clone, so priceList here and priceNoteList in each item each go through
 * BusinessListUtil.cloneList when the owner is cloned.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMidPolicyPackageSaleInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMidPolicyPackageSaleInformationModel () {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * Per the format text, 0 means unknown or not split by direction (used for benefit packages),
	 * 1 the first or outbound leg, and 2 the second or return leg.
	 */
	@SerializeField(format = "0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flightIndex = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageName = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageID = "";
	
	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageCode = "";
	
	/**
	 * Codes follow the format text: 0 unknown, 1 adult, 2 child, 3 baby, 4 old. The price detail
	 * model's passengerType uses the same table.
	 */
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 5, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int passengerType = 0;
	
	/**
	 * Both bounds default to 0 when the server omits them, so an unset range reads as 0 to 0.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int minCount = 0;
	
	@SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int maxCount = 0;
	
	/**
	 * 1 charges per segment, 2 per person, 3 per order and 4 per day. The default 0 matches none
	 * of these.
	 */
	@SerializeField(format = "1=按航段 2=按人 3=按订单 4=按天", index = 8, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int unitType = 0;
	
	@SerializeField(format = "", index = 9, length = 0, require = false, type = SerializeType.List,serverType="FlightInlandMidPolicyPackagePriceItemInformation")
	@ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMidPolicyPackagePriceItemInformationModel> priceList = new ArrayList<FlightInlandMidPolicyPackagePriceItemInformationModel>();
	
		public FlightInlandMidPolicyPackageSaleInformationModel clone() {
		FlightInlandMidPolicyPackageSaleInformationModel mFightInlandMidPolicyPackageSaleInformationModel = null;
		try {
			mFightInlandMidPolicyPackageSaleInformationModel = (FlightInlandMidPolicyPackageSaleInformationModel) super.clone();
			
			// If cloneList throws after super.clone succeeded, the copy is returned with the
			// original priceList reference. If super.clone itself throws, null is returned.
			mFightInlandMidPolicyPackageSaleInformationModel.priceList = BusinessListUtil.cloneList(priceList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMidPolicyPackageSaleInformationModel; 
	}
}
