/*
 * Describes the sale rules for one international product: a flag, ticket count bounds, card types,
 * binding, allowed and disallowed nationalities, allowed ages, and a hold setting in tempBitMap.
 * Flag value 2 links to the package model: a package with pageType 1 may then be bought zero
 * times.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDetailIntlSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Held as a long for the Int20 wire type. The default 0 matches neither documented value, 1 or
     * 2.
     */
    @SerializeField(format = "1=限定人数特殊产品;" +
            "2=多选产品不强制购买（即PageType==1的Package产品可以不强制购买，可选0份）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flag = 0;


    /**
     * Required, while maxTicketCount below is optional. Both start at 0, and the class enforces no
     * relation between them.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int minTicketCount = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxTicketCount = 0;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String cardTypes = "";

    /**
     * Required flag, false until the response fills it.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isBinding = false;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String nationalityAllowed = "";

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String nationalityDisallowed = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String ageAllowed = "";

    /**
     * Only 0, 1 and 2 are documented, read as plain values. The default 0 means the product cannot
     * be put on hold.
     */
    @SerializeField(format = "0=不可暂缓;" +
            "1=上一步暂缓;" +
            "2=显示暂缓选项", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int tempBitMap = 0;

    /**
     * Shares this service code with the basic, note and grade models.
     */
    public FlightDetailIntlSalePolicyInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Copies through the superclass clone. Logs and yields null on failure.
     */
    @Override
    public FlightDetailIntlSalePolicyInformationModel clone() {
        FlightDetailIntlSalePolicyInformationModel result = null;
        try {
            result = (FlightDetailIntlSalePolicyInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
