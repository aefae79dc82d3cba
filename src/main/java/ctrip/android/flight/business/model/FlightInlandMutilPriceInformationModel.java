/*
 * Groups price options under one heading: an integer priceType, a defaultSet value, a title with a
 * remark, and a list of FlightMutilPriceItemInformationModel entries. Only protobuf annotations
 * are present, with tags 1 to 5. clone reassigns priceList from BusinessListUtil.cloneList after
 * super.clone.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.flight.model.FlightMutilPriceItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMutilPriceInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMutilPriceInformationModel () {
		super.realServiceCode = "10400202";
	}
	
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int priceType = 0;
	
	/**
	 * Kept as an int rather than a boolean, with 0 as the value when the field is absent. This
	 * class gives no meaning to other values.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int defaultSet = 0;
	
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String titleRemark = "";
	
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightMutilPriceItemInformationModel> priceList = new ArrayList<FlightMutilPriceItemInformationModel>();
	
		public FlightInlandMutilPriceInformationModel clone() {
		FlightInlandMutilPriceInformationModel mFightInlandMutilPriceInformationModel = null;
		try {
			mFightInlandMutilPriceInformationModel = (FlightInlandMutilPriceInformationModel) super.clone();
			
			// If cloneList throws, the partly built copy is still returned, holding the original
			// list reference. A failing super.clone yields null instead.
			mFightInlandMutilPriceInformationModel.priceList = BusinessListUtil.cloneList(priceList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMutilPriceInformationModel;
	}
}
