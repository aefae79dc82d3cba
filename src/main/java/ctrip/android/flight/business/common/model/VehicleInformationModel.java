/*
 * Holds one vehicle option for the flight app's car service: its type, prices, seats, distances,
 * flags and attached note, sale-policy and bus lists. Each field carries two mappings: a
 * SerializeField index, counted 0 to 21, for the custom serializer, and a ProtoBufferField tag,
 * always one more than that index (vehicleType index 0 is tag 1, flagMap index 19 is tag 20).
 * Every field starts non-null: strings empty, prices and lists freshly created. The constructor
 * sets the service code, and clone() gives each copy its own list fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.flightCommon.model.VehicleNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class VehicleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format attribute maps codes 1 to 8 to vehicle classes; the default 0 is outside that
     * list, so an unfilled model names no class.
     */
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int4, format = "1=经济型;2=舒适型;3=豪华型;4=奢华型;5=商务型;6=Tesla;7=小巴;8=超级巴士（按人收费的）（7.02）")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int vehicleType = 0;
    /**
     * The only field here marked require = true for the custom serializer; all others are
     * optional.
     */
    @SerializeField(index = 1, serverType = "", type = SerializeType.Boolean, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isDefault = false;
    @SerializeField(index = 2, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vehicleName = "";
    /**
     * Both prices start as new PriceType objects, so reading them on an unfilled model does not
     * hit null.
     */
    @SerializeField(index = 3, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType originalPrice = new PriceType();
    @SerializeField(index = 4, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType salePrice = new PriceType();
    @SerializeField(index = 5, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String seatCount = "";
    @SerializeField(index = 6, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carRiageNum = "";
    @SerializeField(index = 7, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vehicleLogoURL = "";
    @SerializeField(index = 8, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String distance = "";
    @SerializeField(index = 9, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String timeLength = "";
    /**
     * Plain integer with no format list; the value has no further meaning in this class.
     */
    @SerializeField(index = 10, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int weight = 0;
    /**
     * Declared Decimal2 for the custom serializer but held as a String and sent as a protobuf
     * STRING, so any arithmetic needs parsing first; totalDistance and overDistance follow the
     * same pattern.
     */
    @SerializeField(index = 11, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String saleDistance = "";
    @SerializeField(index = 12, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String overDistance = "";
    @SerializeField(index = 13, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 14, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType overDistancePrice = new PriceType();
    @SerializeField(index = 14, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String totalDistance = "";
    @SerializeField(index = 15, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paramJsonString = "";
    @SerializeField(index = 16, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
    public String vendorName = "";
    /**
     * Repeated message list whose serverType is VehicleNoteInformation; each entry is a typed note
     * as defined by VehicleNoteInformationModel.
     */
    @SerializeField(index = 17, serverType = "VehicleNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<VehicleNoteInformationModel> vehicleNoteList = new ArrayList<VehicleNoteInformationModel>();
    @SerializeField(index = 18, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
    public String serviceDescKey = "";
    /**
     * A bit set: the format lists bits 1, 2 and 4, so a value of 5 sets bits 1 and 4 and clears
     * bit 2. It is serialized as Int20, carried as protobuf INT64 and held in a long.
     */
    @SerializeField(index = 19, serverType = "", type = SerializeType.Int20, format = "1=需要对乘车人数控制（1：控制，0：不控制）（比如超级巴士）（7.02）;" +
            "2=不支持使用接送机特权券（1：不支持，0：支持）（比如超级巴士本期不支持）（7.02）;" +
            "4=超级巴士展示班次信息的控制（1：展示，0：不展示）（判断依据产品定义规则）（7.02）")
    @ProtoBufferField(tag = 20, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0;
    @SerializeField(index = 20, serverType = "FlightVerifySalePolicyInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightVerifySalePolicyInformationModel> salePolicyInfoList = new ArrayList<FlightVerifySalePolicyInformationModel>();
    @SerializeField(index = 21, serverType = "FlightSuperBusInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 22, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightSuperBusInformationModel> superBusInfoList = new ArrayList<FlightSuperBusInformationModel>();
    
    /**
     * Sets realServiceCode after super() so this value replaces anything the base constructor
     * assigned.
     */
    public VehicleInformationModel() {
        super();
        super.realServiceCode = "13006601";
    }
    
    @Override
    public VehicleInformationModel clone() {
        VehicleInformationModel _result = null;
        try {
            _result = (VehicleInformationModel)super.clone();
            // Without these reassignments the copy would share list objects with the source, and
            // adding or removing entries in one would change the other.
            _result.vehicleNoteList = BusinessListUtil.cloneList(vehicleNoteList);
            _result.salePolicyInfoList = BusinessListUtil.cloneList(salePolicyInfoList);
            _result.superBusInfoList = BusinessListUtil.cloneList(superBusInfoList);
        } catch (Exception e) {
            // The exception is only printed, so on failure the method returns null and callers
            // must check for it.
            e.printStackTrace();
        }
        return _result;
    }
}
