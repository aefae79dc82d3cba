/*
 * Builds the baggage-allowance panel of the international booking flow: one row per flight
 * segment, each listing the eligible passengers with one button per baggage product. onCreate
 * reads segments, passengers, per-passenger selections keyed by inforID, the child count and the
 * policy flags from the fragment arguments. onCreateView inflates the container and calls refresh,
 * which rebuilds every segment view. getSelectedProducts fills in defaults and records the chosen
 * weights in the static baggageSummaryMap, which generateLogTraceInfo later reads. A button tap
 * replaces the stored choice, redraws that button row and notifies the BaggageRefreshListener.
 */
package ctrip.android.flight.view.global.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.R;
import ctrip.android.flight.business.global.model.IntlFlightAddValueProductInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightAddValueSegmentInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightAddValueSegmentNoteInformationModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightIntlBaggageAllowanceFragment extends CtripBaseFragmentV2{

	public final static String TAG_BAGGAGE_ALLOWANCE  = "TAG_BAGGAGE_ALLOWANCE";
	
	public static final String KEY_BAGGAGE_SEGMENT_LIST = "KEY_BAGGAGE_SEGMENT_LIST";
	public static final String KEY_PASSENGER_LIST = "KEY_PASSENGER_LIST"; 			// 传入乘机人列表
	public static final String KEY_BAGGAGE_MAP = "KEY_BAGGAGE_MAP";
	public static final String KEY_BAGGAGE_CHILD_COUNT = "KEY_BAGGAGE_CHILD_COUNT";
	public static final String KEY_BAGGAGE_INFOVIEWMODEL ="KEY_BAGGAGE_INFOVIEWMODEL";
	
	/**
	 * Static, so it is shared by every instance of this fragment and outlives each one. It maps a
	 * passenger inforID to a map from segment key to the chosen unit value. An empty string means
	 * no default product was available. The segment key is the segment number when defaults are
	 * filled in, or the segment position when a stale choice is replaced.
	 */
	private static HashMap<Integer, HashMap<Integer, String>> baggageSummaryMap = new HashMap<>();
	private LinearLayout container;
	private ArrayList<IntlFlightAddValueSegmentInformationModel> segmentList = new ArrayList<>();
	private ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
	/**
	 * Maps a passenger inforID to that passenger's chosen products, one entry per segment in
	 * segmentList order. The button handlers change these lists in place, so the caller that
	 * passed the map sees the new choices.
	 */
	private HashMap<Integer,ArrayList<IntlFlightAddValueProductInformationModel>> productListMap = new HashMap<>();//新的选中信息
	/**
	 * When greater than zero, each passenger row shows its age-limit template and the shared
	 * default text is blanked.
	 */
	private int childCount = 0;
	private IntlFlightPolicyInfoViewModel policyInfo = new IntlFlightPolicyInfoViewModel();
	
	/**
	 * Set only at the end of a complete refresh. It stays false while segmentList is null or
	 * empty, because refresh returns before reaching that point.
	 */
	private boolean rendered = false;
	
	public ArrayList<CtripPassengerModel> getPassengerList() {
    		return passengerList;
    	}
	
	public boolean isValid(){
		return rendered;
	}
	    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		// Each key read here replaces its field's default; a key missing from the bundle leaves
		// that field null.
		if (data != null) {
			// 拿到行李单开的预处理信息
			segmentList = (ArrayList<IntlFlightAddValueSegmentInformationModel>) data.getSerializable(FlightIntlBaggageAllowanceFragment.KEY_BAGGAGE_SEGMENT_LIST);
			// 拿到乘机人列表
			passengerList = (ArrayList<CtripPassengerModel>) data.getSerializable(FlightIntlBaggageAllowanceFragment.KEY_PASSENGER_LIST);
			// 根据乘机人、航段
			productListMap = (HashMap<Integer, ArrayList<IntlFlightAddValueProductInformationModel>>) data.getSerializable(FlightIntlBaggageAllowanceFragment.KEY_BAGGAGE_MAP);
			childCount = data.getInt(FlightIntlBaggageAllowanceFragment.KEY_BAGGAGE_CHILD_COUNT);
			policyInfo = (IntlFlightPolicyInfoViewModel) data.getSerializable(FlightIntlBaggageAllowanceFragment.KEY_BAGGAGE_INFOVIEWMODEL);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent because the fragment manager attaches the returned view.
		// refresh reads this field, so it must run only after this assignment.
		this.container = (LinearLayout)inflater.inflate(R.layout.view_baggage_allowance, null);
		refresh();
		return this.container;
	}
	
	private View buildSegmentView(IntlFlightAddValueSegmentInformationModel segment, int index) {
		// 所有的数据UI都在这里
		View view = null;
		// A null segment yields a null view and no listener.
		if (segment == null) {
			return view;
		} else {
			view = LayoutInflater.from(getActivity()).inflate(R.layout.view_itin_baggage_allowance, null);
		}

		TextView txt_ExTitle = (TextView) view.findViewById(R.id.txt_expandtitle);
		TextView txt_originTitle = (TextView) view.findViewById(R.id.txt_Origin);
		TextView txt_arriveTitle = (TextView) view.findViewById(R.id.txt_Destination);
		TextView txt_baselineTitle = (TextView) view.findViewById(R.id.txt_Baseline);
		View switcher = view.findViewById(R.id.baggage_introduce_open_switcher);
		TextView textNotedefaultShow = (TextView) view.findViewById(R.id.baggage_intruduction_text_defaultshowFree);
		Button btnExpand = (Button) view.findViewById(R.id.baggage_expansion_btn);
		final LinearLayout expandlayout = (LinearLayout) view.findViewById(R.id.baggage_explanation_layout);
		RelativeLayout ex_default_layout = (RelativeLayout) view.findViewById(R.id.baggage_defuleshow_layout);
		TextView textNoteSummary = (TextView) ex_default_layout.findViewById(R.id.baggage_serviceTypeExt1);
		final TextView textDefualtShowMyFree = (TextView) ex_default_layout.findViewById(R.id.baggage_freedetail_myself);

		String detail = segment.title;
		String origin = "";
		String destination = "";
		String airline = "";
		String segmentNote = "";
		String txtbtnExpand = "";
		String ageDefaultEn = "";
		String ageLimitExch = "";
		String ageLimitTimeExch = "";

		// The title is expected as "origin|airline|destination" and needs at least three parts.
		// For example, "AAA|XX|BBB" gives origin AAA, airline XX and destination BBB; other shapes
		// leave all three empty.
		if (!StringUtil.emptyOrNull(detail) && detail.contains("|")) {
			String[] arr = detail.split("\\|");
			if (arr != null && arr.length > 2) {
				origin = arr[0];
				airline = arr[1];
				destination = arr[2];
			}
		}

		// Note type 1 is the segment heading. Type 3 splits into the summary label and the
		// per-passenger template. Type 4 is the free-baggage text and type 5 is the text given to
		// child rows. If a type repeats, the last note wins.
		for (IntlFlightAddValueSegmentNoteInformationModel segmentNoteInfo : segment.noteList) {
			if (segmentNoteInfo.noteType == 1) {
				segmentNote = segmentNoteInfo.content;
			} else if (segmentNoteInfo.noteType == 3) {
				if (!StringUtil.emptyOrNull(segmentNoteInfo.content) && segmentNoteInfo.content.contains("|")) {
					String[] arr = segmentNoteInfo.content.split("\\|");
					if (arr != null && arr.length > 1) {
						txtbtnExpand = arr[0];
						ageLimitTimeExch = arr[1];
					}
				}
			} else if (segmentNoteInfo.noteType == 4) {
				ageDefaultEn = segmentNoteInfo.content;
			} else if (segmentNoteInfo.noteType == 5) {
				ageLimitExch = segmentNoteInfo.content;
			}
		}
		
		// segmentNo is treated as 1-based and converted to a 0-based position in each passenger's
		// selection list; 0 stays 0. For example, segmentNo 2 gives position 1.
		final int segmentNo = segment.segmentNo == 0 ? 0 : segment.segmentNo - 1;
		setBaggageSummary(textDefualtShowMyFree, ageLimitTimeExch, segmentNo);

		// When the heading is hidden, the default layout gets a 17dp left margin instead.
		if (segment.segmentNo == 0 || StringUtil.emptyOrNull(segmentNote)) {
			txt_ExTitle.setVisibility(View.GONE);
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)ex_default_layout.getLayoutParams();
			param.setMargins(DeviceInfoUtil.getPixelFromDip(17f), 0, 0, 0);
			ex_default_layout.setLayoutParams(param);
		} else {
			txt_ExTitle.setVisibility(View.VISIBLE);
			txt_ExTitle.setText(segmentNote);
		}

		// Long names are cut to four characters plus an ellipsis, so "Frankfurt" becomes
		// "Fran...".
		origin = origin.length() > 4 ? origin.substring(0, 4) + "..." : origin;
		txt_originTitle.setText(origin);

		txt_baselineTitle.setText(airline);

		destination = destination.length() > 4 ? destination.substring(0, 4) + "..." : destination;
		txt_arriveTitle.setText(destination);
		textNoteSummary.setText(txtbtnExpand);
		// With children, the type-4 and type-5 texts label each row individually. Without
		// children, the type-4 text goes into the shared line and rows get empty labels.
		if (childCount > 0) {
			textNotedefaultShow.setText("");
			// This passes the loop position index, while the summary uses the segmentNo-based
			// position.
			populatePassengerRows(expandlayout, segment, index, ageDefaultEn, ageLimitExch);
		} else {
			textNotedefaultShow.setText(ageDefaultEn);
			populatePassengerRows(expandlayout, segment, index, "", "");
		}

		final String finalAgeLimitTimeExch2 = ageLimitTimeExch;
		final int finalRealIndex = segmentNo;
		// The listener toggles only when the default and expanded layouts are in opposite states;
		// any other combination is ignored.
		switcher.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ex_default_layout != null && expandlayout != null && btnExpand != null) {
					if (ex_default_layout.getVisibility() == View.GONE && expandlayout.getVisibility() == View.VISIBLE) {
						CtripActionLogUtil.logCode("c_baggage_fold");
						ex_default_layout.setVisibility(View.VISIBLE);
						expandlayout.setVisibility(View.GONE);
						btnExpand.setBackgroundResource(R.drawable.small_arrow_down);
						// The summary is recomputed when folding because taps made while expanded
						// change the selections but not this text.
						setBaggageSummary(textDefualtShowMyFree, finalAgeLimitTimeExch2, finalRealIndex);
					} else if (ex_default_layout.getVisibility() == View.VISIBLE && expandlayout.getVisibility() == View.GONE) {
						CtripActionLogUtil.logCode("c_baggage_spread_out");
						ex_default_layout.setVisibility(View.GONE);
						expandlayout.setVisibility(View.VISIBLE);
						btnExpand.setBackgroundResource(R.drawable.small_arrow_up);
					}
				}
			}
		});
		
		return view;
	}
	
	/**
	 * 设置行李额摘要信息
	 * @param textview
	 * @param content	免费行李额描述模板
	 * @param position
	 */
	private void setBaggageSummary(TextView textview, String content, int position){
		// Builds one line per passenger that has a product with a non-empty unitValue at this
		// position, filling the {PassengerName}, {UnitValue} and {Price} placeholders. It walks
		// the full passengerList, not the policy-filtered one. A newline follows every passenger
		// except the last.
		if(textview != null){
			StringBuilder stringBuilder = new StringBuilder();
			for(int i = 0; i < passengerList.size(); ++ i){
				CtripPassengerModel passengerModel = passengerList.get(i);
				ArrayList<IntlFlightAddValueProductInformationModel> list = productListMap.get(passengerModel.inforID);
				
				IntlFlightAddValueProductInformationModel selectedItem = null;
				if (list != null && list.size() > position) {
					selectedItem = list.get(position);
				}
				
				if(selectedItem != null && !StringUtil.emptyOrNull(selectedItem.unitValue)){
					 stringBuilder.append(content.replace("{PassengerName}", passengerModel.nameEN)
		    							.replace("{UnitValue}", selectedItem.unitValue)
		    							.replace("{Price}", selectedItem.price.getPriceValueForDisplay()));
					 if(i < (passengerList.size() - 1)){
						 stringBuilder.append("\n");
					 }
				}
			}
			textview.setText(stringBuilder.toString());
		}
	}
	
	private void populatePassengerRows(final LinearLayout root, 
										final IntlFlightAddValueSegmentInformationModel segmentModel, 
										final int index, 
										String freeTemp, 
										String payTemp) {
		ArrayList<IntlFlightAddValueProductInformationModel> list = new ArrayList<IntlFlightAddValueProductInformationModel>();
	    // Only passengers whose ticket type is enabled by the policy flags get a row.
	    ArrayList<CtripPassengerModel> productList = getValidPassengerList(passengerList);
		if (root == null || segmentModel == null || productList == null) {
			return;
		} else {
			// Clearing first stops a rebuild from stacking duplicate rows.
			root.removeAllViewsInLayout();
		}

		for (int i = 0; i < productList.size(); i++) {
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_baggage_detail, null);

			View detailindex = v.findViewById(R.id.baggage_detail_index);
			TextView detailname = (TextView) v.findViewById(R.id.baggage_detail_name);
			TextView detailtype = (TextView) v.findViewById(R.id.baggage_detail_type);
			final LinearLayout layoutBtns = (LinearLayout) v.findViewById(R.id.baggage_detail_btns);
			TextView textDes = (TextView) v.findViewById(R.id.baggage_detail_type_detail);

			// The separator is hidden on the first row only.
			if (i == 0) {
				detailindex.setVisibility(View.GONE);
			} else {
				detailindex.setVisibility(View.VISIBLE);
			}
			final CtripPassengerModel passenger = productList.get(i);
			detailname.setText(passenger.nameEN);

			// Ticket type 1 (the type matched to childBaggage in getValidPassengerList) gets the
			// type-5 text; every other type gets the type-4 text.
			if (passenger.passengerExtendModel.flightTicketType == 1) {
				detailtype.setText(payTemp);
			} else {
				detailtype.setText(freeTemp);
			}
			
			populateProductButtons(layoutBtns, segmentModel, passenger, index, textDes);

			root.addView(v);
		}
	}
	
	
	private void populateProductButtons(final LinearLayout root,
										final IntlFlightAddValueSegmentInformationModel segmentModel,
										final CtripPassengerModel passenger, 
										final int index, 
										final TextView textDes) {
		if (root == null || segmentModel == null || passenger == null) {
			return;
		}
		
		// This is the live list stored in productListMap, so the click handler's replacement
		// writes straight into the shared selection state.
		final ArrayList<IntlFlightAddValueProductInformationModel> productList = getSelectedProducts(passenger, segmentModel, index);
		
		final ArrayList<IntlFlightAddValueProductInformationModel> selectedList = productList;
		IntlFlightAddValueProductInformationModel  selectedProduct = null;
		// No product is highlighted when the passenger's list has no entry at this position.
		if (selectedList.size() > index) {
			selectedProduct = selectedList.get(index);
		}
		
		if (textDes != null && selectedProduct != null) {
			if (StringUtil.emptyOrNull(selectedProduct.productDesc)) {
				textDes.setVisibility(View.GONE);
			} else {
				textDes.setVisibility(View.VISIBLE);
				textDes.setText(selectedProduct.productDesc);
			}
		}

		root.removeAllViewsInLayout();
		// One button is made per product the segment offers. Each handler captures the same list
		// and position, so a tap overwrites that passenger's choice for this segment.
		for (final IntlFlightAddValueProductInformationModel product : segmentModel.productList) {
			Button btnPassType = new Button(getActivity());
			btnPassType.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					CtripActionLogUtil.logCode("c_baggage_choose");
					if (product == null || passenger == null || passenger.passengerExtendModel == null) {
						return;
					}
					
					// The choice is replaced only if an entry already exists at this position. The
					// row is then rebuilt to move the highlight, and the listener is notified. The
					// folded summary is not updated until the next fold.
					if (productList.size() > index) {
						productList.remove(index);
						productList.add(index, product);
						// 设为选中
						populateProductButtons(root, segmentModel, passenger, index, textDes);
						
						if (refreshListener != null) {
							refreshListener.onBaggageRefresh();
						}
					}
				}
			});
			SpannableStringBuilder str = new SpannableStringBuilder();
			if (product.title != null) {
				str.append(product.title);
			}
			if (!StringUtil.emptyOrNull(product.subTitle)) {
				str.append("\n").append(product.subTitle);
			}
			btnPassType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
			// Selection is matched by equal unitValue, not by object identity. The selected button
			// is coloured uniformly. Unselected buttons colour the title and subtitle separately,
			// split at the first newline.
			if (selectedProduct != null && product != null && product.unitValue.equals(selectedProduct.unitValue)) {
				btnPassType.setSelected(true);
				str.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				btnPassType.setSelected(false);
				if (str.toString().contains("\n")) {
					str.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, str.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					str.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), str.toString().indexOf("\n"), str.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					str.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, str.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			btnPassType.setText(str);
			btnPassType.setGravity(Gravity.CENTER);
			// Each button is 68 x 52 dp with a 5 dp gap on its right.
			LinearLayout.LayoutParams btnPassTypeParam = new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(68f), // 宽
					DeviceInfoUtil.getPixelFromDip(52f));
			btnPassTypeParam.setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(5f), 0);
			btnPassType.setBackgroundResource(R.drawable.choose_ticket_buttons);

			root.addView(btnPassType, btnPassTypeParam);
		}
	}

	private ArrayList<IntlFlightAddValueProductInformationModel> getSelectedProducts
					(CtripPassengerModel passenger,
					IntlFlightAddValueSegmentInformationModel segmentModel, 
					int index) {
		// A null passenger falls back to key 0.
		int passengerInforId = (passenger != null ? passenger.inforID : 0);
		ArrayList<IntlFlightAddValueProductInformationModel> selectedList = productListMap.get(passengerInforId);
		if (selectedList == null) {
			selectedList = new ArrayList<>();
			productListMap.put(passengerInforId, selectedList);
		}
		HashMap<Integer, String> baggageSummary = baggageSummaryMap.get(passengerInforId);
		if(baggageSummary == null){
			baggageSummary = new HashMap<>();
			baggageSummaryMap.put(passengerInforId, baggageSummary);
		}
		// A stored choice the segment no longer offers (compared by unitValue) is replaced by the
		// segment's second product, or by an empty model if the segment has fewer than two
		// products. For example, with products [none, 20KG, 30KG], a stored 25KG becomes 20KG and
		// "20KG" is recorded in the summary.
		if (selectedList.size() > 0) {
			IntlFlightAddValueProductInformationModel selectedItem = null;
			if (selectedList.size() > index) {
				selectedItem = selectedList.get(index);
			}
			if(selectedItem != null && segmentModel != null){
				boolean hasSelectedItem = false; 
				
				for (IntlFlightAddValueProductInformationModel i : segmentModel.productList)
				{
					if (i != null && i.unitValue.equals(selectedItem.unitValue))
					{
						hasSelectedItem = true;
						break;
					}
				}
				
				if(!hasSelectedItem){
					selectedList.remove(index);
					String baggageEmount = "";
					if (segmentModel.productList != null && segmentModel.productList.size() > 1) {
						IntlFlightAddValueProductInformationModel model = segmentModel.productList.get(1);
						selectedList.add(index, model);
						baggageEmount = model.unitValue;
					} else {
						selectedList.add(index, new IntlFlightAddValueProductInformationModel());
					}
					// This summary entry is keyed by position, unlike the defaults below, which
					// are keyed by segmentNo.
					baggageSummary.put(index, baggageEmount);
				}
			}
		}
		
		// 按segmentList逐段填入默认选项
		if (selectedList.size() == 0) {
			for (IntlFlightAddValueSegmentInformationModel i : segmentList)
			{
				String baggageEmount = "";
				if (i != null && i.productList != null && i.productList.size() > 1) {
					IntlFlightAddValueProductInformationModel model = i.productList.get(1);
					selectedList.add(model);
					baggageEmount = model.unitValue;
				} else {
					selectedList.add(new IntlFlightAddValueProductInformationModel());
				}
				baggageSummary.put(i.segmentNo, baggageEmount);
			}
		}
		
		return selectedList;
		
	}
	
	/**
	 * The owner is notified after each full refresh and after each product tap.
	 */
	public interface BaggageRefreshListener {
		
		void onBaggageRefresh();
		
	}
	private BaggageRefreshListener refreshListener;
	
	private IFlightAddValueListener addValueListener;

	/** The fill-in page that shows this panel; it is told what the panel changed. */
	public void setAddValueListener(IFlightAddValueListener listener) {
		this.addValueListener = listener;
	}

	public void setBaggageRefreshListener(BaggageRefreshListener listener) {
		this.refreshListener = listener;
	}
	
	public void setPassengerList(ArrayList<CtripPassengerModel> passengerList) {
		this.passengerList = passengerList;
	}
	
	
	/**
	 * Rebuilds every segment view from current state. It must run after onCreateView, because it
	 * uses container.
	 */
	public void refresh(){
		
		if (segmentList == null || segmentList.size() < 1) {
			return;
		} else {
			container.removeAllViewsInLayout();
		}
		for (int i = 0; i < segmentList.size(); i++) {
			View v = buildSegmentView(segmentList.get(i), i);
			container.addView(v);
		}
		
		if (refreshListener != null) {
			refreshListener.onBaggageRefresh();
		}
		rendered = true;
	}
	
	/**
	 * Ticket types 0, 1 and 2 pass when adultBaggage, childBaggage or babyBaggage is set,
	 * respectively. Any other type is dropped. A null policyInfo yields an empty list, so no
	 * passenger rows are shown.
	 */
	public ArrayList<CtripPassengerModel> getValidPassengerList(ArrayList<CtripPassengerModel> passengers){
		ArrayList<CtripPassengerModel> list = new ArrayList<CtripPassengerModel>();
		if(policyInfo != null){
			for (CtripPassengerModel p : passengers) {
				if(policyInfo.adultBaggage && p.passengerExtendModel.flightTicketType == 0){
					list.add(p);
				}
				if(policyInfo.childBaggage && p.passengerExtendModel.flightTicketType == 1){
					list.add(p);
				}
				if(policyInfo.babyBaggage && p.passengerExtendModel.flightTicketType == 2){
					list.add(p);
				}
			}
		}
		return list;
	}
	
	@NonNull
	public JSONArray generateLogTraceInfo(){
		ArrayList<CtripPassengerModel> productList = getValidPassengerList(passengerList);
		JSONArray baggageArray = new JSONArray();
		for(CtripPassengerModel passenger : productList){
			try {
	            if (baggageSummaryMap != null) {
	                HashMap<Integer, String> baggageMap = baggageSummaryMap.get(passenger.inforID);
	                for(IntlFlightAddValueSegmentInformationModel segmentModel : segmentList){
	                	JSONObject baggageObject = new JSONObject();
	                	String baggageTitle = baggageMap.get(segmentModel.segmentNo);
	                	if(baggageTitle != null){
	                		boolean isDefault = !StringUtil.emptyOrNull(baggageTitle);
	                		baggageObject.put("Title", "行李额");
	                		baggageObject.put("Default", isDefault ? "1" : "0");
        			        if (isDefault) {
        			        	baggageObject.put("Weight", baggageTitle);
        			        	baggageObject.put("Passengername", passenger.nameEN);
        			        } else {
        			        	baggageObject.put("Weight", "");
        			        	baggageObject.put("Passengername", "");
        			        }
        			        baggageObject.put("Detail", new JSONObject());
        			        baggageObject.put("segment", segmentModel.segmentNo);
        			        baggageArray.add(baggageObject);
	                	}
	                }
	            }
	        }catch (Exception e){
	            FlightLogUtil.logException(this.getClass().getName(), e);
	        }
		}
        return baggageArray;
	}
	    
}
