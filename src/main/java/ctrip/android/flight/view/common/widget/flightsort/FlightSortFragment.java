/*
 * Shows an animated panel listing either general sort options or trip-specific price options, both
 * loaded from string-array resources, and marks the entry that contains the incoming value.
 * onCreate reads the arguments, picks the lists and works out selectedPosition; onCreateView
 * builds the list and slides the panel up. Tapping the background, tapping an item or calling
 * exitFragment slides the panel down, and dismissSelf runs when that animation ends. An item tap
 * also sends the chosen text to the parent fragment, if setParentFrgt has registered a
 * FlightIntlListFragment.
 */
package ctrip.android.flight.view.common.widget.flightsort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.Arrays;
import java.util.List;

public class FlightSortFragment extends CtripBaseFragmentV2{

	/**
	 * 0 shows sortNames; any other value shows priceNames, both here and when an item is clicked.
	 */
	int sortType = 0;
	List<String> sortNames;
	List<String> priceNames;
	ListView listView;
	
	String selectedValue = "";  
	int tripType;
	private LayoutInflater inflater;  
	private Animation pushUpAnimation;
	private Animation pushDownAnimation;
	private View animationLayout;

	protected Fragment mParentFrgt;
	protected int mParentFrgtRequestCode;
	
	public  static FlightSortFragment newInstance(Bundle bundle){
		FlightSortFragment fragment = new FlightSortFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * onCreate overwrites this whenever arguments exist. A bundle without "tripType" yields 0,
	 * which falls to the default branch and loads the same array as 1.
	 */
	public FlightSortFragment(){
		this.tripType = 1;
	}
	
	/**
	 * Must be called before the user taps an item, or the selection is not delivered.
	 */
	public void setParentFrgt(Fragment frgt, int requestCode){
		mParentFrgt = frgt;
		mParentFrgtRequestCode = requestCode;
	}
	
	private Fragment getParentFrgt() {
		return mParentFrgt;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null){
			selectedValue = bundle.getString("value", "");
			sortType = bundle.getInt("index");
			tripType = bundle.getInt("tripType");
		}
	 
        sortNames = Arrays.asList(getResources().getStringArray(R.array.flight_global_sort));  
        
        // 2 and 4 pick their own price arrays; 1 and every other value use the ow array.
        switch (tripType) {
		case 1:
	        priceNames = Arrays.asList(getResources().getStringArray(R.array.flight_intl_price_ow));
			break;
		case 2:
	        priceNames = Arrays.asList(getResources().getStringArray(R.array.flight_intl_price_rt));
			break;
		case 4:
	        priceNames = Arrays.asList(getResources().getStringArray(R.array.flight_intl_price_mt));
			break;
		default:
	        priceNames = Arrays.asList(getResources().getStringArray(R.array.flight_intl_price_ow));
			break;
		}    
        /*判断选中的位置*/
        if (sortType == 0) {
			// The first entry whose text contains selectedValue wins. For example, if entries 1
			// and 3 both contain it, selectedPosition becomes 1. If nothing matches,
			// selectedPosition keeps its default of 0.
			int size = sortNames.size();
			for(int i=0;i<size;i++){
				if(sortNames.get(i).contains(selectedValue)){
					selectedPosition = i;
					break;
				}
			}
		}else {
			int size = priceNames.size();
			for(int i=0;i<size;i++){
				if(priceNames.get(i).contains(selectedValue)){
					selectedPosition = i;
					break;
				}
			}
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.flight_sort_layout, null);
		// Kept so SortAdapter.getView can inflate rows later.
		this.inflater = inflater;
		initViews(view);
		return view;
	}
	
	private void initViews(View view){
		animationLayout = view.findViewById(R.id.flight_sort_animation_layout);
		listView = (ListView)view.findViewById(R.id.flight_sort_list);
		listView.setOnItemClickListener(itemClickListener);
		
		// The root view covers the area around the panel, so a tap outside the list closes the
		// panel through the slide-down animation instead of removing the fragment at once.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				animationLayout.startAnimation(pushDownAnimation);
			}
		});
		android.view.ViewGroup.LayoutParams layoutParams = animationLayout.getLayoutParams();

		//设置适配器
		SortAdapter adapter ;
		if (sortType==0) {
			adapter = new SortAdapter(sortNames);
		}else {
			adapter = new SortAdapter(priceNames);
		}
	
		listView.setAdapter(adapter);
		animationLayout.setLayoutParams(layoutParams);

		pushUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_up_in);
		// Fill-after holds the last frame, so the panel stays in its shown or hidden position
		// after each animation.
		pushUpAnimation.setFillAfter(true);
		pushDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.flight_ft_push_down_out);
		pushDownAnimation.setFillAfter(true);
		animationLayout.startAnimation(pushUpAnimation);
		// Every closing path ends here, so the fragment is removed only after the slide-down
		// finishes.
		pushDownAnimation.setAnimationListener(new Animation.AnimationListener() {	
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {			
				dismissSelf();
			}
		});
	}
	
	/**
	 * Valid only after onCreateView, because animationLayout and pushDownAnimation are set in
	 * initViews.
	 */
	public void exitFragment(){
		animationLayout.startAnimation(pushDownAnimation);
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The value is delivered right away, while the panel is still animating out; dismissal
			// follows when the animation ends.
			animationLayout.startAnimation(pushDownAnimation);
			/*点击了之后处理*/
			if (getParentFrgt() != null && getParentFrgt() instanceof FlightIntlListFragment) {
				/*求得所选的value*/
				String selectedValue = "";
				if (sortType == 0) {
					// In sort mode, row 0 sends a fixed string literal rather than the row's own
					// text; other rows send their entry text.
					selectedValue = position > 0 ?sortNames.get(position):"直飞优先";
				}else {
					selectedValue = priceNames.get(position);
				}
				((FlightIntlListFragment)getParentFrgt()).dealSortClicked(selectedValue);
			}
		}
	};
	
	
	/*记录选择的item*/
	int selectedPosition = 0;
	/**
	 * Renders one list; selectedPosition is set only in onCreate and does not change on click, so
	 * the highlight always reflects the value passed in.
	 */
	private class SortAdapter extends BaseAdapter{
	
		List<String> items;
		
		public SortAdapter(List<String> items) {
			this.items = items;
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			Object item = null;
			// An out-of-range position logs the exception and returns null instead of throwing.
			try {
				item = items.get(position);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			return item;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SortItemHolder holder;
			// Reuses recycled rows through the holder stored in the view tag, so findViewById runs
			// only once per inflated row.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.flight_ft_sort_list_item_style1, parent, false);
				holder = new SortItemHolder();
				holder.textView = (TextView) convertView.findViewById(android.R.id.text1);
				holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.img_select);
				convertView.setTag(holder);
			}else{
				holder = (SortItemHolder) convertView.getTag();
			}
			String sortItem = items.get(position);
			if(sortItem != null){
				// The selected row gets style5 and a checked mark; every other row gets the plain
				// style and is unchecked, which also resets recycled rows.
				if (selectedPosition==position) {
					holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_ft_block_text_style5);
				}else{
					holder.textView.setTextAppearance(CtripBaseApplication.getInstance(), R.style.flight_ft_block_text_style);
				}
				holder.textView.setText(sortItem);
				holder.checkedTextView.setChecked(selectedPosition==position);			
				convertView.setBackgroundResource(R.drawable.round_corner_background_changeable);
			}
			return convertView;
		}
	}

	class SortItemHolder{
		TextView textView;
		CheckedTextView checkedTextView;
	}
	
}
