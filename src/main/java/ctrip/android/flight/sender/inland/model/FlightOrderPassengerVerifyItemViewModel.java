/*
 * Converts one server sale-policy setting into the ticket type it applies to and its limit type.
 * It also stores the limit data: a list of ID card type codes for limit type 1, or age bounds
 * parsed from text for types 2 to 4.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightSalePolicySetingInformationModel;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 销售政策判断
 */
public class FlightOrderPassengerVerifyItemViewModel extends ViewModel {
    public FlightTicketTypeEnum ticketType = FlightTicketTypeEnum.TicketNone;
    public int saleLimitType = -1;  //销售政策类型
    public int limitStart = 0;  //销售政策开始年龄
    public int limitEnd = 0;    //销售政策结束年龄
    public List<String> idCartType = new ArrayList<>();

    /**
     * A null setting returns at once and leaves the defaults: TicketNone, limit type -1, both ages
     * 0 and an empty card list.
     */
    public void setViewModelFromService(FlightSalePolicySetingInformationModel salePolicySeting) {
        if (salePolicySeting == null) {
            return;
        }

        //ticketType
        switch (salePolicySeting.ticketType) {
            case 0:
                this.ticketType = FlightTicketTypeEnum.AdultBuyAdultTicket;
                break;
            case 1:
                this.ticketType = FlightTicketTypeEnum.ChildBuyAdultTicket;
                break;
            case 2:
                this.ticketType = FlightTicketTypeEnum.ChildBuyChildTicket;
                break;
            case 3:
                this.ticketType = FlightTicketTypeEnum.BabyBuyBabyTicket;
                break;
            case 4:
                this.ticketType = FlightTicketTypeEnum.BabyBuyChildTicket;
                break;
            case 5:
                this.ticketType = FlightTicketTypeEnum.BabyBuyAdultTicket;
                break;
            // Codes outside 0 to 5 leave ticketType as it was, which is TicketNone on a fresh
            // object.
            default:

                break;
        }
        //限制条件
        //限制类型（0无：任何人都可以购买；1证件类型：任意证件类型在列表内则不能购买）
        this.saleLimitType = salePolicySeting.salePolicyType;
        switch (this.saleLimitType) {
            case 1:
                String idCartTypeContent = salePolicySeting.salePolicyContent;
                if (!StringUtil.emptyOrNull(idCartTypeContent)) {
                    // "1;2" becomes ["1", "2"]. Arrays.asList returns a fixed-size list, so add or
                    // remove on it throws UnsupportedOperationException.
                    this.idCartType = Arrays.asList(idCartTypeContent.split(";"));
                }
                break;
            case 2: //2年龄上限：年龄大于此上限则不能购买
            case 3: //3年龄下限：年龄小于此下限则不能购买
            case 4: //4年龄区间：格式例如“1-3”，年龄下限到上限区间则不能购买
                String limitAgePolicy = salePolicySeting.salePolicyContent;
                if (!StringUtil.emptyOrNull(limitAgePolicy)) {
                    // "1-3" sets limitStart to 1 and limitEnd to 3. "5-" splits to a single
                    // element, because split drops trailing empty strings, so neither bound is
                    // set.
                    if (limitAgePolicy.contains("-")) {
                        String[] temp = limitAgePolicy.split("-");
                        if (temp.length > 1) {
                            this.limitStart = StringUtil.toInt(temp[0]);
                            this.limitEnd = StringUtil.toInt(temp[1]);
                        }
                    } else {
                        // Without a dash the single number goes into limitStart for all three
                        // limit types, and limitEnd stays 0.
                        this.limitStart = StringUtil.toInt(limitAgePolicy);
                    }
                }
                break;
            // Limit type -1 and any unknown type set neither ages nor card codes.
            default:
                break;
        }
    }
}
