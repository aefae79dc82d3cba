/*
 * Static helpers for the international flight booking screens, in four groups. Tagged reminder
 * text becomes styled spans: renderRemindInfo colours the text between [key] and [/key],
 * renderReminderTitle and renderReminderContent apply it line by line, and dealDPRemindInfo turns
 * the first href anchor into a clickable span. Fare arithmetic builds up from
 * getSingleTicketAmount through getTotalTicketAmount and getAverageTicketAmount. dealQteChange and
 * dealRecommendBackupPolicyChange use those sums to write old and new prices back into the order
 * bean they receive and to choose a tip template. The remaining helpers add tag views to layouts,
 * check passenger counts against static-data limits, and start the list or inquire activities.
 */
package ctrip.android.flight.view.global.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ta.utdid2.android.utils.StringUtils;

import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.util.SpannableUtil;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.android.flight.view.common.widget.FlightSplicesTagTextView;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.view.model.FlightTagInfoViewModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightTicketPricePicker;
import ctrip.android.flight.viewmodel.global.FlightIntlBackupPolicyChangeViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlQTEChangeViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlTotalAmountCalculator;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state; the only mutable static field is the flag below, and the price methods
 * change the order beans passed to them.
 */
public class FlightIntlUtil {

    /**
     * Starts false and is only ever set to true, by closeGlobalListFilterOnlyDirectPop; nothing in
     * this class sets it back.
     */
    public static boolean hasCloseGlobalListFilterOnlyDirectPop = false;

    public static void closeGlobalListFilterOnlyDirectPop() {
        hasCloseGlobalListFilterOnlyDirectPop = true;
    }

    /**
     * Keys for bundle extras and caller flags; each value equals its constant name except
     * SHOW_DP_GUARANTEE_SOURCE_MID.
     */
    public static final String ADULT_COUNT_KEY = "ADULT_COUNT_KEY";
    public static final String CHILD_COUNT_KEY = "CHILD_COUNT_KEY";
    public static final String BABY_COUNT_KEY = "BABY_COUNT_KEY";
    public static final String STU_CLEAN_KEY = "STU_CLEAN_KEY";
    public static final String FROM_SINGLE_RECOMM_RETURN_KEY = "FROM_SINGLE_RECOMM_RETURN_KEY";
    public static final String FROM_ORDER_KEY = "FROM_ORDER_KEY";
    public static final String GO_CALENDAR = "GO_CALENDAR";
    public static final String RETURN_CALENDAR = "RETURN_CALENDAR";
    /**
     * The three SHOW_DP_GUARANTEE_* values are the case labels dealDPRemindInfo switches on to
     * choose which click code to log.
     */
    public static final String SHOW_DP_GUARANTEE_SOURCE_MID = "SHOW_DP_GUARANTEE_MID";
    public static final String SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG = "SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG";
    public static final String SHOW_DP_GUARANTEE_SOURCE_ORDER = "SHOW_DP_GUARANTEE_SOURCE_ORDER";
    public static final String SEAT_SOLD_OUT = "SEAT_SOLD_OUT";


