/*
 * Builds the request for the check-in segment search under service code 10001601, carrying airline
 * and airport codes, a credential type and number, a passenger name, a phone number, an operation
 * type, a DETR token and prior check-in info, numbered 0 to 9 by their SerializeField annotations.
 * The constructor sets each String empty, the int fields to 0 and the credential type to the
 * enum's NULL constant. Every field is a primitive, a String or an enum constant, so clone relies
 * on the shallow copy alone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInSegmentSearchRequest extends CtripBusinessBean implements Cloneable {

    /**         aTag=服务版本号,        */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;
    /**         aTag=二字码,        */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code2)
    public String airlineCode;
    /** 当需要时传（10001601契约中flag&1==1时）         aTag=,        */
    @SerializeField(format = "当需要时传（10001601契约中flag&1==1时）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String departAirportCode;
    /** 1=NI=身份证;2=PP=护照;3=TN=票号;         aTag=,        */
    @SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 3, length = 0, require = true, serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum)
    public FlightInlandCheckInCredentialTypeEnum credentialType;
    /**         aTag=证件号码,        */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String credentialNo;
    /** 当需要时传（10001601契约中flag&1==1时）         aTag=,        */
    @SerializeField(format = "当需要时传（10001601契约中flag&1==1时）", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String passengerName;
    /**
     * Required phone number with no aTag note; starts as an empty string.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone;
    /**         aTag=0=查询列表操作;1=Detr操作,        */
    @SerializeField(format = "0=查询列表操作;1=Detr操作", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateType;
    /**
     * Shares its name and Dynamic type with the detrToken fields of the rules-search replies and
     * the submit request.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String detrToken;
    /** 添加第一个乘机人时传空         aTag=,        */
    @SerializeField(format = "添加第一个乘机人时传空", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String checkinInfo;

    public FlightCheckInSegmentSearchRequest() {
        super();
        serviceVersion = 0;
        airlineCode = "";
        // Left empty unless bit 0 of the 10001601 flag is set, as the format text states: a flag
        // of 3 gives 3 & 1 = 1, so it is sent; a flag of 2 gives 0, so it stays empty.
        departAirportCode = "";
        // Uses the enum's NULL constant instead of Java null, so the field is non-null before a
        // credential kind is chosen.
        credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
        credentialNo = "";
        // Follows the same flag & 1 rule as departAirportCode.
        passengerName = "";
        mobilephone = "";
        // Defaults to 0, the list-query operation in the format text; the DETR operation needs 1.
        operateType = 0;
        detrToken = "";
        // The empty default matches the rule for adding the first passenger, so a new request is
        // already in that state.
        checkinInfo = "";

        // The same code the format text of departAirportCode and passengerName cites, and the one
        // FlightCheckInSegmentSearchResponse sets.
        super.realServiceCode = "10001601";
    }

    @Override
    public FlightCheckInSegmentSearchRequest clone() {
        FlightCheckInSegmentSearchRequest thisClone = null;
        try {
            // No nested objects need copying; if super.clone fails, null is returned after
            // logging.
            thisClone = (FlightCheckInSegmentSearchRequest) super.clone();

        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return thisClone;
    }
}
