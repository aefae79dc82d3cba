/*
 * Converts a server product-group bean into the flat display fields for one international flight
 * list row. setViewModelFromServiceModel reads the segment list for times, cities, airports,
 * stops, airlines and aircraft. It then reads the first policy for price, rebate, tags and cabin
 * classes, handing price text to setPriceDisplayFromPriceList and the small helpers below it. That
 * conversion reads intlTicketType, the three ticket counts, isIncludeTax and recommendType, so
 * callers must set them before calling it. The list fields itemAirlineList, actualAirlineCodeList
 * and gradesList are appended to rather than cleared, while flightList and areaSettingList are
 * assigned the server model's own list references.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.BasicPromotionTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightTagEnum;
import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentListInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyListInformationModel;
import ctrip.android.flight.business.global.model.FlightPriceListInformationModel;
import ctrip.android.flight.business.global.model.FlightProductGroupInformationModel;
import ctrip.android.flight.business.global.model.FlightPromotionTinyInformationModel;
import ctrip.android.flight.business.global.model.FlightTagInformationModel;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.android.flight.model.intl.IntlFlightNearLineModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearly every field starts as an empty string, zero, false or an empty list, so a group without
 * segments or policies leaves blank values rather than nulls; craftName is the exception and stays
 * null until an aircraft model is found.
 */
public class IntlFlightSegmentListViewModel extends ViewModel {
    public boolean isMobilePrivate = false;  // 手机专享
    public String departDate = "";    // 航班起飞时间 eg. 20150203102000
    public String arriveDate = "";// 航班落地时间
    public String departCityName = "";
    public String arriveCityName = "";
    public String departCityCode = "";
    public String arriveCityCode = "";
    /**
     * Filled as "HH:mm" from characters 8 to 11 of the first segment's departure date and the last
     * segment's arrival date; for example 20150203102000 gives 10:20.
     */
    public String departTime4Display = "";
    public String arriveTime4Display = "";
    public String totalTime4Display = "";
    /**
     * Text from FlightIntlUtil.getPriceValue4Display; ticketPriceTips and taxPrice4Display are set
     * alongside it according to passenger type, tax mode and the A/B branch.
     */
    public String ticketPrice = "";
    public String ticketPriceTips = "";
    public String airline4Display = "";
    public String airlineLogoUrl = "";
    public String displayAirlineCode = "";
    public String primaryAirlineCode = "";
    public String actualAirlineCode = "";   //运营公司代码
    public String actualLogoUrl = "";   //运营公司logoUrl
    public String actualAirlineName = "";    //运营公司名称
    public ArrayList<String> actualAirlineCodeList = new ArrayList<>();    //多段运营公司List
    public boolean isPartActual = false;   //部分执飞
    /**
     * Segment count minus one, plus one for every segment flagged as a stop.
     */
    public int connectionCount = 0;
    public boolean isStop = false;
    public String taxPrice = "";
    public String taxPrice4Display = "";
    /**
     * Set only in the adult, child and baby tax-included case, when the two price texts together
     * exceed eight characters.
     */
    public boolean taxPrice4DisplayNeedSmall = false;
    /**
     * Only read during conversion: when true, each passenger price has tax and fuel charge added
     * before display.
     */
    public boolean isIncludeTax = false;
    public ArrayList<FlightGradeListInformationModel> gradesList = new ArrayList<>();
    public String classGrade4Display = "";
    public boolean isShowClassGrade = false;
    public boolean isShowAndHighLightClassGrade = false;
    public boolean isItemBorderHighLight = false;       //列表项是否高亮
    public String itemBorderHighLightTitleRemark = "";  //高亮的文字描述
    public String departAirport4Display = "";   //始发地机场
    public String departBuildingShortName = ""; //始发地航站楼
    public String arriveAirport4Display = "";   //目的地机场
    public String arriveBuildingShortName = ""; //目的地航站楼
    public String rebate4Display = "";
    public int ticketCount = 0;
    public boolean isHiddenTicketCount = false;
    public String productID = "";
    public boolean filterBoatFlag = false;
    public String policyID = "";
    /**
     * Distinct marketing airline codes in segment order, with the primary airline code inserted at
     * the front when it is non-empty.
     */
    public ArrayList<String> itemAirlineList = new ArrayList<>();
    /**
     * Copied from the product attribute info's bit map and special remark, only when that info is
     * present.
     */
    public int attmap = 0;
    public String spermk = "";

