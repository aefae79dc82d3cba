/*
 * Holds one passenger in an order. It covers identity and credential strings, insurance number,
 * fee, quantity and amount, and two lists: ticket information and insurance package displays.
 * Fields map only to the SerializeField format. The Default types give fixed lengths, and the two
 * lists are List-typed with their element server types named. clone is the one place that treats
 * the lists apart from the scalar fields.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightTicketInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 乘机人
 */
public class PassengerEntityModel extends CtripBusinessBean implements Cloneable {

	// 乘机人姓名
	@SerializeField(format = "", index = 0, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String passengerName = "";

	// 国籍
	@SerializeField(format = "", index = 1, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String nationality = "";

	// 证件类型
	@SerializeField(format = "", index = 2, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String iDCard = "";

	// 证件号
	@SerializeField(format = "", index = 3, length = 24, require = false, serverType = "String", type = SerializeType.Default)
    public String iDCardNo = "";

	// 保险单号
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String insuranceNo = "";

	// 保险费
	@SerializeField(format = "", index = 5, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String insuranceFee = "";

	// 保险份数
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int insuranceQuantity = 0;

	// 保险金额
	@SerializeField(format = "", index = 7, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String insuranceAmount = "";

	// 机票信息
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightTicketInformation", type = SerializeType.List)
    public ArrayList<FlightTicketInformationModel> ticketNumberInfoList = new ArrayList<FlightTicketInformationModel>();

	// 航意险套餐列表
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightPassengerPackageDisplay", type = SerializeType.List)
    public ArrayList<FlightPassengerPackageDisplayModel> flightPackageList = new ArrayList<FlightPassengerPackageDisplayModel>();

	public PassengerEntityModel() {
		// Sets the service code on each new instance.
		this.realServiceCode = "10200301";
	}

	@Override  
	 public PassengerEntityModel clone() {  
		// If super.clone throws, object stays null, the list steps are skipped and null is
		// returned. If super.clone succeeds but a cloneList call throws, the partly built copy is
		// returned, still holding whatever lists super.clone left in it.
		PassengerEntityModel object = null;  
		try {  
			object = (PassengerEntityModel) super.clone();
			// Both list fields are reassigned from BusinessListUtil.cloneList of this instance's
			// lists. The copy therefore holds the lists that helper builds, not the references
			// super.clone left. Scalar and String fields stay as super.clone set them.
			object.ticketNumberInfoList = BusinessListUtil.cloneList(ticketNumberInfoList);
			object.flightPackageList = BusinessListUtil.cloneList(flightPackageList);
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return object;
	 }
}
