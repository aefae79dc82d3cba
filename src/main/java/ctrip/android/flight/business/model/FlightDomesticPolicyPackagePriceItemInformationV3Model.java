/*
 * Holds a protobuf-mapped package price item for service code 13011302. It has a title, sale and
 * original prices as strings, an isDefaultPrice flag, a list of
 * FlightDomesticPackagePriceBasicNoteInformationV3Model notes, a clause key, a package string, a
 * matchIndex and a passenger type. clone() copies the bean and replaces priceNoteList with
 * BusinessListUtil.cloneList's result.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightDomesticPolicyPackagePriceItemInformationV3Model extends
		CtripBusinessBean implements Cloneable {

	public FlightDomesticPolicyPackagePriceItemInformationV3Model() {
		super.realServiceCode = "13011302";
	}

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String priceItemTitle = "";

	/**
	 * Both prices are strings that default to empty, so code that compares or sums them must parse
	 * them first.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String salePrice = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String originalPrice = "";

	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isDefaultPrice = false;

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightDomesticPackagePriceBasicNoteInformationV3Model> priceNoteList = new ArrayList<FlightDomesticPackagePriceBasicNoteInformationV3Model>();

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageClauseKey = "";

	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String packageString = "";

	/**
	 * matchIndex is carried as a STRING rather than a number, and passengerType below is an INT32
	 * code that defaults to 0.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String matchIndex = "";

	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int passengerType = 0;

	@Override
	public FlightDomesticPolicyPackagePriceItemInformationV3Model clone() {

		// This is null until super.clone() succeeds. On an exception the trace is printed and the
		// current value is returned, either null or the partly built copy.
		FlightDomesticPolicyPackagePriceItemInformationV3Model informationV3Model = null;
		try {
			informationV3Model = (FlightDomesticPolicyPackagePriceItemInformationV3Model) super
					.clone();
			informationV3Model.priceNoteList = BusinessListUtil.cloneList(priceNoteList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return informationV3Model;
	}
}
