/*
 * Describes an airport and the city, province, country and area around it for protobuf exchange,
 * using tags 1 to 19 with no positional serializer annotations, unlike the promotion models. Most
 * fields are strings defaulting to empty, and the numeric IDs, zone and flag default to zero.
 * airportInfoList holds FlightCloseAirportInformationModel entries as a repeated message field
 * that starts empty. clone copies all scalars, then gives the copy its list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**  
 * 机场信息<br>
 *
 */
public class FlightPublicAirportInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 城市名称
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";


    /**
     * 城市英文名称
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityPEName = "";


    /**
     * 机场显示名称
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String dispayName = "";


    /**
     * 城市三字码
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityCode = "";


    /**
     * 机场三字码
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String airportCode = "";


    /**
     * 机场名称
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String airportName = "";


    /**
     * 大区
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int zoneType = 0;


    /**
     * 标志字段
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long flag = 0L;


    /**
     * 机场关闭信息
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightCloseAirportInformationModel> airportInfoList = new ArrayList<FlightCloseAirportInformationModel>();


    /**
     * 国家名称
     */
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String countryName = "";


    /**
     * 省份名称
     */
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String provinceName = "";


    /**
     * 城市层级ID
     */
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int levelID = 0;


    /**
     * poiID
     */
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long poiid = 0L;


    /**
     * 城市new三字码
     */
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityNewCode = "";


    /**
     * 城市ID
     */
    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;


    /**
     * 区域代码
     */
    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String areaCode = "";


    /**
     * 区域名称
     */
    @ProtoBufferField(tag = 17, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String areaName = "";


    /**
     * 国家代码
     */
    @ProtoBufferField(tag = 18, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";


    /**
     * 城市别名
     */
    @ProtoBufferField(tag = 19, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityAliasName = "";


    /**
     * Sets the inherited realServiceCode to a code that differs from the one the order-check
     * models in this package use.
     */
    public FlightPublicAirportInformationModel() {
        this.realServiceCode = "13002501";

    }

    @Override
    public FlightPublicAirportInformationModel clone() {
        FlightPublicAirportInformationModel _tempModel = null;
        try {
            // After this line the copy's airportInfoList is the same ArrayList as this one's,
            // because Object.clone copies references.
            _tempModel = (FlightPublicAirportInformationModel) super.clone();
            // Replaces that shared reference with the result of cloneList. Without this, adding or
            // removing closure entries through either object would change the other object's list.
            _tempModel.airportInfoList = BusinessListUtil.cloneList(this.airportInfoList);
        } catch (Exception ex) {
            // Covers failure of either super.clone or cloneList; the trace is printed and
            // execution falls through to the return.
            ex.printStackTrace();
        }
        // Null if super.clone failed; if only cloneList failed, the copy is returned still sharing
        // the original list.
        return _tempModel;
    }
}
