package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.android.flight.business.common.CheckEligibleDeliveryRequest;
import ctrip.android.flight.business.common.model.CheckEligibleDeliveryTypeInfoModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.util.EnumUtil;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void requestCloneSharesNoListAndKeepsItsServiceCode() {
        CheckEligibleDeliveryRequest request = new CheckEligibleDeliveryRequest();
        CheckEligibleDeliveryTypeInfoModel type = new CheckEligibleDeliveryTypeInfoModel();
        request.deliveryTypeList.add(type);

        CheckEligibleDeliveryRequest copy = request.clone();

        assertEquals("13008601", copy.getRealServiceCode());
        assertNotSame(request.deliveryTypeList, copy.deliveryTypeList);
        assertEquals(1, copy.deliveryTypeList.size());
        assertNotSame(type, copy.deliveryTypeList.get(0));
    }

    @Test
    public void tripTypeIsFoundByItsWireValue() {
        assertSame(FlightTripTypeEnum.RT, EnumUtil.getEnumByValue(2, FlightTripTypeEnum.class));
        assertSame(FlightTripTypeEnum.MT, EnumUtil.getEnumByValue(4, FlightTripTypeEnum.class));
        assertNull(EnumUtil.getEnumByValue(3, FlightTripTypeEnum.class));
    }
}
