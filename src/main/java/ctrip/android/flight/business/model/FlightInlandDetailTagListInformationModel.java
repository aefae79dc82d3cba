/*
 * Holds a tag group for a domestic flight detail: a switch value, an order index, a style value
 * and a list of FlightInlandTagDetailInformationModel entries. All three scalars are ints that
 * default to 0, and the list starts empty. Clone copies the bean through the superclass and then
 * sets tagList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandDetailTagListInformationModel extends
		CtripBusinessBean implements Cloneable {
	public FlightInlandDetailTagListInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandDetailTagListInformationModel clone() {
		FlightInlandDetailTagListInformationModel fidtlim = null;
		try {
			fidtlim = (FlightInlandDetailTagListInformationModel) super.clone();
			// If this throws, the copy is still returned with tagList as the superclass copy left
			// it; only a failing super.clone() yields null.
			fidtlim.tagList = BusinessListUtil
					.cloneList(tagList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fidtlim;
	}

	/**Tag开关*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int tagSwitch = 0;
	/**Tag顺序*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int tagIndex = 0;
	/**Tag样式*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int tagType = 0;
	/**Tag列表*/
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<FlightInlandTagDetailInformationModel> tagList = new ArrayList<FlightInlandTagDetailInformationModel>();
}
