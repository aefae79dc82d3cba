/*
 * Shows the valid index letters as a grid of tappable cells, eight per row, and passes a tapped
 * letter to the mediator. load stores the mediator, sets the same padding and row width as the
 * hot-city card, reads the valid index list from FlightCityListDataSession and builds the rows.
 * updateIndex reads the list again and rebuilds the rows. The list in the session is written by
 * FlightInlandIndexListModel.processData.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;

/**
 * index component
 * 索引： A B C ···
 */
public class FlightInlandIndexCardView extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private LinearLayout indexContainer;
    /**
     * Zero until load runs. refreshIndexViews returns early while it is zero, so updateIndex
     * before load draws nothing.
     */
    private int itemWidth;
    private ArrayList<String> indexList = new ArrayList<>();
    /**
     * Set by load. Taps before load are ignored.
     */
    private InlandCityMediator model;

    public FlightInlandIndexCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FlightInlandIndexCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public FlightInlandIndexCardView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }


    public void load(InlandCityMediator model) {
        // A null mediator is ignored, and the grid stays as it was.
        if (model != null) {
            this.model = model;

            setPadding(DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_LEFT_PADDING), 0, model.isSupportSideIndexBar() ? DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) : DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING), 0);

            itemWidth = DeviceUtil.getScreenWidth()
                    - DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_LEFT_PADDING)
                    - (model.isSupportSideIndexBar() ? DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) : DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING));

            // The session's list decides which letters appear and in which order.
            indexList = FlightCityListDataSession.getInstance().getValidIndexList();
            refreshIndexViews();
        }
    }

    public void updateIndex() {
        indexList = FlightCityListDataSession.getInstance().getValidIndexList();
        refreshIndexViews();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.flt_index_card, this);
        indexContainer = rootView.findViewById(R.id.flight_index_view_list);
    }


    private void refreshIndexViews() {
        if (itemWidth == 0) {
            return;
        }
        // Eight columns share seven gaps of ITEM_MARGIN. Example: (975 - 7 * 12) / 8 = 111 px,
        // with the remainder dropped.
        int columnWidth = (itemWidth - 7 * DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_MARGIN)) / 8;
        // Rows are rebuilt from scratch on every call, so old letters do not remain.
        indexContainer.removeAllViews();
        for (int i = 0; i < indexList.size(); i++) {
            // Items 0, 8, 16 and so on start a new row of ITEM_HEIGHT with a bottom margin.
            boolean isFirstTime = (i % 8 == 0);
            if (isFirstTime) {
                LinearLayout line = new LinearLayout(getContext());
                line.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_HEIGHT)
                );
                lp.bottomMargin = DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_MARGIN);
                indexContainer.addView(line, lp);
            }

            if (indexContainer.getChildCount() > 0) {
                LinearLayout line = (LinearLayout) indexContainer.getChildAt(indexContainer.getChildCount() - 1);
                TextView indexView = new TextView(getContext());
                bindIndexItem(indexView, indexList.get(i));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        columnWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // Only the cells after the first in a row get a left margin.
                if (!isFirstTime) {
                    lp.leftMargin = DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_MARGIN);
                }
                line.addView(indexView, lp);

            }

        }
    }

    private void bindIndexItem(TextView indexView, String text) {
        indexView.setText(text);
        indexView.setGravity(Gravity.CENTER);
        indexView.setTextColor(Color.parseColor("#333333"));
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        indexView.setBackgroundResource(R.drawable.flight_bg_city_item);
        indexView.setPadding(DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING),
                DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING),
                DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING),
                DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING));
        indexView.setMaxLines(1);
        indexView.setEllipsize(TextUtils.TruncateAt.END);
        // The letter itself is the tag, and onClick reads it back as a String.
        indexView.setTag(text);
        indexView.setOnClickListener(this);
    }

    // 索引点击
    @Override
    public void onClick(View view) {
        // Every cell made by bindIndexItem carries a String tag, so this cast holds for them.
        String indexLetter = (String) view.getTag();

        if (model != null) {
            model.onIndexSelected(indexLetter);
        }
    }


}
