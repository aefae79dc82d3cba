/*
 * Pairs a nationality with the list of identity documents that are usable for it. Each field
 * carries two mappings, a SerializeField index and a protobuf tag, where tag = index + 1:
 * nationality is 0/1 and the list is 1/2. The list's element type is the item model imported from
 * the global.model package, not the same-named class in this package.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightAvailableCardItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The list is declared REPEATED in protobuf and as List in SerializeField, with serverType naming
 * the item type. It starts as an empty ArrayList, never null.
 */
@SuppressWarnings("serial")
public class FlightAvailableCardInformationModel extends CtripBusinessBean implements Cloneable {
	//国籍
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String nationality = "";
	//可用证件信息
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightAvailableCardItemInformation", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
	public ArrayList<FlightAvailableCardItemInformationModel> cardlistList = new ArrayList<FlightAvailableCardItemInformationModel>();

	public FlightAvailableCardInformationModel() {
		// Sets the realServiceCode string, which is shared with the card item and basic detail
		// models.
		super.realServiceCode = "11001701";

	}

	/**
	 * 克隆
	 */
	public FlightAvailableCardInformationModel clone() {
		FlightAvailableCardInformationModel model = null;
		try {
			// The copy first receives whatever list reference super.clone() carries over.
			model = (FlightAvailableCardInformationModel) super.clone();
			// Reassigns the copy's list from BusinessListUtil.cloneList, reading this original's
			// list. If that call throws, model is already set, so the method returns the copy with
			// the carried-over reference rather than null.
			model.cardlistList = BusinessListUtil
					.cloneList(cardlistList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
