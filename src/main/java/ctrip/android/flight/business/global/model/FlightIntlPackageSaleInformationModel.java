/*
 * Carries the sale rules of a package: a flag for whether an itinerary is printed, a list of
 * sale-limit models and a list of per-passenger policy models. Both lists start empty rather than
 * null, so they can be iterated without a null check unless something later assigns null to them.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlPackageSaleInformationModel extends CtripBusinessBean implements Cloneable {
	/**选中多产品被勾选时是否打印行程单*/
	@SerializeField(type = SerializeType.Boolean, length = 0, index = 0, require = false,format="",serverType="")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isHaveInvoice=false;
	
	/**产品组合限售规则*/
	@SerializeField(type = SerializeType.List, length = 0, index = 1, serverType = "FlightPackageSaleLimitInformation", format = "", require = false)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightPackageSaleLimitInformationModel> limitList=new ArrayList<FlightPackageSaleLimitInformationModel>();
	
	/**乘客信息政策*/
	@SerializeField(type = SerializeType.List, length = 0, index = 2, serverType = "FlightIntlPassengerSaleInformation", format = "", require = false)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlPassengerSaleInformationModel> passengerPolicyList=new ArrayList<FlightIntlPassengerSaleInformationModel>();

	
	public FlightIntlPackageSaleInformationModel(){
		super.realServiceCode = "11000802";
	}	
	
	public FlightIntlPackageSaleInformationModel clone()
    {
		FlightIntlPackageSaleInformationModel result = null;
        try
        {
           result = (FlightIntlPackageSaleInformationModel)super.clone();
           // After super.clone(), both list fields are reassigned to lists built by
           // BusinessListUtil.cloneList from this object's lists, instead of keeping whatever
           // super.clone() put in the copy.
           result.limitList = BusinessListUtil.cloneList(this.limitList);
           result.passengerPolicyList = BusinessListUtil.cloneList(this.passengerPolicyList);
        }
        catch(Exception ex)
        {
           // result is assigned before the list copies, so if a cloneList call throws, the partly
           // built copy is returned; only a failing super.clone() gives null.
           ex.printStackTrace();

        }
        return result;
    }
}
