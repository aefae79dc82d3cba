/*
 * Holds one priced option inside a package offer. It carries a title, a sale price and an original
 * price as PriceType values, a default-price flag, rule and package strings, and a list of the
 * companion note models. Each field has two annotations, a SerializeField index counting from 0
 * and a ProtoBufferField tag one higher, so either serializer can fill the same object. The
 * constructor sets the inherited realServiceCode, and clone copies the object and reassigns its
 * note list.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMidPolicyPackagePriceItemInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMidPolicyPackagePriceItemInformationModel () {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * Index and tag must stay paired down the class (index 0 with tag 1 through index 6 with tag
	 * 7). Renumbering either one changes which wire field lands in which member.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String priceItemTitle = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType salePrice = new PriceType();
	
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType originalPrice = new PriceType();
	
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDefaultPrice = false;
	
	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageRuleID = "";
	
	@SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageString = "";
	
	@SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.List,serverType="FlightInlandMidPolicyPackagePriceNoteInformation")
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMidPolicyPackagePriceNoteInformationModel> priceNoteList = new ArrayList<FlightInlandMidPolicyPackagePriceNoteInformationModel>();
	
		/**
		 * The local starts as null and the catch only prints the trace, so a failing super.clone
		 * makes this return null.
		 */
		public FlightInlandMidPolicyPackagePriceItemInformationModel clone() {
		FlightInlandMidPolicyPackagePriceItemInformationModel mFightInlandMidPolicyPackagePriceItemInformationModel = null;
		try {
			mFightInlandMidPolicyPackagePriceItemInformationModel = (FlightInlandMidPolicyPackagePriceItemInformationModel) super.clone();
			
			// Replaces the list reference that super.clone carried over with what
			// BusinessListUtil.cloneList returns. The PriceType fields are not reassigned and keep
			// what super.clone gave them. If cloneList throws, the copy is still returned, holding
			// the original list reference.
			mFightInlandMidPolicyPackagePriceItemInformationModel.priceNoteList = BusinessListUtil.cloneList(priceNoteList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMidPolicyPackagePriceItemInformationModel;
	}
}
