/*
 * Feeds a ListView of international flight results in which plain flight rows are mixed with
 * several kinds of recommendation rows. getItemViewType sorts each row model into one of nine
 * kinds by checking its recommendType and flags in a fixed order, then looks the kind up in
 * viewTypeMap, which updateData rebuilds from the same data. getView sends each row to the bind
 * method for its kind; each bind method inflates its layout once, keeps a holder in the view tag
 * for reuse, and then updateItemBackground paints the highlight state over the result. Flight rows
 * are built by a chain of helpers whose order matters, because later steps measure, reset or
 * override what earlier steps set. Tag chips are resolved against the shared tagList by tagIndex,
 * and their text can be written into the caller's logParams map. Taps on near-line rows and
 * direct-flight cards go out through SegmentItemListener and DirectFlightListener.
 */
package ctrip.android.flight.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlListTagAreasetInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagDetailInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.sender.global.model.FlightSegmentType;
import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;
import ctrip.android.flight.sender.global.model.IntFlightReturnAndGoInfoModel;
import ctrip.android.flight.model.intl.IntlFlightNearLineModel;
import ctrip.android.flight.sender.global.model.IntlFlightPassHKRecommendModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightTrainRecommendModel;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.SpannableUtil;
import ctrip.android.flight.view.common.widget.FlightOverHorizontalScrollView;
import ctrip.android.flight.view.common.widget.FlightSplicesTagTextView;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.android.flight.model.intl.FlightIntlListRmdConfigModel;
import ctrip.android.flight.model.intl.FlightIntlOtherDateRecommendEnum;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SegmentListAdapter extends BaseAdapter {
    /**
     * Set once in the constructor from the application instance. Every inflation, string lookup,
     * text appearance and span in this adapter goes through it.
     */
    private Context context;
    /**
     * Index, inside the multi near-line block, of the last near-line row the user tapped; -1 means
     * none. createNearLineItem paints the row at this index with the highlight background, and the
     * click handler updates it only after the listener has been called.
     */
    public int selectedPosition = -1;
    private SegmentItemListener itemClickListener;
    /**
     * Compared with each row's flightNums using equals in updateItemBackground. An empty string
     * means no row is highlighted, and any non-matching value leaves every row in the normal
     * style.
     */
    String highlightFlightNums = "";
    /**
     * Controls the vertical trip tag on flight rows, whether near-line rows show their update
     * time, which way icon near-line rows show, and whether tapping the direct-flight title does
     * anything.
     */
    TripTypeEnum tripType;
    /**
     * The adapter's own list. The constructor and updateData copy the caller's rows into it, so
     * later changes to the caller's list only appear after the next updateData.
     */
    private List<IntlFlightSegmentListViewModel> segmentList = new ArrayList();
    /**
     * Tag definitions. Every tag index found in a row's area settings is looked up here by
     * tagIndex, and the first entry with that index wins.
     */
    private List<FlightIntlListTagListInformationModel> tagList = new ArrayList();
    /**
     * Map supplied by the caller. createTagItem writes each text tag's shown string into it under
     * the key productID plus tag index. While it is null, nothing is recorded.
     */
    private HashMap<String, String> logParams;
    /**
     * When true, plain rows that were freshly inflated play the entry animation. Recycled rows
     * never animate, whatever this flag is.
     */
    private boolean animationEnabled = true;
    /**
     * Receives the direct-flight calendar clicks. While it is null, taps on date cards are only
     * logged and taps on the title do nothing.
     */
    private DirectFlightListener directFlightListener;
    // view type key -> view type actually present in the current data
    private Map<Integer, Integer> viewTypeMap = new HashMap();

    /**
     * onDirectFlightItemClick receives the list row position after the chosen dates have been written
     * into the recommend model.
     */
    public interface DirectFlightListener {
        /**
         * Fired only from the card title, and only when the direct route calendar is open and the
         * trip type is RT.
         */
        void onDirectRecommendClick(IntFlightDirectFliRecommendModel directFlightRecommendModel);

        void onDirectFlightItemClick(int position);
    }

    /**
     * Views of the other-date row. Each child of calendarLayout is a date card that carries its
     * own RoundTripHolder in its tag, separate from this holder.
     */
    static class DirectFlightHolder {
        LinearLayout titleLayout;
        TextView titleText;
        ImageView icon;
        FlightOverHorizontalScrollView scrollView;
        LinearLayout calendarLayout;

        DirectFlightHolder() {
        }
    }

    static class ExpandDropHolder {
        TextView expandText;
        ImageView expandIcon;

        ExpandDropHolder() {
        }
    }

    /**
     * Views of the pass-through-Hong-Kong recommendation row, bound by bindHongKongRecommend.
     */
    static class HongKongRecommendHolder {
        TextView departCity;
        TextView transferCity;
        TextView arriveCity;
        ImageView titleIcon;
        ImageView passbyIcon;
        TextView price;

        HongKongRecommendHolder() {
        }
    }

    /**
     * Only the title is cached here. The near-line children below the title are found again on
     * each bind through their own tags in refreshNearLines.
     */
    static class MultiNearLineHolder {
        TextView title;

        MultiNearLineHolder() {
        }
    }

    /**
     * Views of the other-airport row. The distance and count each come with a separator view that
     * is hidden together with its text.
     */
    static class OtherAirportHolder {
        TextView check;
        TextView name;
        View distanceLine;
        TextView distance;
        View countLine;
        TextView count;
        TextView price;

        OtherAirportHolder() {
        }
    }

    /**
     * Cached on each date card view by bindRoundTripItem, not on the list row. This lets
     * bindDirectFlight rebind the cards in place.
     */
    static class RoundTripHolder {
        RelativeLayout goLayout;
        TextView checkText;
        RelativeLayout oneWayLayout;
        RelativeLayout roundTripLayout;
        TextView goDate;
        TextView weekDay;
        TextView nonstopText;
        LinearLayout goBackLayout;
        LinearLayout twoWayLayout;
        LinearLayout twoWayAnotherLayout;
        TextView rtGoDate;
        TextView rtReturnDate;
        TextView goLabel;
        TextView returnLabel;
        TextView goNonstop;
        TextView returnNonstop;

        RoundTripHolder() {
        }
    }

    /**
     * Views of a section head: a title split into a start part and a center part, plus an overhead
     * icon and a text line.
     */
    static class SectionHeadHolder {
        LinearLayout centerLayout;
        RelativeLayout overheadLayout;
        ImageView overheadIcon;
        TextView startText;
        TextView centerText;
        TextView overheadText;

        SectionHeadHolder() {
        }
    }

    /**
     * Views of a plain flight row. tagsLayout gets a string marker in its tag from
     * setBackgroundTagged, which updateCheckedBackground reads later.
     */
    static class SegmentHolder {
        TextView ticketCountText;
        LinearLayout circleTagsLayout;
        RelativeLayout startEndLayout;
        View centerLine;
        RelativeLayout lineLayout;
        TextView highLightTitle;
        TextView adjustPriceText;
        TextView dayCountText;
        LinearLayout tagsLayout;
        LinearLayout bottomTagsLayout;
        TextView departTime;
        TextView departAirport;
        TextView connectionLabel;
        TextView connectionInfo;
        TextView arriveTime;
        TextView arriveAirport;
        TextView ticketPrice;
        TextView tripTypeText;
        TextView taxText;
        ImageView airlineLogo;
        TextView airlineName;
        View airlineDivider1;
        TextView classGrade;
        View airlineDivider2;
        ImageView durationIcon;
        TextView totalTime;
        View actualAirlineLayout;
        TextView actualAirlineLabel;
        ImageView actualAirlineLogo;
        TextView actualAirlineName;

        SegmentHolder() {
        }
    }

    /**
     * Within this class, onSegmentSelected fires only from rows inside the multi near-line list, with a
     * freshly built model of type CommonNearBy.
     */
    public interface SegmentItemListener {
        /**
         * Gets the near-line row's index within its block, the tapped view, and a new row model
         * that wraps the tapped near-line model.
         */
        void onSegmentSelected(int i, View view, IntlFlightSegmentListViewModel intlFlightSegmentListViewModel);

        boolean resetItemBackground(View view, ViewGroup viewGroup);
    }

    /**
     * Views of the flight-plus-train recommendation row. segmentsLayout is emptied and refilled
     * with time texts and logos on every bind.
     */
    static class TrainRecommendHolder {
        ImageView logo;
        TextView price;
        LinearLayout segmentsLayout;

        TrainRecommendHolder() {
        }
    }

    /**
     * Public so that refreshNearLines can tell near-line children from dividers and the title by
     * checking whether a child's tag is an instance of this class.
     */
    public static class NearLineHolder {
        TextView departCity;
        TextView arriveCity;
        TextView nearTips;
        TextView price;
        ImageView wayIcon;
        LinearLayout updateTimeLayout;
        TextView updateDate;
        ImageView boarder;

        NearLineHolder() {
        }
    }

    /**
     * Copies both lists into the adapter's own lists. viewTypeMap stays empty here, so until
     * updateData runs, getItemViewType maps every row to type 0 and every row is bound as a plain
     * flight row.
     */
    public SegmentListAdapter(List<IntlFlightSegmentListViewModel> segments, List<FlightIntlListTagListInformationModel> tags, TripTypeEnum type) {
        this.tripType = type;
        this.segmentList.clear();
        this.segmentList.addAll(segments);
        this.tagList.clear();
        this.tagList.addAll(tags);
        this.context = CtripBaseApplication.getInstance().getApplicationContext();
    }

    /**
     * Only stores the value. The highlight changes when rows are next bound, for example after
     * updateVisibleItems.
     */
    public void setHighlightFlightNums(String highlightFlightNums) {
        this.highlightFlightNums = highlightFlightNums;
    }

    /**
     * The selected flight is the one highlighted.
     */
    public void setSelectedFlightNums(String selectedFlightNums) {
        this.highlightFlightNums = selectedFlightNums;
    }

    /**
     * Clears the near-line row selection.
     */
    public void resetSelection() {
        // Only resets the index. Near-line rows lose their highlight background the next time the
        // multi near-line row is rebuilt.
        this.selectedPosition = -1;
    }

    /**
     * Rebinds the rows on screen from the current data.
     */
    public void updateVisibleItems() {
        notifyDataSetChanged();
    }

    /**
     * Keeps a reference to the caller's map; entries are added to that same map while tags are
     * bound.
     */
    public void setLogParams(HashMap<String, String> logParams) {
        this.logParams = logParams;
    }

    @Override
    public int getCount() {
        // One list row per model, including section heads, expand toggles and recommendation rows.
        return this.segmentList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.segmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not follow a model when updateData reorders or
        // replaces the list.
        return (long) position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers types 0 to 8. Android's ListView requires every value returned by getItemViewType
        // to fall in the range 0 to this count minus one, so a new row kind needs this number
        // raised.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks decides the kind when a model matches more than one test.
        // hasOtherAirport is tested after the four recommend types but before OtherDateNearBy,
        // section head and expand toggle. Example: a model with recommendType OtherDateNearBy and
        // hasOtherAirport true gets type 5. A matching kind whose key is absent from viewTypeMap
        // falls through to the final return 0 and is bound as a flight row.
        IntlFlightSegmentListViewModel lineModel = this.segmentList.get(position);
        if (lineModel.recommendType == FlightIntlRecommendType.CommonNearBy) {
            if (this.viewTypeMap.containsKey(1)) {
                return this.viewTypeMap.get(1).intValue();
            }
        } else if (lineModel.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
            if (this.viewTypeMap.containsKey(2)) {
                return this.viewTypeMap.get(2).intValue();
            }
        } else if (lineModel.recommendType == FlightIntlRecommendType.HongKongNearBy) {
            if (this.viewTypeMap.containsKey(3)) {
                return this.viewTypeMap.get(3).intValue();
            }
        } else if (lineModel.recommendType == FlightIntlRecommendType.FlightTrainRecommend) {
            if (this.viewTypeMap.containsKey(4)) {
                return this.viewTypeMap.get(4).intValue();
            }
        } else if (lineModel.hasOtherAirport) {
            if (this.viewTypeMap.containsKey(5)) {
                return this.viewTypeMap.get(5).intValue();
            }
        } else if (lineModel.recommendType == FlightIntlRecommendType.OtherDateNearBy) {
            if (this.viewTypeMap.containsKey(6)) {
                return this.viewTypeMap.get(6).intValue();
            }
        } else if (lineModel.isSectionHead) {
            if (this.viewTypeMap.containsKey(7)) {
                return this.viewTypeMap.get(7).intValue();
            }
        } else if (lineModel.isExpandDropModel) {
            if (this.viewTypeMap.containsKey(8)) {
                return this.viewTypeMap.get(8).intValue();
            }
        } else if (this.viewTypeMap.containsKey(0)) {
            return this.viewTypeMap.get(0).intValue();
        }
        // Reached whenever the matching key is missing from viewTypeMap, which includes every row
        // before the first updateData.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Must be captured before convertView is replaced by the bind call below. It records
        // whether the row was recycled, which decides whether the entry animation plays.
        boolean hasCache = true;
        if (convertView == null) {
            hasCache = false;
        }
        IntlFlightSegmentListViewModel lineModel = this.segmentList.get(position);
        // A null model skips binding and returns convertView unchanged, which may itself be null.
        if (lineModel != null) {
            // Each case passes the part of the model its bind method needs. Near-line rows get the
            // border shown (true), unlike the rows nested in the multi near-line block.
            switch (getItemViewType(position)) {
                case 0:
                    convertView = bindSegment(convertView, lineModel);
                    break;
                case 1:
                    convertView = bindNearLine(convertView, true, lineModel.flightNearLineModel);
                    break;
                case 2:
                    convertView = bindMultiNearLine(convertView, lineModel.multiFlightNearLineModel);
                    break;
                case 3:
                    convertView = bindHongKongRecommend(convertView, lineModel.passHKRecommendModel);
                    break;
                case 4:
                    convertView = bindTrainRecommend(convertView, lineModel);
                    break;
                case 5:
                    convertView = bindOtherAirport(convertView, lineModel);
                    break;
                case 6:
                    convertView = bindDirectFlight(convertView, lineModel, position);
                    break;
                case 7:
                    convertView = bindSectionHead(convertView, lineModel);
                    break;
                case 8:
                    convertView = bindExpandDrop(convertView, lineModel);
                    break;
                default:
                    break;
            }
            // Runs after the bind step so that it finds the freshly bound views and the
            // SegmentHolder in the tag.
            updateItemBackground(convertView, lineModel);
            // Only rows whose recommendType is Null, that were inflated just now and while
            // animation is enabled get the animation. The start offset grows by 100 ms per
            // position; for example, position 3 starts 300 ms after position 0.
            if (lineModel.recommendType == FlightIntlRecommendType.Null && !hasCache && this.animationEnabled) {
                convertView.clearAnimation();
                Animation tranAnimotion = AnimationUtils.loadAnimation(this.context, 1510211588);
                tranAnimotion.setStartOffset(((long) position) * 100);
                convertView.startAnimation(tranAnimotion);
            }
        }
        return convertView;
    }

    /**
     * Tests the model fields in exactly the same order as getItemViewType, mapping each kind that
     * occurs to itself. The two methods must change together; a branch added to only one of them
     * sends rows of that kind to type 0.
     */
    private void buildViewTypeMap() {
        this.viewTypeMap.clear();
        for (IntlFlightSegmentListViewModel lineModel : this.segmentList) {
            if (lineModel.recommendType == FlightIntlRecommendType.CommonNearBy) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(1))) {
                    this.viewTypeMap.put(Integer.valueOf(1), Integer.valueOf(1));
                }
            } else if (lineModel.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(2))) {
                    this.viewTypeMap.put(Integer.valueOf(2), Integer.valueOf(2));
                }
            } else if (lineModel.recommendType == FlightIntlRecommendType.HongKongNearBy) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(3))) {
                    this.viewTypeMap.put(Integer.valueOf(3), Integer.valueOf(3));
                }
            } else if (lineModel.recommendType == FlightIntlRecommendType.FlightTrainRecommend) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(4))) {
                    this.viewTypeMap.put(Integer.valueOf(4), Integer.valueOf(4));
                }
            } else if (lineModel.hasOtherAirport) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(5))) {
                    this.viewTypeMap.put(Integer.valueOf(5), Integer.valueOf(5));
                }
            } else if (lineModel.recommendType == FlightIntlRecommendType.OtherDateNearBy) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(6))) {
                    this.viewTypeMap.put(Integer.valueOf(6), Integer.valueOf(6));
                }
            } else if (lineModel.isSectionHead) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(7))) {
                    this.viewTypeMap.put(Integer.valueOf(7), Integer.valueOf(7));
                }
            } else if (lineModel.isExpandDropModel) {
                if (!this.viewTypeMap.containsKey(Integer.valueOf(8))) {
                    this.viewTypeMap.put(Integer.valueOf(8), Integer.valueOf(8));
                }
            } else if (!this.viewTypeMap.containsKey(Integer.valueOf(0))) {
                this.viewTypeMap.put(Integer.valueOf(0), Integer.valueOf(0));
            }
        }
    }

    /**
     * Fills segmentsLayout with a depart time, then the first segment's logo, then either a
     * "transfer N times" text (more than two segments) or the first segment's arrive time, and
     * finally the last segment's logo and arrive time when there is more than one segment.
     * Example: three segments give depart0, logo0, the text for 2 transfers, logo2, arrive2. One
     * segment gives depart0, logo0, arrive0. The list of segments must not be empty, since
     * segments.get(0) is read.
     */
    private View bindTrainRecommend(View convertView, IntlFlightSegmentListViewModel lineModel) {
        TrainRecommendHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new TrainRecommendHolder();
            convertView = View.inflate(this.context, 1510146216, null);
            holder.logo = (ImageView) convertView.findViewById(1510671326);
            holder.price = (TextView) convertView.findViewById(1510671328);
            holder.segmentsLayout = (LinearLayout) convertView.findViewById(1510671327);
            convertView.setTag(holder);
        } else {
            holder = (TrainRecommendHolder) convertView.getTag();
        }
        // A recycled row still holds the children built for its previous model, so they are
        // cleared before new ones are added.
        holder.segmentsLayout.removeAllViews();
        IntlFlightTrainRecommendModel trainModel = lineModel.flightTrainRecommendModel;
        ImageLoader.getInstance().displayImage(trainModel.flightTrainLogo, holder.logo);
        // Price shown as the currency symbol followed by priceInfo, each part with its own text
        // appearance.
        SpannableStringBuilder ssb = SpannableUtil.getSpannableString("¥", trainModel.priceInfo, 1510605058, 1510604977);
        holder.price.setText(ssb);
        Map<String, Object> map = trainModel.segments.get(0);
        addTimeText(holder.segmentsLayout, (String) map.get("depart"));
        addSegmentLogo(trainModel, holder.segmentsLayout, 0);
        if (trainModel.segments.size() > 2) {
            TextView transferShow = new TextView(this.context);
            transferShow.setTextAppearance(this.context, 1510605060);
            // This id marks the transfer text, so that layoutTagTexts counts it as fixed width and
            // never narrows it.
            transferShow.setId(1510670344);
            transferShow.setText("转" + (trainModel.segments.size() - 1) + "次");
            addChildView(holder.segmentsLayout, transferShow);
        } else {
            addTimeText(holder.segmentsLayout, (String) map.get("arrive"));
        }
        if (trainModel.segments.size() > 1) {
            addSegmentLogo(trainModel, holder.segmentsLayout, trainModel.segments.size() - 1);
            addTimeText(holder.segmentsLayout, (String) trainModel.segments.get(trainModel.segments.size() - 1).get("arrive"));
        }
        // The widths can only be fitted after layout, because the child TextViews have no measured
        // size yet at this point.
        layoutTagTexts(convertView, holder.segmentsLayout, holder.price);
        return convertView;
    }

    /**
     * After layout, the room for segmentsLayout is the screen width minus 100dp minus the price
     * width. If the content is wider, every child's margins are taken off, images and the transfer
     * text are taken off at their full width, and the remaining time texts share what is left.
     * Example at 3x density on a 1080px screen with a 180px price: 1080-300-180 = 600; five
     * children with 15px margins take 75, two 36px logos take 72, and three texts share 453px,
     * about 151 each.
     */
    private void layoutTagTexts(View convertView, LinearLayout yourselfTags, TextView toText) {
        final LinearLayout linearLayout = yourselfTags;
        final TextView textView = toText;
        convertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SegmentListAdapter.this.measureView(linearLayout);
                SegmentListAdapter.this.measureView(textView);
                int[] s = DeviceInfoUtil.getScreenSize(SegmentListAdapter.this.context.getResources().getDisplayMetrics());
                int totalLayoutWidth = linearLayout.getMeasuredWidth();
                int maxAvailableWidth = (s[0] - DeviceInfoUtil.getPixelFromDip(100.0f)) - textView.getMeasuredWidth();
                LinearLayout.LayoutParams lp;
                if (totalLayoutWidth > maxAvailableWidth) {
                    List<TextView> dynamicTextViews = new ArrayList();
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View childAt = linearLayout.getChildAt(i);
                        lp = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        maxAvailableWidth -= lp.leftMargin + lp.rightMargin;
                        if ((childAt instanceof ImageView) || childAt.getId() == 1510670344) {
                            maxAvailableWidth -= childAt.getMeasuredWidth();
                        } else if (childAt instanceof TextView) {
                            dynamicTextViews.add((TextView) childAt);
                        }
                    }
                    SegmentListAdapter.this.limitTextWidths(dynamicTextViews, maxAvailableWidth);
                }
            }
        });
    }

    /**
     * Gives every text the same cap, using integer division, then lets redistributeTextWidths hand
     * the unused room to the texts that need more.
     */
    private void limitTextWidths(List<TextView> dynamicTextViews, int totalWidth) {
        if (dynamicTextViews != null) {
            int everyWidth = totalWidth / dynamicTextViews.size();
            for (TextView textView : dynamicTextViews) {
                textView.setMaxWidth(everyWidth);
            }
            redistributeTextWidths(dynamicTextViews);
        }
    }

    /**
     * Any text already narrower than its cap is shrunk to its measured width, and the room this
     * frees is split evenly among the texts still over their cap. The method then repeats until no
     * room is freed or every text fits. Example: caps of 151 and measured widths 100, 200, 300
     * free 51px; the other two get 25 each (176), and the next pass frees nothing and stops. The
     * remainder of the integer division, 1px here, is not handed out.
     */
    private void redistributeTextWidths(List<TextView> dynamicTextViews) {
        if (dynamicTextViews != null) {
            int surplusWidth = 0;
            int fixedTextViewCount = 0;
            for (TextView textView : dynamicTextViews) {
                int maxWidth = textView.getMaxWidth();
                int measuredWidth = textView.getMeasuredWidth();
                if (maxWidth >= measuredWidth) {
                    textView.setMaxWidth(measuredWidth);
                    fixedTextViewCount++;
                    surplusWidth += maxWidth - measuredWidth;
                }
            }
            if (surplusWidth > 0 && fixedTextViewCount != dynamicTextViews.size()) {
                int sharedWidth = surplusWidth / (dynamicTextViews.size() - fixedTextViewCount);
                for (TextView dynamicTextView : dynamicTextViews) {
                    int maxWidth = dynamicTextView.getMaxWidth();
                    if (maxWidth < dynamicTextView.getMeasuredWidth()) {
                        dynamicTextView.setMaxWidth(maxWidth + sharedWidth);
                    }
                }
                redistributeTextWidths(dynamicTextViews);
            }
        }
    }

    /**
     * Chooses the train logo or the flight logo from the segment's segmentType entry. The logo is
     * 12dp high and its width follows the image. An index past the end of the list adds nothing.
     */
    private void addSegmentLogo(IntlFlightTrainRecommendModel recommendModel, LinearLayout yourSelfTags, int index) {
        if (recommendModel.segments != null && recommendModel.segments.size() > index) {
            ImageView imageView = createLogoImageView();
            String logoUrl = ((FlightSegmentType) recommendModel.segments.get(index).get("segmentType")) == FlightSegmentType.TRAIN ? recommendModel.trainLogo : recommendModel.flightLogo;
            ImageLoader.getInstance().displayImage(logoUrl, imageView);
            addChildViewWithSize(yourSelfTags, imageView, -2, DeviceInfoUtil.getPixelFromDip(12.0f));
        }
    }

    /**
     * Adds one time text, which layoutTagTexts may narrow and which then ends with an ellipsis.
     */
    private void addTimeText(LinearLayout container, String time) {
        TextView textView = createEllipsizedTextView();
        textView.setText(time);
        addChildView(container, textView);
    }

    private void addChildView(LinearLayout container, View child) {
        addChildViewWithSize(container, child, -2, -2);
    }

    /**
     * Every child gets a 5dp left margin. layoutTagTexts subtracts these margins when it measures
     * how much room the texts have.
     */
    private void addChildViewWithSize(LinearLayout container, View child, int width, int height) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(5.0f);
        container.addView(child, layoutParams);
    }

    /**
     * At most two lines, with an ellipsis at the end, so a text that is narrowed by its cap cuts
     * its text short instead of pushing the price off the row.
     */
    private TextView createEllipsizedTextView() {
        TextView textView = new TextView(this.context);
        textView.setGravity(Gravity.TOP | Gravity.LEFT);
        textView.setTextAppearance(this.context, 2131428405);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * Together with the fixed height set in addSegmentLogo, adjustViewBounds makes the logo's
     * width follow the image's aspect ratio.
     */
    private ImageView createLogoImageView() {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    /**
     * Section heads and other-date rows are left alone. A row is highlighted when
     * highlightFlightNums is non-empty and equals the row's flightNums. In both states, a row with
     * the line layout gets one pair of backgrounds when its highlight title is showing, and
     * otherwise a plain background plus the matching tag-strip background through
     * updateCheckedBackground. Rows without the line layout get the background on the whole view.
     */
    private void updateItemBackground(View convertView, IntlFlightSegmentListViewModel lineModel) {
        SegmentHolder holder = null;
        if (!lineModel.isSectionHead && lineModel.recommendType != FlightIntlRecommendType.OtherDateNearBy) {
            if (convertView.getTag() instanceof SegmentHolder) {
                holder = (SegmentHolder) convertView.getTag();
            }
            // All three values are converted from dp using the current display metrics, so they
            // scale with screen density.
            int marginLeft = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 5.0f);
            int paddingV = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 13.0f);
            int paddingH = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 17.0f);
            // These lookups only find views in flight-row layouts; for other row kinds they return
            // null, which sends those rows to the whole-view branches below.
            RelativeLayout theLineLayout = (RelativeLayout) convertView.findViewById(1510671259);
            TextView infoText = (TextView) convertView.findViewById(1510671270);
            if (StringUtil.emptyOrNull(this.highlightFlightNums) || !this.highlightFlightNums.equals(lineModel.flightNums)) {
                if (theLineLayout != null) {
                    if (infoText == null || infoText.getVisibility() != View.VISIBLE) {
                        theLineLayout.setBackgroundResource(1510080960);
                        updateCheckedBackground(convertView.findViewById(1510671260), 1510080960);
                    } else {
                        theLineLayout.setBackgroundResource(1510080927);
                        infoText.setBackgroundResource(1510080530);
                        infoText.setPadding(paddingH, marginLeft, paddingH, 0);
                    }
                    // The padding is set again after the background, because Android's
                    // setBackgroundResource can replace a view's padding with the padding of the
                    // new drawable.
                    theLineLayout.setPadding(paddingH, paddingV, paddingH, paddingV);
                } else {
                    convertView.setBackgroundResource(1510080960);
                }
                if (!(holder == null || holder.connectionLabel == null)) {
                    // Opaque white, matching the normal row background; the highlighted branch
                    // below uses a pale yellow instead.
                    holder.connectionLabel.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            } else {
                if (theLineLayout != null) {
                    if (infoText == null || infoText.getVisibility() != View.VISIBLE) {
                        theLineLayout.setBackgroundResource(1510080929);
                        updateCheckedBackground(convertView.findViewById(1510671260), 1510080929);
                    } else {
                        theLineLayout.setBackgroundResource(1510080928);
                        infoText.setBackgroundResource(1510080531);
                        infoText.setPadding(paddingH, marginLeft, paddingH, 0);
                    }
                    theLineLayout.setPadding(paddingH, paddingV, paddingH, paddingV);
                } else {
                    convertView.setBackgroundResource(1510080929);
                }
                if (!(holder == null || holder.connectionLabel == null)) {
                    holder.connectionLabel.setBackgroundColor(Color.argb(255, 255, 254, 236));
                }
            }
        }
    }

    /**
     * Splits sectionHeadTitle at the first '|' into a start part and a center part; without a '|',
     * the whole title is the center part. Examples: "A|B" shows both parts, "B" shows only the
     * center, and "A|" shows only the start. The center part gets a top padding of 8dp under a
     * start line and 17dp without one, and a start part shown alone gets 17dp on every side.
     */
    private View bindSectionHead(View convertView, IntlFlightSegmentListViewModel lineModel) {
        SectionHeadHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(this.context, 1510146210, null);
            holder = new SectionHeadHolder();
            holder.centerLayout = (LinearLayout) convertView.findViewById(1510671291);
            holder.overheadLayout = (RelativeLayout) convertView.findViewById(1510670529);
            holder.overheadIcon = (ImageView) convertView.findViewById(1510671292);
            holder.startText = (TextView) convertView.findViewById(2131624119);
            holder.centerText = (TextView) convertView.findViewById(2131624623);
            holder.overheadText = (TextView) convertView.findViewById(2131624476);
            convertView.setTag(holder);
        } else {
            holder = (SectionHeadHolder) convertView.getTag();
        }
        int paddingV = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 8.0f);
        int paddingH = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 17.0f);
        if (StringUtil.emptyOrNull(lineModel.sectionHeadTitle)) {
            holder.centerLayout.setVisibility(View.GONE);
        } else {
            holder.centerLayout.setVisibility(View.VISIBLE);
            String startStr = "";
            String centerStr = "";
            // title is "start|center"
            int index = lineModel.sectionHeadTitle.indexOf("|");
            if (index > -1) {
                try {
                    startStr = lineModel.sectionHeadTitle.substring(0, index);
                    centerStr = lineModel.sectionHeadTitle.substring(index + 1);
                } catch (StringIndexOutOfBoundsException e) {
                }
            } else {
                centerStr = lineModel.sectionHeadTitle;
            }
            if (!StringUtil.emptyOrNull(startStr)) {
                holder.startText.setVisibility(View.VISIBLE);
                holder.startText.setText(startStr);
                holder.centerText.setPadding(paddingH, paddingV, paddingH, paddingH);
            } else {
                holder.startText.setVisibility(View.GONE);
                holder.centerText.setPadding(paddingH, paddingH, paddingH, paddingH);
            }
            if (!StringUtil.emptyOrNull(centerStr)) {
                holder.centerText.setVisibility(View.VISIBLE);
                holder.centerText.setText(centerStr);
            } else {
                holder.centerText.setVisibility(View.GONE);
                holder.startText.setPadding(paddingH, paddingH, paddingH, paddingH);
            }
        }
        // Without a URL, the default icon resource is set directly. With a URL, the same resource
        // is used while loading and on failure, and the image is cached in memory and on disk.
        if (StringUtil.emptyOrNull(lineModel.sectionHeadImageURL)) {
            holder.overheadIcon.setImageResource(1510081057);
        } else {
            ImageLoader.getInstance().displayImage(lineModel.sectionHeadImageURL, holder.overheadIcon, new DisplayImageOptions.Builder().showImageOnFail(1510081057).showImageOnLoading(1510081057).cacheInMemory(true).cacheOnDisk(true).build(), null);
        }
        // The overhead line is hidden when there is no content, so a recycled head does not keep
        // the old text visible.
        if (StringUtil.emptyOrNull(lineModel.sectionHeadContent)) {
            holder.overheadLayout.setVisibility(View.GONE);
        } else {
            holder.overheadLayout.setVisibility(View.VISIBLE);
            holder.overheadText.setText(lineModel.sectionHeadContent);
        }
        return convertView;
    }

    /**
     * isExpand chooses between the two strings of the model and between two icons. Both the text
     * and the icon are set on every bind, so recycled rows always match their model.
     */
    private View bindExpandDrop(View convertView, IntlFlightSegmentListViewModel lineModel) {
        ExpandDropHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ExpandDropHolder();
            convertView = View.inflate(this.context, 1510146206, null);
            holder.expandText = (TextView) convertView.findViewById(1510671258);
            holder.expandIcon = (ImageView) convertView.findViewById(1510670898);
            convertView.setTag(holder);
        } else {
            holder = (ExpandDropHolder) convertView.getTag();
        }
        if (lineModel.expandDropListModel.isExpand) {
            holder.expandText.setText(lineModel.expandDropListModel.dropListStr);
            holder.expandIcon.setImageResource(1510080840);
        } else {
            holder.expandText.setText(lineModel.expandDropListModel.expandListStr);
            holder.expandIcon.setImageResource(1510080830);
        }
        return convertView;
    }

    private void addDivider(ViewGroup container) {
        View dividerView = new View(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1.0f));
        layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(17.0f), 0, 0, 0);
        dividerView.setLayoutParams(layoutParams);
        dividerView.setBackgroundColor(FlightIntlUtil.parseColor("#E4E4E4"));
        container.addView(dividerView);
    }

    /**
     * Binds the row with its border hidden and highlights it when its index equals
     * selectedPosition. The click handler captures this row's model and index, wraps the model in
     * a new row model of type CommonNearBy, notifies the listener, and only then records the
     * selection. Without a listener the tap does nothing at all, not even update the selection.
     */
    private View createNearLineItem(View convertView, IntlFlightNearLineModel model, int position) {
        final IntlFlightNearLineModel intlFlightNearLineModel = model;
        final int i = position;
        final View result = bindNearLine(convertView, false, model);
        if (position == this.selectedPosition) {
            result.setBackgroundResource(1510080929);
        }
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SegmentListAdapter.this.itemClickListener != null) {
                    IntlFlightSegmentListViewModel model = new IntlFlightSegmentListViewModel();
                    model.flightNearLineModel = intlFlightNearLineModel;
                    model.recommendType = FlightIntlRecommendType.CommonNearBy;
                    SegmentListAdapter.this.itemClickListener.onSegmentSelected(i, result, model);
                    SegmentListAdapter.this.selectedPosition = i;
                }
            }
        });
        return result;
    }

    /**
     * Each new row is preceded by a divider, so dividers and rows alternate under the title.
     */
    private void appendNearLine(ViewGroup container, IntlFlightNearLineModel model, int position) {
        addDivider(container);
        container.addView(createNearLineItem(null, model, position));
    }

    /**
     * Counts the children tagged with NearLineHolder and the child tagged "title". If the number
     * of near-line children is above zero and equals the number of models, each one is rebound in
     * place with the model at its position among the near-line children, and the untagged dividers
     * stay. Otherwise everything except the title is removed and a divider plus a row is appended
     * for each model. Example: three rows and two models lead to a full rebuild with two dividers
     * and two rows; with no models, only the title remains.
     */
    private void refreshNearLines(ViewGroup container, List<IntlFlightNearLineModel> models) {
        int childCount = container.getChildCount();
        List<Integer> nearLineIndexs = new ArrayList();
        List<Integer> titleIndexs = new ArrayList();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = container.getChildAt(childIndex);
            if (childView.getTag() != null && childView.getTag() instanceof NearLineHolder) {
                nearLineIndexs.add(Integer.valueOf(childIndex));
            } else if (childView.getTag() != null && "title".equals(childView.getTag())) {
                titleIndexs.add(Integer.valueOf(childIndex));
            }
        }
        if (nearLineIndexs.size() > 0 && nearLineIndexs.size() == models.size()) {
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View childView = container.getChildAt(childIndex);
                if (childView.getTag() != null && (childView.getTag() instanceof NearLineHolder)) {
                    int index = nearLineIndexs.indexOf(Integer.valueOf(childIndex));
                    if (index > -1) {
                        // Passing the existing view makes bindNearLine reuse its holder, and a new
                        // click listener replaces the old one so that it captures the new model
                        // and index.
                        createNearLineItem(childView, models.get(index), index);
                    }
                }
            }
        } else {
            // remove from the end so the remaining indexes stay valid
            for (int childIndex = childCount - 1; childIndex >= 0; childIndex--) {
                if (titleIndexs.indexOf(Integer.valueOf(childIndex)) == -1) {
                    container.removeViewAt(childIndex);
                }
            }
            for (int i = 0; i < models.size(); i++) {
                appendNearLine(container, models.get(i), i);
            }
        }
    }

    /**
     * The inflated root must be a ViewGroup, because refreshNearLines adds and removes the
     * near-line rows directly in it, next to the title.
     */
    private View bindMultiNearLine(View convertView, List<IntlFlightNearLineModel> models) {
        MultiNearLineHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new MultiNearLineHolder();
            convertView = View.inflate(this.context, 1510146212, null);
            holder.title = (TextView) convertView.findViewById(1510671307);
            convertView.setTag(holder);
        } else {
            holder = (MultiNearLineHolder) convertView.getTag();
        }
        // The title text comes from a static field of the recommendation config model, not from
        // the row model.
        holder.title.setText(FlightIntlListRmdConfigModel.multiNearLineTitle);
        holder.title.setClickable(true);
        // This tag must be set before refreshNearLines runs, because that is how refreshNearLines
        // spots the title and keeps it when it clears the other children.
        holder.title.setTag("title");
        refreshNearLines((ViewGroup) convertView, models);
        return convertView;
    }

    /**
     * Picks the view of the longer name (the arrive view when the lengths are equal). When the two
     * names together have at least 10 characters and one of them has fewer than 5, that view's
     * width is capped at 14dp for each character the shorter name leaves out of a 10-character
     * budget. Example: names of 2 and 10 characters give the longer view a cap of 14dp × 8 =
     * 112dp. Fewer than two names leaves both views as they are.
     */
    private void limitCityNameWidth(String[] cities, TextView tv, TextView nextTV) {
        if (cities != null && cities.length >= 2) {
            String departCity = cities[0];
            String arriveCity = cities[1];
            int totalLength = departCity.length() + arriveCity.length();
            if (departCity.length() <= arriveCity.length()) {
                tv = nextTV;
            }
            int currentTVLength = departCity.length() > arriveCity.length() ? arriveCity.length() : departCity.length();
            if (totalLength >= 10 && (departCity.length() < 5 || arriveCity.length() < 5)) {
                tv.setMaxWidth(DeviceInfoUtil.getPixelFromDip(14.0f) * (10 - currentTVLength));
            }
        }
    }

    /**
     * View.inflate with a non-null root adds the layout to that root and returns the root, so
     * convertView here is the FrameLayout wrapper; the holder is kept in that wrapper's tag. The
     * update time shows only for one-way trips and only when the model has one, with the character
     * "约" removed.
     */
    private View bindNearLine(View convertView, boolean showBoarder, IntlFlightNearLineModel model) {
        NearLineHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new NearLineHolder();
            convertView = View.inflate(this.context, 1510146213, new FrameLayout(this.context));
            holder.departCity = (TextView) convertView.findViewById(1510671310);
            holder.arriveCity = (TextView) convertView.findViewById(1510671312);
            holder.nearTips = (TextView) convertView.findViewById(1510671313);
            holder.price = (TextView) convertView.findViewById(1510671314);
            holder.wayIcon = (ImageView) convertView.findViewById(1510671311);
            holder.updateTimeLayout = (LinearLayout) convertView.findViewById(1510671315);
            holder.updateDate = (TextView) convertView.findViewById(1510671316);
            holder.boarder = (ImageView) convertView.findViewById(1510671308);
            convertView.setTag(holder);
        } else {
            holder = (NearLineHolder) convertView.getTag();
        }
        if (showBoarder) {
            holder.boarder.setVisibility(View.VISIBLE);
        } else {
            holder.boarder.setVisibility(View.GONE);
        }
        String[] cities = new String[]{model.nearbyDepartCity.cityName, model.nearbyArriveCity.cityName};
        limitCityNameWidth(cities, holder.departCity, holder.arriveCity);
        holder.departCity.setText(cities[0]);
        holder.arriveCity.setText(cities[1]);
        if (StringUtil.emptyOrNull(model.nearByInfo)) {
            holder.nearTips.setVisibility(View.GONE);
        } else {
            holder.nearTips.setText(model.nearByInfo);
            holder.nearTips.setVisibility(View.VISIBLE);
        }
        if (StringUtil.emptyOrNull(model.nearByTime4Display) || this.tripType != TripTypeEnum.OW) {
            holder.updateTimeLayout.setVisibility(View.GONE);
        } else {
            holder.updateTimeLayout.setVisibility(View.VISIBLE);
            holder.updateDate.setText(model.nearByTime4Display.replace("约", ""));
        }
        holder.wayIcon.setBackgroundResource(this.tripType == TripTypeEnum.RT ? 1510080836 : 1510080835);
        // The price stays invisible unless the span text below is built without an exception, so a
        // failure leaves an empty space of the right size.
        holder.price.setVisibility(View.INVISIBLE);
        if (this.context != null) {
            try {
                String yuanStr = this.context.getString(1510539264);
                String priceStr = "" + model.ticketPrice;
                String qiStr = " 起";
                SpannableStringBuilder ssb = new SpannableStringBuilder(yuanStr + priceStr + qiStr);
                // The flag value 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so each style covers only
                // its own part: currency symbol, price digits, then the " 起" suffix.
                ssb.setSpan(new TextAppearanceSpan(this.context, 1510605058), 0, yuanStr.length(), 33);
                ssb.setSpan(new TextAppearanceSpan(this.context, 1510604977), yuanStr.length(), (yuanStr + priceStr).length(), 33);
                ssb.setSpan(new TextAppearanceSpan(this.context, 1510605034), (yuanStr + priceStr).length(), (yuanStr + priceStr + qiStr).length(), 33);
                holder.price.setText(ssb);
                holder.price.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * The arrive city name goes through FlightUtil.parseTextLength with a limit of 4, while the
     * depart and transfer cities are shown as they are. Both icons are loaded through
     * FlightCommonUtil with this class's name.
     */
    private View bindHongKongRecommend(View convertView, IntlFlightPassHKRecommendModel model) {
        HongKongRecommendHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new HongKongRecommendHolder();
            convertView = View.inflate(this.context, 1510146209, null);
            holder.departCity = (TextView) convertView.findViewById(1510671286);
            holder.transferCity = (TextView) convertView.findViewById(1510671288);
            holder.arriveCity = (TextView) convertView.findViewById(1510670883);
            holder.titleIcon = (ImageView) convertView.findViewById(1510671285);
            holder.passbyIcon = (ImageView) convertView.findViewById(1510671287);
            holder.price = (TextView) convertView.findViewById(1510671290);
            convertView.setTag(holder);
        } else {
            holder = (HongKongRecommendHolder) convertView.getTag();
        }
        holder.departCity.setText(model.departCityName);
        holder.transferCity.setText(model.transferCityName);
        holder.arriveCity.setText(FlightUtil.parseTextLength(model.arriveCityName, 4));
        FlightCommonUtil.processImageLoad(getClass().getName(), holder.titleIcon, model.nearByHongKongTitleIcon);
        FlightCommonUtil.processImageLoad(getClass().getName(), holder.passbyIcon, model.nearByHongKongPassbyIcon);
        setPriceText(holder.price, model.ticketPrice, "起", 2131428074);
        return convertView;
    }

    /**
     * The check text gets a 15dp by 15dp drawable on its right with 5dp padding. An empty distance
     * or count hides that text together with its separator line. The price suffix comes from the
     * model's otherAirportPriceInfo.
     */
    private View bindOtherAirport(View convertView, IntlFlightSegmentListViewModel lineModel) {
        OtherAirportHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new OtherAirportHolder();
            convertView = View.inflate(this.context, 1510146214, null);
            holder.check = (TextView) convertView.findViewById(1510671320);
            holder.name = (TextView) convertView.findViewById(1510671321);
            holder.distanceLine = convertView.findViewById(1510671322);
            holder.distance = (TextView) convertView.findViewById(1510671323);
            holder.countLine = convertView.findViewById(1510671324);
            holder.count = (TextView) convertView.findViewById(1510671325);
            holder.price = (TextView) convertView.findViewById(1510671318);
            convertView.setTag(holder);
        } else {
            holder = (OtherAirportHolder) convertView.getTag();
        }
        holder.check.setText(lineModel.otherAirportCheck);
        // getDrawable is the older Resources call without a theme. The null check keeps the layout
        // from failing when no drawable comes back.
        Drawable d = this.context.getResources().getDrawable(1510080829);
        if (d != null) {
            d.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(15.0f), DeviceInfoUtil.getPixelFromDip(15.0f));
            holder.check.setCompoundDrawables(null, null, d, null);
            holder.check.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(5.0f));
        }
        holder.name.setText(lineModel.otherAirportName);
        if (StringUtil.emptyOrNull(lineModel.otherAirportDistance)) {
            holder.distanceLine.setVisibility(View.GONE);
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setText(lineModel.otherAirportDistance);
        }
        if (StringUtil.emptyOrNull(lineModel.otherAirportCount)) {
            holder.countLine.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
        } else {
            holder.count.setText(lineModel.otherAirportCount);
        }
        setPriceText(holder.price, lineModel.otherAirportPrice, lineModel.otherAirportPriceInfo, 2131428074);
        return convertView;
    }

    /**
     * position indexes roundTripInfo and itemPosition is the list row; only itemPosition goes to
     * the listener. A null innerHolder means the card was just inflated, so its views are looked
     * up once and the holder is stored on the card. The code expects position to be within
     * roundTripInfo.
     */
    private void bindRoundTripItem(View rootView, final int position, final IntFlightDirectFliRecommendModel recommendModel, final int itemPosition, RoundTripHolder innerHolder) {
        int size = recommendModel.roundTripInfo.size();
        if (size > 0) {
            final IntFlightReturnAndGoInfoModel infoModel = recommendModel.roundTripInfo.get(position);
            if (infoModel != null) {
                if (innerHolder == null) {
                    innerHolder = new RoundTripHolder();
                    innerHolder.goLayout = (RelativeLayout) rootView.findViewById(1510671362);
                    innerHolder.checkText = (TextView) rootView.findViewById(1510671363);
                    innerHolder.oneWayLayout = (RelativeLayout) rootView.findViewById(1510671364);
                    innerHolder.roundTripLayout = (RelativeLayout) rootView.findViewById(1510671369);
                    innerHolder.goDate = (TextView) rootView.findViewById(1510671365);
                    innerHolder.weekDay = (TextView) rootView.findViewById(1510671367);
                    innerHolder.nonstopText = (TextView) rootView.findViewById(1510671368);
                    innerHolder.goBackLayout = (LinearLayout) rootView.findViewById(1510671366);
                    innerHolder.twoWayLayout = (LinearLayout) rootView.findViewById(1510671370);
                    innerHolder.twoWayAnotherLayout = (LinearLayout) rootView.findViewById(1510671374);
                    innerHolder.rtGoDate = (TextView) rootView.findViewById(1510671371);
                    innerHolder.rtReturnDate = (TextView) rootView.findViewById(1510671375);
                    innerHolder.goLabel = (TextView) rootView.findViewById(1510671372);
                    innerHolder.returnLabel = (TextView) rootView.findViewById(1510671376);
                    innerHolder.goNonstop = (TextView) rootView.findViewById(1510671373);
                    innerHolder.returnNonstop = (TextView) rootView.findViewById(1510671377);
                    rootView.setTag(innerHolder);
                }
                // The listener is replaced on every bind so that it captures the card's current
                // dates. The dates are written into the model before onDirectFlightItemClick runs.
                // Without a listener, the tap is only logged.
                innerHolder.goLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_direct_select_date");
                        if (SegmentListAdapter.this.directFlightListener != null) {
                            recommendModel.selectGoDate = infoModel.goDate;
                            recommendModel.selectBackDate = infoModel.returnDate;
                            SegmentListAdapter.this.directFlightListener.onDirectFlightItemClick(itemPosition);
                        }
                    }
                });
                // The check text appears only when there is a single card. That lone card is
                // centered vertically with RelativeLayout rule 15 (CENTER_VERTICAL); with several
                // cards the text is hidden and the content is centered with rule 13
                // (CENTER_IN_PARENT).
                innerHolder.checkText.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.CHECK));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (size == 1) {
                    innerHolder.checkText.setVisibility(View.VISIBLE);
                    layoutParams.addRule(15);
                } else {
                    innerHolder.checkText.setVisibility(View.GONE);
                    layoutParams.addRule(13);
                }
                innerHolder.oneWayLayout.setLayoutParams(layoutParams);
                innerHolder.roundTripLayout.setLayoutParams(layoutParams);
                // Round trip: the return block goes below the go block (rule 3, BELOW) when there
                // are two or more cards, and to its right (rule 1, RIGHT_OF) with a 10dp margin
                // when there is one card. The go and return flags each decide whether a nonstop
                // label is shown.
                if (recommendModel.isRoundTrip) {
                    innerHolder.roundTripLayout.setVisibility(View.VISIBLE);
                    innerHolder.oneWayLayout.setVisibility(View.GONE);
                    innerHolder.rtGoDate.setText(infoModel.goDateForDisplay);
                    innerHolder.rtReturnDate.setText(infoModel.returnDateForDisplay);
                    innerHolder.goLabel.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.GO));
                    innerHolder.returnLabel.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.RETURN));
                    if (infoModel.goFlag) {
                        innerHolder.goNonstop.setVisibility(View.VISIBLE);
                        innerHolder.goNonstop.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY));
                    } else {
                        innerHolder.goNonstop.setVisibility(View.GONE);
                    }
                    if (infoModel.returnFlag) {
                        innerHolder.returnNonstop.setVisibility(View.VISIBLE);
                        innerHolder.returnNonstop.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY));
                    } else {
                        innerHolder.returnNonstop.setVisibility(View.GONE);
                    }
                    if (size > 1) {
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(3, 1510671370);
                        layoutParams.setMargins(0, 0, 0, 0);
                        innerHolder.twoWayAnotherLayout.setLayoutParams(layoutParams);
                        return;
                    }
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(1, 1510671370);
                    layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(10.0f), 0, 0, 0);
                    innerHolder.twoWayAnotherLayout.setLayoutParams(layoutParams);
                    return;
                }
                // One-way: the extra block goes below the date (BELOW) when there are more than
                // two cards, and to the right of the date when there are one or two.
                innerHolder.oneWayLayout.setVisibility(View.VISIBLE);
                innerHolder.roundTripLayout.setVisibility(View.GONE);
                innerHolder.goDate.setText(infoModel.goDateForDisplay);
                innerHolder.weekDay.setText(infoModel.goDateForWeek);
                if (infoModel.goFlag) {
                    innerHolder.nonstopText.setVisibility(View.VISIBLE);
                    innerHolder.nonstopText.setText(recommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.NONSTOP_DISPLAY));
                } else {
                    innerHolder.nonstopText.setVisibility(View.GONE);
                }
                if (size > 2) {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(3, 1510671365);
                    innerHolder.goBackLayout.setLayoutParams(layoutParams);
                    return;
                }
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(1, 1510671365);
                innerHolder.goBackLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * scrollEnable is true only when the row was inflated just now, so the scroll to the anchor
     * card happens once per new view and not on every rebind. The date cards are rebuilt when the
     * card count changes or there are none yet; otherwise they are rebound in place with their
     * cached holders.
     */
    private View bindDirectFlight(View convertView, final IntlFlightSegmentListViewModel lineModel, final int position) {
        DirectFlightHolder holder;
        boolean scrollEnable;
        View childView;
        if (convertView == null || convertView.getTag() == null) {
            holder = new DirectFlightHolder();
            convertView = View.inflate(this.context, 1510146223, null);
            holder.titleLayout = (LinearLayout) convertView.findViewById(1510671357);
            holder.titleText = (TextView) convertView.findViewById(1510671358);
            holder.icon = (ImageView) convertView.findViewById(1510671359);
            holder.scrollView = (FlightOverHorizontalScrollView) convertView.findViewById(1510671360);
            holder.calendarLayout = (LinearLayout) convertView.findViewById(1510671361);
            convertView.setTag(holder);
            scrollEnable = true;
        } else {
            holder = (DirectFlightHolder) convertView.getTag();
            scrollEnable = false;
        }
        // Read again on every bind, so the title click and the icon follow the current calendar
        // setting.
        final boolean opend = FlightCommonUtil.isOpenDirectRouteCalendar();
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opend && SegmentListAdapter.this.tripType == TripTypeEnum.RT) {
                    CtripActionLogUtil.logCode("c_direct_go_calendar");
                    if (SegmentListAdapter.this.directFlightListener != null) {
                        SegmentListAdapter.this.directFlightListener.onDirectRecommendClick(lineModel.directFlightRecommendModel);
                    }
                }
            }
        });
        holder.titleText.setText(lineModel.directFlightRecommendModel.noteContents.get(FlightIntlOtherDateRecommendEnum.RECOMMEND));
        if (opend && lineModel.directFlightRecommendModel.isRoundTrip) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // The title is measured unconstrained before layout to get its natural width, which
        // calcDirectCardWidth reserves before it divides the rest among the cards.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.titleLayout.measure(w, h);
        int titleWidth = holder.titleLayout.getMeasuredWidth();
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.width = calcDirectCardWidth(titleWidth, lineModel.directFlightRecommendModel);
        itemParams.height = DeviceInfoUtil.getPixelFromDip(42.0f);
        itemParams.setMargins(DeviceInfoUtil.getPixelFromDip(2.5f), 0, 0, 0);
        int exitCount = holder.calendarLayout.getChildCount();
        int roundCount = lineModel.directFlightRecommendModel.roundTripInfo.size();
        // Rebuilding only when the count differs keeps recycled cards and their holders; a count
        // of zero always rebuilds, which simply clears the layout when there are no dates.
        if (exitCount <= 0 || exitCount != roundCount) {
            holder.calendarLayout.removeAllViews();
            for (int i = 0; i < roundCount; i++) {
                childView = View.inflate(this.context, 1510146224, null);
                bindRoundTripItem(childView, i, lineModel.directFlightRecommendModel, position, null);
                // Only the last card gets a different background, and only when the cards are
                // rebuilt; the rebind path below keeps each card's existing background.
                if (i == roundCount - 1) {
                    childView.setBackgroundResource(1510080965);
                }
                holder.calendarLayout.addView(childView, itemParams);
            }
            if (scrollEnable) {
                final int ww = itemParams.width;
                final int anchorPosition = lineModel.directFlightRecommendModel.anchorIndex;
                final FlightOverHorizontalScrollView roundView = holder.scrollView;
                // The listener removes itself at once, so it runs a single time. It then scrolls
                // one card width plus the 2.5dp margin for each card before the anchor. Example at
                // 2x density: 300px cards and anchorIndex 2 scroll (300+5)*2 = 610px.
                roundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        roundView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        roundView.scrollTo(0, 0);
                        roundView.scrollBy((ww + DeviceInfoUtil.getPixelFromDip(2.5f)) * anchorPosition, 0);
                    }
                });
            }
        } else {
            for (int m = 0; m < roundCount; m++) {
                childView = holder.calendarLayout.getChildAt(m);
                bindRoundTripItem(childView, m, lineModel.directFlightRecommendModel, position, (RoundTripHolder) childView.getTag());
                holder.calendarLayout.updateViewLayout(childView, itemParams);
            }
        }
        return convertView;
    }

    /**
     * The order of the helpers matters. resetSegmentHolder must come before bindAreaSettings and
     * bindHighLightBorder, because it clears the margins, title, tag layouts and strip background
     * that those two set again. bindTicketPrice reads the day-count and trip-tag visibility set
     * earlier, and bindTaxLayout comes last because it measures the circle tags added by
     * bindAreaSettings. The price is set once here and again in bindTicketPrice, which may choose
     * smaller styles.
     */
    private View bindSegment(View convertView, IntlFlightSegmentListViewModel lineModel) {
        SegmentHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new SegmentHolder();
            convertView = View.inflate(this.context, 1510146207, null);
            holder.lineLayout = (RelativeLayout) convertView.findViewById(1510671259);
            holder.startEndLayout = (RelativeLayout) convertView.findViewById(1510671261);
            holder.centerLine = convertView.findViewById(1510671262);
            holder.highLightTitle = (TextView) convertView.findViewById(1510671270);
            holder.adjustPriceText = (TextView) convertView.findViewById(1510671271);
            holder.tagsLayout = (LinearLayout) convertView.findViewById(1510671260);
            holder.bottomTagsLayout = (LinearLayout) convertView.findViewById(1510671269);
            holder.departTime = (TextView) convertView.findViewById(1510671274);
            holder.departAirport = (TextView) convertView.findViewById(1510671275);
            holder.connectionLabel = (TextView) convertView.findViewById(1510671279);
            holder.connectionInfo = (TextView) convertView.findViewById(1510671280);
            holder.arriveTime = (TextView) convertView.findViewById(1510671282);
            holder.arriveAirport = (TextView) convertView.findViewById(1510671283);
            holder.ticketPrice = (TextView) convertView.findViewById(1510671265);
            holder.tripTypeText = (TextView) convertView.findViewById(1510671264);
            holder.taxText = (TextView) convertView.findViewById(1510671267);
            holder.airlineLogo = (ImageView) convertView.findViewById(1510671468);
            holder.airlineName = (TextView) convertView.findViewById(1510671469);
            holder.airlineDivider1 = convertView.findViewById(1510671470);
            holder.classGrade = (TextView) convertView.findViewById(1510671471);
            holder.airlineDivider2 = convertView.findViewById(1510671472);
            holder.durationIcon = (ImageView) convertView.findViewById(1510671473);
            holder.totalTime = (TextView) convertView.findViewById(1510671474);
            holder.actualAirlineLayout = convertView.findViewById(1510671263);
            holder.actualAirlineLabel = (TextView) convertView.findViewById(1510671255);
            holder.actualAirlineLogo = (ImageView) convertView.findViewById(1510671256);
            holder.actualAirlineName = (TextView) convertView.findViewById(1510671257);
            holder.circleTagsLayout = (LinearLayout) convertView.findViewById(1510671268);
            holder.ticketCountText = (TextView) convertView.findViewById(1510671266);
            holder.dayCountText = (TextView) convertView.findViewById(1510671284);
            convertView.setTag(holder);
        } else {
            holder = (SegmentHolder) convertView.getTag();
        }
        bindTimeAndAirports(holder, lineModel);
        bindDayCount(holder, lineModel);
        setTicketCountText(holder.ticketCountText, lineModel.ticketCount, lineModel.isHiddenTicketCount);
        bindConnection(holder, lineModel);
        bindCabinTag(holder);
        setPriceText(holder.ticketPrice, lineModel.ticketPrice, lineModel.ticketPriceTips, 1510605033);
        setTaxText(holder.taxText, lineModel.taxPrice4Display, lineModel.taxPrice4DisplayNeedSmall);
        holder.airlineLogo.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(lineModel.airlineLogoUrl, holder.airlineLogo);
        bindAirlineInfo(holder, lineModel);
        bindActualAirline(holder, lineModel);
        resetSegmentHolder(holder);
        bindAreaSettings(holder, lineModel);
        bindHighLightBorder(holder, lineModel);
        bindTicketPrice(holder, lineModel);
        bindTaxLayout(holder, lineModel);
        return convertView;
    }

    /**
     * Undoes everything the area, highlight and adjust-price steps may have left on a recycled
     * row. The transparent resource given to setBackgroundTagged also marks tagsLayout so that
     * updateCheckedBackground leaves it alone.
     */
    private void resetSegmentHolder(SegmentHolder holder) {
        ((RelativeLayout.LayoutParams) holder.lineLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        holder.highLightTitle.setVisibility(View.GONE);
        holder.circleTagsLayout.removeAllViews();
        holder.bottomTagsLayout.removeAllViews();
        setBackgroundTagged(holder.tagsLayout, 2131558672);
        holder.adjustPriceText.setVisibility(View.GONE);
    }

    /**
     * The four display strings are shown as given by the model, with no formatting here.
     */
    private void bindTimeAndAirports(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        String departTime = lineModel.departTime4Display;
        String arriveTime = lineModel.arriveTime4Display;
        holder.departTime.setText(departTime);
        holder.arriveTime.setText(arriveTime);
        holder.departAirport.setText(lineModel.departAirport4Display);
        holder.arriveAirport.setText(lineModel.arriveAirport4Display);
    }

    /**
     * Zero hides the day offset. Positive and negative counts each use their own format string
     * with the signed count as the argument; the positive case is skipped when there is no
     * context.
     */
    private void bindDayCount(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        int dayCount = lineModel.dayCount;
        if (dayCount == 0) {
            holder.dayCountText.setVisibility(View.GONE);
        } else if (dayCount > 0) {
            if (this.context != null) {
                holder.dayCountText.setText(this.context.getString(1510539432, new Object[]{Integer.valueOf(dayCount)}));
                holder.dayCountText.setVisibility(View.VISIBLE);
            }
        } else if (dayCount < 0) {
            holder.dayCountText.setText(this.context.getString(1510539431, new Object[]{Integer.valueOf(dayCount)}));
            holder.dayCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * More than one connection shows "转" with the count followed by "次"; for example, 2 shows
     * "2次". Exactly one shows "经停" when isStop is set, otherwise "转", next to
     * connectingFlightInfo. Zero or less hides both views.
     */
    private void bindConnection(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        int connectionCount = lineModel.connectionCount;
        if (connectionCount > 1) {
            holder.connectionLabel.setVisibility(View.VISIBLE);
            holder.connectionLabel.setText("转");
            holder.connectionInfo.setVisibility(View.VISIBLE);
            holder.connectionInfo.setText(connectionCount + "次");
        } else if (connectionCount == 1) {
            holder.connectionLabel.setVisibility(View.VISIBLE);
            if (lineModel.isStop) {
                holder.connectionLabel.setText("经停");
            } else {
                holder.connectionLabel.setText("转");
            }
            holder.connectionInfo.setVisibility(View.VISIBLE);
            holder.connectionInfo.setText(lineModel.connectingFlightInfo);
        } else {
            holder.connectionLabel.setVisibility(View.GONE);
            holder.connectionInfo.setVisibility(View.GONE);
        }
    }

    /**
     * OW makes the trip tag INVISIBLE, so it keeps its space; RT and MT show two stacked
     * characters with 2dp padding, and any other type removes it with GONE. bindTicketPrice reads
     * this visibility to decide where the tax text goes.
     */
    private void bindCabinTag(SegmentHolder holder) {
        switch (this.tripType) {
            case OW:
                holder.tripTypeText.setVisibility(View.INVISIBLE);
                break;
            case RT:
                holder.tripTypeText.setVisibility(View.VISIBLE);
                holder.tripTypeText.setPadding(DeviceInfoUtil.getPixelFromDip(2.0f), 0, 0, DeviceInfoUtil.getPixelFromDip(2.0f));
                holder.tripTypeText.setText("往\n返");
                break;
            case MT:
                holder.tripTypeText.setVisibility(View.VISIBLE);
                holder.tripTypeText.setPadding(DeviceInfoUtil.getPixelFromDip(2.0f), 0, 0, DeviceInfoUtil.getPixelFromDip(2.0f));
                holder.tripTypeText.setText("多\n程");
                break;
            default:
                holder.tripTypeText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * airlineDivider1 is set twice: the class-grade branch runs second and overrides what the
     * airline-name branch chose. Example: a name with an empty class grade ends with the divider
     * hidden. A highlighted class grade and a normal one differ only in text appearance. The
     * duration and its icon are hidden when there is no total time, and the character "约" is
     * removed when there is one.
     */
    private void bindAirlineInfo(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        if (StringUtil.emptyOrNull(lineModel.airline4Display)) {
            holder.airlineName.setVisibility(View.GONE);
            holder.airlineDivider1.setVisibility(View.GONE);
        } else {
            holder.airlineName.setVisibility(View.VISIBLE);
            holder.airlineDivider1.setVisibility(View.VISIBLE);
            holder.airlineName.setText(lineModel.airline4Display);
        }
        if (StringUtil.emptyOrNull(lineModel.classGrade4Display)) {
            holder.classGrade.setVisibility(View.GONE);
            holder.airlineDivider1.setVisibility(View.GONE);
        } else if (lineModel.isShowAndHighLightClassGrade) {
            holder.classGrade.setVisibility(View.VISIBLE);
            holder.airlineDivider1.setVisibility(View.VISIBLE);
            holder.classGrade.setTextAppearance(this.context, 1510604973);
            holder.classGrade.setText(lineModel.classGrade4Display);
        } else if (lineModel.isShowClassGrade) {
            holder.classGrade.setVisibility(View.VISIBLE);
            holder.airlineDivider1.setVisibility(View.VISIBLE);
            holder.classGrade.setTextAppearance(this.context, 2131428074);
            holder.classGrade.setText(lineModel.classGrade4Display);
        } else {
            holder.classGrade.setVisibility(View.GONE);
            holder.airlineDivider1.setVisibility(View.GONE);
        }
        if (StringUtil.emptyOrNull(lineModel.totalTime4Display)) {
            holder.airlineDivider2.setVisibility(View.GONE);
            holder.totalTime.setVisibility(View.GONE);
            holder.durationIcon.setVisibility(View.GONE);
            return;
        }
        holder.airlineDivider2.setVisibility(View.VISIBLE);
        holder.totalTime.setVisibility(View.VISIBLE);
        holder.totalTime.setText(lineModel.totalTime4Display.replace("约", ""));
        holder.durationIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only when there is an actual airline name and filterBoatFlag is set. isPartActual
     * chooses the label that says only part of the trip is flown by that airline.
     */
    private void bindActualAirline(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        if (StringUtil.emptyOrNull(lineModel.actualAirlineName) || !lineModel.filterBoatFlag) {
            holder.actualAirlineLayout.setVisibility(View.GONE);
            return;
        }
        holder.actualAirlineLayout.setVisibility(View.VISIBLE);
        if (lineModel.isPartActual) {
            holder.actualAirlineLabel.setText("部分行程实际承运");
        } else {
            holder.actualAirlineLabel.setText("实际承运");
        }
        ImageLoader.getInstance().displayImage(lineModel.actualLogoUrl, holder.actualAirlineLogo);
        holder.actualAirlineName.setText(lineModel.actualAirlineName);
    }

    /**
     * Linear search over tagList that returns the first entry with the given index, or null when
     * none matches.
     */
    private FlightIntlListTagListInformationModel findTagListByIndex(int areaContent) {
        for (FlightIntlListTagListInformationModel model : this.tagList) {
            if (areaContent == model.tagIndex) {
                return model;
            }
        }
        return null;
    }

    /**
     * Returns the first detail with the given sub-type, or null for a null list or no match.
     */
    private FlightIntlListTagDetailInformationModel findTagDetail(int subTagType, List<FlightIntlListTagDetailInformationModel> tagList) {
        if (tagList == null) {
            return null;
        }
        for (FlightIntlListTagDetailInformationModel tag : tagList) {
            if (subTagType == tag.subTagType) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Each area's content is a '|'-separated list of tag indexes, for example "3|7". Type 1 adds
     * the tags to the circle layout and type 3 to the bottom layout, which also switches the strip
     * background and pulls the line layout up 4dp. Type 2 shows the adjust-price text from the
     * first listed index whose tag list has a sub-type 8 detail. An area with empty content is
     * skipped.
     */
    private void bindAreaSettings(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        for (FlightIntlListTagAreasetInformationModel area : lineModel.areaSettingList) {
            if (!StringUtil.emptyOrNull(area.areaContent)) {
                String[] tagStrings = area.areaContent.split("\\|");
                if (area.areaType == 1) {
                    addTagViews(holder.circleTagsLayout, tagStrings, this.tagList, StringUtil.emptyOrNull(area.tagContent), lineModel, area.tagContent, area.tagCode);
                } else if (area.areaType == 2) {
                    int k = 0;
                    while (k < tagStrings.length) {
                        // StringUtil.toInt converts the index here, while addTagViews uses
                        // Integer.parseInt, which needs each piece to be a plain decimal integer.
                        FlightIntlListTagListInformationModel tagListModel = findTagListByIndex(StringUtil.toInt(tagStrings[k]));
                        if (tagListModel != null) {
                            FlightIntlListTagDetailInformationModel tag = findTagDetail(8, tagListModel.tagList);
                            if (tag != null) {
                                holder.adjustPriceText.setVisibility(View.VISIBLE);
                                // The fallback color #FF7300 is used when the detail gives no text
                                // color.
                                if (TextUtils.isEmpty(tag.contentInforModel.textColor) || tag.contentInforModel.textColor.length() <= 0) {
                                    holder.adjustPriceText.setTextColor(FlightIntlUtil.parseColor("#FF7300"));
                                } else {
                                    holder.adjustPriceText.setTextColor(FlightIntlUtil.parseColor(tag.contentInforModel.textColor));
                                }
                                holder.adjustPriceText.setText(tag.contentInforModel.content);
                                setBackgroundTagged(holder.tagsLayout, 1510080933);
                                ((RelativeLayout.LayoutParams) holder.lineLayout.getLayoutParams()).setMargins(0, -DeviceInfoUtil.getPixelFromDip(4.0f), 0, 0);
                                // Only the first matching index shows adjust-price text; later
                                // indexes in the same area are not checked.
                                break;
                            }
                        }
                        k++;
                    }
                } else if (area.areaType == 3) {
                    addTagViews(holder.bottomTagsLayout, tagStrings, this.tagList, StringUtil.emptyOrNull(area.tagContent), lineModel, area.tagContent, area.tagCode);
                    setBackgroundTagged(holder.tagsLayout, 1510080933);
                    ((RelativeLayout.LayoutParams) holder.lineLayout.getLayoutParams()).setMargins(0, -DeviceInfoUtil.getPixelFromDip(4.0f), 0, 0);
                }
            }
        }
    }

    /**
     * The tag records whether the transparent reset background is in place ("transparent") or a
     * real strip background ("couldBeChecked"). updateCheckedBackground reads it to tell the two
     * apart.
     */
    private void setBackgroundTagged(View view, int background) {
        view.setBackgroundResource(background);
        view.setTag(background == 2131558672 ? "transparent" : "couldBeChecked");
    }

    /**
     * Views with no tag or with the "transparent" marker are left as they are. Others get one of
     * two strip backgrounds: one when the row's selected resource is passed, the other in any
     * other case.
     */
    public void updateCheckedBackground(View selectView, int selectRId) {
        if (selectView != null) {
            Object tag = selectView.getTag();
            if (tag != null && !"transparent".equals(tag.toString())) {
                setBackgroundTagged(selectView, selectRId == 1510080929 ? 1510080934 : 1510080933);
            }
        }
    }

    /**
     * The -4 here is raw pixels, unlike the -4dp used in bindAreaSettings, so on high-density
     * screens the highlighted border pulls the row up less.
     */
    private void bindHighLightBorder(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        if (lineModel.isItemBorderHighLight) {
            ((RelativeLayout.LayoutParams) holder.lineLayout.getLayoutParams()).setMargins(0, -4, 0, 0);
            holder.highLightTitle.setVisibility(View.VISIBLE);
            holder.highLightTitle.setText(lineModel.itemBorderHighLightTitleRemark);
        }
    }

    /**
     * The default bottom margin for the ticket count is 4dp. Only when the day offset and trip tag
     * are both visible and the price has more than four characters are the row parts measured
     * against the screen width minus 2×5dp and 2×17dp. Example at 3x density on a 1080px screen:
     * the limit is 1080-30-102 = 948, so parts of 600+90+220+50 = 960 switch to a smaller number
     * style.
     */
    private void bindTicketPrice(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        setPriceText(holder.ticketPrice, lineModel.ticketPrice, lineModel.ticketPriceTips, 1510605033);
        RelativeLayout.LayoutParams ticketCountParams = (RelativeLayout.LayoutParams) holder.ticketCountText.getLayoutParams();
        ticketCountParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 4.0f);
        if (holder.dayCountText.getVisibility() == View.VISIBLE && holder.tripTypeText.getVisibility() == View.VISIBLE && lineModel.ticketPrice.length() > 4) {
            int[] s = DeviceInfoUtil.getScreenSize(this.context.getResources().getDisplayMetrics());
            measureView(holder.lineLayout);
            measureView(holder.startEndLayout);
            measureView(holder.ticketCountText);
            measureView(holder.ticketPrice);
            measureView(holder.tripTypeText);
            int startAndEndWidth = holder.startEndLayout.getMeasuredWidth();
            int ticketCountWidth = 0;
            // A hidden ticket count adds no width to the total.
            if (holder.ticketCountText.getVisibility() == View.VISIBLE) {
                ticketCountWidth = holder.ticketCountText.getMeasuredWidth();
            }
            int priceWidth = holder.ticketPrice.getMeasuredWidth();
            int tripTypeWidth = holder.tripTypeText.getMeasuredWidth();
            if (startAndEndWidth > 0 && startAndEndWidth + ticketCountWidth + priceWidth + tripTypeWidth > (s[0] - (DeviceInfoUtil.getPixelFromDip(5.0f) * 2)) - (DeviceInfoUtil.getPixelFromDip(17.0f) * 2)) {
                // shrink the price digits when the line would overflow the screen
                if (lineModel.ticketPrice.length() > 5) {
                    setPriceTextWithStyles(holder.ticketPrice, lineModel.ticketPrice, lineModel.ticketPriceTips, 1510605058, 1510604976, 1510605033);
                } else if (lineModel.ticketPrice.length() > 4) {
                    setPriceTextWithStyles(holder.ticketPrice, lineModel.ticketPrice, lineModel.ticketPriceTips, 1510605058, 1510604978, 1510605033);
                }
                ticketCountParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 3.0f);
            }
        }
        // addRule with BELOW (3) replaces the earlier anchor each time, so the tax text sits under
        // the trip tag when it is visible and under the price otherwise.
        if (holder.tripTypeText.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) holder.taxText.getLayoutParams()).addRule(3, 1510671264);
        } else {
            ((RelativeLayout.LayoutParams) holder.taxText.getLayoutParams()).addRule(3, 1510671265);
        }
    }

    /**
     * Only runs when circle tags were added. The room next to the center line is the screen width
     * minus the row paddings and margins, the center line's width, the width of the tax text's
     * second line and a 5dp margin. Tags wider than that go below the center line, right-aligned
     * with the tax text; otherwise they sit to its right, aligned to its top.
     */
    private void bindTaxLayout(SegmentHolder holder, IntlFlightSegmentListViewModel lineModel) {
        if (holder.circleTagsLayout.getChildCount() > 0) {
            measureView(holder.circleTagsLayout);
            measureView(holder.centerLine);
            int bondLayoutWidth = holder.circleTagsLayout.getMeasuredWidth();
            int fillWidth = holder.centerLine.getMeasuredWidth();
            int taxMaxLineWidth = 0;
            // Only the second line of a two-line tax text is measured; a single-line tax text
            // takes no width here.
            if (lineModel.taxPrice4Display.contains("\n")) {
                String[] lineStrings = lineModel.taxPrice4Display.split("\n");
                if (lineStrings.length > 1) {
                    taxMaxLineWidth = (int) holder.taxText.getPaint().measureText(lineStrings[1]);
                }
            }
            int marginRight = DeviceInfoUtil.getPixelFromDip(5.0f);
            int maxTaxLayoutWidth = ((((DeviceInfoUtil.getScreenSize(this.context.getResources().getDisplayMetrics())[0] - (DeviceInfoUtil.getPixelFromDip(5.0f) * 2)) - (DeviceInfoUtil.getPixelFromDip(17.0f) * 2)) - fillWidth) - taxMaxLineWidth) - marginRight;
            RelativeLayout.LayoutParams layoutParams;
            if (bondLayoutWidth > maxTaxLayoutWidth) {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(3, 1510671262);
                layoutParams.addRule(7, 1510671267);
                layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(2.0f);
                holder.circleTagsLayout.setLayoutParams(layoutParams);
                return;
            }
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(1, 1510671262);
            layoutParams.addRule(6, 1510671262);
            layoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(3.5f);
            layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(1.0f);
            holder.circleTagsLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes the title width plus a 4dp margin off the screen width first. Round trips show one
     * card at full width, two at half width, and three or more at a width where about 2.5 cards
     * are visible. One-way trips split exactly for one to three cards, and at a width where about
     * 3.5 are visible for more. Example at 3x density on a 1080px screen with a 150px title: 162px
     * are reserved, and two one-way cards get (1080-162-45)/2 = 436px each. No dates give a width
     * of 0.
     */
    private int calcDirectCardWidth(int reserveWidth, IntFlightDirectFliRecommendModel model) {
        int cardWidth = 0;
        int cardMargin = DeviceInfoUtil.getPixelFromDip(4.0f);
        int usedWidth = reserveWidth + cardMargin;
        int size = model.roundTripInfo.size();
        if (size > 0) {
            int[] s = DeviceInfoUtil.getScreenSize(this.context.getResources().getDisplayMetrics());
            if (model.isRoundTrip) {
                if (size == 1) {
                    cardWidth = s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 2.0f + 2.5f);
                } else if (size == 2) {
                    cardWidth = (s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 2.0f + 2.5f * 2.0f)) / 2;
                } else {
                    cardWidth = (int) ((s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 2.0f + 2.5f * 3.0f)) / 2.5);
                }
            } else if (size == 1) {
                cardWidth = s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 2.0f + 2.5f);
            } else if (size == 2) {
                cardWidth = (s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 2.0f + 2.5f * 2.0f)) / 2;
            } else if (size == 3) {
                cardWidth = (s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 2.0f + 2.5f * 3.0f)) / 3;
            } else {
                cardWidth = (int) ((s[0] - usedWidth - DeviceInfoUtil.getPixelFromDip(5.0f * 3.0f)) / 3.5);
            }
        }
        return cardWidth;
    }

    /**
     * UNSPECIFIED in both directions gives the view's natural size, whatever its parent's size.
     * Callers use this to read widths before real layout has happened.
     */
    public void measureView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * Only sets the flag; rows inflated after this call animate again.
     */
    public void enableAnimation() {
        if (!this.animationEnabled) {
            this.animationEnabled = true;
        }
    }

    /**
     * Only clears the flag; an animation already running on a row is not stopped.
     */
    public void disableAnimation() {
        if (this.animationEnabled) {
            this.animationEnabled = false;
        }
    }

    /**
     * viewTypeMap is rebuilt before the notifications, so the ListView sees the new row types when
     * it asks for views again. Both notifications are sent after the data and the map are in
     * place.
     */
    public void updateData(List<IntlFlightSegmentListViewModel> lineList, List<FlightIntlListTagListInformationModel> tagList) {
        this.segmentList.clear();
        this.segmentList.addAll(lineList);
        this.tagList.clear();
        this.tagList.addAll(tagList);
        buildViewTypeMap();
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    public void setDirectFlightListener(DirectFlightListener mDirectFlightListener) {
        this.directFlightListener = mDirectFlightListener;
    }

    /**
     * Fixes the currency and number styles to the defaults and lets the caller choose the style of
     * the suffix.
     */
    private void setPriceText(TextView textView, String price, String priceUnit, int qi_style) {
        setPriceTextWithStyles(textView, price, priceUnit, 1510605058, 1510605030, qi_style);
    }

    /**
     * Builds currency symbol, price and unit as one string with a style on each part. Example:
     * price "1234" and unit "起" with a one-character symbol give spans [0,1), [1,5) and [5,6). The
     * view stays invisible if any step throws, because the exception is caught without a trace.
     */
    private void setPriceTextWithStyles(TextView textView, String price, String priceUnit, int yuan_style, int num_style, int qi_style) {
        textView.setVisibility(View.INVISIBLE);
        if (this.context != null) {
            try {
                String yuanStr = this.context.getString(1510539264);
                String priceStr = price;
                String qiStr = priceUnit;
                SpannableStringBuilder ssb = new SpannableStringBuilder(yuanStr + priceStr + qiStr);
                ssb.setSpan(new TextAppearanceSpan(this.context, yuan_style), 0, yuanStr.length(), 33);
                ssb.setSpan(new TextAppearanceSpan(this.context, num_style), yuanStr.length(), (yuanStr + priceStr).length(), 33);
                ssb.setSpan(new TextAppearanceSpan(this.context, qi_style), (yuanStr + priceStr).length(), (yuanStr + priceStr + qiStr).length(), 33);
                textView.setText(ssb);
                textView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * When the text has a line break and the small flag is set, everything before the first line
     * break gets one appearance and the rest, line break included, gets another. Example: "A\nB"
     * styles "A" one way and "\nB" the other. In any other case the text is shown plain.
     */
    private void setTaxText(TextView textPrice, String taxPrice4Display, boolean taxPrice4DisplayNeedSmall) {
        if (taxPrice4Display.contains("\n") && taxPrice4DisplayNeedSmall) {
            textPrice.setVisibility(View.VISIBLE);
            String Yuan = taxPrice4Display.substring(0, taxPrice4Display.indexOf("\n"));
            SpannableStringBuilder ssb = new SpannableStringBuilder(taxPrice4Display);
            ssb.setSpan(new TextAppearanceSpan(this.context, 2131428005), 0, Yuan.length(), 33);
            ssb.setSpan(new TextAppearanceSpan(this.context, 2131428074), Yuan.length(), taxPrice4Display.length(), 33);
            textPrice.setText(ssb);
            return;
        }
        textPrice.setVisibility(View.VISIBLE);
        textPrice.setText(taxPrice4Display);
    }

    /**
     * The hidden flag removes the view. Counts above 5 are removed as well, and any count of 5 or
     * less, zero included, is shown through the format string. Without a context the view stays
     * INVISIBLE.
     */
    private void setTicketCountText(TextView txtTicketPrice, int ticketCount, boolean isHiddenTicketCount) {
        if (isHiddenTicketCount) {
            txtTicketPrice.setVisibility(View.GONE);
            return;
        }
        txtTicketPrice.setVisibility(View.INVISIBLE);
        if (this.context != null) {
            if (ticketCount > 5) {
                txtTicketPrice.setVisibility(View.GONE);
                return;
            }
            txtTicketPrice.setText(this.context.getString(1510539430, new Object[]{Integer.valueOf(ticketCount)}));
            txtTicketPrice.setTextAppearance(this.context, 1510604999);
            txtTicketPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each index becomes one view through createTagItem; indexes with no matching tag are skipped.
     * Every tag is 15dp high. Image tags get the width returned by tagView.scale(height) when a
     * denominator was set, and text tags wrap their width. Every tag after the first gets a 2dp
     * left gap, and the container becomes visible as soon as one tag has been added.
     */
    private void addTagViews(LinearLayout yourselftags, String[] tagStrings, List<FlightIntlListTagListInformationModel> tagList, boolean emptyTagContent, IntlFlightSegmentListViewModel lineModel, String tagContentStr, String tagCode) {
        for (int k = 0; k < tagStrings.length; k++) {
            int i = Integer.parseInt(tagStrings[k]);
            String str = "GlobalListAdapter";
            ViewScaler tagView = createTagItem(i, tagList, str, emptyTagContent, lineModel, tagContentStr, tagCode);
            if (tagView != null && tagView.view != null) {
                if (tagView.view instanceof FlightTagTextView) {
                    ((FlightTagTextView) tagView.view).setTextAppearance(this.context, 1510604840);
                }
                int height = DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 15.0f);
                int width = -1;
                if (tagView.denominator != 0) {
                    width = tagView.scale(height);
                }
                LinearLayout.LayoutParams lp;
                if (width != -1) {
                    lp = new LinearLayout.LayoutParams(width, height);
                    if (yourselftags.getChildCount() > 0) {
                        lp.setMargins(DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 2.0f), 0, 0, 0);
                    }
                    yourselftags.addView(tagView.view, lp);
                } else {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
                    if (yourselftags.getChildCount() > 0) {
                        lp.setMargins(DeviceInfoUtil.getPixelFromDip(this.context.getResources().getDisplayMetrics(), 2.0f), 0, 0, 0);
                    }
                    yourselftags.addView(tagView.view, lp);
                }
                yourselftags.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes nothing when the key, the value or the map is null.
     */
    private void putLogParam(String tagCode, String value) {
        if (tagCode != null && value != null && this.logParams != null) {
            this.logParams.put(tagCode, value);
        }
    }

    /**
     * Finds the first tag with the given index and looks at its first detail. Sub-type 1 gives an
     * image view whose width and height come from the detail's size info. Other sub-types give a
     * text view: when the area has no own content, a type 2 tag starts from "¥" plus the rebate
     * and other tags from an empty string, to which bindTagText prepends the detail text.
     * productID must be a String, since the key is passed as a String, so the key is concatenated;
     * for example "P1" with index 5 gives "P15". Returns null when no tag matches.
     */
    public ViewScaler createTagItem(int tagIndex, List<FlightIntlListTagListInformationModel> tagList, String pageString, boolean emptyTagContent, IntlFlightSegmentListViewModel lineModel, String tagContentStr, String tagCode) {
        ViewScaler contentView = new ViewScaler();
        CtripBaseApplication contextApp = CtripBaseApplication.getInstance();
        for (FlightIntlListTagListInformationModel tag : tagList) {
            if (tag.tagIndex == tagIndex) {
                if (tag.tagList.get(0).subTagType == 1) {
                    ImageView tagImg = new ImageView(contextApp);
                    loadTagImage(tag, tagImg, pageString, emptyTagContent, tagContentStr);
                    contentView.view = tagImg;
                    contentView.denominator = tag.tagList.get(0).sizeInfoModel.height;
                    contentView.numerator = tag.tagList.get(0).sizeInfoModel.width;
                } else {
                    String str = "";
                    if (emptyTagContent) {
                        if (tag.tagType == 2) {
                            str = "¥" + lineModel.rebate4Display;
                        }
                    } else {
                        str = tagContentStr;
                    }
                    FlightSplicesTagTextView tvTag = new FlightSplicesTagTextView(contextApp);
                    tvTag.setGravity(Gravity.BOTTOM);
                    bindTagText(tag, tvTag, 11, emptyTagContent, str);
                    contentView.view = tvTag;
                    if (!(lineModel == null || StringUtil.emptyOrNull(tagCode))) {
                        putLogParam(lineModel.productID + tagIndex, tvTag.getTextStr());
                    }
                }
                return contentView;
            }
        }
        return null;
    }

    public void loadTagImage(FlightIntlListTagListInformationModel tagListModel, ImageView imageView, String pageString, boolean emptyTagContent, String tagContentStr) {
        FlightIntlListTagDetailInformationModel detailInfor = null;
        try {
            detailInfor = tagListModel.tagList.get(0);
        } catch (Exception e) {
        }
        // The image URL is null unless the first detail is of sub-type 1; in that case it is the
        // detail's own content when the area has none, and otherwise the area's tag content.
        if (detailInfor == null || detailInfor.subTagType != 1) {
            tagContentStr = null;
        } else if (emptyTagContent) {
            tagContentStr = detailInfor.contentInforModel != null ? detailInfor.contentInforModel.content : "";
        }
        ImageLoader.getInstance().displayImage(tagContentStr, imageView);
    }

    /**
     * Sub-type 2 draws a bordered tag in the detail's text color. Sub-types 3 and 4 also fill a
     * background, read from a "background;border" string where the border part is optional. In
     * both cases the detail text is prepended when the area has no content of its own, and the tag
     * is hidden when the needed color is missing or the text ends up empty. Other sub-types leave
     * the view as it was created.
     */
    public void bindTagText(FlightIntlListTagListInformationModel tagListModel, FlightSplicesTagTextView tvTag, int textSize, boolean emptyTagContent, String tagContentStr) {
        FlightIntlListTagDetailInformationModel detailInfor = null;
        try {
            detailInfor = tagListModel.tagList.get(0);
        } catch (Exception e) {
        }
        if (detailInfor != null) {
            if (detailInfor.subTagType == 2) {
                if (detailInfor.contentInforModel != null) {
                    if (emptyTagContent) {
                        tagContentStr = detailInfor.contentInforModel.content + tagContentStr;
                    }
                    if (detailInfor.contentInforModel.textColor == null || StringUtil.emptyOrNull(tagContentStr)) {
                        tvTag.setVisibility(View.GONE);
                        return;
                    }
                    try {
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setTextStr(tagContentStr);
                        tvTag.setTextSize(textSize);
                        tvTag.setBorderWidth(1.0f);
                        tvTag.setTextColor(FlightIntlUtil.parseColor(detailInfor.contentInforModel.textColor));
                        tvTag.refreshView();
                        tvTag.setPadding(DeviceInfoUtil.getPixelFromDip(3.0f), DeviceInfoUtil.getPixelFromDip(1.0f), DeviceInfoUtil.getPixelFromDip(3.0f), DeviceInfoUtil.getPixelFromDip(1.0f));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if ((detailInfor.subTagType == 3 || detailInfor.subTagType == 4) && detailInfor.contentInforModel != null) {
                if (emptyTagContent) {
                    tagContentStr = detailInfor.contentInforModel.content + tagContentStr;
                }
                // Any text containing "返现" has every "现" removed, wherever it occurs.
                if (tagContentStr.contains("返现")) {
                    tagContentStr = tagContentStr.replace("现", "");
                }
                if (detailInfor.contentInforModel.backgroundColor == null || StringUtil.emptyOrNull(tagContentStr)) {
                    tvTag.setVisibility(View.GONE);
                    return;
                }
                try {
                    // "background;border"
                    String[] colors = detailInfor.contentInforModel.backgroundColor.split(";");
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setBgColor(FlightIntlUtil.parseColor(colors[0]));
                    tvTag.setTextStr(tagContentStr);
                    tvTag.setTextSize(textSize);
                    tvTag.setTextColor(FlightIntlUtil.parseColor(detailInfor.contentInforModel.textColor));
                    tvTag.setBorderWidth(1.0f);
                    if (colors.length == 2) {
                        tvTag.setBorderColor(FlightIntlUtil.parseColor(colors[1]));
                    }
                    // refreshView runs after all the style setters and before the 3dp by 1dp
                    // padding is applied.
                    tvTag.refreshView();
                    tvTag.setPadding(DeviceInfoUtil.getPixelFromDip(3.0f), DeviceInfoUtil.getPixelFromDip(1.0f), DeviceInfoUtil.getPixelFromDip(3.0f), DeviceInfoUtil.getPixelFromDip(1.0f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes effect for the click listeners built from the next bind on, since each near-line click
     * handler reads this field when it is tapped.
     */
    public void setItemClickListener(SegmentItemListener listener) {
        this.itemClickListener = listener;
    }
}
