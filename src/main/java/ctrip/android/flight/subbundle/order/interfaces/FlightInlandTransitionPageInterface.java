/*
 * Groups the callback contracts for inland order transition pages: single trip, go leg and back
 * leg, plus OrderCommInterface for the submit area. The single and back contracts both build a
 * submit dialog view and refresh cabin info from policy view models. The back version takes the
 * view models of both legs.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import android.view.View;

import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;

public interface FlightInlandTransitionPageInterface {

    interface SingleTransition {


        /**
         * 创建一个订单提交凭证的dialog
         */
        View createRefAndReturnDialog4Order();

        void hidenOrderLayout(boolean hiden);

        /**
         * 刷新舱位信息的视图
         */
        void refreshSpaceInfoLayout(FlightPolicyInfoViewModel policyInfoView);
    }

    interface BackTransition {
        /**
         * 刷新返程舱位的显示
         *
         * @param goPolicyView
         *            去程的舱位的VM
         * @param backPolicyView
         *            返程程的舱位的VM
         */
        void refreshBackSpaceInfoLayout(FlightPolicyInfoViewModel goPolicyView,
                                               FlightPolicyInfoViewModel backPolicyView);

        /**
         * 创建一个订单提交凭证的dialog
         */
        View createRefAndReturnDialog4Order();
    }

    interface GoTransition{
        void test();
    }


    /**
     * setSubmitField has two overloads: one keyed by a field name with a value, a maximum and a
     * count, and one with a value, a gifted value and a count.
     */
    public interface OrderCommInterface {
        void setSubmitView(String orderPriceText);

        void setSubmitField(String fieldKey, long fieldValue, long maxValue, int fieldCount);

        void setSubmitField(long filedValue, long giftedValue, int fieldCount);

        void setPriceDetailVisible(boolean enable);

        void setPriceDetailEnable(boolean enable);
    }
}
