/*
 * Pairs a field name with a card type string, both empty after construction. It uses the same
 * service code as FlightMutilCardInformationModel. The two fields map to serializer indexes 0 and
 * 1 and protobuf tags 1 and 2. clone returns null if super.clone() throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 验证字段信息
 */
public class VieifyFieldInfoModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String fieldName;
    /**
     * A free-form string. Nothing in this class ties it to the numeric type codes of
     * FlightMutilCardInformationModel.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public java.lang.String cardType;


    public VieifyFieldInfoModel()
    {
        this.fieldName="";
        this.cardType="";
        this.realServiceCode = "11000502";
    }


    @Override
    public VieifyFieldInfoModel clone()
    {
        VieifyFieldInfoModel cloneObj=null;
        try
        {
            cloneObj = (VieifyFieldInfoModel)super.clone();

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return cloneObj;
    }
}
