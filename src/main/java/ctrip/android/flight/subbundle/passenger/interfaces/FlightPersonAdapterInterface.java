/*
 * Contract for the inland passenger list adapter. Listeners report item clicks, passenger changes,
 * amount changes and whether an adult ticket exists. setArgument hands over the owning fragment,
 * the passengers and the policy, sale and ticket type data, and the price getters then work per
 * ticket type.
 */
package ctrip.android.flight.subbundle.passenger.interfaces;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightTicketTypeViewModel;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * @function 乘机人列表相关接口
 * 1.乘机人适配器类型
 * 2.乘机人项点击监听
 * 3.乘机人列表属性
 */

public interface FlightPersonAdapterInterface {

    /**
     * Passenger types are plain int codes rather than an enum, so any int can be passed where a
     * type is expected; only 0, 1 and 2 are named.
     */
    public static final int TYPE_ADULT = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_BABY = 2;

    public static interface OnPersonItemClickListener{

        public void onItemClickListener(CtripPassengerModel passenger);
    }

    /**
     * FlightInlandPassengerMainFragment.setPassengerChangeListener takes this listener. The
     * callback has no arguments, so the listener must read the changed passengers back from the
     * fragment or the adapter.
     */
    public static interface OnPassengerChangeListener{

        public void onPassengerChange();
    }

    public static interface OnOrderAmountChangeListener {
        /**
         * FlightInlandPassengerMainFragment.setFromOrderAmountChangeListener registers this
         * listener. Ticket amount and ticket fee arrive as long, while the oil fee and tax fee
         * totals arrive as int.
         */
        public void onOrderAmountChangeChange(long ticketAmount, long ticketFee, int totalOilFee, int totalTaxFee);
    }

    /**
     * Reports a single boolean that says whether an adult ticket is present.
     */
    public static interface CheckedHasAdultTicketListener{
        public void hasAdult(boolean hasAdult);
    }

    public void setPersonItemClickListener(OnPersonItemClickListener listener);

    public int getPassengerCount();

    //设置乘机人列表及政策等参数
    public void setArgument(FlightInlandPassengerMainFragment frgt, ArrayList<CtripPassengerModel> passengerList,
                            FlightPolicyInfoViewModel memberModel, FlightPolicyInfoViewModel childModel, boolean needPop,
                            String airCode, FlightSalePolicyViewModel salePolicyModel,
                            Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> ticketTypeModel, FlightDetailBaseCacheBean cacheBean);

    //获取票面价
    public long getTicketAmount(FlightTicketTypeEnum ticketType);

    //获取机建费
    public long getTaxFee(FlightTicketTypeEnum ticketType);

    //获取燃油费
    public long getOilFee(FlightTicketTypeEnum ticketType);

    //获取服务费
    public long getServiceCharge(FlightTicketTypeEnum apiTicketType);

    //获取乘机人价格
    public long getPersonPrice(int count, int personType);

    //设置政策处理后的乘机人条件
    public void setPassengerQualificationCheckModel(FlightPassengerQualificationCheckModel model);

    //获取订单总价，不含保险
    public long getOrderTicketPrice();

    //获取订单总价，不含保险/包
    public long getTicketAmountExcludePackage();
}
