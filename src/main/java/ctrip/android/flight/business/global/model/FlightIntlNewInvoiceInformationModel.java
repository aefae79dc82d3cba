/*
 * Describes invoice options for an international booking: whether an invoice title is shown, an
 * integer invoice type code, a name, a description and a list of invoice category models. As in
 * the other beans, each protobuf tag is one above its serializer index, but here every
 * SerializeField also names a serverType such as Boolean, Int32 or String. isShowInvoiceTitle is a
 * plain boolean that is false until set, and invoiceType defaults to 0, a value outside the codes
 * its comment lists. The constructor assigns a service code that differs from the one used by the
 * tab and craft models, and clone detaches the category list.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * @UmlActivityDiagramModel  FlightIntlNewInvoiceInformation
 */
public class FlightIntlNewInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * @UmlActivityDiagramModel  0 不展示发票抬头（如：电子发票） 1 展示发票抬头（如：普通发票，行程单）
	 */
	@ProtoBufferField( tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL/**@declared Boolean */)
	@SerializeField(index = 0, format = "0=不展示发票抬头（如：电子发票）"
			+ " 1=展示发票抬头（如：普通发票，行程单）", 
		type = SerializeType.Boolean, require = false, serverType = "Boolean")
	public boolean isShowInvoiceTitle = false;
	/**
	 * @UmlActivityDiagramModel  1=行程单（纸质行程单）（不支持发票抬头，需要配送） 2=普通发票（全额发票）（支持发票抬头，需要配送） 3=电子Invoice（也叫电子行程单）（不支持发票抬头，不需要配送）（针对机票仅是电子Invoice的情况下，在InvoiceCategory里下发支持电子类和纸质类两种选择，客户端根据该类型，结合用户是否选择可开发票的附加产品，如果用户选择了可开发票的附加产品，则给用户电子和 纸质的选项，如果没有选择可开发票的附加产品，则不给用户选择的选项）（7.01）4=行程单+普通发票（全额发票）+电子Invoice（7.01）5=行程单+普通发票（全额发票）（7.01）6=行程单+电子Invoice（7.01）7=普通发票+电子Invoice（7.01）
	 */
	@ProtoBufferField( tag = 2, type = Datatype.INT32, label = Label.OPTIONAL/**@declared Int32 */)
	@SerializeField(index = 1, format = "1=行程单（纸质行程单）（不支持发票抬头，需要配送）"
			+ " 2=普通发票（全额发票）（支持发票抬头，需要配送）"
			+ " 3=电子Invoice（也叫电子行程单）（不支持发票抬头，不需要配送）"
			+ "（针对机票仅是电子Invoice的情况下，在InvoiceCategory里下发支持电子类和纸质类"
			+ "两种选择，客户端根据该类型，结合用户是否选择可开发票的附加产品，"
			+ "如果用户选择了可开发票的附加产品，则给用户电子和 纸质的选项，"
			+ "如果没有选择可开发票的附加产品，则不给用户选择的选项）（7.01）"
			+ " 4=行程单+普通发票（全额发票）+电子Invoice（7.01）"
			+ " 5=行程单+普通发票（全额发票）（7.01）"
			+ " 6=行程单+电子Invoice（7.01）"
			+ " 7=普通发票+电子Invoice（7.01）", 
		type = SerializeType.Int4, require = false, serverType = "Int32")
	public int invoiceType = 0;
	/**
	 * @UmlActivityDiagramModel  1：发票 2：发票 3：电子发票
	 */
	@ProtoBufferField( tag = 3, type = Datatype.STRING, label = Label.OPTIONAL/**@declared String */)
	@SerializeField(index = 2, format = "1：发票 2：发票 3：电子发票", 
		type = SerializeType.Dynamic, require = false, serverType = "String")
	public String invoiceName = "";
	/**
	 * @UmlActivityDiagramModel  例如：去程 仅提供电子凭证。  返程 提供“行程单”作为报销凭证 
	 */
	@ProtoBufferField( tag = 4, type = Datatype.STRING, label = Label.OPTIONAL/**@declared String */)
	@SerializeField(index = 3, format = "例如：去程\n仅提供电子凭证。\n\n返程\n提供“行程单”作为报销凭证。", 
		type = SerializeType.Dynamic, require = false, serverType = "String")
	public String invoiceDesc = "";
	/**
	 * @UmlActivityDiagramModel  FlightIntlInvoiceCategoryInformation
	 */
	@ProtoBufferField( tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED/**@declared REPEATED */)
	@SerializeField(index = 4, format = "", 
		type = SerializeType.List, require = false, serverType = "FlightIntlInvoiceCategoryInformation")
	public ArrayList<FlightIntlInvoiceCategoryInformationModel> invoiceCategoryList = new ArrayList<FlightIntlInvoiceCategoryInformationModel>();

	public FlightIntlNewInvoiceInformationModel() {
		super();
		// Set after super(), so it replaces the base value; this code differs from the one the
		// tab, note and craft models above assign.
		super.realServiceCode = "11000302";
	}
	
	/**
	 * Copies the bean and gives the copy its own invoiceCategoryList; the boolean, int and String
	 * fields are safe to share or copy as they are.
	 */
	@Override
	public FlightIntlNewInvoiceInformationModel clone()  {
		FlightIntlNewInvoiceInformationModel cloneModel = null;
		try {
			cloneModel = (FlightIntlNewInvoiceInformationModel)super.clone();
			// Without this line a field-by-field clone would share one category list, so choosing
			// or removing a category on the copy would change the source bean too.
			cloneModel.invoiceCategoryList =
				BusinessListUtil.cloneList(
					this.invoiceCategoryList
				);	
		} catch (Exception e) {
			// Errors are printed only: a failed super.clone yields null, and a failed cloneList
			// yields a copy whose invoiceCategoryList is still the original list.
			e.printStackTrace();
		}
		return cloneModel;
	}	
}
