/*
 * Contract for the use-car product data behind the group view. After setup with a business bean
 * and page cache, it reports bought, coupon and product state, cancels or clears products, and
 * writes its data into trace logs, pay and order price-detail lists and modify-order requests. The
 * total price comes back as a long.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.List;

public interface FlightConfirmUseCarGroupViewModelInterface {

    //共用数据结构
    void setup(CtripBusinessBean bean, CacheBean cacheBean);

    //取消当前透出的使用车商品
    void cancelAllProduct();

    //是否有购买
    boolean hasProductBought();

    //清除商品历史数据
    void clearHistory();

    //填充所有商品的X-Product逻辑
    void fillTraceLog(JSONObject traceCTCommonLog);

    //获取商品总价格
    long getProductTotalPrice();

    //填充支付组装数据
    void fillPayPriceDetail(List<? extends ViewModel> priceDetails);

    //填充本地组装数据
    void fillOrderPriceDetail(List<? extends ViewModel> priceDetails);

    //填充订单上的数据
    void fillModifyOrderRequest(CtripBusinessBean message);

    //是否有使用车优惠券数据-用于在切换成优惠券样式时判断该展示什么
    boolean hasCouponAvailable();

    //是否有Product
    boolean hasProduct();
}
