/*
 * Holds one key/value request parameter as a serializable bean. paramKey picks which parameter is
 * carried and paramValue holds its text. Both map to protobuf tags 1 and 2 and to positional
 * serialize indexes 0 and 1. The constructor fills the inherited realServiceCode, and clone yields
 * an independent copy because the fields are a primitive and an immutable String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 携带参数集合
 */
public class FlightRequestParamsInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Optional int key whose SerializeField format text lists what each key number means; it stays
     * 0 when nothing is set.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "1=用户选择舱位 2=儿童或婴儿和成人数量设置（成人2|儿童1|婴儿0的格式：例如2|1|0或2|0|1）（用户选择的乘客类型对应的数量）（6.22支持成人儿童婴儿一起预订） 3=用户列表是否含税价查询（是T/否F） 4=Platform(0:APP,1:H5,2:Hybrid) 5=乘客资质筛选（待定） 6=营销链接跳转的过滤条件(与服务端约定Json格式）（待定） 7=查询Y舱推荐更高舱位的查询（传第一次查询舱位列表的PolicyID的列表，多个舱位用|分割）（6.20）（中间页使用，待定） 8=国际单推往返进入填写页第二次调用11000802时，用户在单程程是如果是三选X选项时，用户选择的PacakgeID传给服务端。多个时使用英文分号隔开(6.20.2)。（中间页使用，待定）--客户端说没有用，可以删除 9=客户端AB实验上传（国际填写页保险重构新页面AB实验等）（6.21）--客户端没有用可以删除 10=中间页用户三选X选择的X的附加产品参数串。传用户选择的PackageList.BasicInfo.ExtendParams，多个附加产品直接拼接后上传（7.01增加一下PackageString的上传）(对应302服务的请求)（中间页用，待定）----客户端没有使用   11=ProductID（产品ID） 12=TransactionNo（服务跟踪号） 13=GUID（串联埋点数据的GUID） 14=PolicyID（删除）--客户端删除（之前传值） 15=MessageToken(数据埋点信息（列表服务返回的MessageToken）) 16=ParamJsonStr（802请求中的ParamJsonStr） 17=用户进入X产品广告页后看完广告进入填写页标识（7.08）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    public int paramKey = 0;

    /**
     * Read according to paramKey; it starts as an empty string rather than null, so a model built
     * without a value still serializes a string.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "当1时：上传用户选择的舱位 当2时：上传成人儿童数量（例如：2|1） 当3时：上传T或者F 当4时：上传平台编号（例如：0） 当5时：（0：所有资质，1：普通资质，2：留学生资质） 当6时：营销链接跳转的过滤条件(与服务端约定Json格式如”{“Seg”:1,”FNo”:”MU123”,”DPort”:”SHA”,”APort”:”BJS”},{“Seg”:2,”FNo”:”MU456” ,”DPort”:”BJS”,”APort”:”SHA”}”) 当7时：上传第一次查询舱位列表对应的PolicyID，多个用竖线分割（6.20） 当8时：上传单推往返用户选择的PackageID(6.20.2) 当9时：客户端上传实验号和当前版本，多个实验和版本使用英文分号分割（实验号|版本；实验号|版本）（6.21）", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String paramValue = "";

    /**
     * Every new instance sets the service code inherited from CtripBusinessBean.
     */
    public FlightRequestParamsInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightRequestParamsInformationModel clone() {
        FlightRequestParamsInformationModel cloneFlightRequestParamsInformationModel = null;
        // A failure in super.clone is swallowed after its trace is printed, so callers get null
        // and must check for it.
        try {
            cloneFlightRequestParamsInformationModel = (FlightRequestParamsInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneFlightRequestParamsInformationModel;
    }
}
