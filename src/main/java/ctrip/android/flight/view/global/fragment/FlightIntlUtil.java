/*
 * Static helpers for the international flight screens, grouped into four jobs: turning server
 * reminder text with bracket tags such as [G]...[/G] into colored, bold or clickable spans; adding
 * up ticket prices and writing the price-change tips stored on an order cache; building small
 * views such as remark blocks, tag rows and the price-change dialog; and checking passenger
 * counts, dates and stay time before navigating. For reminders, renderReminderContent splits the
 * text into lines, passes each line to renderRemindInfo and hands the joined result to
 * dealDPRemindInfo, which turns the first link element into a tappable span. dealQteChange,
 * dealRecommendBackupPolicyChange and makeIntlOrderAcceptQTEChange write prices and tips back into
 * the order cache objects they are given. The one piece of static state is the direct-only filter
 * flag.
 */
package ctrip.android.flight.view.global.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlDetailTagListInformationModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.FlightIntlTicketRemarkDetailModel;
import ctrip.android.flight.sender.global.model.FlightIntlTicketRemarkLineModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.FlightIntlNoteInfoModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.util.SpannableUtil;
import ctrip.android.flight.view.common.widget.FlightSpanProtectedTextView;
import ctrip.android.flight.view.common.widget.FlightSplicesTagTextView;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.viewmodel.common.model.FlightTicketPricePicker;
import ctrip.android.flight.viewmodel.global.FlightIntlBackupPolicyChangeViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlQTEChangeViewModel;
import ctrip.android.flight.viewmodel.global.FlightIntlTotalAmountCalculator;
import ctrip.base.component.CtripBaseApplication;
import ctrip.android.flight.viewmodel.global.FlightTravelTicketPriceViewModel;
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

import org.jivesoftware.smack.util.StringUtils;

public class FlightIntlUtil {
    /**
     * Process-wide flag that closeGlobalListFilterOnlyDirectPop sets to true. Nothing in this
     * class resets it, so once set it holds for the life of the process.
     */
    public static boolean hasCloseGlobalListFilterOnlyDirectPop = false;

    /**
     * Extra keys and source markers shared with the screens that use this class. The three
     * SHOW_DP_GUARANTEE_* values are what dealDPRemindInfo compares fromPage against to choose the
     * click log code.
     */
    public static final String FROM_SINGLE_RECOMM_RETURN_KEY = "FROM_SINGLE_RECOMM_RETURN_KEY";
    public static final String FROM_ORDER_KEY = "FROM_ORDER_KEY";
    public static final String ADULT_COUNT_KEY = "ADULT_COUNT_KEY";
    public static final String CHILD_COUNT_KEY = "CHILD_COUNT_KEY";
    public static final String BABY_COUNT_KEY = "BABY_COUNT_KEY";
    public static final String STU_CLEAN_KEY = "STU_CLEAN_KEY";
    public static final String GO_CALENDAR = "GO_CALENDAR";
    public static final String RETURN_CALENDAR = "RETURN_CALENDAR";
    public static final String SHOW_DP_GUARANTEE_SOURCE_MID = "SHOW_DP_GUARANTEE_MID";
    public static final String SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG = "SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG";
    public static final String SHOW_DP_GUARANTEE_SOURCE_ORDER = "SHOW_DP_GUARANTEE_SOURCE_ORDER";

    public static final String SEAT_SOLD_OUT = "SEAT_SOLD_OUT";

    public static void closeGlobalListFilterOnlyDirectPop() {
        hasCloseGlobalListFilterOnlyDirectPop = true;
    }

    /**
     * Reopens the go-leg list screen with the given extras. A null context does nothing.
     */
    public static void goListAndRefresh(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, GlobalListActivityForGo.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing list activity on the back stack and
            // clears the screens above it, so the list gets the new bundle instead of a second
            // copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Builds one bordered table: for each line model, a 1px divider, then an inflated row holding
     * the line's title and a column of its detail entries, with one more divider after the last
     * row. Each detail becomes a styled title, a full-width key/value row, or plain text. Details
     * that match none of these become nothing.
     */
    @Nullable
    private static LinearLayout renderTableBlockView(Context context, ArrayList<FlightIntlTicketRemarkLineModel> lineModels) {
        // The 6dp gap goes between content views inside one row. The 5dp value is used both as the
        // block's bottom padding and as the plain-text line spacing.
        final int blockViewMarginTop = DeviceInfoUtil.getPixelFromDip(6.0F);
        final int blockViewBottomMargin = DeviceInfoUtil.getPixelFromDip(5.0F);

        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout blockLayout = new LinearLayout(context);
        blockLayout.setOrientation(LinearLayout.VERTICAL);
        blockLayout.setPadding(0, 0, 0, blockViewBottomMargin);

        for (FlightIntlTicketRemarkLineModel lineModel : lineModels) {
            // One gray hairline above each row. With the bottom line added after the loop, n rows
            // get n+1 dividers.
            View topLine = new View(context);
            topLine.setBackgroundColor(0xFF999999);
            blockLayout.addView(topLine, LinearLayout.LayoutParams.MATCH_PARENT, 1);

            // Inflated with a null root, so the row gets its layout params from addView below
            // rather than from the layout file's root.
            LinearLayout lineItemView = (LinearLayout) mLayoutInflater.inflate(R.layout.gl_intl_detail_block_layout, null);
            TextView titleTextView = (TextView) lineItemView.findViewById(R.id.gl_flight_intl_detail_block_title);
            titleTextView.setText(lineModel.noteTitle);

            LinearLayout contentLayout = (LinearLayout) lineItemView.findViewById(R.id.gl_flight_intl_detail_block_content);

            // Tracks whether this row has shown any content yet, so the first visible entry gets
            // no top margin even when earlier entries were skipped.
            boolean hadAddView = false;
            for (int i = 0; i < lineModel.noteList.size(); i++) {
                FlightIntlTicketRemarkDetailModel detailModel = lineModel.noteList.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                View contentView = null;
                // A title entry is used only when its text is non-empty. A title-flagged entry
                // with empty text falls through to the clock-line and plain-text checks.
                if (detailModel.isTitle && !StringUtil.emptyOrNull(detailModel.noteTitle)) {
                    TextView textView = new TextView(context);
                    contentView = textView;
                    //noinspection deprecation
                    textView.setTextAppearance(context, 2131428766);
                    textView.setText(detailModel.noteTitle);
                } else if (detailModel.isClockLine) {
                    // Key/value rows stretch to the full width so the value view can sit at the
                    // far side of the row.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    LinearLayout polylineModelLine = (LinearLayout) mLayoutInflater.inflate(R.layout.gl_intl_detail_polyline_layout, null);
                    contentView = polylineModelLine;

                    TextView keyTextView = (TextView) polylineModelLine.findViewById(R.id.gl_flight_intl_detail_polyline_keyTitle);
                    TextView valueTextView = (TextView) polylineModelLine.findViewById(R.id.gl_flight_intl_detail_polyline_value);
                    keyTextView.setText(detailModel.noteTitle);
                    valueTextView.setText(detailModel.noteContent);
                } else if (detailModel.isPlainText && !StringUtil.emptyOrNull(detailModel.noteTitle)) {
                    TextView textView = new TextView(context);
                    contentView = textView;
                    textView.setLineSpacing(blockViewBottomMargin, 1);
                    //noinspection deprecation
                    textView.setTextAppearance(context, 2131428765);
                    textView.setText(detailModel.noteTitle);
                }

                // Example: entries [title, skipped, plain] get margins 0 and then 6dp, because
                // hadAddView only turns true after a view is really added.
                layoutParams.topMargin = hadAddView ? blockViewMarginTop : 0;
                if (contentView != null) {
                    contentView.setLayoutParams(layoutParams);
                    contentLayout.addView(contentView);
                    hadAddView = true;
                }
            }

            blockLayout.addView(lineItemView);
        }

        // Closing divider under the last row, so the table is framed top and bottom.
        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFF999999);
        blockLayout.addView(bottomLine, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        return blockLayout;
    }

    /**
     * Flattens every detail of every line model into one vertical list of inflated title rows,
     * showing only noteTitle. It ignores the isTitle, isClockLine and isPlainText flags.
     */
    private static LinearLayout renderPlainTextBlockView(Context context, ArrayList<FlightIntlTicketRemarkLineModel> lineModels) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout blockView = new LinearLayout(context);
        blockView.setOrientation(LinearLayout.VERTICAL);

        for (FlightIntlTicketRemarkLineModel lineModel : lineModels) {
            for (FlightIntlTicketRemarkDetailModel detailModel : lineModel.noteList) {
                LinearLayout titleView = (LinearLayout) layoutInflater.inflate(R.layout.gl_intl_detail_title_layout, null);
                TextView titleTextView = (TextView) titleView.findViewById(R.id.gl_flight_intl_detail_title_common_title);
                titleTextView.setText(detailModel.noteTitle);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleView.setLayoutParams(layoutParams);

                blockView.addView(titleView);
            }
        }

        return blockView;
    }

