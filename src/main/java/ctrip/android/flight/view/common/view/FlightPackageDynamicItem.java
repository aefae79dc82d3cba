/*
 * Shows one optional add-on package as a row with icon, name, price, passenger count, tip texts
 * and an on/off switch, and keeps the package model's isSelectBuy flag in step with that switch.
 * setArguments passes in the fragment, the owning FlightPackageDynamicGroup, the package model and
 * the passenger list, then derives the switch rules and binds the view. A user toggle that moves
 * away from the committed state makes this item the group's source item and starts the group's
 * search from it. confirmSearch, setFinishStatus and setOriginalStatus are the
 * FlightBreadthSearchObject hooks through which an item answers that search, commits its switch
 * state or rolls it back. The group also stores each package's switch value by package type.
 * Price, buy count and selected passengers are worked out on demand from the current passenger
 * list and the model's calc type.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.bus.Bus;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel.PkgAmountCalcType;
import ctrip.android.flight.sender.common.model.FlightRelatePackageViewModel;
import ctrip.android.flight.sender.global.model.CraftImageViewModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.fragment.FlightImageViewListFragment;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightBreadthSearchObject;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightCouponUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.h5container.FlightH5Fragment;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.database.CTStorage;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.crn.CRNURL;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends FlightBreadthSearchObject so the owning group can drive each package row through the
 * confirmSearch, setFinishStatus and setOriginalStatus overrides.
 */
public class FlightPackageDynamicItem extends FlightBreadthSearchObject {
    private Context context;
    protected View contentView;
    private LinearLayout clickLayout;
    private ImageView iconView;
    private ImageView promotionIconView;
    private ImageView freeIconView;
    private ImageView tagIconView;
    private View dividerView;

    protected TextView packageName;
    protected TextView airlineTotal;
    protected TextView packagePrice;
    protected TextView passengerNum;
    protected TextView packageSellInfo;
    protected TextView packageDetailInfo;

    private CtripFlightSimpleSwitch switchView;

    protected FlightPackageDynamicGroup parentGroup;
    /**
     * Replaced by the model's relatedList in initFromModel; each entry is a rule tying this
     * package's switch state to another package type.
     */
    private ArrayList<FlightRelatePackageViewModel> relatedPackageList = new ArrayList();
    protected ArrayList<CtripPassengerModel> passengerList = new ArrayList();
    /**
     * Passed to getValidCount and to the FlightPersonUtil checks that sort passengers into adult,
     * child and baby.
     */
    private String personSearchKey = "";
    /**
     * Chooses the source type sent to the online description layer: true gives 1, false gives 2.
     */
    private boolean sourceTypeFlag = false;
    /**
     * Set from packageSwitch in initFromModel; while set, the switch listener turns any user
     * change back and shows the matching tip.
     */
    private boolean alwaysOn = false;
    private boolean alwaysOff = false;
    /**
     * When true and the group's policy differs, the saved switch value is ignored and
     * applyDefaultSwitch decides.
     */
    private boolean useDefaultSwitch = false;
    /**
     * Package type ids handed to getNeedInvoiceTotalPrice when the invoice amount is worked out.
     */
    protected ArrayList<String> pkgTypeIdList = new ArrayList();
    /**
     * Committed switch state. It is set at bind time and on commit, restored by setOriginalStatus,
     * and compared with each new toggle to decide whether a search starts.
     */
    private boolean originalChecked;
    /**
     * Tentative switch state during a search; getExcuteContent and getRelateSwitchChecked test
     * rules against it rather than against the widget.
     */
    private boolean currentChecked;
    private CtripBaseFragmentV2 fragment;
    private FlightPackageViewModel packageModel;
    private FlightPackageDynamicItem.PackageItemListener itemListener;
    /**
     * Only its messageToken is read here, added to the stay-time trace when the description layer
     * closes.
     */
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();

    /**
     * Every toggle counts a click and marks the switch as customer-operated. Open and close events
     * are logged only when the group has no source item and is not in its initial pass.
     */
    private CompoundButton.OnCheckedChangeListener switchCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            FlightPackageDynamicItem.this.packageModel.switchClickTimes++;
            if (FlightPackageDynamicItem.this.parentGroup.getSourceItem() == null && !FlightPackageDynamicItem.this.parentGroup.isInitDeal()) {
                if (isChecked) {
                    Map<String, Object> paramMap = new HashMap();
                    paramMap.put("title", FlightPackageDynamicItem.this.packageModel.packageName);
                    CtripActionLogUtil.logCode("c_recommend_open", paramMap);
                } else {
                    Map<String, Object> paramMap = new HashMap();
                    paramMap.put("title", FlightPackageDynamicItem.this.packageModel.packageName);
                    CtripActionLogUtil.logCode("c_recommend_close", paramMap);
                }
            }