    public String connectingFlightInfo = "";    //中转城市(经停城市)
    public String flightNo = "";    //航班号
    /**
     * Each segment's number is followed by a bar, so two segments give for example "A1|B2|",
     * including a trailing bar.
     */
    public String flightNums = "";    //全程航班号
    public int dayCount = 0;    //跨天数
    public FlightIntlTicketType intlTicketType = FlightIntlTicketType.ADULT;
    /**
     * Used as weights for multi-passenger price and rebate totals and as the divisor count passed
     * to the display helper; the adult count defaults to one.
     */
    public int adultTicketCount = 1;
    public int childTicketCount = 0;
    public int babyTicketCount = 0;
    public String craftName;

    public ArrayList<FlightIntlListTagAreasetInformationModel> areaSettingList = new ArrayList<>();

    /**
     * Stays Null unless set before conversion; any other value makes ticketPrice the first price
     * entry's raw value instead of the passenger-aware text.
     */
    public FlightIntlRecommendType recommendType = FlightIntlRecommendType.Null;
    public String aggCode = "";

    public ArrayList<FlightIntlSegmentListInformationModel> flightList = new ArrayList<>();

    //周边其他机场参数
    public boolean hasOtherAirport = false;
    public String otherAirportCheck = "";
    public String otherAirportName = "";
    public String otherAirportDistance = "";
    public String otherAirportCount = "";
    public String otherAirportPrice = "";
    public String otherAirportPriceInfo = "";

