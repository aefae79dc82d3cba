/*
 * Clause shown before payment: a title, an int content type and the content string, each with a
 * protobuf tag and a SerializeField index from 0 to 2. clauseContentType decides how clauseContent
 * is to be read.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 条款信息结构
 */
public class FlightClauseInformationModel extends CtripBusinessBean implements Cloneable {
	//点击去支付表示已阅读并同意|预订须知（6.21.2）
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 0, format = "点击去支付表示已阅读并同意|预订须知（6.21.2）", type = SerializeType.Dynamic,serverType = "String")
	public String clauseTitle = "";
	
	//0=内容 1=内容索引的Key 2=内容的URL
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 1, format = "0=内容 1=内容索引的Key 2=内容的URL", type = SerializeType.Int4,serverType = "Int32")
	public int clauseContentType =0;
	
	/**
	 * This is read according to clauseContentType. With 0 it is the text itself, with 1 a key used
	 * to look the text up, and with 2 a URL.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(require = false, length = 0, index = 2, format = "", type = SerializeType.Dynamic,serverType = "String")
	public String clauseContent = "";
	
    public FlightClauseInformationModel(){
        super.realServiceCode="11001701";
    }

	@Override
	public FlightClauseInformationModel clone() {
		// The result is null when super.clone() throws, since the exception is only printed.
		FlightClauseInformationModel cloneObject = null;
		try {
			cloneObject = (FlightClauseInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
