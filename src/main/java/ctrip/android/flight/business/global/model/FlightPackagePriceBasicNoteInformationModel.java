/*
 * Carries one price-basis note for a flight package as a type code and a content string, with
 * paired custom-serializer and protocol buffer annotations. The constructor sets the same fixed
 * service code as the other note models. clone copies through the superclass and returns null if
 * that fails.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 产品含灰显提示
 * */
public class FlightPackagePriceBasicNoteInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Per the format text, code 1 carries a description lookup key and code 2 an extended
	 * parameter string. Each is used only as a fallback when the package list's own value is
	 * empty.
	 */
	@SerializeField(format = "国际： "
			+ "1=DescKey下发的值（附加产品按价格的文案查询KEY（客户端优先取PackageList.PackageCode的值如果为空在取该字段）） "
			+ "2=ExtendParams下发的值（附加产品按价格的参数串（客户端优先取PackageList。ExtendParams,如果为空再去该字段的值））"
, serverType = "Int32", require =
			false, index = 0, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int noteType = 0;// 提示语类型
	
	/**
	 * This model has no title field, so the serializer indices run 0 and 1 and the protobuf tags
	 * run 1 and 2.
	 */
	@SerializeField(format = "", serverType = "String", require = false,index=1,type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String noteContent = "";
	
    public FlightPackagePriceBasicNoteInformationModel() {
		super();
		realServiceCode = "11001701";
	}

    @Override
    public FlightPackagePriceBasicNoteInformationModel clone() {
        FlightPackagePriceBasicNoteInformationModel o = null;
        try {
            o = (FlightPackagePriceBasicNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when super.clone threw.
        return o;
    }
}
