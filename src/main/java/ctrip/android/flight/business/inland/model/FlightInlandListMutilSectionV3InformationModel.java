/*
 * Holds one leg of a multi-leg flight list result: a leg number, nested models for basic flight
 * data, the two airports, dates and aircraft, a bit-flag field, and lists of stop cities, trains
 * and buses. Each field is marked for two wire encodings, with a SerializeField index and a
 * ProtoBufferField tag. The clone method copies the object so that a caller can change the copy's
 * nested models without touching the source's. Nested models and lists start as new instances
 * rather than null, so a new object can be filled in without null checks.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandListMutilSectionV3InformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandListMutilSectionV3InformationModel() {
        // Sets the inherited service code, the same value written by each of the models in these
        // files.
        super.realServiceCode = "10400103";
    }

    /**
     * Leg number as listed in format: 1 for the first leg and 2 for the second. The default, 0,
     * matches neither.
     */
    @SerializeField(format = "1=第一段;2=第二段", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int indexNo = 0;

    /**
     * In this class each SerializeField index runs from 0 to 9 in declaration order, and each
     * ProtoBufferField tag is that index plus one. A new field would take index 10 and tag 11 to
     * keep that pattern.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandBasicListV3Information", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandBasicListV3InformationModel basicInfoModel = new FlightInlandBasicListV3InformationModel();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportV3Information", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightAirportV3InformationModel departAirportInfoModel = new FlightAirportV3InformationModel();

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportV3Information", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightAirportV3InformationModel arriveAirportInfoModel = new FlightAirportV3InformationModel();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandListDateTimeV3Information", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightInlandListDateTimeV3InformationModel dateInfoModel = new FlightInlandListDateTimeV3InformationModel();

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCraftTypeV3Information", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightIntlCraftTypeV3InformationModel craftInfoModel = new FlightIntlCraftTypeV3InformationModel();

    /**
     * A bit set whose single-bit meanings are listed in format as powers of two, from 1 up to
     * 1048576. Several bits can be on at once: a value of 6 has bits 2 and 4 set, and one meaning
     * is tested by masking, as in (flagMap & 4) != 0.
     */
    @SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态;16=空铁特惠（携程空铁）;32=是定位城市的查询（1表明是定位城市的查询，非0表明是非定位城市的查询）（6.10，后期重新重构契约时，把这个点放到Flag中比较好）;64=是否共享资源;128=X航往返特惠();256=航司空铁特惠;512=是临近航线（航司空铁时，临近航线标识为是（支持有机场无机场的临近推荐），否则为否）（7.06增加有机场临近）;1024=往返多返（6.4）;2048=惠选机票中转政策（6.10）;4096=惠选机票是套餐（6.10）;8192=定位城市上传标记（6.11）;16384=推荐区域推荐中转航线（6.11）;32768=去程用户选择的组合价格在返程列表中显示的控制设置(6.18);65536=空巴（6.20）;131072=用户自定义的偏好标记（6.20，偏好数据包括出发机场，到达机场，航司，起飞时间最多这四个维度全部命中才标识为偏好数据）（6.20）;262144=推荐火车票（给火车票引流降低查询无结果率）（7.01）;524288=根据BI分析的用户高频航班标识（7.01）;1048576=是否需要弹框提示（1：需要弹框，0：不需要）（比如：超飞政策在第一程列表页弹框提示用户，弹框的内容通过）（7.05）", length = 0, require = false, serverType = "", index = 6, type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0L;

    /**
     * All three lists are REPEATED in protobuf terms and start empty, not null.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightStopCityItemV3", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightStopCityItemV3Model> flightStopCityItemList = new ArrayList<>();

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightTrainListV3Information", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightTrainListV3InformationModel> trainInforList = new ArrayList<>();

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightBusListV3Information", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightBusListV3InformationModel> busInforList = new ArrayList<>();


    @Override
    public FlightInlandListMutilSectionV3InformationModel clone() {
        // Stays null if super.clone throws, and that null is what the method returns.
        FlightInlandListMutilSectionV3InformationModel cloneMode = null;
        try {
            // super.clone gives a field-by-field copy. Until the lines below run, the copy shares
            // every nested model and list with this object.
            cloneMode = (FlightInlandListMutilSectionV3InformationModel) super.clone();
            // A null nested model is already null in the copy, so the check only skips a call that
            // would fail on it.
            if (this.basicInfoModel != null) {
                cloneMode.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.departAirportInfoModel != null) {
                cloneMode.departAirportInfoModel = this.departAirportInfoModel.clone();
            }
            if (this.arriveAirportInfoModel != null) {
                cloneMode.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            }
            if (this.dateInfoModel != null) {
                cloneMode.dateInfoModel = this.dateInfoModel.clone();
            }
            if (this.craftInfoModel != null) {
                cloneMode.craftInfoModel = this.craftInfoModel.clone();
            }
            // The lists go through BusinessListUtil.cloneList instead of being kept from the
            // shallow copy, which would leave both objects holding the same list.
            cloneMode.flightStopCityItemList = BusinessListUtil.cloneList(this.flightStopCityItemList);
            cloneMode.trainInforList = BusinessListUtil.cloneList(this.trainInforList);
            cloneMode.busInforList = BusinessListUtil.cloneList(this.busInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneMode;
    }
}
