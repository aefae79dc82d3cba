/*
 * Names one data set the client asks for incremental updates to, under service 13004402, by
 * version number and data type. Both fields are declared for both encodings: dataType is a long,
 * declared INT64 for protobuf and Int20 for SerializeField. Its format string lists types 1 to 11,
 * for example 1 for airline logo updates and 8 for Hybrid address updates.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 增量数据服务信息类
 */

public class FlightDataRequestInformationModel  extends CtripBusinessBean implements Cloneable {
    @Override
    public FlightDataRequestInformationModel clone() {
        FlightDataRequestInformationModel cloneModel = null;
        try {
            // Two primitive fields, so super.clone() is the whole copy; null is returned on
            // failure.
            cloneModel = (FlightDataRequestInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }

    /**
     * 数据版本号
     */
    @SerializeField(index = 0, format = "", length = 0, serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int dataVersion = 0;

    /**
     * 数据类型
     */
    @SerializeField(index = 1, format = "1=航司Logo增量;2=公务员开户行增量;3=国际预定规则（6.9）;4=国内国际日历查询范围增量（6.9）;5=首单立减开关增量（6.9）;6=国内国际购买保险开关增量（6.9）;7=服务承诺图增量Android（6.9）;8=Hybrid地址增量（6.9）;9=服务承诺图增量IOS（6.9）;10=X产品客户端记忆清洗（6.11）;11=配置相关增量（开关类，配置类需要客户端打包时已经确定了Key的业务使用）（6.11）",
            length = 0, serverType = "", type = SerializeType.Int20, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
    public long dataType = 0L;

    public FlightDataRequestInformationModel() {
        super.realServiceCode = "13004402";
    }
}
