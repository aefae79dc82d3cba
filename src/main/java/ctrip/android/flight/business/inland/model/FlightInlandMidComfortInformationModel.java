/*
 * Holds one comfort entry: a type, a weight, a title, content text and an icon string, each mapped
 * by a serialize index one below its protobuf tag. Every field is an int or a String, so the
 * shallow copy from Object.clone is already complete: Strings cannot change, and there is no
 * nested object to share.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * 舒适度信息
 */
public class FlightInlandMidComfortInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 大类
     */
    @SerializeField(format="",index=0,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=1, type=INT32, label=OPTIONAL)
    public int comfortType=0;
    /**
     * 权重
     */
    @SerializeField(format="",index=1,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=2, type=INT32, label=OPTIONAL)
    public int weight=0;
    /**
     * 标题
     */
    @SerializeField(format="",index=2,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=3, type=STRING, label=OPTIONAL)
    public String comfortTitle="";
    /**
     * 内容
     */
    @SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=4, type=STRING, label=OPTIONAL)
    public String comfortContent="";
    /**
     * 图标
     */
    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=5, type=STRING, label=OPTIONAL)
    public String logoURL="";

    public FlightInlandMidComfortInformationModel(){
        // Writes the same code into the inherited realServiceCode field as the other models in
        // these files.
        super.realServiceCode = "10003202";
    }

    @Override
    public FlightInlandMidComfortInformationModel clone() {
        // Remains null if super.clone throws, and that null is what the caller receives.
        FlightInlandMidComfortInformationModel model = null;
        try {
            // A field-by-field copy is the whole job here because there are no lists or nested
            // beans to rebuild.
            model = (FlightInlandMidComfortInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
