/*
 * Holds one flight segment of an order as the index-ordered serializer fills it: times, airline,
 * city and airport names and codes, fare notes, and money amounts kept as decimal strings. It also
 * holds child lists for notes, stop cities, chosen seats and rebookings, plus a seat map. It has
 * no protobuf mapping, and its serializer indices have gaps: 1, 32 and 33 are unused. Status lives
 * in the int bit set flag; for example, 96 = 32 + 64 marks a segment that can be both rebooked and
 * refunded. clone() copies the bean and then replaces every list and the seat map with copies.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightPassengerSeatModel;

import ctrip.android.flight.business.flight.model.FlightSeatEntityModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 实体类
 */

public class FlightEntityModel extends CtripBusinessBean implements Cloneable{

    /**
     * 航班序号
     */
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "", format = "", require = false, length = 0)
    public int indexNo = 0;
    /**
     * 航班号
     */
    @SerializeField(index = 2, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 8)
    public String flightNo = "";
    /**
     * 起飞时间
     */
    @SerializeField(index = 3, type = SerializeType.Default, serverType = "DateTime", format = "", require = false, length = 14)
    public String departTime = "";
    /**
     * 降落时间
     */
    @SerializeField(index = 4, type = SerializeType.Default, serverType = "DateTime", format = "", require = false, length = 14)
    public String arriveTime = "";
    /**
     * 航空公司2字代码
     */
    @SerializeField(index = 5, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 2)
    public String airlineCode = "";
    /**
     * 航空公司logo
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String airlineLogoUrl = "";
    /**
     * 航空公司
     */
    @SerializeField(index = 7, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 32)
    public String airLine = "";
    /**
     * 起飞城市名
     */
    @SerializeField(index = 8, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 16)
    public String departCityName = "";
    /**
     * 起飞城市三字码
     */
    @SerializeField(index = 9, type = SerializeType.Code3, serverType = "", format = "", require = false, length = 0)
    public String departCityCode = "";
    /**
     * 降落城市名
     */
    @SerializeField(index = 10, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 16)
    public String arriveCityName = "";
    /**
     * 降落城市三字码
     */
    @SerializeField(index = 11, type = SerializeType.Code3, serverType = "", format = "", require = false, length = 0)
    public String arriveCityCode = "";
    /**
     * 起飞机场名
     */
    @SerializeField(index = 12, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 32)
    public String departAirport = "";
    /**
     * 起飞机场三字码
     */
    @SerializeField(index = 13, type = SerializeType.Code3, serverType = "", format = "", require = false, length = 0)
    public String departAirportCode = "";
    /**
     * 降落机场名
     */
    @SerializeField(index = 14, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 32)
    public String arriveAirport = "";
    /**
     * 降落机场三字码
     */
    @SerializeField(index = 15, type = SerializeType.Code3, serverType = "", format = "", require = false, length = 0)
    public String arriveAirportCode = "";
    /**
     * 起飞航站楼
     */
    @SerializeField(index = 16, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 32)
    public String departAirportBuilding = "";
    /**
     * 降落航站楼
     */
    @SerializeField(index = 17, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 32)
    public String arriveAirportBuilding = "";
    /**
     * 舱位价格
     */
    @SerializeField(index = 18, type = SerializeType.Default, serverType = "Decimal", format = "", require = false, length = 8)
    public String price = "";
    /**
     * 标准价格
     */
    @SerializeField(index = 19, type = SerializeType.Default, serverType = "Decimal", format = "", require = false, length = 8)
    public String standardPrice = "";
    /**
     * 退票费备注说明
     */
    @SerializeField(index = 20, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String refnote = "";
    /**
     * 改签费备注说明
     */
    @SerializeField(index = 21, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String rernote = "";
    /**
     * 签转费备注说明
     */
    @SerializeField(index = 22, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String endnote = "";
    /**
     * 机票折扣，如6.5，则为 6.5折
     */
    @SerializeField(index = 23, type = SerializeType.Default, serverType = "Decimal", format = "", require = false, length = 8)
    public String rate = "";
    /**
     * 税费
     */
    @SerializeField(index = 24, type = SerializeType.Default, serverType = "Decimal", format = "", require = false, length = 8)
    public String tax = "";
    /**
     * 燃油费
     */
    @SerializeField(index = 25, type = SerializeType.Default, serverType = "Decimal", format = "", require = false, length = 8)
    public String oilFee = "";
    /**
     * 机型
     */
    @SerializeField(index = 26, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 8)
    public String airCraft = "";
    /**
     * flightClass is Dynamic with no length in its annotation, while subClass at index 28 is a
     * Default field with length 4.
     */
    @SerializeField(index = 27, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String flightClass = "";
    /**
     * 舱位
     */
    @SerializeField(index = 28, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 4)
    public String subClass = "";
    /**
     * isPass and passType sit at the adjacent indices 29 and 30. The serializer orders fields by
     * index, not by declaration, so moving these lines does not change the wire order.
     */
    @SerializeField(index = 29, type = SerializeType.Default, serverType = "Boolean", format = "", require = false, length = 1)
    public boolean isPass = false;
    @SerializeField(index = 30, type = SerializeType.Default, serverType = "String", format = "", require = false, length = 50)
    public String passType = "";
    /**
     * 航班序列号
     */
    @SerializeField(index = 31, type = SerializeType.Default, serverType = "Int64", format = "", require = false, length = 20)
    public String serialNumber = "";
    /**
     * 扩展字段
     */
    @SerializeField(index = 34, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String extension = "";
    /**
     * 用于显示的舱等
     */
    @SerializeField(index = 35, type = SerializeType.Dynamic, serverType = "", format = "1:高端;;2:超值;;3:豪华;;4:商务舱(5.3后弃用); ;5:头等舱(5.3后弃用); ;6:经济舱(5.3后弃用);;7:空中;", require = false, length = 0)
    public String classForDisplay = "";
    /**
     * 特殊舱等说明，如空中飞人
     */
    @SerializeField(index = 36, type = SerializeType.Dynamic, serverType = "String", format = "", require = false, length = 0)
    public String specialClassDeclare = "";
    /**
     * 32:可以改签;64:可以退票;256：可选座;512：已改签;1024: 可值机（包括已值机）;2048：旅行套餐标签;4096=携程补贴（优飞币）;8192=航变未处理(6.4);16384=航变处理中(6.4)
     */
    @SerializeField(index = 37, type = SerializeType.Int10, serverType = "", format = "32:可以改签;64:可以退票;256：可选座;512：已改签;1024: 可值机（包括已值机）;2048：旅行套餐标签;4096=携程补贴（优飞币）;8192=航变未处理(6.4);16384=航变处理中(6.4)", require = false, length = 0)
    public int flag = 0;
    /**
     * flag 备注
     */
    @SerializeField(index = 38, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String flagRemark = "";
    /**
     * This field is marked require = true, as are seatInfoList and activityBitMap, while every
     * other field here is optional. Each list starts empty rather than null, so a fresh bean
     * already has a value for it.
     */
    @SerializeField(index = 39, type = SerializeType.List, serverType = "FlightInlandOrderDetailNoteInformation", format = "", require = true, length = 0)
    public ArrayList<FlightInlandOrderDetailNoteInformationModel> noteList = new ArrayList<>();

    /**
     * 经停城市列表
     **/
    @SerializeField(index = 40, type = SerializeType.List, serverType = "FlightStopCityItem", format = "", require = false, length = 0)
    public ArrayList<FlightStopCityItemModel> flightStopCityItemList = new ArrayList<>();

    /**
     * 座位图信息
     */
    @SerializeField(index = 41, type = SerializeType.NullableClass, serverType = "FlightSeatEntity", format = "", require = false, length = 0)
    public FlightSeatEntityModel seatResultModel = new FlightSeatEntityModel();
    /**
     * 选座信息列表
     */
    @SerializeField(index = 42, type = SerializeType.List, serverType = "FlightPassengerSeat", format = "", require = true, length = 0)
    public ArrayList<FlightPassengerSeatModel> seatInfoList = new ArrayList<>();
    /**
     * 0: 无活动;1: 手机专享
     */
    @SerializeField(index = 43, type = SerializeType.Int4, serverType = "", format = "0: 无活动;1: 手机专享", require = true, length = 0)
    public int activityBitMap = 0;
    /**
     * 改签备注说明
     **/
    @SerializeField(index = 44, type = SerializeType.Dynamic, serverType = "", format = "", require = false, length = 0)
    public String rebookRemark = "";

    /**
     * 更改信息列表
     **/
    @SerializeField(index = 45, type = SerializeType.List, serverType = "FlightInlandDetailRebookInformation", format = "", require = false, length = 0)
    public ArrayList<FlightInlandDetailRebookInformationModel> rebookInfoList = new ArrayList<>();

    public FlightEntityModel(){
        // Each instance is tagged with this fixed realServiceCode at construction.
        super.realServiceCode = "10200301";
    }

    /**
     * Returns a copy whose four lists and seat map are replaced with copies of this object's. On
     * any exception it prints the trace and returns whatever o holds at that point, which is null
     * if super.clone() failed.
     */
    @Override
    public FlightEntityModel clone() {
        FlightEntityModel o = null;
        try {
            // The lines below overwrite whatever super.clone() gave for the list and seat-map
            // fields, so the copy's nested data comes only from those explicit copies.
            o = (FlightEntityModel) super.clone();
            // Each list goes straight to BusinessListUtil.cloneList without a null check, so what
            // that call returns for a null list decides the copy's field.
            o.noteList = BusinessListUtil.cloneList(noteList);
            o.flightStopCityItemList = BusinessListUtil.cloneList(flightStopCityItemList);
            // Only the seat map is null-checked. When it is null, the copy keeps whatever
            // super.clone() left in that field.
            if (seatResultModel != null){
                o.seatResultModel = seatResultModel.clone();
            }
            // A new list field needs its own cloneList line like these. Otherwise it stays as
            // super.clone() returned it.
            o.seatInfoList = BusinessListUtil.cloneList(seatInfoList);
            o.rebookInfoList = BusinessListUtil.cloneList(rebookInfoList);
        } catch (Exception e) {
            // If a list copy throws after super.clone() succeeded, the exception is swallowed and
            // a partly copied object is returned instead of null.
            e.printStackTrace();
        }
        return o;
    }
}
