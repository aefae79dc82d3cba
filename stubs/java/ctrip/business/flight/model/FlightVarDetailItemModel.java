// Stand-in for the host's ctrip.business.flight.model.FlightVarDetailItemModel: one flight of a flight-status detail
// reply (the date it was asked for, its status data, gate, airport weather, prompts, the flight before it).
package ctrip.business.flight.model;

import java.util.ArrayList;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightVarDetailItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    public String attendDate = "";
    @SerializeField(index = 1, type = SerializeType.NullableClass, serverType = "FlightFullVarItem", length = 0, require = false, format = "")
    public FlightFullVarItemModel flightVarModel = new FlightFullVarItemModel();
    @SerializeField(index = 2, type = SerializeType.NullableClass, serverType = "FlightFullVarItemEx", length = 0, require = false, format = "")
    public FlightFullVarItemExModel flightVarExModel = new FlightFullVarItemExModel();
    @SerializeField(index = 3, type = SerializeType.List, serverType = "", length = 0, require = false, format = "")
    public ArrayList<CtripBusinessBean> airportWeatherList = new ArrayList<CtripBusinessBean>();
    @SerializeField(index = 4, type = SerializeType.NullableClass, serverType = "", length = 0, require = false, format = "")
    public CtripBusinessBean flightDetailPromptModel;
    @SerializeField(index = 5, type = SerializeType.NullableClass, serverType = "CustomerPreFlightItem", length = 0, require = false, format = "")
    public CustomerPreFlightItemModel preFlightModel;

    @Override
    public FlightVarDetailItemModel clone() {
        try {
            return (FlightVarDetailItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
