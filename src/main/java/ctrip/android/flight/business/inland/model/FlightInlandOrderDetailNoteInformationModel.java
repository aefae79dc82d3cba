/*
 * Holds one block of order detail notes, such as refund and change text, for a given segment, with
 * a title and a list of text lines. It has the same shape as FlightInlandNoteInformationModel, but
 * carries only @SerializeField annotations and takes its line type from the flight model package.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandOrderDetailStringModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandOrderDetailNoteInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 1=退改签文案
     */
    @SerializeField(index=0,type=SerializeType.Int4,length=0,serverType = "",require = false,format = "1=退改签文案")
    public int noteType=0;
    /**
     * 1=第一程（去程）;
     * 2=第二程（返程）
     */
    @SerializeField(index=1,type=SerializeType.Int4,length=0,serverType = "",require = true,format = "1=第一程（去程）;2=第二程（返程）")
    public int segmentNo=0;
    /**
     * Title for the block; starts empty rather than null.
     */
    @SerializeField(index=2,type=SerializeType.Dynamic,length=0,serverType = "",require = false,format = "")
    public String noteTitle="";
    /**
     * Holds FlightInlandOrderDetailStringModel lines, imported from the flight model package
     * rather than this one.
     */
    @SerializeField(index=3,type=SerializeType.List,length=0,serverType = "FlightInlandOrderDetailString",require = false,format = "")
    public ArrayList<FlightInlandOrderDetailStringModel> noteList=new ArrayList<>();

    public FlightInlandOrderDetailNoteInformationModel(){
        super.realServiceCode="10200301";
    }

    @Override
    public FlightInlandOrderDetailNoteInformationModel clone() {
        FlightInlandOrderDetailNoteInformationModel simple=null;
        try{
            simple=(FlightInlandOrderDetailNoteInformationModel)super.clone();
            // Runs only when super.clone succeeds and gives the copy the list from
            // BusinessListUtil.cloneList; any exception ends in a printed trace and a null result.
            simple.noteList=BusinessListUtil.cloneList(this.noteList);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return simple;
    }
}
