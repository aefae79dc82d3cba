/*
 * Builds a vertical list of recommendations for the order result page. setArguments turns each
 * view model, in list order, into a hotel-coupon view or a rental-car view, and the group hides
 * itself when there are no models. groupType must be set before setArguments, because it is passed
 * to each hotel-coupon view as that view is built. getGroupLogInfo reports whether a rental-car
 * view is shown and whether it was tapped as a JSON array, and clearGroupLogInfo resets that
 * tapped flag.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.viewmodel.common.model.FlightRecommendOtherBusinessViewModel;
import ctrip.business.ubt.CtripActionLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightRecommendOtherBusinessGroup extends LinearLayout {


    public static final int INLAND_OTHER_BUSNESS_GROUP = 0;//国内其他业务组（酒店卷，租车）
    public static final int INTL_OTHER_BUSNESS_GROUP = 1;//国际其他业务组（租车）
    private Context context;

    /**
     * Holds INLAND_OTHER_BUSNESS_GROUP or INTL_OTHER_BUSNESS_GROUP; it defaults to 0, the inland
     * value.
     */
    private int groupType;//类型

    private ArrayList<FlightRecommendOtherBusinessViewModel> viewModels = new ArrayList<>();


    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public FlightRecommendOtherBusinessGroup(Context context) {
        super(context);
        init(context);

    }

    public FlightRecommendOtherBusinessGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlightRecommendOtherBusinessGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context){
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setArguments(ArrayList<FlightRecommendOtherBusinessViewModel> models){

        // A null or empty list only hides the group; views added by earlier calls are not removed,
        // and a non-empty call adds views without clearing the old ones.
        if(models != null && models.size() != 0){
            this.setVisibility(VISIBLE);
            // Keeps the caller's list itself rather than copying its elements.
            viewModels = models;
            for(FlightRecommendOtherBusinessViewModel viewModel : viewModels){
                FrameLayout view = null;
                if(viewModel!=null){
                    // isHotelCoupon is tested first, so a model with both flags becomes a coupon
                    // view. Null models, and models with neither flag, add no view.
                    if(viewModel.isHotelCoupon){
                        view = new FlightOrderResultHotelCouponView(context);
                        ((FlightOrderResultHotelCouponView)view).setArguments(viewModel,groupType);
                        // Logging failures are caught so that they never stop the view from being
                        // added.
                        try {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("XProduct", "酒店优惠券");
                            CtripActionLogUtil.logTrace("o_FLT_OrderResult_HotelCoupon", map);
                        }catch (Exception e){
                            FlightLogUtil.logException(getClass().getName(), e);
                        }
                    }else if(viewModel.isRentalCar){
                        view = new FlightOrderResultRentCarView(context);
                        ((FlightOrderResultRentCarView)view).setArguments(viewModel);
                    }
                    if(view != null)this.addView(view);
                }
            }
        }else {
            this.setVisibility(GONE);
        }
    }



    /**
     * Returns a one-element array holding a "租车" entry with isshow and isclick set to "1" or "0".
     * If building the JSON throws, the array comes back empty.
     */
    public JSONArray getGroupLogInfo(){
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("title","租车");
            if(getVisibility()!=GONE) {

                boolean hasRentalCar = false;
                FlightRecommendOtherBusinessViewModel viewModel = null;
                // Only the first rental-car child is used.
                for (int i = 0; i < this.getChildCount(); i++) {
                    View view = this.getChildAt(i);
                    if(view instanceof FlightOrderResultRentCarView){
                        hasRentalCar = true;
                        viewModel = ((FlightOrderResultRentCarView) view).getViewModel();
                        break;
                    }

                }

                if(hasRentalCar && viewModel!=null){
                    jsonObject.put("isshow","1");
                    jsonObject.put("isclick",viewModel.isJumpRentalCarPage?"1":"0");
                }else {
                    jsonObject.put("isshow","0");
                    jsonObject.put("isclick","0");
                }

            }else {
                // A hidden group always reports not shown and not clicked.
                jsonObject.put("isshow","0");
                jsonObject.put("isclick","0");
            }

            jsonArray.put(jsonObject);

        }catch (JSONException e){
            FlightLogUtil.logException(getClass().getName(), e);
        }


        return jsonArray;
    }

    /**
     * 清空log信息
     */
    public void clearGroupLogInfo(){
        // Resets only the first rental-car child, which is the same one getGroupLogInfo reads.
        for(int i = 0;i<this.getChildCount();i++){
            View view = this.getChildAt(i);
            if(view instanceof FlightOrderResultRentCarView){
                ((FlightOrderResultRentCarView) view).getViewModel().isJumpRentalCarPage = false;
                break;
            }
        }
    }
}
