/*
 * Holds one city and airport record: numeric ids, city and airport codes and names in several
 * forms, country, coordinates and fields such as dataVersion and operateType. Each public field
 * carries two annotations, a protobuf tag and a positional SerializeField index, so the same
 * object can be written in either format. The constructor stamps realServiceCode, and clone
 * returns a copy built by super.clone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 同步国际机场城市信息
 * messageCode : 95001701
 */

public class OtherIntlCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 0, type = SerializeType.Default, length = 10, require = false, format = "", serverType = "Int32")
	public int cityID = 0;

	/**
	 * In every field the protobuf tag equals the SerializeField index plus one, and both rise by
	 * one in declaration order (cityID is tag 1 and index 0, cityCode is tag 2 and index 1).
	 * Adding, removing or moving a field means keeping both numbers in step with the message
	 * layout on the other side. cityCode is a Default string of length 3, the same as airportCode
	 * below.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 1, type = SerializeType.Default, length = 3, require = false, format = "", serverType = "String")
	public String cityCode = "";

	/**
	 * Dynamic string fields such as this one declare length 0, while the Default string fields
	 * declare a fixed length.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String cityName = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String cityNameEN = "";

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String cityNamePY = "";

	/**
	 * cityNameJP is a Default string of length 16, unlike the other city and airport names, which
	 * are Dynamic.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 5, type = SerializeType.Default, length = 16, require = false, format = "", serverType = "String")
	public String cityNameJP = "";

	/**
	 * Both first-letter fields are Default strings of length 1.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 6, type = SerializeType.Default, length = 1, require = false, format = "", serverType = "String")
	public String firstLetterPY = "";

	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 7, type = SerializeType.Default, length = 1, require = false, format = "", serverType = "String")
	public String firstLetterEN = "";

	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 8, type = SerializeType.Default, length = 3, require = false, format = "", serverType = "String")
	public String airportCode = "";

	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 9, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String airportName = "";

	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 10, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String airportNameEn = "";

	@ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 11, type = SerializeType.Default, length = 10, require = false, format = "", serverType = "Int32")
	public int countryID = 0;

	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 12, type = SerializeType.Default, length = 16, require = false, format = "", serverType = "String")
	public String countryName = "";

	/**
	 * dataVersion and operateType declare length 4, while the other Int32 fields declare 10.
	 */
	@ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 13, type = SerializeType.Default, length = 4, require = false, format = "", serverType = "Int32")
	public int dataVersion = 0;

	@ProtoBufferField(tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 14, type = SerializeType.Default, length = 4, require = false, format = "", serverType = "Int32")
	public int operateType = 0;

	@ProtoBufferField(tag = 16, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 15, type = SerializeType.Default, length = 10, require = false, format = "", serverType = "Int32")
	public int dataFor = 0;

	@ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 16, type = SerializeType.Default, length = 10, require = false, format = "", serverType = "Int32")
	public int flag = 0;

	@ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 17, type = SerializeType.Default, length = 10, require = false, format = "", serverType = "Int32")
	public int weightFlag = 0;

	/**
	 * latitude and longitude are held as Strings even though serverType names Double, so numeric
	 * use needs a parse, and Double.parseDouble on the empty default throws NumberFormatException.
	 */
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 18, type = SerializeType.Default, length = 16, require = false, format = "", serverType = "Double")
	public String latitude = "";

	@ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 19, type = SerializeType.Default, length = 16, require = false, format = "", serverType = "Double")
	public String longitude = "";

	/**
	 * hotFlag is the only field here that uses the Decimal serialize type, with length 18, and it
	 * is also kept as a String.
	 */
	@ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 20, type = SerializeType.Decimal, length = 18, require = false, format = "", serverType = "Decimal")
	public String hotFlag = "";

	@ProtoBufferField(tag = 22, type = Datatype.INT32, label = Label.OPTIONAL)
	@SerializeField(index = 21, type = SerializeType.Default, length = 10, require = false, format = "", serverType = "Int32")
	public int intlCityDataId = 0;

	@ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
	@SerializeField(index = 22, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String cityAirportName = "";



    /**
     * Every new instance starts with the service code from the class comment already set on the
     * inherited field.
     */
    public OtherIntlCityDataSynchronizeModel() {
		super.realServiceCode = "95001701";
	}

	@Override
    public OtherIntlCityDataSynchronizeModel clone() {
        // All fields are ints or immutable Strings, so nothing needs copying after super.clone.
        OtherIntlCityDataSynchronizeModel bean = null;
        try {
            bean = (OtherIntlCityDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the exception is printed and null is returned, so callers get
            // null instead of an exception.
            e.printStackTrace();
        }
        return bean;
    }

    
}
