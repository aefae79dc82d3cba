/*
 * Holds one airline record of a data synchronization: ID and code, names in several forms, two
 * first-letter fields, country, data version, operation type and three flag fields. Fields are
 * mapped only by SerializeField, with no protobuf tags. Most use the Default type with a fixed
 * declared length, while airlineNameEN, airlineNamePY and airlineShortName are Dynamic with length
 * 0. A fresh instance holds zeros and empty strings throughout, and clone is a plain superclass
 * copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * The SerializeField index values 0-15 give the serialization order, so a new field needs the next
 * index and must not reuse one.
 */
public class OtherAirlineDataSynchronizeModel extends CtripBusinessBean implements Cloneable {
    /**
     * Int32 fields in this model declare length 10, except dataVersion and operateType, which
     * declare 4.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int airlineID;
    @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineCode;
    @SerializeField(format = "", index = 2, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineName;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineNameEN;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineNamePY;
    /**
     * airlineNameJP has a fixed declared length of 16, unlike airlineNameEN and airlineNamePY,
     * which are Dynamic.
     */
    @SerializeField(format = "", index = 5, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineNameJP;
    /**
     * Both first-letter fields declare length 1.
     */
    @SerializeField(format = "", index = 6, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String firstLetterEN;
    @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String firstLetterPY;
    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int countryID;
    @SerializeField(format = "", index = 9, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String countryName;
    /**
     * dataVersion and operateType are declared with the same name, type and length 4 in
     * OtherCraftTypeDataSynchronizeModel.
     */
    @SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dataVersion;
    @SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int operateType;
    @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    @SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int weightFlag;
    /**
     * hotFlag is a String even though its annotation declares a Decimal with length 18 and a
     * pattern with eleven digits after the point, so numeric use requires parsing it.
     */
    @SerializeField(format = "#0.00000000000", index = 14, length = 18, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String hotFlag;
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airlineShortName;

    public OtherAirlineDataSynchronizeModel() {
        super();
        // Sets a service code distinct from the one used by OtherCraftTypeDataSynchronizeModel.
        super.realServiceCode = "95001201";

        airlineID = 0;
        airlineCode = "";
        airlineName = "";
        airlineNameEN = "";
        airlineNamePY = "";
        airlineNameJP = "";
        firstLetterEN = "";
        firstLetterPY = "";
        countryID = 0;
        countryName = "";
        dataVersion = 0;
        operateType = 0;
        flag = 0;
        weightFlag = 0;
        // hotFlag starts as an empty string rather than a zero decimal, so parsing a fresh value
        // as a number fails.
        hotFlag = "";
        airlineShortName = "";
    }

    @Override
    public OtherAirlineDataSynchronizeModel clone()
    {
        // Stays null and is returned as null if the superclass copy throws, since the exception is
        // only printed.
        OtherAirlineDataSynchronizeModel cloneObj = null;
        try {
            cloneObj = (OtherAirlineDataSynchronizeModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
