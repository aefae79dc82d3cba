/*
 * Holds package data for one segment of a multi-segment itinerary: the segment number, a basic
 * package sub-model, price entries and note text entries, carried as protobuf tags 1 to 4. clone
 * copies the object, clones the basic sub-model when present and replaces both lists with
 * BusinessListUtil.cloneList results.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.flight.model.FlightInlandMutilPriceInformationModel;

import ctrip.android.flight.business.flight.model.FlightInlandMutilPackagePriceNoteInformationModel;

import ctrip.android.flight.business.inland.model.FlightMutilPriceBasicPackageInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 多航段套餐信息单元
 */
public class FlightMutilPackageInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightMutilPackageInformationModel(){
        // Same service code string as set in FlightMidHotelRoomInformationModel's constructor.
        super.realServiceCode = "10400202";
    }
    @Override
    public FlightMutilPackageInformationModel clone() {
        // Stays null if super.clone() throws, and the method then returns null after printing the
        // trace.
        FlightMutilPackageInformationModel newrequest = null;
        try {
            newrequest = (FlightMutilPackageInformationModel) super.clone();
            // The null check is needed because basicInforModel is public and may be set to null
            // after construction, even though its default is a fresh instance.
            if(this.basicInforModel != null){
                newrequest.basicInforModel = this.basicInforModel.clone();
            }
            // Lists are copied after the sub-model, so an exception from the sub-model's clone
            // leaves both lists as super.clone() set them.
            newrequest.priceInforList = BusinessListUtil.cloneList(this.priceInforList);
            newrequest.packagePriceNoteList = BusinessListUtil.cloneList(this.packagePriceNoteList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newrequest;
    }

    /**
     * 航段序列号
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int segmentNo = 0;
    /**
     * 该航段的基础信息
     */
    @ProtoBufferField(tag = 2 , type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightMutilPriceBasicPackageInformationModel basicInforModel = new FlightMutilPriceBasicPackageInformationModel();
    /**
     * 该航段基础产品的价格信息
     */
    @ProtoBufferField(tag = 3 , type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandMutilPriceInformationModel> priceInforList = new ArrayList<>();
    /**
     * 该航段下套餐的文字信息说明
     */
    @ProtoBufferField(tag = 4 , type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightInlandMutilPackagePriceNoteInformationModel> packagePriceNoteList = new ArrayList<>();
}
