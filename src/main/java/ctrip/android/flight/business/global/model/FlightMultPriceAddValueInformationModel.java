/*
 * Describes one value-added product chosen under a multi-price fare. Its per-segment details,
 * notes and invoice info are held in three lists of nested models. Fields follow the same pairing
 * as the other models here: tag = index + 1, with indexes 0 to 8. clone() runs super.clone() and
 * then reassigns all three list fields from BusinessListUtil.cloneList. The nested segment model
 * does the same for its own two lists.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.model.FlightXProductInvoiceInformationModel;

import ctrip.android.flight.business.model.FlightAddValueNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 多价格选中的增值产品信息
 */
public class FlightMultPriceAddValueInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightMultPriceAddValueInformationModel() {
		super.realServiceCode = "11001701";
	}
	
	/**
	 * The format text lists only 999, which is baggage allowance purchase; it gives no meaning for
	 * any other value.
	 */
	@SerializeField(serverType = "Int32", index = 0, type = SerializeType.Int4, format="999=行李额购买", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int xProductTypeID = 0;

	@SerializeField(serverType = "String", index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String name = "";

	@SerializeField(serverType = "String", index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String icon = "";

	/**
	 * Per the format text, segments are numbered 0 for not split by leg, 1 for the first leg
	 * (one-way, outbound or first multi-city leg), 2 for the second (return or second multi-city
	 * leg) and 3 for the third multi-city leg. Each entry carries its own number in segmentNo.
	 */
	@SerializeField(serverType = "FlightMultPriceAddValueSegmentInformation", index = 3, type = SerializeType.List, format = "0=不分航程 1=第一程（单程、或往返的去程、或多程的第一程） 2=第二程（往返的返程、或多程的第二程） 3=多程的第三程", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<FlightMultPriceAddValueSegmentInformationModel> segmentList = new ArrayList<FlightMultPriceAddValueSegmentInformationModel>();

	@SerializeField(serverType = "FlightAddValueNoteInformation", index = 4, type = SerializeType.List, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<FlightAddValueNoteInformationModel> noteList = new ArrayList<FlightAddValueNoteInformationModel>();

	@SerializeField(serverType = "FlightXProductInvoiceInformation", index = 5, type = SerializeType.List, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<FlightXProductInvoiceInformationModel> xProductInvoiceInfoList = new ArrayList<FlightXProductInvoiceInformationModel>();

	@SerializeField(serverType = "String", index = 6, type = SerializeType.Dynamic, format = "", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String descKey = "";
	
	/**
	 * Per the format text, this opaque string is chosen on the fill-in page and must be sent back
	 * when the order is created, so the server can report the X-product purchase.
	 */
	@SerializeField(serverType = "String", index = 7, type = SerializeType.Dynamic, format = "例如：填写页选择的三选X产品，到创建订单时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String packageString = "";
	
	
	/**
	 * Flags for who may buy baggage allowance: 1 for adult, 2 for child and 4 for infant. Because
	 * these are distinct powers of two, 5 (1 + 4) reads as adult and infant, and flagMap & 2 tests
	 * the child flag. The Int64 server type maps to SerializeType.Int20 and Datatype.INT64.
	 */
	@SerializeField(serverType = "Int64", index = 8, type = SerializeType.Int20, format = "1=支持成人票购买行李额 2=支持儿童票购买行李额 4=支持婴儿票购买行李额", length = 0, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT64)
	public long flagMap = 0L;

	@Override
	public FlightMultPriceAddValueInformationModel clone() {
		// Returned as null if super.clone() throws.
		FlightMultPriceAddValueInformationModel clone = null;
		try {
			clone = (FlightMultPriceAddValueInformationModel) super.clone();
			// The lists are replaced in order. If a later cloneList call throws, the earlier lists
			// are already replaced while the rest still point at the original's lists.
			clone.segmentList = BusinessListUtil.cloneList(segmentList);
			clone.noteList = BusinessListUtil.cloneList(noteList);
			clone.xProductInvoiceInfoList = BusinessListUtil.cloneList(xProductInvoiceInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
