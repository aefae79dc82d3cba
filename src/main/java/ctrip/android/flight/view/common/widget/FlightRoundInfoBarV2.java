/*
 * Renders a round-trip summary bar: departure texts for the outbound and return legs, a ticketing
 * remark, and adult, child and infant price lines. Two A/B flags are read once at construction and
 * fixed for the life of the view: isTwoLine picks which return-date TextView is filled, and
 * isNewStyle picks separate price rows or one combined row. One of the renderView overloads fills
 * the date area, taking a full detail model or two segment lists. renderPriceView works out
 * per-passenger prices from policy models and hands preformatted strings to one of two private
 * renderers.
 */
package ctrip.android.flight.view.common.widget;

import ctrip.android.flight.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

/**
 * Views are bound by initView from the inflated layout, so every field below is non-null once
 * construction returns.
 */
public class FlightRoundInfoBarV2 extends RelativeLayout {
    protected Context mCxt;
    private TextView goDateView, returnDateView, ticketTimeRemarkView, adultPriceView, returnDateTopView, returnLabelView;
    private TextView childPriceView;
    private TextView infantPriceView;
    private TextView combinedPriceView;
    // 是否使用双行视图
    private boolean isTwoLine = true;
    //是否使用新的视图
    private boolean isNewStyle = false;
    private LinearLayout dateContainerView;

    private SVGImageView goArrowImageView;
    private SVGImageView returnArrowImageView;

    public FlightRoundInfoBarV2(Context context) {
        this(context, null);
    }

    public FlightRoundInfoBarV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCxt = context;
        // Both flags must be set before initView, because initView uses them to choose which views
        // are visible.
        isTwoLine = FlightABTestUtilLocal.isInlandRoundOrderPageTopBarTwoLine();
        isNewStyle = FlightABTestUtilLocal.isInlandOrderPageTopBarNewStyle();
        initView();
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this layout itself and the lookups
     * search this bar's own subtree.
     */
    protected void initView() {
        LayoutInflater mInflater = (LayoutInflater) (this.mCxt)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(
                R.layout.flight_round_info_bar_v2, this, true);
        goDateView = (TextView) view.findViewById(R.id.tv_gotimedate);
        returnLabelView = (TextView) view.findViewById(R.id.tv_return_label);
        returnDateView = (TextView) view.findViewById(R.id.tv_returntimedate);
        adultPriceView = (TextView) view.findViewById(R.id.tv_adult_price);
        ticketTimeRemarkView = (TextView) view.findViewById(R.id.tv_ticketTimeRemark);
        childPriceView = (TextView) view.findViewById(R.id.tv_child_price);
        infantPriceView = (TextView) view.findViewById(R.id.tv_infant_price);
        combinedPriceView = (TextView) view.findViewById(R.id.tv_combined_price);

        dateContainerView = (LinearLayout) view.findViewById(R.id.ll_date_container);
        returnDateTopView = (TextView) view.findViewById(R.id.tv_returntimedate_top);

        goArrowImageView = view.findViewById(R.id.ic_go_arrow);
        returnArrowImageView = view.findViewById(R.id.ic_return_arrow);
        // 如果是双行视图，隐藏单行布局
        if (isTwoLine) {
            // In two-line mode the return text goes to returnDateTopView inside dateContainerView;
            // in one-line mode it goes to returnDateView beside its label.
            returnDateView.setVisibility(View.GONE);
            returnLabelView.setVisibility(View.GONE);
            dateContainerView.setVisibility(View.VISIBLE);
        } else {
            // 单行视图，使用原来的布局
            returnDateView.setVisibility(View.VISIBLE);
            returnLabelView.setVisibility(View.VISIBLE);
            dateContainerView.setVisibility(View.GONE);
        }

        // The new style shows the arrow on the return side and hides the outbound one; the old
        // style does the reverse.
        if (isNewStyle) {
            goArrowImageView.setVisibility(GONE);
            returnArrowImageView.setVisibility(VISIBLE);
        } else {
            goArrowImageView.setVisibility(VISIBLE);
            returnArrowImageView.setVisibility(GONE);
        }
    }

