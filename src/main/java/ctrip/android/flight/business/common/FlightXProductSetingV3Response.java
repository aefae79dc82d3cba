/*
 * Holds the protobuf-mapped reply for service code 13011302, the same code as
 * FlightXProductSetingV3Request. It has an INT32 result and a resultMsg, six repeated message
 * lists (notes, coupons, new packages, package items, interest packages and sort entries), a
 * 64-bit flagMap and an INT32 mainPushType. Every list and string starts empty, so a freshly built
 * instance has no null fields. clone() copies the bean and then puts BusinessListUtil.cloneList
 * results into all six lists.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.FlightInlandPackageItemInformationV3Model;
import ctrip.android.flight.business.model.FlightInlandPackageNewInformationV3Model;
import ctrip.android.flight.business.model.FlightInterestPackageInformationModel;
import ctrip.android.flight.business.model.FlightXPackageSortInformationV3Model;
import ctrip.android.flight.business.model.FlightXProductConfirmPageNoteInformationV3Model;
import ctrip.android.flight.business.model.FlightXProductCouponInformationV3Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXProductSetingV3Response extends CtripBusinessBean
		implements Cloneable {

	public FlightXProductSetingV3Response() {
		// This is the same code as FlightXProductSetingV3Request, set through the inherited
		// realServiceCode field.
		super.realServiceCode = "13011302";
	}

	/**
	 * result defaults to 0 and resultMsg to an empty string until the reply fills them.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMsg = "";

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXProductConfirmPageNoteInformationV3Model> noteList = new ArrayList<FlightXProductConfirmPageNoteInformationV3Model>();

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXProductCouponInformationV3Model> couponInfoList = new ArrayList<FlightXProductCouponInformationV3Model>();

	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightInlandPackageNewInformationV3Model> packageNewList = new ArrayList<FlightInlandPackageNewInformationV3Model>();

	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightInlandPackageItemInformationV3Model> packageItemList = new ArrayList<FlightInlandPackageItemInformationV3Model>();

	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightInterestPackageInformationModel> interestPackageList = new ArrayList<FlightInterestPackageInformationModel>();

	/**
	 * Tag numbers jump from 8 to 11. Because tags name the fields on the wire, the existing
	 * numbers must stay as they are when fields are added.
	 */
	@ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightXPackageSortInformationV3Model> sortList = new ArrayList<FlightXPackageSortInformationV3Model>();

	/**
	 * INT64 maps to a Java long, so all 64 bits of flagMap are carried.
	 */
	@ProtoBufferField(tag = 12, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flagMap = 0;

	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int mainPushType = 0;

	@Override
	public FlightXProductSetingV3Response clone() {
		// This stays null when super.clone() throws; in that case the stack trace is printed and
		// null is returned.
		FlightXProductSetingV3Response response = null;
		try {
			response = (FlightXProductSetingV3Response) super.clone();
			// The six list fields are reassigned in turn. A throw partway leaves the later lists
			// as super.clone() produced them, and the copy is still returned. result, resultMsg,
			// flagMap and mainPushType get no extra handling here.
			response.noteList = BusinessListUtil.cloneList(noteList);
			response.couponInfoList = BusinessListUtil.cloneList(couponInfoList);
			response.packageNewList = BusinessListUtil.cloneList(packageNewList);
			response.packageItemList = BusinessListUtil.cloneList(packageItemList);
			response.interestPackageList = BusinessListUtil.cloneList(interestPackageList);
			response.sortList = BusinessListUtil.cloneList(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

}