            FlightPackageDynamicItem.this.packageModel.isCustomerOperateSwitch = true;
            // A forced-off package is turned back off and shows its off tip, and a forced-on one
            // is turned back on and shows its on tip; otherwise only a change away from
            // originalChecked matters.
            if (isChecked && FlightPackageDynamicItem.this.alwaysOff) {
                FlightPackageDynamicItem.this.switchView.setChecked(false);
                FlightPackageDynamicItem.this.packageModel.isSelectBuy = false;
                FlightPackageDynamicItem.this.showErrorInfo(FlightPackageDynamicItem.this.packageModel.switchAlwaysOffTips);
            } else if (!isChecked && FlightPackageDynamicItem.this.alwaysOn) {
                FlightPackageDynamicItem.this.switchView.setChecked(true);
                FlightPackageDynamicItem.this.packageModel.isSelectBuy = true;
                FlightPackageDynamicItem.this.showErrorInfo(FlightPackageDynamicItem.this.packageModel.switchAlwaysOnTips);
            } else if (isChecked != FlightPackageDynamicItem.this.originalChecked) {
                FlightPackageDynamicItem.this.currentChecked = isChecked;
                if (FlightPackageDynamicItem.this.parentGroup.getSourceItem() == null) {
                    FlightPackageDynamicItem.this.parentGroup.setSourceItem(FlightPackageDynamicItem.this);
                    FlightPackageDynamicItem.this.parentGroup.excuteSearch(FlightPackageDynamicItem.this);
                }
            }

        }
    };
    /**
     * Opens the package description after counting the click and logging it. Global wifi, shopping
     * coupon and car coupon packages go to the item listener; native-description packages open
     * their URL or an image view; all others open the online mask layer.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ++FlightPackageDynamicItem.this.packageModel.floatLayerClickTimes;
            Map<String, Object> paramMap = new HashMap();
            paramMap.put("title", FlightPackageDynamicItem.this.packageModel.packageName);
            CtripActionLogUtil.logCode("c_recommend_intro", paramMap);
            // With no listener set, a global package falls through to the native or online
            // description branches below.
            if ((FlightPackageDynamicItem.this.packageModel.isGlobalWifi || FlightPackageDynamicItem.this.packageModel.isGlobalShoppingCoupon || FlightPackageDynamicItem.this.packageModel.isGlobalUseCarCoupon) && FlightPackageDynamicItem.this.itemListener != null) {
                FlightPackageDynamicItem.this.itemListener.onPackageClick(FlightPackageDynamicItem.this.packageModel);
            } else if (FlightPackageDynamicItem.this.packageModel.isUseNativeDesc) {
                // A non-empty description URL takes priority over the image list, even for native
                // packages.
                if (!StringUtil.emptyOrNull(FlightPackageDynamicItem.this.packageModel.packageDescriptionURL)) {
                    FlightUrls.goToFlightMaskH5Container(FlightPackageDynamicItem.this.fragment.getActivity(), FlightPackageDynamicItem.this.packageModel.packageDescriptionURL);
                } else {
                    Bundle b = new Bundle();
                    FlightImageViewListFragment flightImageViewListFragment = new FlightImageViewListFragment();
                    ArrayList<CraftImageViewModel> imgList = new ArrayList();
                    // Copies the model's image entries into a new list object, which the bundle or
                    // the JSON arrays below are built from.
                    imgList.addAll(FlightPackageDynamicItem.this.packageModel.XpackageList);
                    if (FlightPackageDynamicItem.this.packageModel.packageType == 10) {
                        // this package type is shown through the RN lounge float layer
                        ArrayList<String> imageDescList = new ArrayList();
                        ArrayList<String> imageUrlList = new ArrayList();
                        // Null image entries are skipped, so the description and URL arrays keep
                        // the same length and order.
                        if (imgList != null && imgList.size() > 0) {
                            Iterator iterator = imgList.iterator();

                            while(iterator.hasNext()) {
                                CraftImageViewModel model = (CraftImageViewModel)iterator.next();
                                if (model != null) {
                                    imageDescList.add(model.imgDesc);
                                    imageUrlList.add(model.largeImgeUrl);
                                }
                            }
                        }

                        // Builds parallel describeArray and imageArray plus headTitle; the JSON
                        // text is stored under the domain_rn_vip_lounge key before the CRN
                        // activity is started.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("describeArray", new JSONArray(imageDescList));
                            jsonObject.put("headTitle", FlightPackageDynamicItem.this.packageModel.XpackageTitle);
                            jsonObject.put("imageArray", new JSONArray(imageUrlList));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        CTStorage.getInstance().set("domain_rn_vip_lounge", "key_domain_rn_vip_lounge_result", jsonObject.toString(), -1L);
                        CRNURL crnurl = new CRNURL(FlightUrls.getInlandVIPLoungeFloatLayerRNUrl());
                        Bus.callData(FlightPackageDynamicItem.this.context, "reactnative/START_CRN_ACTIVITY", new Object[]{crnurl});
                    } else {
                        // Other native packages pass the image list and title to an image list
                        // fragment, which is added only when the fragment, its activity and the
                        // fragment manager are all non-null.
                        b.putSerializable("imageList", imgList);
                        b.putString("titleContent", FlightPackageDynamicItem.this.packageModel.XpackageTitle);
                        flightImageViewListFragment.setArguments(b);
                        if (FlightPackageDynamicItem.this.fragment != null && FlightPackageDynamicItem.this.fragment.getActivity() != null && FlightPackageDynamicItem.this.fragment.getActivity().getSupportFragmentManager() != null) {
                            CtripFragmentExchangeController.addFragment(FlightPackageDynamicItem.this.fragment.getActivity().getSupportFragmentManager(), flightImageViewListFragment, flightImageViewListFragment.getTagName());
                        }
                    }
                }
            } else if (FlightPackageDynamicItem.this.fragment != null && FlightPackageDynamicItem.this.fragment.getActivity() != null) {
                // Online description: sourceType is 1 when sourceTypeFlag is set and 2 otherwise.
                // The callback records the click time, so the close can log how long the layer
                // stayed open.
                int sourceType = FlightPackageDynamicItem.this.sourceTypeFlag ? 1 : 2;
                FlightDynamicFloatModel model = (new FlightDynamicFloatModel.Builder()).setDefaultUrl(FlightPackageDynamicItem.this.packageModel.packageDescriptionURL).setScriptKey(FlightPackageDynamicItem.this.packageModel.packageClauseKey).setSourceType(sourceType).build();
                StayTimeCallback stayTimeCallback = FlightPackageDynamicItem.this.new StayTimeCallback(System.currentTimeMillis());
                FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(FlightPackageDynamicItem.this.fragment.getActivity(), model, stayTimeCallback);
            }

        }
    };

    /**
     * Both constructors inflate the row at once, but the row has no content until setArguments
     * binds a model.
     */
    public FlightPackageDynamicItem(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public FlightPackageDynamicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    /**
     * The layout is inflated with no parent, so its root layout params are dropped, and the
     * explicit MATCH_PARENT width and WRAP_CONTENT height set how it sits here. The click area and
     * the package icon share one click listener.
     */
    protected void initView() {
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_lv_item_flight_dynamic_new, (ViewGroup)null);
        this.clickLayout = (LinearLayout)this.contentView.findViewById(R.id.ll_flight_dynamic_package_click);
        this.clickLayout.setOnClickListener(this.clickListener);
        this.iconView = (ImageView)this.contentView.findViewById(R.id.tv_flight_dynamic_package_icon);
        this.promotionIconView = (ImageView)this.contentView.findViewById(R.id.tv_promotion_icon);
        this.tagIconView = (ImageView)this.contentView.findViewById(R.id.tv_flight_dynamic_jump_icon);
        this.iconView.setOnClickListener(this.clickListener);
        this.packageName = (TextView)this.contentView.findViewById(R.id.tv_flight_dynamic_package_name);
        this.airlineTotal = (TextView)this.contentView.findViewById(R.id.tv_flight_dynamic_airline_total);
        this.packagePrice = (TextView)this.contentView.findViewById(R.id.tv_flight_dynamic_price);
        this.passengerNum = (TextView)this.contentView.findViewById(R.id.tv_flight_dynamic_passenger_count);
        this.packageSellInfo = (TextView)this.contentView.findViewById(R.id.tv_flight_dynamic_sell_info);
        this.packageDetailInfo = (TextView)this.contentView.findViewById(R.id.tv_flight_dynamic_detail_info);
        this.switchView = (CtripFlightSimpleSwitch)this.contentView.findViewById(R.id.cb_flight_dynamic_switch);
        this.freeIconView = (ImageView)this.contentView.findViewById(R.id.tv_flight_dynamic_free_icon);
        this.dividerView = this.contentView.findViewById(R.id.flight_view_dynamic_divider);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.addView(this.contentView, lp);
    }

    /**
     * Must run before bindView, which reads alwaysOn, alwaysOff and useDefaultSwitch. After it
     * runs, relatedPackageList refers to the model's own list.
     */
    private void initFromModel() {
        // packageSwitch 2 forces the switch on, 3 forces it off
        switch(this.packageModel.packageSwitch) {
            case 2:
                this.alwaysOn = true;
                break;
            case 3:
                this.alwaysOff = true;
                break;
            default:
                break;
        }

        this.useDefaultSwitch = this.packageModel.isUseDefaultSwitch;
        this.relatedPackageList = this.packageModel.relatedList;
    }

    /**
     * The listener is optional. Without it, global packages use the normal description path and
     * committed switch changes are not reported.
     */
    public void setItemClick(FlightPackageDynamicItem.PackageItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Stores the caller's list objects as given, then derives the switch rules before binding. A
     * second call re-binds the row with the new model.
     */
    public void setArguments(CtripBaseFragmentV2 fragment, FlightPackageDynamicGroup parentGroup, FlightPackageViewModel packageModel, ArrayList<CtripPassengerModel> passengers, String personKey, boolean sourceFlag, ArrayList<String> pkgTypeIdList) {
        this.fragment = fragment;
        this.parentGroup = parentGroup;
        this.packageModel = packageModel;
        this.passengerList = passengers;
        this.pkgTypeIdList = pkgTypeIdList;
        this.personSearchKey = personKey;
        this.sourceTypeFlag = sourceFlag;
        this.initFromModel();
        this.bindView();
    }

    /**
     * Counts how many packages the valid passengers need. Each type's valid count is divided by
     * that type's minCount with integer division, and a minCount of 0 counts as 1. For example, 5
     * valid adults with adult minCount 2 and 1 child with child minCount 0 give 5/2 + 1/1 = 3.
     */
    protected int getValidPassengerNum() {
        int adultMin = this.packageModel.adultPrice.minCount;
        int childMin = this.packageModel.childPrice.minCount;
        int babyMin = this.packageModel.babyPrice.minCount;
        int num = 0;
        if (adultMin == 0) {
            adultMin = 1;
        }

        if (childMin == 0) {
            childMin = 1;
        }

        if (babyMin == 0) {
            babyMin = 1;
        }

        num += this.packageModel.getValidCount(this.passengerList, 0, this.personSearchKey) / adultMin + this.packageModel.getValidCount(this.passengerList, 1, this.personSearchKey) / childMin;
        num += this.packageModel.getValidCount(this.passengerList, 2, this.personSearchKey) / babyMin;

        return num;
    }

    /**
     * Sets the switch from packageSwitch when no saved value applies. It is on when alwaysOn is
     * set or packageSwitch is 0, otherwise off when alwaysOff is set or packageSwitch is 1,
     * otherwise on. So 2 gives on, 1 and 3 give off, and 4 gives on.
     */
    private void applyDefaultSwitch() {
        if (!this.alwaysOn && 0 != this.packageModel.packageSwitch) {
            if (!this.alwaysOff && 1 != this.packageModel.packageSwitch) {
                this.switchView.setChecked(true);
                this.packageModel.isSelectBuy = true;
            } else {
                this.switchView.setChecked(false);
                this.packageModel.isSelectBuy = false;
            }
        } else {
            this.switchView.setChecked(true);
            this.packageModel.isSelectBuy = true;
        }

    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so any other saved text
     * turns the switch off rather than falling back to the default.
     */
    private void applySwitchFromValue(String boolString) {
        try {
            this.switchView.setChecked(Boolean.parseBoolean(boolString));
            this.packageModel.isSelectBuy = Boolean.parseBoolean(boolString);
        } catch (Exception e) {
            this.applyDefaultSwitch();
        }

    }

    /**
     * Fills the row from packageModel and picks the first switch state, which becomes
     * originalChecked. The checked-change listener is attached only at the end, so on the first
     * bind none of the setChecked calls here run the logging or search logic.
     */
    private void bindView() {
        if (!StringUtil.emptyOrNull(this.packageModel.packageIconUrl)) {
            this.iconView.setVisibility(View.VISIBLE);
            FlightCommonUtil.processImageLoad("FlightPackageDynamicItem", this.iconView, this.packageModel.packageIconUrl, true);
        } else {
            this.iconView.setVisibility(View.GONE);
        }

        this.setTextView(this.packageName, this.packageModel.packageName);
        PriceType type;
        String priceUnit;
        // ByDay prices a whole stay: the adult price times minCount less promotionUnit, labelled
        // per minCount days. For instance, a total adult price of 30, minCount 5 and promotionUnit
        // 1 give a PriceType of 30 * 4 = 120 shown per 5 days, and the count text is cleared.
        if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByDay) {
            type = new PriceType(this.packageModel.getTotalAdultPrice() * (long)(this.packageModel.adultPrice.minCount - this.packageModel.adultPrice.promotionUnit));
            priceUnit = "￥" + type.getPriceValueForDisplay() + "/" + this.packageModel.adultPrice.minCount + "天";
            this.packagePrice.setText(priceUnit);
            this.passengerNum.setText("");
        } else if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByOrder) {
            long totalPrice = 0L;
            if (this.packageModel.validPackageFlag) {
                totalPrice = this.packageModel.getTotalAdultPrice() * (long)this.packageModel.adultPrice.minCount;
                type = new PriceType(totalPrice);
                priceUnit = "￥" + type.getPriceValueForDisplay();
                this.packagePrice.setText(priceUnit);
                this.passengerNum.setText("x" + this.packageModel.getValidCount4ByOrderAndValidPackageFlag(this.passengerList));
            } else {
                totalPrice = this.packageModel.getTotalAdultPrice() * (long)this.packageModel.adultPrice.minCount;
                type = new PriceType(totalPrice);
                priceUnit = "￥" + type.getPriceValueForDisplay();
                this.packagePrice.setText(priceUnit);
                this.passengerNum.setText("x1");
            }
        } else {
            type = new PriceType(this.packageModel.getTotalAdultPrice() * (long)this.packageModel.adultPrice.minCount);
            priceUnit = "￥" + type.getPriceValueForDisplay() + "/人";
            this.packagePrice.setText(priceUnit);
            this.passengerNum.setText("×" + this.getValidPassengerNum());
        }

        this.airlineTotal.setText(this.packageModel.airlineUnit);
        // With useDefaultSwitch, a value saved in the group is used only while the group's policy
        // is the same. Otherwise, or when nothing is saved for this package type,
        // applyDefaultSwitch decides.
        if (this.useDefaultSwitch) {
            if (this.isParentPolicySame()) {
                String boolString = this.getPackageSwitch();
                if (!StringUtil.emptyOrNull(boolString)) {
                    this.applySwitchFromValue(boolString);
                } else {
                    this.applyDefaultSwitch();
                }
            } else {
                this.applyDefaultSwitch();
            }
        } else {
            String boolString = this.getPackageSwitch();
            if (!StringUtil.emptyOrNull(boolString)) {
                this.applySwitchFromValue(boolString);
            } else {
                this.applyDefaultSwitch();
            }
        }

        // Free packages are always bought: the switch is forced on and hidden with INVISIBLE,
        // which keeps its space in the layout, and the free icon is shown.
        if (this.packageModel.isFreePackage) {
            this.freeIconView.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(this.packageModel.freePackageUrl)) {
                FlightCommonUtil.processImageLoad("FlightPackageDynamicItem", this.freeIconView, this.packageModel.freePackageUrl, true);
            }

            this.switchView.setVisibility(View.INVISIBLE);
            this.switchView.setChecked(true);
            this.packageModel.isSelectBuy = true;
        } else {
            this.freeIconView.setVisibility(View.GONE);
            this.switchView.setVisibility(View.VISIBLE);
        }

        // originalChecked and currentChecked start equal; later toggles are measured against this
        // baseline.
        this.originalChecked = this.switchView.isChecked();
        this.currentChecked = this.originalChecked;
        this.resetSellLimitInfo();
        this.switchView.setOnCheckedChangeListener(this.switchCheckedListener);
    }

    // returns the remark of the first related package rule matching the given item and this item's switch state
    protected String getExcuteContent(FlightPackageDynamicItem compareItem) {
        // A rule matches when its packageType equals the other item's and its relatedType is 1
        // with the other item on or 2 with it off. Its packageSwitch must also be 0 with this
        // item's currentChecked on, or 1 with it off. With no match, or an empty list, null is
        // returned.
        FlightRelatePackageViewModel targetModel = null;
        Iterator iterator = this.relatedPackageList.iterator();

        while(iterator.hasNext()) {
            FlightRelatePackageViewModel model = (FlightRelatePackageViewModel)iterator.next();
            if (model.packageType == compareItem.packageModel.packageType) {
                if (compareItem.getSwitchChecked() && model.relatedType == 1 || !compareItem.getSwitchChecked() && model.relatedType == 2) {
                    if (this.currentChecked && model.packageSwitch == 0 || !this.currentChecked && model.packageSwitch == 1) {
                        targetModel = model;
                    }
                }
            }

            if (targetModel != null) {
                return targetModel.relatedRemark;
            }
        }

        return null;
    }

    /**
     * Tips are shown by the parent group, so parentGroup must be set before any toggle.
     */
    protected void showErrorInfo(String content) {
        this.parentGroup.showErrorInfo(content);
    }

    /**
     * Shows the rule remark through the group, except during the group's initial pass, where the
     * item is accepted through relatedItemPositive without showing anything.
     */
    private void handleExcuteContent(String content) {
        if (!this.parentGroup.isInitDeal()) {
            this.parentGroup.showExcute(content);
        } else {
            this.parentGroup.relatedItemPositive();
        }

    }

    /**
     * Looks for rules of the given package type whose packageSwitch fits currentChecked (0 when
     * on, 1 when off). The first such rule with relatedType 1 gives false and with relatedType 2
     * gives true. Fitting rules with any other relatedType are passed over, and with no decisive
     * rule the result is false.
     */
    protected boolean getRelateSwitchChecked(int packageType) {
        Iterator iterator = this.relatedPackageList.iterator();

        while(iterator.hasNext()) {
            FlightRelatePackageViewModel model = (FlightRelatePackageViewModel)iterator.next();
            if (model.packageType == packageType && (this.currentChecked && model.packageSwitch == 0 || !this.currentChecked && model.packageSwitch == 1)) {
                if (model.relatedType == 1) {
                    return false;
                }

                if (model.relatedType == 2) {
                    return true;
                }
            }
        }

        return false;
    }

    public FlightPackageViewModel getPackageViewModel() {
        return this.packageModel;
    }

    /**
     * ByDay, and ByOrder without validPackageFlag, count as one package. Per-person packages
     * return the plain sum of valid counts for types 0, 1 and 2, without the minCount division
     * used by getValidPassengerNum. So 5 valid adults with minCount 2 return 5 here, while the row
     * shows ×2.
     */
    public int getPackageBuyCount() {
        int count = 0;
        if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByDay) {
            count = 1;
        } else if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByOrder) {
            if (this.packageModel.validPackageFlag) {
                count = this.packageModel.getValidCount4ByOrderAndValidPackageFlag(this.passengerList);
            } else {
                count = 1;
            }
        } else {
            count += this.packageModel.getValidCount(this.passengerList, 0, this.personSearchKey);
            count += this.packageModel.getValidCount(this.passengerList, 1, this.personSearchKey);
            count += this.packageModel.getValidCount(this.passengerList, 2, this.personSearchKey);
        }

        return count;
    }

    /**
     * Empty when the package is not selected. ByOrder and ByDay packages cover every passenger;
     * per-person packages keep only passengers whose type the model has a price for.
     */
    public List<CtripPassengerModel> querySelectedPassengerList() {
        List<CtripPassengerModel> buyPassengerList = new ArrayList();
        if (this.packageModel.isSelectBuy) {
            if (this.packageModel.pkgAmountCalcType != PkgAmountCalcType.ByOrder && this.packageModel.pkgAmountCalcType != PkgAmountCalcType.ByDay) {
                Iterator iterator = this.passengerList.iterator();

                // Each passenger is tested child, then baby, then adult, so it is added at most
                // once; a passenger whose age comes back as -1 is treated as an adult.
                while(iterator.hasNext()) {
                    CtripPassengerModel model = (CtripPassengerModel)iterator.next();
                    // Inland refund packages keep only ticket type 0 passengers, and only when the
                    // model has an adult price.
                    if (this.packageModel.isInlandRefund) {
                        if (model.passengerExtendModel.flightTicketType == 0 && this.packageModel.isContainAdultPrice) {
                            buyPassengerList.add(model);
                        }
                    } else if (FlightPersonUtil.isChildPerson(model, this.personSearchKey) && this.packageModel.isContainChildPrice) {
                        buyPassengerList.add(model);
                    } else if (FlightPersonUtil.isBabyPerson(model, this.personSearchKey) && this.packageModel.isContainBabyPrice) {
                        buyPassengerList.add(model);
                    } else if ((FlightPersonUtil.isAdultPerson(model, this.personSearchKey) || FlightPersonUtil.getAge(model, this.personSearchKey) == -1) && this.packageModel.isContainAdultPrice) {
                        buyPassengerList.add(model);
                    }
                }

                return buyPassengerList;
            }

            buyPassengerList.addAll(this.passengerList);
        }

        return buyPassengerList;
    }

    protected boolean getSwitchChecked() {
        return this.switchView.isChecked();
    }

    /**
     * Sets the widget and isSelectBuy together, but leaves originalChecked and currentChecked
     * unchanged.
     */
    public void setSwitchChecked(boolean checked) {
        this.switchView.setChecked(checked);
        this.packageModel.isSelectBuy = checked;
    }

    /**
     * Detaches the listener so the change starts no logging or search. It then saves the value
     * with the group under this package type and makes it the new originalChecked before
     * re-attaching the listener.
     */
    public void setSwitchCheckedWithoutTriggerCheckedChangeListener(boolean checked) {
        this.switchView.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        this.switchView.setChecked(checked);
        this.packageModel.isSelectBuy = checked;
        this.parentGroup.savePackageSwitch(this.getPackageType(), this.getSwitchChecked());
        this.originalChecked = this.getSwitchChecked();
        this.switchView.setOnCheckedChangeListener(this.switchCheckedListener);
    }

    /**
     * Changes only currentChecked, which the rule lookups test against. The widget and isSelectBuy
     * keep their values until a commit or a rollback.
     */
    protected void setRelateStatus(boolean status) {
        this.currentChecked = status;
    }

    /**
     * Commits the current widget state: saves it and makes it the baseline, logs the change, then
     * reports it to the listener if one is set.
     */
    @Override
    public void setFinishStatus() {
        this.refreshItemView();
        this.logSwitchChange();
        if (this.itemListener != null) {
            this.itemListener.onSwitchStatusChanged(this.switchView.isChecked(), this.packageModel);
        }

    }

    public boolean isChecked() {
        return this.switchView.isChecked();
    }

    /**
     * Sends package type, name, and Y or N from isSelectBuy. When setFinishStatus calls this,
     * refreshItemView has already synced isSelectBuy with the widget. Failures are only logged.
     */
    private void logSwitchChange() {
        try {
            JSONObject tagInfo = new JSONObject();
            tagInfo.put("packageSubType", this.packageModel.packageType);
            tagInfo.put("packageShortName", this.packageModel.packageName);
            tagInfo.put("packageSwitchType", this.packageModel.isSelectBuy ? "Y" : "N");
            CtripActionLogUtil.logTrace("dev_xn_switchchange", tagInfo.toString());
        } catch (JSONException e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        } catch (Exception e) {
            FlightLogUtil.logException(this.getClass().getName(), e);
        }

    }

    /**
     * Rolls the widget, isSelectBuy and currentChecked back to the committed originalChecked.
     */
    @Override
    public void setOriginalStatus() {
        this.switchView.setChecked(this.originalChecked);
        this.packageModel.isSelectBuy = this.originalChecked;
        this.currentChecked = this.originalChecked;
    }

    /**
     * Both helpers read from the parent group. An empty or null saved value from getPackageSwitch
     * sends bindView to applyDefaultSwitch.
     */
    private boolean isParentPolicySame() {
        return this.parentGroup.isPolicySame();
    }

    private String getPackageSwitch() {
        return this.parentGroup.getPackageSwitch(this.getPackageType());
    }

    /**
     * Asks the other item for a rule remark that applies to this item. A remark goes through
     * handleExcuteContent; with no remark, this item is accepted through relatedItemPositive.
     * Objects that are not package items are ignored.
     */
    @Override
    public void confirmSearch(FlightBreadthSearchObject obj) {
        if (obj instanceof FlightPackageDynamicItem) {
            FlightPackageDynamicItem compareObj = (FlightPackageDynamicItem)obj;
            String content = compareObj.getExcuteContent(this);
            if (!StringUtil.emptyOrNull(content)) {
                this.handleExcuteContent(content);
            } else {
                this.parentGroup.relatedItemPositive();
            }
        }

    }

    /**
     * Makes the widget state the committed one: it is stored in the group, copied to isSelectBuy,
     * and set as both originalChecked and currentChecked. Then the group's sell-limit info and the
     * promotion icon are refreshed.
     */
    public void refreshItemView() {
        this.parentGroup.savePackageSwitch(this.getPackageType(), this.getSwitchChecked());
        this.packageModel.isSelectBuy = this.switchView.isChecked();
        this.originalChecked = this.switchView.isChecked();
        this.currentChecked = this.originalChecked;
        this.parentGroup.showSellLimitInfo();
        this.updatePromotionIcon();
    }

    /**
     * Only promotion products show the icon. The used image appears when the switch is on and the
     * bound coupon is in use; the unused image is shown otherwise.
     */
    private void updatePromotionIcon() {
        if (this.packageModel.xProductCouponViewModel.isPromotionProduct) {
            this.promotionIconView.setVisibility(View.VISIBLE);
            if (this.switchView.isChecked() && this.packageModel.xProductCouponViewModel.bindAdditionalCouponViewModel.isUse) {
                FlightCommonUtil.processImageLoad("", this.promotionIconView, this.packageModel.xProductCouponViewModel.packagePromotioniconURLUsed, true);
            } else {
                FlightCommonUtil.processImageLoad("", this.promotionIconView, this.packageModel.xProductCouponViewModel.packagePromotioniconURLUnUsed, true);
            }
        } else {
            this.promotionIconView.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the view for null or empty text rather than showing a blank line.
     */
    protected void setTextView(TextView view, String content) {
        if (!StringUtil.emptyOrNull(content)) {
            view.setVisibility(View.VISIBLE);
            view.setText(content);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * The detail line always gets the switch-on intro, whatever the switch state.
     */
    protected void setSellLimitInfo(String content) {
        this.setTextView(this.packageSellInfo, content);
        this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOn + this.packageModel.packageIntro_switchOn);
    }

    /**
     * Picks tip texts by package kind and switch state, and does nothing before a model is bound.
     */
    protected void resetSellLimitInfo() {
        if (this.packageModel != null) {
            boolean allAdult;
            // For inland refund packages, one passenger with a ticket type other than 0 is enough
            // to append the not-supported tip on a new line after the switch tip.
            if (this.packageModel.isInlandRefund) {
                allAdult = true;
                Iterator iterator = this.passengerList.iterator();

                while(iterator.hasNext()) {
                    CtripPassengerModel passengerModel = (CtripPassengerModel)iterator.next();
                    if (passengerModel.passengerExtendModel.flightTicketType != 0) {
                        allAdult = false;
                        break;
                    }
                }

                if (this.switchView.isChecked()) {
                    if (allAdult) {
                        this.setTextView(this.packageSellInfo, this.packageModel.switchOnTips);
                    } else {
                        this.setTextView(this.packageSellInfo, this.packageModel.switchOnTips + "\n" + this.packageModel.notSupportInsuranceRefundTips);
                    }

                    this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOn + this.packageModel.packageIntro_switchOn);
                } else {
                    if (allAdult) {
                        this.setTextView(this.packageSellInfo, this.packageModel.switchOffTips);
                    } else {
                        this.setTextView(this.packageSellInfo, this.packageModel.switchOffTips + "\n" + this.packageModel.notSupportInsuranceRefundTips);
                    }

                    this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOff + this.packageModel.packageIntro_switchOff);
                }
            } else if (this.packageModel.isGlobalCheckIn) {
                if (this.switchView.isChecked()) {
                    // Multi-choose check-in builds its switch-on tip from the check-in model; the
                    // detail line is the same either way.
                    if (this.packageModel.checkInViewModel.isUseMultiChoose) {
                        this.setTextView(this.packageSellInfo, this.packageModel.checkInViewModel.getSwitchOnTips4MultiInfoDisplay());
                        this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOn + this.packageModel.packageIntro_switchOn);
                    } else {
                        this.setTextView(this.packageSellInfo, this.packageModel.switchOnTips);
                        this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOn + this.packageModel.packageIntro_switchOn);
                    }
                } else {
                    this.setTextView(this.packageSellInfo, this.packageModel.switchOffTips);
                    this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOff + this.packageModel.packageIntro_switchOff);
                }
            } else if (this.switchView.isChecked()) {
                this.setTextView(this.packageSellInfo, this.packageModel.switchOnTips);
                this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOn + this.packageModel.packageIntro_switchOn);
            } else {
                this.setTextView(this.packageSellInfo, this.packageModel.switchOffTips);
                this.setTextView(this.packageDetailInfo, this.packageModel.packageIntroTitle_switchOff + this.packageModel.packageIntro_switchOff);
            }

            // For promotion products the sell line is replaced. It shows the use remark when the
            // package is selected and the bound coupon has a code and is in use. Otherwise it
            // shows the not-use remark, with {0} replaced by the promoted coupon's name and {1} by
            // its amount prefixed with ￥.
            if (this.packageModel.xProductCouponViewModel.isPromotionProduct) {
                if (this.packageModel.isSelectBuy && !this.packageModel.xProductCouponViewModel.bindAdditionalCouponViewModel.couponCode.isEmpty() && this.packageModel.xProductCouponViewModel.bindAdditionalCouponViewModel.isUse) {
                    this.setTextView(this.packageSellInfo, this.packageModel.xProductCouponViewModel.promotionUseCouponRemark);
                } else {
                    String formatTips = this.packageModel.xProductCouponViewModel.promotionNotUseCouponRemark.replace("{0}", FlightCouponUtil.getCouponName(this.packageModel.xProductCouponViewModel.promotedAdditionalCouponViewModel)).replace("{1}", "￥" + this.packageModel.xProductCouponViewModel.promotedAdditionalCouponViewModel.priceTypeAmount.getPriceValueForDisplay());
                    this.setTextView(this.packageSellInfo, formatTips);
                }
            }

        }
    }

    /**
     * Replaces the stored list and refreshes only the count text. The price text is left as is,
     * while amounts and buy counts read the new list on their next call.
     */
    protected void updatePassengers(ArrayList<CtripPassengerModel> passengers) {
        this.passengerList = passengers;
        if (this.packageModel.pkgAmountCalcType != PkgAmountCalcType.ByDay && this.packageModel.pkgAmountCalcType != PkgAmountCalcType.ByOrder) {
            this.passengerNum.setText("×" + this.getValidPassengerNum());
        } else if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByOrder) {
            if (this.packageModel.validPackageFlag) {
                this.passengerNum.setText("x" + this.packageModel.getValidCount4ByOrderAndValidPackageFlag(passengers));
            } else {
                this.passengerNum.setText("x1");
            }
        } else {
            this.passengerNum.setText("");
        }

    }

    protected int getPackageType() {
        return this.packageModel.packageType;
    }

    protected long getPackageAmount() {
        return this.calcPackageAmount(this.passengerList);
    }

    protected long getNeedInvoicePackageAmount() {
        return this.calcInvoiceAmount(this.passengerList);
    }

    /**
     * ByDay uses the same stay price as the row, and ByOrder uses the model's order price when
     * validPackageFlag is set. Per-person packages sum price times valid count for each type; for
     * example, adult price 20 with 2 valid adults plus child price 10 with 1 valid child give 20*2
     * + 10*1 = 50. Products are computed in long.
     */
    private long calcPackageAmount(ArrayList<CtripPassengerModel> ctripPassengerList) {
        long amount = 0L;
        if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByDay) {
            amount = this.packageModel.getTotalAdultPrice() * (long)(this.packageModel.adultPrice.minCount - this.packageModel.adultPrice.promotionUnit);
        } else if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByOrder) {
            if (this.packageModel.validPackageFlag) {
                amount = this.packageModel.getPrice4ByOrderAndValidPackageFlag(ctripPassengerList);
            } else {
                amount = this.packageModel.getTotalAdultPrice() * (long)this.packageModel.adultPrice.minCount;
            }
        } else {
            amount += this.packageModel.getTotalAdultPrice() * (long)this.packageModel.getValidCount(ctripPassengerList, 0, this.personSearchKey);
            amount += this.packageModel.getTotalChildPrice() * (long)this.packageModel.getValidCount(ctripPassengerList, 1, this.personSearchKey);
            amount += this.packageModel.getTotalBabyPrice() * (long)this.packageModel.getValidCount(ctripPassengerList, 2, this.personSearchKey);
        }

        return amount;
    }

    /**
     * Uses invoice prices limited to pkgTypeIdList, in the same shape as calcPackageAmount. The
     * one difference is that ByOrder always multiplies the adult invoice price by minCount, with
     * no validPackageFlag branch.
     */
    private long calcInvoiceAmount(ArrayList<CtripPassengerModel> ctripPassengerList) {
        long amount = 0L;
        if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByDay) {
            amount = this.packageModel.getNeedInvoiceTotalPrice(0, this.pkgTypeIdList) * (long)(this.packageModel.adultPrice.minCount - this.packageModel.adultPrice.promotionUnit);
        } else if (this.packageModel.pkgAmountCalcType == PkgAmountCalcType.ByOrder) {
            amount = this.packageModel.getNeedInvoiceTotalPrice(0, this.pkgTypeIdList) * (long)this.packageModel.adultPrice.minCount;
        } else {
            long adultTotalPrice = this.packageModel.getNeedInvoiceTotalPrice(0, this.pkgTypeIdList);
            long childTotalPrice = this.packageModel.getNeedInvoiceTotalPrice(1, this.pkgTypeIdList);
            long babyTotalPrice = this.packageModel.getNeedInvoiceTotalPrice(2, this.pkgTypeIdList);
            amount = adultTotalPrice * (long)this.packageModel.getValidCount(ctripPassengerList, 0, this.personSearchKey) + childTotalPrice * (long)this.packageModel.getValidCount(ctripPassengerList, 1, this.personSearchKey) + babyTotalPrice * (long)this.packageModel.getValidCount(ctripPassengerList, 2, this.personSearchKey);
        }

        return amount;
    }

    /**
     * Prices a candidate passenger list without replacing the stored one.
     */
    protected long getTempPackageAmount(ArrayList<CtripPassengerModel> tempPassengers) {
        return this.calcPackageAmount(tempPassengers);
    }

    /**
     * Copies the widget state into isSelectBuy without touching the committed baseline.
     */
    public void updateSelectBuy() {
        this.packageModel.isSelectBuy = this.switchView.isChecked();
    }

    /**
     * GONE removes the divider's space as well as hiding it; a null divider is tolerated.
     */
    public void setDividerVisibility(boolean isVisible) {
        if (this.dividerView != null) {
            this.dividerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * onPackageClick receives clicks on global wifi, shopping coupon and car coupon packages.
     * onSwitchStatusChanged is called from setFinishStatus after a switch state is committed.
     */
    public interface PackageItemListener {
        void onPackageClick(FlightPackageViewModel packageModel);

        void onSwitchStatusChanged(boolean isChecked, FlightPackageViewModel packageModel);
    }

    /**
     * A new instance is created per click with that click's time, so each opening of the online
     * layer is timed on its own.
     */
    private class StayTimeCallback implements FlightDynamicFloatUtil.WebContainerCallBack {
        private long startTime;

        public StayTimeCallback(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Nothing needs to happen when the container starts.
         */
        @Override
        public void onContainerStart(String currentUrl, FlightH5Fragment pkgH5Fragment) {
        }

        // logs how long the description layer stayed open
        @Override
        public void onContainerClose(String finishUrl) {
            try {
                Map<String, Object> stayTimeMap = new HashMap();
                stayTimeMap.put("id", FlightPackageDynamicItem.this.packageModel.packageID);
                stayTimeMap.put("title", FlightPackageDynamicItem.this.packageModel.packageName);
                // Elapsed milliseconds are divided by 1000 in long arithmetic, so 2999 ms is
                // logged as 2 seconds.
                stayTimeMap.put("stayTime", (System.currentTimeMillis() - this.startTime) / 1000L);
                stayTimeMap.put("msgtoken", FlightPackageDynamicItem.this.actionTraceModel.messageToken);
                CtripActionLogUtil.logTrace("c_prod_tag", stayTimeMap);
            } catch (Exception e) {
                FlightLogUtil.logException(this.getClass().getName(), e);
            }

        }
    }
}
