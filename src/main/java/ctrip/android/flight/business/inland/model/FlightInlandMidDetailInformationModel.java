/*
 * Groups the data for one flight in a list: its index, a basic-info bean, departure and arrival
 * airport beans, the date-time bean, a stop bean, a comfort request string, a note list and a
 * comfort list, each mapped by a serialize index one below its protobuf tag. Every nested bean
 * starts non-null and every list starts empty. clone gives the copy its own objects by cloning
 * each non-null nested bean and replacing both lists with BusinessListUtil.cloneList results.
 * arriveAirportInfoModel is the one nested bean declared with SerializeType.Class rather than
 * NullableClass.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

/**
 * 航班列表细节信息
 */
public class FlightInlandMidDetailInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 航班索引
     */
    @SerializeField(format="",index=0,length=0,require=false,type=SerializeType.Int4,serverType = "Int32")
    @ProtoBufferField(tag=1, type=INT32, label=OPTIONAL)
    public int flightIndex=0;
    /**
     * 基础信息
     */
    @SerializeField(format="",index=1,length=0,require=false,type=SerializeType.NullableClass,serverType = "FlightInlandMidBasicDetailInformation")
    @ProtoBufferField(tag=2, type=MESSAGE, label=OPTIONAL)
    public FlightInlandMidBasicDetailInformationModel basicInfoModel=new FlightInlandMidBasicDetailInformationModel();
    /**
     * 航班起飞机场信息
     */
    @SerializeField(format="",index=2,length=0,require=false,type=SerializeType.NullableClass,serverType = "FlightInlandMidAirportInformation")
    @ProtoBufferField(tag=3, type=MESSAGE, label=OPTIONAL)
    public FlightInlandMidAirportInformationModel departAirportInfoModel=new FlightInlandMidAirportInformationModel();
    /**
     * 航班到达机场信息
     */
    @SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Class,serverType = "FlightInlandMidAirportInformation")
    @ProtoBufferField(tag=4, type=MESSAGE, label=OPTIONAL)
    public FlightInlandMidAirportInformationModel arriveAirportInfoModel=new FlightInlandMidAirportInformationModel();
    /**
     * 日期时间信息
     */
    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.NullableClass,serverType = "FlightInlandMidDateTimeInformation")
    @ProtoBufferField(tag=5, type=MESSAGE, label=OPTIONAL)
    public FlightInlandMidDateTimeInformationModel dateInfoModel=new FlightInlandMidDateTimeInformationModel();
    /**
     * 经停机场信息
     */
    @SerializeField(format="",index=5,length=0,require=false,type=SerializeType.NullableClass,serverType = "FlightInlandMidStopInformation")
    @ProtoBufferField(tag=6, type=MESSAGE, label=OPTIONAL)
    public FlightInlandMidStopInformationModel stopInfoModel=new FlightInlandMidStopInformationModel();
    /**
     * 舒适度请求串
     */
    @SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic,serverType = "String")
    @ProtoBufferField(tag=7, type=STRING, label=OPTIONAL)
    public String comfortRequestString="";
    /**
     * 备注列表
     */
    @SerializeField(format="",index=7,length=0,require=false,type=SerializeType.List,serverType = "FlightListInlandNoteInformation")
    @ProtoBufferField(tag=8, type=MESSAGE, label=REPEATED)
    public ArrayList<FlightListInlandNoteInformationModel> flightNoteList=new ArrayList<FlightListInlandNoteInformationModel>();
    /**
     * 舒适信息列表
     */
    @SerializeField(format="",index=8,length=0,require=false,type=SerializeType.List,serverType = "FlightInlandMidComfortInformation")
    @ProtoBufferField(tag=9, type=MESSAGE, label=REPEATED)
    public ArrayList<FlightInlandMidComfortInformationModel> comfortInfoList=new ArrayList<FlightInlandMidComfortInformationModel>();

    /**
     * Field initialisers have already created the five nested beans and the two empty lists before
     * this body runs.
     */
    public FlightInlandMidDetailInformationModel(){
        // Uses the same code as the comfort, date-time and policy models, so this bean and its
        // nested date-time and comfort beans carry equal values.
        super.realServiceCode = "10003202";
    }

    /**
     * The assignments below compile without casts, so each nested clone returns its own model
     * type.
     */
    @Override
    public FlightInlandMidDetailInformationModel clone() {
        // Stays null when super.clone throws, and that null is returned.
        FlightInlandMidDetailInformationModel model = null;
        try {
            // Object.clone copies references only, so until the steps below run, the copy shares
            // all five nested beans and both lists with the source.
            model = (FlightInlandMidDetailInformationModel) super.clone();
            // Each nested bean is checked because these public fields can be set to null; a null
            // one stays null in the copy, since super.clone already copied it.
            if (basicInfoModel != null) {
                model.basicInfoModel = basicInfoModel.clone();
            }
            if (departAirportInfoModel != null) {
                model.departAirportInfoModel = departAirportInfoModel.clone();
            }
            if (arriveAirportInfoModel != null) {
                model.arriveAirportInfoModel = arriveAirportInfoModel.clone();
            }
            if (dateInfoModel != null) {
                // The date-time model's clone is a plain shallow copy, which is complete for it
                // because it holds only primitives and Strings.
                model.dateInfoModel = dateInfoModel.clone();
            }
            if (stopInfoModel != null) {
                model.stopInfoModel = stopInfoModel.clone();
            }
            // The note and comfort lists are replaced so that adding or removing entries on the
            // copy leaves the source's lists unchanged.
            model.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
            model.comfortInfoList = BusinessListUtil.cloneList(comfortInfoList);
        } catch (Exception e) {
            // If a nested clone throws, the copy is returned with only the earlier steps done, so
            // later fields still point at the source's objects.
            e.printStackTrace();
        }
        return model;
    }
}
