/*
 * Carries the parameters of an international flight list search: a trip type, a cabin grade,
 * search segments, passengers, extra settings, a sort model, transaction strings and ABT entries.
 * The framework serializes it by the annotations. Each SerializeField index orders a field, and
 * each ProtoBufferField tag is that index plus one, from index 0 with tag 1 up to index 13 with
 * tag 14. Every field is optional (require = false). The clone method first shallow-copies the
 * request. It then replaces the four list fields and the sort model with copies, so later edits to
 * the copy's collections go to separate objects.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightClassGradeShortEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeShortEnum;
import ctrip.android.flight.business.global.model.FlightIntlABTInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlBasicFilterSettingShortModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationShortModel;
import ctrip.android.flight.business.global.model.FlightItemSettingShortModel;
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationShortModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * The list fields start as empty ArrayLists, and the two enum fields start at their enums' NULL
 * constants rather than a null reference. sortinfoModel starts as a fresh instance, but it is
 * typed NullableClass, so it may be set to null later; clone checks for that.
 */
public class IntlFlightListSearchV3Request extends CtripBusinessBean implements Cloneable {

    public IntlFlightListSearchV3Request() {
        // Every new request carries this service code. super.clone copies it along with the other
        // inherited fields.
        this.realServiceCode = "11000104";
    }

    /**
     * ver defaults to 0 and is sent as a 32-bit integer. Like every field in this request, it is
     * optional, so the default is used whenever no value is assigned.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int ver = 0;

    /**
     * @Fields osource : 0=其他（7.05版本开始调整为其他，之前版本0代表的是临近推荐的查询）（7.05修改） 1=首页查询（单程/往返程去程/多程第一程）
     * 2=筛选查询（单程/往返程去程/多程第一程） 3=排序查询（单程/往返程去程/多程第一程） 4=列表的结果页二次查询（例如：前一天后一天的日历点击查询，含不含税，列表页加载异常重查，列表页分页请求查询）（7.05增加）
     * 5=外部跳转查询（比如通过H5的低价等外部模块直接进入列表的查询）（7.05增加） 6=临近推荐的查询（7.05版本开始使用）（7.05增加） 7=APP内部跳转到列表查询（例如：满仓，超时的情况）（7.05）（7.05增加）
     */

    @SerializeField(format = "0=其他（7.05版本开始调整为其他，之前版本0代表的是临近推荐的查询）（7.05修改） 1=首页查询（单程/往返程去程/多程第一程） 2=筛选查询（单程/往返程去程/多程第一程） 3=排序查询（单程/往返程去程/多程第一程） 4=列表的结果页二次查询（例如：前一天后一天的日历点击查询，含不含税，列表页加载异常重查，列表页分页请求查询）（7.05增加） 5=外部跳转查询（比如通过H5的低价等外部模块直接进入列表的查询）（7.05增加） 6=临近推荐的查询（7.05版本开始使用）（7.05增加） 7=APP内部跳转到列表查询（例如：满仓，超时的情况）（7.05）（7.05增加）", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int osource = 0;

    /**
     * @Fields triptype : 1=OW=单程 2=RT=往返程 4=MT=多程
     */

    @SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 2, length = 0, require = false, serverType = "FlightTripTypeShort", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeShortEnum triptype = FlightTripTypeShortEnum.NULL;

    /**
     * @Fields segno : 程数
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int segno = 0;

    /**
     * @Fields grade : 0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用）
     * 2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） 4=YS=经济和超级经济舱（7.0增加）
     * 9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）
     */

    @SerializeField(format = "0=Y=经济舱（6.21.2舱位合并经济和超级经济舱）（7.0后还是经济舱） 1=S=超级经济舱（6.21.2后不用）（7.0启用） 2=C=公务舱（6.21.2后不用）（7.0启用） 3=F=头等舱（6.21.2后不用）（7.0启用） 4=YS=经济和超级经济舱（7.0增加） 9=CF=公务舱+头等舱（6.21.2舱位合并，公务和头等舱）", index = 4, length = 0, require = false, serverType = "FlightClassGradeShort", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.ENUM)
    public FlightClassGradeShortEnum grade = FlightClassGradeShortEnum.NULL;
    
    //航程段信息
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightSearchSegmentInformationShort", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightSearchSegmentInformationShortModel> segsList = new ArrayList<FlightSearchSegmentInformationShortModel>();

    //乘客信息列表
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightIntlPassengerInformationShort", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlPassengerInformationShortModel> psglstList = new ArrayList<FlightIntlPassengerInformationShortModel>();

    //产品ID
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String prdid = "";

    //查询附加参数列表
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightItemSettingShort", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightItemSettingShortModel> paramsList = new ArrayList<FlightItemSettingShortModel>();

    //排序要素
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightIntlBasicFilterSettingShort", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightIntlBasicFilterSettingShortModel sortinfoModel = new FlightIntlBasicFilterSettingShortModel();

    //测试交易号
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String tranno = "";

    //全流程交易号
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String guid = "";

    /**
     * pstr has no comment of its own. It is an optional string that defaults to "" and sits at
     * index 12 with tag 13, between guid and abtinfoList, following the same index-plus-one
     * pattern.
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String pstr = "";

    //ABT信息
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightIntlABTInformationShort", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlABTInformationShortModel> abtinfoList = new ArrayList<FlightIntlABTInformationShortModel>();


    /**
     * Builds the copy in a fixed order: first the shallow copy, then the three list fields, then
     * the sort model, and last the ABT list. If a step throws, the steps after it are skipped.
     */
    @Override
    public IntlFlightListSearchV3Request clone()
    {
        IntlFlightListSearchV3Request cloneObj =null;
        try
        {
            // The shallow copy already gives the right values for the ints, the Strings and the
            // two enum fields, since those values are immutable or are enum constants.
            cloneObj = (IntlFlightListSearchV3Request) super.clone();
            // Each list reference that super.clone shared with this object is replaced with the
            // result of BusinessListUtil.cloneList.
            cloneObj.segsList = BusinessListUtil.cloneList(segsList);
            cloneObj.psglstList = BusinessListUtil.cloneList(psglstList);
            cloneObj.paramsList = BusinessListUtil.cloneList(paramsList);

            // Without this guard, a null sort model would throw an exception that the catch below
            // swallows. That would skip the abtinfoList copy and leave that list shared. When the
            // model is null, the copy already holds null from super.clone.
            if(sortinfoModel != null) {
                cloneObj.sortinfoModel = sortinfoModel.clone();
            }
            // This runs after the sort model step. An exception from sortinfoModel.clone would
            // therefore leave the copy's ABT list pointing at this object's list.
            cloneObj.abtinfoList = BusinessListUtil.cloneList(abtinfoList);
        }catch(Exception e)
        {
            // If super.clone itself fails, cloneObj is still null here and null is returned. If a
            // later step fails, the partly copied request is returned instead.
            e.printStackTrace();
        }
        return cloneObj;
    }

}
