/*
 * Holds the fill-in page's chosen passengers and sale policy, draws one row per passenger, and
 * answers count and limit queries. The page calls setData and the listener setters, then calls
 * showIn to rebuild the rows, and each showIn reports counts and tips text to any listener that is
 * set. A delete never changes the list here: it goes to the fragment, and the next showIn shows
 * what the page left in the list. The static helpers take the policy and list as arguments, and
 * the instance getters forward the stored state to them. The limits chain: maxCount caps a type,
 * typeLimit subtracts the other types, limitForType zeroes disallowed ticket kinds, and
 * remainingCount subtracts the passengers already chosen.
 */
package ctrip.android.flight.view.passengerlist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightTicketTypeViewModel;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.inland.fragment.FlightPassengerBaseFragment;
import ctrip.android.flight.view.passenger.PassengerEditListener;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 填写页已选乘机人列表（展示模式）：每个乘机人一行，显示姓名和证件，可删除；
 * 人数变化通知 PassengerChangeListener。乘客类型 0 成人 1 儿童 2 婴儿，票种 0 成人票 1 儿童票 2 婴儿票。
 */
public class FlightPassengerListView {

    /**
     * Lets the page render the tips text, and showIn passes the tips string and the layout it has
     * just filled.
     */
    public interface FlightPassengerListViewModifyBottomBanner {
        void modifyBottomBanner(CharSequence value, ViewGroup viewGroup);
    }

    /**
     * Receives the tapped row passenger's inforID so that passenger's card types can be loaded.
     */
    public interface FlightPassengerListViewCardListener {
        void loadCardTypesForPassengerItem(int passengerID);
    }

    private FlightPassengerBaseFragment fragment;
    /**
     * This is never null after setData, which swaps in an empty list for null, so showIn and the
     * counters iterate without checks.
     */
    private ArrayList<CtripPassengerModel> passengers = new ArrayList<>();
    private String departDate;
    /**
     * May stay null, and then every max, limit, remaining and minimum count is 0.
     */
    private FlightSalePolicyViewModel salePolicy;
    /**
     * When this is null, no row gets the qualification mark.
     */
    private FlightPassengerQualificationCheckModel qualificationCheckModel;
    private FlightPassengerListViewModifyBottomBanner bottomBannerModifier;
    private PassengerChangeListener passengerChangeListener;
    private FlightPassengerListViewCardListener cardListener;
    private PassengerEditListener passengerEditListener;
    private OnItemViewClicked onItemViewClicked;

    public void setQualificationCheckModel(FlightPassengerQualificationCheckModel qualificationCheckModel) {
        this.qualificationCheckModel = qualificationCheckModel;
    }

    public void setBottomBannerModifier(FlightPassengerListViewModifyBottomBanner modifier) {
        this.bottomBannerModifier = modifier;
    }

    public void setPassengerChangeListener(PassengerChangeListener listener) {
        this.passengerChangeListener = listener;
    }

    public void setCardListener(FlightPassengerListViewCardListener listener) {
        this.cardListener = listener;
    }

    public void setPassengerEditListener(PassengerEditListener listener) {
        this.passengerEditListener = listener;
    }

    public void setOnItemViewClicked(OnItemViewClicked listener) {
        this.onItemViewClicked = listener;
    }

    /**
     * The list is kept by reference, so removals the page makes in it show on the next showIn.
     */
    public void setData(FlightPassengerBaseFragment fragment, ArrayList<CtripPassengerModel> passengers,
                        FlightPolicyInfoViewModel goPolicy, FlightPolicyInfoViewModel returnPolicy, boolean isRoundTrip,
                        String departDate, FlightSalePolicyViewModel salePolicy,
                        Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> availableTickets) {
        this.fragment = fragment;
        this.passengers = passengers == null ? new ArrayList<CtripPassengerModel>() : passengers;
        this.departDate = departDate;
        this.salePolicy = salePolicy;
    }

