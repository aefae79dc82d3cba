/*
 * Static checks run before an earlier dispatch choice is restored: whether the choice and this
 * order's dispatch data are both present, whether the chosen type is still offered, and whether
 * any type is offered at all.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;

/**
 * 下单页恢复上次配送选择前的检查：配送信息是否齐、所选配送方式本次是否还提供
 */
public class FlightDispatchUtil {

    /**
     * 配送选择和本次的配送信息都在，且带着发票信息
     */
    public static boolean checkDispatchContent(DispatchModel dispatchModel, DispatchImportContentModel importContent) {
        return dispatchModel != null && importContent != null && dispatchModel.invoiceInfoViewModel != null;
    }

    /**
     * 所选配送方式本次仍提供（不需要报销凭证总是可选）
     */
    public static boolean checkDispatchType(DispatchModel dispatchModel, DispatchImportContentModel importContent) {
        // A missing choice, missing data or no chosen type counts as not offered.
        if (dispatchModel == null || importContent == null || dispatchModel.selectDispatchType == null) {
            return false;
        }
        if (dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
            return true;
        }
        // Any other type is offered only when this order's encryption map has it as a key.
        return importContent.deliveryEncryptionMap.containsKey(dispatchModel.selectDispatchType);
    }

    public static boolean checkDispatchModel(DispatchModel dispatchModel) {
        return DispatchUtil.isDispatchModelValid(dispatchModel);
    }

    /**
     * 本次提供了至少一种配送方式
     */
    public static boolean hasDispatchContent(DispatchImportContentModel importContent) {
        if (importContent == null) {
            return false;
        }
        // True if any one support flag is set or the map holds at least one type. All flags false
        // with an empty map gives false.
        return importContent.isSupportedForPJN || importContent.isSupportedForPJS || importContent.isSupportedForAIR
                || importContent.isSupportedForEMS || importContent.isSupportedForMRG || importContent.isSupportedForSF
                || !importContent.deliveryEncryptionMap.isEmpty();
    }
}
