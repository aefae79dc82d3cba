/*
 * Describes one package option in a flight's base price quote. It holds a title, sale and original
 * prices as PriceType, a default flag, a package rule ID and clause key, a package string, a match
 * index, a unit value and a repeated list of notes. The ten fields take protobuf tags 1 to 10,
 * with the notes as repeated tag 6. clone copies the bean, then replaces priceNoteList with the
 * list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @Description:
 * 
 *                  机票基础报价套餐列表信息
 * 
 */
public class FlightDomesticPolicyPackagePriceItemInformationModel extends
		CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String priceItemTitle = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.Price)
	public PriceType salePrice = new PriceType();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.Price)
	public PriceType originalPrice = new PriceType();

	/**
	 * A per-item flag. Nothing in this class checks how many items in a list have it set.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
	public boolean isDefaultPrice = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String packageRuleID = "";

	/**
	 * Each element is a FlightDomesticPackagePriceBasicNoteInformationModel carrying a note type
	 * and text.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<FlightDomesticPackagePriceBasicNoteInformationModel> priceNoteList = new ArrayList<FlightDomesticPackagePriceBasicNoteInformationModel>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String packageClauseKey = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String packageString = "";

	/**
	 * matchIndex is held as a String, so a caller that needs a number must parse it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String matchIndex = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
	public String unitValue = "";

	public FlightDomesticPolicyPackagePriceItemInformationModel() {
		super();
		// Sets the same inherited service code as the note model held in priceNoteList.
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightDomesticPolicyPackagePriceItemInformationModel clone() {
		FlightDomesticPolicyPackagePriceItemInformationModel model = null;
		try {
			model = (FlightDomesticPolicyPackagePriceItemInformationModel) super
					.clone();
			// priceNoteList is the only field reassigned after super.clone(). If super.clone()
			// throws, this is skipped and null is returned.
			model.priceNoteList = BusinessListUtil
					.cloneList(this.priceNoteList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
