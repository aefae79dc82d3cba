/*
 * Builds and binds the passenger rows of a domestic flight order page, and prices each passenger's
 * ticket from the outbound and return policy data. setArgument stores the order context and must
 * run before fillPersonList. fillPersonList inflates one row per passenger into a LinearLayout,
 * adds dividers and then reports totals. Binding a row picks a ticket type, writes it into the
 * passenger model and fires the amount and passenger listeners, so totals follow the latest
 * choice. Two SparseIntArrays keyed by passenger id carry ticket choices across rebinds. Tip text
 * with bracketed spans opens refund and change prompts through the fragment.
 */
package ctrip.android.flight.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.common.model.FlightAgreementTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAgreementViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyRemarkViewModel;
import ctrip.android.flight.sender.inland.model.FlightRemarkViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightTicketTypeViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXMemberInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.util.FlightMbrRegV2Util;
import ctrip.android.flight.view.Interface.OnAirlineMbrRegHandleCallbackV2;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerParam;
import ctrip.android.flight.view.common.util.FlightCatzManager;
import ctrip.android.flight.view.common.util.SelfPassengerHelper;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.inland.view.FlightAirlineMbrRegViewV2;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandMemberRightsModel;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单乘机人信息页 Adater内容提供者
 *
 */
public class FlightOrderPersonAdapter extends BaseAdapter implements View.OnClickListener {
    /***
     * 乘客类型
     */
    public static final int TYPE_ADULT = 0;
    /**
     * These three values serve as the person types returned by getPersontype and as the values
     * stored in previousTicketTypes and ticketTypes. They are not the integer ticket types written
     * into passengerExtendModel.flightTicketType, which use 0 to 4.
     */
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_BABY = 2;
    /**
     * setArgument sets this to the application instance, so rows, dividers and prompts built with
     * it use the application context and its resources rather than an activity's.
     */
    private Context context;
    private OnOrderAmountChangeListener orderAmountChangeListener;
    private OnPassengerChangeListener passengerChangeListener;
    private OnPersonItemClickListener personItemClickListener;
    private CheckedHasAdultTicketListener checkedHasAdultTicketListener;
    /**
     * Receives delete requests, prompt masks and the child-only tip refresh. setArgument must
     * supply it before any delete or prompt happens, because those paths call it directly.
     */
    private FlightInlandPassengerMainFragment passengerMainFragment;
    /**
     * 是否往返
     */
    private boolean isRoundTrip;
    /**
     * 子单政策信息
     */
    private FlightPolicyInfoViewModel outboundPolicyInfo = null;
    /**
     * Assigned only when the trip is round-trip. While it is null, every return-leg lookup for
     * fare, tax, fuel, service charge and packages adds 0, so one-way totals equal the outbound
     * figures.
     */
    private FlightPolicyInfoViewModel returnPolicyInfo = null;
    /**
     * 乘客集合
     */
    private ArrayList<CtripPassengerModel> passengerList;
    /**
     * Last value reported to checkedHasAdultTicketListener. getCount forces it to true whenever
     * the list is empty, and the select methods recompute it after each ticket change.
     */
    private boolean hasAdultPassenger = false;
    private FlightSalePolicyViewModel salePolicyViewModel;
    /**
     * 乘机人校验信息
     */
    private FlightPassengerQualificationCheckModel qualificationCheckModel = new FlightPassengerQualificationCheckModel();
    /**
     * A new mask is built on each prompt request; showPromptView hands the most recently built one
     * to the fragment.
     */
    private FlightMaskFragment promptMaskFragment;
    /**
     * 乘机人是否可编辑
     */
    private boolean passengerEditable = true;
    /**
     * 打开页面时判断是否需要强制输入手机号
     */
    private boolean forcePhoneNumber = false;
    /**
     * Passed to every FlightPersonUtil classification, so whether a passenger counts as adult,
     * child or baby depends on this scene value and not only on the passenger model.
     */
    private String passengerSceneType;
    /**
     * Maps passenger inforID to the person-type constant of the ticket last selected for that
     * passenger. An adult or change-class ticket is stored as TYPE_ADULT. bindTicketTypeSelection
     * reads it to restore a child's earlier choice when the row is bound again.
     */
    private SparseIntArray previousTicketTypes = new SparseIntArray();
    /**
     * Maps inforID to the person type the row was last bound with. If the next bind sees a
     * different person type, for example a passenger edited from child to adult, the saved choice
     * is ignored and defaults apply.
     */
    private SparseIntArray ticketTypes = new SparseIntArray();
    /**
     * One field shared by all rows and overwritten at the start of each bindTicketTypeSelection,
     * so it holds only the type of the row most recently bound.
     */
    private int currentPersonType = TYPE_ADULT;
    private OnAirlineMbrRegHandleCallbackV2 airlineMbrRegHandleCallback;
    private FlightDetailBaseCacheBean detailCacheBean;
    /**
     * Given to FlightSenderUtil.processAvailableTicket to list the ticket kinds a person type may
     * buy. An empty result sends children and babies to the not-supported path.
     */
    private Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> passengerTicketTypeMap;
    /**
     * Children that revertToChildTicket switched back to child tickets. Their rows show the
     * recover tip with the checker hidden. setArgument empties this list as soon as any child's
     * stored type no longer reads TYPE_CHILD.
     */
    private ArrayList<CtripPassengerModel> childRevertedPassengers = new ArrayList<>();
    /**
     * fillPersonList stores this so revertToChildTicket can find a passenger's row view. It stays
     * null until the list is filled for the first time.
     */
    private LinearLayout passengerListLayout;

    /**
     * One listener serves each row's content area and delete button. bindClickListeners stores the
     * ViewHolder as the tag of both views, so the holder's position identifies the passenger. Taps
     * on any other view id are ignored, and a view without a ViewHolder tag returns early.
     */
    @Override
    public void onClick(View v) {
        ViewHolder holder;
        int id = v.getId();
        if (id == R.id.content || id == R.id.del_btn) {
            holder = getViewHolder(v);
            if (holder == null) {
                return;
            }
            int index = holder.position;
            CtripPassengerModel person = getItem(index);
            // 点击删除
            if (v.getId() == holder.btnDel.getId()) {
                // Deletion is handed to the fragment with both the model and its index. Nothing in
                // this adapter removes the passenger from passengerList itself.
                CtripActionLogUtil.logCode("c_delete_passenger");
                passengerMainFragment.onDelPerson(person, index);
            } else if (v.getId() == holder.contentView.getId()) {
                // 点击列表
                if (personItemClickListener != null) {
                    personItemClickListener.onItemClickListener(person);
                }
            }
        }
    }

    /**
     * Returns null for positions at or past the end, and when no list is set. getPersonTotalFee,
     * getPersonTicketAmount and the bind methods check for that null.
     */
    @Override
    public CtripPassengerModel getItem(int position) {
        if (passengerList != null && passengerList.size() > position) {
            return passengerList.get(position);
        }
        return null;
    }

    /**
     * Every row reports id 0, and no code here reads item ids.
     */
    @Override
    public long getItemId(int postion) {
        return 0;
    }

    /**
     * Stores the order context and must run before fillPersonList or any pricing call.
     * detailBaseCacheBean must be non-null, because its order view model is read directly. A null
     * outbound or return policy leaves the previously stored value in place. The return policy is
     * ignored unless isRoundTrip is true.
     */
    public void setArgument(FlightInlandPassengerMainFragment fragment,
                            ArrayList<CtripPassengerModel> passengerList,
                            FlightPolicyInfoViewModel outboundPolicyInfo, FlightPolicyInfoViewModel returnPolicyInfo,
                            boolean isRoundTrip, String passengerSceneType,
                            FlightSalePolicyViewModel salePolicyViewModel,
                            Map<BasicPassengerTypeEnum, FlightTicketTypeViewModel> passengerTicketTypeMap,
                            FlightDetailBaseCacheBean detailBaseCacheBean) {
        this.isRoundTrip = isRoundTrip;

        if (outboundPolicyInfo != null) {
            this.outboundPolicyInfo = outboundPolicyInfo;
        }

        if (isRoundTrip && returnPolicyInfo != null) {
            this.returnPolicyInfo = returnPolicyInfo;
        }

        this.passengerTicketTypeMap = passengerTicketTypeMap;

        this.salePolicyViewModel = salePolicyViewModel;

        this.passengerSceneType = passengerSceneType;

        this.passengerMainFragment = fragment;

        // The application context, not the fragment's, is used for all later inflation and
        // resource lookups.
        context = CtripBaseApplication.getInstance();

        this.passengerList = passengerList;

        this.detailCacheBean = detailBaseCacheBean;

        passengerEditable = FlightUtil.canEditPassengerInland(detailBaseCacheBean);
        forcePhoneNumber = detailBaseCacheBean.flightOrderViewModel.passengerForceWithPhoneNumber;

        // Order matters here. The ticket maps are trimmed to the new passenger list first, because
        // clearChildRevertedPassengers reads ticketTypes right after.
        retainPreviousTicketTypes(passengerList);

        // Asks the fragment to refresh its child-only tip now that the sale policy and passenger
        // list are set.
        notifyChildOnlyAdultTips();

        clearChildRevertedPassengers(passengerList);
    }