    /**
     * Fills dates only when the model exists and both leg lists have entries, taking the first
     * segment of each leg through the model's getters; otherwise the date texts stay as they were.
     * The remark is handled separately below, so it still updates when the dates are skipped.
     */
    public void renderView(FlightDetailViewModel orderViewModel) {

        // orderViewModel is null-checked, but the two lists are not, so the model must always
        // carry both lists.
        if (orderViewModel != null && orderViewModel.flightSegmentListForGo.size() > 0 && orderViewModel.flightSegmentListForReturn.size() > 0) {
            FlightSegmentBaseViewModel lgmOut = orderViewModel.getGoFirstSegment();
            String goText;
            // This overload joins date, week and time with two spaces, while the list overload
            // uses single spaces.
            if (isTwoLine) {
                // 双行布局用多空格分隔
                goText = lgmOut.departureDate4Display + "  " + lgmOut.departureWeek4Display + "  " + lgmOut.departureTime4Display;
            } else {
                // 单行布局只显示日期
                goText = lgmOut.departureDate4Display;
            }
            goDateView.setText(goText);
            FlightSegmentBaseViewModel lgmBack = orderViewModel.getReturnFirstSegment();

            String returnText;
            if (isTwoLine) {
                // 双行布局用多空格分隔
                returnText = lgmBack.departureDate4Display + "  " + lgmBack.departureWeek4Display + "  " + lgmBack.departureTime4Display;
            } else {
                // 单行布局只显示日期
                returnText = lgmBack.departureDate4Display;
            }

            // 根据布局类型设置文本
            if (isTwoLine) {
                returnDateTopView.setText(returnText);
            } else {
                returnDateView.setText(returnText);
            }

            // Here the new-style appearance is applied only when dates were rendered; the list
            // overload applies it unconditionally.
            if (isNewStyle) {
                goDateView.setTextAppearance(getContext(), R.style.flight_text_24_ffffff_midyahei);
                returnDateTopView.setTextAppearance(getContext(), R.style.flight_text_24_ffffff_midyahei);
            }
        }

        String remark;
        // The remark comes only from the selected return policy; a null model or policy gives an
        // empty remark.
        if (orderViewModel != null && orderViewModel.selectedReturnPolicyModel != null) {
            remark = orderViewModel.selectedReturnPolicyModel.ticketTimeRemark;
        } else {
            remark = "";
        }

        // The remark row appears only when the remark is non-empty and the old style is active;
        // either an empty remark or the new style hides it.
        if (!remark.isEmpty() && !isNewStyle) {
            ticketTimeRemarkView.setVisibility(VISIBLE);
            ticketTimeRemarkView.setText(remark);
        } else {
            ticketTimeRemarkView.setVisibility(GONE);
        }

    }

    /**
     * Each leg is handled on its own, so a null or empty list leaves that leg's previous text in
     * place while the other still updates; only index 0 of each list is used.
     */
    public void renderView(List<? extends FlightSegmentBaseViewModel> segListGo, List<? extends FlightSegmentBaseViewModel> segListBack) {
        if (segListGo != null && segListGo.size() > 0) {
            FlightSegmentBaseViewModel so = segListGo.get(0);
            String goText;
            if (isTwoLine) {
                // 双行布局用空格分隔
                goText = so.departureDate4Display + " " + so.departureWeek4Display + " " + so.departureTime4Display;
            } else {
                // 单行布局只显示日期
                goText = so.departureDate4Display;
            }
            goDateView.setText(goText);
        }

        if (segListBack != null && segListBack.size() > 0) {
            FlightSegmentBaseViewModel sb = segListBack.get(0);
            String returnText;
            if (isTwoLine) {
                // 双行布局用空格分隔
                returnText = sb.departureDate4Display + " " + sb.departureWeek4Display + " " + sb.departureTime4Display;
            } else {
                // 单行布局只显示日期
                returnText = sb.departureDate4Display;
            }

            // 根据布局类型设置文本
            if (isTwoLine) {
                returnDateTopView.setText(returnText);
            } else {
                returnDateView.setText(returnText);
            }
        }

        // Runs even when both lists were null or empty, restyling whatever text is already
        // present.
        if (isNewStyle) {
            goDateView.setTextAppearance(getContext(), R.style.flight_text_24_ffffff_midyahei);
            returnDateTopView.setTextAppearance(getContext(), R.style.flight_text_24_ffffff_midyahei);
        }
    }

