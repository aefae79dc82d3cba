/*
 * Pairs a display text with a parameter string for one user preference item. Both fields carry
 * SerializeField and protobuf annotations, and each tag is its index plus one.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UserDIYPreferenceContentInformationModel extends CtripBusinessBean implements Cloneable{
    public UserDIYPreferenceContentInformationModel(){
        super.realServiceCode = "13011701";
    }
    /**
     * Per the format note, items come in a fixed order: departure airport name, arrival airport
     * name, airline, time range, passengers separated by |, phone, invoice title and delivery
     * address. The last two are sent empty.
     */
    @SerializeField(index=0 , format="出发机场的机场名称（例如虹桥出发）;到达机场的机场展示名（例如浦东到达）;航司（例如东方航空）;起飞时间的展示（6：00～12：00出行）;乘机人（例如：张三|（儿童），用|线分割）;联系手机（例如：130 0000 0000）;发票抬头(下发空);快递地址（下发空）" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=1 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String displayName="";
    /**
     * Machine value matching the display text: three-letter airport codes, two-letter airline
     * code, time slots 1 to 4 for the four six-hour ranges (for example, 6:00–12:00 is sent as 2),
     * passenger info ids, an empty phone, and invoice and delivery references.
     */
    @SerializeField(index=1 , format="出发机场（三字码）;到达机场（三字码）;航司（二字码）;起飞时间（;1=00:00~6:00;2=6:00~12:00;3=12:00~18:00;4=18:00~24:00）;乘机人（infoid）;联系手机（空）;发票抬头（ReceiptInfor）;配送地址（DeliverPreferenceInfo）" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
    @ProtoBufferField(tag=2 , type=Datatype.STRING , label=Label.OPTIONAL)
public
    String params="";
public
    UserDIYPreferenceContentInformationModel clone()
{
    UserDIYPreferenceContentInformationModel _result = null;
    try {
        // Only strings are added, so super.clone() is the whole copy; null on failure.
        _result = (UserDIYPreferenceContentInformationModel)super.clone();
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}
