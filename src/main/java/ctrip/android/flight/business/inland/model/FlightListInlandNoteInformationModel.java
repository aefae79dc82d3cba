/*
 * Carries one note attached to an inland flight list entry: a type code and a content string whose
 * format depends on that code.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightListInlandNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Only code 1 is listed: a flight whose stopover changes the operating carrier.
     */
    @SerializeField(format = "1=华夏航经停换航班承运（7.06）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * For type 1 the string is a JSON-style array of objects, each with a logo link and a flight
     * name, one per carrier shown.
     */
    @SerializeField(format = "1：[   {     'logo': 'http://logo.url.com/a',    'fltName': '华夏 CZ3501'   },   {     'logo': 'http://logo.url.com/a',     'fltName': '深航 CZ3501'   } ]", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    @Override
    public FlightListInlandNoteInformationModel clone() {
        FlightListInlandNoteInformationModel flightListInlandNoteInformationModel = null;
        try {
            flightListInlandNoteInformationModel = (FlightListInlandNoteInformationModel) super.clone();
            return flightListInlandNoteInformationModel;
        } catch (Exception e) {
            e.printStackTrace();
            return flightListInlandNoteInformationModel;
        }
    }

    public FlightListInlandNoteInformationModel() {
        this.realServiceCode = "10400202";
    }
}
