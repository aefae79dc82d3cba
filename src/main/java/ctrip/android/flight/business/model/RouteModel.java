/*
 * A bean holding four optional fields, each tagged with a fixed protobuf tag number and type for
 * encoding. Strings default to empty and the int to zero, so an unset field is never null. The
 * constructor stamps the inherited service code, and clone copies through the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RouteModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String departTime = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int routeNO = 0;

    public RouteModel() {
        super();
        // Every instance built through this constructor carries this fixed service code in the
        // inherited field.
        super.realServiceCode = "13000401";
    }

    @Override
    public RouteModel clone() {
        RouteModel result;
        try {
            // Any exception from the superclass copy is printed and turned into a null result, so
            // callers of clone must check for null.
            result = (RouteModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
            result = null;
        }
        return result;
    }
}
