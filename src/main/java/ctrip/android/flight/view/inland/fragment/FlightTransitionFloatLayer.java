/*
 * Builds a floating panel for one flight fare policy. It shows the policy name or a tag, a
 * flash-sale countdown, a styled price line, an order button, an optional compare-price block, and
 * one or two switchable explanation pages, all drawn over a blurred snapshot of the fragment
 * beneath. The constructor looks up views, sets the blurred background, then fills everything from
 * policyInfo in bindData. Explanation pages are rebuilt by refreshExplainPage, which hands one
 * entry of policyInfo.middleExplainModel to the nested TicketRemarkBuilder to turn a list of
 * remark segments into nested LinearLayouts. Order-button and scroll-area handlers are attached
 * afterwards through setOnOrderClick and setScrollClick.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.ImageBlurUtil;
import ctrip.android.flight.view.common.util.TickerRegistry;
import ctrip.android.flight.view.common.widget.CtripPureTimeTicker;
import ctrip.android.flight.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandTicketRemarkBlockModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandTicketRemarkDetailModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandTicketRemarkLineModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandTicketRemarkSegModel;
import ctrip.android.flight.viewmodel.inland.model.InlandTicketRemardAreaType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * A LinearLayout that holds its own inflated content; callers create it with a policy, activity
 * info and the fragment whose drawing cache becomes the blurred backdrop.
 */
public class FlightTransitionFloatLayer extends LinearLayout {

    /**
     * Source of every value shown; both bindData and refreshExplainPage read it, and the
     * explanation models inside it may be changed by TicketRemarkBuilder and by expand toggles.
     */
    private FlightPolicyInfoViewModel policyInfo;
    private BasicActivityInfoViewModel activityInfo;

    private View rootView;
    private Button orderButton;
    private View comparePriceView;
    private Button hiddenOrderButton;
    private View scrollAreaFirst;
    private View scrollAreaSecond;

    private View explainSwitchArea;
    private TextView firstTabText;
    private TextView secondTabText;
    private ImageView firstTabIcon;
    private ImageView secondTabIcon;
    private ViewGroup explainContainer;

    /**
     * Tab the user asked for; tab clicks set it before calling refreshExplainPage, which turns it
     * into a page index.
     */
    private boolean showSecondExplain = false;
    /**
     * Index of the page currently in explainContainer, with -1 meaning none built yet, so the
     * first refresh always builds and later taps on the already-selected tab do nothing.
     */
    private int currentExplainIndex = -1;

    private Context context;

