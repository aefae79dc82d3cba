/*
 * Holds the same display and params pair as UserDIYPreferenceContentInformationModel, plus a
 * leading flag, under its own service code. Because flag comes first, the two strings move to
 * index 1 and 2 and to tags 2 and 3, so the two classes cannot share a field layout.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UserDIYPreferenceGetContentInformationModel extends CtripBusinessBean implements Cloneable{
    public UserDIYPreferenceGetContentInformationModel(){
        super.realServiceCode = "13011601";
    }
    /**
     * Per the format note, 0 means params is used as it is, and 1 means it is a key for looking up
     * the full record. The value 1 is used for invoice title and delivery list items.
     */
    @SerializeField(index=0 , format="0=不需要去索引查找;1=需要根据索引查找具体实体数据(发票抬头（ReceiptInfor）;,配送地址（DeliveryList）时使用1)" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
    @ProtoBufferField(tag=1 , type=Datatype.INT32 , label=Label.OPTIONAL)
public
    int flag=0;
    /**
     * Per the format note, this uses the same item order as the other preference model, and the
     * invoice and delivery texts are sent empty.
     */
    @SerializeField(index=1 , format="出发机场的机场名称（例如虹桥出发）;到达机场的机场展示名（例如浦东到达）;航司（东方航空）;起飞时间的展示（6：00～12：00出行）;乘机人（例如：张三|（儿童），用|线分割）;联系手机（例如：130 0000 0000）;发票抬头(下发空);快递地址（下发空）" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=2 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String displayName="";
    /**
     * Encoded as in the other preference model, except that the delivery reference is named
     * DeliveryList; for example, a 12:00–18:00 departure slot is sent as 3.
     */
    @SerializeField(index=2 , format="出发机场（三字码）;到达机场（三字码）;航司（二字码）;起飞时间（;1=00:00~6:00;2=6:00~12:00;3=12:00~18:00;4=18:00~24:00）;乘机人（infoid）;联系手机（空）;发票抬头（ReceiptInfor）;配送地址（DeliveryList）" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=3 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String params="";
public
    UserDIYPreferenceGetContentInformationModel clone()
{
    UserDIYPreferenceGetContentInformationModel _result = null;
    try {
        // Only an int and strings are added, so super.clone() is the whole copy; null on failure.
        _result = (UserDIYPreferenceGetContentInformationModel)super.clone();
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}
