/*
 * Shows airport ticket-counter choices as one or two single-choice lists and hands the chosen
 * DispatchAddressModel back to the target fragment. onCreate reads the lists, preselected model,
 * delivery type and insurance settings from the arguments. onResume binds them to the list views
 * and restores the preselection by city code. A departure pick is forwarded through
 * DispatchAddressCallback at once, and the fragment then dismisses itself. An arrival pick made
 * while a DispatchFlightFragment target reports enabled is held in pendingArriveModel, and a
 * confirm dialog decides it through the tag-matched button callbacks.
 */
package ctrip.android.flight.view.common.dispatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.DispatchAddressModel;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class DispatchModelListFragment extends CtripBaseFragmentV2 implements CtripExcuteDialogFragmentCallBack {
    /**
     * Departure counters from the "LIST_DATA" argument; bound to list_view_public1 on every
     * resume, whatever the delivery type.
     */
    ArrayList<DispatchAddressModel> departAddressList;
    /**
     * Arrival counters, shown only in eAirportGet mode and only when the city of the first item
     * resolves.
     */
    ArrayList<DispatchAddressModel> arriveAddressList;
    private DispatchAddressModel selectedModel;
    EFlightDeliveryType deliveryType;
    private String[] insuranceSiteIds = new String[]{};
    private boolean orderIncludeInsurance = false;
    private View rootView;
    private CtripTitleView titleView;
    CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
        @Override
        public void onLogoClick(View button) {
            if (EFlightDeliveryType.eAirportGet  == deliveryType) {

            }
        }

    };

    /**
     * Maps the clicked position back into departAddressList; the list view holds its own copy in
     * the same order, so positions line up. The target must implement DispatchAddressCallback or
     * the cast fails.
     */
    private SingleItemSelectedListener departItemListener = new SingleItemSelectedListener() {

        @Override
        public void onSingleItemSelected(View view, int position, long id, Object obj) {
            if (null != getTargetFragment()) {
                if (EFlightDeliveryType.eAirportGet  == deliveryType) {
                }
                DispatchAddressModel model = departAddressList.get(position);
                if(null != model) {
                    CtripActionLogUtil.logCode("c_depart_counter");
                    ((DispatchAddressCallback) getTargetFragment()).onAirGetAddressSelected(model);
                    dismissSelf();
                }
            }
        }
    };
    /**
     * Has the same direct path as the departure listener, except that an enabled
     * DispatchFlightFragment target first gets a confirm dialog instead of an immediate callback.
     */
    private SingleItemSelectedListener arriveItemListener = new SingleItemSelectedListener() {

        @Override
        public void onSingleItemSelected(View view, int position, long id, Object obj) {
            if (null != getTargetFragment()) {
                if (getTargetFragment() instanceof DispatchFlightFragment && ((DispatchFlightFragment)getTargetFragment()).getEnabled()) {
                    // Kept until the dialog answers; onPositiveBtnClick delivers it and
                    // onNegtiveBtnClick drops it, matched by the same tag string.
                    pendingArriveModel = arriveAddressList.get(position);
                    showConfirmDialog("", "所选的取票机场与第一行程的起飞机场不一致，是否继续？", "是", "否", false, false, "dispatch_airget_arrvie_selected");
                    return;
                }
                DispatchAddressModel model = arriveAddressList.get(position);
                if(null != model) {
                    CtripActionLogUtil.logCode("c_arrive_counter");
                    ((DispatchAddressCallback) getTargetFragment()).onAirGetAddressSelected(model);
                    dismissSelf();
                }
            }
        }
    };
    private TextView titleText1;
    private TextView titleText2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // PageCode is set before the null check, so it is assigned even when no arguments were
        // passed.
        PageCode = "flight_ticket_counter";
        // With no arguments, both lists and selectedModel stay null and insuranceSiteIds keeps its
        // empty array.
        if (bundle != null) {
            this.departAddressList = (ArrayList) bundle.getSerializable("LIST_DATA");
            this.arriveAddressList = (ArrayList) bundle.getSerializable("LIST_DATA_FOR_ARRIVE_AIRGET");
            this.selectedModel = (DispatchAddressModel) bundle.getSerializable("SELECT_MODEL");
            this.deliveryType = (EFlightDeliveryType) bundle.getSerializable("SELECT_DISPATCH_TYPE");
            // The key is read with its spelling as it stands and must match the spelling the
            // caller used when it put the value.
            this.insuranceSiteIds = bundle.getStringArray("INSRUANCE_SITE_ID");
            this.orderIncludeInsurance = bundle.getBoolean("IS_ORDER_INCLUDE_INSURANCE");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up later in onResume, so they are bound again on every resume.
        rootView = inflater.inflate(R.layout.flight_dispatch_model_list_layout, null);
        return rootView;
    }

    @Override
    public void onResume() {
        // Only true in eAirportGet mode; it goes only to the departure list, and the arrival list
        // always gets false.
        boolean disable = false;
        titleView = (CtripTitleView) rootView.findViewById(R.id.flight_dispatch_model_list_title);
        titleText1 = (TextView) rootView.findViewById(R.id.list_view_title1);
        titleText2 = (TextView) rootView.findViewById(R.id.list_view_title2);
        DispatchSingleChoiceListView arrivePublic = (DispatchSingleChoiceListView) rootView.findViewById(R.id.list_view_public2);

        // 区分配送取票
        if (deliveryType == EFlightDeliveryType.eAirportGet) {
            titleView.setTitleText("取票柜台");
            disable = true;
            // The heading city comes from the first item's cityCode alone, so every item in the
            // list is taken to be in that city; a failed lookup hides the heading.
            if (departAddressList != null && departAddressList.size() > 0 && !StringUtil.emptyOrNull(departAddressList.get(0).cityCode)) {
                FlightCityModel departCityModel = FlightDBUtils.getFlightCityModelByStr(3, departAddressList.get(0).cityCode);
                if (departCityModel != null) {
                    titleText1.setVisibility(View.VISIBLE);
                    titleText1.setText(departCityModel.cityName);
                } else {
                    titleText1.setVisibility(View.GONE);
                }
            } else {
                titleText1.setVisibility(View.GONE);
            }

            // The arrival list is made visible and filled only when the city lookup succeeds;
            // otherwise it keeps the visibility set by the layout and its selection is left alone
            // below.
            if (arriveAddressList != null && arriveAddressList.size() > 0 && !StringUtil.emptyOrNull(arriveAddressList.get(0).cityCode)) {
                FlightCityModel arriveCityModel = FlightDBUtils.getFlightCityModelByStr(3, arriveAddressList.get(0).cityCode);
                if (arriveCityModel != null) {
                    titleText2.setText(arriveCityModel.cityName);
                    titleText2.setVisibility(View.VISIBLE);
                    arrivePublic.setVisibility(View.VISIBLE);
                    arrivePublic.setInsruanceSiteID(insuranceSiteIds);
                    arrivePublic.setListData(arriveAddressList);
                    arrivePublic.setItemLayout(R.layout.flight_list_item_single_choice_large_layout);
                    arrivePublic.setOrderIncludeInsurance(orderIncludeInsurance);
                    arrivePublic.setShouldCheckDisable(false);
                    arrivePublic.setOnSingleItemSelectedListener(arriveItemListener);
                }
            }
        }

        titleView.setOnTitleClickListener(titleClickListener);

        DispatchSingleChoiceListView departPublic = (DispatchSingleChoiceListView) rootView.findViewById(R.id.list_view_public1);
        departPublic.setInsruanceSiteID(insuranceSiteIds);
        departPublic.setListData(departAddressList);
        departPublic.setItemLayout(R.layout.flight_list_item_single_choice_large_layout);
        departPublic.setOrderIncludeInsurance(orderIncludeInsurance);
        departPublic.setShouldCheckDisable(disable);
        departPublic.setOnSingleItemSelectedListener(departItemListener);

        // Preselection rule. An empty cityCode, or one found in the departure list, selects in the
        // departure list. A code found only in the arrival list selects there and clears the
        // departure list. Example: cityCode "XYZ" present only in arriveAddressList selects it in
        // the arrival list. A code in neither list changes no selection.
        if (selectedModel != null && !StringUtil.emptyOrNull(selectedModel.toString())) {
            if(StringUtil.emptyOrNull(selectedModel.cityCode)
                    || hasDepartCity(selectedModel.cityCode)) {
                // 默认选项不存在cityCode 或 有出发取票 默认列表显示出发取票
                departPublic.setListSelectedItem(selectedModel);
                if(arrivePublic.getVisibility() == View.VISIBLE) {
                    // 有出发地取票 目的地取票不选中
                    arrivePublic.setListSelectedIndex(-1);
                }
            }else if(hasArriveCity(selectedModel.cityCode)){
                // 当默认选项中只有目的地取票无出发地取票 选中目的地取票列表
                arrivePublic.setListSelectedItem(selectedModel);
                // 出发地取票不选中
                departPublic.setListSelectedIndex(-1);
            }
        } else {
            // With no usable preselection, both lists start with nothing chosen.
            departPublic.setListSelectedIndex(-1);
            if(arrivePublic.getVisibility() == View.VISIBLE) {
                arrivePublic.setListSelectedIndex(-1);
            }
        }
        // super.onResume runs after binding, so any base-class resume work sees views that are
        // already configured.
        super.onResume();
    }

    /**
     * Arguments must use the keys read in onCreate; they are read there, not here.
     */
    public static DispatchModelListFragment newInstance(Bundle bundle) {
        DispatchModelListFragment fragment = new DispatchModelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arrival model waiting for the confirm dialog; it is null when nothing is pending.
     */
    DispatchAddressModel pendingArriveModel;
    /**
     * Builds an EXCUTE dialog with this fragment as callback, so button clicks come back to
     * onPositiveBtnClick or onNegtiveBtnClick with dlgTag. A null tag becomes "". A non-empty
     * title goes on its own line above infoContext.
     */
    public void showConfirmDialog(String title, String infoContext, String positiveText,
                                  String negtiveText, boolean isWrap, boolean backCloseable, String dlgTag) {
        String type = dlgTag;
        if (type == null) {
            type = "";
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, type);
        if (!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + infoContext);
        } else {
            builder.setDialogContext(infoContext);
        }

        builder.setTag(type);
        builder.setBackable(backCloseable);
        builder.setPostiveText(positiveText);
        builder.setNegativeText(negtiveText);
        builder.setSpaceable(isWrap);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the arrival-confirm tag is handled (case-insensitive), and nothing is delivered if
        // the pending model was cleared.
        if (!StringUtil.emptyOrNull(tag) && "dispatch_airget_arrvie_selected".equalsIgnoreCase(tag)) {
            if (null != getTargetFragment() && null != pendingArriveModel && getTargetFragment() instanceof DispatchFlightFragment) {
                // setEnabled(false) turns off the flag that arriveItemListener checks. It runs
                // before the callback, so the target already has it off when it receives the
                // model.
                CtripActionLogUtil.logCode("c_arrive_counter");
                ((DispatchFlightFragment)getTargetFragment()).setEnabled(false);
                ((DispatchAddressCallback) getTargetFragment()).onAirGetAddressSelected(pendingArriveModel);
                dismissSelf();
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag) && "dispatch_airget_arrvie_selected".equalsIgnoreCase(tag)) {
            // Declining only clears the pending choice; the fragment stays open for another pick.
            pendingArriveModel = null;
        }
    }

    /**
     * Case-insensitive scan of departAddressList; null or empty list, or empty code, gives false.
     */
    private boolean hasDepartCity(String cityCode) {
        if(departAddressList == null || departAddressList.size() <= 0
                || StringUtil.emptyOrNull(cityCode)) {
            return false;
        }
        for(DispatchAddressModel item: departAddressList) {
            if(cityCode.equalsIgnoreCase(item.cityCode))
                return true;
        }
        return false;
    }

    /**
     * Same as hasDepartCity, but over arriveAddressList.
     */
    private boolean hasArriveCity(String cityCode) {
        if(arriveAddressList == null || arriveAddressList.size() <= 0
                || StringUtil.emptyOrNull(cityCode)) {
            return false;
        }
        for(DispatchAddressModel item: arriveAddressList) {
            if(cityCode.equalsIgnoreCase(item.cityCode))
                return true;
        }
        return false;
    }
}