    public FlightTransitionFloatLayer(Context context,
                                      FlightPolicyInfoViewModel policyInfo,
                                      BasicActivityInfoViewModel activityInfo,
                                      FlightTransitionBaseFragment fragment) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.context = context;
        this.policyInfo = policyInfo;
        this.activityInfo = activityInfo;
        // Passing this as the root attaches the inflated layout to this view, and View.inflate
        // then returns the root, so rootView is this layout itself and later findViewById calls on
        // either give the same views.
        rootView = View.inflate(context, 1510146366, this);
        scrollAreaFirst = rootView.findViewById(R.id.scroll_area_first);
        scrollAreaSecond = rootView.findViewById(R.id.scroll_area_second);
        explainSwitchArea = rootView.findViewById(R.id.transition_explain_switch_area);
        firstTabText = (TextView) rootView.findViewById(R.id.transition_explain_first_tab);
        secondTabText = (TextView) rootView.findViewById(R.id.transition_explain_second_tab);
        firstTabIcon = (ImageView) rootView.findViewById(R.id.transition_explain_first_tab_icon);
        secondTabIcon = (ImageView) rootView.findViewById(R.id.transition_explain_second_tab_icon);
        explainContainer = (ViewGroup) rootView.findViewById(R.id.float_explain_container);
        // Runs before bindData; the tab views above must already be looked up because bindData
        // attaches listeners to them.
        setupBlurBackground(fragment);
        bindData();
    }

    /**
     * Turns showSecondExplain into index 0 or 1, forces 0 when there is only one page, and returns
     * early when there are no pages or the page is already shown. For example, with two pages and
     * the second tab tapped twice, the first tap builds page 1 and the second finds
     * currentExplainIndex equal to 1 and returns.
     */
    private void refreshExplainPage() {
        if (policyInfo.middleExplainModel.size() == 0) {
            return;
        }
        int index = showSecondExplain ? 1 : 0;
        if (policyInfo.middleExplainModel.size() == 1) {
            index = 0;
        }
        if (index >= policyInfo.middleExplainModel.size()) {
            return;
        }
        if (currentExplainIndex >= 0 && index == currentExplainIndex) {
            return;
        }
        currentExplainIndex = index;
        // Swaps the selected and unselected text appearances and icon backgrounds between the two
        // tabs, so the tab for the chosen index always carries the selected style.
        if (index == 1) {
            firstTabText.setTextAppearance(context, 2131428391);
            secondTabText.setTextAppearance(context, 1510604890);
            firstTabIcon.setBackgroundResource(1510080970);
            secondTabIcon.setBackgroundResource(1510080969);
        } else {
            firstTabText.setTextAppearance(context, 1510604890);
            secondTabText.setTextAppearance(context, 2131428391);
            firstTabIcon.setBackgroundResource(1510080969);
            secondTabIcon.setBackgroundResource(1510080970);
        }
        // The old page is removed first so the container only ever holds the page for
        // currentExplainIndex.
        explainContainer.removeAllViews();
        // The builder keeps the same list object it is given and may insert a placeholder segment
        // at its head, so the model list itself changes; on later rebuilds the head is already
        // that kind of segment and nothing more is inserted.
        TicketRemarkBuilder remarkBuilder = new TicketRemarkBuilder(context, policyInfo.middleExplainModel.get(index));
        LinearLayout remarkLayout = remarkBuilder.buildRemarkLayout();
        remarkLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        explainContainer.addView(remarkLayout);
    }

    private void bindData() {
        // The tab strip appears only when there are at least two explanation pages; with one page
        // it is hidden and refreshExplainPage shows page 0.
        if (policyInfo == null || policyInfo.middleExplainModel.size() > 1) {
            explainSwitchArea.setVisibility(VISIBLE);
            firstTabText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSecondExplain = false;
                    refreshExplainPage();
                }
            });
            secondTabText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSecondExplain = true;
                    refreshExplainPage();
                }
            });
        } else {
            explainSwitchArea.setVisibility(GONE);
        }

        // Starts on the first page; with an empty list nothing is built and the container stays
        // empty.
        if (policyInfo.middleExplainModel.size() > 0) {
            showSecondExplain = false;
            refreshExplainPage();
        }

        TextView tPackageName = (TextView) findViewById(R.id.policy_name_text_transition);
        // Itinerary policies show the combined grade name; others show the text FlightUtil derives
        // from the cabin and space info.
        if (policyInfo.isItinerary) {
            tPackageName.setText(policyInfo.combineGradeDisplayName);
        } else {
            tPackageName.setText(FlightUtil.getSpaceInfoDisplay(policyInfo));
        }

        TextView tTagView = (TextView) findViewById(R.id.tag_text_transition);
        // When the bound-hotel tip text is present it replaces the policy name: the tag is shown
        // with that text and the name view is hidden.
        if (tTagView != null
                && !StringUtil.isEmpty(policyInfo.flightBindHotelInfoViewModel.getFlightBindHotelSpaceTipStringInMiddleRefund())) {
            tTagView.setVisibility(VISIBLE);
            tTagView.setText(policyInfo.flightBindHotelInfoViewModel.getFlightBindHotelSpaceTipStringInMiddleRefund());
            tPackageName.setVisibility(GONE);
        } else {
            tTagView.setVisibility(GONE);
        }

        CtripPureTimeTicker flashSaleView = (CtripPureTimeTicker) findViewById(R.id.inland_flash_sale_text_transition);
        // Only the first promotion whose type equals the flash-sale value sets the countdown
        // target and is registered with the shared ticker; the break stops any later match from
        // registering the view again.
        if (policyInfo.tagInfoModel.isFlashSale) {
            flashSaleView.setVisibility(VISIBLE);
            for (FlightInlandPromotionViewModel promotionViewModel : policyInfo.flightPromotionList) {
                if (promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.FlashSale.getValue()) {
                    flashSaleView.setTargetMillsSeconds(promotionViewModel.targetMillsSeconds);
                    TickerRegistry.getInstance().register(flashSaleView);
                    break;
                }
            }
        } else {
            flashSaleView.setVisibility(GONE);
        }

        hiddenOrderButton = (Button) findViewById(R.id.policy_book_btn_hidden_transition);
        orderButton = (Button) findViewById(R.id.policy_book_btn_transition);
        orderButton.setOnTouchListener(touchLogListener);
        hiddenOrderButton.setOnTouchListener(touchLogListener);

        // The price line is a prefix string resource followed by the adult ticket price; the spans
        // split at index 1, so only the first character gets the first text appearance and the
        // rest gets the second.
        String priceStr = context.getString(2131230823)
                + policyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
        SpannableStringBuilder priceDisplay = new SpannableStringBuilder();
        priceDisplay.append(priceStr);
        priceDisplay.setSpan(new TextAppearanceSpan(context, 2131428231), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceDisplay.setSpan(new TextAppearanceSpan(context, 2131428908), 1, priceStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The package suffix is appended after the spans are set, and because both spans are
        // exclusive at their ends the added text does not take on either price style.
        if (!policyInfo.tagInfoModel.isKweiApply) {
            if (policyInfo.tagInfoModel.isMultiplePackage) {
                // The first argument is true only while the policy has neither finished loading
                // nor been operated on.
                priceDisplay.append(
                        FlightUtil.getOrderButtonDisplay(!policyInfo.hasLoadFinish && !policyInfo.isOperated, policyInfo.bindingPackageModelList));
            } else if (policyInfo.tagInfoModel.isBindOnePkg) {
                priceDisplay.append(FlightUtil.getBindOneOrderButtonDisplay(policyInfo.bindingPackageModelList));
            }
        }
        boolean atLeastOneSelected = FlightUtil.checkMultiPackageSelectedAtLeastOne(policyInfo);
        // The button is drawn gray only when the policy allows a gray state and no bundled package
        // is selected.
        boolean isOrderGray = policyInfo.canOrderBtnBeGray() && !atLeastOneSelected;
        // An empty buttonContent falls back to the default label, and the default label is
        // shortened to its one-character form. Other labels of four or more characters are split
        // after the second character, so a five-character label becomes two characters, a newline,
        // and three characters; labels of three characters stay on one line.
        String orderBtnStr = StringUtil.emptyOrNull(policyInfo.buttonContent) ? "预订" : policyInfo.buttonContent;
        if (orderBtnStr.equalsIgnoreCase("预订")) {
            orderBtnStr = "订";
        } else if (orderBtnStr.length() >= 4) {
            orderBtnStr = orderBtnStr.substring(0, 2) + "\n" +
                    orderBtnStr.substring(2, orderBtnStr.length());
        }
        // The hidden button is always hidden here, but it still gets the same touch logger and
        // click listener as the visible one.
        hiddenOrderButton.setVisibility(GONE);
        orderButton.setVisibility(VISIBLE);
        orderButton.setText(orderBtnStr);
        // The one-character label has its own background and a fixed text style whether gray or
        // not; other labels pick a background by gray state and a text style by both length and
        // gray state.
        if (orderBtnStr.equals("订")) {
            orderButton.setBackgroundResource(isOrderGray ?
                    1510080596 : 1510080594);
            orderButton.setTextAppearance(context,
                    2131428825);
        } else {
            orderButton.setBackgroundResource(isOrderGray ? 1510080596 :
                    1510081015);
            // Two-line labels always land here, since splitting a label of four or more characters
            // adds a newline and makes it at least five characters long; three-character labels do
            // too.
            if (orderBtnStr.length() > 2) {
                orderButton.setTextAppearance(context,
                        isOrderGray ? 2131428236 : 2131428230);
            } else {
                orderButton.setTextAppearance(context,
                        isOrderGray ? 2131428634 : 2131428626);
            }
        }

        TextView priceView = (TextView) findViewById(R.id.best_price_text_transition);
        priceView.setText(priceDisplay);

        comparePriceView = findViewById(R.id.float_compare_price_layout_transition);
        // The block needs both the tag flag and the cart switch. The first name goes to the first
        // slot and every later name overwrites the second, so with three names the third is the
        // one left showing.
        if (policyInfo.tagInfoModel.isComparePrice && policyInfo.cartridViewModel.comparePriceSwitch) {
            comparePriceView.setVisibility(VISIBLE);
            TextView otaName1 = (TextView) comparePriceView.findViewById(R.id.ota_name_1);
            TextView otaName2 = (TextView) comparePriceView.findViewById(R.id.ota_name_2);
            int k = 0;
            for (String otaName : policyInfo.getComparePriceList()) {
                if (k == 0) {
                    otaName1.setText(otaName);
                } else {
                    otaName2.setText(otaName);
                }
                k += 1;
            }
            TextView comparePriceContent = (TextView) comparePriceView.findViewById(R.id.compare_price_content);
            comparePriceContent.setText(policyInfo.cartridViewModel.comparePriceInfo);
        } else {
            comparePriceView.setVisibility(GONE);
        }
    }

    /**
     * Records touch-down and touch-up times under the middle-to-order trace key; returning false
     * leaves the event unconsumed so the button still handles the click.
     */
    private OnTouchListener touchLogListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY,
                            "touchBeginTime");
                    break;
                case MotionEvent.ACTION_UP:
                    FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY,
                            "touchEndTime");
                    break;

            }
            return false;
        }
    };

    /**
     * Must be called after construction, since both buttons are only looked up in bindData; both
     * buttons share the one listener.
     */
    public void setOnOrderClick(OnClickListener listener) {
        hiddenOrderButton.setOnClickListener(listener);
        orderButton.setOnClickListener(listener);
    }

    /**
     * Both scroll areas share the same listener, so one handler covers taps on either blank area.
     */
    public void setScrollClick(OnTouchListener blankTouchListener) {
        scrollAreaFirst.setOnTouchListener(blankTouchListener);
        scrollAreaSecond.setOnTouchListener(blankTouchListener);
    }

    /**
     * Shrinks the fragment snapshot, blurs it and sets it as the background of the blur area. A
     * null snapshot leaves that area as the layout defines it, and any exception on the way hides
     * the area and logs the error instead of failing construction.
     */
    private void setupBlurBackground(FlightTransitionBaseFragment fragment) {
        View blurArea = rootView.findViewById(R.id.blur_area_transition);
        try {
            Bitmap bt = fragment.getFragmentDrawingCache();
            if (bt != null) {
                Matrix matrix = new Matrix();
                // Scaling to 30% before blurring means, for example, a 1080x1920 snapshot becomes
                // 324x576, so the blur handles about a tenth of the pixels.
                matrix.postScale(0.3f, 0.3f);
                // 创建新的Bitmap对象
                bt = Bitmap.createBitmap(bt, 0, 0, bt.getWidth(),
                        bt.getHeight(), matrix, true);
            }
            if (bt != null) {
                // The blur radius is 5dp converted to pixels for the current screen.
                bt = ImageBlurUtil.blur(bt, DeviceInfoUtil.getPixelFromDip(5), true);
            }
            if (bt != null) {
                BitmapDrawable bgDrawable = new BitmapDrawable(bt);
                blurArea.setBackgroundDrawable(bgDrawable);
            }
        } catch (Exception e) {
            if (blurArea != null) {
                blurArea.setVisibility(GONE);
            }
            LogUtil.e(e.toString());
        }
    }

    /**
     * Turns a list of remark segments into one vertical layout, building each segment with a
     * method chosen by its area type and spacing it by the type of the segment before it.
     */
    private static class TicketRemarkBuilder {

        private ArrayList<FlightInlandTicketRemarkSegModel> segments = new ArrayList<>();

        private Context context = null;

        private LayoutInflater inflater = null;

        /**
         * When the list is empty or does not start with a sell-feature segment, a sell-feature
         * segment holding one note whose content is a single space is inserted at the head of the
         * given list, so the built layout always begins with a sell-feature section.
         */
        public TicketRemarkBuilder(Context context, ArrayList<FlightInlandTicketRemarkSegModel> segments) {
            this.segments = segments;
            this.context = context;
            if (this.context != null) {
                inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            if (this.segments.size() == 0 || this.segments.get(0).areaType != InlandTicketRemardAreaType
                    .SellFeature) {
                FlightInlandTicketRemarkSegModel tTempSeg = new FlightInlandTicketRemarkSegModel();
                tTempSeg.areaType = InlandTicketRemardAreaType.SellFeature;
                FlightInlandTicketRemarkBlockModel tNote = new FlightInlandTicketRemarkBlockModel();
                tNote.content = " ";
                tTempSeg.noteList.add(tNote);
                this.segments.add(0, tTempSeg);
            }
        }

        /**
         * Returns null when there is no context. Each built segment gets a top padding, kept
         * alongside its existing side and bottom padding: 17dp for sell-feature segments;
         * otherwise 32dp if first, else 32dp after sell-feature or refund, 29dp after buy-restrict
         * and 24dp after product info. For example [SellFeature, BuyRestrict, RefundInfo] gets 17,
         * 32 and 29dp.
         */
        public LinearLayout buildRemarkLayout() {
            LinearLayout retVal = null;
            if (context != null) {
                retVal = new LinearLayout(context);
                retVal.setOrientation(LinearLayout.VERTICAL);
                retVal.setBackgroundColor(Color.TRANSPARENT);
                FlightInlandTicketRemarkSegModel prevSeg = null;
                for (FlightInlandTicketRemarkSegModel seg : segments) {
                    LinearLayout segView = null;
                    // Area types without a case give no view and are skipped, yet they still
                    // become prevSeg and so set the next segment's spacing.
                    switch (seg.areaType) {
                        case SellFeature: {
                            segView = buildSellFeatureView(seg);
                            break;
                        }
                        case BuyRestrict: {
                            segView = buildBuyRestrictView(seg);
                            break;
                        }
                        case RefundInfo:
                        case ProductInfo: {
                            segView = buildRefundProductView(seg);
                            break;
                        }
                    }
                    if (segView != null) {
                        int marginTop = 0;
                        if (seg.areaType == InlandTicketRemardAreaType.SellFeature) {
                            marginTop = DeviceInfoUtil.getPixelFromDip(17);
                        } else {
                            if (prevSeg == null) {
                                marginTop = DeviceInfoUtil.getPixelFromDip(32);
                            } else {
                                if (prevSeg.areaType == InlandTicketRemardAreaType.SellFeature) {
                                    marginTop = DeviceInfoUtil.getPixelFromDip(32);
                                } else if (prevSeg.areaType == InlandTicketRemardAreaType.BuyRestrict) {
                                    marginTop = DeviceInfoUtil.getPixelFromDip(29);
                                } else if (prevSeg.areaType == InlandTicketRemardAreaType.RefundInfo) {
                                    marginTop = DeviceInfoUtil.getPixelFromDip(32);
                                } else if (prevSeg.areaType == InlandTicketRemardAreaType.ProductInfo) {
                                    marginTop = DeviceInfoUtil.getPixelFromDip(24);
                                }
                            }
                        }
                        segView.setPadding(segView.getPaddingLeft(),
                                marginTop,
                                segView.getPaddingRight(),
                                segView.getPaddingBottom());
                        retVal.addView(segView);
                    }
                    prevSeg = seg;
                }
                // A 32dp bottom padding closes the whole page.
                retVal.setPadding(0, 0, 0, DeviceInfoUtil.getPixelFromDip(32));
            }
            return retVal;
        }

        /**
         * Adds one horizontal row per note with text, holding a 37dp icon and the note text 24dp
         * to its right, with 4dp between rows. After layout it moves the divider so its bottom
         * lines up with the bottom of the note list.
         */
        private LinearLayout buildSellFeatureView(FlightInlandTicketRemarkSegModel seg) {
            LinearLayout retVal = (LinearLayout) inflater.inflate(1510146190, null);
            ImageView divider = (ImageView) retVal.findViewById(R.id.transition_sell_feature_divider);
            LinearLayout noteContainer = (LinearLayout) retVal.findViewById(R.id.transition_sell_feature_blocks);
            final ImageView rulerView = divider;
            boolean isFirst = true;
            for (FlightInlandTicketRemarkBlockModel block : seg.noteList) {
                if (StringUtil.emptyOrNull(block.content)) {
                    continue;
                }
                LinearLayout remarkBlockView = new LinearLayout(context);
                remarkBlockView.setOrientation(LinearLayout.HORIZONTAL);
                remarkBlockView.setGravity(Gravity.CENTER_VERTICAL);
                ImageView iconView = new ImageView(context);
                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Icons load asynchronously only when a URL is given; without one the 37dp slot
                // stays empty, so the text stays aligned across rows.
                if (!StringUtil.emptyOrNull(block.iconUrl)) {
                    ImageLoader.getInstance().displayImage(block.iconUrl, iconView);
                }
                int iconDim = DeviceInfoUtil.getPixelFromDip(37);
                remarkBlockView.addView(iconView, iconDim, iconDim);
                TextView textView = new TextView(context);
                textView.setTextAppearance(context, 1510604890);
                textView.setText(block.content);
                LayoutParams textViewProp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textViewProp.leftMargin = DeviceInfoUtil.getPixelFromDip(24);
                remarkBlockView.addView(textView, textViewProp);
                LayoutParams blockProp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (isFirst) {
                    isFirst = false;
                } else {
                    blockProp.topMargin = DeviceInfoUtil.getPixelFromDip(4);
                }
                noteContainer.addView(remarkBlockView, blockProp);
            }
            ViewTreeObserver tViewTreeObserver = rulerView.getViewTreeObserver();
            if (tViewTreeObserver != null) {
                // Sizes are only known after layout, so the divider top margin is set here as list
                // height minus divider height; for example a 200px list and a 20px divider give a
                // 180px margin. The listener removes itself only once both heights are positive,
                // so it keeps running on layout passes until then.
                tViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int listHeight = noteContainer.getMeasuredHeight();
                        int dividerHeightHalf = rulerView.getMeasuredHeight();
                        if (listHeight > 0 && dividerHeightHalf > 0) {
                            int dividerTopMargin = listHeight - dividerHeightHalf;
                            MarginLayoutParams p = (MarginLayoutParams) rulerView.getLayoutParams();
                            if (p != null) {
                                p.topMargin = dividerTopMargin;
                            }
                            rulerView.setLayoutParams(p);
                            ViewTreeObserver tViewTreeObserver = rulerView.getViewTreeObserver();
                            if (tViewTreeObserver != null) {
                                tViewTreeObserver.removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });
            }
            return retVal;
        }

        /**
         * Stacks one inflated block per note with 17dp side padding and 15dp between blocks; every
         * note gets a block, even one with empty text.
         */
        private LinearLayout buildBuyRestrictView(FlightInlandTicketRemarkSegModel seg) {
            LinearLayout retVal = new LinearLayout(context);
            retVal.setOrientation(LinearLayout.VERTICAL);
            retVal.setBackgroundColor(Color.TRANSPARENT);
            retVal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int padding17 = DeviceInfoUtil.getPixelFromDip(17);
            retVal.setPadding(padding17, 0, padding17, 0);
            boolean isFirst = true;
            for (FlightInlandTicketRemarkBlockModel block : seg.noteList) {
                View blockView = inflater.inflate(1510146191, null);
                ViewGroup blockWrapper = (ViewGroup) blockView.findViewById(R.id.buy_restrict_wrapper);
                TextView titleView = (TextView) blockView.findViewById(R.id.transition_table_line_title);
                TextView contentView = (TextView) blockView.findViewById(R.id.transition_table_line_content);
                titleView.setText(block.title);
                contentView.setText(block.content);
                // Without a title the wrapper view is hidden; with one it gets the bordered style
                // from styleBorder.
                if (StringUtil.emptyOrNull(block.title)) {
                    blockWrapper.setVisibility(GONE);
                } else {
                    blockWrapper.setVisibility(VISIBLE);
                    final ViewGroup finalBlockWrapper = blockWrapper;
                    final TextView finalTitleView = titleView;
                    styleBorder(finalBlockWrapper, finalTitleView);
                }
                LayoutParams blockViewProp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (isFirst) {
                    isFirst = false;
                } else {
                    blockViewProp.topMargin = DeviceInfoUtil.getPixelFromDip(15);
                }
                blockView.setLayoutParams(blockViewProp);
                retVal.addView(blockView);
            }
            return retVal;
        }

        /**
         * Draws a transparent box with a 1-pixel opaque blue stroke and 1dp corners behind the
         * wrapper, and gives the title its own text appearance.
         */
        private void styleBorder(ViewGroup blockContainer, TextView titleView) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.TRANSPARENT);
            // The stroke width is in raw pixels, not dp, so it stays one pixel wide on every
            // screen density.
            drawable.setStroke(1, 0xFF52C3F2);
            drawable.setCornerRadius(DeviceInfoUtil.getPixelFromDip(1));
            blockContainer.setBackgroundDrawable(drawable);
            titleView.setTextAppearance(context, 1510604858);
        }

        /**
         * Builds each note block as an optional title followed by its lines. Blocks after the
         * first are separated by a transparent spacer 30dp tall for refund info or 17dp tall for
         * product info; other types get no spacer.
         */
        private LinearLayout buildRefundProductView(FlightInlandTicketRemarkSegModel seg) {
            LinearLayout retVal = new LinearLayout(context);
            retVal.setOrientation(LinearLayout.VERTICAL);
            retVal.setBackgroundColor(Color.TRANSPARENT);
            retVal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            int padding17 = DeviceInfoUtil.getPixelFromDip(17);
            retVal.setPadding(padding17, 0, padding17, 0);
            boolean isFirst = true;
            for (FlightInlandTicketRemarkBlockModel block : seg.noteList) {
                int blockMarginTop = 0;
                if (isFirst) {
                    isFirst = false;
                } else {
                    if (seg.areaType == InlandTicketRemardAreaType.RefundInfo) {
                        blockMarginTop = DeviceInfoUtil.getPixelFromDip(30);
                    } else if (seg.areaType == InlandTicketRemardAreaType.ProductInfo) {
                        blockMarginTop = DeviceInfoUtil.getPixelFromDip(17);
                    }
                }
                if (blockMarginTop > 0) {
                    View blockPadding = new View(context);
                    blockPadding.setBackgroundColor(Color.TRANSPARENT);
                    retVal.addView(blockPadding, LayoutParams.MATCH_PARENT, blockMarginTop);
                }
                if (!StringUtil.emptyOrNull(block.title)) {
                    TextView titleView = new TextView(context);
                    titleView.setText(block.title);
                    titleView.setTextAppearance(context, 2131428548);
                    titleView.setLineSpacing(DeviceInfoUtil.getPixelFromDip(9), 1);
                    retVal.addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                FlightInlandTicketRemarkLineModel lastLine = null;
                // The first matching flag decides the view, checked in order: table, plain or
                // point text, numbered text, then timeline. A line matching none gives no view but
                // still becomes lastLine.
                for (FlightInlandTicketRemarkLineModel line : block.noteList) {
                    View lineView = null;
                    if (line.isTable) {
                        // A table gets a top divider only when the line before it in the block is
                        // not a table; each table ends with its own bottom line, so back-to-back
                        // tables share one divider.
                        lineView = buildTableView(line,
                                lastLine == null ? true : !lastLine.isTable);
                    } else if (line.isPlainText || line.isPointText) {
                        lineView = buildTextRemark(line, false);
                    } else if (line.isNumberText) {
                        lineView = buildTextRemark(line, true);
                    } else if (line.isTimeline) {
                        lineView = buildTimelineView(line);
                    }
                    int lineMarginTop;
                    if (lastLine == null) {
                        lineMarginTop = 0;
                    } else {
                        if (line.isTable) {
                            lineMarginTop = 0;
                        } else if (lastLine.isTable || lastLine.isTimeline) {
                            lineMarginTop = DeviceInfoUtil.getPixelFromDip(32);
                        } else {
                            lineMarginTop = DeviceInfoUtil.getPixelFromDip(24);
                        }
                    }
                    if (lineView != null) {
                        LayoutParams lineProp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        lineProp.topMargin = lineMarginTop;
                        lineView.setLayoutParams(lineProp);
                        retVal.addView(lineView);
                        // The toggle row is added right after the view it controls, so it stays
                        // visible when the collapsed view is hidden.
                        if (line.isExpandable) {
                            retVal.addView(buildExpandToggle(line, lineView));
                        }
                    }
                    lastLine = line;
                }
            }
            return retVal;
        }

        /**
         * Builds a right-aligned row with a label and a 20dp-tall arrow. Clicking it flips
         * isExpanded on the line model and reapplies the state; because the state lives on the
         * model, a page rebuilt from the same model starts in the state the user left it.
         */
        private LinearLayout buildExpandToggle(final FlightInlandTicketRemarkLineModel model,
                                               final View expandMaster) {
            LinearLayout retVal = new LinearLayout(context);
            retVal.setOrientation(LinearLayout.HORIZONTAL);
            retVal.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            retVal.setPadding(0,
                    DeviceInfoUtil.getPixelFromDip(12),
                    0,
                    DeviceInfoUtil.getPixelFromDip(4));
            retVal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView label = new TextView(context);
            label.setTextAppearance(context, 2131428413);
            label.setText(context.getResources().getString(1510539550));
            retVal.addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            final ImageView arrowImg = new ImageView(context);
            LayoutParams arrowImgProp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    DeviceInfoUtil.getPixelFromDip(20));
            arrowImgProp.leftMargin = DeviceInfoUtil.getPixelFromDip(6);
            arrowImg.setLayoutParams(arrowImgProp);
            arrowImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            retVal.addView(arrowImg);
            updateExpandState(model, expandMaster, arrowImg);
            retVal.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.isExpanded = !model.isExpanded;
                    updateExpandState(model, expandMaster, arrowImg);
                }
            });
            return retVal;
        }

        /**
         * Expanded shows the controlled view and one arrow drawable; collapsed removes the view
         * from layout with GONE and shows the other arrow.
         */
        private void updateExpandState(FlightInlandTicketRemarkLineModel model,
                                       View expandMaster,
                                       ImageView arrowView) {
            if (model.isExpanded) {
                expandMaster.setVisibility(VISIBLE);
                arrowView.setImageDrawable(context.getResources().getDrawable(1510081119));
            } else {
                expandMaster.setVisibility(GONE);
                arrowView.setImageDrawable(context.getResources().getDrawable(1510081118));
            }
        }

        /**
         * Builds an optional 1-pixel top divider, an inflated header with the line title, one
         * inflated row per detail, an optional description, and a 1-pixel bottom line that is
         * always added.
         */
        private LinearLayout buildTableView(FlightInlandTicketRemarkLineModel line,
                                            boolean showDividerOnTop) {
            LinearLayout retVal = new LinearLayout(context);
            retVal.setOrientation(LinearLayout.VERTICAL);
            retVal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (showDividerOnTop) {
                View dividerView = new View(context);
                dividerView.setBackgroundColor(0xFFD9D9DE);
                retVal.addView(dividerView, LayoutParams.MATCH_PARENT, 1);
            }
            View headerView = inflater.inflate(1510146193, null);
            retVal.addView(headerView);
            TextView titleView = (TextView) headerView.findViewById(R.id.transition_table_line_title);
            ViewGroup headerContent = (ViewGroup) headerView.findViewById(R.id.transition_table_line_content);
            titleView.setText(line.title);
            int detailCount = 0;
            for (FlightInlandTicketRemarkDetailModel detail : line.noteList) {
                // Details with both title and content empty are skipped and not counted, so the
                // 10dp gap goes only between rows actually shown.
                if (StringUtil.emptyOrNull(detail.title) && StringUtil.emptyOrNull(detail.content)) {
                    continue;
                }
                detailCount++;
                View contentLineView = inflater.inflate(1510146192, null);
                TextView lineTitleView = (TextView) contentLineView.findViewById(R.id.transition_table_line_title);
                TextView lineContentView = (TextView) contentLineView.findViewById(R.id.transition_table_line_content);
                lineTitleView.setText(detail.title);
                lineContentView.setText(detail.content);
                if (detailCount != 1) {
                    LayoutParams lineTextProp = new LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    lineTextProp.topMargin = DeviceInfoUtil.getPixelFromDip(10);
                    contentLineView.setLayoutParams(lineTextProp);
                }
                headerContent.addView(contentLineView);
            }
            if (!StringUtil.emptyOrNull(line.desc)) {
                TextView descView = new TextView(context);
                descView.setText(line.desc);
                descView.setTextAppearance(context, 2131428575);
                LayoutParams prop = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The description sits 10dp below the rows only when at least one row was shown;
                // otherwise it starts right under the header title.
                if (detailCount > 0) {
                    prop.topMargin = DeviceInfoUtil.getPixelFromDip(10);
                }
                descView.setLayoutParams(prop);
                descView.setLineSpacing(DeviceInfoUtil.getPixelFromDip(5), 1);
                headerContent.addView(descView);
            }
            View bottomLine = new View(context);
            bottomLine.setBackgroundColor(0xFFD9D9DE);
            retVal.addView(bottomLine, LayoutParams.MATCH_PARENT, 1);
            return retVal;
        }

        /**
         * Builds the line title followed by one text view per detail. When indent is true each
         * content gets a running number, so contents "a" and "b" become "1.a" and "2.b"; empty
         * contents are numbered too.
         */
        private LinearLayout buildTextRemark(FlightInlandTicketRemarkLineModel line,
                                             boolean indent) {
            LinearLayout retVal = new LinearLayout(context);
            retVal.setOrientation(LinearLayout.VERTICAL);
            retVal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView titleView = new TextView(context);
            titleView.setText(line.title);
            titleView.setTextAppearance(context, 2131428548);
            titleView.setLineSpacing(DeviceInfoUtil.getPixelFromDip(9), 1);
            retVal.addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int index = 1;
            for (FlightInlandTicketRemarkDetailModel detail : line.noteList) {
                TextView contentView = new TextView(context);
                String content = detail.content;
                if (indent) {
                    content = index + "." + content;
                    index++;
                }
                contentView.setText(content);
                contentView.setTextAppearance(context, 2131428575);
                contentView.setLineSpacing(DeviceInfoUtil.getPixelFromDip(8), 1);
                retVal.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            return retVal;
        }

        /**
         * Builds the title and one inflated entry per detail. Every entry but the last keeps its
         * connector, which after layout is sized to 1 pixel wide and the text's measured height
         * plus 2dp tall; for example 60px of text at 3x density gives 66px.
         */
        private LinearLayout buildTimelineView(FlightInlandTicketRemarkLineModel line) {
            LinearLayout retVal = new LinearLayout(context);
            retVal.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(line.title);
            titleView.setTextAppearance(context, 2131428548);
            titleView.setLineSpacing(DeviceInfoUtil.getPixelFromDip(9), 1);
            retVal.addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int size = line.noteList.size();
            for (int i = 0; i < size; i++) {
                FlightInlandTicketRemarkDetailModel detail = line.noteList.get(i);
                LinearLayout timelineEntryView =
                        (LinearLayout) inflater.inflate(1510146194, null);
                timelineEntryView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                final TextView contentText = (TextView) timelineEntryView.findViewById(R.id.transition_timeline_line_title);
                contentText.setText(detail.content);
                contentText.measure(MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0,
                                MeasureSpec.UNSPECIFIED));
                final View connector = timelineEntryView.findViewById(R.id.transition_timeline_line_mark);
                // The last entry hides its connector, so the line stops at the final item.
                if (i == size - 1) {
                    connector.setVisibility(GONE);
                } else {
                    contentText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int textHeight = contentText.getMeasuredHeight() + DeviceInfoUtil.getPixelFromDip(2);
                            if (textHeight > 0) {
                                LayoutParams connectorLineProp = new LayoutParams(1, textHeight);
                                connector.setLayoutParams(connectorLineProp);
                                // The listener removes itself once it has sized the connector, so
                                // the connector is set only once per entry.
                                contentText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
                }
                retVal.addView(timelineEntryView);
            }
            return retVal;
        }
    }
}