    /**
     * A null context is ignored. CLEAR_TOP with SINGLE_TOP closes any activities above an existing
     * GlobalListActivityForGo and delivers the bundle to that instance instead of stacking a
     * second list screen.
     */
    public static void goListAndRefresh(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, GlobalListActivityForGo.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Splits source into the text between [key] and [/key] pairs and the text outside them, then
     * appends each piece with its own colour span. Example: source "a[R]b[/R]c", key "R" gives
     * "abc", with "a" and "c" in foreColorString and "b" in foreColor. Text without a complete
     * pair is returned whole in foreColorString, tags included. key is placed into the regex
     * unescaped, and source must be non-null.
     */
    @NonNull
    public static SpannableStringBuilder renderRemindInfo(String source, String key, int foreColorString, int foreColor) {
        // Each Pair holds the start and end offsets of one matched tag, so the tag text can later
        // be skipped.
        List<Pair<Integer, Integer>> startList = new ArrayList<>();
        List<Pair<Integer, Integer>> endList = new ArrayList<>();
        String strCompileStart = "\\[" + key + "\\]";
        Pattern pattern = Pattern.compile(strCompileStart);
        Matcher matcher = pattern.matcher(source);
        while (matcher.find()) {
            startList.add(new Pair<>(matcher.start(), matcher.end()));
        }
        // Closing tags are collected separately; they are paired with opening tags by list
        // position, not by nesting.
        String strCompileEnd = "\\[/" + key + "\\]";
        Pattern patternEnd = Pattern.compile(strCompileEnd);
        Matcher matcherEnd = patternEnd.matcher(source);
        while (matcherEnd.find()) {
            endList.add(new Pair<>(matcherEnd.start(), matcherEnd.end()));
        }
        List<String> resultList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        int startIndex = 0;
        int endIndex = 0;
        int start = 0;
        int end;
        int startListSize = startList.size();
        int endListSize = endList.size();
        // endIndex walks the opening-tag list and startIndex walks the closing-tag list. Pairing
        // stops when either list runs out, so unmatched trailing tags stay in the plain tail.
        while (endIndex < startListSize && startIndex < endListSize) {
            Pair<Integer, Integer> startPair = startList.get(endIndex);
            Pair<Integer, Integer> endPair = endList.get(startIndex);
            // A closing tag that comes before the current opening tag cannot close it, so it is
            // skipped. Example: "[/R]x[R]y[/R]" discards the first "[/R]" as a pair.
            if (endPair.first < startPair.first) {
                startIndex++;
                continue;
            }

            // Text from the end of the previous closing tag up to this opening tag is plain text;
            // it is skipped when empty, e.g. when the source starts with a tag.
            end = startPair.first;
            if (end > start) {
                resultList.add(source.substring(start, end));
                colorList.add(foreColorString);
            }
            // The next plain segment begins after the closing tag, which drops both tags from the
            // output. With a second opening tag before the first close, "[R]a[R]b[/R]" produces
            // the highlighted piece "a[R]b".
            start = endPair.second;
            resultList.add(source.substring(startPair.second, endPair.first));
            colorList.add(foreColor);
            startIndex++;
            endIndex++;
        }
        // Whatever follows the last consumed closing tag is appended as plain text; an empty
        // source yields an empty builder.
        if (start < source.length()) {
            resultList.add(source.substring(start, source.length()));
            colorList.add(foreColorString);
        }
        SpannableStringBuilder spannableStringBuilder;
        int resultSize = resultList.size();
        if (colorList.size() != resultSize) {
            spannableStringBuilder = new SpannableStringBuilder();
        } else {
            spannableStringBuilder = new SpannableStringBuilder();
            // Each span covers exactly the piece just appended, using the builder length before
            // the append as its start offset.
            for (int i = 0; i < resultSize; i++) {
                int length = spannableStringBuilder.length();
                String s = resultList.get(i);
                int color = colorList.get(i);
                spannableStringBuilder.append(s);
                int endLength = s.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, length + endLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Styles only the first line, and only when subRedInfo contains a line break and that line
     * holds a [Z]...[/Z] pair. The highlighted and plain text use the same colour, and the whole
     * line is sized 15dp. Example: "[Z]Notice[/Z]\nrest" returns "Notice" at 15dp. In every other
     * case an empty builder is returned.
     */
    public static SpannableStringBuilder renderReminderTitle(String subRedInfo, int color) {
        String tag = "Z";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!StringUtil.isEmpty(subRedInfo) && subRedInfo.contains("\n")) {
            String[] parts = subRedInfo.split("\n");
            String headTitle = parts[0];
            if (!StringUtils.isEmpty(headTitle) && headTitle.contains("[Z]") && headTitle.contains("[/Z]")) {
                builder = renderRemindInfo(headTitle, tag, color, color);
                builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static SpannableStringBuilder renderReminderContent(Activity activity, String subRedInfo,
                                                               boolean needFilterFirstItem, int color, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!StringUtil.isEmpty(subRedInfo)) {
            String[] parts = subRedInfo.split("\n");
            for (int i = needFilterFirstItem ? 1 : 0; i < parts.length; i++) {
                String partStr = parts[i];


                // Only the first matching tag kind is handled for a line; any other kind of tag on
                // the same line stays in the text literally.
                if (partStr.contains("[G]") && partStr.contains("[/G]")) {
                    String tag = "G";
                    builder.append(renderRemindInfo(partStr, tag, color, Color.parseColor("#11BA87")));
                } else if (partStr.contains("[T]") && partStr.contains("[/T]")) {
                    String tag = "T";
                    builder.append(renderRemindInfo(partStr, tag, color, 0xff333333));
                } else if (partStr.contains("[R]") && partStr.contains("[/R]")) {
                    String tag = "R";
                    builder.append(renderRemindInfo(partStr, tag, color, 0xFFD60808));
                } else if (partStr.contains("[O]") && partStr.contains("[/O]")) {
                    String tag = "O";
                    builder.append(renderRemindInfo(partStr, tag, color, 0xffe58f00));
                } else if (partStr.contains("[Z]") && partStr.contains("[/Z]")) {
                    String tag = "Z";
                    // The bold text is taken from the first [Z] pair only; later [Z] pairs on the
                    // line are coloured but not bolded.
                    String boldInfo = partStr.substring(partStr.indexOf("[Z]")
                            + 3, partStr.indexOf("[/Z]"));
                    SpannableString boldSpan = new SpannableString(boldInfo);
                    boldSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, boldInfo.length(),
                            Spannable.SPAN_MARK_MARK);
                    int startIndex = partStr.indexOf("[Z]");
                    // Removing the 3-character "[Z]" shifts the tagged text left by 3. Example:
                    // "x[Z]ab[/Z]y" renders "xaby"; startIndex 1 and endIndex 6-3=3 select "ab",
                    // which replace() swaps for the bold copy.
                    int endIndex = partStr.indexOf("[/Z]") - "[Z]".length();
                    builder.append(renderRemindInfo(partStr, tag, color, 0xff333333).replace(startIndex, endIndex, boldSpan));
                } else if (partStr.contains("[B]") && partStr.contains("[/B]")) {
                    String tag = "B";
                    int warningColor = 0xfff5a623;
                    builder.append(renderRemindInfo(partStr, tag, color, warningColor));
                } else {
                    // "no" is a key that no line is checked for, so such lines come back whole in
                    // the base colour.
                    String tag = "no";
                    builder.append(renderRemindInfo(partStr, tag, color, 0xff333333));
                }
                // The line break is added between lines but not after the last one, so the result
                // has no trailing newline.
                if (i < parts.length - 1) {
                    builder.append("\n");
                }
            }
            // Runs after all lines are joined, so the anchor offsets found there are offsets into
            // the joined text.
            builder = dealDPRemindInfo(activity, builder, key);
        }
        return builder;
    }

    /**
     * Finds the first tag with an href attribute and returns its href, its inner text, and the
     * start and end offsets of the whole match as strings. Returns null when there is no match.
     * Example: "see <a href=\"k\">rules</a>" returns {"k", "rules", "4", "25"}.
     */
    public static String[] getUrlFromStr(String input) {
        String p3 = "<[\\s\\S]*? href=\"(.*?)\">(.*?)</[\\s\\S]*?>";
        Pattern p = Pattern.compile(p3);
        Matcher m = p.matcher(input);
        if (m.find()) {
            return new String[]{m.group(1), m.group(2), "" + m.start(), "" + m.end()};//匹配的链接，提示文案，Url起点，Url终点
        }
        return null;
    }

    /**
     * Replaces the first href anchor in source with its link text, coloured and clickable. A
     * SpannableStringBuilder is changed in place and returned; a String is first wrapped in a new
     * builder. source must be one of those two types, otherwise ssb stays null. Clicks reach the
     * span only when the hosting TextView has a movement method such as LinkMovementMethod.
     */
    public static SpannableStringBuilder dealDPRemindInfo(final Activity activity, @NonNull Object source,
                                                          final String key) {
        SpannableStringBuilder ssb = null;
        if (source instanceof SpannableStringBuilder) {
            ssb = (SpannableStringBuilder) source;
        } else if (source instanceof String) {
            ssb = new SpannableStringBuilder((String) source);
        }
        // Offsets are taken from ssb.toString(), so they index the same characters in ssb when
        // replace() runs below.
        final String urlParts[] = getUrlFromStr(ssb.toString());
        if (urlParts != null) {
            SpannableString str = new SpannableString(urlParts[1]);
            ClickableSpan urlSpan1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // key must be non-null when the span is clicked, because a switch on a null
                    // String throws; an unlisted key logs nothing but still opens the page.
                    switch (key) {
                        case SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG:
                            FlightActionLogUtil.logCodeForCommonAction("c_intlmidD_guarantee");
                            break;
                        case SHOW_DP_GUARANTEE_SOURCE_MID:
                            FlightActionLogUtil.logCodeForCommonAction("c_intlmid_guarantee");
                            break;
                        case SHOW_DP_GUARANTEE_SOURCE_ORDER:
                            FlightActionLogUtil.logCodeForCommonAction("c_intlorder_guarantee");
                            break;
                    }
                    // The anchor's href becomes the script key of the online float page, and the
                    // page is told to use its local cache.
                    FlightDynamicFloatModel flightDynamicFloatModel = new FlightDynamicFloatModel.Builder().
                            setPageTitle("保障规则").setScriptKey(urlParts[0]).
                            setBusinessType(0).setSourceType(2).build();
                    flightDynamicFloatModel.setIsUseLocalCache(true);
                    FlightDynamicFloatUtil.getInstance().showOnlinePage(activity, flightDynamicFloatModel);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour span below stays, but the ClickableSpan's default underline is
                    // turned off.
                    ds.setUnderlineText(false);    //去下划线

                }
            };
            str.setSpan(urlSpan1, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            str.setSpan(new ForegroundColorSpan(Color.parseColor("#2BACE3")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Swaps the whole anchor markup, from match start to match end, for the styled link
            // text, which shortens the builder by the length of the markup around it.
            ssb.replace(StringUtil.toInt(urlParts[2]), StringUtil.toInt(urlParts[3]), str);
        }
        return ssb;
    }

    /**
     * Per-ticket total of stand price, fuel charge and tax, with any null part counted as 0;
     * priceInfo itself must be non-null. Example: 1000 + 200 + 300 = 1500.
     */
    public static long getSingleTicketAmount(FlightPriceViewModel priceInfo) {
        long price = 0;
        long fuelChargePrice = 0;
        long taxFee = 0;
        if (priceInfo.standPrice != null) {
            price = priceInfo.standPrice.priceValue;
        }
        if (priceInfo.fuelChargePrice != null) {
            fuelChargePrice = priceInfo.fuelChargePrice.priceValue;
        }
        if (priceInfo.taxPrice != null) {
            taxFee = priceInfo.taxPrice.priceValue;
        }
        return price + fuelChargePrice + taxFee;
    }

    /**
     * 获得单个乘机人的平均票价, 此处只做除法运算
     */
    public static long getAverageTicketAmount(long totalAmount, int passengerCount, int priceScale) {
        // Rounds up at priceScale decimals and then longValue() drops the fraction. At scale 0,
        // 4450/3 = 1483.33 becomes 1484; at scale 2 it becomes 1483.34 and then 1483. A
        // passengerCount of 0 makes BigDecimal.divide throw ArithmeticException.
        return new BigDecimal(totalAmount)
                .divide(new BigDecimal(passengerCount), priceScale, BigDecimal.ROUND_UP).longValue();
    }

    /**
     * 根据不同片价获得某人群的总票价, 乘机人人数乘以票价综合计算
     */
    public static long getTotalTicketAmount(FlightPriceViewModel adultPriceInfo, int adultCount,
                                            FlightPriceViewModel childPriceInfo, int childCount,
                                            FlightPriceViewModel babyPriceInfo, int babyCount) {
        // Each price model is dereferenced even when its count is 0, so all three must be
        // non-null. Example: adult 1500 x 2 + child 1200 x 1 + baby 300 x 0 = 4200.
        long adultTotalAmount = getSingleTicketAmount(adultPriceInfo) * adultCount;
        long childTotalAmount = getSingleTicketAmount(childPriceInfo) * childCount;
        long babyTotalAmount = getSingleTicketAmount(babyPriceInfo) * babyCount;
        return adultTotalAmount + childTotalAmount + babyTotalAmount;
    }

    /**
     * Compares the current fares in the order bean with the requoted (QTE) fares as a
     * per-passenger difference, old minus new, less a per-ticket discount. The sign and size of
     * that difference choose the tip template. It writes priceGap, oldPrice and qtedPrice into the
     * bean's qTEInfoModel, and returns tips, the calculator's total for the requoted fares, and
     * the accept-button text. Ticket types without a case leave every amount at 0.
     */
    public static FlightIntlQTEChangeViewModel dealQteChange(IntFlightOrderCacheBean intFlightOrderCacheModel,
                                                             FlightIntlTotalAmountCalculator totalAmountCal,
                                                             String normalBtnText, String qteChangeBtnText) {
        FlightIntlQTEChangeViewModel viewModel = null;
        long singleTicketOriTotalAmount = 0;
        long singleTicketQteTotalAmount = 0;
        long singleTicketTotalDiff;
        singleTicketTotalDiff = 0;
        long singleAdultTicketAmount = 0;
        long singleAdultQTETicketAmount = 0;
        // Without mIsDiffPU there is one requoted price model per passenger type; with it, the
        // requoted amount for a single-type order is the sum over a list of models.
        if (!intFlightOrderCacheModel.policyInfoViewModel.mIsDiffPU) {
            switch (intFlightOrderCacheModel.policyInfoViewModel.intlTicketType) {
                case ADULT:
                    singleAdultTicketAmount = getSingleTicketAmount(intFlightOrderCacheModel.policyInfoViewModel.adultPriceModel);
                    singleAdultQTETicketAmount = getSingleTicketAmount(intFlightOrderCacheModel.qteAdultModel);
                    singleTicketTotalDiff = singleAdultTicketAmount - singleAdultQTETicketAmount;
                    // Single-type orders multiply the per-ticket fare by the passenger list size.
                    // Example: old 1500 and QTE 1600 with 2 passengers gives diff -100, old total
                    // 3000 and QTE total 3200.
                    singleTicketQteTotalAmount = singleAdultQTETicketAmount * intFlightOrderCacheModel.passengerList.size();
                    singleTicketOriTotalAmount = singleAdultTicketAmount * intFlightOrderCacheModel.passengerList.size();
                    break;
                case CHILD:

                    singleAdultTicketAmount = getSingleTicketAmount(intFlightOrderCacheModel.policyInfoViewModel.childPriceModel);
                    singleAdultQTETicketAmount = getSingleTicketAmount(intFlightOrderCacheModel.qteChildModel);
                    singleTicketTotalDiff = singleAdultTicketAmount - singleAdultQTETicketAmount;
                    singleTicketQteTotalAmount = singleAdultQTETicketAmount * intFlightOrderCacheModel.passengerList.size();
                    singleTicketOriTotalAmount = singleAdultTicketAmount * intFlightOrderCacheModel.passengerList.size();
                    break;
                case ADULT_AND_CHILD:
                case ADULT_AND_BABY:
                case ADULT_AND_CHILD_AND_BABY:
                    // ticketCounts is read in the order adult, child, baby, matching the parameter
                    // order of getTotalTicketAmount.
                    int[] ticketCounts = intFlightOrderCacheModel.getPassengerTicketType(intFlightOrderCacheModel.passengerList);
                    // 旧订单总价
                    long totalAmountForOldOrder = getTotalTicketAmount(intFlightOrderCacheModel.policyInfoViewModel.adultPriceModel, ticketCounts[0],
                            intFlightOrderCacheModel.policyInfoViewModel.childPriceModel, ticketCounts[1],
                            intFlightOrderCacheModel.policyInfoViewModel.babyPriceModel, ticketCounts[2]);
                    // 新订单总价
                    long totalAmountForQteOrder = getTotalTicketAmount(intFlightOrderCacheModel.qteAdultModel, ticketCounts[0],
                            intFlightOrderCacheModel.qteChildModel, ticketCounts[1],
                            intFlightOrderCacheModel.qteBabyModel, ticketCounts[2]);
                    // Mixed orders compare averages rather than per-type fares. Example: adults
                    // 1500 x 2 + child 1200 gives 4200/3 = 1400; QTE 1600 x 2 + 1250 gives 4450/3,
                    // rounded up to 1484; diff = 1400 - 1484 = -84.
                    singleTicketOriTotalAmount = totalAmountForOldOrder;
                    singleTicketQteTotalAmount = totalAmountForQteOrder;
                    // 原票总价 / 乘机人总数 = 乘机人平均票价
                    singleAdultTicketAmount = getAverageTicketAmount(totalAmountForOldOrder,
                            ticketCounts[0] + ticketCounts[1] + ticketCounts[2], 0);
                    singleAdultQTETicketAmount = getAverageTicketAmount(totalAmountForQteOrder,
                            ticketCounts[0] + ticketCounts[1] + ticketCounts[2], 0);
                    singleTicketTotalDiff = singleAdultTicketAmount - singleAdultQTETicketAmount;
                    break;
            }
        } else {
            switch (intFlightOrderCacheModel.policyInfoViewModel.intlTicketType) {
                case ADULT:
                    singleAdultTicketAmount = getSingleTicketAmount(intFlightOrderCacheModel.policyInfoViewModel.adultPriceModel);
                    // Every model in the QTE list is added into one per-ticket amount, which is
                    // then compared against the single current model; an empty list leaves it at
                    // 0.
                    for (FlightPriceViewModel qteAdultModel : intFlightOrderCacheModel.qteAdultModelList) {
                        singleAdultQTETicketAmount+=getSingleTicketAmount(qteAdultModel);
                    }
                    singleTicketTotalDiff = singleAdultTicketAmount - singleAdultQTETicketAmount;
                    singleTicketQteTotalAmount = singleAdultQTETicketAmount * intFlightOrderCacheModel.passengerList.size();
                    singleTicketOriTotalAmount = singleAdultTicketAmount * intFlightOrderCacheModel.passengerList.size();
                    break;
                case CHILD:
                    singleAdultTicketAmount = getSingleTicketAmount(intFlightOrderCacheModel.policyInfoViewModel.childPriceModel);
                    for (FlightPriceViewModel qteAdultModel : intFlightOrderCacheModel.qteChildModelList) {
                        singleAdultQTETicketAmount+=getSingleTicketAmount(qteAdultModel);
                    }
                    singleTicketTotalDiff = singleAdultTicketAmount - singleAdultQTETicketAmount;
                    singleTicketQteTotalAmount = singleAdultQTETicketAmount * intFlightOrderCacheModel.passengerList.size();
                    singleTicketOriTotalAmount = singleAdultTicketAmount * intFlightOrderCacheModel.passengerList.size();
                    break;
                case ADULT_AND_CHILD:
                case ADULT_AND_BABY:
                case ADULT_AND_CHILD_AND_BABY:
                    // For mixed types this branch matches the non-diff branch exactly and reads
                    // only the single QTE models, not the lists.
                    int[] ticketCounts = intFlightOrderCacheModel.getPassengerTicketType(intFlightOrderCacheModel.passengerList);
                    // 旧订单总价
                    long totalAmountForOldOrder = getTotalTicketAmount(intFlightOrderCacheModel.policyInfoViewModel.adultPriceModel, ticketCounts[0],
                            intFlightOrderCacheModel.policyInfoViewModel.childPriceModel, ticketCounts[1],
                            intFlightOrderCacheModel.policyInfoViewModel.babyPriceModel, ticketCounts[2]);
                    // 新订单总价
                    long totalAmountForQteOrder = getTotalTicketAmount(intFlightOrderCacheModel.qteAdultModel, ticketCounts[0],
                            intFlightOrderCacheModel.qteChildModel, ticketCounts[1],
                            intFlightOrderCacheModel.qteBabyModel, ticketCounts[2]);
                    singleTicketOriTotalAmount = totalAmountForOldOrder;
                    singleTicketQteTotalAmount = totalAmountForQteOrder;
                    // 原票总价 / 乘机人总数 = 乘机人平均票价
                    singleAdultTicketAmount = getAverageTicketAmount(totalAmountForOldOrder,
                            ticketCounts[0] + ticketCounts[1] + ticketCounts[2], 0);
                    singleAdultQTETicketAmount = getAverageTicketAmount(totalAmountForQteOrder,
                            ticketCounts[0] + ticketCounts[1] + ticketCounts[2], 0);
                    singleTicketTotalDiff = singleAdultTicketAmount - singleAdultQTETicketAmount;
                    break;
            }
        }

        // The discount is subtracted after the difference is formed, so it pushes the result
        // towards a price increase. Example: diff 30 with a discount of 50 becomes -20.
        singleTicketTotalDiff = singleTicketTotalDiff - intFlightOrderCacheModel.policyInfoViewModel.getSingleTicketPriceDiscount4QTEChange(intFlightOrderCacheModel.passengerList).priceValue;
        // priceGap is stored with the opposite sign, so a positive value means the requoted fare
        // costs more per passenger.
        intFlightOrderCacheModel.qTEInfoModel.priceGap = 0 - singleTicketTotalDiff;
        String tips;
        // A negative difference means the requoted fare is higher; its magnitude is compared
        // against priceTag to choose the More or the Less template.
        if (singleTicketTotalDiff < 0) { // 上涨文案
            // Mixed-passenger orders use the all* templates and single-type orders use the adult*
            // templates; isMultiPassengerTickType throws if the ticket type is null.
            if (isMultiPassengerTickType(intFlightOrderCacheModel.policyInfoViewModel.intlTicketType)) { // 多人 包含儿童乘客与婴儿乘客的情况
                if (-singleTicketTotalDiff >= intFlightOrderCacheModel.qTEInfoModel.priceTag) {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.allUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-singleTicketTotalDiff, 0));
                } else {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.allUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-singleTicketTotalDiff, 0));
                }
            } else { // 单人 纯成人的票务或者纯儿童的票务
                if (-singleTicketTotalDiff >= intFlightOrderCacheModel.qTEInfoModel.priceTag) {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.adultUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-singleTicketTotalDiff, 0));
                } else {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.adultUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-singleTicketTotalDiff, 0));
                }
            }
        } else { // 下跌文案
            // A difference of exactly 0 takes this branch too. Here the button text returned below
            // switches to qteChangeBtnText; the caller's own variable is not changed.
            if (isMultiPassengerTickType(intFlightOrderCacheModel.policyInfoViewModel.intlTicketType)) {
                if (singleTicketTotalDiff >= intFlightOrderCacheModel.qTEInfoModel.priceTag) {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.allDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(singleTicketTotalDiff, 0));
                } else {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.allDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(singleTicketTotalDiff, 0));
                }
            } else {
                if (singleTicketTotalDiff >= intFlightOrderCacheModel.qTEInfoModel.priceTag) {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.adultDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(singleTicketTotalDiff, 0));
                } else {
                    tips = String.format(intFlightOrderCacheModel.qTEInfoModel.adultDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(singleTicketTotalDiff, 0));
                }
            }
            // 价格下跌时按钮使用变价文案
            normalBtnText = qteChangeBtnText;
        }
        // Single-type orders store per-ticket times passenger count; mixed orders store the
        // type-weighted sums. Both are totals before the calculator adds anything.
        intFlightOrderCacheModel.qTEInfoModel.oldPrice = singleTicketOriTotalAmount;
        intFlightOrderCacheModel.qTEInfoModel.qtedPrice = singleTicketQteTotalAmount;
        viewModel = new FlightIntlQTEChangeViewModel();
        viewModel.qteTips = tips;
        // The total is only what totalAmountCal returns for the QTE ticket total; how it adds
        // other charges depends on that calculator.
        long totalPrice = totalAmountCal.calculateTotalAmount(new PriceType(singleTicketQteTotalAmount)).priceValue;
        viewModel.qteTotalPrice = new PriceType(totalPrice);
        viewModel.acceptChangeBtnText = normalBtnText;
        return viewModel;
    }


    /**
     * 生成QTE变价浮层的布局
     */
    public static View createQteChageLayout(String priceCompareTip, String priceText, String heightLight, String normalBtnText,
                                     String changeBtnText, final View.OnClickListener normalBtnListener, final View.OnClickListener changeBtnListener) {
        // Inflates from the application's inflater with no parent, so the layout params have to be
        // set by hand on the returned root.
        LayoutInflater layoutInflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutStu = layoutInflater.inflate(R.layout.gt_flight_intl_order_layout_qte_change_dialog, null);
        // These are FrameLayout params: full width, centred, with 23dp margins left and right.
        // Gravity and margins take effect when the view is added to a FrameLayout parent.
        FrameLayout.LayoutParams layoutParamsFather = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsFather.gravity = Gravity.CENTER;
        layoutParamsFather.setMargins(DeviceInfoUtil.getPixelFromDip(23), 0, DeviceInfoUtil.getPixelFromDip(23), 0);
        layoutStu.setLayoutParams(layoutParamsFather);

        // tvNormalBtn and tvChangeBtn are the two action texts; their ids are used as they stand
        // in the layout.
        TextView tvPriceCompare = layoutStu.findViewById(R.id.tv_qte_price_compare);
        TextView tvPriceOld = layoutStu.findViewById(R.id.tv_qte_price_old);
        TextView tvNormalBtn = layoutStu.findViewById(R.id.tv_qte_price_new);
        TextView tvChangeBtn = layoutStu.findViewById(R.id.tv_qte_price_change_tip);

        tvPriceCompare.setText(priceCompareTip);
        // heightLight is the part of priceText that SpannableUtil sizes differently; both
        // dimension resources are passed through to it.
        tvPriceOld.setText(SpannableUtil.getSpannableString(priceText, heightLight, R.dimen.flight_dimens_11, R.dimen.flight_dimens_14));
        tvNormalBtn.setText(normalBtnText);
        tvChangeBtn.setText(changeBtnText);

        // The wrappers call the listener captured at creation time and do nothing when it was
        // null, so either button may have no listener.
        tvNormalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (normalBtnListener != null) {
                    normalBtnListener.onClick(v);
                }
            }
        });
        tvChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeBtnListener != null) {
                    changeBtnListener.onClick(v);
                }
            }
        });
        return layoutStu;
    }

    /**
     * Commits an accepted requote into the order bean: it sets hasAcceptQTEPrice, clears the
     * pick-one discount, notifies the policy model, then overwrites the current fare models with
     * the QTE ones. After this call getTotalTicketOnlyAmount no longer subtracts any discount,
     * because threeSelectOneDiscountPrice is 0.
     */
    public static void makeIntlOrderAcceptQTEChange(IntFlightOrderCacheBean orderBean) {
        orderBean.hasAcceptQTEPrice = true;
        orderBean.policyInfoViewModel.threeSelectOneDiscountPrice = 0; // 接受QTE后，之前的批价优惠就不能享受了

        // Runs before the fare models are replaced, so anything it reads still sees the
        // pre-requote fares, with the discount already cleared.
        orderBean.policyInfoViewModel.notifyAcceptQteChange();
        // With mIsDiffPU, each current list is emptied and refilled from the matching QTE list,
        // and then the single model for each type is reset from its new list.
        if (orderBean.policyInfoViewModel.mIsDiffPU) {
            orderBean.policyInfoViewModel.adultPriceModelList.clear();
            orderBean.policyInfoViewModel.adultPriceModelList.addAll(orderBean.qteAdultModelList);
            orderBean.policyInfoViewModel.childPriceModelList.clear();
            orderBean.policyInfoViewModel.childPriceModelList.addAll(orderBean.qteChildModelList);
            orderBean.policyInfoViewModel.babyPriceModelList.clear();
            orderBean.policyInfoViewModel.babyPriceModelList.addAll(orderBean.qteBabyModelList);
            orderBean.policyInfoViewModel.resetOrderPageDiffPUPrice(orderBean.policyInfoViewModel.adultPriceModel,orderBean.policyInfoViewModel.adultPriceModelList);
            orderBean.policyInfoViewModel.resetOrderPageDiffPUPrice(orderBean.policyInfoViewModel.childPriceModel,orderBean.policyInfoViewModel.childPriceModelList);
            orderBean.policyInfoViewModel.resetOrderPageDiffPUPrice(orderBean.policyInfoViewModel.babyPriceModel,orderBean.policyInfoViewModel.babyPriceModelList);
        }else {
            // Without mIsDiffPU, each current model is reset from its single QTE counterpart for
            // adult, child and baby.
            orderBean.policyInfoViewModel.resetOrderPagePrice(orderBean.policyInfoViewModel.adultPriceModel, orderBean.qteAdultModel);
            orderBean.policyInfoViewModel.resetOrderPagePrice(orderBean.policyInfoViewModel.childPriceModel, orderBean.qteChildModel);
            orderBean.policyInfoViewModel.resetOrderPagePrice(orderBean.policyInfoViewModel.babyPriceModel, orderBean.qteBabyModel);
        }
    }


    /**
     * Compares a recommended backup policy (newOrderModel) with the current order and builds the
     * tip and new total. Returns null when newOrderModel or its policy is null, or when the old
     * order has no backup policy. oldOrderModel must be non-null. Old and new totals are written
     * into the old order's backupPolicyInfoModel.
     */
    public static FlightIntlBackupPolicyChangeViewModel dealRecommendBackupPolicyChange(IntFlightOrderCacheBean
                                                                                                oldOrderModel, IntFlightOrderCacheBean
                                                                                                newOrderModel) {
        FlightIntlBackupPolicyChangeViewModel viewModel = null;
        long ticketTotalAmount = 0;
        long ticketOllTotalAmount = 0;
        long ticketNewSingleAmount = 0;
        long ticketNewTotalAmount = 0;
        if (newOrderModel != null && newOrderModel.policyInfoViewModel != null) {
            // Only this flag gates the comparison; without a backup policy nothing is written and
            // null is returned.
            if (oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.isGotBackupPolicy) {
                switch (oldOrderModel.policyInfoViewModel.intlTicketType) {
                    case ADULT:
                        ticketTotalAmount = getSingleTicketAmount(oldOrderModel.policyInfoViewModel.adultPriceModel);
                        ticketNewSingleAmount = getSingleTicketAmount(newOrderModel.policyInfoViewModel.adultPriceModel);
                        // An empty passenger list counts as one passenger. Example: old 1500 and
                        // new 1450 with no passengers give totals of 1500 and 1450.
                        ticketNewTotalAmount = ticketNewSingleAmount * (oldOrderModel.passengerList.size() > 0 ? oldOrderModel.passengerList.size() : 1);
                        ticketOllTotalAmount = ticketTotalAmount * (oldOrderModel.passengerList.size() > 0 ? oldOrderModel.passengerList.size() : 1);

                        break;
                    case CHILD:
                        ticketTotalAmount = getSingleTicketAmount(oldOrderModel.policyInfoViewModel.childPriceModel);
                        ticketNewSingleAmount = getSingleTicketAmount(newOrderModel.policyInfoViewModel.childPriceModel);
                        // Child orders use each model's own childTicketsCount rather than the
                        // passenger list, so the old and new totals can cover different counts.
                        ticketNewTotalAmount = ticketNewSingleAmount * newOrderModel.policyInfoViewModel.childTicketsCount;
                        ticketOllTotalAmount = ticketTotalAmount * oldOrderModel.policyInfoViewModel.childTicketsCount;
                        break;
                    case ADULT_AND_CHILD:
                    case ADULT_AND_BABY:
                    case ADULT_AND_CHILD_AND_BABY:
                        // 旧订单总价
                        long totalAmountForOldOrder = getSingleTicketAmount(oldOrderModel.policyInfoViewModel.adultPriceModel) * oldOrderModel.policyInfoViewModel.adultTicketsCount +
                                getSingleTicketAmount(oldOrderModel.policyInfoViewModel.childPriceModel) * oldOrderModel.policyInfoViewModel.childTicketsCount +
                                getSingleTicketAmount(oldOrderModel.policyInfoViewModel.babyPriceModel) * oldOrderModel.policyInfoViewModel.babyTicketsCount;
                        // 新订单总价
                        long totalAmountForNewOrder = getSingleTicketAmount(newOrderModel.policyInfoViewModel.adultPriceModel) * newOrderModel.policyInfoViewModel.adultTicketsCount +
                                getSingleTicketAmount(newOrderModel.policyInfoViewModel.childPriceModel) * newOrderModel.policyInfoViewModel.childTicketsCount +
                                getSingleTicketAmount(newOrderModel.policyInfoViewModel.babyPriceModel) * newOrderModel.policyInfoViewModel.babyTicketsCount;
                        // Mixed types weight each fare by the ticket counts of its own order and
                        // compare averages rounded up at scale 0; zero total tickets in either
                        // order makes the division throw.
                        ticketOllTotalAmount = totalAmountForOldOrder;
                        ticketNewTotalAmount = totalAmountForNewOrder;
                        // 原票总价 / 乘机人总数 = 乘机人平均票价
                        ticketTotalAmount = getAverageTicketAmount(totalAmountForOldOrder,
                                oldOrderModel.policyInfoViewModel.adultTicketsCount + oldOrderModel.policyInfoViewModel.childTicketsCount + oldOrderModel.policyInfoViewModel.babyTicketsCount, 0);
                        ticketNewSingleAmount = getAverageTicketAmount(totalAmountForNewOrder,
                                newOrderModel.policyInfoViewModel.adultTicketsCount + newOrderModel.policyInfoViewModel.childTicketsCount + newOrderModel.policyInfoViewModel.babyTicketsCount, 0);
                        break;
                }
                // Positive means the backup fare is cheaper per passenger. The old order's
                // pick-one discount is subtracted. Example: 1500 - 1450 - 20 = 30, so with
                // priceTag 50 the down-less template is used. Ticket types without a case give 0 -
                // 0 - discount.
                long ticketTotalDiff = ticketTotalAmount - ticketNewSingleAmount - oldOrderModel.policyInfoViewModel.threeSelectOneDiscountPrice; // 新旧票价差额
                String tips;
                // Template selection mirrors dealQteChange but reads priceTag and the templates
                // from backupPolicyInfoModel; a difference of 0 counts as a price drop.
                if (ticketTotalDiff < 0) {
                    if (isMultiPassengerTickType(oldOrderModel.policyInfoViewModel.intlTicketType)) {
                        if (-ticketTotalDiff >= oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.allUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-ticketTotalDiff, 0));
                        } else {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.allUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-ticketTotalDiff, 0));
                        }
                    } else {
                        if (-ticketTotalDiff >= oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.adultUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-ticketTotalDiff, 0));
                        } else {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.adultUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-ticketTotalDiff, 0));
                        }
                    }
                } else {
                    if (isMultiPassengerTickType(oldOrderModel.policyInfoViewModel.intlTicketType)) {
                        if (ticketTotalDiff >= oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.allDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(ticketTotalDiff, 0));
                        } else {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.allDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(ticketTotalDiff, 0));
                        }
                    } else {
                        if (ticketTotalDiff >= oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.adultDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(ticketTotalDiff, 0));
                        } else {
                            tips = String.format(oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.adultDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(ticketTotalDiff, 0));
                        }
                    }
                }
                // These totals are recorded on the old order, not the new one; the view model
                // carries only the new total.
                oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.oldPrice = ticketOllTotalAmount;
                oldOrderModel.policyInfoViewModel.backupPolicyInfoModel.newPrice = ticketNewTotalAmount;

                viewModel = new FlightIntlBackupPolicyChangeViewModel();
                viewModel.backupPolicyTips = tips;
                viewModel.backupPolicyTotalPrice = new PriceType(ticketNewTotalAmount);
            }
        }
        return viewModel;
    }


    /**
     * Same as the three-argument form with no picker, so the stand price is always used.
     */
    public static long getSingleTicketPrice(FlightPriceViewModel priceInfo, long discount) {
        return getSingleTicketPrice(priceInfo, discount, null);
    }

    /**
     * Fare only, without fuel or tax, less discount. Unlike getSingleTicketAmount, the chosen
     * price has no null guard.
     */
    public static long getSingleTicketPrice(FlightPriceViewModel priceInfo, long discount, @Nullable FlightTicketPricePicker pricePicker) {
        // The picker may supply a different pure fare; a null picker or a null pick falls back to
        // standPrice. Example: stand 1000, discount 50 gives 950.
        PriceType priceType = pricePicker == null ? null : pricePicker.picketPureTickerPrice(priceInfo);
        return (priceType == null ? priceInfo.standPrice : priceType).priceValue
                - discount;
    }

    public static long getSingleTicketTotalPrice(FlightPriceViewModel priceInfo, long discount) {
        return getSingleTicketTotalPrice(priceInfo, discount, null);
    }

    /**
     * Adds fuel and tax to the discounted fare when they are present. Example: 950 + 200 + 300 =
     * 1450.
     */
    public static long getSingleTicketTotalPrice(FlightPriceViewModel priceInfo, long discount, @Nullable FlightTicketPricePicker pricePicker) {
        long price = getSingleTicketPrice(priceInfo, discount, pricePicker);
        if (priceInfo.fuelChargePrice != null) {
            price += priceInfo.fuelChargePrice.priceValue;
        }
        if (priceInfo.taxPrice != null) {
            price += priceInfo.taxPrice.priceValue;
        }
        return price;
    }

    /**
     * Sums the promotionPrice of entries whose type is Promote and ignores all others; an empty
     * list gives 0. The list must be non-null.
     */
    public static long getPromoteAmount(IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        long resultPrice = 0;
        for (IntlFlightPromotionViewModel promotionViewModel : policyInfoViewModel.flightPromotionList) {
            if (promotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Promote) {
                resultPrice += promotionViewModel.promotionPrice.priceValue;
            }
        }
        return resultPrice;
    }

    /**
     * Ticket-only total, without tax or fuel, with threeSelectOneDiscountPrice taken off each
     * ticket. Single-type orders count from the passenger list size, mixed orders from the
     * per-type ticket count fields. Ticket types without a case return 0.
     */
    public static long getTotalTicketOnlyAmount(IntFlightOrderCacheBean orderBean) {
        long totalTicketOnlyAmount = 0;
        // 计算多人票共计多少钱
        switch (orderBean.policyInfoViewModel.intlTicketType) {
            // Example: child fare 800, discount 50, 2 passengers gives (800 - 50) x 2 = 1500.
            case CHILD:
                totalTicketOnlyAmount = getSingleTicketPrice(orderBean.policyInfoViewModel.childPriceModel,
                        orderBean.policyInfoViewModel.threeSelectOneDiscountPrice) * orderBean.passengerList.size();
                break;
            case ADULT:
                totalTicketOnlyAmount = getSingleTicketPrice(orderBean.policyInfoViewModel.adultPriceModel,
                        orderBean.policyInfoViewModel.threeSelectOneDiscountPrice) * orderBean.passengerList.size();
                break;
            case ADULT_AND_CHILD:
            case ADULT_AND_BABY:
            case ADULT_AND_CHILD_AND_BABY:
                // The same per-ticket discount is applied to every passenger type, including
                // babies.
                long adultTotalFee = getSingleTicketPrice(orderBean.policyInfoViewModel.adultPriceModel,
                        orderBean.policyInfoViewModel.threeSelectOneDiscountPrice) * orderBean.policyInfoViewModel.adultTicketsCount;
                long childTotalFee = getSingleTicketPrice(orderBean.policyInfoViewModel.childPriceModel,
                        orderBean.policyInfoViewModel.threeSelectOneDiscountPrice) * orderBean.policyInfoViewModel.childTicketsCount;
                long babyTotalFee = getSingleTicketPrice(orderBean.policyInfoViewModel.babyPriceModel,
                        orderBean.policyInfoViewModel.threeSelectOneDiscountPrice) * orderBean.policyInfoViewModel.babyTicketsCount;
                totalTicketOnlyAmount = adultTotalFee + childTotalFee + babyTotalFee;
                break;
        }
        return totalTicketOnlyAmount;
    }

    /**
     * Removes square brackets and bolds what they enclose. Example: "Pay [100] now" becomes "Pay
     * 100 now", with offsets 4 to 7 bold. A bracket match runs from "[" up to the last "]" before
     * the next "[", so "a[b]c]d" bolds "b]c".
     */
    public static SpannableStringBuilder renderTextWithBold(final String source) {
        String regex = "[\\[][^\\[]*[\\]]";//正则匹配[]之间的
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(source);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int start = 0;//截取开始位置
        List<Pair<Integer, Integer>> boldRangeBeen = new ArrayList<>();
        // The plain text before the match is appended first, then the bracket contents without the
        // brackets.
        while (matcher.find()) {
            int boldStart = matcher.start() + 1;//加粗开始位置
            int end = matcher.end() - 1;//加粗结束位置
            int boldPlaceStart = stringBuilder.length();
            stringBuilder.append(source.substring(start, matcher.start()));
            if (boldStart < end) {
                stringBuilder.append(source.substring(boldStart, end));//拼接加粗部分
            }
            // The offsets are positions in the output builder: boldPlaceStart plus the plain-text
            // length gives the start, and adding the content length gives the end.
            boldRangeBeen.add(new Pair<Integer, Integer>(boldPlaceStart + (matcher.start() - start),
                    boldPlaceStart + (end - boldStart + (matcher.start() - start))));
            start = matcher.end();//设置下一个非加粗部分的开始位置
        }
        if (start < source.length()) {
            stringBuilder.append(source.substring(start));//如果字符串后面有正常的字符，拼接
        }
        // Spans are set once the whole text is built, using the offsets recorded during the loop.
        for (Pair<Integer, Integer> boldBean : boldRangeBeen) {//遍历boldRangeBeen拿到加粗部分的位置，对其进行加粗
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), boldBean.first, boldBean.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * Same as the full overload with tag height 20dp.
     */
    public static void fillTag(ViewGroup parentLayout, String[] tagIds, List<FlightIntlDetailTagListInformationModel> list,
                               boolean islist,String midType, IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        fillTag(parentLayout, tagIds, list, islist, midType, policyInfoViewModel, 20);
    }

    /**
     * Builds one tag view per id through FlightCommonUtil.createIntlTagView and appends it to
     * parentLayout. When policyInfoViewModel is given, each tag's text is recorded in its
     * tagContentList. The parent is made visible only if at least one tag view is produced. Each
     * call appends to tagContentList without clearing it, so repeating a call adds the names
     * again.
     */
    public static void fillTag(ViewGroup parentLayout, String[] tagIds, List<FlightIntlDetailTagListInformationModel> list,
                               boolean islist,String midType, IntlFlightPolicyInfoViewModel policyInfoViewModel, int tagViewHeight) {
        Context context = CtripBaseApplication.getInstance();
        FlightTagInfoViewModel tagViewModel;
        for (int i = 0, length = tagIds.length; i < length; i++) {
            // Ids are parsed with StringUtil.toInt; the value for text that is not a number comes
            // from that helper.
            int tagId = StringUtil.toInt(tagIds[i]);
            tagViewModel = FlightCommonUtil.createIntlTagView(tagId, list, islist,midType);
            // Ids that produce no model or no view are skipped, and no spacing is left for them.
            if (tagViewModel == null || tagViewModel.tagView == null) {
                continue;
            }
            // Every added tag view carries the marker "midPageTag", which code elsewhere can use
            // to find these views.
            tagViewModel.tagView.setTag("midPageTag");
            if (tagViewModel.tagView instanceof FlightTagTextView) {
                ((FlightTagTextView) tagViewModel.tagView).setTextAppearance(context, R.style.textsize10);
                String tagName = (String) ((FlightTagTextView) tagViewModel.tagView).getText();
                // Only FlightTagTextView and FlightSplicesTagTextView contribute text to
                // tagContentList; other view types are added without being recorded.
                if (policyInfoViewModel != null) {
                    policyInfoViewModel.tagContentList.add(tagName);
                }
            } else if (tagViewModel.tagView instanceof FlightSplicesTagTextView) {
                String tagName = ((FlightSplicesTagTextView) tagViewModel.tagView).getTextStr();
                if (policyInfoViewModel != null) {
                    policyInfoViewModel.tagContentList.add(tagName);
                }
            }
            addTagView(context, parentLayout, tagViewModel, tagViewHeight);
            parentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the tag and adds it to parentLayout. A tag with a known tagHeight is scaled to
     * tagViewHeight dp; otherwise it is wrap-content wide and 15dp high. FlowLayout parents get
     * FlowLayout params centred vertically, and any other parent gets LinearLayout params.
     */
    private static void addTagView(Context context, ViewGroup parentLayout, FlightTagInfoViewModel tagModel, int tagViewHeight) {
        if (context == null) {
            return;
        }
        if (tagModel == null || tagModel.tagView == null) {
            return;
        }
        // Both heights are converted from dp with the display metrics of the given context.
        int defaultH = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 15);
        int mh = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), tagViewHeight);
        // -1 表示没有按比例计算的宽度，使用默认尺寸
        int w = tagModel.tagHeight != 0 ? tagModel.getProperWidthWithScale(mh) : -1;
        // FlowLayout has its own params class, which supports per-child gravity; the LinearLayout
        // params in the else branch do not set any gravity.
        if (parentLayout instanceof FlowLayout) {
            if (w != -1) {
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(w, mh);
                layoutParams.setGravity(Gravity.CENTER_VERTICAL);
                // The 4dp left margin is added only when the parent already has a child, so the
                // first view sits flush. This counts every child of the parent, not only tag
                // views.
                if (parentLayout.getChildCount() > 0) {
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(),
                            4), 0, 0, 0);
                }
                parentLayout.addView(tagModel.tagView, layoutParams);
            } else {
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultH);
                layoutParams.setGravity(Gravity.CENTER_VERTICAL);
                if (parentLayout.getChildCount() > 0) {
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(),
                            4), 0, 0, 0);
                }
                parentLayout.addView(tagModel.tagView, layoutParams);
            }
        } else {
            if (w != -1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, mh);
                if (parentLayout.getChildCount() > 0) {
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(),
                            4), 0, 0, 0);
                }
                parentLayout.addView(tagModel.tagView, layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultH);
                if (parentLayout.getChildCount() > 0) {
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(),
                            4), 0, 0, 0);
                }
                parentLayout.addView(tagModel.tagView, layoutParams);
            }
        }
    }

    /**
     * Divides price by mPriceScale x 100, rounds up at scale decimals, truncates to int and
     * multiplies back by 100. Example: 12345 with mPriceScale 1 and scale 0 gives 123.45, rounded
     * up to 124, then 12400; with scale 2 it gives 123 and then 12300. mPriceScale 0 makes divide
     * throw.
     */
    public static int getPriceValue(long price, int mPriceScale, int scale) {
        return new BigDecimal(price)
                .divide(new BigDecimal(mPriceScale * 100), scale, BigDecimal.ROUND_UP).intValue() * 100;
    }

    /**
     * Same division as getPriceValue, returned as a decimal string. Example: 12345 with
     * mPriceScale 1 and scale 2 gives "123.45"; scale 0 gives "124".
     */
    public static String getPriceValue4Display(long price, int mPriceScale, int scale) {
        return new BigDecimal(price)
                .divide(new BigDecimal(mPriceScale * 100), scale, BigDecimal.ROUND_UP).toString();
    }

    /**
     * Checks a passenger mix against limits read from static data, with fallbacks 1, 9, 2 and 4
     * passed to StringUtil.toInt. There must be at least one passenger, babies must not exceed the
     * baby cap, and adults plus children must not exceed the combined cap. Children and babies are
     * limited to ratio x adults.
     */
    public static boolean isAdultChildBabyCountMatch(int adultCount, int childCount, int babyCount) {
        /** 婴儿与成人比 */
        int mBabyAdultMaxCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("BabyMaxTimes"), 1);
        /** 成人与儿童总数 */
        int mAdultChildMaxCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchAduChildCount"), 9);
        /** 儿童与成人比 */
        int mChildAdultMaxCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("ChildMaxTimes"), 2);

        /** 婴儿总数 */
        int mBabyMaxCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchBabyCount"), 4);

        // With zero adults both products are 0. That turns off the child ratio check below, but
        // the last condition then requires zero babies.
        int maxChildCount = mChildAdultMaxCount * adultCount;
        int maxBabyCount = mBabyAdultMaxCount * adultCount;

        // Examples with the fallback limits: 2 adults and 5 children fail, because the cap is 2 x
        // 2 = 4. 0 adults and 3 children pass, because only the total cap of 9 applies. 0 adults
        // and 1 baby fail.
        return (adultCount != 0 || childCount != 0 || babyCount != 0)
                && babyCount <= mBabyMaxCount
                && adultCount + childCount <= mAdultChildMaxCount
                && (maxChildCount <= 0 || childCount <= maxChildCount)
                && (maxBabyCount <= 0 || babyCount <= maxBabyCount)
                && (maxBabyCount > 0 || babyCount <= 0);
    }

    /**
     * Null-safe; only an exact, case-sensitive cityCode of "HKG" returns true.
     */
    public static boolean isCityHongKong(@Nullable FlightCityModel cityModel) {
        if (cityModel == null) {
            return false;
        }
        return "HKG".equals(cityModel.cityCode);
    }

    /**
     * Fuel plus tax, with null parts counted as 0; a negative sum returns a fixed fallback label
     * instead of an amount.
     */
    public static String getTaxDetailStr(FlightPriceViewModel priceInfo){
        long fuelPrice = 0;
        long taxPrice = 0;
        if (priceInfo.fuelChargePrice != null) {
            fuelPrice = priceInfo.fuelChargePrice.priceValue;
        }
        if (priceInfo.taxPrice != null) {
            taxPrice = priceInfo.taxPrice.priceValue;
        }
        if (fuelPrice + taxPrice >=0){
            return "税费¥" + StringUtil.toDecimalString(fuelPrice + taxPrice);
        }else {
            return "税费未知";
        }
    }

    /**
     * @param singlePrice 单价
     * @param passCount   乘机人数
     */
    public static FlightOrderPriceDetailModel getOrderTicketPriceDetailItem(String label, String subTitle, long singlePrice,
                                                                            String msgTipSubTitle, int passCount) {
        // type is always 2 here; getNewOrderTicketPriceDetailItem lets the caller choose it.
        FlightOrderPriceDetailModel priceDetailModel = new FlightOrderPriceDetailModel();
        priceDetailModel.type = 2;
        priceDetailModel.labelStr = label;
        priceDetailModel.infoStr = subTitle;
        // msgTipSubTitle is appended after a "+" sign following the formatted unit price, and
        // countStr puts "x" before the passenger count.
        priceDetailModel.valueStr = "¥" + StringUtil.toDecimalString(singlePrice) + "+" + msgTipSubTitle;
        priceDetailModel.countStr = "x" + passCount + "人";
        return priceDetailModel;
    }

    /**
     * 带type参数的票价明细项
     *
     * @param singlePrice 单价
     * @param passCount   乘机人数
     */
    public static FlightOrderPriceDetailModelForGlobal getNewOrderTicketPriceDetailItem(String label, String subTitle, long singlePrice,
                                                                                        int passCount, int type) {
        // Same fields as getOrderTicketPriceDetailItem, but with a caller-chosen type and only the
        // unit price in valueStr.
        FlightOrderPriceDetailModelForGlobal priceDetailModel = new FlightOrderPriceDetailModelForGlobal();
        priceDetailModel.type = type;
        priceDetailModel.labelStr = label;
        priceDetailModel.infoStr = subTitle;
        priceDetailModel.valueStr = "¥" + StringUtil.toDecimalString(singlePrice) ;
        priceDetailModel.countStr = "x" + passCount + "人";
        return priceDetailModel;
    }

    /**
     * @return 例如成人票/儿童票/婴儿票
     */
    public static String getLabel4OrderTicketPriceDetail(int ticketType) {
        // 1 maps to the child label, 2 to the baby label, and any other value, including 0, to the
        // adult label.
        String ticketInfo = "成人票";
        if (ticketType == 1) {
            ticketInfo = "儿童票";
        } else if (ticketType == 2) {
            ticketInfo = "婴儿票";
        }
        return ticketInfo;
    }

    /**
     * Maps ticketType with the same rules as the one-argument overload: 1 for child, 2 for baby,
     * anything else for adult.
     */
    public static String getLabel4OrderTicketPriceDetail(int ticketType, FlightIntlTicketType intlTicketType) {
        String ticketInfo = "成人票";
        if (ticketType == 1) {
            ticketInfo = "儿童票";
        } else if (ticketType == 2) {
            ticketInfo = "婴儿票";
        }
        return ticketInfo;
    }

    /**
     * valueStr puts the formatted unit price and the count together without spaces, and remark is
     * a fixed label stating that tax is included.
     */
    public static PayOrderAdditionalDetailInfoModel getOrderTicketPayAdditionalInfo(String label, long singlePrice, int passCount) {
        PayOrderAdditionalDetailInfoModel extrInfoModel = new PayOrderAdditionalDetailInfoModel();
        extrInfoModel.name = label; // "成人票" / "儿童票" / "婴儿票";
        extrInfoModel.value = "¥" + StringUtil.toDecimalString(singlePrice) + "x" + passCount;
        extrInfoModel.remark = "包含税费";
        return extrInfoModel;
    }

    /**
     * Same mapping from ticketType to label as getLabel4OrderTicketPriceDetail.
     */
    public static String getName4PayAdditionalInfo(int ticketType) {
        String ticketInfo = "成人票";
        if (ticketType == 1) {
            ticketInfo = "儿童票";
        } else if (ticketType == 2) {
            ticketInfo = "婴儿票";
        }
        return ticketInfo;
    }

    /**
     * Returns to an existing FlightInquireActivity, clearing the activities above it, and marks
     * the intent with the FLIGHT_INTL_BACK_TO_INQUIRE extra. A null activity means nothing is
     * started.
     */
    public static void goInquireActivity(Activity activity) {
        // The intent is built with the application context but started from the activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FLIGHT_INTL_BACK_TO_INQUIRE", true);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Returns true, and as a side effect leaves for the inquire screen, when currentDepartDate
     * falls before today's date as DateUtil compares them with the mode value 2. Otherwise it
     * returns false and does nothing.
     */
    public static boolean filterInvalidDate(String currentDepartDate,Activity activity) {
        boolean isInvalid = false;
        if (DateUtil.firstDateStrBeforeSecondDateStr(
                currentDepartDate, DateUtil.getCurrentDate(),
                2)) {
            goInquireActivity(activity);
            isInvalid = true;
        }
        return isInvalid;

    }

    /**
     * Tells whether more than the configured number of minutes has passed since stayOutTime, a
     * millisecond timestamp. Zero or negative timestamps always return false.
     */
    public static boolean isStayOutTime(long stayOutTime) {
        // Only a negative setting falls back to 30 minutes. A setting of 0 is kept, so any
        // positive past stayOutTime counts as timed out.
        int setStayOutTime = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("HomeHideTimeSetting"));
        if (setStayOutTime < 0) {
            setStayOutTime = 30; // 默认30分钟
        }

        long currentTime = System.currentTimeMillis();
        // Example: with 30 minutes, the threshold is 1,800,000 ms, so a timestamp 31 minutes old
        // returns true and one 29 minutes old returns false.
        return stayOutTime > 0 && currentTime - stayOutTime >= setStayOutTime * 60 * 1000;
    }

    /**
     * True only for the three mixed types; ADULT and CHILD return false. A null type throws
     * NullPointerException on purpose instead of returning false, so both price-change methods
     * need a ticket type set.
     */
    public static boolean isMultiPassengerTickType(FlightIntlTicketType mTicketType) {
        if (mTicketType == null) {
            throw new NullPointerException("乘客类型为FlightIntlTicketType，不能为null");
        }
        return mTicketType == FlightIntlTicketType.ADULT_AND_CHILD
                || mTicketType == FlightIntlTicketType.ADULT_AND_BABY
                || mTicketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
    }

    /**
     * Null, empty or unparsable strings return 0, a fully transparent colour, instead of throwing;
     * parse errors are only printed.
     */
    public static int parseColor(String colorStr) {
        if (StringUtil.emptyOrNull(colorStr)) {
            return 0;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
