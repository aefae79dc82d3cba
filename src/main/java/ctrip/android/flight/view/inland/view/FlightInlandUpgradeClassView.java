/*
 * Shows an opt-in cabin upgrade row on a flight booking page, driven by a shared detail cache bean
 * handed in through setArguments before renderView runs. renderView decides from the trip type,
 * the upgrade-mode flag and a non-empty note whether the feature is enabled, but leaves the row
 * gone either way; only updateVisibility, reached through onPassengerChangedCalled, ever shows it.
 * Passenger changes are classified by age group and checked against a seat limit to show or hide
 * the row, resetting the tick and sometimes showing a toast. Ticking the box writes the passenger
 * count and a pipe-joined name list into the go-leg upgrade model and reports through the
 * callback.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightInlandUpgradeClassView extends LinearLayout {

    private FlowLayout flowLayout;
    private ImageView checkImage;

    private TextView upgradeNoteText;

    private TextView clauseText;
    private FlightDetailBaseCacheBean detailCacheBean;
    private OnUpgrageClassHandleCallback callback;

    /**
     * Passenger selection mode from setArguments or setPassengerMode; nonzero indents the flow
     * layout by 31dp in renderView and makes passengers without a birthday count against the
     * all-adult check.
     */
    private int passengerMode = 0;

    /**
     * Set only by renderView; while false, onPassengerChangedCalled does nothing, so the row never
     * becomes visible.
     */
    private boolean upgradeEnabled = false;

    /**
     * Copy of the passenger list taken when the box is ticked; every setCheckedState call empties
     * it, and isSamePassengerSet compares the next passenger list against it.
     */
    private List<CtripPassengerModel> selectedPassengers = new ArrayList<>();

    /**
     * Passenger mix returned by resolveConditionType; the shown code produces only NULL, ADULT,
     * CHILD, WIDTH_CHILD, BABY and WIDTH_BABY, and never reads the numeric values.
     */
    private enum UpgradeClassConditionType {
        /**
         * 占位类型：当前的状态为不允许出现升舱项目，不允许显示升舱项目
         */
        UPGRADE_CLASS_NULL(-1),

        @Deprecated
        UPGRADE_CLASS_OW(0),
        @Deprecated
        UPGRADE_CLASS_RT(1),
        @Deprecated
        UPGRADE_CLASS_MT(2),
        /** 所有的乘机人都是成人 */
        UPGRADE_CLASS_ADULT(10),
        @Deprecated
        UPGRADE_CLASS_SINGLE_ADULT(11),
        @Deprecated
        UPGRADE_CLASS_MULTIPLE_ADULT(12),
        /** 所有的乘机人都是儿童 */
        UPGRADE_CLASS_CHILD(13),
        /** 乘机人包含儿童和成人 */
        UPGRADE_CLASS_WIDTH_CHILD(14),
        /** 所有的乘机人都是婴儿 */
        UPGRADE_CLASS_BABY(15),
        /** 乘机人包含婴儿和成人 */
        UPGRADE_CLASS_WIDTH_BABY(16);


        private int value;

        UpgradeClassConditionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public FlightInlandUpgradeClassView(Context context) {
        super(context);
        initView();
    }

    public FlightInlandUpgradeClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, so those params replace whatever the layout root declares.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.flight_inland_upgrade_class_view_layout, null);
        flowLayout = (FlowLayout) layout.findViewById(R.id.flt_upgradeclass_flowlayout);
        checkImage = (ImageView) layout.findViewById(R.id.flt_upgradeclass_checkbox);
        upgradeNoteText = (TextView) layout.findViewById(R.id.flt_upgradeclass_note);
        clauseText = (TextView) layout.findViewById(R.id.flt_upgradeclass_clause);

        // clickListener is an instance field initialiser, which runs after super() and before the
        // constructor calls initView, so it is already set here.
        layout.findViewById(R.id.img_upgradeclass_container).setOnClickListener(clickListener);
        upgradeNoteText.setOnClickListener(clickListener);

        clauseText.setOnClickListener(clickListener);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // initView registers this listener on the container, the note and the clause; the
            // checkbox id is accepted here as well and toggles the same way.
            if (view.getId() == R.id.img_upgradeclass_container || view.getId() == R.id.flt_upgradeclass_checkbox) {
                // The toggle direction comes from the image's selected state, which
                // setCheckedState keeps in step with the cache bean's availability flag.
                if (!checkImage.isSelected()) {
                    handleCheckChanged(true);
                    FlightActionLogUtil.logCodeForCommonAction("c_upclass_check");
                } else {
                    handleCheckChanged(false);
                    FlightActionLogUtil.logCodeForCommonAction("c_upclass_uncheck");
                }
            } else if (view.getId() == R.id.flt_upgradeclass_note) {
                if (!checkImage.isSelected()) {
                    handleCheckChanged(true);
                    FlightActionLogUtil.logCodeForCommonAction("c_upclass_check");
                } else {
                    handleCheckChanged(false);
                    FlightActionLogUtil.logCodeForCommonAction("c_upclass_uncheck");
                }
            } else if (view.getId() == R.id.flt_upgradeclass_clause) {
                showIntroLayer();
            }
        }
    };

    /**
     * Must run after setArguments, since every path reads detailCacheBean. Only a one-way trip
     * with isUpgradeClassMode set can enable the feature; round trips and any other type are
     * disabled.
     */
    public void renderView() {
        if (detailCacheBean.tripType == TripTypeEnum.OW) {
            upgradeEnabled = (detailCacheBean.isUpgradeClassMode) ? true : false;
        } else if (detailCacheBean.tripType == TripTypeEnum.RT) {
            upgradeEnabled = false;
        } else {
            upgradeEnabled = false;
        }

        String upgradeNoteContent = detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassNote();
        // A non-empty note is also required; for example, a one-way trip in upgrade mode with an
        // empty note ends up disabled and hidden.
        upgradeEnabled = (upgradeEnabled && !StringUtil.isEmpty(upgradeNoteContent));

        if (upgradeEnabled == false) { //  不满足升舱条件，不显示任何界面
            setVisibility(GONE);
            return;
        }

        // Even when enabled, the row starts hidden; updateVisibility shows it once a qualifying
        // passenger list arrives.
        setVisibility(GONE);
        FlightCommonUtil.setFormatedTextViewWidthMovenmentMethod(upgradeNoteText, upgradeNoteContent, '[', ']', "#f56d1b", null);

        clauseText.setText(detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassClauseNote());

        // Starts unticked and zeroes the upgrade count and name list in the cache bean, so a
        // re-render never keeps an earlier selection.
        this.setCheckedState(false);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flowLayout.getLayoutParams();
        // A nonzero passenger mode gives a 31dp left margin converted to pixels with the current
        // display metrics; mode 0 gives no margin.
        params.leftMargin = passengerMode != 0 ? DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 31f) : 0;
        flowLayout.setLayoutParams(params);
    }

    //  Show the upgrage class view layer.
    private void showIntroLayer() {
        // Without a callback, a tap on the clause opens nothing and logs nothing.
        if (callback != null) {
            // 调用升舱浮子层
            callback.onShowFloatingLayer(detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassDescriptionKey(), detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassClauseNote());

            FlightActionLogUtil.logCodeForCommonAction("c_upclass_intro");
        }
    }

    //  处理升舱勾选状态的变化
    private void handleCheckChanged(boolean check) {
        // Without a callback, a tap does nothing at all, not even flipping the check image.
        if (callback != null) {

            // setCheckedState empties selectedPassengers and zeroes the count and extendInfor
            // first, so the fill below must follow it; unticking leaves everything cleared.
            this.setCheckedState(check);

            if (check) {////选中升舱的时候，添加所有乘机人信息
                // Stores a cloned list so later edits to the order's passenger list do not alter
                // what isSamePassengerSet compares against.
                selectedPassengers.addAll(ListUtil.cloneList(detailCacheBean.flightOrderViewModel.passengerListV2));

                StringBuilder builder = new StringBuilder();
                for (CtripPassengerModel model : detailCacheBean.flightOrderViewModel.passengerListV2) {
                    builder.append(FlightPersonUtil.getPassengerUseNameForInland(model)).append("|");
                }

                // Example: passengers A and B build "A|B|", giving upgradeClassCount 2 and
                // extendInfor "A|B". An empty passenger list builds nothing, so the fields keep
                // the 0 and "" just set.
                if (builder.length() >= "|".length()) {
                    //给下单接口赋值。
                    detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount = detailCacheBean.flightOrderViewModel.passengerListV2.size();
                    detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor = builder.substring(0, builder.length() - "|".length());
                }
            }

            callback.onCheckStateChanged(check);
        }
    }

    //设置升舱状态
    private void setCheckedState(final boolean checked) {
        // Both the image and the cache bean availability flag follow the same value, so the UI
        // tick and the order data cannot drift apart.
        checkImage.setSelected(checked);
        detailCacheBean.calculateTicketPriceModel.setUpgradeClassAvailable(checked);

        // Guard kept so that the clear below and the later addAll never run on a null list.
        if (null == selectedPassengers) {
            selectedPassengers = new ArrayList<>();
        }

        if (!selectedPassengers.isEmpty()) {
            selectedPassengers.clear();
        }
        //清空升舱乘机人信息。
        detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.upgradeClassCount = 0;
        detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.extendInfor = "";
    }

    /**
     * 乘机人变化后，更新升舱项目的显示状态
     *
     * @param passengers              编辑后的乘机人
     * @param selectFlightPasngerMode 选择乘机人的来源
     */
    public void onPassengerChangedCalled(final ArrayList<CtripPassengerModel> passengers,//编辑后的乘机人
                                         int selectFlightPasngerMode) {
        //  判断升舱与否，然后进行乘机人验证
        if (upgradeEnabled) {
            // Visible only when the trip is one-way or round-trip, every passenger classifies as
            // an adult, and the count does not exceed saleMaxCount; every other case hides the
            // row.
            boolean visible = false;

            if (passengers != null && !passengers.isEmpty()) {
                // Zeroing the mode for any mix other than adults plus children or adults plus
                // babies suppresses the hide toast; those two mixes keep their mode so the toast
                // can still appear.
                UpgradeClassConditionType type = resolveConditionType(passengers);
                if (detailCacheBean.tripType == TripTypeEnum.OW || detailCacheBean.tripType == TripTypeEnum.RT) {
                    if (type == UpgradeClassConditionType.UPGRADE_CLASS_ADULT) {
                        // Example: with saleMaxCount 2, two adults show the row, while three
                        // adults hide it and keep the mode for a toast.
                        visible = passengers.size() <= detailCacheBean.calculateTicketPriceModel.upgradeClassViewModelForGo.saleMaxCount;
                    } else if (type != UpgradeClassConditionType.UPGRADE_CLASS_WIDTH_BABY && type != UpgradeClassConditionType.UPGRADE_CLASS_WIDTH_CHILD) {
                        //  不满足展示条件的时候，不展示升舱提示
                        selectFlightPasngerMode = 0;
                    }
                }
            } else {
                //  不满足展示条件的时候，不展示升舱提示
                selectFlightPasngerMode = 0;
            }

            // A null or empty passenger list takes the else branch, so the row is hidden with mode
            // 0 and no toast.
            updateVisibility(visible, passengers, selectFlightPasngerMode, detailCacheBean.tripType);
        }
    }

    /**
     * Showing and hiding both reset the tick in some cases; hiding does work only on a
     * visible-to-gone change, so repeated hide calls are no-ops.
     */
    private void updateVisibility(boolean visible, ArrayList<CtripPassengerModel> passengers, int selectFlightPasngerMode, TripTypeEnum tripType) {
        //显示
        if (visible) {
            if (this.getVisibility() == GONE) {
                this.setVisibility(VISIBLE);
            }

            //  满足显示条件时，乘机人变动时重置升舱状态
            if (isSamePassengerSet(passengers)) {
                this.setCheckedState(false);
            }
        } else {//隐藏
            if (this.getVisibility() == VISIBLE) {
                this.setVisibility(GONE);

                //升舱提示总开关。
                if (detailCacheBean.calculateTicketPriceModel.isUpgradeClassAvailable && selectFlightPasngerMode != 0) {
                    showUpgradeToast(tripType, selectFlightPasngerMode);
                }

                //不满足显示条件的时候，不显示+恢复默认状态
                this.setCheckedState(false);
            }
        }
    }

    //check升舱类型。
    private UpgradeClassConditionType resolveConditionType(ArrayList<CtripPassengerModel> passengers) {
        // Checks run in a fixed order: all babies, adults with babies, all children, adults with
        // children, then all adults. For example, one adult and one baby return WIDTH_BABY before
        // any child check runs.
        if (null != passengers && !passengers.isEmpty()) {
            //  都是婴儿
            boolean allBaby = true;
            for (CtripPassengerModel passenger : passengers) {
                if (!FlightPersonUtil.isBabyPerson(passenger, detailCacheBean.departDate)) {
                    allBaby = false;
                    break;
                }
            }
            if (allBaby) {
                return UpgradeClassConditionType.UPGRADE_CLASS_BABY;
            }

            //  存在成人和婴儿
            if (FlightPersonUtil.isContainBaby(passengers, detailCacheBean.departDate) && FlightPersonUtil.isContainAdult(passengers, detailCacheBean.departDate)) {
                return UpgradeClassConditionType.UPGRADE_CLASS_WIDTH_BABY;
            }

            //  都是儿童
            boolean allChild = true;
            for (CtripPassengerModel passenger : passengers) {
                if (!FlightPersonUtil.isChildPerson(passenger, detailCacheBean.departDate)) {
                    allChild = false;
                    break;
                }
            }
            if (allChild) {
                return UpgradeClassConditionType.UPGRADE_CLASS_CHILD;
            }

            //  存在成人和儿童
            if (FlightPersonUtil.isContainChild(passengers, detailCacheBean.departDate) && FlightPersonUtil.isContainAdult(passengers, detailCacheBean.departDate)) {
                return UpgradeClassConditionType.UPGRADE_CLASS_WIDTH_CHILD;
            }

            //  都是成人
            boolean allAdult = true;

            for (CtripPassengerModel passenger : passengers) {
                //选人模式为0时，生日为空的乘机人视为成人
                if ((passengerMode != 0 || !StringUtil.isEmpty(FlightPersonUtil.getPersonBirthDay(passenger))) && !FlightPersonUtil.isAdultPerson(passenger, detailCacheBean.departDate)) {
                    allAdult = false;
                    break;
                }
            }
            if (allAdult) {
                return UpgradeClassConditionType.UPGRADE_CLASS_ADULT;
            }
        }

        // Also reached for a null or empty list, or for a mix such as children with babies and no
        // adult that fails every check.
        return UpgradeClassConditionType.UPGRADE_CLASS_NULL;
    }

    //check是否乘机人有改变。
    private boolean isSamePassengerSet(final ArrayList<CtripPassengerModel> currentPassengers) {
        // Returns false only when both lists are non-empty, have the same size, and every current
        // passenger's inforID is found in the ticked copy; every other case returns true.
        boolean resultValue = true;

        if (currentPassengers != null && !currentPassengers.isEmpty() && null != selectedPassengers && !selectedPassengers.isEmpty()) {
            //当前乘机人个数和上次选择的乘机人数不一致,说明人员变更
            boolean idsAregreater = true;
            if (currentPassengers.size() != selectedPassengers.size()) {
                resultValue = true;
            } else {

                //  遍历集合，集合内对象ID不一致说明有变更
                for (CtripPassengerModel passenger : currentPassengers) {
                    // Once a passenger has no match, the next iteration stops the scan; a mismatch
                    // on the last passenger is caught by the check after the loop.
                    if (idsAregreater) {
                        idsAregreater = false;
                        for (CtripPassengerModel tempPassenger : selectedPassengers) {
                            if (passenger.inforID == tempPassenger.inforID) {
                                idsAregreater = true;
                                break;
                            }
                        }
                    } else {
                        resultValue = true;
                        break;
                    }
                }

                if (idsAregreater) {
                    resultValue = false;
                } else {
                    resultValue = true;
                }
            }
        } else {
            resultValue = true;
        }

        return resultValue;
    }

    //不满足显示条件的时候，显示的提示内容
    private void showUpgradeToast(TripTypeEnum tripType, int selectFlightPasngerMode) {
        // Mode 1 uses the order-page text, mode 2 the passenger-list text, and any other mode
        // shows nothing; an empty text also shows no toast.
        String warnMsg = "";
        if (selectFlightPasngerMode == 1) {
            warnMsg = detailCacheBean.flightOrderViewModel.salePolicyModel.upgradeClassToastFromOrder;
        } else if (selectFlightPasngerMode == 2) {
            warnMsg = detailCacheBean.flightOrderViewModel.salePolicyModel.upgradeClassToastFromPsgList;
        }
        if (!StringUtil.isEmpty(warnMsg)) {
            CommonUtil.showToast(warnMsg);
        }
    }

    /**
     * Must be called before renderView or any click, since those read the bean without a null
     * check.
     */
    public void setArguments(final FlightDetailBaseCacheBean cacheBean, final int mode) {
        detailCacheBean = cacheBean;
        passengerMode = mode;
    }

    public void setOnUpgrageClassHandleCallback(OnUpgrageClassHandleCallback callback) {
        this.callback = callback;
    }

    //设置选人模式
    public void setPassengerMode(int passengerMode) {
        this.passengerMode = passengerMode;
    }

    public interface OnUpgrageClassHandleCallback {
        void onCheckStateChanged(boolean isChecked);

        void onShowFloatingLayer(String name, String detail);

        void onPassengersChanged(ArrayList<CtripPassengerModel> passengers, int selectFlightPasngerMode);
    }
}
