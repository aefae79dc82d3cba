/*
 * Holds one A/B test record from a response: the experiment number, the version string and an
 * extension string. All three are optional strings that default to empty, so an experiment the
 * server did not send reads as "" and not null. Each SerializeField index is one less than its
 * protobuf tag.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * ABT信息
 */

public class FlightInlandABTInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	试验编号
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=0, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String experimentNo = "";
	/**
	版本号，返回试验编号的同时，才返回版本号
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=1, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String version = "";
	/**
	扩展信息
	*/
	@SerializeField(format="", type=SerializeType.Dynamic, index=2, length=0, require=false, serverType="String")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String extentInfo = "";

    /**
     * Sets realServiceCode to the code shared with the hotel product models.
     */
    public FlightInlandABTInformationModel(){
		super.realServiceCode = "10400202";
	}
    
	/**
	 * Copies through super.clone(); if that throws, it prints the trace and returns null.
	 */
	@Override
	public FlightInlandABTInformationModel clone() {
		FlightInlandABTInformationModel result = null;
		try {
			result = (FlightInlandABTInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
