/*
 * Describes one invoice category offered for an international flight order: a numeric type, a
 * title, a description and a sample picture link. Fields map by SerializeField index 0–3 to
 * protobuf tags 1–4, and the constructor fixes the inherited realServiceCode.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlInvoiceCategoryInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, 1 marks an electronic category and 2 a paper one; 0 is the unset default.
     */
    @SerializeField(format = "1=电子类 2=纸质类", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int categoryType = 0;//分类id
    @SerializeField(format = "例如： 电子行程单+电子发票 电子行程单+纸质发票", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String categoryTitle = "";//分类标题
    @SerializeField(format = "例如：快速送达邮件，一键补开", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String categoryDesc = "";//分类描述
    /**
     * The format says a sample link is sent only for electronic-style invoices and not for paper
     * ones, so an empty string is expected when categoryType is 2.
     */
    @SerializeField(format = "当机票是全额发票，或者电子行程单Invoice，或者全额发票+电子行程单Invoice时下发发对应的样例地址（纸质类的不下发）", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String graphURL = "";//图片地址


	public FlightIntlInvoiceCategoryInformationModel() {
		super();
        this.realServiceCode = "11000302";
	}
	
    @Override
	public FlightIntlInvoiceCategoryInformationModel clone() {

        try {
			return (FlightIntlInvoiceCategoryInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
