/*
 * Carries one incremental static-data change: an add, delete or modify operation applied to a
 * keyed item of a given data category, plus the data version it belongs to. Each field is declared
 * twice, with a zero-based SerializeField index and a ProtoBufferField tag equal to that index
 * plus one, so a new field needs the next index and the next tag. Instances are stamped with a
 * fixed service code in the constructor. clone() gives a field-by-field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.FlightStaticOperateItemInformationEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightStaticDataSyncInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Required by the serializer; the format lists 1 as add, 2 as delete and 4 as modify, and the
     * NULL default stands until a value is set.
     */
    @SerializeField(format = "1=Add=增加;2=Delete=删除;4=Modify=修改;", index = 0, length = 0, require = true, serverType = "FlightStaticOperateItemInformation", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
    public FlightStaticOperateItemInformationEnum operateType = FlightStaticOperateItemInformationEnum.NULL;

    /**
     * Selects the category of the item, and with it the meaning of itemKey and itemContent. Per
     * the format, 1 is airline logos, 2 is civil-servant bank accounts, 3 is international booking
     * rules, and the later codes cover calendar ranges, switches, service-promise images per
     * platform, Hybrid addresses, client memory cleanup and generic config.
     */
    @SerializeField(format = "1=航司Logo增量;2=公务员开户行增量;3=国际预定规则（6.9）;4=国内国际日历查询范围增量（6.9）;5=首单立减开关增量（6.9）;6=国内国际购买保险开关增量（6.9）;7=服务承诺图增量Android（6.9）;8=Hybrid地址增量（6.9）;9=服务承诺图增量IOS（6.9）;10=X产品客户端记忆清洗（6.11）;11=配置相关增量（开关类，配置类需要客户端打包时已经确定了Key的业务使用）（6.11）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int dataType = 0;

    /**
     * Meaning depends on dataType; for example, 1 uses the airline two-letter code, 2 a bank short
     * name, and 3 either MaxPsgers or ChildMaxTimes.
     */
    @SerializeField(format = "当1时：航司二字码作为Key;当2时：对应银行短命名BankShortName;当3时：预定总人数最大值（成人+儿童）MaxPsgers；儿童最多是成人的几倍ChildMaxTimes;当4时：Key值见设计文档（机票增量业务迁移）;当5时：Key值见设计文档（机票增量业务迁移）;当6时：Key值见设计文档（机票增量业务迁移）;当7时：Key值见设计文档（机票增量业务迁移）;当8时：Key值见设计文档（机票增量业务迁移）;当9时：Key值见设计文档（机票增量业务迁移）;当10时：Key值见设计文档;当11时：Key值见设计文档", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemKey = "";

    /**
     * Paired with itemKey; for example, dataType 3 with key MaxPsgers carries 9 (adults plus
     * children), and with ChildMaxTimes carries 2 (children per adult).
     */
    @SerializeField(format = "当1时：url;当2时：见右侧详细注释;当DataType==3且ItemKey==MaxPsgers时：9；当DataType==3且ItemKey==ChildMaxTimes时：2;当4时：Content值见设计文档（机票增量业务迁移）;当5时：Content值见设计文档（机票增量业务迁移）;当6时：Content值见设计文档（机票增量业务迁移）;当7时：Content值见设计文档（机票增量业务迁移）;当8时：Content值见设计文档（机票增量业务迁移）;当9时：Content值见设计文档（机票增量业务迁移）;当10时：Content值见设计文档（6.11）;当11时：Content值见设计文档（6.11）", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemContent = "";

    /**
     * Serialized as Int20 but tagged INT64 for protobuf, which is why the Java type is long.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long dataVersion = 0;

    public FlightStaticDataSyncInformationModel() {
        super.realServiceCode = "13004402";
    }

    /**
     * super.clone() copies every field by reference, which is enough here because the fields are
     * strings, an enum and primitives. If it throws, the stack trace is printed and null is
     * returned instead of an exception.
     */
    @Override
    public FlightStaticDataSyncInformationModel clone() {
        FlightStaticDataSyncInformationModel cloneModel = null;
        try {
            cloneModel = (FlightStaticDataSyncInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
