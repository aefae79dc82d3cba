/*
 * Wraps a stop flag, a list of stop-city models and a 64-bit flag map as protobuf fields. clone
 * rebuilds the city list through BusinessListUtil.cloneList after super.clone().
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandStopCityInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandStopInformationModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isStop;
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandStopCityInformationModel> cityList;
    @ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap;

    public FlightInlandStopInformationModel() {
        super.realServiceCode = "10400202";
        isStop = false;
        cityList = new ArrayList<>();
        flagMap = 0;
    }

    @Override
    public FlightInlandStopInformationModel clone() {
        FlightInlandStopInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandStopInformationModel) super.clone();
            // If cloneList throws, the exception is printed and the copy from super.clone() is
            // still returned, with cityList as super.clone() set it.
            cloneModel.cityList = BusinessListUtil.cloneList(cityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
