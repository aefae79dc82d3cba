/*
 * Holds three values from a partitioned search response, tline and nxttime as integers and token
 * as a string. Each field carries both a serializer index and a protobuf tag, with the tag one
 * above the index. Every field has a non-null default, so a message that omits any of them still
 * yields usable values. clone() returns a copy or null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PartitionSearchRateInfoShortModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * Defaults to 0 when tag 1 is absent.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 0, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tline = 0;

	/**
	 * Defaults to an empty string, not null, when tag 2 is absent.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String token = "";

	/**
	 * Index 2 pairs with tag 3, continuing the one-above pattern; a new field would take index 3
	 * and tag 4 to keep it.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 2, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int nxttime = 0;

	public PartitionSearchRateInfoShortModel() {
		super.realServiceCode = "11000104";
	}

	@Override
	public PartitionSearchRateInfoShortModel clone() {
		PartitionSearchRateInfoShortModel model = null;
		try {
			// No field is replaced after super.clone(); if it throws, the trace is printed and
			// null comes back.
			model = (PartitionSearchRateInfoShortModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