    /**
     * The adult price is the sum of every policy's adult ticket price. The child price falls back
     * through three sources in turn. The infant price has no fallback. Package totals come from
     * FlightUtil.getSelectedPackageTotalPrice. Each part is appended as "+¥n" in the new style and
     * " + ¥n" in the old one.
     */
    public void renderPriceView(boolean enableChild, boolean enableBaby, FlightPolicyInfoViewModel... policyModels) {
        // The adult-side package total; it is also the child's package total whenever the child
        // price did not come from getChildPrice.
        int selectedPackage = FlightUtil.getSelectedPackageTotalPrice(policyModels);
        String childPriceText = "";
        String infantPriceText = "";
        // 判断仓位政策中是否支持儿童、婴儿票
        long childPrice = 0;
        long babyPrice = 0;
        // Set only when the direct child fare is positive; it decides whether the child-specific
        // package total is used.
        boolean isChildSelectedPackage = false;

        if (isChildTicketSupported(enableChild, policyModels)) {
            childPrice = getChildPrice(policyModels);
            isChildSelectedPackage = childPrice > 0;
            // Fallback order: direct child fare, then the summed child change-class price, then
            // the summed adult price. For example, a direct fare of 0 and a change-class sum of 0
            // with adult prices 500 and 600 gives a child price of 1100.
            if (childPrice == 0) {
                childPrice = sumChildChangeClassPrice(policyModels);
            }
            if (childPrice == 0) {
                childPrice = sumAdultPrice(policyModels);
            }
            if (childPrice > 0) {
                childPriceText = "儿童¥" + StringUtil.toDecimalString(childPrice);
                // A child-specific package total is used only with a direct child fare; otherwise
                // the child line repeats the adult package total.
                int childTotalPrice = isChildSelectedPackage ? FlightUtil.getSelectedPackageTotalPrice(true, false, policyModels) : selectedPackage;
                if (childTotalPrice > 0) {
                    childPriceText += isNewStyle ? "+¥" : " + ¥";
                    childPriceText += StringUtil.toDecimalString(childTotalPrice);
                }
            }
        }

        // Infants get a line only when the direct infant fare is positive; no fallback applies, so
        // a zero fare hides the line.
        if (isBabyTicketSupported(enableBaby, policyModels)) {
            babyPrice = getBabyPrice(policyModels);
            if (babyPrice > 0) {
                infantPriceText = "婴儿¥" + StringUtil.toDecimalString(babyPrice);
                // The (false, true) arguments request the infant package total; the infant line
                // gains no "+¥" part when this total is 0.
                int babyTotalPrice = FlightUtil.getSelectedPackageTotalPrice(false, true, policyModels);
                if (babyTotalPrice > 0) {
                    infantPriceText += isNewStyle ? "+¥" : " + ¥";
                    infantPriceText += StringUtil.toDecimalString(babyTotalPrice);
                }
            }
        }

        // Computed without any support check, so the adult line is always produced, reading "¥0"
        // when policyModels is null or empty.
        long sumAdultPrice = sumAdultPrice(policyModels);
        String adultPriceText = StringUtil.toDecimalString(sumAdultPrice);
        String adultPrice = "¥" + adultPriceText;
        // For example, with adult text "1100" and a package total of 30, adultPrice becomes "¥1100
        // + ¥30" in the old style or "¥1100+¥30" in the new style.
        if (selectedPackage > 0) {
            adultPrice += isNewStyle ? "+¥" : " + ¥";
            adultPrice += StringUtil.toDecimalString(selectedPackage);
        }
        // adultPriceText is passed along with the composed string so the renderers can place spans
        // over just the number.
        if (isNewStyle) {
            renderPriceCombined(adultPriceText, adultPrice, childPriceText, infantPriceText);
        } else {
            renderPriceDefault(adultPriceText, adultPrice, childPriceText, infantPriceText);
        }
    }

    /**
     * Old style: separate child, infant and adult TextViews, with the combined view hidden.
     */
    private void renderPriceDefault(String adultPriceText, String adultPrice, String childPriceText, String infantPriceText) {
        combinedPriceView.setVisibility(GONE);

        if (!StringUtil.isEmpty(childPriceText)) {
            childPriceView.setVisibility(VISIBLE);
            childPriceView.setText(childPriceText);
        } else {
            childPriceView.setVisibility(GONE);
        }

        if (!StringUtil.isEmpty(infantPriceText)) {
            infantPriceView.setVisibility(VISIBLE);
            infantPriceView.setText(infantPriceText);
        } else {
            infantPriceView.setVisibility(GONE);
        }

        // adult
        adultPriceView.setVisibility(VISIBLE);
        // This relies on the visibilities set just above, so the child and infant views must be
        // updated before the adult view. For an adult-only bar, the "成人" prefix is dropped and the
        // number is styled instead.
        if (childPriceView.getVisibility() == GONE && infantPriceView.getVisibility() == GONE) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(adultPrice);
            // The span starts at index 1, just past "¥", and covers only the adult digits; in
            // "¥1100 + ¥30" it spans "1100" and leaves the package part unstyled.
            ssb.setSpan(new TextAppearanceSpan(mCxt, R.style.flight_text_26_ffffff_yahei), 1, 1 + adultPriceText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            adultPriceView.setText(ssb);
        } else {
            // With other passenger lines visible, the adult line gets the "成人" prefix as plain
            // text with no span.
            String adultPriceTextStr = "成人" + adultPrice;

            adultPriceView.setText(adultPriceTextStr);
        }
    }