    /**
     * Builds a vertical timeline: one inflated row per detail entry, in line and entry order. Each
     * row's dot view (timeDot) is turned into a 1px-wide bar as tall as its title, so bars join
     * from one entry to the next. The last entry of each line model has its dot hidden.
     */
    private static LinearLayout renderTimeLineBlockView(Context context, ArrayList<FlightIntlTicketRemarkLineModel> noteLineList) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout lineLayout = new LinearLayout(context);
        lineLayout.setOrientation(LinearLayout.VERTICAL);
        for (FlightIntlTicketRemarkLineModel noteLine : noteLineList) {
            for (int i = 0; i < noteLine.noteList.size(); i++) {
                FlightIntlTicketRemarkDetailModel noteDetail = noteLine.noteList.get(i);
                LinearLayout timeLineView = (LinearLayout) layoutInflater.inflate(R.layout.gl_intl_detail_timeline_layout, null);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                timeLineView.setLayoutParams(layoutParams);

                final TextView titleTextView = (TextView) timeLineView.findViewById(R.id.gl_flight_intl_detail_title_common_title);
                titleTextView.setText(noteDetail.noteTitle);
                // Measuring with UNSPECIFIED specs sets a first measured height before the view is
                // attached. The listener below still waits for a real layout pass.
                titleTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                final View timeDot = timeLineView.findViewById(R.id.gl_flight_intl_detail_title_time_dot);
                if (i == noteLine.noteList.size() - 1) { // 最后一个点
                    timeDot.setVisibility(View.GONE);
                } else {
                    // The dot's height can only be known once the title has been laid out. The
                    // listener keeps firing on each layout until the height is positive, then
                    // removes itself so later layouts do not reset the bar.
                    titleTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = titleTextView.getMeasuredHeight();
                            if (height > 0) {
                                // Width 1px and height equal to the title, e.g. a title laid out
                                // at 54px gives a 1x54 bar.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, height);
                                timeDot.setLayoutParams(layoutParams);
                                titleTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    });
                }
                lineLayout.addView(timeLineView);
            }
        }
        return lineLayout;
    }

    /**
     * Splits one line into plain and highlighted pieces by matching [type] and [/type] markers in
     * order, drops the markers and colors each piece. Example with type G on "a[G]b[/G]c": start
     * (1,4), end (5,9); "a" gets normalColor, "b" gets highlightColor, then "c" from index 9 gets
     * normalColor. The result is "abc". A type with no markers in the text, such as "no", returns
     * the whole line in normalColor.
     */
    @NonNull
    public static SpannableStringBuilder renderRemindInfo(String model, String type, int normalColor, int highlightColor) {
        List<Pair> startList = new ArrayList<>();
        List<Pair> endList = new ArrayList<>();
        // type is put into the regex as is, so it must not contain regex metacharacters. The tags
        // used in this class are single letters or "no".
        final Pattern startPattern = Pattern.compile("\\[" + type + "\\]");
        Matcher startMatcher = startPattern.matcher(model);
        while (startMatcher.find()) {
            Pair pair = new Pair(startMatcher.start(), startMatcher.end());
            startList.add(pair);
        }
        final Pattern finalPattern = Pattern.compile("\\[/" + type + "\\]");
        Matcher finalMatcher = finalPattern.matcher(model);
        while (finalMatcher.find()) {
            Pair pair = new Pair(finalMatcher.start(), finalMatcher.end());
            endList.add(pair);
        }
        List<String> subtextList = new ArrayList<>();
        List<Integer> subtextColorList = new ArrayList<>();
        int countStart = startList.size();
        int countEnd = endList.size();
        int startPi = 0;
        int endPi = 0;
        int subStart = 0;
        // Pairs the i-th start marker with the next end marker that does not come before it. A
        // loop step consumes one start and one end, so extra starts or ends are left unpaired.
        while (startPi < countStart && endPi < countEnd) {
            Pair pairStart = startList.get(startPi);
            Pair pairEnd = endList.get(endPi);
            // A close marker before the current open marker cannot end it, so it is skipped and
            // the same start is tried with the next end.
            if ((int)pairEnd.first < (int)pairStart.first) {
                endPi++;
                continue;
            }
            // Text between the previous closing marker and this opening marker is plain. When the
            // markers touch, no empty piece is added.
            if ((int) pairStart.first > subStart) {
                subtextList.add(model.substring(subStart, (int)pairStart.first));
                subtextColorList.add(normalColor);
            }

            // The highlighted piece runs from just after "[type]" to just before "[/type]";
            // subStart then moves past "[/type]".
            subtextList.add(model.substring((int) pairStart.second, (int) pairEnd.first));
            subtextColorList.add(highlightColor);
            subStart = (int) pairEnd.second;
            startPi++;
            endPi++;
        }
        // Whatever follows the last pair is added as plain text. This includes any unpaired
        // markers, which stay in the text as literal characters.
        if (subStart < model.length()) {
            subtextList.add(model.substring(subStart, model.length()));
            subtextColorList.add(normalColor);
        }
        int count = subtextList.size();
        // The text and color lists grow together, so the sizes match and each piece's color is
        // found at the same index.
        if (subtextColorList.size() != count) {
            return new SpannableStringBuilder();
        } else {
            SpannableStringBuilder result = new SpannableStringBuilder();
            // pos is the builder length before appending, so each span covers exactly the piece
            // just added.
            for (int pi = 0; pi < count; pi++) {
                int pos = result.length();
                String subText = subtextList.get(pi);
                int subColor = subtextColorList.get(pi);
                result.append(subText);
                result.setSpan(new ForegroundColorSpan(subColor), pos, pos + subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return result;
        }
    }

    /**
     * Returns the reminder's title line as a 15dp span, or an empty builder. The text must hold at
     * least one "\n", and its first line must hold both [Z] and [/Z]; otherwise the result is
     * empty.
     */
    public static SpannableStringBuilder renderReminderTitle(String model, int normalColor) {
        SpannableStringBuilder emptyResult = new SpannableStringBuilder();
        if (!StringUtil.isEmpty(model)) {
            final String line = "\n";

            // A reminder with no newline is treated as having no title line at all, even if it
            // contains [Z] markers.
            if (!model.contains(line)) {
                return emptyResult;
            }

            String[] remindArr = model.split(line);
            // split drops trailing empty strings but keeps a leading one, so text that starts with
            // "\n" yields an empty first line, which the isEmpty check below turns into an empty
            // result.
            String singleRemind = remindArr[0];

            if (!StringUtils.isEmpty(singleRemind)) {
                String title = "[Z]";

                // subSequence(1, 2) takes the letter between the brackets of "[Z]", so the checks
                // look for "[Z]" and "[/Z]".
                if (!singleRemind.contains(title) || !singleRemind.contains("[/" + title.subSequence(1, 2) + "]")) {
                    return emptyResult;
                }

                // Both colors are normalColor, so the markers are only removed and the title is
                // not recolored.
                SpannableStringBuilder titleSpan = renderRemindInfo(singleRemind, title.subSequence(1, 2).toString(), normalColor, normalColor);
                // The true flag makes 15 a dp size, so the title scales with screen density. The
                // span covers the whole title.
                titleSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return titleSpan;
            }
        }
        return emptyResult;
    }

    /**
     * Renders every reminder line, skipping the first line when ignoreTitle is true because
     * renderReminderTitle shows it. Each line is styled by the first tag from a fixed list that it
     * contains as a full open-and-close pair, and the lines are joined again with "\n". The joined
     * text then goes through dealDPRemindInfo so the first link element becomes tappable and logs
     * according to fromPage. Null or empty text returns an empty builder.
     */
    public static SpannableStringBuilder renderReminderContent(Activity context, String model, boolean ignoreTitle, int normalColor, String fromPage) {
        SpannableStringBuilder emptyResult = new SpannableStringBuilder();

        if (!StringUtil.isEmpty(model)) {
            final String tag = "\n";
            final String greenTag = "G";
            final String highLightTag = "T";
            final String textTag = "Z";
            final String orangeTag = "O";
            final String rightStr = "R";
            final String blueStr = "B";

            String[] remindArr = model.split(tag);
            SpannableStringBuilder contentSpan = new SpannableStringBuilder();

            int offset = 0;
            // With ignoreTitle and a one-line reminder, the loop does not run and only
            // dealDPRemindInfo on an empty builder is returned.
            if (ignoreTitle) {
                offset = 1;
            }

            // The tags are checked in the order G, T, R, O, Z, B. A line with two kinds of tags is
            // styled only by the first match, and the other kind's markers stay as literal text.
            for (int i = offset; i < remindArr.length; i++) {
                String singleRemind = remindArr[i];
                if (singleRemind.contains("[" + greenTag + "]") && singleRemind.contains("[/" + greenTag + "]")) {
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, greenTag, normalColor, Color.parseColor("#11BA87"));
                    contentSpan.append(builder);
                } else if (singleRemind.contains("[" + highLightTag + "]") && singleRemind.contains("[/" + highLightTag + "]")) {
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, highLightTag, normalColor, 0xFF333333);
                    contentSpan.append(builder);
                } else if (singleRemind.contains("[" + rightStr + "]") && singleRemind.contains("[/" + rightStr + "]")) {
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, rightStr, normalColor, 0xFFD60808);
                    contentSpan.append(builder);
                } else if (singleRemind.contains("[" + orangeTag + "]") && singleRemind.contains("[/" + orangeTag + "]")) {
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, orangeTag, normalColor, 0xFFE58F00);
                    contentSpan.append(builder);
                } else if (singleRemind.contains("[" + textTag + "]") && singleRemind.contains("[/" + textTag + "]")) {
                    // Worked example on "ab[Z]cd[/Z]ef": "[Z]" is at 2 and "[/Z]" at 7, so subtext
                    // is "cd", start is 2 and end is 7 - 3 = 4. renderRemindInfo gives "abcdef"
                    // with "cd" at 2..4, and replace swaps that range for the bold copy. The +3
                    // and -3 are the length of "[Z]".
                    String subtext = singleRemind.substring(singleRemind.indexOf("[" + textTag + "]") + 3, singleRemind.indexOf("[/" + textTag + "]"));
                    SpannableString spanStartText = new SpannableString(subtext);
                    spanStartText.setSpan(new StyleSpan(Typeface.BOLD), 0, subtext.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    int start = singleRemind.indexOf("[" + textTag + "]");
                    int end = singleRemind.indexOf("[/" + textTag + "]") - 3;
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, textTag, normalColor, 0xFF333333);
                    SpannableStringBuilder replace = builder.replace(start, end, spanStartText);
                    contentSpan.append(replace);
                } else if (singleRemind.contains("[" + blueStr + "]") && singleRemind.contains("[/" + blueStr + "]")) {
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, blueStr, normalColor, 0xFFF5A623);
                    contentSpan.append(builder);
                } else {
                    // Lines with no known tag pair go through renderRemindInfo with a tag that
                    // never appears, so they come back as one normalColor piece.
                    SpannableStringBuilder builder = renderRemindInfo(singleRemind, "no", normalColor, 0xFF333333);
                    contentSpan.append(builder);
                }
                // A newline is added between lines but not after the last, so line breaks match
                // the input apart from any skipped title.
                if (i < remindArr.length - 1) {
                    contentSpan.append("\n");
                }
            }


            return dealDPRemindInfo(context,contentSpan,fromPage);
        }
        return emptyResult;

    }

    /**
     * Finds the first element in the form <tag ... href="X">Y</tag>. It returns {X, Y, start,
     * end}, where start and end are the match bounds as decimal strings, or null when nothing
     * matches.
     */
    public static String[] getUrlFromStr(String model) {
        Pattern p = Pattern.compile("<[\\s\\S]*? href=\"(.*?)\">(.*?)</[\\s\\S]*?>");
        Matcher m = p.matcher(model);
        // The loop body returns on the first hit, so later links in the same text are never looked
        // at.
        while (m.find()) {
            String[] result = new String[4];
            result[0] = m.group(1);
            result[1] = m.group(2);
            result[2] = m.start() + "";
            result[3] = m.end() + "";
            return result;
        }
        return null;
    }

    /**
     * Takes a SpannableStringBuilder, which is then edited in place, or a String, which is copied
     * into a new builder. The first link element found by getUrlFromStr is replaced by its link
     * text, shown in a fixed color with no underline. Tapping it logs a code for the source page
     * and opens a floating page titled 保障规则 whose script key is the href value. Text without a
     * link comes back unchanged.
     */
    public static SpannableStringBuilder dealDPRemindInfo(final Activity activity, @NonNull Object model, final String fromPage) {
        SpannableStringBuilder sBuilder = null;
        if (model instanceof SpannableStringBuilder) {
            sBuilder = (SpannableStringBuilder) model;
        } else if (model instanceof String) {
            sBuilder = new SpannableStringBuilder((String) model);
        }
        // model must be one of the two accepted types: any other type leaves sBuilder null and
        // this call throws.
        final String[] urlFromStr = getUrlFromStr(sBuilder.toString());
        if (urlFromStr != null) {
            SpannableString spannableStr = new SpannableString(urlFromStr[1]);
            spannableStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // fromPage must not be null when the link is tapped, because a switch on a
                    // null String throws NullPointerException. An unknown value just skips
                    // logging.
                    switch (fromPage) {
                        case SHOW_DP_GUARANTEE_SOURCE_ORDER:
                            FlightActionLogUtil.logCodeForCommonAction("c_intlorder_guarantee");
                            break;
                        case SHOW_DP_GUARANTEE_SOURCE_MID_DIALOG:
                            FlightActionLogUtil.logCodeForCommonAction("c_intlmidD_guarantee");
                            break;
                        case SHOW_DP_GUARANTEE_SOURCE_MID:
                            FlightActionLogUtil.logCodeForCommonAction("c_intlmid_guarantee");
                            break;
                    }
                    FlightDynamicFloatModel model = new FlightDynamicFloatModel.Builder()
                            .setPageTitle("保障规则")
                            .setScriptKey(urlFromStr[0])
                            .setBusinessType(0)
                            .setSourceType(2)
                            .build();
                    // Setting the local-cache flag after build() applies it to the model passed to
                    // showOnlinePage.
                    model.setIsUseLocalCache(true);
                    FlightDynamicFloatUtil.getInstance().showOnlinePage(activity, model);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The base ClickableSpan draws an underline. Turning it off leaves only the
                    // color to mark the link.
                    ds.setUnderlineText(false);
                }
            }, 0, spannableStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2BACE3")), 0, spannableStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The element's bounds come from the plain text, so they match the builder's indexes.
            // Earlier spans outside this range keep their positions; for "see <a
            // href=\"k\">rules</a>" the whole tag range becomes the single word "rules".
            sBuilder.replace(StringUtil.toInt(urlFromStr[2]), StringUtil.toInt(urlFromStr[3]), spannableStr);
        }
        return sBuilder;
    }


    /**
     * Any null price part counts as 0, so a model with only a standPrice of 1200 returns 1200.
     */
    public static long getSingleTicketAmount(FlightPriceViewModel priceGroup) {
        // 总售价 = 机票价格 + 燃油费 + 基建费
        long result = (priceGroup.standPrice != null ? priceGroup.standPrice.priceValue : 0)
                + (priceGroup.fuelChargePrice != null ? priceGroup.fuelChargePrice.priceValue : 0)
                + (priceGroup.taxPrice != null ? priceGroup.taxPrice.priceValue : 0);
        return result;
    }

    /**
     * Divides with ROUND_UP at decimalUnit places, then drops any fraction. Example: 1001 over 3
     * tickets at scale 0 gives 334. totalTicketCount must be non-zero, because BigDecimal division
     * by zero throws ArithmeticException.
     */
    public static long getAverageTicketAmount(long financialTotalAmount, int totalTicketCount, int decimalUnit) {
        BigDecimal adultNewPriceBG = new BigDecimal(financialTotalAmount).divide(new BigDecimal(totalTicketCount), decimalUnit, BigDecimal.ROUND_UP);
        return adultNewPriceBG.longValue();
    }

    /**
     * Each passenger group's full single-ticket price is multiplied by its count. A count of 0
     * adds nothing, but the price model must still be non-null.
     */
    public static long getTotalTicketAmount(FlightPriceViewModel adultPriceGroup, int adultTicketCount,
                                            FlightPriceViewModel childPriceGroup, int childTicketCount,
                                            FlightPriceViewModel babyPriceGroup, int babyTicketCount) {
        // 总售价 = 机票价格 + 燃油费 + 基建费
        long totalAdultAmount = getSingleTicketAmount(adultPriceGroup) * adultTicketCount;
        long totalChildAmount = getSingleTicketAmount(childPriceGroup) * childTicketCount;
        long totalBabyAmount = getSingleTicketAmount(babyPriceGroup) * babyTicketCount;
        // 总售价 = 成人售价 + 儿童售价 + 婴儿售价
        long result = totalAdultAmount + totalChildAmount + totalBabyAmount;

        return result;
    }

    /**
     * @param orderCache      当前用户预订订单缓存
     * @param priceCalculator 订单金额计算器
     * @return 追价后对应的文案信息与订单的业务模型
     */
    public static FlightIntlQTEChangeViewModel dealQteChange(IntFlightOrderCacheBean orderCache, FlightIntlTotalAmountCalculator priceCalculator, String acceptChangeBtnText, String defaultAcceptText) {
        // 原总价
        long originTotalAmount = 0;
        // 新总价
        long newTotalAmount = 0;
        // 原单价
        long originAmount = 0;
        // 新单价
        long newAmount = 0;
        // Without mIsDiffPU, each passenger type has one QTE price model. ADULT and CHILD multiply
        // by the passenger list size; the mixed types use per-type counts.
        if (!orderCache.policyInfoViewModel.mIsDiffPU) {
            switch (orderCache.policyInfoViewModel.intlTicketType) {
                case ADULT:// 只有成人
                    // 原售价
                    originAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.adultPriceModel);
                    // 新售价
                    newAmount = getSingleTicketAmount(orderCache.qteAdultModel);
                    // For a single passenger type, every passenger pays the same price, so totals
                    // are unit price times passenger count.
                    newTotalAmount = newAmount * orderCache.passengerList.size();
                    originTotalAmount = originAmount * orderCache.passengerList.size();
                    break;
                case CHILD:// 只有儿童
                    // 原售价
                    originAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.childPriceModel);
                    // 新售价
                    newAmount = getSingleTicketAmount(orderCache.qteChildModel);
                    newTotalAmount = newAmount * orderCache.passengerList.size();
                    originTotalAmount = originAmount * orderCache.passengerList.size();
                    break;
                case ADULT_AND_CHILD:// 既有成人，又有儿童
                case ADULT_AND_BABY:// 既有成人，又有婴儿
                case ADULT_AND_CHILD_AND_BABY:// 既有成人,又有儿童,还有婴儿
                    // The array's indexes 0, 1 and 2 are used as adult, child and baby counts. For
                    // mixed orders the unit amounts shown in the tips are averages rounded up over
                    // all tickets, e.g. totals 3001 over 2 tickets give 1501.
                    int[] newPassengerTicketType = orderCache.getPassengerTicketType(orderCache.passengerList);

                    long originAdultTotalAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.adultPriceModel) * newPassengerTicketType[0];
                    long originChildTotalAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.childPriceModel) * newPassengerTicketType[1];
                    long originBabyTotalAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.babyPriceModel) * newPassengerTicketType[2];
                    // 原售价总金额
                    originTotalAmount = originAdultTotalAmount + originChildTotalAmount + originBabyTotalAmount;

                    long newAdultTotalAmount = getSingleTicketAmount(orderCache.qteAdultModel) * newPassengerTicketType[0];
                    long newChildTotalAmount = getSingleTicketAmount(orderCache.qteChildModel) * newPassengerTicketType[1];
                    long newBabyTotalAmount = getSingleTicketAmount(orderCache.qteBabyModel) * newPassengerTicketType[2];

                    // 新售价总金额
                    newTotalAmount = newAdultTotalAmount + newChildTotalAmount + newBabyTotalAmount;

                    // 原售价平均金额（向上取整），用作文案
                    originAmount = getAverageTicketAmount(originTotalAmount, (newPassengerTicketType[0] + newPassengerTicketType[1] + newPassengerTicketType[2]), 0);

                    // 新售价平均金额（向上取整），用作文案
                    newAmount = getAverageTicketAmount(newTotalAmount, newPassengerTicketType[0] + newPassengerTicketType[1] + newPassengerTicketType[2], 0);

                    break;
                default:
                    // 其他情况不做处理
                    break;
            }
        } else {
            // With mIsDiffPU, ADULT and CHILD take the new price as a sum over the QTE model list.
            // The mixed types still read the single QTE models, the same as the branch above.
            switch (orderCache.policyInfoViewModel.intlTicketType) {
                case ADULT:// 只有成人
                    // 原售价

                    originAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.adultPriceModel);
                    // 新售价
                    for (FlightPriceViewModel newPriceModel : orderCache.qteAdultModelList) {
                        // The new unit price is the sum of all entries in the list. An empty list
                        // leaves newAmount at 0.
                        newAmount = newAmount + getSingleTicketAmount(newPriceModel);
                    }
                    newTotalAmount = newAmount * orderCache.passengerList.size();

                    originTotalAmount = originAmount * orderCache.passengerList.size();
                    break;
                case CHILD:// 只有儿童
                    // 原售价
                    originAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.childPriceModel);
                    // 新售价
                    for (FlightPriceViewModel newPriceModel : orderCache.qteChildModelList) {
                        newAmount = newAmount + getSingleTicketAmount(newPriceModel);
                    }
                    newTotalAmount = newAmount * orderCache.passengerList.size();
                    originTotalAmount = originAmount * orderCache.passengerList.size();
                    break;
                case ADULT_AND_CHILD:// 既有成人，又有儿童
                case ADULT_AND_BABY:// 既有成人，又有婴儿
                case ADULT_AND_CHILD_AND_BABY:// 既有成人,又有儿童,还有婴儿
                    int[] newPassengerTicketType = orderCache.getPassengerTicketType(orderCache.passengerList);

                    long originAdultTotalAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.adultPriceModel) * newPassengerTicketType[0];
                    long originChildTotalAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.childPriceModel) * newPassengerTicketType[1];
                    long originBabyTotalAmount = getSingleTicketAmount(orderCache.policyInfoViewModel.babyPriceModel) * newPassengerTicketType[2];
                    // 原售价总金额
                    originTotalAmount = originAdultTotalAmount + originChildTotalAmount + originBabyTotalAmount;

                    long newAdultTotalAmount = getSingleTicketAmount(orderCache.qteAdultModel) * newPassengerTicketType[0];
                    long newChildTotalAmount = getSingleTicketAmount(orderCache.qteChildModel) * newPassengerTicketType[1];
                    long newBabyTotalAmount = getSingleTicketAmount(orderCache.qteBabyModel) * newPassengerTicketType[2];

                    // 新售价总金额
                    newTotalAmount = newAdultTotalAmount + newChildTotalAmount + newBabyTotalAmount;

                    // 原售价平均金额（向上取整），用作文案
                    originAmount = getAverageTicketAmount(originTotalAmount, (newPassengerTicketType[0] + newPassengerTicketType[1] + newPassengerTicketType[2]), 0);

                    // 新售价平均金额（向上取整），用作文案
                    newAmount = getAverageTicketAmount(newTotalAmount, newPassengerTicketType[0] + newPassengerTicketType[1] + newPassengerTicketType[2], 0);

                    break;
                default:
                    // 其他情况不做处理
                    break;
            }
        }

        // The old price the user saw on the order page is the old unit amount minus the QTE
        // discount that the policy works out for these passengers.
        long adultPriceOrderPageValue = originAmount - orderCache.policyInfoViewModel.getSingleTicketPriceDiscount4QTEChange(orderCache.passengerList).priceValue;
        // Positive means the new price is lower, negative means it rose. Example: old 2000,
        // discount 50, new 2100 gives 1950 - 2100 = -150, so priceGap is stored as 150.
        long adultPriceValue = adultPriceOrderPageValue - newAmount;

        // 保存补价值，用于日志
        orderCache.qTEInfoModel.priceGap = 0 - adultPriceValue;

        // 补价
        String qteTips;
        // A rise picks an "Up" tip and a fall or no change picks a "Down" tip. Mixed-passenger
        // orders use the "all" texts, single types the "adult" texts. A gap at or above priceTag
        // picks "More", below it "Less"; the tip is formatted with "¥" and the gap's absolute
        // value.
        if (adultPriceValue < 0) {

            if (isMultiPassengerTickType(orderCache.policyInfoViewModel.intlTicketType)) {
                // Example: with priceTag 100, a rise of 150 selects allUpMoreTagTips and a rise of
                // 80 selects allUpLessTagTips.
                if (-adultPriceValue >= orderCache.qTEInfoModel.priceTag) {
                    qteTips = String.format(orderCache.qTEInfoModel.allUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                } else {
                    qteTips = String.format(orderCache.qTEInfoModel.allUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                }
            } else {
                if (-adultPriceValue >= orderCache.qTEInfoModel.priceTag) {
                    qteTips = String.format(orderCache.qTEInfoModel.adultUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                } else {
                    qteTips = String.format(orderCache.qTEInfoModel.adultUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                }
            }


        } else {

            // A zero gap takes this branch, so an unchanged price uses the "Down" texts.
            if (isMultiPassengerTickType(orderCache.policyInfoViewModel.intlTicketType)) {
                if (adultPriceValue >= orderCache.qTEInfoModel.priceTag) {
                    qteTips = String.format(orderCache.qTEInfoModel.allDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                } else {
                    qteTips = String.format(orderCache.qTEInfoModel.allDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                }
            } else {
                if (adultPriceValue >= orderCache.qTEInfoModel.priceTag) {
                    qteTips = String.format(orderCache.qTEInfoModel.adultDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                } else {
                    qteTips = String.format(orderCache.qTEInfoModel.adultDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                }
            }

            // 未涨价时使用默认的按钮文案
            acceptChangeBtnText = defaultAcceptText;
        }

        // 更新OldPrice，使用总价格
        orderCache.qTEInfoModel.oldPrice = originTotalAmount;
        //更新QtedPrice，使用总价格
        orderCache.qTEInfoModel.qtedPrice = newTotalAmount;

        // oldPrice and qtedPrice above are stored before this step, so they hold the raw ticket
        // totals; only the returned total goes through the calculator.
        newTotalAmount = priceCalculator.calculateTotalAmount(new PriceType(newTotalAmount)).priceValue;

        // The button text is the caller's text on a rise and defaultAcceptText otherwise.
        FlightIntlQTEChangeViewModel qteChangeViewModel = new FlightIntlQTEChangeViewModel();
        qteChangeViewModel.qteTips = qteTips;
        qteChangeViewModel.qteTotalPrice = new PriceType(newTotalAmount);
        qteChangeViewModel.acceptChangeBtnText = acceptChangeBtnText;
        return qteChangeViewModel;
    }

    /**
     * Builds the price-change dialog body. It is inflated from the application context, so it
     * carries no activity theme. The caller must place it in a parent that accepts FrameLayout
     * params: full width, centered, 23dp side margins.
     */
    public static View createQteChageLayout(String titleMessage, String tipMessage, String spannableMessage, String cancelMessage, String confirmMessage, final View.OnClickListener cancelListener, final View.OnClickListener confirmListener) {
        //初始化dialog
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mQREntranceDialog = inflater.inflate(R.layout.gl_intl_order_change_dialog, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(23.0F), 0, DeviceInfoUtil.getPixelFromDip(23.0F), 0);
        mQREntranceDialog.setLayoutParams(layoutParams);
        TextView titleTxt = (TextView) mQREntranceDialog.findViewById(R.id.intl_qte_change_title);
        TextView tipTxt = (TextView) mQREntranceDialog.findViewById(R.id.intl_qte_change_tip);
        TextView cancelBtn = (TextView) mQREntranceDialog.findViewById(R.id.intl_qte_change_cancel_btn);
        TextView confirmBtn = (TextView) mQREntranceDialog.findViewById(R.id.intl_qte_change_confirm_btn);
        titleTxt.setText(titleMessage);
        // The tip text is built by SpannableUtil from tipMessage and spannableMessage with the two
        // color resources.
        tipTxt.setText(SpannableUtil.getSpannableString(tipMessage, spannableMessage, R.color.gs_common_gray, R.color.gs_intl_calendar_dialog_title));
        cancelBtn.setText(cancelMessage);
        confirmBtn.setText(confirmMessage);
        // Each button forwards to its listener only when one was given, so a null listener makes
        // that button do nothing.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        return mQREntranceDialog;
    }

    /*
   * 追改价后处理
   * */
    public static void makeIntlOrderAcceptQTEChange(IntFlightOrderCacheBean orderCache) {
        // Marks the QTE price as accepted and clears the three-choose-one discount before
        // notifying the policy, so anything reading the policy in notifyAcceptQteChange already
        // sees the discount as 0.
        orderCache.hasAcceptQTEPrice = true;
        // 追价后将三选一的金额设成0
        orderCache.policyInfoViewModel.threeSelectOneDiscountPrice = 0;
        orderCache.policyInfoViewModel.notifyAcceptQteChange();
        // With mIsDiffPU, each per-type price list is replaced by the QTE list before
        // resetOrderPageDiffPUPrice recomputes that type's price from it. Otherwise each QTE model
        // is copied into the matching price model by resetOrderPagePrice. The lists must be
        // refilled before the reset calls, which read them.
        if (orderCache.policyInfoViewModel.mIsDiffPU) {
            // 将追改价的价格搞到追改以前的列表里
            orderCache.policyInfoViewModel.adultPriceModelList.clear();
            orderCache.policyInfoViewModel.adultPriceModelList.addAll(orderCache.qteAdultModelList);

            orderCache.policyInfoViewModel.childPriceModelList.clear();
            orderCache.policyInfoViewModel.childPriceModelList.addAll(orderCache.qteChildModelList);

            orderCache.policyInfoViewModel.babyPriceModelList.clear();
            orderCache.policyInfoViewModel.babyPriceModelList.addAll(orderCache.qteBabyModelList);

            orderCache.policyInfoViewModel.resetOrderPageDiffPUPrice(orderCache.policyInfoViewModel.adultPriceModel, orderCache.policyInfoViewModel.adultPriceModelList);
            orderCache.policyInfoViewModel.resetOrderPageDiffPUPrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.policyInfoViewModel.childPriceModelList);
            orderCache.policyInfoViewModel.resetOrderPageDiffPUPrice(orderCache.policyInfoViewModel.babyPriceModel, orderCache.policyInfoViewModel.babyPriceModelList);
        } else {
            // 将追改价的价格搞到追改以前的model里
            orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.adultPriceModel, orderCache.qteAdultModel);
            orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.qteChildModel);
            orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.babyPriceModel, orderCache.qteBabyModel);
        }
    }

    /**
     * Compares the original order with the order built from its backup policy and returns the tip
     * and new total. It returns null unless a backup policy was fetched and the new cache has a
     * policy. Unlike dealQteChange, the new total does not go through a price calculator, and the
     * three-choose-one discount is the only discount taken off.
     */
    public static FlightIntlBackupPolicyChangeViewModel dealRecommendBackupPolicyChange(IntFlightOrderCacheBean originOrderCache, IntFlightOrderCacheBean newOrderCache) {
        if (originOrderCache.policyInfoViewModel.backupPolicyInfoModel.isGotBackupPolicy
                && newOrderCache.policyInfoViewModel != null) {

            // 原总价
            long originTotalAmount = 0;
            // 新总价
            long newTotalAmount = 0;
            // 原单价
            long originAmount = 0;
            // 新单价
            long newAmount = 0;

            switch (originOrderCache.policyInfoViewModel.intlTicketType) {
                case ADULT:// 只有成人
                    // 原售价
                    originAmount = getSingleTicketAmount(originOrderCache.policyInfoViewModel.adultPriceModel);
                    // 新售价
                    newAmount = getSingleTicketAmount(newOrderCache.policyInfoViewModel.adultPriceModel);
                    // An empty passenger list counts as one passenger, so an adult-only order with
                    // no passengers yet still shows a non-zero total.
                    newTotalAmount = newAmount * (originOrderCache.passengerList.size() > 0 ? originOrderCache.passengerList.size() : 1);
                    originTotalAmount = originAmount * (originOrderCache.passengerList.size() > 0 ? originOrderCache.passengerList.size() : 1);
                    break;
                case CHILD:// 只有儿童
                    // 原售价
                    originAmount = getSingleTicketAmount(originOrderCache.policyInfoViewModel.childPriceModel);
                    // 新售价
                    newAmount = getSingleTicketAmount(newOrderCache.policyInfoViewModel.childPriceModel);
                    // Child-only orders use each cache's own childTicketsCount instead of the
                    // passenger list. Old and new counts can therefore differ.
                    newTotalAmount = newAmount * newOrderCache.policyInfoViewModel.childTicketsCount;
                    originTotalAmount = originAmount * originOrderCache.policyInfoViewModel.childTicketsCount;

                    break;
                case ADULT_AND_CHILD:// 既有成人，又有儿童
                case ADULT_AND_BABY:// 既有成人，又有婴儿
                case ADULT_AND_CHILD_AND_BABY:// 既有成人,又有儿童,还有婴儿

                    // Mixed orders use each cache's ticket counts, and both averages are rounded
                    // up. Both divisors must be non-zero or getAverageTicketAmount throws.
                    long originAdultTotalAmount = getSingleTicketAmount(originOrderCache.policyInfoViewModel.adultPriceModel) * originOrderCache.policyInfoViewModel.adultTicketsCount;
                    long originChildTotalAmount = getSingleTicketAmount(originOrderCache.policyInfoViewModel.childPriceModel) * originOrderCache.policyInfoViewModel.childTicketsCount;
                    long originBabyTotalAmount = getSingleTicketAmount(originOrderCache.policyInfoViewModel.babyPriceModel) * originOrderCache.policyInfoViewModel.babyTicketsCount;
                    // 原售价总金额
                    originTotalAmount = originAdultTotalAmount + originChildTotalAmount + originBabyTotalAmount;

                    long newAdultTotalAmount = getSingleTicketAmount(newOrderCache.policyInfoViewModel.adultPriceModel) * newOrderCache.policyInfoViewModel.adultTicketsCount;
                    long newChildTotalAmount = getSingleTicketAmount(newOrderCache.policyInfoViewModel.childPriceModel) * newOrderCache.policyInfoViewModel.childTicketsCount;
                    long newBabyTotalAmount = getSingleTicketAmount(newOrderCache.policyInfoViewModel.babyPriceModel) * newOrderCache.policyInfoViewModel.babyTicketsCount;

                    // 新售价总金额
                    newTotalAmount = newAdultTotalAmount + newChildTotalAmount + newBabyTotalAmount;

                    // 原售价平均金额（向上取整），用作文案
                    originAmount = getAverageTicketAmount(originTotalAmount, (originOrderCache.policyInfoViewModel.adultTicketsCount + originOrderCache.policyInfoViewModel.childTicketsCount + originOrderCache.policyInfoViewModel.babyTicketsCount), 0);

                    // 新售价平均金额（向上取整），用作文案
                    newAmount = getAverageTicketAmount(newTotalAmount, newOrderCache.policyInfoViewModel.adultTicketsCount + newOrderCache.policyInfoViewModel.childTicketsCount + newOrderCache.policyInfoViewModel.babyTicketsCount, 0);
                    break;
                default:
                    // 其他情况不做处理
                    break;

            }
            // Example: old unit 1800, discount 30, new 1700 gives 1800 - 30 - 1700 = 70, a drop of
            // 70, so a "Down" tip is chosen.
            long adultPriceValue = originAmount - originOrderCache.policyInfoViewModel.threeSelectOneDiscountPrice - newAmount;

            // 补价
            String backupPolicyTips;
            // The choice of text follows the same rules as in dealQteChange, but uses the texts
            // and priceTag from backupPolicyInfoModel.
            if (adultPriceValue < 0) {
                if (isMultiPassengerTickType(originOrderCache.policyInfoViewModel.intlTicketType)) {
                    if (-adultPriceValue >= originOrderCache.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.allUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                    } else {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.allUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                    }
                } else {
                    if (-adultPriceValue >= originOrderCache.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.adultUpMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                    } else {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.adultUpLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(-adultPriceValue, 0));
                    }
                }
            } else {
                if (isMultiPassengerTickType(originOrderCache.policyInfoViewModel.intlTicketType)) {
                    if (adultPriceValue >= originOrderCache.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.allDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                    } else {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.allDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                    }
                } else {
                    if (adultPriceValue >= originOrderCache.policyInfoViewModel.backupPolicyInfoModel.priceTag) {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.adultDownMoreTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                    } else {
                        backupPolicyTips = String.format(originOrderCache.policyInfoViewModel.backupPolicyInfoModel.adultDownLessTagTips, "¥" + FlightStringUtil.halfUpToDecimalString(adultPriceValue, 0));
                    }
                }

            }
            // Totals are saved on the original cache's backup model, not the new cache.
            originOrderCache.policyInfoViewModel.backupPolicyInfoModel.oldPrice = originTotalAmount;
            originOrderCache.policyInfoViewModel.backupPolicyInfoModel.newPrice = newTotalAmount;

            FlightIntlBackupPolicyChangeViewModel backupPolicyChangeViewModel = new FlightIntlBackupPolicyChangeViewModel();
            backupPolicyChangeViewModel.backupPolicyTips = backupPolicyTips;
            backupPolicyChangeViewModel.backupPolicyTotalPrice = new PriceType(newTotalAmount);
            return backupPolicyChangeViewModel;
        } else {
            return null;
        }
    }

    /**
     * @param priceModel   价格模型
     * @param otherDiscount 价格其他优惠，如三选一优惠等
     * @return 单人票价（不含燃油/机建）减去其他优惠后的金额
     */
    public static long getSingleTicketPrice(FlightPriceViewModel priceModel, long otherDiscount) {
        return getSingleTicketPrice(priceModel, otherDiscount, null);
    }

    /**
     * @param priceModel   价格模型
     * @param otherDiscount 价格其他优惠，如三选一优惠等
     * @param ticketPricePicker 票面价格选择器，为空或取不到价格时使用标准票价
     * @return 单人票价（不含燃油/机建）减去其他优惠后的金额
     */
    public static long getSingleTicketPrice(FlightPriceViewModel priceModel, long otherDiscount, @Nullable FlightTicketPricePicker ticketPricePicker) {
        // The picker's result is used when it is non-null; otherwise standPrice is used. Example:
        // standPrice 1500 and discount 100 give 1400.
        PriceType tempPriceType = null;
        if (null != ticketPricePicker) {
            tempPriceType = ticketPricePicker.picketPureTickerPrice(priceModel);
        }
        return (null != tempPriceType ? tempPriceType : priceModel.standPrice).priceValue - otherDiscount;
    }

    /**
     * @param priceModel   价格模型
     * @param otherDiscount 价格其他优惠，如三选一优惠等
     * @return 单人总票价（含燃油/机建）
     */
    public static long getSingleTicketTotalPrice(FlightPriceViewModel priceModel, long otherDiscount) {
        return getSingleTicketTotalPrice(priceModel, otherDiscount, null);
    }

    /**
     * @param priceModel   价格模型
     * @param otherDiscount 价格其他优惠，如三选一优惠等
     * @param ticketPricePicker 票面价格选择器，为空或取不到价格时使用标准票价
     * @return 单人总票价（含燃油/机建）
     */
    public static long getSingleTicketTotalPrice(FlightPriceViewModel priceModel, long otherDiscount, @Nullable FlightTicketPricePicker ticketPricePicker) {
        long singleTicketPrice = getSingleTicketPrice(priceModel, otherDiscount, ticketPricePicker);
        // Fuel and tax are added after the discount and only when present. For 1400 after
        // discount, 200 fuel and 150 tax the result is 1750.
        if (priceModel.fuelChargePrice != null) {
            singleTicketPrice += priceModel.fuelChargePrice.priceValue;
        }
        if (priceModel.taxPrice != null) {
            singleTicketPrice += priceModel.taxPrice.priceValue;
        }
        return singleTicketPrice;
    }

    /**
     * 获取促销类型优惠金额的合计
     */
    public static long getPromoteAmount(IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        // Only entries of type Promote are added up; other promotion types in the list are
        // ignored. An empty list gives 0.
        long promotePrice = 0;
        for (IntlFlightPromotionViewModel promotionModel : policyInfoViewModel.flightPromotionList) {
            if (promotionModel.promotionType == FlightIntlPromotionDetailTypeEnum.Promote) {
                promotePrice += promotionModel.promotionPrice.priceValue;
            }
        }
        return promotePrice;
    }

    /**
     * @param orderCache 订单缓存
     * @return 获得全部成人、儿童和婴儿的票面费用
     */
    public static long getTotalTicketOnlyAmount(IntFlightOrderCacheBean orderCache) {
        // Ticket-face totals without fuel or tax. Single-type orders multiply by the passenger
        // list size; mixed orders use the policy's ticket counts. The three-choose-one discount is
        // taken off every ticket, babies included.
        long totalAmount;
        switch (orderCache.policyInfoViewModel.intlTicketType) {
            case ADULT:
                totalAmount = getSingleTicketPrice(orderCache.policyInfoViewModel.adultPriceModel, orderCache.policyInfoViewModel.threeSelectOneDiscountPrice) * orderCache.passengerList.size();
                break;
            case CHILD:
                totalAmount = getSingleTicketPrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.policyInfoViewModel.threeSelectOneDiscountPrice) * orderCache.passengerList.size();
                break;
            case ADULT_AND_CHILD:
            case ADULT_AND_BABY:
            case ADULT_AND_CHILD_AND_BABY:
                totalAmount = getSingleTicketPrice(orderCache.policyInfoViewModel.adultPriceModel, orderCache.policyInfoViewModel.threeSelectOneDiscountPrice) * orderCache.policyInfoViewModel.adultTicketsCount
                        + getSingleTicketPrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.policyInfoViewModel.threeSelectOneDiscountPrice) * orderCache.policyInfoViewModel.childTicketsCount
                        + getSingleTicketPrice(orderCache.policyInfoViewModel.babyPriceModel, orderCache.policyInfoViewModel.threeSelectOneDiscountPrice) * orderCache.policyInfoViewModel.babyTicketsCount;
                break;
            // Any other ticket type gives a total of 0.
            default:
                totalAmount = 0;
                break;
        }
        return totalAmount;
    }

    /**
     * Removes square brackets and makes their contents bold. Example: "x[ab]y" matches "[ab]" at
     * 1..5, so "x" and then "ab" are appended, and bold covers 1 + 0 = 1 up to 1 + 2 = 3 in
     * "xaby". Empty brackets "[]" add no text and give an empty bold region.
     */
    public static SpannableStringBuilder renderTextWithBold(String model) {
        // 解析[xxx]与[]中间的文字设置加粗
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The match needs an opening bracket, any run of characters that are not "[", and a
        // closing bracket. A lone "[" without a later "]" stays in the text.
        String pattern = "[\\[][^\\[]*[\\]]";
        Pattern patternParser = Pattern.compile(pattern);
        Matcher titleMatchResult = patternParser.matcher(model);

        // bold position
        List<Pair> boldRegions = new ArrayList<>();
        int pos = 0;
        while (titleMatchResult.find()) {
            // The inner text sits one character inside each bracket of the match.
            int contentLeftPos = titleMatchResult.start() + 1;
            int contentRightPos = titleMatchResult.end() - 1;

            int insertBegin = result.length();
            String beforeSpan = model.substring(pos, titleMatchResult.start());
            result.append(beforeSpan);
            if (contentLeftPos < contentRightPos) {
                String in = model.substring(contentLeftPos, contentRightPos);
                result.append(in);
            }
            // insertBegin equals the output length before this match's prefix is added, so start
            // is the output index where the bracket contents begin.
            int start = insertBegin + titleMatchResult.start() - pos;
            int end = start + contentRightPos - contentLeftPos;
            boldRegions.add(new Pair(start, end));

            pos = titleMatchResult.end();
        }

        // append the last text
        if (pos < model.length()) {
            String lastSpan = model.substring(pos);
            result.append(lastSpan);
        }

        // do span
        for (Pair region : boldRegions) {
            // Spans are set only after all text is appended, because appending later text would
            // not move them, but setting them earlier is not needed.
            result.setSpan(new StyleSpan(Typeface.BOLD),
                    (int) region.first,
                    (int) region.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return result;
    }

    /**
     * Shows the package text with bold [..] parts and the suffix in a fixed color after it. If
     * adding the suffix changes the view's height, meaning it wraps, a newline is put before the
     * suffix so it starts on its own line. This takes two pre-draw passes: the first records the
     * height of the main text alone, and the second compares it with the height once the suffix is
     * added. If the view has no tree observer, only the main text is set.
     */
    public static void renderIntlPackageText(final FlightSpanProtectedTextView textView, String intlPackageText, final String suffixText) {
        // A one-element array holds the text so the anonymous classes below can change it; a plain
        // local captured by them would have to stay unchanged.
        final String[] texts = new String[]{intlPackageText};
        final Runnable renderAction = new Runnable() {
            @Override
            public void run() {
                String pricesText = texts[0];
                SpannableStringBuilder leftSpanTextBuilder = null;

                // If parsing the brackets throws, the exception is logged and the text is shown
                // with every bracket removed and no bold.
                try {
                    leftSpanTextBuilder = FlightIntlUtil.renderTextWithBold(pricesText); // 解析[xxx]与[]中间的文字设置加粗
                } catch (Exception e) {
                    // 渲染[]有异常，则单纯去掉括号
                    FlightLogUtil.logException(FlightIntlUtil.class.getName(), e);
                    pricesText = pricesText.replaceAll("[\\[\\]]", "");
                    leftSpanTextBuilder = new SpannableStringBuilder(pricesText);
                }

                // The suffix color covers only the appended suffix, from the old length to the new
                // one.
                int leftLength = leftSpanTextBuilder.length();
                leftSpanTextBuilder.append(suffixText); // 附属信息
                int rightLength = leftSpanTextBuilder.length();
                leftSpanTextBuilder.setSpan(new ForegroundColorSpan(0xFF099FDE), leftLength, rightLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(leftSpanTextBuilder);
            }
        };

        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        final Point viewSizeForEndingLine = new Point();
        // The main text alone is laid out first so its height can be measured.
        textView.setText(texts[0]);
        if (null != viewTreeObserver) {
            final ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewTreeObserver observer = textView.getViewTreeObserver();
                    if (observer != null) {
                        observer.removeOnPreDrawListener(this);
                        int nextViewHeight = textView.getMeasuredHeight();
                        // A changed height means the suffix wrapped. Example: 40px alone and 60px
                        // with the suffix adds "\n" to the main text before the final render.
                        if (viewSizeForEndingLine.y != nextViewHeight) {
                            texts[0] = texts[0] + "\n"; // 换行
                        }
                        renderAction.run();
                    }
                    // Returning true lets the current frame draw; the text set in renderAction is
                    // drawn on a later pass.
                    return true;
                }
            };

            // 首次绘制前记录单独文本的高度，再追加附属信息重新布局
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewTreeObserver preDrawObserver = textView.getViewTreeObserver();
                    if (preDrawObserver != null) {
                        // The listener removes itself first so it runs once, then installs the
                        // second listener and sets the combined text, which that listener will
                        // measure.
                        preDrawObserver.removeOnPreDrawListener(this);
                        viewSizeForEndingLine.set(0, textView.getMeasuredHeight());
                        preDrawObserver.addOnPreDrawListener(listener);
                        textView.setText(texts[0] + suffixText);
                        textView.requestLayout();
                    }
                    // if return false,it will cancel current draw.
                    return true;
                }
            });
        }
    }

    /**
     * 填充标签
     */
    public static void fillTag(ViewGroup tagLayout, String[] tagCodes, List<FlightIntlDetailTagListInformationModel> tagInfoList,
                               boolean isMidPage, String orderId, IntlFlightPolicyInfoViewModel policyInfoViewModel) {
        // Uses a default tag height of 20dp.
        fillTag(tagLayout, tagCodes, tagInfoList, isMidPage, orderId, policyInfoViewModel, 20);
    }

    /**
     * 填充标签
     *
     * @param tagHeightInDP 按比例缩放的标签高度（dp）
     */
    public static void fillTag(ViewGroup tagLayout, String[] tagCodes, List<FlightIntlDetailTagListInformationModel> tagInfoList,
                               boolean isMidPage, String orderId, IntlFlightPolicyInfoViewModel policyInfoViewModel, int tagHeightInDP) {

        // Adds one view per tag code, in array order, to tagLayout. Codes whose view cannot be
        // built are skipped. With policyInfoViewModel non-null, each added tag's text is recorded
        // in its tagContentList. Views with a usable ratio are sized tagHeightInDP high with a
        // scaled width; others wrap their content at 15dp high. tagLayout is made visible once the
        // first tag has been added.
        Context appContext = CtripBaseApplication.getInstance();
        for (int i = 0; i < tagCodes.length; i++) {
            ViewScaler viewScaler = FlightCommonUtil.createIntlTagView(StringUtil.toInt(tagCodes[i]),
                    tagInfoList, "loadTag", isMidPage, orderId);
            if (viewScaler == null || viewScaler.view == null) {
                continue; // trying next
            }
            // Each added tag is marked with the "midPageTag" view tag.
            viewScaler.view.setTag("midPageTag");

            if (viewScaler.view instanceof FlightTagTextView) {
                //noinspection deprecation
                ((FlightTagTextView) viewScaler.view).setTextAppearance(appContext, R.style.Base_Flight_Intl_FlightListCommon_Text_Price_Micro);
                // FlightTagTextView text is read as a String with a cast, so it must not hold a
                // span type.
                String tagName = (String) ((FlightTagTextView) viewScaler.view).getText();
                if (policyInfoViewModel != null) {
                    policyInfoViewModel.tagContentList.add(tagName);
                }
            } else if (viewScaler.view instanceof FlightSplicesTagTextView) {
                String tagName = ((FlightSplicesTagTextView) viewScaler.view).getTextStr();
                if (policyInfoViewModel != null) {
                    policyInfoViewModel.tagContentList.add(tagName);
                }
            }

            int defaultLayoutHeight = DeviceInfoUtil.getPixelFromDip(appContext.getResources().getDisplayMetrics(), 15.0F);
            int LayoutHeight = DeviceInfoUtil.getPixelFromDip(appContext.getResources().getDisplayMetrics(), tagHeightInDP);
            int LayoutWidth;
            // A zero denominator means there is no ratio to scale by, so -1 signals the fallback
            // size.
            if (viewScaler.denominator != 0) {
                LayoutWidth = viewScaler.scale(LayoutHeight);
            } else {
                LayoutWidth = -1;
            }
            if (LayoutWidth != -1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutWidth, LayoutHeight);
                // Tags after the first get a 4dp left margin. Checking the child count means a tag
                // after skipped codes still gets no margin if it is the first child.
                if (tagLayout.getChildCount() > 0) {
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(appContext.getResources().getDisplayMetrics(), 4.0F), 0, 0, 0);
                }
                tagLayout.addView(viewScaler.view, layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, defaultLayoutHeight);
                if (tagLayout.getChildCount() > 0) {
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(appContext.getResources().getDisplayMetrics(), 4.0F), 0, 0, 0);
                }
                tagLayout.addView(viewScaler.view, layoutParams);
            }

            tagLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A horizontal LinearLayout with wrap-content params for use as one row.
     */
    static public LinearLayout creatRowLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /*
       获取价格：price / (multiUnit * 100)，保留 decimalUnit 位后取整再乘 100
       */
    public static int getPriceValue(long price, int multiUnit, int decimalUnit){
        // Example: price 12345, multiUnit 1, decimalUnit 0 gives 123.45 rounded up to 124, then
        // 12400. With decimalUnit 1 the quotient 123.5 becomes 123 through intValue, so the result
        // is 12300.
        BigDecimal adultNewPriceBG = new BigDecimal(price).divide(new BigDecimal(multiUnit * MAX_AMOUNT_EACH_FLIGHT), decimalUnit, BigDecimal.ROUND_UP);
        int adultNewPrice = adultNewPriceBG.intValue() * MAX_AMOUNT_EACH_FLIGHT;
        return adultNewPrice;
    }

    /*
       获取价格（允许有小数点）：price / (multiUnit * 100)，保留 decimalUnit 位
       */
    public static String getPriceValue4Display(long price, int multiUnit, int decimalUnit){
        // Same division as getPriceValue, but the rounded-up decimal is returned as text. For
        // 12345, 1, 1 the result is "123.5".
        BigDecimal adultNewPriceBG = new BigDecimal(price).divide(new BigDecimal(multiUnit * MAX_AMOUNT_EACH_FLIGHT), decimalUnit, BigDecimal.ROUND_UP);
        return adultNewPriceBG.toString();
    }
    /**
     * The divisor both price methods apply on top of multiUnit.
     */
    private static final int MAX_AMOUNT_EACH_FLIGHT = 100;

    /**
     * Checks the passenger mix against limits from the static data table, with 1, 9, 2 and 4
     * passed to StringUtil.toInt as defaults. Example with defaults: 2 adults, 3 children, 1 baby
     * passes, since 1 ≤ 4, 5 ≤ 9, 3 ≤ 2×2 and 1 ≤ 1×2. With 0 adults, any baby fails the last
     * check, while children are then only held to the adult-plus-child total.
     */
    public static boolean isAdultChildBabyCountMatch(int adultCount, int childCount, int babyCount) {
        int maxBabyNumberRatio = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("BabyMaxTimes"), 1); //每个成人最多带婴儿个数
        int maxAdultChildCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchAduChildCount"), 9); // 成人加儿童的总数
        int maxChildNumberRatio = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("ChildMaxTimes"), 2); //每个成人最多带儿童个数
        int maxBabyCount = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey("FlightIntlSearchBabyCount"), 4); // 婴儿的总个数

        // These per-adult limits are 0 when there are no adults. The checks below then skip the
        // child limit, but the last check allows babies only when the baby limit is positive.
        int maxChildCountByAdultCount = maxChildNumberRatio * adultCount; // 儿童个数按照成人计算
        int maxBabyCountByAdultCount = maxBabyNumberRatio * adultCount; // 婴儿个数按照成人计算

        return babyCount <= maxBabyCount
                && ((adultCount + childCount) <= maxAdultChildCount)
                && (maxChildCountByAdultCount <= 0 || childCount <= maxChildCountByAdultCount)
                && (maxBabyCountByAdultCount <= 0 || babyCount <= maxBabyCountByAdultCount)
                && (maxBabyCountByAdultCount > 0 || babyCount <= 0)
                ;
    }

    public static boolean isCityHongKong(@Nullable FlightCityModel cityModel) {
        // Only the exact upper-case code "HKG" matches. A null model gives false.
        return cityModel != null && "HKG".equals(cityModel.cityCode);
    }

    public static boolean isHongKongNearByTagCode(@Nullable String tagCode) {
        // The three codes match without regard to case. Null gives false, because
        // equalsIgnoreCase(null) returns false.
        return "JGFCAR".equalsIgnoreCase(tagCode)
                || "JGFBOAT".equalsIgnoreCase(tagCode)
                || "JGFCARBOAT".equalsIgnoreCase(tagCode);
    }

    public static boolean isFlightCheckInByTagCode(@Nullable String tagCode) {
        boolean isCheckIn  = false;
        if ("YXZJ".equalsIgnoreCase(tagCode)){
        }
        return isCheckIn;
    }

    public static String getTaxDetailStr(FlightPriceViewModel priceViewModel) {
        // Fuel plus tax, with missing parts counted as 0. The "unknown" text is used only when the
        // sum is negative.
        long addtionalPrice = (priceViewModel.fuelChargePrice != null ? priceViewModel.fuelChargePrice.priceValue : 0)
                + (priceViewModel.taxPrice != null ? priceViewModel.taxPrice.priceValue : 0);
        return addtionalPrice >= 0 ? "税费¥" + StringUtil.toDecimalString(addtionalPrice) : "税费未知";
    }

    /**
     * Builds a type-2 price row. Example: unit 1200 and tax text "税费¥300" give value "¥" +
     * StringUtil.toDecimalString(1200) + "+税费¥300" and count "x2人" for two tickets.
     */
    public static FlightOrderPriceDetailModel getOrderTicketPriceDetailItem(String title, String contentTips, long unitAmount, String taxDetailStr, int ticketsCount) {
        FlightOrderPriceDetailModel flightPriceDetailViewModel = new FlightOrderPriceDetailModel();
        flightPriceDetailViewModel.type = 2;
        flightPriceDetailViewModel.labelStr = title;
        flightPriceDetailViewModel.infoStr = contentTips;
        flightPriceDetailViewModel.valueStr = "¥" + StringUtil.toDecimalString(unitAmount) + "+" + taxDetailStr;
        flightPriceDetailViewModel.countStr = "x" + ticketsCount + "人";
        return flightPriceDetailViewModel;
    }

    /**
     * Same row as getOrderTicketPriceDetailItem without the tax part, with the row type given by
     * the caller.
     */
    public static FlightOrderPriceDetailModelForGlobal getNewOrderTicketPriceDetailItem(String title, String contentTips, long unitAmount, int ticketsCount, int type) {
        FlightOrderPriceDetailModelForGlobal flightPriceDetailViewModel = new FlightOrderPriceDetailModelForGlobal();
        flightPriceDetailViewModel.type = type;
        flightPriceDetailViewModel.labelStr = title;
        flightPriceDetailViewModel.infoStr = contentTips;
        flightPriceDetailViewModel.valueStr = "¥" + StringUtil.toDecimalString(unitAmount);
        flightPriceDetailViewModel.countStr = "x" + ticketsCount + "人";
        return flightPriceDetailViewModel;
    }

    /**
     * Type 1 is child, 2 is baby, and any other value, including 0 and negatives, is adult.
     */
    public static String getLabel4OrderTicketPriceDetail(int passengerType) {
        return passengerType == 1 ? "儿童票" : (passengerType == 2 ? "婴儿票" : "成人票");
    }

    /**
     * Returns the same label as the one-argument form.
     */
    public static String getLabel4OrderTicketPriceDetail(int passengerType, FlightIntlTicketType ticketType) {
        return passengerType == 1 ? "儿童票" : (passengerType == 2 ? "婴儿票" : "成人票");
    }

    public static String getLabel4OrderTicketTaxDetail(int passengerType, FlightIntlTicketType ticketType) {
        return "税费";
    }

    /**
     * The value reads "¥" + StringUtil.toDecimalString(unitAmount) + "x" + count, with a fixed
     * remark that tax is included.
     */
    public static PayOrderAdditionalDetailInfoModel getOrderTicketPayAdditionalInfo(String name, long unitAmount, int ticketsCount) {
        PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
        payOrderAdditionalDetailInfoModel.name = name;
        payOrderAdditionalDetailInfoModel.value = "¥" + StringUtil.toDecimalString(unitAmount) + "x" + ticketsCount;
        payOrderAdditionalDetailInfoModel.remark = "包含税费";
        return payOrderAdditionalDetailInfoModel;
    }

    public static String getName4PayAdditionalInfo(int passengerType) {
        return passengerType == 1 ? "儿童票" : (passengerType == 2 ? "婴儿票" : "成人票");
    }

    /**
     * Returns to the inquire screen, clearing any screens above an existing instance and marking
     * the return with a boolean extra. The intent is built from the application context, but it is
     * started only from a non-null activity.
     */
    public static void goInquireActivity(Activity activity) {
        Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightInquireActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FLIGHT_INTL_BACK_TO_INQUIRE", true);
        if (activity != null)
            activity.startActivity(intent);
    }
    /**
     * 简易时间过滤
     *
     * @param timeStr 时间字符串
     * @param activity
     * @return 如果传入时间早于当前日期，跳转到查询页并返回true
     */
    public static boolean filterInvalidDate(String timeStr, Activity activity) {
        // When timeStr is earlier than today by DateUtil's comparison, this navigates back to the
        // inquire screen and returns true, so the caller should stop its own flow.
        if (DateUtil.firstDateStrBeforeSecondDateStr(timeStr, DateUtil.getCurrentDate(), 2)) {
            FlightIntlUtil.goInquireActivity(activity);
            return true;
        }
        return false;
    }

    // 是否超出停留时间
    public static boolean isStayOutTime(long visitTime){
        // Returns true when at least the configured number of minutes has passed since visitTime.
        // A visitTime of 0 or less never times out.
        boolean isTimeout = false;
        final String KEY_HOME_HIDE_TIME_SETTING = "HomeHideTimeSetting";
        int delayInMinute = StringUtil.toInt(IncrementDBUtil.getTableFlightStaticDataByKey(KEY_HOME_HIDE_TIME_SETTING));
        // Only negative values fall back to 30 minutes. A value of 0 is kept, so any visit in the
        // past counts as timed out. Example: 30 minutes is 1,800,000 ms.
        if (delayInMinute < 0) {
            delayInMinute = 30; // 默认值
        }

        // 当前时间
        long currentVisit = System.currentTimeMillis();
        if(visitTime > 0 && currentVisit - visitTime >= delayInMinute * 60 * 1000){
            isTimeout = true;
        }
        return isTimeout;
    }

    /**
     * Null is rejected with an explicit NullPointerException. Only the three mixed types count as
     * multi-passenger; ADULT and CHILD return false.
     */
    public static boolean isMultiPassengerTickType(FlightIntlTicketType ticketType) {
        if (ticketType == null){
            throw new NullPointerException("乘客类型为FlightIntlTicketType，不能为null");
        }
        return ticketType == FlightIntlTicketType.ADULT_AND_CHILD
                || ticketType == FlightIntlTicketType.ADULT_AND_BABY
                || ticketType == FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
    }

    /**
     * Returns 0 for null, empty or unparseable colors, with the parse error printed. Color value 0
     * is fully transparent.
     */
    public static int parseColor(String color){
        int ret = 0;
        if(!StringUtil.emptyOrNull(color)){
            try {
                ret = Color.parseColor(color);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 往返通港票价：同一票种的去程、返程价格相加（只有一程有的票种照原样列出）
     */
    public static ArrayList<FlightTravelTicketPriceViewModel> mergeTravelTicketPriceList(ArrayList<FlightTravelTicketPriceViewModel> goPriceList, ArrayList<FlightTravelTicketPriceViewModel> backPriceList) {
        ArrayList<FlightTravelTicketPriceViewModel> mergedList = new ArrayList<>();
        // backLeft is a copy, so removing matched entries never changes the caller's list. A null
        // list counts as empty.
        ArrayList<FlightTravelTicketPriceViewModel> backLeft = backPriceList == null ? new ArrayList<FlightTravelTicketPriceViewModel>() : new ArrayList<>(backPriceList);
        if (goPriceList != null) {
            for (FlightTravelTicketPriceViewModel goPrice : goPriceList) {
                // New PriceType objects are made for the merged entry, so adding the return prices
                // does not change the outbound models.
                FlightTravelTicketPriceViewModel merged = new FlightTravelTicketPriceViewModel();
                merged.passengerType = goPrice.passengerType;
                merged.originPrice = new PriceType(goPrice.originPrice.priceValue);
                merged.salePrice = new PriceType(goPrice.salePrice.priceValue);
                merged.submitDataStr = goPrice.submitDataStr;
                // Only the first return entry with the same passenger type is merged, and it is
                // removed so it cannot be used twice. The break right after the removal ends the
                // loop before the changed list is iterated again.
                for (FlightTravelTicketPriceViewModel backPrice : backLeft) {
                    if (backPrice.passengerType == goPrice.passengerType) {
                        merged.originPrice.add(backPrice.originPrice);
                        merged.salePrice.add(backPrice.salePrice);
                        backLeft.remove(backPrice);
                        break;
                    }
                }
                // Example: outbound [adult 100/90, child 50/45] and return [adult 120/110, baby
                // 10/10] merge to adult 220/200 and child 50/45, and baby is added next.
                mergedList.add(merged);
            }
        }
        // Return entries with no outbound match are appended after the merged ones, in their
        // original order, as the same objects rather than copies.
        mergedList.addAll(backLeft);
        return mergedList;
    }

    /**
     * The policy's rules for the policy row: its refund/change text, then the title of each of its
     * notes. The direct-login row and the other show the same rules.
     */
    public static View renderMaskView(Context context, IntlFlightPolicyInfoViewModel policyInfo, boolean isDirectLogin) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> lines = new ArrayList<>();
        // Empty or null refund text and notes without a title are left out, so the view can end up
        // with no children.
        if (!StringUtil.emptyOrNull(policyInfo.refundChangeContent)) {
            lines.add(policyInfo.refundChangeContent);
        }
        for (FlightIntlNoteInfoModel note : policyInfo.noteList) {
            if (note != null && !StringUtil.emptyOrNull(note.noteTitle)) {
                lines.add(note.noteTitle);
            }
        }
        for (String line : lines) {
            // One full-width TextView per kept line, in the order collected above.
            TextView textView = new TextView(context);
            textView.setText(line);
            layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }
}
