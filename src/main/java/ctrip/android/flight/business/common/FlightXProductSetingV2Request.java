/*
 * Carries the request for the V2 X product settings call: a sourceType flag, the X product body
 * passed as a single string, and an optional list of extend information entries. The constructor
 * sets the same realServiceCode that FlightXProductSetingV2Response sets. clone reassigns the one
 * list field through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightXProductConfirmPageExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * sourceType and xPrductRequestString are the only fields marked require = true. Both leave
 * serverType empty, while extendInfoList names its server type.
 */
public class FlightXProductSetingV2Request extends CtripBusinessBean implements Cloneable{
    
	/*---1=国内;2=国际---*/
    @SerializeField(format = "1=国内;2=国际", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int sourceType = 0;
    
    /*---X产品body，类型为字符串---*/
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String xPrductRequestString = "";

    /*---扩展信息列表---*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightXProductConfirmPageExtendInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductConfirmPageExtendInformationModel> extendInfoList = new ArrayList<>();
    
    public FlightXProductSetingV2Request(){
        super.realServiceCode = "13011301";
    }

    @Override
	public FlightXProductSetingV2Request clone() {
		// Stays null if super.clone() throws. The int and String fields come straight from that
		// copy, and only extendInfoList is reassigned.
		FlightXProductSetingV2Request _entity = null;

		try {
			_entity = (FlightXProductSetingV2Request)super.clone();
			
			_entity.extendInfoList = BusinessListUtil.cloneList(this.extendInfoList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return _entity;
	}

}
