/*
 * Draws a vertical column of index letters, with a bubble that shows the letter currently under
 * the finger. load and updateIndex read the valid index list from the city-list session and
 * rebuild one 15dp label per entry. A touch listener on the column maps the finger's Y to an index
 * and highlights that label. It then moves the bubble level with the label and reports the letter
 * to the mediator. Lifting the finger hides the bubble and clears the highlight. A listener set
 * with setInterceptTouchEvent is told of each touch-down on the bar.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerTouchableView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FlightInlandIndexSideBar extends LinearLayout implements FlightLayerInnerTouchableView {

    //是否是用户手点过?
    private boolean userTouched = false;

    private FrameLayout contentFrame, bubbleFrame;
    private LinearLayout indexContainer;
    private TextView bubbleText;

    /**
     * -1 means no label is highlighted; getChildAt(-1) then yields null, so selectIndex has no
     * previous label to restore.
     */
    private int selectedIndex = -1;
    private ArrayList<String> indexList = new ArrayList<>();

    private InlandCityMediator callback;

    private FlightInterceptTouchEventInterface interceptListener;

    public FlightInlandIndexSideBar(Context context) {
        this(context, null);
    }

    public FlightInlandIndexSideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightInlandIndexSideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The bar holds the bubble frame (hidden at first) followed by the letter column. The column's
     * top and bottom margins are 20dp each, half the bubble's 40dp height.
     */
    private void initView(){
        setOrientation(LinearLayout.HORIZONTAL);
        contentFrame = new FrameLayout(getContext());
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.addView(contentFrame, frameParams);

        bubbleFrame = new FrameLayout(getContext());
        bubbleFrame.setVisibility(GONE);
        bubbleFrame.setBackground(getResources().getDrawable(R.drawable.f_bg_city_045));
        FrameLayout.LayoutParams bubbleFrameParams = new FrameLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(48F), DeviceInfoUtil.getPixelFromDip(40F));
        bubbleFrameParams.rightMargin = DeviceInfoUtil.getPixelFromDip(10F);
        contentFrame.addView(bubbleFrame, bubbleFrameParams);

        bubbleText = new TextView(getContext());
        bubbleText.setGravity(Gravity.CENTER);
        bubbleText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textParams.rightMargin = DeviceInfoUtil.getPixelFromDip(5F);
        bubbleFrame.addView(bubbleText, textParams);

        indexContainer = new LinearLayout(getContext());
        indexContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams indexParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        indexParams.topMargin = DeviceInfoUtil.getPixelFromDip(40F)/2;
        indexParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(40F)/2;
        this.addView(indexContainer, indexParams);
        indexContainer.setOnTouchListener(touchListener);
    }

    /**
     * A null mediator is ignored. Otherwise the session's index list replaces the current one and
     * the labels are rebuilt.
     */
    public void load(InlandCityMediator callback){
        if(callback == null){
            return;
        }
        this.callback = callback;
        indexList = FlightCityListDataSession.getInstance().getHeaderExtValidIndexList();
        refreshIndexList();
    }

    public void updateIndex() {
        indexList = FlightCityListDataSession.getInstance().getHeaderExtValidIndexList();
        refreshIndexList();
    }

    /**
     * Each label's tag holds its letter; selectIndex reads the tag back for the bubble text and
     * the callback.
     */
    private void refreshIndexList() {
        indexContainer.removeAllViews();
        for(int i= 0; i < indexList.size(); i++){
            TextView textView = new TextView(getContext());
            textView.setText(indexList.get(i));
            textView.setTag(indexList.get(i));
            textView.setTextColor(Color.parseColor("#0086f6"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            textView.setGravity(Gravity.CENTER);
            LayoutParams cellParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DeviceInfoUtil.getPixelFromDip(15F));
            cellParams.gravity = Gravity.CENTER_HORIZONTAL;
            indexContainer.addView(textView, cellParams);
        }
    }

    /**
     * Resetting selectedIndex to -1 makes the next selectIndex call treat any index as new, even
     * the one just cleared.
     */
    private void clearHighlight() {
        selectedIndex = -1;
        for(int i = 0; i<indexContainer.getChildCount(); i++){
            View textView = indexContainer.getChildAt(i);
            if(textView instanceof TextView){
                textView.setBackground(null);
                ((TextView) textView).setTextColor(Color.parseColor("#0086f6"));
            }
        }
    }

    private int indexAt(@NotNull MotionEvent event) {
        // The touch Y is already relative to the column; it is clamped to its height, then divided by
        // the 15dp cell height. At density 3 a cell is 45px, so y = 100 gives index 2. The result
        // is capped at the last index; an empty list gives -1.
        int subBarY = (int)event.getY();
        if (subBarY < 0) {
            subBarY = 0;
        } else if (subBarY >= indexContainer.getHeight()) {
            subBarY = indexContainer.getHeight();
        }
        int index =  subBarY / DeviceInfoUtil.getPixelFromDip(15F);
        return index > (indexList.size() - 1)?indexList.size()-1:index;
    }

    /**
     * Repeated touches on the same label are ignored, so moving within one cell triggers no extra
     * callbacks. Example at density 3: 15dp is 45px and 40dp is 120px. For a label at top 90 in a
     * column at top 60, the margin is 60+90+22−60 = 112, so the bubble's center at 172 equals the
     * label's center. The bubble text size is 25 divided by the label length: 25dp for one
     * character, 12dp for two. Only one-character labels get the highlighted background.
     */
    private void selectIndex(int index) {
       if(index == selectedIndex){
           return;
        }
        View previousTextView = indexContainer.getChildAt(selectedIndex);
            if(previousTextView != null){
                previousTextView.setBackground(null);
                ((TextView)previousTextView).setTextColor(Color.parseColor("#0086f6"));
            }

            View selectedTextView = indexContainer.getChildAt(index);
            if(selectedTextView != null){
                //气泡与选中的索引项垂直居中对齐
                int marginTop = indexContainer.getTop() + selectedTextView.getTop() + DeviceInfoUtil.getPixelFromDip(15F) / 2 - DeviceInfoUtil.getPixelFromDip(40F)/2;
                FrameLayout.LayoutParams bubbleParams = (FrameLayout.LayoutParams) bubbleFrame.getLayoutParams();
                bubbleParams.topMargin = marginTop;
                bubbleFrame.setLayoutParams(bubbleParams);

                String tagValue = (String) selectedTextView.getTag();
                if(StringUtil.isNotEmpty(tagValue)){
                    bubbleText.setText(tagValue);
                    int textSize = 25 / tagValue.length();
                    bubbleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                    if(tagValue.length() == 1){
                        selectedTextView.setBackground(getContext().getDrawable(R.drawable.f_bg_city_047));
                        ((TextView)selectedTextView).setTextColor(Color.WHITE);
                    }
                }
                selectedIndex = index;
                if(callback != null){
                    userTouched = true;
                    callback.onIndexSelected(tagValue);
                }
            }
    }

    /**
     * On touch-down the highlight is cleared first, so the first selectIndex call always takes
     * effect. Moves keep updating the selection, finger-up hides the bubble and clears the
     * highlight, and other actions are ignored.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                     clearHighlight();
                     bubbleFrame.setVisibility(View.VISIBLE);
                     int index = indexAt(event);
                     selectIndex(index);
                     break;
                case MotionEvent.ACTION_MOVE:
                    bubbleFrame.setVisibility(View.VISIBLE);
                    int index2 = indexAt(event);
                    selectIndex(index2);
                    break;
                case MotionEvent.ACTION_UP:
                    bubbleFrame.setVisibility(View.GONE);
                    clearHighlight();
                    break;
                default:
                    break;
            }
            //消费事件，以便持续收到后续的 MOVE/UP
            return true;
        }
    };

    public boolean isUsedByUser(){
        return userTouched;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN && interceptListener != null){
            interceptListener.actionDown(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouchEvent(FlightInterceptTouchEventInterface interceptTouchEvent) {
        this.interceptListener = interceptTouchEvent;
    }

}
