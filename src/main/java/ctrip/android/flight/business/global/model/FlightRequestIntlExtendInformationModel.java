/*
 * A key/value pair sent with an international flight request. extendKey says what the entry
 * carries, and extendValue holds it as a string whose format depends on that key. With extendKey
 * 2, the value "2|1|0" splits on the vertical bar into two adults, one child and no infants, in
 * that order. With extendKey 3 the value is "T" or "F". Both fields default to 0 and the empty
 * string, so an unset pair has key 0, which lies outside the documented keys 1 to 10.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 *机票国际请求扩展信息
 */
public class FlightRequestIntlExtendInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 *拓展键
	 *1=用户选择舱位
2=儿童或婴儿和成人数量设置（成人2|儿童1|婴儿0的格式：例如2|1|0或2|0|1）（用户选择的乘客类型对应的数量）（6.22支持成人儿童婴儿一起预订）
3=用户列表是否含税价查询（是T/否F）
4=Platform(0:APP,1:H5,2:Hybrid)
5=乘客资质筛选
6=营销链接跳转的过滤条件(与服务端约定Json格式）
7=查询Y舱推荐更高舱位的查询（传第一次查询舱位列表的PolicyID的列表，多个舱位用|分割）（6.20）
8=国际单推往返进入填写页第二次调用11000802时，用户在单程程是如果是三选X选项时，用户选择的PacakgeID传给服务端。多个时使用英文分号隔开(6.20.2)。
9=客户端AB实验上传（国际填写页保险重构新页面AB实验等）（6.21）
10=外部链接直接跳入中间页的参数设置（json串）（7.03）
	 */
    @SerializeField(format = "1=用户选择舱位;2=儿童或婴儿和成人数量设置（成人2|儿童1" + 
            "|婴儿0的格式：例如2|1|0或2|0|1）（用户选择的乘客类型对应的数" + 
            "量）（6.22支持成人儿童婴儿一起预订）;3=用户列表是否含税价查询（是T/否F" + 
            "）4=Platform(0:APP,1:H5,2:Hybrid);5=乘客资质筛选;6=营" + 
            "销链接跳转的过滤条件(与服务端约定Json格式）;7=查询Y舱推荐更高舱位的" + 
            "查询（传第一次查询舱位列表的PolicyID的列表，多个舱位用|分割）（6" + 
            ".20）;8=国际单推往返进入填写页第二次调用11000802时，用户在单程程是" + 
            "如果是三选X选项时，用户选择的PacakgeID传给服务端。多个时使用英文分号隔开" + 
            "(6.20.2)。;9=客户端AB实验上传（国际填写页保险重构新页面AB实验等）（6" + 
            ".21）;10=外部链接直接跳入中间页的参数设置（json串）（7.03陈明）" + 
            "", index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = false)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendKey = 0;

	/**
	 *拓展值
	 *如下：\n当ExtendKey为1时：上传用户选择的舱位;当ExtendKey为2时：上传成人儿童数量（例如：2|1）;当ExtendKey为3时：上传T或者F;当ExtendKey为4时：上传平台编号（例如：0）;当ExtendKey为5时：（0：所有资质，1：普通资质，2：留学生资质）;当ExtendKey为6时：营销链接跳转的过滤条件(与服务端约定Json格式如”{“Seg”:1,”FNo”:”MU123”,”DPort”:”SHA”,”APort”:”BJS”},{“Seg”:2,”FNo”:”MU456” ,”DPort”:”BJS”,”APort”:”SHA”}”);当ExtendKey为7时：上传第一次查询舱位列表对应的PolicyID，多个用竖线分割（6.20）;当ExtendKey为8时：上传单推往返用户选择的PackageID(6.20.2);当ExtendKey为9时：客户端上传实验号和当前版本，多个实验和版本使用英文分号分割（实验号|版本；实验号|版本）（6.21）;当ExtendKey为10时：Json串的定义如SOAField列或者设计文档（7.03）
	 */
    @SerializeField(format = "当1时：上传用户选择的舱位;" + 
            "当2时：上传成人儿童数量（例如：2|1）;" + 
            "当3时：上传T或者F;" + 
            "当4时：上传平台编号（例如：0）;" + 
            "当5时：（0：所有资质，1：普通资质，2：留学生资质）;" + 
            "当6时：营销链接跳转的过滤条件(与服务端约定Json格式如”{“" + 
            "Seg”:1,”FNo”:”MU123”,”DPort”:”SHA”,”APort”:”BJ" + 
            "S”},{“Seg”:2,”FNo”:”MU456” ,”DPort”:”BJS”,”APort”" + 
            ":”SHA”}”);" + 
            "当7时：上传第一次查询舱位列表对应的PolicyID，多个用" + 
            "竖线分割（6.20）;" + 
            "当8时：上传单推往返用户选择的PackageID(6.20.2" + 
            ");" + 
            "当9时：客户端上传实验号和当前版本，多个实验和版本使用英文分号分" + 
            "割（实验号|版本；实验号|版本）（6.21）;" + 
            "当10时：Json串的定义如SOAField列或者设计文档（7." + 
            "03）", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendValue = "";
	
    /**
     * The service code differs from the one the recommend plan models use. It matches the code
     * that the extendKey 8 description says is called a second time.
     */
    public FlightRequestIntlExtendInformationModel() {
        // This is assigned after the base constructor runs, so it replaces any value set there.
        super.realServiceCode = "11000802";
    }

    /**
     * The covariant return type saves callers a cast.
     */
    @Override
    public FlightRequestIntlExtendInformationModel clone() {
        FlightRequestIntlExtendInformationModel result = null;
        try {
            // A shallow copy is enough, because extendKey is a primitive and extendValue is an
            // immutable String.
            result = (FlightRequestIntlExtendInformationModel)super.clone();
        }
        catch (Exception ex) {
            // The exception is printed only, and the method goes on to return null.
            ex.printStackTrace();
        }
        // Callers must handle a null result when cloning failed.
        return result;
    }
}