    /**
     * New style: the three separate price views are hidden and everything is written into
     * combinedPriceView.
     */
    private void renderPriceCombined(String adultPriceText, String adultPrice, String childPriceText, String infantPriceText) {
        childPriceView.setVisibility(GONE);
        infantPriceView.setVisibility(GONE);
        adultPriceView.setVisibility(GONE);
        combinedPriceView.setVisibility(VISIBLE);
        String adultPriceTextStr = "成人" + adultPrice;

        // 合并显示，用 | 分隔
        String combinedText = "";
        combinedText += adultPriceTextStr;
        // The adult-only case is styled with spans; any child or infant text switches to plain
        // text joined by " | ".
        if (StringUtil.isEmpty(childPriceText) && StringUtil.isEmpty(infantPriceText) && !StringUtil.isEmpty(adultPriceText)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(adultPriceTextStr);
            ssb.setSpan(new TextAppearanceSpan(mCxt, R.style.flight_text_28_cccccc_white_yahei), 0, ssb.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first two characters are "成人", so the inner span from 2 to 3 plus the adult text
            // length covers "¥" and the digits; in "成人¥1100+¥30" it covers "¥1100". The outer span
            // styles the whole string first.
            ssb.setSpan(new TextAppearanceSpan(mCxt, R.style.flight_text_26_ffffff_yahei), 2, 2 + 1 + adultPriceText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            combinedPriceView.setText(ssb);
        } else {
            // Child text is appended before infant text, giving for example "成人¥1100 | 儿童¥… |
            // 婴儿¥…".
            if (!StringUtil.isEmpty(childPriceText)) {
                combinedText += " | " + childPriceText;

            }
            if (!StringUtil.isEmpty(infantPriceText)) {
                combinedText += " | " + infantPriceText;
            }
            combinedPriceView.setText(combinedText);
        }
    }

    /**
     * Null array, empty array and null entries all add 0.
     */
    private long sumAdultPrice(FlightPolicyInfoViewModel... policyInfoModels) {
        long ret = 0;
        if (policyInfoModels != null && policyInfoModels.length > 0) {
            for (FlightPolicyInfoViewModel f : policyInfoModels) {
                if (f != null) {
                    // Each non-null policy must carry a full price-model chain down to priceValue;
                    // the chain is not null-checked.
                    ret += f.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
                }
            }
        }

        return ret;
    }

    /**
     * Adds up the child change-class ticket prices with the same null handling as sumAdultPrice;
     * used only when the direct child fare is 0.
     */
    private long sumChildChangeClassPrice(FlightPolicyInfoViewModel... policyInfoModels) {
        long ret = 0;
        if (policyInfoModels != null && policyInfoModels.length > 0) {
            for (FlightPolicyInfoViewModel f : policyInfoModels) {
                if (f != null) {
                    ret += f.flightPolicyPriceModel.childChangeClassPriceModel.ticketPrice.priceValue;
                }
            }
        }

        return ret;
    }

    // 1: 儿童
    private long getChildPrice(FlightPolicyInfoViewModel... policyInfoModel) {
        return FlightUtil.getFlightChildBabyPrice(1, policyInfoModel);
    }

    // 2: 婴儿
    private long getBabyPrice(FlightPolicyInfoViewModel... policyInfoModel) {
        return FlightUtil.getFlightChildBabyPrice(2, policyInfoModel);
    }

    /**
     * Short-circuit evaluation means FlightUtil is not consulted when enableChild is false.
     */
    private boolean isChildTicketSupported(boolean enableChild, FlightPolicyInfoViewModel... policyModels) {
        return enableChild && FlightUtil.isSupportTicketType(1, policyModels);
    }

    /**
     * Both the caller's enableBaby flag and the policy check for type 2 must hold.
     */
    private boolean isBabyTicketSupported(boolean enableBaby, FlightPolicyInfoViewModel... policyModels) {
        return enableBaby && FlightUtil.isSupportTicketType(2, policyModels);
    }
}
