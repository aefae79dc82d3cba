/*
 * Lays out a cabin (fare) summary row and fills it from fare policy models: the cabin name, a
 * price breakdown line, an optional promotions line, a total price and a remark title.
 * bindSpaceInfo handles one or more flight policies and builds its text through buildGradeText,
 * buildPriceSummary, buildPromotionText and calculateTotalPrice. bindDetailInfo handles a detail
 * model whose first go segment may carry a train leg, and builds the same rows inline. Both bind
 * methods store the SpaceInfoListener last; the shared clickListener reads that field when the row
 * or the notice is tapped. The show and set methods later overwrite single rows without rebinding.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * Views are looked up once in initViews and only have their text and visibility changed
 * afterwards, so each bind overwrites what the last bind left on screen.
 */
public class FlightSpaceInfoView extends LinearLayout {

    /**
     * Holds the application instance rather than the constructor's context argument, which goes
     * only to super; inflation and every getString call below go through this field.
     */
    private Context context;

    private TextView priceText;
    private TextView segmentNoticeView;
    /**
     * Shows the remark title of the chosen policy; a bind whose policy has no remark model leaves
     * the earlier title in place.
     */
    private CtripTextView returnRefText;
    private TextView segmentNameText;
    private TextView segmentPkgPriceText;
    private TextView segmentFreeAdditionalText;
    /**
     * Root area of the cabin row; it has the shared click listener and is the view that
     * setSpacePadding pads.
     */
    private View spaceLayout;

    /**
     * Written at the end of each successful bind and read at click time, so taps go to the
     * listener of the most recent bind; before any bind it is null.
     */
    private SpaceInfoListener listener;

    /**
     * Both constructors need the same order, initContext then initViews, because initViews gets
     * its inflater from the context field.
     */
    public FlightSpaceInfoView(Context context) {
        super(context);
        initContext();
        initViews();
    }

