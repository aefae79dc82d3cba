/*
 * Describes one clause as a title, a content type and the content string, tagged for both the
 * framework serializer and protobuf, with each tag equal to the index plus one. The constructor
 * sets the inherited service code. clone returns the base copy or null on failure; no field needs
 * deeper copying because all fields are strings or ints.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandClauseInformationModel extends CtripBusinessBean implements
        Cloneable {
	
	public FlightInlandClauseInformationModel()
	{
		super.realServiceCode = "10400202";
	}
				
	@SerializeField(index = 0, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL) /*条款标题*/
	public String clauseTitle = "";	
	
	/**
	 * Per the format text, this tells how to read clauseContent: 0 means it is the text itself, 1
	 * means it is a key to look the content up, and 2 means it is a URL.
	 */
	@SerializeField(index = 1, require = false, length = 0, format = "0=内容 1=内容索引的Key 2=内容的URL", type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL) /*条款内容类型*/
	public int clauseContentType = 0;	
	
	@SerializeField(index = 2, require = false, length = 0, format = "", type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL) /*条款内容*/
	public String clauseContent = "";	

	public FlightInlandClauseInformationModel clone() {
		FlightInlandClauseInformationModel _object = null;
		try {
			_object = (FlightInlandClauseInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _object;
	}
}
