/*
 * Overlay that inflates a flight segment card into itself and reports taps on its own area to a
 * listener the caller supplies. The card is filled and made visible only when renderViewItenerary
 * gets a non-empty list of segment models.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.view.common.widget.FlightItenerarySegmentCard;

import java.util.List;

public class FlightDetailIteneraryMaskView extends LinearLayout{
	/**
	 * Stored before initView runs in the constructor, since initView needs it to get the inflater.
	 */
	private Context context;
	//机票航班卡片
    private FlightItenerarySegmentCard itineraryCard;
    
    /**
     * Null until setOnClickeOutSpaceListener is called; taps before that do nothing.
     */
    private OnClickListener outSpaceClickListener;
    
	public FlightDetailIteneraryMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
        initView();
	}
	
	public FlightDetailIteneraryMaskView(Context context) {
		// Passes null attrs so both constructors go through the same initView.
		this(context, null);
	}
	
	public void setOnClickeOutSpaceListener(OnClickListener listener){
		outSpaceClickListener = listener;
	}
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns this mask itself, so the click listener below is
		// set on the whole mask, not only on the inflated content.
		View view = inflater.inflate(R.layout.flight_detail_itenerary_mask_layout, this, true);
		itineraryCard = (FlightItenerarySegmentCard) view.findViewById(R.id.flight_itenerary_card);
		//点击外部空白区域，回调外部监听
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (outSpaceClickListener != null) {
					outSpaceClickListener.onClick(v);
				}
			}
		});
	}
	
	/** 机票行程线渲染
	* @param segmentViewModels
	* @param isOnlyOneSegment
	*/
	public void renderViewItenerary(List<? extends FlightSegmentBaseViewModel> segmentViewModels, boolean isOnlyOneSegment){
		// A null or empty list leaves the card as the layout defined it; the card always gets
		// start index 0 and both flags false.
		if(segmentViewModels != null && segmentViewModels.size() > 0){
			itineraryCard.setVisibility(View.VISIBLE);
			itineraryCard.renderView(segmentViewModels, 0, false, false);
		}
	}
	
}
