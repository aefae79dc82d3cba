/*
 * Data side of the use-car component: it is set up from a response bean and two cache beans,
 * answers product, coupon and purchase queries, and writes its state into order requests, price
 * lists and trace JSON.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.common;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.List;

/**
 * 使用车组件的数据解析接口类
 */
public interface FlightConfirmUseCarGroupViewModelInterface {
    /**
     * 设置详细的初始化配置
     *
     * @param responseModel
     * @param model
     * @param cacheBean
     */
    void setup(CtripBusinessBean responseModel, CacheBean model, CacheBean cacheBean);

    /**
     * 是否存在用车产品
     * @return
     */
    boolean hasProduct();

    /**
     * 是否有可用券
     *
     * @return
     */
    boolean hasCouponAvailable();

    /**
     * 是否已经购买了用车产品
     *
     * @return
     */
    boolean hasProductBought();

    /**
     * 组装用车请求数据
     */
    void fillModifyOrderRequest(CtripBusinessBean requestModel);

    /**
     * 取消选中的用车产品
     */
    void cancelAllProduct();

    /**
     * 页面销毁时清理用车组件数据
     */
    void clearHistory();

    long getProductTotalPrice();

    /**
     * The ? extends ViewModel list is read-only in type terms: implementations can read elements
     * as ViewModel but can add only null.
     */
    void fillOrderPriceDetail(List<? extends ViewModel> models);

    void fillPayPriceDetail(List<? extends ViewModel> models);

    void fillTraceLog(JSONObject jsonObject);

}
