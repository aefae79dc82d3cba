/*
 * Data bean holding a business number, an experiment number, a version and an extra-info string.
 * Each field is mapped both by SerializeField index 0 to 3 and by protobuf tag 1 to 4. A fixed
 * service code is set at construction, and clone() is plain.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Only businessType is numeric. experimentNo, version and extentInfo are strings typed Dynamic for
 * SerializeField and start as "", so a new bean has no null field.
 */
public class FlightControlABTInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 业务编号
	 */
	@SerializeField(index=0,format="",length=0,require=false,serverType="Int32",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
    public int businessType = 0;
	
    /**
     * 试验编号
     */
	@SerializeField(index=1,format="",length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
    public String experimentNo = "";
    
    /**
     * 版本号
     */
	@SerializeField(index=2,format="",length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
    public String version = "";

    /**
     * 扩展信息
     */
	@SerializeField(index=3,format="",length=0,require=false,serverType="String",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.STRING)
    public String extentInfo = "";
    
    
	public FlightControlABTInformationModel(){
		// Writes this class's fixed code into the inherited realServiceCode field.
		super.realServiceCode = "11001701";
	}
	
	@Override
	public FlightControlABTInformationModel clone(){
		// Returns null after printing the trace if super.clone() throws. With only an int and
		// strings as fields, nothing needs rebuilding after the copy.
		FlightControlABTInformationModel clone = null;
		try {
			clone = (FlightControlABTInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return clone;
	}
}
