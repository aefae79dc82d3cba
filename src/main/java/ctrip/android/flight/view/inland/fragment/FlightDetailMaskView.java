/*
 * Shows a flight-detail overlay: outbound and return flight cards, a gold-medal badge with an
 * optional tag, and a price breakdown with a note line. Two renderView overloads fill the flight
 * cards, one from a detail cache bean and one from one or two segment lists. The cache-bean
 * overload then draws the gold-medal section. Each overload hides the unused card in a pair:
 * segment cards for direct flights, itinerary cards when FlightCommonUtil.isTransition reports a
 * transfer. renderPriceView is called on its own; it rebuilds the price rows and then the note
 * line, reading everything from the policy models passed in.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandDetailTagListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandTagDetailInformationModel;
import ctrip.android.flight.business.inland.model.TagAreaDetailInformationModel;
import ctrip.android.flight.business.inland.model.TagAreasetInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageShowModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightBindHotelInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentOrderViewModel;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.widget.FlightBindHotelForHotelCard;
import ctrip.android.flight.view.common.widget.FlightItenerarySegmentCard;
import ctrip.android.flight.view.common.widget.FlightSegmentCard;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightDetailMaskView extends LinearLayout {
    public static final String KEY_FLIGHT_DETAIL_GO = "key_flight_detail_go";
    public static final String KEY_FLIGHT_DETAIL_RETURN = "key_flight_detail_return";
    private Context context;
    private LayoutInflater inflater;
    /**
     * 普通机票
     */
    private FlightSegmentCard goSegmentCard;
    private FlightSegmentCard returnSegmentCard;
    /**
     * 中转航程
     */
    private FlightItenerarySegmentCard goItineraryCard;
    private FlightItenerarySegmentCard returnItineraryCard;

    /**
     * 绑酒店提示
     */
    private FlightBindHotelForHotelCard goHotelCard;
    private View returnDividerView;
    private LinearLayout priceLayout;
    /**
     * Set through setOnClickeOutSpaceListener; may stay null, and the root click handler checks
     * for that before forwarding.
     */
    private OnClickListener outsideClickListener;
    private View goldMedalLayout;
    private View tagLayout;
    private ImageView tagImage;
    private TextView tagText;
    private TextView goldMedalText;

    public FlightDetailMaskView(Context context) {
        // Delegates with null attributes so that both constructors inflate and bind the child
        // views.
        this(context, null);
    }

    public FlightDetailMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setOnClickeOutSpaceListener(OnClickListener listener) {
        outsideClickListener = listener;
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so every later lookup, and the click
        // handler below, act on the mask itself.
        View view = inflater.inflate(R.layout.yi_key_ig_flight_detail_mask_view, this, true);
        goSegmentCard = (FlightSegmentCard) view.findViewById(R.id.flight_detail_mask_go_segment_card);
        returnSegmentCard = (FlightSegmentCard) view.findViewById(R.id.flight_detail_mask_return_segment_card);

        goItineraryCard = (FlightItenerarySegmentCard) view.findViewById(R.id.flight_detail_go_itinerary_card);
        returnItineraryCard = (FlightItenerarySegmentCard) view.findViewById(R.id.flight_detail_mask_return_itinerary_card);

        returnDividerView = view.findViewById(R.id.flight_detail_mask_return_divider);
        priceLayout = (LinearLayout) view.findViewById(R.id.flight_detail_mask_price_layout);

        goHotelCard = (FlightBindHotelForHotelCard) view.findViewById(R.id.flight_detail_go_bindhotel_card);

        goldMedalLayout = view.findViewById(R.id.flight_detail_inside_gold_medal_layout);
        tagLayout = view.findViewById(R.id.gold_medal_tag_layout);
        tagImage = (ImageView) view.findViewById(R.id.gold_medal_tag_image);
        tagText = (TextView) view.findViewById(R.id.gold_medal_tag_text);
        goldMedalText = (TextView) view.findViewById(R.id.flight_detail_inside_gold_medal_text);

        // Clicks on the mask that no child consumes are forwarded to the outside listener; a
        // listener set later is still used because the field is read at click time.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outsideClickListener != null) {
                    outsideClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Precondition: the cache's flightDetailViewModel4Order and cartridViewModel are non-null. In
     * the non-transfer case, selectedGoPolicyModel must also be non-null. The card style is 0 for
     * a one-way trip, 1 for the outbound leg of a round trip and 2 for the return leg.
     */
    public void renderView(@NonNull FlightDetailBaseCacheBean detailCache) {
        List<FlightSegmentOrderViewModel> goSegmentList = detailCache.flightDetailViewModel4Order.flightSegmentListForGo;
        List<FlightSegmentOrderViewModel> returnSegmentList = detailCache.flightDetailViewModel4Order.flightSegmentListForReturn;
        // A single transfer flag drives both legs, so the outbound and return legs always use the
        // same card kind.
        boolean isTransition = FlightCommonUtil.isTransition(goSegmentList, returnSegmentList);
        boolean isOneWay = detailCache.tripType == TripTypeEnum.OW;
        if (goSegmentList != null) {
            if (isTransition) {
                goSegmentCard.setVisibility(GONE);
                goItineraryCard.setVisibility(VISIBLE);
                // Itinerary cards are rendered with their third argument false; segment cards
                // below also pass true as a fifth argument.
                goItineraryCard.renderView(goSegmentList, isOneWay ? 0 : 1, false, detailCache.cartridViewModel.isComfort);
                goHotelCard.setVisibility(GONE);
            } else {
                goSegmentCard.setVisibility(VISIBLE);
                goSegmentCard.renderView(goSegmentList, isOneWay ? 0 : 1, false, detailCache.cartridViewModel.isComfort, true);
                goItineraryCard.setVisibility(GONE);

                // The bound-hotel card exists only for the outbound leg and only in the
                // direct-flight branch; a transfer always hides it.
                FlightBindHotelInfoViewModel bindInfo = detailCache.flightDetailViewModel4Order.selectedGoPolicyModel.flightBindHotelInfoViewModel;
                if (detailCache.isFlightBindHotelMode && bindInfo != null) {
                    goHotelCard.setVisibility(VISIBLE);
                    goHotelCard.renderView(bindInfo);
                } else {
                    goHotelCard.setVisibility(GONE);
                }
            }
        } else {
            goSegmentCard.setVisibility(GONE);
            goItineraryCard.setVisibility(GONE);
            goHotelCard.setVisibility(GONE);
        }
        // The return leg is drawn only for a round trip with a non-null list. Inside this branch
        // isOneWay is false, so the style passed is always 2.
        if (!isOneWay && returnSegmentList != null) {
            if (isTransition) {
                returnSegmentCard.setVisibility(GONE);
                returnItineraryCard.setVisibility(VISIBLE);
                returnItineraryCard.renderView(returnSegmentList, isOneWay ? 0 : 2, false, detailCache.cartridViewModel.isComfort);
            } else {
                returnItineraryCard.setVisibility(GONE);
                returnSegmentCard.setVisibility(VISIBLE);
                returnSegmentCard.renderView(returnSegmentList, isOneWay ? 0 : 2, false, detailCache.cartridViewModel.isComfort, true);
            }
            returnDividerView.setVisibility(VISIBLE);
        } else {
            returnSegmentCard.setVisibility(GONE);
            returnItineraryCard.setVisibility(GONE);
        }
        // Runs after the cards on every call, so the gold-medal section reflects the latest cache.
        renderGoldMedal(detailCache);
    }

    private void renderGoldMedal(@NonNull FlightDetailBaseCacheBean detailCache) {
        // An empty or null gold-medal text hides the whole section and skips tag setup.
        if (StringUtil.emptyOrNull(detailCache.flightDetailViewModel4Order.selectedGoPolicyModel.goldMedalText)) {
            goldMedalLayout.setVisibility(GONE);
        } else {
            goldMedalLayout.setVisibility(VISIBLE);
            goldMedalText.setText(detailCache.flightDetailViewModel4Order.selectedGoPolicyModel.goldMedalText);
            setGoldMedalTag(detailCache);
        }
    }

    /**
     * Searches the selected policy's area settings for areas of type 8 with at least one tag
     * detail, and uses only the first detail of each. It matches that detail's tagIndex against
     * the cache's orderTagList. The first matching tag decides the tag view, and the inner loop
     * then stops. A switch of 1 hides the tag. Sub-type 1 shows an image. Sub-types 2 to 4 show
     * text, and 3 and 4 also draw a background.
     */
    private void setGoldMedalTag(@NonNull FlightDetailBaseCacheBean detailCache) {
        if (detailCache.flightDetailViewModel4Order.selectedGoPolicyModel.orderAreaSettingList.size() > 0) {
            for (TagAreasetInformationModel orderArea : detailCache.flightDetailViewModel4Order.selectedGoPolicyModel.orderAreaSettingList) {
                if (orderArea.areaType == 8 && !orderArea.tagAreaDetailInforList.isEmpty()) {
                    TagAreaDetailInformationModel tagDetail = orderArea.tagAreaDetailInforList.get(0);
                    String content = tagDetail.tagContent;
                    // If orderTagList is empty, nothing here changes the tag views, so they keep
                    // whatever visibility they had before.
                    if (!detailCache.orderTagList.isEmpty()) {
                        for (FlightInlandDetailTagListInformationModel orderTag : detailCache.orderTagList) {
                            if (tagDetail.tagIndex == orderTag.tagIndex) {
                                if (orderTag.tagSwitch == 1) {
                                    tagLayout.setVisibility(View.GONE);
                                    // Leaves only the inner loop; the outer loop keeps scanning
                                    // later area settings, and a later match can overwrite this
                                    // state.
                                    break;
                                }
                                tagLayout.setVisibility(View.VISIBLE);
                                if (!orderTag.tagList.isEmpty()) {
                                    FlightInlandTagDetailInformationModel tagInfo = orderTag.tagList.get(0);
                                    if (tagInfo.subTagType == 1) {
                                        tagImage.setVisibility(View.VISIBLE);
                                        tagText.setVisibility(View.GONE);
                                        // Image size falls back to 65 by 16 dip when the model
                                        // gives zero for a side. For example, width 0 and height
                                        // 20 give 65 by 20 dip before conversion to pixels.
                                        int width = 65;
                                        if (tagInfo.sizeInfoModel.width != 0) {
                                            width = tagInfo.sizeInfoModel.width;
                                        }
                                        int height = 16;
                                        if (tagInfo.sizeInfoModel.height != 0) {
                                            height = tagInfo.sizeInfoModel.height;
                                        }
                                        // FrameLayout params are built here, so this assumes the
                                        // tag image sits inside a FrameLayout.
                                        tagImage.setLayoutParams(new FrameLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(width), DeviceInfoUtil.getPixelFromDip(height)));
                                        // The tag detail's content is used as the image URL here
                                        // and as the label text in the text branch.
                                        FlightUtil.loadUrlImage(tagImage, content, R.drawable.key_feature_flight_ic_black, true);
                                    } else if (tagInfo.subTagType == 2 || tagInfo.subTagType == 3 || tagInfo.subTagType == 4) {
                                        tagImage.setVisibility(View.GONE);
                                        tagText.setVisibility(View.VISIBLE);
                                        tagText.setTextColor(android.graphics.Color.parseColor(tagInfo.contentInforModel.textColor));
                                        if (tagInfo.subTagType == 3 || tagInfo.subTagType == 4) {
                                            // Splits the background string on semicolons into a
                                            // fill colour and a stroke colour. For example,
                                            // "#FFEEDD;#FF0000" gives a #FFEEDD fill with a
                                            // 1-pixel #FF0000 border. A string with only one part
                                            // gives a fill and no border.
                                            String[] bgArray = tagInfo.contentInforModel.backgroundColor.split("\\;");
                                            GradientDrawable drawable = new GradientDrawable();
                                            drawable.setCornerRadius(DeviceUtil.getPixelFromDip(2.0F));
                                            if (bgArray.length > 0) {
                                                drawable.setColor(android.graphics.Color.parseColor(bgArray[0]));
                                                if (bgArray.length > 1) {
                                                    drawable.setStroke(1, android.graphics.Color.parseColor(bgArray[1]));
                                                }
                                            }
                                            tagText.setBackground(drawable);
                                        }
                                        tagText.setText(content);
                                    } else {
                                        tagLayout.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates a key/value row without a parent; the returned view needs a parent's LayoutParams,
     * so they are set here, with full width and a 10 dip top margin.
     */
    private View createPriceItem(String priceKey, String priceValue) {
        View view = inflater.inflate(R.layout.yi_key_ig_select_seat_bar_flight_detail_price_item, null, false);
        TextView itemKey = (TextView) view.findViewById(R.id.flight_select_seat_bar_price_item_key);
        TextView itemValue = (TextView) view.findViewById(R.id.flight_select_seat_bar_price_item_value);

        itemKey.setText(priceKey);
        itemValue.setText(priceValue);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DeviceInfoUtil.getPixelFromDip(10.0F), 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Must be called with priceLayout present; it is null-checked and otherwise the call does
     * nothing. The first flag gates the child row and the second gates the infant row. The adult
     * row is always added. A fare-difference row is added only when the note text is non-empty and
     * the difference is positive.
     */
    public void renderPriceView(boolean isQuary, boolean showNoBaby, FlightPolicyInfoViewModel... selectedPolicyModels) {
        if (priceLayout != null) {
            priceLayout.setVisibility(VISIBLE);
            LinearLayout priceListLayout = (LinearLayout) priceLayout.findViewById(R.id.flight_mask_price_list_layout);
            // Clears rows from earlier calls so repeated renders do not stack duplicate price
            // items.
            priceListLayout.removeAllViewsInLayout();
            // Ticket type 0 is the fare shown under the adult label. For a bound-hotel policy, the
            // default room fee is added before formatting.
            long adultPrice = FlightUtil.getFlightPrice(0, selectedPolicyModels);
            //绑酒店套餐价格，价格=机票价+默认房费的和
            if (FlightBindHotelUtil.isFlightBindHotelPolicy(selectedPolicyModels)) {
                adultPrice = adultPrice + FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(selectedPolicyModels);
            }
            String adultPriceStr = StringUtil.toDecimalString(adultPrice);
            // Any selected package total is appended as a second amount. For example, fare 1200
            // and package 30 give "¥1200 + ¥30", assuming toDecimalString prints whole amounts
            // this way.
            StringBuilder adultPriceBuilder = new StringBuilder("¥" + adultPriceStr);
            // 套餐价格
            int adultPackagePrice = FlightUtil.getSelectedPackageTotalPrice(selectedPolicyModels);
            if (adultPackagePrice > 0) {
                adultPriceBuilder.append(" + ¥").append(StringUtil.toDecimalString(adultPackagePrice));
            }
            priceListLayout.addView(createPriceItem("成人", adultPriceBuilder.toString()));

            if (isQuary && FlightUtil.isSupportTicketType(1, selectedPolicyModels)) {
                // The child fare falls back from type 1, to type 4, to type 0. For example, if
                // types 1 and 4 are 0 and type 0 is 1200, the row shows ¥1200. It also reuses the
                // adult package price, because hasChildPrice captured only the type 1 result.
                long childPrice = FlightUtil.getFlightPrice(1, selectedPolicyModels);
                boolean hasChildPrice = childPrice > 0;
                if (childPrice == 0) {
                    // 儿童价格
                    childPrice = FlightUtil.getFlightPrice(4, selectedPolicyModels);
                }
                // 儿童价格如果为空，默认都是成人价格
                if (childPrice == 0) {
                    childPrice = FlightUtil.getFlightPrice(0, selectedPolicyModels);
                }
                // 只有儿童价格有效才显示
                if (childPrice > 0) {
                    String childPriceStr = "¥" + StringUtil.toDecimalString(childPrice);
                    // 没有儿童价时沿用成人套餐价
                    int childPackagePrice = hasChildPrice ? FlightUtil.getSelectedPackageTotalPrice(true, false, selectedPolicyModels) : adultPackagePrice;
                    if (childPackagePrice > 0) {
                        childPriceStr += " + ¥" + StringUtil.toDecimalString(childPackagePrice);
                    }
                    priceListLayout.addView(createPriceItem("儿童", childPriceStr));
                }
            }
            // 婴儿是否有
            if (showNoBaby && FlightUtil.isSupportTicketType(2, selectedPolicyModels)) {
                long babyTicketPrice = FlightUtil.getFlightPrice(2, selectedPolicyModels);
                // The infant row is skipped when its fare is zero or less; unlike the child row,
                // there is no fallback.
                if (babyTicketPrice > 0) {
                    String babyPriceStr = "¥" + StringUtil.toDecimalString(babyTicketPrice);
                    // 婴儿套餐价
                    int babyPackagePrice = FlightUtil.getSelectedPackageTotalPrice(false, true, selectedPolicyModels);
                    if (babyPackagePrice > 0) {
                        babyPriceStr += " + ¥" + StringUtil.toDecimalString(babyPackagePrice);
                    }
                    priceListLayout.addView(createPriceItem("婴儿", babyPriceStr));
                }
            }

            String priceNoteText = FlightBindHotelUtil.getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_PRICE_DETAIL_DIFF, selectedPolicyModels);
            long priceDiff = FlightBindHotelUtil.getFlightBindHotelPriceDiff(selectedPolicyModels);
            if (!StringUtil.isEmpty(priceNoteText) && priceDiff > 0) {
                priceListLayout.addView(createPriceItem(priceNoteText, "+¥" + StringUtil.toDecimalString(priceDiff)));
            }

            renderPriceLabel(selectedPolicyModels);
        }
    }

    /**
     * Builds the line under the price list. With no packages and no bound-hotel night text, it
     * reads "价格" plus the no-fee remark. Otherwise it lists "含机票", then the night count, then each
     * package name with any old-price message in parentheses, separated by "、". The remark is
     * added after a full-width comma. For example, one night string and one package give
     * 价格含机票、<nights>、<package>，<remark>.
     */
    private void renderPriceLabel(FlightPolicyInfoViewModel... selectedPolicyModels) {
        TextView priceNoteText = (TextView) priceLayout.findViewById(R.id.flight_mask_price_note_text);
        StringBuilder priceNoteBuilder = new StringBuilder();
        // Only type 0 packages are listed in the note, even when child or infant rows carry
        // package prices.
        ArrayList<FlightPackageShowModel> packageList = FlightUtil.getSelectedPackages(0, selectedPolicyModels);
        boolean hasPakage = packageList != null && !packageList.isEmpty();

        // The remark comes from a static-data lookup keyed FlightPriceNoTaxFeeRemark, with the
        // literal text passed as its second argument.
        String nofeeText = IncrementDBUtil.getTableFlightStaticDataByKey("FlightPriceNoTaxFeeRemark", "不含机建燃油");
        String nightCountStr = FlightBindHotelUtil.getBindedHotelNightCountString(selectedPolicyModels);
        // A bound-hotel policy counts here only if it also yields a non-empty night-count string.
        boolean hasBindHotel = FlightBindHotelUtil.isFlightBindHotelPolicy(selectedPolicyModels) && !StringUtil.isEmpty(nightCountStr);
        if (!hasPakage && !hasBindHotel) {
            priceNoteBuilder.append("价格").append(nofeeText);
            priceNoteText.setText(priceNoteBuilder);
        } else {
            priceNoteBuilder.append("含机票");
            if (hasBindHotel) {
                priceNoteBuilder.append("、").append(nightCountStr);
            }

            if (hasPakage) {
                for (FlightPackageShowModel packageModel : packageList) {
                    priceNoteBuilder.append("、").append(packageModel.packageName);
                    if (!StringUtil.emptyOrNull(packageModel.packageOldPriceMsg)) {
                        priceNoteBuilder.append("(").append(packageModel.packageOldPriceMsg).append(")");
                    }
                }
            }
            // Compares against the bare prefix length to tell whether anything was appended after
            // "含机票".
            if (priceNoteBuilder.length() > "含机票".length()) {
                priceNoteBuilder.append("，" + nofeeText);
                priceNoteText.setText("价格" + priceNoteBuilder);
            } else {
                priceNoteText.setText("价格" + nofeeText);
            }
        }
    }

    /***
     * 设置全程机票航程信息
     */
    public void renderView(boolean needShowComfort, boolean isComfort, int tripType, List<? extends FlightSegmentBaseViewModel>... orderDataList) {
        if (orderDataList != null) {
            int realLength = orderDataList.length;
            //是否是中转信息
            boolean isTransfer = FlightCommonUtil.isTransition(orderDataList);
            // An empty array also counts as one-way, but then neither leg block runs and the cards
            // keep their previous visibility.
            boolean oneWay = realLength <= 1;
            int itineraryStyle = 0;
            if (realLength > 0) {
                if (orderDataList[0] != null) {
                    if (tripType < 0 && oneWay) {
                        itineraryStyle = tripType * -1;
                    } else {
                        itineraryStyle = oneWay ? 0 : 1;
                    }

                    if (isTransfer) {
                        goSegmentCard.setVisibility(GONE);
                        goItineraryCard.setVisibility(VISIBLE);
                        // Here the third argument to a segment card is true, unlike the
                        // cache-driven overload, and needShowComfort is passed as its fifth
                        // argument.
                        goItineraryCard.renderView(orderDataList[0], itineraryStyle, false, isComfort);
                    } else {
                        goItineraryCard.setVisibility(GONE);
                        goSegmentCard.setVisibility(VISIBLE);
                        goSegmentCard.renderView(orderDataList[0], itineraryStyle, true, isComfort, needShowComfort);
                    }
                } else {
                    goSegmentCard.setVisibility(GONE);
                    goItineraryCard.setVisibility(GONE);
                }
            }

            //返程仅当非单程时显示
            if (realLength > 1) {
                if (orderDataList[1] != null) {
                    if (isTransfer) {
                        returnSegmentCard.setVisibility(GONE);
                        returnItineraryCard.setVisibility(VISIBLE);
                        returnItineraryCard.renderView(orderDataList[1], oneWay ? 0 : 2, false, isComfort);
                    } else {
                        returnItineraryCard.setVisibility(GONE);
                        returnSegmentCard.setVisibility(VISIBLE);
                        // The return segment card uses style 2 in a round trip, as does the return
                        // itinerary card.
                        returnSegmentCard.renderView(orderDataList[1], oneWay ? 0 : 2, true, isComfort, needShowComfort);
                    }
                } else {
                    // A null return list hides both return cards, while a null outbound list only
                    // hides the outbound cards.
                    returnSegmentCard.setVisibility(GONE);
                    returnItineraryCard.setVisibility(GONE);
                }
            }
        }
    }

}