    //直飞推荐模型
    public IntFlightDirectFliRecommendModel directFlightRecommendModel = new IntFlightDirectFliRecommendModel();
    //国际火车推荐
    public IntlFlightTrainRecommendModel flightTrainRecommendModel = new IntlFlightTrainRecommendModel(-1, null);
    public IntlFlightNearLineModel flightNearLineModel = new IntlFlightNearLineModel();
    public List<IntlFlightNearLineModel> multiFlightNearLineModel = new ArrayList<>();
    // 经停推荐模型
    public IntlFlightPassHKRecommendModel passHKRecommendModel = new IntlFlightPassHKRecommendModel();
    // 服务返回的参数JsonString
    public String paramJsonString = "";
    //是否是板块的头
    public boolean isSectionHead = false;
    // 板块标题
    public String sectionHeadTitle = "";
    // 板块内容
    public String sectionHeadContent = "";
    // 板块大图
    public String sectionHeadImageURL = "";
    // 分类标记
    public long areaType = 0;
    //超级飞人专享Flag
    public boolean isSuperFlightDialogShow = false;
    //是否展示从向下拉伸开的列表
    public boolean isExpandDropModel = false;
    // 存储从向下拉伸开的列表
    public IntlFlightExpandDropListModel expandDropListModel = new IntlFlightExpandDropListModel();


    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        // Any other bean type is ignored and leaves every field unchanged.
        if (serviceModel instanceof FlightProductGroupInformationModel) {
            FlightProductGroupInformationModel model = (FlightProductGroupInformationModel) serviceModel;
            this.productID = model.productID;

            if (model.productAttributeInfoModel != null) {
                this.attmap = model.productAttributeInfoModel.attributeBitMap;
                this.spermk = model.productAttributeInfoModel.specialRemark;
            }

            this.paramJsonString = model.paramJsonStr;

            // A group with no segments leaves all route fields at their defaults; the policy part
            // below still runs.
            if (model.flightList.size() > 0) {
                this.flightList = model.flightList;

                FlightIntlSegmentListInformationModel firstSegment = model.flightList.get(0);
                FlightIntlSegmentListInformationModel lastSegment = model.flightList.get(model.flightList.size() - 1);

                // The bit with value 8 in the first segment's flag sets isSuperFlightDialogShow;
                // nothing here clears it again.
                if ((firstSegment.flag & 8) != 0) {
                    this.isSuperFlightDialogShow = true;
                }

                // Departure text needs at least 12 characters (yyyyMMddHHmm...), otherwise both
                // departTime4Display and departDate keep their empty defaults.
                if (firstSegment != null && firstSegment.dateInfoModel != null && firstSegment.dateInfoModel.departDate != null
                        && firstSegment.dateInfoModel.departDate.length() >= 12) {
                    this.departTime4Display = firstSegment.dateInfoModel.departDate.substring(8, 10) + ":" + firstSegment.dateInfoModel.departDate.substring(10, 12);
                    this.departDate = firstSegment.dateInfoModel.departDate;
                }
                // Arrival comes from the last segment, so a connecting trip shows the final
                // arrival time rather than the first leg's.
                if (lastSegment != null && lastSegment.dateInfoModel != null && lastSegment.dateInfoModel.arriveDate != null
                        && lastSegment.dateInfoModel.arriveDate.length() >= 12) {
                    this.arriveTime4Display = lastSegment.dateInfoModel.arriveDate.substring(8, 10) + ":" + lastSegment.dateInfoModel.arriveDate.substring(10, 12);
                    this.arriveDate = lastSegment.dateInfoModel.arriveDate;
                }
                this.departCityName = firstSegment.departAirportInfoModel.cityName;
                this.departCityCode = firstSegment.departAirportInfoModel.cityCode;
                this.arriveCityName = lastSegment.arriveAirportInfoModel.cityName;
                this.arriveCityCode = lastSegment.arriveAirportInfoModel.cityCode;

                // Prefers the airport short name and falls back to the airport code, appends the
                // terminal name, then shortens the whole string.
                departAirport4Display = (!StringUtil.emptyOrNull(firstSegment.departAirportInfoModel.airportShortName) ? firstSegment.departAirportInfoModel.airportShortName : firstSegment.departAirportInfoModel.airportCode) + firstSegment.departAirportInfoModel.buildingShortName;
                departAirport4Display = getShortAirportName(departAirport4Display);
                departBuildingShortName = firstSegment.departAirportInfoModel.buildingShortName;
                arriveAirport4Display = (!StringUtil.emptyOrNull(lastSegment.arriveAirportInfoModel.airportShortName) ? lastSegment.arriveAirportInfoModel.airportShortName : lastSegment.arriveAirportInfoModel.airportCode) + lastSegment.arriveAirportInfoModel.buildingShortName;
                arriveAirport4Display = getShortAirportName(arriveAirport4Display);
                arriveBuildingShortName = lastSegment.arriveAirportInfoModel.buildingShortName;

                // Duration is in minutes; zero or negative yields empty text.
                this.totalTime4Display = getTotalTimeStr(model.travelTimeModel.duration);
                this.dayCount = model.travelTimeModel.dayCount;
                // For example, two segments where one has a stop end up as 1 + 1 = 2.
                this.connectionCount = model.flightList.size() - 1;

                // A stop segment sets connectingFlightInfo to its first stop city, but each
                // following segment's departure city overwrites it, so the last connection city
                // wins; names over five characters keep four and gain "...", e.g. a six-character
                // name becomes four characters plus dots.
                for (FlightIntlSegmentListInformationModel segment : model.flightList) {
                    if (segment.isStop) {
                        connectionCount++;
                        isStop = true;
                        if(segment.flightIntlStopCityItemList.size()>0){
                            connectingFlightInfo= segment.flightIntlStopCityItemList.get(0).cityName;
                        }
                    }
                    int index = model.flightList.indexOf(segment);
                    if (index < model.flightList.size() - 1) {
                        String departCityName = model.flightList.get(index + 1).departAirportInfoModel.cityName;
                        if (departCityName != null) {
                            connectingFlightInfo = departCityName.length() > 5 ? departCityName.substring(0, 4) + "..." : departCityName;
                        }
                    }
                }

                // Collects distinct marketing and operating airline codes and joins every flight
                // number.
                for (FlightIntlSegmentListInformationModel segment : model.flightList) {
                    String curAirline = segment.basicInfoModel.airlineCode;
                    boolean isExisted = false;
                    for (String itemAirline : itemAirlineList) {
                        if (itemAirline.equals(curAirline)) {
                            isExisted = true;
                            break;
                        }
                    }
                    if (!isExisted) {
                        itemAirlineList.add(curAirline);
                    }

                    String actualAirline = segment.basicInfoModel.actualAirlineCode;

                    if (!actualAirlineCodeList.contains(actualAirline)) {
                        actualAirlineCodeList.add(actualAirline);
                    }

                    flightNums += segment.basicInfoModel.flightNo + "|";
                }

                // isPartActual becomes true only when the segments carry more than one distinct
                // operating code.
                if (actualAirlineCodeList.size() > 1) {
                    isPartActual = true;
                }

                // The primary code is inserted with no duplicate check, so a non-empty primary
                // code plus any segment airline makes the list longer than one.
                primaryAirlineCode = firstSegment.basicInfoModel.primaryAirlineCode;
                if (!StringUtil.emptyOrNull(primaryAirlineCode)) {
                    itemAirlineList.add(0, primaryAirlineCode);
                }

                // A single flight number is shown only when the list holds one airline; otherwise
                // flightNo is blank.
                if (itemAirlineList.size() > 1) {
                    this.flightNo = "";
                } else {
                    this.flightNo = firstSegment.basicInfoModel.flightNo;
                }

                if (firstSegment != null && firstSegment.craftInfoModel != null) {
                    this.craftName = getCraftNameWithKind(firstSegment.craftInfoModel.craftName, firstSegment.craftInfoModel.craftKind);
                }
            }

            // Only the first policy is used; an empty policy list leaves all price, rebate and
            // class fields at their defaults.
            if (model.policyList.size() > 0) {
                FlightPolicyListInformationModel policyModel = model.policyList.get(0);
                if (policyModel != null) {

                    areaSettingList = policyModel.areaSettingList;
                    this.policyID = policyModel.policyID;

                    if (policyModel.priceList.size() > 0) {
                        // With a recommendation type set, the price ignores passenger type, tax
                        // mode and ticket counts.
                        if (this.recommendType != FlightIntlRecommendType.Null) {
                            this.ticketPrice = FlightIntlUtil.getPriceValue4Display(policyModel.priceList.get(0).price.priceValue, 1, 0);
                        } else {
                            setPriceDisplayFromPriceList(policyModel.priceList);
                        }
                    }
                    this.ticketCount = policyModel.quantity;

                    // Any single Mobile tag marks the row as mobile-exclusive; the loop stops at
                    // the first one.
                    for (FlightTagInformationModel tagModel : policyModel.tagList) {
                        if (tagModel.tagType == FlightTagEnum.Mobile) {
                            this.isMobilePrivate = true;
                            break;
                        }
                    }

                    // For each passenger type the last rebate promotion in the list wins; types
                    // without one stay zero.
                    long adultRebate = 0, childRebate = 0, babyRebate = 0;
                    for (FlightPromotionTinyInformationModel promotionModel : policyModel.promotionList) {
                        if (promotionModel.promotionType == BasicPromotionTypeEnum.Rebate) {
                            if (promotionModel.passengerType == BasicPassengerTypeEnum.Adult) {
                                adultRebate = promotionModel.price.priceValue;
                            } else if (promotionModel.passengerType == BasicPassengerTypeEnum.Child) {
                                childRebate = promotionModel.price.priceValue;
                            } else if (promotionModel.passengerType == BasicPassengerTypeEnum.Baby) {
                                babyRebate = promotionModel.price.priceValue;
                            }
                        }
                    }

                    // Rebates are weighted by ticket counts, e.g. adult 100 and child 50 with two
                    // adults and one child give 250, passed with passenger count 3; a zero total
                    // leaves rebate4Display empty.
                    if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
                        if (adultRebate + childRebate + babyRebate != 0) {
                            long rebateTotal = adultRebate * adultTicketCount + childRebate * childTicketCount + babyRebate * babyTicketCount;
                            rebate4Display = FlightIntlUtil.getPriceValue4Display(rebateTotal, adultTicketCount + childTicketCount + babyTicketCount, 2);
                        }
                    } else if (intlTicketType == FlightIntlTicketType.CHILD) {
                        if (childRebate != 0) {
                            rebate4Display = FlightIntlUtil.getPriceValue4Display(childRebate, 1, 0);
                        }
                    } else {
                        if (adultRebate != 0) {
                            rebate4Display = FlightIntlUtil.getPriceValue4Display(adultRebate, 1, 0);
                        }
                    }

                    // Three independent bits of flagMap drive the three class-grade and highlight
                    // flags.
                    isShowAndHighLightClassGrade = (model.flagMap & 0x1) == 0x1;
                    isShowClassGrade = (model.flagMap & 0x2) == 0x2;
                    isItemBorderHighLight = (model.flagMap & 0x4) == 0x4;
                    itemBorderHighLightTitleRemark = model.titleRemark;

                    // Exactly one grade shows its full class description unchanged.
                    if (policyModel.gradesList.size() == 1) {
                        FlightGradeListInformationModel gradeModel = policyModel.gradesList.get(0);
                        if (gradeModel != null) {
                            this.classGrade4Display = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeModel.classGrade);
                        }
                    } else {
                        // Each description is shortened and stripped of the cabin word,
                        // deduplicated by substring and joined with "+": economy plus business
                        // gives "经济+公务", while two economy grades collapse to one and are expanded
                        // back to "经济舱"; an empty list yields just "舱".
                        String infoContent4Display = "";
                        for (FlightGradeListInformationModel gradeModel : policyModel.gradesList) {
                            String gradeDesc = FlightCommUtil.getClassGradeFromFlightGradeEnum(gradeModel.classGrade);
                            gradeDesc = gradeDesc.replace("超级经济", "超经").replace("舱", "");
                            if (!infoContent4Display.contains(gradeDesc)) {
                                infoContent4Display += "".equals(infoContent4Display) ? gradeDesc : "+" + gradeDesc;
                            }
                        }
                        infoContent4Display = infoContent4Display.contains("+") ? infoContent4Display : infoContent4Display.replace("超经", "超级经济") + "舱";
                        classGrade4Display = infoContent4Display;
                    }

                    // Every grade is appended, duplicates included, after any grades already in
                    // the list.
                    for (FlightGradeListInformationModel gradeModel : policyModel.gradesList) {
                        gradesList.add(gradeModel);
                    }
                    this.aggCode = policyModel.aggCode;
                }
            }
        }
    }

    private void setPriceDisplayFromPriceList(ArrayList<FlightPriceListInformationModel> priceList) {
        // The last entry of each passenger type wins; missing types stay 0 and count as zero in
        // the totals.
        long adultPrice = 0, adultTax = 0, childPrice = 0, childTax = 0, babyPrice = 0, babyTax = 0;
        for (FlightPriceListInformationModel priceModel : priceList) {
            if (priceModel.passengerType == BasicPassengerTypeEnum.Adult) {
                adultPrice = getPriceValueWithOptionalTax(this.isIncludeTax, priceModel);
                adultTax = getTaxAndFuelCharge(priceModel);
            } else if (priceModel.passengerType == BasicPassengerTypeEnum.Child) {
                childPrice = getPriceValueWithOptionalTax(this.isIncludeTax, priceModel);
                childTax = getTaxAndFuelCharge(priceModel);
            } else if (priceModel.passengerType == BasicPassengerTypeEnum.Baby) {
                babyPrice = getPriceValueWithOptionalTax(this.isIncludeTax, priceModel);
                babyTax = getTaxAndFuelCharge(priceModel);
            }
        }

        // The A/B switch decides whether tax-included multi-passenger rows show the adult unit
        // price or a per-person average.
        if (FlightABTestUtilLocal.isIntlListChildAndBabyTicketShowNewVersion()) {
            if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
                // These totals are used only on the tax-excluded path of this branch.
                long ticketTotalPrice = adultPrice * adultTicketCount + childPrice * childTicketCount + babyPrice * babyTicketCount;
                long taxTotal = adultTax * adultTicketCount + childTax * childTicketCount + babyTax * babyTicketCount;
                if (isIncludeTax) {
                    // 含税场景：展示成人单价，儿童及婴儿单独展示单价
                    this.ticketPrice = FlightIntlUtil.getPriceValue4Display(adultPrice, 1, 0);
                    this.ticketPriceTips = "/成人";
                    if (intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD) {
                        this.taxPrice4Display = "儿童¥" + FlightIntlUtil.getPriceValue4Display(childPrice, 1, 0) + "\n含税价";
                    } else if (intlTicketType == FlightIntlTicketType.ADULT_AND_BABY) {
                        this.taxPrice4Display = "婴儿¥" + FlightIntlUtil.getPriceValue4Display(babyPrice, 1, 0) + "\n含税价";
                    } else if (intlTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY) {
                        this.taxPrice4Display = "儿童¥" + FlightIntlUtil.getPriceValue4Display(childPrice, 1, 0) + "、婴儿¥" + FlightIntlUtil.getPriceValue4Display(babyPrice, 1, 0) + "\n含税价";
                        // For example, price texts of 4 and 5 characters sum to 9, which exceeds 8
                        // and sets taxPrice4DisplayNeedSmall.
                        if (FlightIntlUtil.getPriceValue4Display(childPrice, 1, 0).length() + FlightIntlUtil.getPriceValue4Display(babyPrice, 1, 0).length() > 8) {
                            this.taxPrice4DisplayNeedSmall = true;
                        }
                    }
                    // isHiddenTicketCount is set only on this path.
                    isHiddenTicketCount = true;
                } else {
                    // 不含税场景：展示人均票价与人均税费
                    this.ticketPrice = FlightIntlUtil.getPriceValue4Display(ticketTotalPrice, adultTicketCount + childTicketCount + babyTicketCount, 0);
                    this.taxPrice4Display = "税费¥" + FlightIntlUtil.getPriceValue4Display(taxTotal, adultTicketCount + childTicketCount + babyTicketCount, 0);
                }
            } else if (intlTicketType == FlightIntlTicketType.CHILD) {
                this.ticketPrice = FlightIntlUtil.getPriceValue4Display(childPrice, 1, 0);
                if (isIncludeTax) {
                    this.taxPrice4Display = "含税价";
                } else {
                    this.taxPrice4Display = "税费¥" + FlightIntlUtil.getPriceValue4Display(childTax, 1, 0);
                }
            } else {
                this.ticketPrice = FlightIntlUtil.getPriceValue4Display(adultPrice, 1, 0);
                if (isIncludeTax) {
                    this.taxPrice4Display = "含税价";
                } else {
                    this.taxPrice4Display = "税费¥" + FlightIntlUtil.getPriceValue4Display(adultTax, 1, 0);
                }
            }
        } else {
            // In this branch multi-passenger rows always show the weighted total over all
            // passengers, and the tax-included label marks it as per person.
            if (FlightIntlUtil.isMultiPassengerTickType(intlTicketType)) {
                long ticketTotalPrice = adultPrice * adultTicketCount + childPrice * childTicketCount + babyPrice * babyTicketCount;
                long taxTotal = adultTax * adultTicketCount + childTax * childTicketCount + babyTax * babyTicketCount;
                this.ticketPrice = FlightIntlUtil.getPriceValue4Display(ticketTotalPrice, adultTicketCount + childTicketCount + babyTicketCount, 0);
                if (isIncludeTax) {
                    this.taxPrice4Display = "人均含税价";
                } else {
                    this.taxPrice4Display = "税费¥" + FlightIntlUtil.getPriceValue4Display(taxTotal, adultTicketCount + childTicketCount + babyTicketCount, 0);
                }
            } else if (intlTicketType == FlightIntlTicketType.CHILD) {
                this.ticketPrice = FlightIntlUtil.getPriceValue4Display(childPrice, 1, 0);
                if (isIncludeTax) {
                    this.taxPrice4Display = "含税价";
                } else {
                    this.taxPrice4Display = "税费¥" + FlightIntlUtil.getPriceValue4Display(childTax, 1, 0);
                }
            } else {
                this.ticketPrice = FlightIntlUtil.getPriceValue4Display(adultPrice, 1, 0);
                if (isIncludeTax) {
                    this.taxPrice4Display = "含税价";
                } else {
                    this.taxPrice4Display = "税费¥" + FlightIntlUtil.getPriceValue4Display(adultTax, 1, 0);
                }
            }
        }
    }

    private long getPriceValueWithOptionalTax(boolean needTax, FlightPriceListInformationModel priceModel) {
        // For example, price 1000, tax 200 and fuel 100 give 1300 with tax included and 1000
        // without.
        return needTax ? priceModel.price.priceValue + getTaxAndFuelCharge(priceModel) : priceModel.price.priceValue;
    }

    private long getTaxAndFuelCharge(FlightPriceListInformationModel priceModel) {
        return priceModel.tax.priceValue + priceModel.fuelCharge.priceValue;
    }

    private String getCraftNameWithKind(String craftName, FlightCraftKindTypeEnum craftKind) {
        // L maps to 大, M to 中, and any other kind, including null, to 小; a name without either
        // checked word has the kind expanded, e.g. name "X" with M gives "X中型机", and a null name
        // returns the bare kind character.
        String craftKindDesc = craftKind == FlightCraftKindTypeEnum.L ? "大" : craftKind == FlightCraftKindTypeEnum.M ? "中" : "小";
        if (craftName != null) {
            craftKindDesc = craftName + craftKindDesc;
            if (!craftName.contains("波音") && !craftName.contains("空客"))
                craftKindDesc = craftKindDesc.replace("大", "大型机")
                        .replace("中", "中型机")
                        .replace("小", "小型机");
        }
        return craftKindDesc;
    }

    //总飞行时长格式转换
    public String getTotalTimeStr(int minutes) {
        // A non-positive duration returns empty text; otherwise the result is the "about" prefix
        // plus FlightCommUtil's formatted time.
        if (minutes <= 0)
            return "";
        return "约" + FlightCommUtil.convertMinutesToTimeStr2(minutes);
    }

    private String getShortAirportName(String fullName) {
        String shortName;
        if (StringUtil.emptyOrNull(fullName))
            shortName = "";
        else {
            shortName = fullName.replace("国际", "").replace("机场", "");
            // Length is measured in bytes of the platform charset, so under Android's UTF-8 six
            // Chinese characters are 18 bytes, which exceeds 15 and cuts the name to four
            // characters plus "...".
            int l = shortName.getBytes().length;
            if (l > 15) {
                shortName = shortName.substring(0, 4) + "...";
            }
        }
        return shortName;
    }
}
