/*
 * Scrollable floating panel for flight comfort details, built in code inside one vertical
 * container. renderView clears the container, then adds a header section from an inflated layout,
 * one FlightComfortSecondPartFloatView per second-part model and one
 * FlightComfortThirdPartFloatView per third-part model, in that order. setScrollClickToRemove
 * attaches a touch listener that removes a fragment when the user taps rather than scrolls.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.flight.R;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoFirstPartViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoSecondPartViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoThirdPartViewModel;
import ctrip.android.flight.sender.inland.model.FlightComfortInfoViewModel;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class FlightComfortFloatView extends ScrollView {
    /**
     * The ScrollView's single child; every section is added here, never to the ScrollView itself.
     */
    protected LinearLayout container;

    public FlightComfortFloatView(Context context) {
        this(context, null);
    }

    public FlightComfortFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public FlightComfortFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    protected void initView() {
    	container = new LinearLayout(getContext());
    	container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(0, 0, 0, 28);
        LinearLayout.LayoutParams containerLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(container, containerLayoutParams);
    }

    public void renderView(FlightComfortInfoViewModel flightComfortInfoViewModel) {
        // A null model leaves the content from the previous render in place.
        if (flightComfortInfoViewModel == null) return;
        // Clearing first stops repeated renders from stacking, and leaves only one copy of the
        // header's view ids for findViewById to find.
        container.removeAllViews();
        renderFirstPartView(flightComfortInfoViewModel.firstPartViewModel);
        renderSecondPartView(flightComfortInfoViewModel.secondPartViewModelList);
        renderThirdPartView(flightComfortInfoViewModel.thirdPartViewModelList);
    }

    protected void renderFirstPartView(FlightComfortInfoFirstPartViewModel viewModel) {
        // With a non-null root, inflate attaches the layout and returns the root, so this is the
        // container itself and the lookups below search all of it.
        View flightComfortSecondPartFloatTitleFill = View.inflate(getContext(), R.layout.uk_layout_flight_comfort_second_part_float_title_fill, container);
        TextView titleTxt = (TextView) flightComfortSecondPartFloatTitleFill.findViewById(R.id.uk_flight_comfort_second_part_float_title_fill_txt1);
        TextView contentTxt = (TextView) flightComfortSecondPartFloatTitleFill.findViewById(R.id.uk_flight_comfort_second_part_float_title_fill_txt2);
        LinearLayout subLayout = (LinearLayout) flightComfortSecondPartFloatTitleFill.findViewById(R.id.uk_flight_comfort_second_part_float_title_fill_subTitle);
        titleTxt.setText(viewModel.punctualityRateInfo);
        contentTxt.setText(viewModel.punctualityRateInfoContent);

        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds one padded, round-cornered chip per subDecList entry to the header's subtitle row.
        for (int i = 0; i < viewModel.subDecList.size(); i++) {
            String subTitle = viewModel.subDecList.get(i);
            TextView tv = new TextView(getContext());
            tv.setTextAppearance(getContext(), R.style.RnFlightHistoryStyle4);
            tv.setPadding(6, 2, 6, 2);
            tv.setBackgroundResource(R.drawable.uk_flight_roundcorner_dcccd4c_radius);
            tv.setText(subTitle);
            if (i != 0) {
            	layoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(3);
            }
            subLayout.addView(tv, layoutParams);
        }
    }

    protected void renderSecondPartView(ArrayList<FlightComfortInfoSecondPartViewModel> secondPartViewModelList) {
        // One LayoutParams object with 17dp side margins is shared by every second-part view.
        LinearLayout.LayoutParams secondPartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        secondPartLayoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(17);
        secondPartLayoutParams.rightMargin = DeviceInfoUtil.getPixelFromDip(17);

        for(FlightComfortInfoSecondPartViewModel secondPartViewModel : secondPartViewModelList) {
            FlightComfortSecondPartFloatView flightComfortSecondPartFloatView = new FlightComfortSecondPartFloatView(getContext());
            flightComfortSecondPartFloatView.renderView(secondPartViewModel);
            container.addView(flightComfortSecondPartFloatView, secondPartLayoutParams);
        }
    }

    protected void renderThirdPartView(ArrayList<FlightComfortInfoThirdPartViewModel> thirdPartViewModelList) {
        for(FlightComfortInfoThirdPartViewModel thirdPartViewModel : thirdPartViewModelList) {

            FlightComfortThirdPartFloatView thirdPartView = new FlightComfortThirdPartFloatView(getContext());
            thirdPartView.renderView(thirdPartViewModel);

            LinearLayout.LayoutParams thirdPartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            thirdPartLayoutParams.leftMargin = DeviceInfoUtil.getPixelFromDip(17);
            thirdPartLayoutParams.rightMargin = DeviceInfoUtil.getPixelFromDip(17);
            // The first third-part card sits 25dp below the content above it, and each later card
            // 11dp below the one before.
            if (thirdPartViewModelList.indexOf(thirdPartViewModel) == 0) {
                thirdPartLayoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(25);

            } else {
                thirdPartLayoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(11);
            }
            container.addView(thirdPartView, thirdPartLayoutParams);

        }
    }
    
    /**
     * Tap-to-dismiss: a touch whose lift is within 10dp vertically of its press removes the
     * fragment with this tag from fm. With 10dp at 20px, a press at y=200 and a lift at 205
     * removes it, while a lift at 240 counts as a scroll.
     */
    public void setScrollClickToRemove(final FragmentManager fm, final String tag)
    {
    	this.setOnTouchListener(new OnTouchListener(){
			// Holds the Y of the last ACTION_DOWN, kept by this listener instance between events.
			float downY=0;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					downY=event.getY();
					break;
				case MotionEvent.ACTION_UP:
					int maxOffset=DeviceInfoUtil.getPixelFromDip(10);
		        	if(Math.abs(event.getY()-downY)<maxOffset)
		        	{
		        		if(fm!=null)
		        		{
		        			CtripFragmentExchangeController.removeFragment(fm, tag);
		        		}
		        	}
					break;
				}
				// Returning false lets the ScrollView still handle every event itself, so
				// scrolling keeps working.
				return false;
			}
        	
        });
    }
}