    /**
     * Rebuilds every row from scratch. Each getView inflates a new view and binds it, which may
     * already fire amount callbacks while a ticket type is chosen. Each row is followed by a
     * one-pixel divider, so three passengers give row, divider, row, divider, row, divider. Totals
     * and the adult flag are reported once more after all rows exist.
     */
    public void fillPersonList(LinearLayout layout) {
        passengerListLayout = layout;
        passengerListLayout.removeAllViews();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            View itemView = getView(i, null, null);
            layout.addView(itemView);
            View line = new View(context);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1,
                    1);
            // The last divider is inset 17dp and the inner ones 48dp, so only the final line
            // reaches nearer the left edge.
            if (i == count - 1) {
                lineParams.setMargins(DeviceInfoUtil.getPixelFromDip(17), 0, 0, 0);
            } else {
                lineParams.setMargins(DeviceInfoUtil.getPixelFromDip(48), 0, 0, 0);
            }
            line.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
            line.setLayoutParams(lineParams);
            layout.addView(line);
        }

        notifyPassengerAndOrderAmountChange();

        if (checkedHasAdultTicketListener != null) {
            hasAdultPassenger = hasAdultPassenger();
            checkedHasAdultTicketListener.hasAdult(hasAdultPassenger);
        }
    }

    /**
     * Drops saved choices for passengers that are no longer in the list. Only passengers with a
     * previousTicketTypes entry keep anything. Their ticketTypes value is copied with get, which
     * yields 0 (TYPE_ADULT) when none was stored. Example: previous {7:1, 9:0}, current {7:1} and
     * passenger ids 7 and 12 give previous {7:1} and current {7:1}. Id 9 is forgotten and id 12
     * starts fresh. A null list clears both maps.
     */
    private void retainPreviousTicketTypes(ArrayList<CtripPassengerModel> passengers) {
        SparseIntArray retainPre = new SparseIntArray();
        SparseIntArray retainCur = new SparseIntArray();

        if (passengers != null) {
            for (CtripPassengerModel passenger : passengers) {
                int inforID = passenger.inforID;
                if (previousTicketTypes != null && previousTicketTypes.indexOfKey(inforID) >= 0) {
                    retainPre.put(inforID, previousTicketTypes.get(inforID));
                    retainCur.put(inforID, ticketTypes.get(inforID));
                }
            }
        }

        previousTicketTypes = retainPre;
        ticketTypes = retainCur;
    }

    /**
     * Hands the child-only tip refresh to the fragment whenever one is set.
     */
    private void notifyChildOnlyAdultTips() {
        if (this.passengerMainFragment != null && this.passengerMainFragment instanceof FlightInlandPassengerMainFragment) {
            FlightInlandPassengerMainFragment fragment = this.passengerMainFragment;
            fragment.handleChildCanOnlyBuyAdultTips();
        }
    }

    /**
     * Empties childRevertedPassengers once any child's stored type in ticketTypes differs from
     * TYPE_CHILD. This includes a child with no entry, since get returns 0. Example: a newly added
     * child with id 15 reads 0, not 1, so all reverted marks are dropped and no child row shows
     * the recover tip. A null or empty list leaves the marks untouched.
     */
    private void clearChildRevertedPassengers(ArrayList<CtripPassengerModel> passengers) {
        if (passengers == null || passengers.size() == 0) {
            return;
        }

        for (CtripPassengerModel passenger : passengers) {
            int pt = getPersontype(passenger);

            if (pt == TYPE_CHILD
                    && ticketTypes.get(passenger.inforID) != pt) {
                if (childRevertedPassengers != null) {
                    childRevertedPassengers.clear();
                }
                return;
            }
        }
    }

    /**
     * Matches by inforID rather than by reference, so a passenger rebuilt as a new model object
     * still counts as reverted. Passengers who are not children never count.
     */
    private boolean isChildReverted(CtripPassengerModel passenger) {
        if (passenger == null || getPersontype(passenger) != TYPE_CHILD) {
            return false;
        }

        if (childRevertedPassengers == null || childRevertedPassengers.size() == 0) {
            return false;
        }

        for (CtripPassengerModel passengerModel : childRevertedPassengers) {
            if (passengerModel.inforID == passenger.inforID) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sums getPersonTotalFee over all rows: fare, fuel, tax, service charge and package fees. The
     * member connector's discount details are cleared first, because each getPackageFee call
     * pushes fresh package discounts to it; this keeps discounts from an earlier total out of the
     * new one. The connector is looked up through Bus on each call and may be null.
     */
    public long getOrderTicketAmount() {
        long amount = 0;

        FlightInlandXMemberInterface memberInterface = (FlightInlandXMemberInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandMemberDataConnector", detailCacheBean);
        if (memberInterface != null) {
            memberInterface.clearMidDiscountDetailInfo();
        }
        int count = getCount();
        for (int i = 0; i < count; i++) {
            amount += getPersonTotalFee(getItem(i));
        }

        return amount;
    }

    /**
     * 获取机票总价（不含卡券包等）
     *
     * @return
     */
    public long getTicketAmountExcludePackage() {
        long amount = 0;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            CtripPassengerModel passenger = getItem(i);
            if (null != passenger) {
                // Goes through getPersonPrice, so service charge and packages are left out, and
                // ticket type 3 adds nothing.
                amount += getPersonPrice(FlightPersonUtil.getPersonType(passenger, passengerSceneType), passenger.passengerExtendModel.flightTicketType);
            }
        }
        return amount;
    }

    /**
     * Called after each ticket selection and after fillPersonList. The passenger callback runs
     * first, then refreshOrderAmount recomputes the totals.
     */
    public void notifyPassengerAndOrderAmountChange() {
        if (passengerChangeListener != null) passengerChangeListener.onPassengerChange();

        refreshOrderAmount();
    }

    /**
     * Does nothing when no amount listener is set, so no pricing and no discount pushes happen
     * then. It reports the full amount including fees and packages, the fare-only price, the raw
     * passenger count and the ticket count from FlightUtil. passengerList must be set, since its
     * size is read directly.
     */
    public void refreshOrderAmount() {
        if (orderAmountChangeListener != null) {
            long orderTicketAmount = getOrderTicketAmount();
            long ticketPrice = getOrderTicketPrice();
            int ticketNum = FlightUtil.getTicketNum(passengerList, 0);
            int passengerCount = passengerList.size();
            orderAmountChangeListener.onOrderAmountChangeChange(orderTicketAmount, ticketPrice, passengerCount, ticketNum);
        }
    }

    /**
     * Fare only, summed over both legs for every passenger. Fuel, tax, service charge and packages
     * are left out, and rows with a null item add 0.
     */
    public long getOrderTicketPrice() {
        long amount = 0;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            amount += getPersonTicketAmount(getItem(i));
        }

        return amount;
    }

    private long getPersonTicketAmount(CtripPassengerModel person) {
        if (person != null) {
            return getTicketAmount(FlightPersonUtil.getPersonType(person, passengerSceneType), person.passengerExtendModel.flightTicketType);
        }
        return 0;
    }

    /**
     * The scene-aware person type, together with the stored integer ticket type, selects the
     * FlightTicketTypeEnum that each fee lookup uses. Unlike getPersonPrice, no ticket type is
     * filtered out here, and the package fee depends only on the integer ticket type.
     */
    private long getPersonTotalFee(CtripPassengerModel person) {
        long fee = 0;
        if (person != null) {
            int ticketType = person.passengerExtendModel.flightTicketType;
            int personTypeBeforeBuyTicket = FlightPersonUtil.getPersonType(person, passengerSceneType);
            fee += getTicketAmount(personTypeBeforeBuyTicket, ticketType);
            fee += getOilFee(personTypeBeforeBuyTicket, ticketType);
            fee += getTaxFee(personTypeBeforeBuyTicket, ticketType);
            fee += getServiceCharge(personTypeBeforeBuyTicket, ticketType);
            fee += getPackageFee(ticketType);
        }
        return fee;
    }

    /**
     * 获得单个乘机人票价、燃油费与税费之和
     *
     * @param personType
     * @param ticketType
     * @return
     */
    public long getPersonPrice(int personType, int ticketType) {
        long price = 0;
        // Only ticket types 0, 1, 2 and 4 are priced. Type 3 and any other value give 0.
        if (ticketType == 1
                || ticketType == 0
                || ticketType == 2
                || ticketType == 4) {
            price += getTicketAmount(personType, ticketType);
            price += getOilFee(personType, ticketType);
            price += getTaxFee(personType, ticketType);
        }
        return price;
    }

    private String getPassengerDisplayName(CtripPassengerModel tmpPerson) {
        return FlightPersonUtil.getPassengerUseNameForInland(tmpPerson);
    }

    /**
     * Counts only passengers whose resolved ticket type is not TicketNone. Passengers who cannot
     * get a ticket are left out of this count, though getCount still includes them.
     */
    public int getPassengerCount() {
        int count = 0;
        int size = getCount();
        for (int i = 0; i < size; i++) {
            CtripPassengerModel passengerModel = getItem(i);
            FlightTicketTypeEnum ticketType = FlightPersonUtil.getPersonTicketType(passengerSceneType, passengerModel);
            if (FlightTicketTypeEnum.TicketNone != ticketType) {
                count++;
            }
        }
        return count;
    }

    /**
     * Besides returning the size, an empty or missing list sets hasAdultPassenger to true and
     * notifies the listener on every call. Any method that calls getCount while there are no
     * passengers therefore triggers that callback.
     */
    @Override
    public int getCount() {
        int size;
        if (passengerList == null) {
            size = 0;
        } else {
            size = passengerList.size();
        }
        if (size == 0) {
            hasAdultPassenger = true;
            if (checkedHasAdultTicketListener != null) {
                checkedHasAdultTicketListener.hasAdult(hasAdultPassenger);
            }
        }
        return size;
    }

    /**
     * Always inflates a new row and ignores convertView and parent. Binding order matters:
     * bindPassengerInfo decides the correct-name tip before bindForcePhoneNum runs, and
     * bindForcePhoneNum hides the phone tip while that tip is visible. Only adults get the catz
     * section bound; other rows keep the layout's own state for it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View v = View.inflate(context, R.layout.flight_order_person_item, null);
        holder = createViewHolder(v);
        // onClick and revertToChildTicket use this stored position to map a row view back to its
        // passenger.
        holder.position = position;

        final CtripPassengerModel person = getItem(position);

        bindPassengerInfo(holder, person);

        bindSelfTag(holder, person);

        bindTicketTypeSelection(holder, person);

        bindFrequencyTip(holder, person);

        bindForcePhoneNum(holder, person);

        bindAgreementLabel(holder, person);

        bindClickListeners(holder);

        if (FlightPersonUtil.isAdultPerson(person, passengerSceneType)) {
            bindCatzInfo(holder, person);
        }

        bindMbrRegInfo(holder, person);

        return v;
    }
    /**
     * Caches the views of one inflated row. createViewHolder stores it as the row's tag, and
     * bindClickListeners stores it as the tag of the content and delete views, so each of these
     * views can be traced back to the row.
     */
    class ViewHolder {
        View contentView;
        TextView textCardId;
        TextView textPersonName;
        TextView textCardName;
        View btnDel;
        View btnArrow;//无意义
        TextView textPsgCardnameForGo;
        TextView textPsgCardNoForGo;
        TextView textPsgCardnameForReturn;
        TextView textPsgCardNoForReturn;
        View ticketTypeSelect;
        View adultTicketSelect;
        TextView adultTicketTitle;
        TextView adultTicketSubTitle;
        TextView adultTicketPrice;
        RelativeLayout adultSelectView;
        LinearLayout childBabyReturnPolicy;
        View childTicketSelect;
        RelativeLayout childSelectView;
        TextView childTicketTitle;
        TextView childTicketSubTitle;
        TextView childTicketPrice;
        TextView childRef;
        View babyTicketSelect;
        RelativeLayout babySelectView;
        TextView babyTicketTitle;
        TextView babyTicketSubTitle;
        TextView babyTicketPrice;
        TextView babyRef;
        TextView noSupportInfo;
        TextView labelAgreementTV;
        TextView frequencyImg;
        TextView frequencyTv;
        View ticketSelectTopDivider;
        View passengerENNameTipsContainer;
        ImageView rightArrow;
        TextView forcePhoneNum;
        LinearLayout ticketSelectTipsContainer;
        TextView ticketSelectTipsTv;
        ImageView ticketSelectTipsChecker;
        LinearLayout ticketSelectTipsCheckerClick;
        View correctNameTipsContainer;
        View correctNameTipsCleanBtn;
        TextView correctNameTipsTv;
        TextView selfTag;
        View catzLayout;
        ImageView imgCatzLogo;
        TextView tvCatzHintContent;
        TextView phoneNumTV;
        FlightAirlineMbrRegViewV2 airlineMbrRegView;

        private void getSelected(View v) {
            v.requestFocus();
            v.setSelected(true);
        }

        /**
         * Index into passengerList at bind time. It is not updated when the list changes, until
         * fillPersonList rebuilds the rows.
         */
        int position;
    }

    private void bindClickListeners(ViewHolder holder) {
        holder.btnDel.setTag(holder);
        holder.btnDel.setOnClickListener(this);
        holder.contentView.setTag(holder);
        holder.contentView.setOnClickListener(this);
    }

    /**
     * Returns null for views whose tag is not a ViewHolder, such as the divider views that
     * fillPersonList inserts. revertToChildTicket relies on this to skip them.
     */
    private ViewHolder getViewHolder(View v) {
        if (v.getTag() instanceof ViewHolder) {
            return (ViewHolder) v.getTag();
        }
        return null;
    }


    /**
     * The section is visible only when the policy supports it and getCatzInfoListFromPassenger
     * returns at least one entry. The logo and the hint are both derived from that same list.
     */
    private void bindCatzInfo(ViewHolder holder, final CtripPassengerModel passenger) {
        if (holder == null || passenger == null
                || !FlightCatzManager.isPolicySupport(detailCacheBean)) {
            holder.catzLayout.setVisibility(View.GONE);
            return;
        }
        List<String> catzInfoList = FlightCatzManager.getCatzInfoListFromPassenger(passenger);

        if (catzInfoList.size() > 0) {
            holder.catzLayout.setVisibility(View.VISIBLE);

            FlightCatzManager.showCatzLogoForPassenger(holder.imgCatzLogo, catzInfoList);

            String hintContent = FlightCatzManager.getCatzHintContent(detailCacheBean, catzInfoList);
            holder.tvCatzHintContent.setText(hintContent);
        } else {
            holder.catzLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Binds the airline membership view only when both the policy and the passenger qualify. It
     * passes mode 1 and the shared callback before rendering. The phone line appears only in that
     * case, and only when the mobile number is valid and the formatted number is non-empty. Every
     * other path hides it.
     */
    private void bindMbrRegInfo(ViewHolder holder, final CtripPassengerModel passenger) {
        if (holder != null && holder.airlineMbrRegView != null) {
            if (FlightMbrRegV2Util.isAirlineMbrRegPolicy4View(detailCacheBean) && FlightMbrRegV2Util.isAirlineMbrRegPassenger(detailCacheBean, passenger)) {
                holder.airlineMbrRegView.setArguments(detailCacheBean, passenger, 1);
                holder.airlineMbrRegView.setOnAirlineMbrRegHandleCallback(airlineMbrRegHandleCallback);
                holder.airlineMbrRegView.renderView();

                if (FlightPersonUtil.isFlightMobileNumValid(passenger)) {
                    String phoneNum = CountryCodeViewProxy.getPassengerPhoneNum(passenger);
                    if (StringUtil.isNotEmpty(phoneNum)) {
                        holder.phoneNumTV.setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        sb.append("手机号 ").append(phoneNum);
                        holder.phoneNumTV.setText(sb);
                    } else {
                        holder.phoneNumTV.setVisibility(View.GONE);
                    }
                } else {
                    holder.phoneNumTV.setVisibility(View.GONE);
                }
            } else {
                holder.phoneNumTV.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Looks up each row view once per inflated row. The not-supported text defaults to the child
     * tip, and bindTicketTypeSelection replaces it with the baby tip when needed.
     */
    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.contentView = v.findViewById(R.id.content);
        holder.textCardId = (TextView) v.findViewById(R.id.txt_card_id);
        holder.textPersonName = (TextView) v.findViewById(R.id.txt_person_name);
        holder.textCardName = (TextView) v.findViewById(R.id.txt_card_name);
        holder.btnDel = v.findViewById(R.id.del_btn);
        holder.textPsgCardnameForGo = (TextView) v.findViewById(R.id.txt_psg_cardname_for_go);
        holder.textPsgCardNoForGo = (TextView) v.findViewById(R.id.txt_psg_cardno_for_go);
        holder.textPsgCardnameForReturn = (TextView) v.findViewById(R.id.txt_psg_cardname_for_return);
        holder.textPsgCardNoForReturn = (TextView) v.findViewById(R.id.txt_psg_cardno_for_return);

        holder.ticketTypeSelect = v.findViewById(R.id.ticket_select);

        holder.adultTicketSelect = v.findViewById(R.id.adult_select);
        holder.adultTicketTitle = (TextView) v.findViewById(R.id.adult_ticket_title);
        holder.adultTicketSubTitle = (TextView) v.findViewById(R.id.adult_ticket_subtitle);
        holder.adultTicketPrice = (TextView) v.findViewById(R.id.adult_ticket_price);
        holder.adultSelectView = (RelativeLayout) v.findViewById(R.id.adult_select);

        holder.childBabyReturnPolicy = (LinearLayout) v.findViewById(R.id.child_baby_return_policy);

        holder.childTicketSelect = v.findViewById(R.id.child_select);
        holder.childSelectView = (RelativeLayout) v.findViewById(R.id.child_select);
        holder.childTicketTitle = (TextView) v.findViewById(R.id.child_ticket_title);
        holder.childTicketSubTitle = (TextView) v.findViewById(R.id.child_ticket_subtitle);
        holder.childTicketPrice = (TextView) v.findViewById(R.id.child_ticket_price);
        holder.childRef = (TextView) v.findViewById(R.id.child_ref_btn);

        holder.babyTicketSelect = v.findViewById(R.id.baby_select);
        holder.babySelectView = (RelativeLayout) v.findViewById(R.id.baby_select);
        holder.babyTicketTitle = (TextView) v.findViewById(R.id.baby_ticket_title);
        holder.babyTicketSubTitle = (TextView) v.findViewById(R.id.baby_ticket_subtitle);
        holder.babyTicketPrice = (TextView) v.findViewById(R.id.baby_ticket_price);
        holder.babyRef = (TextView) v.findViewById(R.id.baby_ref_btn);

        holder.noSupportInfo = (TextView) v.findViewById(R.id.ticket_select_tip_text);

        holder.noSupportInfo.setText(context.getResources().getString(R.string.flight_title_child_support_tip));

        holder.frequencyImg = (TextView) v.findViewById(R.id.txt_frequency_img);
        holder.frequencyTv = (TextView) v.findViewById(R.id.txt_frequency_tip);
        holder.ticketSelectTopDivider = v.findViewById(R.id.ticket_select_top_divider);
        holder.passengerENNameTipsContainer = v.findViewById(R.id.passenger_en_name_tips_container);
        holder.rightArrow = (ImageView) v.findViewById(R.id.right_arrow);
        holder.forcePhoneNum = (TextView) v.findViewById(R.id.force_phone_num);
        holder.labelAgreementTV = (TextView) v.findViewById(R.id.txt_person_agreement);
        holder.ticketSelectTipsContainer = (LinearLayout) v.findViewById(R.id.person_adult_child_ticket_select_tips_container);
        holder.ticketSelectTipsTv = (TextView) v.findViewById(R.id.person_adult_child_ticket_select_tips_tv);
        holder.ticketSelectTipsChecker = (ImageView) v.findViewById(R.id.person_adult_child_ticket_select_tips_checker);
        holder.ticketSelectTipsCheckerClick = (LinearLayout) v.findViewById(R.id.person_adult_child_ticket_select_tips_checker_click);
        holder.correctNameTipsContainer = v.findViewById(R.id.correct_name_tips_container);
        holder.correctNameTipsCleanBtn = v.findViewById(R.id.correct_name_tips_clean_btn);
        holder.correctNameTipsTv = (TextView) v.findViewById(R.id.correct_name_tips_tv);
        holder.selfTag = (TextView) v.findViewById(R.id.item_type_self);
        holder.catzLayout = v.findViewById(R.id.cat_layout);
        holder.imgCatzLogo = (ImageView) v.findViewById(R.id.img_catz_logo);
        holder.tvCatzHintContent = (TextView) v.findViewById(R.id.tv_catz_hint_content);
        holder.phoneNumTV = (TextView) v.findViewById(R.id.txt_person_phoneNum);
        holder.airlineMbrRegView = (FlightAirlineMbrRegViewV2) v.findViewById(R.id.airline_mbr_reg_layout);
        v.setTag(holder);
        return holder;
    }

    /**
     * Fallback prompt for child or baby conditions, built from a remark model's refund, change and
     * sign descriptions. The leg heading appears only when the prompt covers two legs. Empty
     * titles or descriptions hide their text views through setRefundItemText.
     */
    private View buildRefundChangeView(FlightRemarkViewModel model, boolean isRoundTrip, boolean isReturn) {
        ViewGroup promptGroup = (ViewGroup) View.inflate(context, R.layout.flight_prompt_child_or_baby_desc, null);

        TextView tripTV = (TextView) promptGroup.findViewById(R.id.flight_dialog_title);
        if (isRoundTrip) {
            tripTV.setVisibility(View.VISIBLE);
            tripTV.setText(isReturn ? "返程退改签条件" : "去程退改签条件");
        } else {
            tripTV.setVisibility(View.GONE);
        }

        setRefundItemText(promptGroup, R.id.child_or_baby_refund_item, model.refundDescModel.title);

        setRefundItemText(promptGroup, R.id.child_or_baby_refund_item_text, model.refundDescModel.description);

        setRefundItemText(promptGroup, R.id.child_or_baby_change_item, model.changeDescModel.title);

        setRefundItemText(promptGroup, R.id.child_or_baby_change_item_text, model.changeDescModel.description);

        setRefundItemText(promptGroup, R.id.child_or_baby_sign_item, model.signDescModel.title);

        setRefundItemText(promptGroup, R.id.child_or_baby_sign_item_text, model.signDescModel.description);

        return promptGroup;
    }

    /**
     * 获得乘机人价格
     */
    public long getSingleTicketAmount(FlightTicketTypeEnum flightTicketType, int index) {
        // Index 0 reads the outbound policy and any other index reads the return policy. A missing
        // policy or price model yields 0. All three adult-ticket cases share the adult price
        // model; a child or baby on a child ticket shares the child model.
        long ticketPrice = 0;
        FlightPriceViewModel priceViewModel = null;
        FlightPolicyPriceInfoViewModel flightPolicyPriceModel = null;

        if (index == 0) {
            if (outboundPolicyInfo != null)
                flightPolicyPriceModel = outboundPolicyInfo.flightPolicyPriceModel;
        } else {
            if (returnPolicyInfo != null)
                flightPolicyPriceModel = returnPolicyInfo.flightPolicyPriceModel;
        }

        if (flightPolicyPriceModel != null) {
            switch (flightTicketType) {
                case TicketNone:
                    break;
                case AdultBuyAdultTicket:
                case ChildBuyAdultTicket:
                case BabyBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.ticketPrice != null) {
                        ticketPrice += priceViewModel.ticketPrice.priceValue;
                    }
                    break;
                case ChildBuyChildTicket:
                case BabyBuyChildTicket:
                    priceViewModel = flightPolicyPriceModel.childPriceModel;
                    if (priceViewModel != null && priceViewModel.ticketPrice != null) {
                        ticketPrice += priceViewModel.ticketPrice.priceValue;
                    }
                    break;
                case BabyBuyBabyTicket:
                    priceViewModel = flightPolicyPriceModel.babyPriceModel;
                    if (priceViewModel != null && priceViewModel.ticketPrice != null) {
                        ticketPrice += priceViewModel.ticketPrice.priceValue;
                    }
                    break;
                case ChildChangeClassTicket:
                    priceViewModel = flightPolicyPriceModel.childChangeClassPriceModel;
                    if (priceViewModel != null && priceViewModel.ticketPrice != null) {
                        ticketPrice += priceViewModel.ticketPrice.priceValue;
                    }
                    break;
                // Enum values not listed above fall back to the adult fare.
                default:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.ticketPrice != null) {
                        ticketPrice += priceViewModel.ticketPrice.priceValue;
                    }
                    break;

            }
        }
        return ticketPrice;
    }

    /**
     * 获得乘机人往返价格
     */
    public long getTicketAmount(int personType, int flightTicketType) {

        // Turns the person type and stored integer ticket type into the enum through
        // FlightPersonUtil before pricing.
        return getTicketAmount(FlightPersonUtil.getPersonTicketType(personType, flightTicketType));
    }

    /**
     * 获得乘机人价格
     */
    public long getTicketAmount(FlightTicketTypeEnum flightTicketType) {

        // Adds both legs; for a one-way order the return lookup gives 0. Example: an adult fare of
        // 800 outbound and 700 return gives 1500 for AdultBuyAdultTicket.
        return getSingleTicketAmount(flightTicketType, 0) + getSingleTicketAmount(flightTicketType, 1);
    }
    /**
     * 获得乘机人单程税费
     */
    private long getSingleTaxFee(FlightTicketTypeEnum flightTicketType, int index) {
        // Tax depends on who flies on whose ticket. A child or baby on an adult ticket pays the
        // adult model's child or baby tax, and a baby on a child ticket pays the child model's
        // baby tax. Only matching pairs pay the model's own taxPrice. The change-class ticket uses
        // the child tax of its own model.
        long taxFee = 0;
        FlightPolicyPriceInfoViewModel flightPolicyPriceModel = null;
        FlightPriceViewModel priceViewModel = null;
        if (index == 0) {
            if (outboundPolicyInfo != null)
                flightPolicyPriceModel = outboundPolicyInfo.flightPolicyPriceModel;
        } else {
            if (returnPolicyInfo != null)
                flightPolicyPriceModel = returnPolicyInfo.flightPolicyPriceModel;
        }
        if (flightPolicyPriceModel != null) {
            switch (flightTicketType) {

                case TicketNone:
                    break;
                case AdultBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.taxPrice != null) {
                        taxFee += priceViewModel.taxPrice.priceValue;
                    }
                    break;
                case BabyBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.applyBabyTax != null) {
                        taxFee += priceViewModel.applyBabyTax.priceValue;
                    }
                    break;
                case ChildBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.applyChildTax != null) {
                        taxFee += priceViewModel.applyChildTax.priceValue;
                    }
                    break;
                case ChildBuyChildTicket:
                    priceViewModel = flightPolicyPriceModel.childPriceModel;
                    if (priceViewModel != null && priceViewModel.taxPrice != null) {
                        taxFee += priceViewModel.taxPrice.priceValue;
                    }
                    break;
                case BabyBuyChildTicket:

                    priceViewModel = flightPolicyPriceModel.childPriceModel;
                    if (priceViewModel != null && priceViewModel.applyBabyTax != null) {
                        taxFee += priceViewModel.applyBabyTax.priceValue;
                    }
                    break;
                case BabyBuyBabyTicket:
                    priceViewModel = flightPolicyPriceModel.babyPriceModel;
                    if (priceViewModel != null && priceViewModel.taxPrice != null) {
                        taxFee += priceViewModel.taxPrice.priceValue;
                    }
                    break;
                case ChildChangeClassTicket:
                    priceViewModel = flightPolicyPriceModel.childChangeClassPriceModel;
                    if (priceViewModel != null && priceViewModel.applyChildTax != null) {
                        taxFee += priceViewModel.applyChildTax.priceValue;
                    }
                    break;
                // Unlisted enum values pay the adult model's own tax.
                default:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.taxPrice != null) {
                        taxFee += priceViewModel.taxPrice.priceValue;
                    }
                    break;
            }
        }

        return taxFee;
    }

    /**
     * 获得乘机人往返税费
     */
    public long getTaxFee(int personType, int flightTicketType) {
        return getTaxFee(FlightPersonUtil.getPersonTicketType(personType, flightTicketType));
    }

    /**
     * 获取乘机人往返税费
     */
    public long getTaxFee(FlightTicketTypeEnum flightTicketType) {

        return getSingleTaxFee(flightTicketType, 0) + getSingleTaxFee(flightTicketType, 1);
    }

    /**
     * 获得乘机人手续费往返价格
     */
    public long getServiceCharge(int personType, int flightTicketType) {
        return getServiceCharge(FlightPersonUtil.getPersonTicketType(personType, flightTicketType));
    }

    /**
     * 获得乘机人手续费往返价格
     */
    public long getServiceCharge(FlightTicketTypeEnum flightTicketType) {
        return getSingleServiceCharge(flightTicketType, 0) + getSingleServiceCharge(flightTicketType, 1);
    }

    /**
     * 获得乘机人手续费
     */
    private long getSingleServiceCharge(FlightTicketTypeEnum flightTicketType, int index) {
        // Service charge depends only on which price model the ticket uses, not on who flies.
        // There is no default branch, so enum values not listed here add 0; the fare, tax and fuel
        // lookups instead fall back to the adult model.
        long serviceCharge = 0;
        FlightPolicyPriceInfoViewModel flightPolicyPriceModel = null;
        FlightPriceViewModel priceViewModel;
        if (index == 0) {
            if (outboundPolicyInfo != null)
                flightPolicyPriceModel = outboundPolicyInfo.flightPolicyPriceModel;
        } else {
            if (returnPolicyInfo != null)
                flightPolicyPriceModel = returnPolicyInfo.flightPolicyPriceModel;
        }
        if (flightPolicyPriceModel != null) {
            switch (flightTicketType) {
                case TicketNone:
                    break;
                case AdultBuyAdultTicket:
                case ChildBuyAdultTicket:
                case BabyBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.serviceCharge != null) {
                        serviceCharge += priceViewModel.serviceCharge.priceValue;
                    }
                    break;
                case ChildBuyChildTicket:
                case BabyBuyChildTicket:
                    priceViewModel = flightPolicyPriceModel.childPriceModel;
                    if (priceViewModel != null && priceViewModel.serviceCharge != null) {
                        serviceCharge += priceViewModel.serviceCharge.priceValue;
                    }
                    break;
                case BabyBuyBabyTicket:
                    priceViewModel = flightPolicyPriceModel.babyPriceModel;
                    if (priceViewModel != null && priceViewModel.serviceCharge != null) {
                        serviceCharge += priceViewModel.serviceCharge.priceValue;
                    }
                    break;
                case ChildChangeClassTicket:
                    priceViewModel = flightPolicyPriceModel.childChangeClassPriceModel;
                    if (priceViewModel != null && priceViewModel.serviceCharge != null) {
                        serviceCharge += priceViewModel.serviceCharge.priceValue;
                    }
                    break;
            }
        }
        return serviceCharge;
    }

    /**
     * Adds the price of each selected package on the outbound leg and then on the return leg, for
     * one passenger with the given integer ticket type. A package costs its adult unit price times
     * its minimum count, or the member unit price times that count when member pricing applies.
     * The difference is recorded as a member discount per packageType. Example: unit 30, member 25
     * and minCount 2 add 50 and record a discount of 10.
     */
    public long getPackageFee(int flightTicketType) {
        long packageFee = 0;
        LinkedHashMap<Integer, MemberDiscountModel> linkedHashMap = new LinkedHashMap<>();

        if (outboundPolicyInfo != null && outboundPolicyInfo.tagInfoModel.isSelectPackage()) {
            //不支持儿童婴儿购买打包产品时，仅票类型0、4计算打包费用
            if (!outboundPolicyInfo.isChildBabyBuyTransitionPackage
                    && flightTicketType != 0
                    && flightTicketType != 4) {
                // Returning here also skips the return leg and the discount push. The fee is still
                // 0 at this point, so a child or baby ticket adds no package fee on either leg.
                return packageFee;
            }
            for (FlightPackageViewModel packageModel : outboundPolicyInfo.bindingPackageModelList) {
                //多打包
                if (outboundPolicyInfo.tagInfoModel.isMultiplePackage && packageModel.isSelectBuy) {
                    //婴儿票不计休息室包
                    if (packageModel.isInlandMidPageLounge && flightTicketType == 2) {
                        continue;
                    }
                    //非会员包
                    long packageTotalPrice = packageModel.adultPrice.price.priceValue * packageModel.adultPrice.minCount;
                    //会员包
                    if (packageModel.isSupportMemberPrice && packageModel.memberAdultPrice != null) {
                        long packageMemberPrice = packageModel.memberAdultPrice.priceValue * packageModel.adultPrice.minCount;
                        // The recorded discount is this package's non-member total minus its
                        // member total.
                        addMemberDiscount(linkedHashMap, new MemberDiscountModel(
                                packageModel.packageType, packageModel.packageName,
                                packageTotalPrice - packageMemberPrice));
                        packageFee += packageMemberPrice;
                    } else {
                        packageFee += packageTotalPrice;
                    }
                }
                //绑定单打包
                else if (outboundPolicyInfo.tagInfoModel.isBindOnePkg
                        && packageModel.isSelectBuy
                        && (flightTicketType == 0
                        || flightTicketType == 4)) {
                    // A single bound package is charged only to ticket types 0 and 4, the values
                    // selectAdultTicket writes, whatever the transition flag says.
                    long packageTotalPrice = packageModel.adultPrice.price.priceValue * packageModel.adultPrice.minCount;
                    if (packageModel.isSupportMemberPrice && packageModel.memberAdultPrice != null) {
                        long packageMemberPrice = packageModel.memberAdultPrice.priceValue * packageModel.adultPrice.minCount;
                        addMemberDiscount(linkedHashMap, new MemberDiscountModel(
                                packageModel.packageType, packageModel.packageName,
                                packageTotalPrice - packageMemberPrice));
                        packageFee += packageMemberPrice;
                    } else {
                        packageFee += packageTotalPrice;
                    }
                }
            }
        }
        if (returnPolicyInfo != null && returnPolicyInfo.tagInfoModel.isSelectPackage()) {
            //不支持儿童婴儿购买打包产品时，仅票类型0、4计算打包费用
            if (!returnPolicyInfo.isChildBabyBuyTransitionPackage
                    && flightTicketType != 0
                    && flightTicketType != 4) {
                // Any outbound package fee is already included here, but discounts recorded for
                // the outbound leg are not pushed, because applyMemberDiscounts is skipped.
                return packageFee;
            }
            for (FlightPackageViewModel packageModel : returnPolicyInfo.bindingPackageModelList) {
                //多打包
                if (returnPolicyInfo.tagInfoModel.isMultiplePackage && packageModel.isSelectBuy) {
                    if (packageModel.isInlandMidPageLounge && flightTicketType == 2) {
                        continue;
                    }
                    //非会员包
                    long packageTotalPrice = packageModel.adultPrice.price.priceValue * packageModel.adultPrice.minCount;
                    //会员包
                    if (packageModel.isSupportMemberPrice && packageModel.memberAdultPrice != null) {
                        long packageMemberPrice = packageModel.memberAdultPrice.priceValue * packageModel.adultPrice.minCount;
                        addMemberDiscount(linkedHashMap, new MemberDiscountModel(
                                packageModel.packageType, packageModel.packageName,
                                packageTotalPrice - packageMemberPrice));
                        packageFee += packageMemberPrice;
                    } else {
                        packageFee += packageTotalPrice;
                    }
                }
                //绑定单打包
                else if (returnPolicyInfo.tagInfoModel.isBindOnePkg
                        && packageModel.isSelectBuy
                        && (flightTicketType == 0
                        || flightTicketType == 4)) {
                    long packageTotalPrice = packageModel.adultPrice.price.priceValue * packageModel.adultPrice.minCount;
                    if (packageModel.isSupportMemberPrice && packageModel.memberAdultPrice != null) {
                        long packageMemberPrice = packageModel.memberAdultPrice.priceValue * packageModel.adultPrice.minCount;
                        addMemberDiscount(linkedHashMap, new MemberDiscountModel(
                                packageModel.packageType, packageModel.packageName,
                                packageTotalPrice - packageMemberPrice));
                        packageFee += packageMemberPrice;
                    } else {
                        packageFee += packageTotalPrice;
                    }
                }
            }
        }
        // Discounts are pushed once per packageType after both legs, so the connector gets the
        // combined value. Outbound 10 and return 10 for the same type arrive as one entry of 20.
        applyMemberDiscounts(linkedHashMap);
        return packageFee;
    }

    /**
     * Each entry becomes a PackageDiscountInfo sent to the member connector. The connector is
     * looked up through Bus for every entry and skipped when null. The LinkedHashMap keeps the
     * order in which package types were first seen.
     */
    private void applyMemberDiscounts(Map<Integer, MemberDiscountModel> memberDiscount) {
        for (Map.Entry<Integer, MemberDiscountModel> entry : memberDiscount.entrySet()) {
            MemberDiscountModel discountModel = entry.getValue();
            FlightInlandMemberRightsModel.PackageDiscountInfo discountInfo = new FlightInlandMemberRightsModel.PackageDiscountInfo();
            discountInfo.packageName = discountModel.packageName;
            discountInfo.packageType = discountModel.packageType;
            discountInfo.discount = discountModel.discount;
            FlightInlandXMemberInterface memberInterface = (FlightInlandXMemberInterface) Bus.callData(CtripBaseApplication.getInstance(), "flightXProduct/getInlandMemberDataConnector", detailCacheBean);
            if (memberInterface != null) {
                memberInterface.updateDiscountInfo(discountInfo);
            }
        }
    }

    /**
     * Merges by packageType: a repeat adds its discount to the existing entry and keeps the first
     * entry's name. A null discount is ignored.
     */
    private void addMemberDiscount(Map<Integer, MemberDiscountModel> memberDiscount, MemberDiscountModel discount) {
        if (memberDiscount == null) {
            memberDiscount = new LinkedHashMap<>();
        }
        if (discount != null) {
            Integer packageType = discount.packageType;
            if (memberDiscount.containsKey(packageType)) {
                memberDiscount.get(packageType).setAddedDiscount(discount.discount);
            } else {
                memberDiscount.put(packageType, discount);
            }
        }
    }

    /**
     * Null constructor arguments keep the defaults: an empty name, type 0 and a discount of 0.
     */
    private class MemberDiscountModel {
        public String packageName = "";
        public Integer packageType = 0;
        public Long discount = 0l;

        public MemberDiscountModel(Integer packageType, String packageName, Long discount) {
            if (packageName != null) {
                this.packageName = packageName;
            }
            if (packageType != null) {
                this.packageType = packageType;
            }
            if (discount != null) {
                this.discount = discount;
            }
        }

        /**
         * Adds to the discount in place; this is how the same package type's discounts from both
         * legs combine.
         */
        public void setAddedDiscount(Long insuranceMemberDiscount) {
            discount += insuranceMemberDiscount;
        }
    }

    /**
     * 获得乘机人单程燃油费
     */
    private long getSingleOilFee(FlightTicketTypeEnum flightTicketType, int index) {
        // Follows the same who-flies-on-whose-ticket pattern as getSingleTaxFee. Matching pairs
        // use fuelChargePrice; a child or baby on another kind's ticket uses the applied child or
        // baby fuel fee.
        long oilFee = 0;
        FlightPolicyPriceInfoViewModel flightPolicyPriceModel = null;
        FlightPriceViewModel priceViewModel;

        if (index == 0) {
            if (outboundPolicyInfo != null)
                flightPolicyPriceModel = outboundPolicyInfo.flightPolicyPriceModel;
        } else {
            if (returnPolicyInfo != null)
                flightPolicyPriceModel = returnPolicyInfo.flightPolicyPriceModel;
        }
        if (flightPolicyPriceModel != null) {
            switch (flightTicketType) {
                case TicketNone:
                    break;
                case AdultBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.fuelChargePrice != null) {
                        oilFee += priceViewModel.fuelChargePrice.priceValue;
                    }
                    break;
                case BabyBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.applyBabyOilFee != null) {
                        oilFee += priceViewModel.applyBabyOilFee.priceValue;
                    }
                    break;
                case ChildBuyAdultTicket:
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.applyChildOilFee != null) {
                        oilFee += priceViewModel.applyChildOilFee.priceValue;
                    }
                    break;
                case ChildBuyChildTicket:
                    priceViewModel = flightPolicyPriceModel.childPriceModel;
                    if (priceViewModel != null && priceViewModel.fuelChargePrice != null) {
                        oilFee += priceViewModel.fuelChargePrice.priceValue;
                    }
                    break;
                case BabyBuyChildTicket:

                    priceViewModel = flightPolicyPriceModel.childPriceModel;
                    if (priceViewModel != null && priceViewModel.applyBabyOilFee != null) {
                        oilFee += priceViewModel.applyBabyOilFee.priceValue;
                    }
                    break;
                case BabyBuyBabyTicket:
                    priceViewModel = flightPolicyPriceModel.babyPriceModel;
                    if (priceViewModel != null && priceViewModel.fuelChargePrice != null) {
                        oilFee += priceViewModel.fuelChargePrice.priceValue;
                    }
                    break;
                case ChildChangeClassTicket:
                    priceViewModel = flightPolicyPriceModel.childChangeClassPriceModel;
                    if (priceViewModel != null && priceViewModel.applyChildOilFee != null) {
                        oilFee += priceViewModel.applyChildOilFee.priceValue;
                    }
                    break;
                default:
                    //如果没有票类型，默认设置为是成人票
                    priceViewModel = flightPolicyPriceModel.adultPriceModel;
                    if (priceViewModel != null && priceViewModel.fuelChargePrice != null) {
                        oilFee += priceViewModel.fuelChargePrice.priceValue;
                    }
                    break;

            }
        }
        return oilFee;
    }

    /**
     * 获得乘机人燃油往返费
     */
    public long getOilFee(int personType, int flightTicketType) {
        return getOilFee(FlightPersonUtil.getPersonTicketType(personType, flightTicketType));
    }

    /**
     * 获得乘机人燃油往返费
     */
    public long getOilFee(FlightTicketTypeEnum flightTicketType) {
        return getSingleOilFee(flightTicketType, 0) + getSingleOilFee(flightTicketType, 1);
    }

    /**
     * isTrip selects the return policy. When a child remark is asked for but is absent, the baby
     * remark is returned instead. With no policy remark model the result is null. The chosen
     * policy info must exist, since its field is read directly.
     */
    private FlightRemarkViewModel getRemarkModel(boolean isChildType, boolean isTrip) {
        FlightRemarkViewModel remarkModel = null;
        FlightPolicyRemarkViewModel flightPolicyRemarkViewModel;

        if (isTrip) {
            flightPolicyRemarkViewModel = returnPolicyInfo.flightPolicyRemarkViewModel;
        } else {
            flightPolicyRemarkViewModel = outboundPolicyInfo.flightPolicyRemarkViewModel;
        }

        if (flightPolicyRemarkViewModel != null) {
            if (isChildType && flightPolicyRemarkViewModel.childRemarkModel != null) {
                remarkModel = flightPolicyRemarkViewModel.childRemarkModel;
            } else {
                if (flightPolicyRemarkViewModel.babyRemarkModel != null) {
                    remarkModel = flightPolicyRemarkViewModel.babyRemarkModel;
                }
            }
        }
        return remarkModel;
    }

    /**
     * Builds a prompt for the outbound leg and, on round trips, for the return leg. The local
     * isRoundTrip hides the field and is true only when a return remark exists, so leg headings
     * appear only when both legs are shown. For each leg, the table-based view is tried first and
     * the remark-based view is used when it returns null. The prompt is shown even if neither leg
     * added a view.
     */
    private void showChildBabyPrompt(boolean isChildType) {
        FlightRemarkViewModel leaveRemarkModel = getRemarkModel(isChildType, false);
        FlightRemarkViewModel returnRemarkModel = null;
        if (isRoundTrip) {
            returnRemarkModel = getRemarkModel(isChildType, true);
        }

        promptMaskFragment = new FlightMaskFragment(context);

        boolean isRoundTrip = returnRemarkModel != null;

        if (leaveRemarkModel != null) {
            View view = buildPolicyExplainView(isChildType, isRoundTrip, false);
            if (view == null) {
                view = buildRefundChangeView(leaveRemarkModel, isRoundTrip, false);
            }
            promptMaskFragment.addPromptValue(view, true);
        }

        if (returnRemarkModel != null) {
            View view = buildPolicyExplainView(isChildType, isRoundTrip, true);
            if (view == null) {
                view = buildRefundChangeView(returnRemarkModel, isRoundTrip, true);
            }
            promptMaskFragment.addPromptValue(view, false);
        }

        showPromptView();
    }

    /**
     * Missing views are skipped. Empty or null text hides the view instead of showing a blank
     * line.
     */
    private void setRefundItemText(ViewGroup promptGroup, int id, String str) {
        TextView refundDescTV = (TextView) promptGroup.findViewById(id);
        if (refundDescTV != null) {
            if (StringUtil.emptyOrNull(str)) {
                refundDescTV.setVisibility(View.GONE);
            } else {
                refundDescTV.setVisibility(View.VISIBLE);
                refundDescTV.setText(str);
            }
        }
    }

    private void showPromptView() {
        this.passengerMainFragment.showPromptView(promptMaskFragment);
    }

    /**
     * orderAmount includes fuel, tax, service charge and packages; ticketAmount is the fare alone.
     * passengerCount is the list size, and ticketNum comes from FlightUtil.
     */
    public interface OnOrderAmountChangeListener {
        void onOrderAmountChangeChange(long orderAmount, long ticketAmount, int passengerCount, int ticketNum);
    }

    public interface OnPassengerChangeListener {
        void onPassengerChange();
    }

    public void setOrderAmountChangeListener(OnOrderAmountChangeListener orderAmountChangeListener) {
        this.orderAmountChangeListener = orderAmountChangeListener;
    }

    public void setPassengerChangeListener(OnPassengerChangeListener passengerChangeListener) {
        this.passengerChangeListener = passengerChangeListener;
    }

    public void setOnAirlineMbrRegHandleCallback(OnAirlineMbrRegHandleCallbackV2 airlineMbrRegHandleCallback) {
        this.airlineMbrRegHandleCallback = airlineMbrRegHandleCallback;
    }

    /**
     * hasAdult receives true when any passenger is an adult or when the list is empty.
     */
    public interface CheckedHasAdultTicketListener {
        void hasAdult(boolean hasAdultPassenger);
    }

    public void setCheckedHasAdultTicketListener(CheckedHasAdultTicketListener checkedHasAdultTicketListener) {
        this.checkedHasAdultTicketListener = checkedHasAdultTicketListener;
    }

    public void setPersonItemClickListener(OnPersonItemClickListener personItemClickListener) {
        this.personItemClickListener = personItemClickListener;
    }

    /**
     * Replaces the default empty model. Passing null makes bindFrequencyTip hide the frequency
     * views.
     */
    public void setPassengerQualificationCheckModel(FlightPassengerQualificationCheckModel qualificationCheckModel) {
        this.qualificationCheckModel = qualificationCheckModel;
    }

    public interface OnPersonItemClickListener {
        void onItemClickListener(CtripPassengerModel passenger);
    }

    /**
     * The tip starts hidden and is shown only while the correct-name tip is not visible. Adults
     * with an invalid mobile get it, styled as a required alert when forcePhoneNumber is set and
     * as a grey hint otherwise. Other passengers see only the grey hint, and only when they
     * entered a number that is invalid; an empty number shows nothing.
     */
    private void bindForcePhoneNum(ViewHolder holder, final CtripPassengerModel passenger) {
        holder.forcePhoneNum.setVisibility(View.GONE);
        if (passenger == null) return;
        String phoneNum = CountryCodeViewProxy.getPassengerPhoneNum(passenger);
        if (FlightPersonUtil.isAdultPerson(passenger, passengerSceneType)) {
            //成人显示强制输入手机号Tips
            if (!FlightPersonUtil.isFlightMobileNumValid(passenger)
                    && holder.correctNameTipsContainer.getVisibility() != View.VISIBLE) {//纠正姓名提示Tips显示时不显示强制输入手机号Tips
                holder.forcePhoneNum.setVisibility(View.VISIBLE);

                if (forcePhoneNumber) {
                    // The text constants come from PassengerParam; the two states differ in text,
                    // text style and left icon, while the background is the same.
                    holder.forcePhoneNum.setText(PassengerParam.forcePhoneInOrderPage);

                    holder.forcePhoneNum.setBackgroundResource(R.drawable.force_phone_num_container_bg);

                    holder.forcePhoneNum.setTextAppearance(context, R.style.default_light_text_13);

                    holder.forcePhoneNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.force_phone_alert, 0, 0, 0);
                } else {
                    holder.forcePhoneNum.setText(PassengerParam.nonForcePhoneInOrderPage);

                    holder.forcePhoneNum.setBackgroundResource(R.drawable.force_phone_num_container_bg);

                    holder.forcePhoneNum.setTextAppearance(context, R.style.default_text_gray_light);

                    holder.forcePhoneNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.force_phone_alert_gray, 0, 0, 0);
                }
            }
        } else {
            //非成人手机号非空且非法时显示非强制输入手机号Tips
            if (StringUtil.isNotEmpty(phoneNum) && !FlightPersonUtil.isFlightMobileNumValid(passenger)
                    && holder.correctNameTipsContainer.getVisibility() != View.VISIBLE) {
                holder.forcePhoneNum.setVisibility(View.VISIBLE);
                holder.forcePhoneNum.setText(PassengerParam.nonForcePhoneInOrderPage);

                holder.forcePhoneNum.setBackgroundResource(R.drawable.force_phone_num_container_bg);

                holder.forcePhoneNum.setTextAppearance(context, R.style.default_text_gray_light);

                holder.forcePhoneNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.force_phone_alert_gray, 0, 0, 0);
            }
        }
    }

    /**
     * 生成儿童或婴儿退改签条款，若未生成成功则返回null。
     */
    private View buildPolicyExplainView(boolean isChildType, boolean isRoundTrip, boolean isTrip) {
        // Uses the first explain item flagged as package info, refund or train refund on the
        // chosen leg. It renders that item with table type 2 for a child or 3 for a baby. Returns
        // null when no such item exists, when the layout lacks its title or container, or when the
        // table cannot be built; showChildBabyPrompt then falls back to buildRefundChangeView.
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ArrayList<BasicDescriptionViewModel> leaveEplainList = outboundPolicyInfo.flightExplainModel;

        // 查找第一个退改签条款
        BasicDescriptionViewModel firstRefund = null;
        // isTrip picks the return policy's items; leaveEplainList is the outbound list.
        Iterator<BasicDescriptionViewModel> iter = (isTrip ? returnPolicyInfo.flightExplainModel : leaveEplainList).iterator();
        while (iter.hasNext()) {
            BasicDescriptionViewModel model = iter.next();
            if (model.isPackageInfo || model.isRefund || model.isTrainRefund) {
                firstRefund = model;
                break;
            }
        }
        if (firstRefund == null) {
            return null;
        }

        ViewGroup childOrBabyGroup = (ViewGroup) inflater.inflate(R.layout.flight_order_explain_item_group, null);
        TextView policyExplainTV = (TextView) childOrBabyGroup
                .findViewById(R.id.flight_order_policy_explain_title);
        LinearLayout childOrBabyExplain = (LinearLayout) childOrBabyGroup
                .findViewById(R.id.flight_order_policy_explain);
        if (policyExplainTV == null || childOrBabyExplain == null) {
            return null;
        }

        // The leg prefix is used only when both legs are shown; otherwise the heading is plain.
        if (isRoundTrip) {
            policyExplainTV.setText(isTrip ? "返程退改签" : "去程退改签");
        } else {
            policyExplainTV.setText("退改签");
        }

        // 生成退改签表格，失败时返回null
        LinearLayout childOrBabyTable = FlightUtil.createRerAndRefInfoTable4Order(
                CtripBaseApplication.getInstance(),
                firstRefund, isChildType ? 2 : 3);
        if (childOrBabyTable == null) {
            return null;
        }
        childOrBabyExplain.addView(childOrBabyTable);
        return childOrBabyGroup;
    }

    /**
     * @param index 票类型，用于选择退改签表格
     */
    private void showExplainPrompt(int index, BasicDescriptionViewModel.FlightInlandDescriptonType ticketType) {
        // Builds a new prompt with one view per matching explain item, outbound first and then
        // return. It is shown only when at least one view was added, so a policy without matching
        // items produces no prompt.
        promptMaskFragment = new FlightMaskFragment(context);

        ArrayList<View> goPolicyExplainViews = buildExplainViews(false, index, ticketType);
        if (goPolicyExplainViews != null && !goPolicyExplainViews.isEmpty())
            for (View goPolicyExplainView : goPolicyExplainViews) {
                promptMaskFragment.addPromptValue(goPolicyExplainView, false);
            }

        ArrayList<View> backPolicyExplainViews = buildExplainViews(true, index, ticketType);
        if (backPolicyExplainViews != null && !backPolicyExplainViews.isEmpty()) {
            for (View backPolicyExplainView : backPolicyExplainViews) {
                promptMaskFragment.addPromptValue(backPolicyExplainView, false);
            }
        }

        if ((goPolicyExplainViews != null && !goPolicyExplainViews.isEmpty())
                || (backPolicyExplainViews != null && !backPolicyExplainViews.isEmpty())) {
            showPromptView();
        }
    }

    /**
     * 生成成人或者儿童退改签条款，无条款时返回空列表。
     */
    private ArrayList<View> buildExplainViews(boolean isReturn, int ticketIndex, BasicDescriptionViewModel.FlightInlandDescriptonType ticketType) {
        // Package-info and train-refund items are always included. Refund items are included only
        // when their noteType equals the requested description type. Each item gets its own group,
        // titled by buildExplainTitle with a position counted from 1. ticketIndex 4 selects table
        // type 4 and every other value selects type 1. A null policy or no match gives an empty
        // list.
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FlightPolicyInfoViewModel policyInfo;
        ArrayList<BasicDescriptionViewModel> requiredExplainList = new ArrayList<>();
        if (isReturn) {
            policyInfo = returnPolicyInfo;
        } else {
            policyInfo = outboundPolicyInfo;
        }

        // 判断退改签是否存在
        if (policyInfo != null && !policyInfo.flightExplainModel.isEmpty()) {
            for (BasicDescriptionViewModel model : policyInfo.flightExplainModel) {
                if (model.isPackageInfo || model.isTrainRefund) {
                    requiredExplainList.add(model);
                } else if (model.isRefund && ticketType != null && model.noteType == ticketType.getValue()) {
                    requiredExplainList.add(model);
                }
            }
        }
        if (requiredExplainList == null || requiredExplainList.isEmpty()) {
            return new ArrayList<View>();
        }

        ArrayList<View> viewArrayList = new ArrayList<>();
        for (int index = 0; index < requiredExplainList.size(); index++) {
            BasicDescriptionViewModel firstRefund = requiredExplainList.get(index);
            ViewGroup refundGroup = (ViewGroup) inflater.inflate(R.layout.flight_order_explain_item_group, null);
            TextView explainTitleTV = (TextView) refundGroup
                    .findViewById(R.id.flight_order_policy_explain_title);
            LinearLayout explainLayout = (LinearLayout) refundGroup
                    .findViewById(R.id.flight_order_policy_explain);
            // index + 1 numbers the items from 1 in the default title.
            explainTitleTV.setText(buildExplainTitle(firstRefund, isReturn, index + 1));

            // 退改签表格类型
            int index1;
            switch (ticketIndex) {
                case 0:
                    index1 = 1;
                    break;
                case 4:
                    index1 = 4;
                    break;
                default:
                    index1 = 1;
                    break;
            }
            LinearLayout refundInfoTable = FlightUtil.createRerAndRefInfoTable4Order(
                    CtripBaseApplication.getInstance(),
                    firstRefund, index1);
            // When no table can be built, the titled group is still added to the result.
            if (refundInfoTable != null) {
                explainLayout.addView(refundInfoTable);
            }
            viewArrayList.add(refundGroup);
        }
        return viewArrayList;
    }

    /**
     * Example: on a round trip, for the return leg with index 2 and an empty item title, the
     * result is the return prefix plus the resource text formatted with "2". With item title "T"
     * the result is the return prefix plus "T".
     */
    private String buildExplainTitle(BasicDescriptionViewModel item, boolean isReturn, int index) {
        Context context = CtripBaseApplication.getInstance();
        /*
         * 往返时默认标题及推送标题均加上"去/返程"前缀；
         * 有推送标题时优先使用推送标题。
         */
        String tmpRefundTitle = context.getResources().getString(R.string.flightdisplayrefundnumberinfo, "" + index);
        if (isRoundTrip) {
            tmpRefundTitle = (isReturn ? "返程" : "去程") + tmpRefundTitle;
        }
        String explainTitle = item.title;
        //被推送Title，往返显示去/返程xx
        if (!StringUtil.isEmpty(explainTitle) && isRoundTrip) {
            explainTitle = (isReturn ? "返程" : "去程") + explainTitle;
        }
        if (!StringUtil.isEmpty(explainTitle)) {
            tmpRefundTitle = explainTitle;
        }
        return tmpRefundTitle;
    }

    /**
     * Square brackets mark the clickable part and are dropped from the output. Example: "a[bc]d"
     * shows "abcd", and b and c each carry their own one-character click span and colour span. Any
     * click opens the adult refund explain prompt for the given ticket index, guarded against fast
     * double clicks. Empty text or a null view leaves the view untouched.
     */
    private void setClickableTicketTip(final String str, TextView tv, final int index) {

        if (StringUtil.isEmpty(str) || tv == null) {
            return;
        }

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        boolean isClick = false;

        for (int i = 0; i < str.length(); i++) {

            char c = str.charAt(i);

            if (c == '[') {
                isClick = true;
                continue;
            } else if (c == ']') {
                isClick = false;
                continue;
            }

            spannableBuilder.append(c);

            if (isClick) {
                spannableBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false); //去掉下划线
                    }

                    @Override
                    public void onClick(View widget) {
                        if (CheckDoubleClick.isFastDoubleClick()) {
                            return;
                        }
                        CtripActionLogUtil.logCode("c_change_adult");
                        showExplainPrompt(index, BasicDescriptionViewModel.FlightInlandDescriptonType.REFUND_ADULT);
                    }
                }, spannableBuilder.length() - 1, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), spannableBuilder.length() - 1, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableBuilder);
    }

    /**
     * Chooses and stores a ticket type for one row. If FlightSenderUtil offers ticket kinds for
     * the person type, it either restores the saved choice, when the person type is the same as at
     * the last bind, or applies defaults. Otherwise children and babies get type 3 with a
     * not-supported note, and adults get type 0. Each selection writes previousTicketTypes and
     * fires the amount callbacks.
     */
    private void bindTicketTypeSelection(final ViewHolder viewHolder, final CtripPassengerModel personModel) {
        if (viewHolder == null || personModel == null) {
            return;
        }

        currentPersonType = getPersontype(personModel);

        viewHolder.noSupportInfo.setVisibility(View.GONE);
        viewHolder.ticketTypeSelect.setVisibility(View.GONE);
        viewHolder.adultTicketSelect.setVisibility(View.GONE);
        viewHolder.childTicketSelect.setVisibility(View.GONE);
        viewHolder.babyTicketSelect.setVisibility(View.GONE);

        boolean isChildPerson = FlightPersonUtil.isChildPerson(personModel, passengerSceneType);
        boolean isBabyPerson = FlightPersonUtil.isBabyPerson(personModel, passengerSceneType);

        // These listeners do nothing, so tapping an option card does not change the ticket.
        // Changes come from the checker below or from revertToChildTicket.
        viewHolder.adultSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewHolder.childSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewHolder.babySelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // childRef and babyRef open the child or baby conditions prompt; the flag tells
        // getRemarkModel which remark to read.
        viewHolder.childRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    CtripActionLogUtil.logCode("c_change_child");
                    showChildBabyPrompt(true);
                }
            }
        });

        viewHolder.babyRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    CtripActionLogUtil.logCode("c_change_baby");
                    showChildBabyPrompt(false);
                }
            }
        });


        viewHolder.childSelectView.setSelected(false);
        viewHolder.babySelectView.setSelected(false);

        //默认隐藏儿童购成人票提示
        viewHolder.ticketSelectTipsContainer.setVisibility(View.GONE);

        // A selected checker means the child holds an adult-side ticket. A tap flips it, switching
        // between selectChildTicket and selectAdultTicket, and then rewrites the tip for the new
        // ticket. The logged code uses the state before the tap: 2 when leaving the adult ticket,
        // 1 when taking it.
        viewHolder.ticketSelectTipsCheckerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    boolean useAdultTicket = viewHolder.ticketSelectTipsChecker.isSelected(); //勾选状态为使用成人票
                    if (useAdultTicket) {
                        CtripActionLogUtil.logCode("c_uncheck_childadult");
                        selectChildTicket(personModel, viewHolder);
                        viewHolder.ticketSelectTipsChecker.setSelected(false);
                    } else {
                        CtripActionLogUtil.logCode("c_check_childadult");
                        selectAdultTicket(personModel, viewHolder);
                        viewHolder.ticketSelectTipsChecker.setSelected(true);
                    }

                    //文字提示内容
                    if (salePolicyViewModel != null && salePolicyViewModel.isAllowChildTicket()
                            && (salePolicyViewModel.isAllowAdultTicket() || salePolicyViewModel.isChildCanBuyChangeClassTicket())) {
                        // The tip is rewritten only when child tickets and an alternative are both
                        // allowed; otherwise the earlier text stays.
                        setClickableTicketTip(getChildTipText(personModel, false),
                                viewHolder.ticketSelectTipsTv,
                                getChildTicketTypeForTip());
                    }
                    //ubt
                    FlightActionLogUtil.logCodeForChildBuyAdult(useAdultTicket ? 2 : 1,
                            salePolicyViewModel != null && salePolicyViewModel.isChildCanBuyChangeClassTicket());
                }
            }
        });


        // Only the Adult and Child entries set the support flags below. Babies and adults are
        // routed by person type alone.
        ArrayList<FlightTicketTypeViewModel> list = (ArrayList<FlightTicketTypeViewModel>) FlightSenderUtil.processAvailableTicket(passengerTicketTypeMap, currentPersonType);

        if (list.size() > 0) {
            viewHolder.noSupportInfo.setVisibility(View.GONE);

            boolean isChildTicketSupport = false;
            boolean isAdultTicketSupport = false;

            for (FlightTicketTypeViewModel value : list) {
                boolean isSupport = value.isSupportTicket(currentPersonType);
                BasicPassengerTypeEnum ticketTypeEnum = value.type;
                if (ticketTypeEnum == BasicPassengerTypeEnum.Adult) {
                    isAdultTicketSupport = isSupport;
                } else if (ticketTypeEnum == BasicPassengerTypeEnum.Child) {
                    isChildTicketSupport = isSupport;
                }
            }

            // True when the passenger has no bind record or was last bound as another person type.
            // In that case the saved choice is ignored and defaults apply.
            boolean needUpdatePreTicketType = (ticketTypes == null
                    || ticketTypes.indexOfKey(personModel.inforID) < 0
                    || ticketTypes.get(personModel.inforID) != currentPersonType);

            // Recorded before any selection, so the next bind can compare against it.
            ticketTypes.put(personModel.inforID, currentPersonType);

            if (!needUpdatePreTicketType) {
                // With an unchanged person type but no saved choice, nothing is selected, and the
                // stored flightTicketType stays as it was.
                boolean keepPreTicketType = (previousTicketTypes != null
                        && previousTicketTypes.indexOfKey(personModel.inforID) >= 0);
                int preTicketType;

                if (keepPreTicketType) {
                    preTicketType = previousTicketTypes.get(personModel.inforID);

                    // For a child, a single supported kind wins. When both kinds are supported the
                    // saved choice decides. Example: a saved TYPE_ADULT with both kinds supported
                    // selects the adult ticket again and ticks the checker.
                    if (currentPersonType == TYPE_CHILD) {
                        //儿童预填票：同时有成人和儿童票时按上次选择预填
                        if (!isAdultTicketSupport) { //只有儿童票时，选择儿童票
                            viewHolder.ticketSelectTipsChecker.setSelected(false);
                            selectChildTicket(personModel, viewHolder);
                        } else if (!isChildTicketSupport) { //只有成人票时，选择成人票
                            viewHolder.ticketSelectTipsChecker.setSelected(true);
                            selectAdultTicket(personModel, viewHolder);
                        } else if (preTicketType == TYPE_ADULT) { //同时有成人和儿童票，保留记录
                            viewHolder.ticketSelectTipsChecker.setSelected(true);
                            selectAdultTicket(personModel, viewHolder);
                        } else {
                            viewHolder.ticketSelectTipsChecker.setSelected(false);
                            selectChildTicket(personModel, viewHolder);
                        }

                        // The checker tip is shown only when both kinds are supported. A reverted
                        // child shows the recover text with the checker hidden. Other children
                        // show the normal tip and log an impression with code 0.
                        if (isAdultTicketSupport && isChildTicketSupport) {
                            viewHolder.ticketSelectTipsContainer.setVisibility(View.VISIBLE);
                            if (isChildReverted(personModel)) {
                                viewHolder.ticketSelectTipsChecker.setSelected(false);
                                viewHolder.ticketSelectTipsCheckerClick.setVisibility(View.GONE);
                                setClickableTicketTip(getChildTipText(personModel, true),
                                        viewHolder.ticketSelectTipsTv,
                                        getChildTicketTypeForTip());
                            } else {
                                setClickableTicketTip(getChildTipText(personModel, false),
                                        viewHolder.ticketSelectTipsTv,
                                        getChildTicketTypeForTip());
                                FlightActionLogUtil.logCodeForChildBuyAdult(0,
                                        salePolicyViewModel != null && salePolicyViewModel.isChildCanBuyChangeClassTicket());
                            }
                        }
                    } else if (currentPersonType == TYPE_BABY) { //婴儿预填婴儿票
                        selectBabyTicket(personModel, viewHolder);
                    } else { //成人预填成人票
                        selectAdultTicket(personModel, viewHolder);
                    }
                }
            } else {
                // Fresh defaults: a child gets a child ticket whenever one is supported, and an
                // adult ticket only when the child kind is not supported.
                if (currentPersonType == TYPE_CHILD) {
                    if (!isAdultTicketSupport) {
                        viewHolder.ticketSelectTipsChecker.setSelected(false);
                        selectChildTicket(personModel, viewHolder);
                    } else if (!isChildTicketSupport) {
                        viewHolder.ticketSelectTipsChecker.setSelected(true);
                        selectAdultTicket(personModel, viewHolder);
                    } else {
                        viewHolder.ticketSelectTipsChecker.setSelected(false);
                        selectChildTicket(personModel, viewHolder);
                    }

                    if (isAdultTicketSupport && isChildTicketSupport) {
                        viewHolder.ticketSelectTipsContainer.setVisibility(View.VISIBLE);
                        setClickableTicketTip(getChildTipText(personModel, false),
                                viewHolder.ticketSelectTipsTv,
                                getChildTicketTypeForTip());
                        FlightActionLogUtil.logCodeForChildBuyAdult(0,
                                salePolicyViewModel != null && salePolicyViewModel.isChildCanBuyChangeClassTicket());
                    }
                } else if (currentPersonType == TYPE_BABY) {
                    selectBabyTicket(personModel, viewHolder);
                } else {
                    selectAdultTicket(personModel, viewHolder);
                }
            }
        } else {
            // When nothing is offered, children and babies are marked type 3, which getPersonPrice
            // prices at 0, and adults default to type 0.
            if (isBabyPerson || isChildPerson) {
                viewHolder.ticketTypeSelect.setVisibility(View.GONE);
                //不支持的乘客类型的提示的信息
                viewHolder.noSupportInfo.setVisibility(View.VISIBLE);
                String childTips = context.getString(isChildPerson ? R.string.flight_title_child_support_tip : R.string.flight_title_baby_support_tip);
                viewHolder.noSupportInfo.setText(childTips);
                setTicketType(personModel, 3);
            } else {
                viewHolder.ticketTypeSelect.setVisibility(View.GONE);
                viewHolder.noSupportInfo.setVisibility(View.GONE);
                setTicketType(personModel, 0);
            }
        }
    }

    /**
     * Writes type 4 when the sale policy lets a child buy a change-class ticket and type 0
     * otherwise, for every passenger routed here including adults. It records TYPE_ADULT as the
     * saved choice. The new type is priced at once through notifyPassengerAndOrderAmountChange,
     * before the card states are set. salePolicyViewModel must be set.
     */
    private void selectAdultTicket(final CtripPassengerModel personModel, final ViewHolder viewHolder) {
        CtripActionLogUtil.logCode("c_select_adult");
        previousTicketTypes.put(personModel.inforID, TYPE_ADULT);
        if (salePolicyViewModel.isChildCanBuyChangeClassTicket()) {
            setTicketType(personModel, 4);
        } else {
            setTicketType(personModel, 0);
        }

        notifyPassengerAndOrderAmountChange();

        if (checkedHasAdultTicketListener != null) {
            hasAdultPassenger = hasAdultPassenger();
            checkedHasAdultTicketListener.hasAdult(hasAdultPassenger);
        }
        viewHolder.adultSelectView.setClickable(false);
        viewHolder.childSelectView.setSelected(false);
        viewHolder.babySelectView.setSelected(false);
        viewHolder.adultSelectView.setSelected(true);

        viewHolder.childSelectView.setClickable(true);
        viewHolder.babySelectView.setClickable(true);
    }

    /**
     * Same steps as selectAdultTicket but with type 1 and TYPE_CHILD. The child card becomes
     * selected and not clickable, and the other cards become clickable.
     */
    private void selectChildTicket(final CtripPassengerModel personModel, final ViewHolder viewHolder) {
        CtripActionLogUtil.logCode("c_select_child");
        previousTicketTypes.put(personModel.inforID, TYPE_CHILD);
        setTicketType(personModel, 1);

        notifyPassengerAndOrderAmountChange();

        if (checkedHasAdultTicketListener != null) {
            hasAdultPassenger = hasAdultPassenger();
            checkedHasAdultTicketListener.hasAdult(hasAdultPassenger);
        }
        viewHolder.childSelectView.setClickable(false);
        viewHolder.adultSelectView.setSelected(false);
        viewHolder.babySelectView.setSelected(false);
        viewHolder.childSelectView.setSelected(true);

        viewHolder.adultSelectView.setClickable(true);
        viewHolder.babySelectView.setClickable(true);
    }

    /**
     * Writes type 2 and TYPE_BABY, then selects the baby card and leaves the other cards
     * clickable.
     */
    private void selectBabyTicket(final CtripPassengerModel personModel, final ViewHolder viewHolder) {
        CtripActionLogUtil.logCode("c_select_baby");
        previousTicketTypes.put(personModel.inforID, TYPE_BABY);
        setTicketType(personModel, 2);

        notifyPassengerAndOrderAmountChange();

        if (checkedHasAdultTicketListener != null) {
            hasAdultPassenger = hasAdultPassenger();
            checkedHasAdultTicketListener.hasAdult(hasAdultPassenger);
        }

        viewHolder.adultSelectView.setClickable(true);
        viewHolder.adultSelectView.setSelected(false);
        viewHolder.childSelectView.setClickable(true);
        viewHolder.childSelectView.setSelected(false);
        viewHolder.babySelectView.setClickable(false);
        viewHolder.babySelectView.setSelected(true);
    }

    /**
     * This is the only place the integer ticket type is written. The values used in this adapter
     * are 0, 1, 2, 3 and 4, set by the select methods and by the not-supported path.
     */
    private void setTicketType(final CtripPassengerModel mPass, int value) {
        if (mPass != null) {
            mPass.passengerExtendModel.flightTicketType = value;
        }
    }

    /**
     * Shows the upper-cased display name with a child or baby suffix, plus the formatted card
     * number and card name. The first selected frequent flyer card fills the outbound line, and
     * the second fills the return line on round trips only; later cards are ignored. An empty card
     * name or number hides that line. The right arrow follows passengerEditable. The correct-name
     * tip is bound last, and bindForcePhoneNum relies on that.
     */
    private void bindPassengerInfo(ViewHolder viewHolder, final CtripPassengerModel personModel) {
        if (viewHolder == null || personModel == null) {
            return;
        }

        String passengerName = getPassengerDisplayName(personModel);
        String appendTips = "";

        int personType = getPersontype(personModel);
        if (personType == TYPE_CHILD) {
            appendTips = "（儿童）";
        } else if (personType == TYPE_BABY) {
            appendTips = "（婴儿）";
        }

        viewHolder.textPersonName.setText(passengerName.toUpperCase() + appendTips);

        //使用名与中文名一致时隐藏英文名提示
        if (passengerName.equalsIgnoreCase(personModel.nameCN)) {
            viewHolder.passengerENNameTipsContainer.setVisibility(View.GONE);
        } else {
            viewHolder.passengerENNameTipsContainer.setVisibility(View.VISIBLE);
        }

        IDCardChildModel idCardChildModel = personModel.idCardChildModel;
        String displayIdCardNumber = FlightUtil.getFormattedIDCardNumber(idCardChildModel.iDCardNo, idCardChildModel.iDCardType);
        String displayIdCardName = idCardChildModel.idCardName;
        viewHolder.textCardName.setText(displayIdCardName);
        viewHolder.textCardId.setText(displayIdCardNumber);
        viewHolder.ticketSelectTopDivider.setVisibility(View.GONE);
        ArrayList<CtripFFPModel> ffpList = personModel.passengerExtendModel.didSelectedAirlineCardList;
        for (int i = 0; i < ffpList.size(); i++) {
            CtripFFPModel ffp = ffpList.get(i);
            String cardName = ffp.cardName;
            String cardNum = ffp.cardNumber;
            if (i == 0) {
                if (ffp != null) {
                    if (StringUtil.emptyOrNull(cardName) || StringUtil.emptyOrNull(cardNum)) {
                        viewHolder.textPsgCardnameForGo.setVisibility(View.GONE);
                        viewHolder.textPsgCardNoForGo.setVisibility(View.GONE);
                    } else {
                        viewHolder.textPsgCardnameForGo.setVisibility(View.VISIBLE);
                        viewHolder.textPsgCardNoForGo.setVisibility(View.VISIBLE);
                        viewHolder.textPsgCardnameForGo.setText(cardName);
                        viewHolder.textPsgCardNoForGo.setText(cardNum);
                    }
                }
            } else if (i == 1) {
                if (ffp != null && isRoundTrip) {
                    if (StringUtil.emptyOrNull(cardName) || StringUtil.emptyOrNull(cardNum)) {
                        viewHolder.textPsgCardnameForReturn.setVisibility(View.GONE);
                        viewHolder.textPsgCardNoForReturn.setVisibility(View.GONE);
                    } else {
                        viewHolder.textPsgCardnameForReturn.setVisibility(View.VISIBLE);
                        viewHolder.textPsgCardNoForReturn.setVisibility(View.VISIBLE);
                        viewHolder.textPsgCardnameForReturn.setText(cardName);
                        viewHolder.textPsgCardNoForReturn.setText(cardNum);
                    }
                }
            }
        }

        viewHolder.rightArrow.setVisibility(passengerEditable ? View.VISIBLE : View.GONE);

        bindCorrectNameTips(viewHolder, personModel);
    }

    /**
     * The tip is hidden first and shown again only until the user dismisses it. A name correction
     * takes precedence: it needs both the old name and the tip text, is skipped when the display
     * name equals the Chinese name, and fills [before] and [after] with the old and English names.
     * Otherwise the other-info tip fills [beforecorrect].
     */
    private void bindCorrectNameTips(ViewHolder viewHolder, final CtripPassengerModel personModel) {
        viewHolder.correctNameTipsContainer.setVisibility(View.GONE);
        if (!FlightPassengerSession.getInstance().isUseFlightPassenger()
                || detailCacheBean == null
                || personModel == null || detailCacheBean.alreadyCheckCorrectNamePassengers.contains(personModel.inforID)) {
            return;
        }

        if (!StringUtil.emptyOrNull(personModel.passengerExtendModel.nameBeforeCorrect)
                && !StringUtil.emptyOrNull(personModel.passengerExtendModel.correctNameTipString)) {
            if (FlightPersonUtil.getPassengerUseNameForInland(personModel).equalsIgnoreCase(personModel.nameCN)) {
                return;
            }
            viewHolder.correctNameTipsContainer.setVisibility(View.VISIBLE);
            viewHolder.correctNameTipsTv.setText(personModel.passengerExtendModel.correctNameTipString
                    .replace("[before]", personModel.passengerExtendModel.nameBeforeCorrect)
                    .replace("[after]", personModel.nameEN));
            // Dismissing also rebinds the phone tip, which was kept hidden while this tip was
            // visible.
            viewHolder.correctNameTipsCleanBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_close_correct");
                    if (detailCacheBean != null) {
                        // The id goes into the shared cache set, so the tip stays hidden even
                        // after fillPersonList rebuilds the rows.
                        detailCacheBean.alreadyCheckCorrectNamePassengers.add(personModel.inforID);
                    }
                    viewHolder.correctNameTipsContainer.setVisibility(View.GONE);
                    bindForcePhoneNum(viewHolder, personModel);
                }
            });
        } else if (!StringUtil.emptyOrNull(personModel.passengerExtendModel.correctOtherInfoTipString)
                && !StringUtil.emptyOrNull(personModel.passengerExtendModel.nameBeforeCorrect)) {
            if (!(personModel.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.IDCard.getValue()
                    || personModel.idCardChildModel.iDCardType == PassengerParam.CardTypeEnum.HKB.getValue())
                    || personModel.passengerExtendModel.correctType != 3) {
                //证件不为身份证或港澳通行证，或纠正类型不为3时，显示纠正提示
                viewHolder.correctNameTipsContainer.setVisibility(View.VISIBLE);
                viewHolder.correctNameTipsTv.setText(personModel.passengerExtendModel.correctOtherInfoTipString
                        .replace("[beforecorrect]", personModel.passengerExtendModel.nameBeforeCorrect));
                viewHolder.correctNameTipsCleanBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_close_correct");
                        if (detailCacheBean != null) {
                            detailCacheBean.alreadyCheckCorrectNamePassengers.add(personModel.inforID);
                        }
                        viewHolder.correctNameTipsContainer.setVisibility(View.GONE);
                        bindForcePhoneNum(viewHolder, personModel);
                    }
                });
            }
        }
    }


    /**
     * 根据各乘机人的乘机人编辑页标注为自己的乘机人设置文案
     */
    private void bindSelfTag(ViewHolder viewHolder, final CtripPassengerModel personModel) {
        // Shows the self label in display mode 1 when SelfPassengerHelper marks the passenger. A
        // layout without the label view is skipped.
        if (viewHolder == null || viewHolder.selfTag == null) {
            return;
        }
        //选作自己标签
        if (SelfPassengerHelper.isSelfPassenger(personModel)) {
            viewHolder.selfTag.setText(SelfPassengerHelper.getSelfDisplayText(1));
            viewHolder.selfTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selfTag.setVisibility(View.GONE);
        }
    }

    /**
     * Both views stay hidden unless the qualification check reports frequency rules and the
     * passenger was checked. A frequency passenger shows the tag message if there is one. Other
     * passengers show a count line only when the session's verify model limits them. The number
     * shown is frequencyPolicyCount minus the stored value, so 5 minus 2 shows 3. A negative or
     * missing value shows the over-count text.
     */
    private void bindFrequencyTip(ViewHolder viewHolder, CtripPassengerModel passenger) {
        if (passenger == null || qualificationCheckModel == null
                || !qualificationCheckModel.isFrequency || !passenger.passengerExtendModel.hasCheckFrequency) {
            viewHolder.frequencyImg.setVisibility(View.GONE);
            viewHolder.frequencyTv.setVisibility(View.GONE);
            return;
        }
        if (passenger.passengerExtendModel.isFrequencyPassenger) {
            if (!StringUtil.emptyOrNull(qualificationCheckModel.frequencyTagMsg)) {
                viewHolder.frequencyImg.setVisibility(View.VISIBLE);
                viewHolder.frequencyImg.setText(qualificationCheckModel.frequencyTagMsg);
            } else {
                viewHolder.frequencyImg.setVisibility(View.GONE);
            }

            viewHolder.frequencyTv.setVisibility(View.GONE);
        } else {
            boolean isLimit = FlightPassengerSession.getInstance().passengerVerifyViewModel.isPassengerLimits(3, passengerSceneType, passenger, 1);
            if (!isLimit) {
                viewHolder.frequencyImg.setVisibility(View.GONE);
                viewHolder.frequencyTv.setVisibility(View.GONE);
            } else {
                viewHolder.frequencyImg.setVisibility(View.GONE);
                viewHolder.frequencyTv.setVisibility(View.VISIBLE);
                if (qualificationCheckModel.passengerFrequencyCountMap.containsKey(passenger.inforID)) {
                    int canBuy = qualificationCheckModel.passengerFrequencyCountMap.get(passenger.inforID);
                    if (canBuy >= 0) {
                        String countMsg = context.getResources().getString(R.string.flight_person_can_buy_frequency_count, Integer.valueOf(qualificationCheckModel.frequencyPolicyCount - canBuy));
                        viewHolder.frequencyTv.setText(countMsg);
                    } else {
                        String overCountMsg = context.getResources().getString(R.string.flight_person_can_buy_frequency_over_count);
                        viewHolder.frequencyTv.setText(overCountMsg);
                    }
                } else {
                    String overCountMsg = context.getResources().getString(R.string.flight_person_can_buy_frequency_over_count);
                    viewHolder.frequencyTv.setText(overCountMsg);
                }
            }
        }
    }

    /**
     * The label shows only when the agreement policy type equals the ZXX enum's name and the
     * passenger passes both the sale-policy id check and the agreement product check.
     * detailCacheBean and salePolicyViewModel are read directly here.
     */
    private void bindAgreementLabel(ViewHolder viewHolder, CtripPassengerModel passenger) {
        if (viewHolder == null || passenger == null) {
            return;
        }
        viewHolder.labelAgreementTV.setVisibility(View.GONE);
        String payType = FlightAgreementPolicyUtil.getAgreementPolicyType(detailCacheBean.agreementViewModel);
        if (FlightAgreementTypeEnum.TYPE_INALND_AGREEMENT_ZXX.name().equals(payType)
                && FlightAgreementPolicyUtil.isPassengerCanBuyPolicySale(salePolicyViewModel.supportIDList, passenger)
                && FlightAgreementPolicyUtil.isPassengerCanBuyAgreementPrd(detailCacheBean.agreementViewModel, passenger)) {
            viewHolder.labelAgreementTV.setVisibility(View.VISIBLE);
            viewHolder.labelAgreementTV.setText(FlightAgreementPolicyUtil.getAgreementNoteContentByNoteType(FlightAgreementViewModel.FlightAgreementNoteTypeEnum.LABLE_PASSENGER_AVAILABLE, detailCacheBean.agreementViewModel, passenger));
        }
    }

    /**
     * Checks adult, then child, then baby. A passenger matching none is treated as TYPE_ADULT, so
     * an unclassified passenger is priced as an adult.
     */
    public int getPersontype(CtripPassengerModel personModel) {
        int tempPersonType = TYPE_ADULT;
        if (FlightPersonUtil.isAdultPerson(personModel, passengerSceneType)) {
            tempPersonType = TYPE_ADULT;
        } else if (FlightPersonUtil.isChildPerson(personModel, passengerSceneType)) {
            tempPersonType = TYPE_CHILD;
        } else if (FlightPersonUtil.isBabyPerson(personModel, passengerSceneType)) {
            tempPersonType = TYPE_BABY;
        }
        return tempPersonType;
    }

    /**
     * True as soon as one adult is found. An empty list also yields true, matching what getCount
     * reports.
     */
    private boolean hasAdultPassenger() {
        int size = getCount();
        boolean isAdultEmpty = size <= 0;
        for (int i = 0; i < size; i++) {
            CtripPassengerModel passenger = getItem(i);
            if (FlightPersonUtil.isAdultPerson(passenger, passengerSceneType)) {
                return true;
            }
        }
        return isAdultEmpty;
    }

    /**
     * Switches up to count children from an adult-side ticket (type 0 or 4) back to the child
     * ticket, scanning from the last passenger. Each match needs its row in passengerListLayout,
     * found by the holder's position, so fillPersonList must have run. Example: count 1 with an
     * adult, a child on 0 and a child on 4 reverts only the third. Reverted rows hide the checker
     * and show the recover tip. The passenger is added to childRevertedPassengers, so later binds
     * keep that state.
     */
    public void revertToChildTicket(int count) {
        if (count <= 0) return;

        FlightActionLogUtil.logTraceForChildBuyAdultReverted(salePolicyViewModel != null && salePolicyViewModel.isChildCanBuyChangeClassTicket(), count);

        if (passengerList == null || passengerList.size() <= 0) return;

        //从后往前变更儿童为儿童票
        for (int i = passengerList.size() - 1; i >= 0; i--) {
            CtripPassengerModel passenger = passengerList.get(i);

            if (count <= 0) return;

            if (passenger == null) continue;

            if (FlightPersonUtil.isChildPerson(passenger, passengerSceneType)
                    && (passenger.passengerExtendModel.flightTicketType == 4
                    || passenger.passengerExtendModel.flightTicketType == 0)
                    && passengerListLayout != null) {

                int childCount = passengerListLayout.getChildCount();

                for (int j = childCount - 1; j >= 0; j--) {
                    View view = passengerListLayout.getChildAt(j);

                    if (view == null) continue;

                    ViewHolder holder = getViewHolder(view);

                    if (holder == null) continue;

                    // Divider views have no ViewHolder and were already skipped; this check
                    // matches the row to passenger index i.
                    if (holder.position != i) continue;

                    selectChildTicket(passenger, holder);

                    holder.ticketSelectTipsChecker.setSelected(false);
                    holder.ticketSelectTipsCheckerClick.setVisibility(View.GONE);

                    setClickableTicketTip(getChildTipText(passenger, true),
                            holder.ticketSelectTipsTv,
                            getChildTicketTypeForTip());

                    count--;

                    if (childRevertedPassengers == null) {
                        childRevertedPassengers = new ArrayList<>();
                    }

                    childRevertedPassengers.add(passenger);

                    break;
                }
            }
        }
    }

    /**
     * Gives the ticket index passed to the tip spans: 4 when children may buy change-class
     * tickets, 0 when they may not, and 3 when there is no sale policy. buildExplainViews maps 4
     * to table type 4 and every other value to 1.
     */
    private int getChildTicketTypeForTip() {
        return salePolicyViewModel != null ?
                (salePolicyViewModel.isChildCanBuyChangeClassTicket() ? 4 : 0)
                : 3;
    }

    /**
     * Reverted children get the recover text with the child fare. Otherwise text exists only when
     * child tickets are allowed along with adult or change-class tickets. A child on type 1 sees
     * the alternative's price (adult if allowed, else change-class) in the pre-change text. A
     * child on 0 or 4 sees that ticket's price in the changed text. A price of 0 gives an empty
     * string. Example: a child on type 0 with a two-leg adult fare of 1500 gets the placeholder
     * replaced by the currency sign and StringUtil.toDecimalString(1500).
     */
    private String getChildTipText(CtripPassengerModel passenger, boolean isReverted) {
        String tipString;

        if (isReverted) {
            String priceString = StringUtil.toDecimalString(getTicketAmount(FlightTicketTypeEnum.ChildBuyChildTicket));

            tipString = salePolicyViewModel.childBuyAdultChangeClassRecoverTipString.replace("[ChildPrice]", "\u00a5" + priceString);
        } else {
            if (salePolicyViewModel.isAllowChildTicket()
                    && (salePolicyViewModel.isAllowAdultTicket() || salePolicyViewModel.isChildCanBuyChangeClassTicket())) {
                long ticketAmount = 0;
                String priceTipString;

                if (passenger.passengerExtendModel.flightTicketType == 1) {
                    ticketAmount =
                            getTicketAmount(salePolicyViewModel.isAllowAdultTicket() ?
                                    FlightTicketTypeEnum.ChildBuyAdultTicket : FlightTicketTypeEnum.ChildChangeClassTicket);
                    priceTipString = salePolicyViewModel.childBuyAdultPreChangeClassTipString;
                } else {
                    if (passenger.passengerExtendModel.flightTicketType == 0) {
                        ticketAmount = getTicketAmount(FlightTicketTypeEnum.ChildBuyAdultTicket);
                    } else if (passenger.passengerExtendModel.flightTicketType == 4) {
                        ticketAmount = getTicketAmount(FlightTicketTypeEnum.ChildChangeClassTicket);
                    }

                    priceTipString = salePolicyViewModel.childBuyAdultChangedClassTipString;
                }

                if (0 != ticketAmount) {
                    String priceString = StringUtil.toDecimalString(ticketAmount);

                    return priceTipString.replace("[ChildBookAdultPrice]", "\u00a5" + priceString);
                }
            }
            tipString = "";
        }

        return tipString;
    }

    /**
     * Shows the tip only when some passenger is a child and child tickets are not allowed while
     * adult or change-class tickets are. The price is the change-class fare when children may buy
     * it, else the child-on-adult fare, summed over both legs. A price of 0 hides the tip. The
     * bracketed part of childBuyAdultCheckClass5 becomes a link to the refund prompt.
     */
    public void handleChildCanOnlyBuyAdultTips(TextView childCanOnlyBuyAdultTipsView) {
        if (childCanOnlyBuyAdultTipsView == null) return;

        if (passengerList == null || passengerList.size() == 0) {
            childCanOnlyBuyAdultTipsView.setVisibility(View.GONE);
            return;
        }

        boolean hasChild = false;
        for (CtripPassengerModel passenger : passengerList) {
            if (FlightPersonUtil.isChildPerson(passenger, passengerSceneType)) {
                hasChild = true;
                break;
            }
        }

        boolean shouldShow = hasChild &&
                (!salePolicyViewModel.isAllowChildTicket()
                        && (salePolicyViewModel.isAllowAdultTicket() ||
                        salePolicyViewModel.isChildCanBuyChangeClassTicket()));

        childCanOnlyBuyAdultTipsView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);

        if (shouldShow) {
            long ticketAmount = getTicketAmount(salePolicyViewModel.isChildCanBuyChangeClassTicket() ?
                    FlightTicketTypeEnum.ChildChangeClassTicket : FlightTicketTypeEnum.ChildBuyAdultTicket);

            String priceString;
            if (ticketAmount == 0) {
                priceString = "";
            } else {
                priceString = "\u00a5" + StringUtil.toDecimalString(ticketAmount);
            }

            if (StringUtil.isEmpty(priceString)) {
                childCanOnlyBuyAdultTipsView.setVisibility(View.GONE);
            } else {
                setClickableTicketTip(salePolicyViewModel.childBuyAdultCheckClass5.replace("[ChildBookAdultPrice]", priceString),
                        childCanOnlyBuyAdultTipsView,
                        getChildTicketTypeForTip());
            }
        }
    }

    /**
     * 获取已选购乘客拼接文案
     *
     * @return
     */
    public String getPassengerTypeTips() {
        // Joins the adult count with the child and baby counts. A kind the sale policy does not
        // support is reported as 0, even if such passengers are in the list.
        StringBuilder tipBuilder = new StringBuilder();
        tipBuilder.append("已选择：").append(context.getString(R.string.flight_order_apply_voucher_adult_num, FlightPersonUtil.getPassengerTypeNum(TYPE_ADULT, passengerList, passengerSceneType))).append(" ");

        StringBuilder subTipBuilder = new StringBuilder();
        if (!salePolicyViewModel.isSupportChildBuy()) {
            subTipBuilder.append(context.getString(R.string.flight_order_apply_voucher_child_num, 0)).append(" ");
        } else {
            subTipBuilder.append(context.getString(R.string.flight_order_apply_voucher_child_num, FlightPersonUtil.getPassengerTypeNum(TYPE_CHILD, passengerList, passengerSceneType))).append(" ");
        }

        if (!salePolicyViewModel.isSupportBabyBuy()) {
            subTipBuilder.append(context.getString(R.string.flight_order_apply_voucher_baby_num, 0));
        } else {
            subTipBuilder.append(context.getString(R.string.flight_order_apply_voucher_baby_num, FlightPersonUtil.getPassengerTypeNum(TYPE_BABY, passengerList, passengerSceneType)));
        }
        tipBuilder.append(subTipBuilder.toString());
        return tipBuilder.toString();
    }


}
