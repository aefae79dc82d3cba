/*
 * Holds a single typed note for a flight listing: noteType picks the kind of text and noteContent
 * carries it. Both fields leave serverType empty, and with no list to copy, clone returns whatever
 * super.clone gives.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandNoteItemV3InformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 1=优飞币（携程补贴描述）
     * 2=舱位数量描述（列表舱位标签内容）（6.6）
     * 3=推荐舱位信息（Y，F，C舱位关于高端舱位的推荐，儿童价格，婴儿价格的推荐等下发）（6.15版本之后的推荐舱位信息用这里的）
     */
    @SerializeField(index=0,type=SerializeType.Int4,length=0,serverType = "",require = false,format = "1=优飞币（携程补贴描述）;2=舱位数量描述（列表舱位标签内容）（6.6）;3=推荐舱位信息（Y，F，C舱位关于高端舱位的推荐，儿童价格，婴儿价格的推荐等下发）（6.15版本之后的推荐舱位信息用这里的）")
    @ProtoBufferField(tag=1,type= Datatype.INT32,label=Label.OPTIONAL)
    public int noteType=0;
    /**
     * Text of the note; starts as an empty string, not null.
     */
    @SerializeField(index=1,type=SerializeType.Dynamic,length=0,serverType = "",require = false,format = "")
    @ProtoBufferField(tag=2,type= Datatype.STRING,label=Label.OPTIONAL)
    public String noteContent="";

    public FlightInlandNoteItemV3InformationModel(){
        // This service code differs from the one FlightInlandNoteInformationModel sets.
        super.realServiceCode="10400103";
    }

    /**
     * Prints the stack trace and returns null if super.clone throws.
     */
    @Override
    public FlightInlandNoteItemV3InformationModel clone() {
        FlightInlandNoteItemV3InformationModel simple=null;
        try{
            simple=(FlightInlandNoteItemV3InformationModel)super.clone();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return simple;
    }
}
