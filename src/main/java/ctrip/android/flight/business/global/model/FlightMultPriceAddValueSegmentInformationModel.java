/*
 * Holds the value-added product details for one flight segment, identified by segmentNo, with
 * notes and product entries in two lists. FlightMultPriceAddValueInformationModel keeps these
 * segments in its segmentList. clone() runs super.clone() and then reassigns both lists from
 * BusinessListUtil.cloneList; it returns null if super.clone() throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightAddValueProductInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 多价格选中的增值产品航段信息
 */
public class FlightMultPriceAddValueSegmentInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightMultPriceAddValueSegmentInformationModel() {
		super.realServiceCode = "11001701";
	}
	
	/**
	 * Uses the numbering described on the parent's segmentList: 0 for not split by leg, and 1 to 3
	 * for the first to third leg.
	 */
	@SerializeField(serverType = "Int32", index = 0, type = SerializeType.Int4, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int segmentNo = 0;

	@SerializeField(serverType = "String", index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String title = "";

	/**
	 * The format text marks this field as not used for now; it still defaults to an empty string.
	 */
	@SerializeField(serverType = "String", index = 2, type = SerializeType.Dynamic, format = "暂时不用", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String subTitle = "";

	@SerializeField(serverType = "FlightAddValueSegmentNoteInformation", index = 3, type = SerializeType.List, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<FlightAddValueSegmentNoteInformationModel> noteList = new ArrayList<>();

	/**
	 * As with noteList, the REPEATED message label pairs with SerializeType.List, and the list
	 * starts empty.
	 */
	@SerializeField(serverType = "FlightAddValueProductInformation", index = 4, type = SerializeType.List, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<FlightAddValueProductInformationModel> productList = new ArrayList<>();


	@Override
	public FlightMultPriceAddValueSegmentInformationModel clone() {
		FlightMultPriceAddValueSegmentInformationModel clone = null;
		try {
			clone = (FlightMultPriceAddValueSegmentInformationModel) super.clone();
			// noteList is replaced before productList. If the second call throws, productList
			// still refers to the original's list in the returned copy.
			clone.noteList = BusinessListUtil.cloneList(noteList);
			clone.productList = BusinessListUtil.cloneList(productList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}



}
