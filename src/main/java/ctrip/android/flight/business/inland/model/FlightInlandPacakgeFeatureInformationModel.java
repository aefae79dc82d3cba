/*
 * Describes one selling-point feature of a package product, a numeric kind plus display text,
 * serialized through both field indexes and protobuf tags. The constructor stamps a fixed service
 * code, and clone gives a shallow copy.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandPacakgeFeatureInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Per the format string, 1 means built-in selling points such as a lounge meal or WiFi, and 2
	 * means a marketing recommendation label.
	 */
	@SerializeField(format = "1=产品固有卖点属性（比如休息室赠餐食，有WIFI） " + "2=营销推荐标签（比如强力推荐）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int featureType = 0;

	/**
	 * Text paired with featureType. For 1 it is something like "has wifi, free car wash, free
	 * insurance", and for 2 something like "strongly recommended".
	 */
	@SerializeField(format = "1=有wifi,赠洗车，赠保险 " + "2=强力推荐", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String featureContent = "";

	public FlightInlandPacakgeFeatureInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandPacakgeFeatureInformationModel clone() {
		FlightInlandPacakgeFeatureInformationModel cloneObj = null;
		try {
			// If super.clone throws, the stack trace is printed and null is returned.
			cloneObj = (FlightInlandPacakgeFeatureInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}

}