    public FlightSpaceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
        initViews();
    }

    /**
     * Only getSystemService and getString are called on this context, and the constructor's own
     * context is not kept.
     */
    private void initContext() {
        context = CtripBaseApplication.getInstance();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children to this LinearLayout, and
        // inflate then returns that root, so mView is this view itself.
        View mView = inflater.inflate(R.layout.flight_transition_spaceinfo_layout, this);
        segmentNameText = (TextView) mView.findViewById(R.id.flight_segment_name);
        segmentPkgPriceText = (TextView) mView.findViewById(R.id.flight_segment_pkg_price);
        segmentFreeAdditionalText = (TextView) mView.findViewById(R.id.flight_segment_free_additional);
        spaceLayout = mView.findViewById(R.id.flight_space_layout);
        // clickListener is a field initializer, which Java runs after super() returns and before
        // the constructor body calls initViews, so it is already non-null when attached here.
        spaceLayout.setOnClickListener(clickListener);
        returnRefText = (CtripTextView) mView.findViewById(R.id.return_ref);
        priceText = (TextView) mView.findViewById(R.id.price_text);
        segmentNoticeView = (TextView) mView.findViewById(R.id.flight_segment_notice);
    }

    /**
     * 绑定舱位信息
     */
    public void bindSpaceInfo(BasicActivityInfoViewModel activityInfo, SpaceInfoListener listener,
                              boolean intercitySelectCombineCabin, FlightPolicyInfoViewModel...flightPolicies) {
        String desc;
        String priceDesc;
        String additional;
        int totalPrice = 0;
        // A null array changes nothing, not even the stored listener; calling with no policies
        // gives an empty array, which takes the else branch and shows empty text and a total of 0.
        if (null != flightPolicies) {
            // With three or more policies only the first two (departure and return) feed the name,
            // price and promotion rows; a third is read below only for its remark title.
            if (flightPolicies.length >= 3) {
                FlightPolicyInfoViewModel depPolicy = flightPolicies[0];
                FlightPolicyInfoViewModel rtnPolicy = flightPolicies[1];
                desc = buildGradeText(intercitySelectCombineCabin, depPolicy, rtnPolicy);
                priceDesc = buildPriceSummary(depPolicy, rtnPolicy);
                additional = buildPromotionText(activityInfo, depPolicy, rtnPolicy);
                // Total is ticket plus fuel plus tax for each policy, plus selected packages; for
                // example ticket 500 and 600, tax 50 each and no fuel or packages gives 1200.
                totalPrice += calculateTotalPrice(depPolicy, rtnPolicy);

                segmentNameText.setText(desc);
                segmentPkgPriceText.setText(priceDesc);
                if (!StringUtil.emptyOrNull(additional)) {
                    segmentFreeAdditionalText.setVisibility(View.VISIBLE);
                    segmentFreeAdditionalText.setText(additional);
                } else {
                    segmentFreeAdditionalText.setVisibility(GONE);
                }
            } else {
                // Fewer than three policies are passed through whole, so one or two policies are
                // joined with " + " in the name and summed in the price.
                desc = buildGradeText(intercitySelectCombineCabin, flightPolicies);
                priceDesc = buildPriceSummary(flightPolicies);
                additional = buildPromotionText(activityInfo, flightPolicies);
                totalPrice += calculateTotalPrice(flightPolicies);

                segmentNameText.setText(desc);
                segmentPkgPriceText.setText(priceDesc);
                if (!StringUtil.emptyOrNull(additional)) {
                    segmentFreeAdditionalText.setVisibility(View.VISIBLE);
                    segmentFreeAdditionalText.setText(additional);
                } else {
                    segmentFreeAdditionalText.setVisibility(GONE);
                }
            }

            // The total is formatted as a whole number and overrides any value set earlier by
            // showPrice.
            String totalPriceString = StringUtil.toDecimalString(totalPrice);
            priceText.setText(totalPriceString);

            // The remark title is taken from the third policy for a combined intercity cabin with
            // exactly three policies, or from the only policy when there is exactly one; for any
            // other count the remark row keeps its previous text.
            if (intercitySelectCombineCabin && null != flightPolicies && flightPolicies.length == 3) {
                FlightPolicyInfoViewModel backPolicy = flightPolicies[2];
                if (null != backPolicy && null != backPolicy.flightPolicyRemarkViewModel) {
                    returnRefText.setText(backPolicy.flightPolicyRemarkViewModel.remarkTitle);
                }
            } else if (null != flightPolicies && flightPolicies.length == 1
                    && null != flightPolicies[0] && null != flightPolicies[0].flightPolicyRemarkViewModel) {
                returnRefText.setText(flightPolicies[0].flightPolicyRemarkViewModel.remarkTitle);
            }

            this.listener = listener;
        }
    }

    /**
     * 绑定舱位详细信息
     */
    public void bindDetailInfo(BasicActivityInfoViewModel activityInfo, FlightDetailViewModel detailViewModel,
                               SpaceInfoListener listener, boolean isTrainOnly) {
        // Nothing is drawn without a selected go policy, so the whole view keeps its previous
        // content in that case.
        if (detailViewModel == null || detailViewModel.selectedGoPolicyModel == null) return;
        boolean isTrainTogetherAirTicketOut;
        boolean isTrainTogetherAirTicketIn;
        // Bit 2 of the first segment's train flag sets the Out flag and bit 4 sets the In flag.
        // For example, flag 6 sets both, flag 2 sets only Out, and flag 0 sets neither. This line
        // needs flightSegmentListForGo to have an element at index 0 with a non-null trainInfoModel.
        isTrainTogetherAirTicketOut = (detailViewModel.flightSegmentListForGo.get(0).trainInfoModel.flag
                & 2) == 2 ? true : false;
        isTrainTogetherAirTicketIn = (detailViewModel.flightSegmentListForGo.get(0).trainInfoModel.flag
                & 4) == 4 ? true : false;
        // All price and grade text below comes from this selected go policy's adult price model;
        // child or infant prices are not used here.
        FlightPolicyInfoViewModel flightDetailInfoViewModel = detailViewModel.selectedGoPolicyModel;
        int priceValue = 0;
        String displayDesc;
        String priceDesc;
        String additionalDisplay;
        // Four layouts are chosen from isTrainOnly and the two flag bits: train only, In bit set
        // (order depends on Out), neither bit, and Out bit alone.
        if (isTrainOnly) {
            String ddd = "";
            FlightPriceViewModel adultPriceViewModel = flightDetailInfoViewModel.flightPolicyPriceModel.adultPriceModel;
            // In the train-only case the ticket price is shown under the flight-train label and no
            // train section is read or added to the total.
            ddd += new String(context.getString(R.string.flight_f3_label_flight_train_price) + context.getString(R.string.flight_f3_package_word_value) + adultPriceViewModel.ticketPrice.getPriceValueForDisplay());
            priceValue += adultPriceViewModel.ticketPrice.priceValue;

            String tax = StringUtil.toDecimalString(adultPriceViewModel.taxPrice.priceValue);
            String fuel = StringUtil.toDecimalString(adultPriceViewModel.fuelChargePrice.priceValue);
            String tax2 = new String(context.getString(R.string.flight_f3_label_CARNOC) + context.getString(R.string.flight_f3_package_word_value) + tax);
            String fuel2 = new String(context.getString(R.string.flight_f3_label_HKFUEL) + context.getString(R.string.flight_f3_package_word_value) + fuel);
            // Total so far is ticket plus tax plus fuel; for example 800 + 50 + 0 gives 850.
            priceValue += adultPriceViewModel.taxPrice.priceValue;
            priceValue += adultPriceViewModel.fuelChargePrice.priceValue;
            ddd = ddd + "  " + tax2 + "  " + fuel2;
            segmentPkgPriceText.setText(ddd);
            segmentNameText.setText(flightDetailInfoViewModel.flightGradeModel.classGradeForDisplay);
            // Only this branch shows the notice view and makes it clickable, so onNoticeClick can
            // only be reached after a train-only bind.
            segmentNoticeView.setVisibility(View.VISIBLE);
            segmentNoticeView.setOnClickListener(clickListener);
        } else if (isTrainTogetherAirTicketIn) {
            String def = "";

            FlightPriceViewModel adultPriceViewModel = flightDetailInfoViewModel.flightPolicyPriceModel.adultPriceModel;
            FlightTrainSectionInformationModel trainSection = detailViewModel.flightSegmentListForGo.get(0).trainInfoModel.trainSectionList.get(0);
            String thisClass = flightDetailInfoViewModel.flightGradeModel.displayClass4Display + flightDetailInfoViewModel.flightGradeModel.classGradeForDisplay;
            String thatClass = trainSection.seatName;
            if (isTrainTogetherAirTicketOut) {
                displayDesc = thisClass + " + " + thatClass;
            } else {
                displayDesc = thatClass + " + " + thisClass;
            }

            // The combined fare is the ticket price plus the first train section's price wrapped
            // in a new PriceType; for example 800 + 120 is shown as 920.
            def = new String(context.getString(R.string.flight_f3_label_flight_airline_train_price) + context.getString(R.string.flight_f3_package_word_value) + new PriceType(adultPriceViewModel.ticketPrice.priceValue + trainSection.price.priceValue).getPriceValueForDisplay());
            priceValue += adultPriceViewModel.ticketPrice.priceValue;
            String tax = StringUtil.toDecimalString(adultPriceViewModel.taxPrice.priceValue);
            String fuel = StringUtil.toDecimalString(adultPriceViewModel.fuelChargePrice.priceValue);
            String tax2 = new String(context.getString(R.string.flight_f3_label_CARNOC) + context.getString(R.string.flight_f3_package_word_value) + tax);
            String fuel2 = new String(context.getString(R.string.flight_f3_label_HKFUEL) + context.getString(R.string.flight_f3_package_word_value) + fuel);
            priceValue += adultPriceViewModel.taxPrice.priceValue;
            priceValue += adultPriceViewModel.fuelChargePrice.priceValue;
            def = def + "  " + tax2 + "  " + fuel2;
            segmentNameText.setText(displayDesc);
            segmentPkgPriceText.setText(def);
            // Train price is added last, so with ticket 800, tax 50, fuel 0 and train 120 the
            // running total is 970 before packages.
            priceValue += trainSection.price.priceValue;
        } else if (!isTrainTogetherAirTicketOut) {
            FlightTrainSectionInformationModel trainSection = detailViewModel.flightSegmentListForGo.get(0).trainInfoModel.trainSectionList.get(0);
            FlightPriceViewModel adultPriceViewModel = flightDetailInfoViewModel.flightPolicyPriceModel.adultPriceModel;
            String thisClass = flightDetailInfoViewModel.flightGradeModel.displayClass4Display + flightDetailInfoViewModel.flightGradeModel.classGradeForDisplay;
            String thatClass = trainSection.seatName;

            String ddd = "";
            String def = "";
            ddd += new String(context.getString(R.string.flight_f3_label_flight_train_price) + context.getString(R.string.flight_f3_package_word_value) + adultPriceViewModel.ticketPrice.getPriceValueForDisplay());
            def += new String(context.getString(R.string.flight_f3_label_train_price) + context.getString(R.string.flight_f3_package_word_value) + trainSection.price.getPriceValueForDisplay());
            priceValue += adultPriceViewModel.ticketPrice.priceValue;

            String tax = StringUtil.toDecimalString(adultPriceViewModel.taxPrice.priceValue);
            String fuel = StringUtil.toDecimalString(adultPriceViewModel.fuelChargePrice.priceValue);
            String tax2 = new String(context.getString(R.string.flight_f3_label_CARNOC) + context.getString(R.string.flight_f3_package_word_value) + tax);
            String fuel2 = new String(context.getString(R.string.flight_f3_label_HKFUEL) + context.getString(R.string.flight_f3_package_word_value) + fuel);
            priceValue += adultPriceViewModel.taxPrice.priceValue;
            priceValue += adultPriceViewModel.fuelChargePrice.priceValue;
            // The name here is the train seat, then " + ", then the flight display class and grade
            // joined with no space.
            segmentNameText.setText(thatClass + " + " + thisClass);
            segmentPkgPriceText.setText(def + "  " + ddd + "  " + tax2 + "  " + fuel2);
            priceValue += trainSection.price.priceValue;
        } else {
            FlightPriceViewModel adultPriceViewModel = flightDetailInfoViewModel.flightPolicyPriceModel.adultPriceModel;
            FlightTrainSectionInformationModel trainSection = detailViewModel.flightSegmentListForGo.get(0).trainInfoModel.trainSectionList.get(0);
            String thisClass = flightDetailInfoViewModel.flightGradeModel.displayClass4Display + flightDetailInfoViewModel.flightGradeModel.classGradeForDisplay;
            String thatClass = trainSection.seatName;
            displayDesc = thisClass + " + " + thatClass;
            String ddd = "";
            String def = "";
            ddd += new String(context.getString(R.string.flight_f3_label_flight_train_price) + context.getString(R.string.flight_f3_package_word_value) + adultPriceViewModel.ticketPrice.getPriceValueForDisplay());
            def += new String(context.getString(R.string.flight_f3_label_train_price) + context.getString(R.string.flight_f3_package_word_value) + trainSection.price.getPriceValueForDisplay());
            priceValue += adultPriceViewModel.ticketPrice.priceValue;
            String tax = StringUtil.toDecimalString(adultPriceViewModel.taxPrice.priceValue);
            String fuel = StringUtil.toDecimalString(adultPriceViewModel.fuelChargePrice.priceValue);
            String tax2 = new String(context.getString(R.string.flight_f3_label_CARNOC) + context.getString(R.string.flight_f3_package_word_value) + tax);
            String fuel2 = new String(context.getString(R.string.flight_f3_label_HKFUEL) + context.getString(R.string.flight_f3_package_word_value) + fuel);
            priceValue += adultPriceViewModel.taxPrice.priceValue;
            priceValue += adultPriceViewModel.fuelChargePrice.priceValue;
            segmentNameText.setText(displayDesc);
            segmentPkgPriceText.setText(ddd + "  " + tax2 + "  " + fuel2 + "  " + def);
            priceValue += trainSection.price.priceValue;
        }

        int backPrice = 0;
        int giftCount = 0;
        boolean hasQualification = false;
        int userJoinPrice = 0;
        // Rebate and AddRebate amounts are summed separately and GiftPackage entries are counted;
        // any other promotion type is ignored.
        if (flightDetailInfoViewModel != null && flightDetailInfoViewModel.flightPromotionList.size() != 0) {
            for (FlightInlandPromotionViewModel promotionVM : flightDetailInfoViewModel.flightPromotionList) {
                if (promotionVM.promotionType == FlightInlandPromotionTypeEnum.Rebate.getValue()) {
                    backPrice += promotionVM.promotionPrice.priceValue;
                }

                if (promotionVM.promotionType == FlightInlandPromotionTypeEnum.AddRebate.getValue()) {
                    userJoinPrice += promotionVM.promotionPrice.priceValue;
                }

                if (promotionVM.promotionType == FlightInlandPromotionTypeEnum.GiftPackage.getValue()) {
                    giftCount++;
                }
            }
        }

        // Cash back is shown only when the login status is not NonMemberLogin, the same rule
        // buildPromotionText uses for bindSpaceInfo.
        hasQualification = ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin;
        boolean showBack = (backPrice > 0 || userJoinPrice > 0) && hasQualification;
        additionalDisplay = "";
        if (showBack) {
            // Both rebate kinds are shown as one amount; for example a rebate of 30 and an added
            // rebate of 20 show as 50.
            additionalDisplay += context.getString(R.string.flight_text_fanxian) + context.getString(R.string.flight_f3_package_word_value) + StringUtil.toDecimalString(backPrice + userJoinPrice);
        }
        boolean needGift = giftCount > 0;
        if (needGift) {
            // The gift count is formatted into the string resource, and ", " is put before it only
            // when cash-back text is already present.
            String gift = context.getString(R.string.flight_gift_pkg_name, giftCount);
            if (!StringUtil.emptyOrNull(additionalDisplay)) {
                additionalDisplay += (", " + gift);
            } else {
                additionalDisplay += gift;
            }
        }

        // The activity amount is added whenever the activity title is non-empty, joined by ", "
        // like the gift text; activityInfo must not be null here.
        if (!StringUtil.emptyOrNull(activityInfo.activityTitle)) {
            String activityText = activityInfo.activityPrice.getPriceValueForDisplay();
            activityText = new String(context.getString(R.string.flight_f2_lipinka_amount, activityText));
            if (!StringUtil.emptyOrNull(additionalDisplay)) {
                additionalDisplay += (", " + activityText);
            } else {
                additionalDisplay += activityText;
            }
        }

        // 显示优惠内容
        if (!StringUtil.emptyOrNull(additionalDisplay)) {
            // The view is shown again here, since an earlier bind may have hidden it.
            segmentFreeAdditionalText.setVisibility(View.VISIBLE);
            segmentFreeAdditionalText.setText(additionalDisplay);
        } else {
            segmentFreeAdditionalText.setVisibility(GONE);
        }

        // Only packages marked isSelectBuy count, each as minCount times its adult unit price; for
        // example 2 x 30 adds 60, making the earlier 970 into 1030.
        int packagePrice = 0;
        for (FlightPackageViewModel packageVM : flightDetailInfoViewModel.bindingPackageModelList) {
            if (packageVM.isSelectBuy) {
                packagePrice += packageVM.adultPrice.minCount * packageVM.adultPrice.price.priceValue;
            }
        }
        priceValue += packagePrice;
        // Unlike the per-part amounts, the total row includes the selected packages and the train
        // price.
        priceDesc = StringUtil.toDecimalString(priceValue);
        priceText.setText(priceDesc);
        // When the policy has no remark model the earlier title stays, yet the row is still made
        // visible below.
        if (null != flightDetailInfoViewModel && null != flightDetailInfoViewModel.flightPolicyRemarkViewModel) {
            returnRefText.setText(flightDetailInfoViewModel.flightPolicyRemarkViewModel.remarkTitle);
        }
        returnRefText.setVisibility(View.VISIBLE);
        // Stored after all text is set, so a bind that stops early at the null check keeps the
        // previous listener.
        this.listener = listener;
    }

    /**
     * 显示价格
     */
    public void showPrice(PriceType priceType) {
        // Replaces only the total row; tax, fuel and packages are not added to the given value,
        // and the next bind overwrites it.
        String priceText = StringUtil.toDecimalString(priceType.priceValue);
        this.priceText.setText(priceText);
    }

    /**
     * Null policies are skipped, and " + " goes between names only once text exists, so a leading
     * null adds no separator. Itinerary policies always append their combined name. Otherwise a
     * combined intercity cabin appends the first name and stops, an XFltPromo tag replaces all
     * earlier text with this policy's class and stops, and any other policy appends its display
     * class and grade.
     */
    private String buildGradeText(boolean intercitySelectCombineCabin, FlightPolicyInfoViewModel... flightPolicies) {
        String desc = "";
        if (null != flightPolicies && flightPolicies.length > 0) {
            for (FlightPolicyInfoViewModel flightPolicy : flightPolicies) {
                if (null != flightPolicy) {
                    if (!StringUtil.emptyOrNull(desc)) {
                        desc += " + ";
                    }
                    // For example two plain policies with class "A" grade "1" and class "B" grade
                    // "2" give "A1 + B2"; if the second had the XFltPromo tag the result would be
                    // just "B2".
                    if(flightPolicy.isItinerary){
                        desc +=flightPolicy.combineGradeDisplayName;
                    }else{
                        if (intercitySelectCombineCabin) {
                            desc += flightPolicy.combineGradeDisplayName;
                            break;
                        } else if (flightPolicy.tagInfoModel != null && flightPolicy.tagInfoModel.isXFltPromo) {
                            desc = flightPolicy.flightGradeModel.displayClass4Display + flightPolicy.flightGradeModel.classGradeForDisplay;
                            break;
                        } else {
                            desc += (flightPolicy.flightGradeModel.displayClass4Display + flightPolicy.flightGradeModel.classGradeForDisplay);
                        }
                    }
                }
            }
        }
        return desc;
    }

    /**
     * Sums ticket, tax and fuel over all non-null policies and builds "label value" parts each
     * followed by two spaces; for example tickets 500 and 600, tax 50 each and fuel 0 give ticket
     * 1100, tax 100 and fuel 0.
     */
    private String buildPriceSummary(FlightPolicyInfoViewModel... flightPolicies) {
        String priceDesc = "";
        if (null != flightPolicies && flightPolicies.length > 0) {
            int priceValue = 0;
            int totalFuelPrice = 0;
            int totalTaxPrice = 0;
            boolean isPackage = false;
            for (FlightPolicyInfoViewModel flightPolicy : flightPolicies) {
                if (null != flightPolicy) {
                    FlightPriceViewModel adultPriceViewModel = flightPolicy.flightPolicyPriceModel.adultPriceModel;
                    priceValue += adultPriceViewModel.ticketPrice.priceValue;
                    totalFuelPrice += adultPriceViewModel.fuelChargePrice.priceValue;
                    totalTaxPrice += adultPriceViewModel.taxPrice.priceValue;
                    // One travel-package policy is enough to switch the ticket label for the whole
                    // summary.
                    if (flightPolicy.tagInfoModel.isTravelPackage) {
                        isPackage = true;
                    }
                }
            }
            String TicketLable = context.getString(R.string.flight_f3_label_flight_price);
            // The fixed label is used instead of the flight price resource when any policy is a
            // travel package.
            TicketLable = isPackage ? "套餐价" : TicketLable;
            String adultPriceDisplay = StringUtil.toDecimalString(priceValue);
            String price = new String(TicketLable + context.getString(R.string.flight_f3_package_word_value) + adultPriceDisplay);
            String tax = StringUtil.toDecimalString(totalTaxPrice);
            String t = new String(context.getString(R.string.flight_f3_label_CARNOC) + context.getString(R.string.flight_f3_package_word_value) + tax);
            String fuel = StringUtil.toDecimalString(totalFuelPrice);
            String f = new String(context.getString(R.string.flight_f3_label_HKFUEL) + context.getString(R.string.flight_f3_package_word_value) + fuel);
            priceDesc += price;
            priceDesc += "  ";
            priceDesc += t;
            priceDesc += "  ";
            priceDesc += f;
            priceDesc += "  ";
            // Each non-empty string returned for the selected adult packages is appended with two
            // trailing spaces; empty ones are dropped so no extra gaps appear.
            for (String sss : FlightUtil.getSelectedPackagePrice(FlightUtil.TICKET_TYPE_ADULT, flightPolicies)) {
                if (!StringUtil.emptyOrNull(sss)) {
                    priceDesc += sss;
                    priceDesc += "  ";
                }
            }
        }
        return priceDesc;
    }

    /**
     * Shared by bindSpaceInfo and showPromotionText; returns an empty string when there is no cash
     * back to show, no gift and no activity title, which callers turn into a hidden row.
     */
    private String buildPromotionText(BasicActivityInfoViewModel activityQualification, FlightPolicyInfoViewModel... flightPolicies) {
        boolean hasQualification = false;
        int backPrice = 0;
        int giftCount = 0;
        int userJoinPrice = 0;
        // Promotions are pooled across every non-null policy, so a departure rebate of 30 and a
        // return rebate of 20 show as one cash-back amount of 50.
        for (FlightPolicyInfoViewModel flightPolicy : flightPolicies) {
            if (flightPolicy != null && flightPolicy.flightPromotionList.size() != 0) {
                for (FlightInlandPromotionViewModel promotionVM : flightPolicy.flightPromotionList) {
                    if (promotionVM.promotionType == FlightInlandPromotionTypeEnum.Rebate.getValue()) {
                        backPrice += promotionVM.promotionPrice.priceValue;
                    }

                    if (promotionVM.promotionType == FlightInlandPromotionTypeEnum.AddRebate.getValue()) {
                        userJoinPrice += promotionVM.promotionPrice.priceValue;
                    }

                    if (promotionVM.promotionType == FlightInlandPromotionTypeEnum.GiftPackage.getValue()) {
                        giftCount++;
                    }
                }
            }
        }
        hasQualification = ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin;
        boolean showBack = (backPrice > 0 || userJoinPrice > 0) && hasQualification;
        String additional = "";
        if (showBack) {
            additional += context.getString(R.string.flight_text_fanxian) + context.getString(R.string.flight_f3_package_word_value) + StringUtil.toDecimalString(backPrice + userJoinPrice);
        }
        // Gifts from all policies are counted together; for example one gift package on each leg
        // formats the resource with 2.
        if (giftCount > 0) {
            if (!StringUtil.emptyOrNull(additional)) {
                additional += ", ";
            }
            String gift = new String(context.getString(R.string.flight_gift_pkg_name, giftCount));
            additional += gift;
        }
        // The activity amount is the same whatever policies are passed, since it comes only from
        // the activity model.
        if (!StringUtil.emptyOrNull(activityQualification.activityTitle)) {
            if (!StringUtil.emptyOrNull(additional)) {
                additional += ", ";
            }
            String activityText = activityQualification.activityPrice.getPriceValueForDisplay();
            activityText = new String(context.getString(R.string.flight_f2_lipinka_amount, activityText));
            additional += activityText;
        }
        return additional;
    }

    /**
     * Returns 0 for a null or empty array; otherwise ticket, fuel and tax of each non-null policy
     * plus the total that FlightUtil gives for the selected packages of the same policies.
     */
    private int calculateTotalPrice(FlightPolicyInfoViewModel... flightPolicies) {
        int priceValue = 0;
        if (null != flightPolicies && flightPolicies.length > 0) {
            int totalFuelPrice = 0;
            int totalTaxPrice = 0;
            for (FlightPolicyInfoViewModel flightPolicy : flightPolicies) {
                if (null != flightPolicy) {
                    FlightPriceViewModel adultPriceViewModel = flightPolicy.flightPolicyPriceModel.adultPriceModel;
                    priceValue += adultPriceViewModel.ticketPrice.priceValue;
                    totalFuelPrice += adultPriceViewModel.fuelChargePrice.priceValue;
                    totalTaxPrice += adultPriceViewModel.taxPrice.priceValue;
                }
            }
            priceValue += totalFuelPrice;
            priceValue += totalTaxPrice;
            priceValue += FlightUtil.getSelectedPackageTotalPrice(flightPolicies);
        }
        return priceValue;
    }

    /**
     * 显示优惠信息
     */
    public void showPromotionText(BasicActivityInfoViewModel activityQualification, FlightPolicyInfoViewModel... flightPolicies) {
        // Rebuilds and shows or hides the promotions row alone, using the same rules as
        // bindSpaceInfo, and leaves the name, price and total untouched.
        if(null != segmentFreeAdditionalText) {
            String additional = buildPromotionText(activityQualification, flightPolicies);
            if (!StringUtil.emptyOrNull(additional)) {
                segmentFreeAdditionalText.setVisibility(View.VISIBLE);
                segmentFreeAdditionalText.setText(additional);
            } else {
                segmentFreeAdditionalText.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示舱位名称
     */
    public void setSegmentName(String desc) {
        // Overwrites the cabin name set by the last bind until the next bind replaces it.
        segmentNameText.setText(desc);
    }

    public void setSpacePadding(int left, int top, int right, int bottom) {
        if (spaceLayout != null) {
            // Arguments are in dp and are converted to pixels for the current device before use.
            spaceLayout.setPadding(DeviceInfoUtil.getPixelFromDip(left),
                    DeviceInfoUtil.getPixelFromDip(top),
                    DeviceInfoUtil.getPixelFromDip(right),
                    DeviceInfoUtil.getPixelFromDip(bottom));
        }
    }

    /**
     * 舱位区域与提示点击监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that CheckDoubleClick reports as a fast double click are dropped before any
            // logging or callback.
            if (CheckDoubleClick.isFastDoubleClick()) return;
            int id = v.getId();
            // The row tap is logged under the "c_change_info" code first and then sent to the
            // listener only if one is stored.
            if (id == R.id.flight_space_layout) {
                CtripActionLogUtil.logCode("c_change_info");
                if (listener != null) {
                    listener.onSpaceLayoutClick();
                }
            } else if (id == R.id.flight_segment_notice) {
                // Notice taps can only come from segmentNoticeView, which is given this listener
                // in the train-only branch of bindDetailInfo.
                listener.onNoticeClick();
            }
        }
    };

    /**
     * Callbacks for the two tappable areas; a bind stores it, and clickListener calls it from the
     * click handler.
     */
    public interface SpaceInfoListener {
        void onSpaceLayoutClick();
        void onNoticeClick();
    }

}