    /**
     * Rebuilds the rows in layout: name, card, an edit for the edit listener and a delete that
     * hands the row's position to the page's onPassengerChanged. Tapping a row asks for its airline
     * cards and tells the row listener. Then the counts go to the listener and the tips text to
     * the bottom banner.
     */
    public void showIn(LinearLayout layout) {
        // Clearing first makes showIn repeatable, because each call rebuilds every row from the
        // current list instead of adding duplicates.
        layout.removeAllViews();
        Context context = layout.getContext();
        for (int i = 0; i < passengers.size(); i++) {
            final CtripPassengerModel passenger = passengers.get(i);
            // A final copy lets the delete handler keep the index this row had when it was built,
            // and a later removal from the list does not update it until showIn runs again.
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView info = new TextView(context);
            info.setText(getRowText(passenger));
            row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView edit = new TextView(context);
            edit.setText("编辑");
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a setter called after showIn
                    // still reaches rows that are already built.
                    if (passengerEditListener != null) {
                        passengerEditListener.onEditPassenger(passenger);
                    }
                }
            });
            row.addView(edit);
            TextView delete = new TextView(context);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row only hands the passenger and its build-time position to the
                    // fragment, and the layout stays unchanged until the page calls showIn again.
                    if (fragment != null) {
                        fragment.onPassengerChanged(passenger, position);
                    }
                }
            });
            row.addView(delete);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Card loading is requested first and the row callback runs second, and each
                    // one is skipped if unset.
                    if (cardListener != null) {
                        cardListener.loadCardTypesForPassengerItem(passenger.inforID);
                    }
                    if (onItemViewClicked != null) {
                        onItemViewClicked.onItemViewClicked();
                    }
                }
            });
            layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // This runs once per showIn, after the rows are built. Example: two adults and one child
        // give 2, 1, 0, and the total of 3 comes from the list size.
        if (passengerChangeListener != null) {
            passengerChangeListener.onPassengerCountChanged(getTypeCount(0), getTypeCount(1), getTypeCount(2),
                    passengers.size());
        }
        if (bottomBannerModifier != null) {
            bottomBannerModifier.modifyBottomBanner(getTipsText(), layout);
        }
    }

    /**
     * A passenger failing the policy's government or frequency qualification is marked.
     */
    private String getRowText(CtripPassengerModel passenger) {
        StringBuilder text = new StringBuilder(FlightPassengerUtil.getPassengerName(passenger));
        // The card line is skipped when there is no card model or its number is empty, so a card
        // name never appears alone.
        if (passenger.idCardChildModel != null && !StringUtil.emptyOrNull(passenger.idCardChildModel.iDCardNo)) {
            text.append("\n").append(passenger.idCardChildModel.idCardName).append(" ")
                    .append(passenger.idCardChildModel.iDCardNo);
        }
        // Each check applies only when the policy sets it: isGovernment marks passengers not
        // flagged as government, and isFrequency marks those not flagged as frequency. Either
        // failure adds the same single mark line.
        if (qualificationCheckModel != null
                && ((qualificationCheckModel.isGovernment && !passenger.passengerExtendModel.isGovernmentPassenger)
                || (qualificationCheckModel.isFrequency && !passenger.passengerExtendModel.isFrequencyPassenger))) {
            text.append("\n").append("不符合该价格的购买资格");
        }
        return text.toString();
    }

    public String getTipsText() {
        // Uses the application context, so no view is needed, and the counts for types 0, 1 and 2
        // fill the three strings in that order, joined by spaces.
        Context context = CtripBaseApplication.getInstance();
        return "已选择：" + context.getString(R.string.key_flight_personinfo_choose_person_num, getTypeCount(0)) + " "
                + context.getString(1510539436, getTypeCount(1)) + " "
                + context.getString(R.string.key_flight_personinfo_choose_person_un_baby_num, getTypeCount(2));
    }

    /**
     * departDate is passed to FlightPersonUtil, which works out the count for each type.
     */
    private int getTypeCount(int passengerType) {
        return FlightPersonUtil.getPassengerTypeNum(passengerType, passengers, departDate);
    }

    /**
     * This and the getters below forward the stored policy, list and date to the static helpers.
     */
    public int getMaxCount(int passengerType) {
        return maxCount(salePolicy, passengerType);
    }

    public int getMinCount(int passengerType) {
        return minCount(salePolicy, passengerType);
    }

    public int getTypeLimit(int passengerType) {
        return typeLimit(salePolicy, passengers, departDate, passengerType);
    }

    public int getCountForType(int passengerType, int ticketType) {
        return countForType(passengers, departDate, passengerType, ticketType);
    }

    public int getLimitForType(int passengerType, int ticketType) {
        return limitForType(salePolicy, passengers, departDate, passengerType, ticketType);
    }

    public int getRemainingCount(int passengerType, int ticketType) {
        return remainingCount(salePolicy, passengers, departDate, passengerType, ticketType);
    }

    /**
     * The booking cap is the sale quantity when it is 1 to 8, else 9; children and babies get 0
     * when the policy sells them nothing.
     */
    public static int maxCount(FlightSalePolicyViewModel salePolicy, int passengerType) {
        if (salePolicy == null) {
            return 0;
        }
        // Only types 1 and 2 are checked against the support flags, and any other type goes on to
        // the quantity cap.
        if ((passengerType == 1 && !salePolicy.isSupportChildBuy()) || (passengerType == 2 && !salePolicy.isSupportBabyBuy())) {
            return 0;
        }
        // Example: a quantity of 4 gives 4, and a quantity of 0, 9 or 12 gives 9, so 9 is both the
        // ceiling and the fallback.
        return salePolicy.quantity > 0 && salePolicy.quantity < 9 ? salePolicy.quantity : 9;
    }

    public static int minCount(FlightSalePolicyViewModel salePolicy, int passengerType) {
        // Only adults have a minimum, taken from minTicketCount.
        return salePolicy != null && passengerType == 0 ? salePolicy.minTicketCount : 0;
    }

    /**
     * How many of this type the list may hold, given the passengers of other types in it.
     */
    public static int typeLimit(FlightSalePolicyViewModel salePolicy, ArrayList<CtripPassengerModel> list,
                                String departDate, int passengerType) {
        int others = 0;
        if (list != null) {
            for (CtripPassengerModel passenger : list) {
                // Null entries are ignored, and each other non-null passenger whose type differs
                // uses one place of the shared cap.
                if (passenger != null && FlightPersonUtil.getPersonType(passenger, departDate) != passengerType) {
                    others++;
                }
            }
        }
        // Example: with a cap of 9, three adults and one child give a child limit of 9 - 3 = 6,
        // and the max keeps the result from falling below 0.
        return Math.max(0, maxCount(salePolicy, passengerType) - others);
    }

    public static int countForType(ArrayList<CtripPassengerModel> list, String departDate, int passengerType, int ticketType) {
        int count = 0;
        if (list != null) {
            for (CtripPassengerModel passenger : list) {
                // Both the computed type and the stored flightTicketType must match, so a child on
                // an adult ticket counts only under type 1 with ticket 0.
                if (passenger != null && FlightPersonUtil.getPersonType(passenger, departDate) == passengerType
                        && passenger.passengerExtendModel.flightTicketType == ticketType) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The type's limit when the policy lets that type buy that ticket, else 0.
     */
    public static int limitForType(FlightSalePolicyViewModel salePolicy, ArrayList<CtripPassengerModel> list,
                                   String departDate, int passengerType, int ticketType) {
        if (salePolicy == null) {
            return 0;
        }
        boolean allowed;
        // Adults may always buy adult tickets, while children and babies need their own flags.
        if (ticketType == 0) {
            allowed = passengerType == 0 || (passengerType == 1 && salePolicy.isAllowAdultTicket())
                    || (passengerType == 2 && salePolicy.isAllowBabyBuyAdult());
        } else if (ticketType == 1) {
            allowed = (passengerType == 1 && salePolicy.isAllowChildTicket())
                    || (passengerType == 2 && salePolicy.isAllowBabyBuyChild());
        } else {
            allowed = passengerType == 2 && salePolicy.isAllowBabyTicket();
        }
        // An allowed pair gets the whole type limit, so two allowed ticket kinds for one type
        // report the same limit.
        return allowed ? typeLimit(salePolicy, list, departDate, passengerType) : 0;
    }

    public static int remainingCount(FlightSalePolicyViewModel salePolicy, ArrayList<CtripPassengerModel> list,
                                     String departDate, int passengerType, int ticketType) {
        // Example: a limit of 6 with 2 already chosen leaves 4, and the max returns 0 once the
        // count reaches the limit.
        return Math.max(0, limitForType(salePolicy, list, departDate, passengerType, ticketType)
                - countForType(list, departDate, passengerType, ticketType));
    }
}
