/*
 * Holds one experiment entry as two optional strings, a code and a version, each mapped to a
 * protobuf tag and a serialize index one lower (expCode uses tag 1 and index 0). Both fields start
 * empty, never null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: AbTestingInfosModel
 * @Description: AB测试
 */
public class AbTestingInfosModel extends CtripBusinessBean implements Cloneable {
    public AbTestingInfosModel(){
		super.realServiceCode = "13200001";
	}

    /**
     * Copies through super.clone(); if that throws, the stack trace is printed and null is
     * returned instead of an exception.
     */
    @Override
	public AbTestingInfosModel clone(){
    	AbTestingInfosModel model = null;
		try {
			model = (AbTestingInfosModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String expCode = "";
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String expVersion = "";

}
