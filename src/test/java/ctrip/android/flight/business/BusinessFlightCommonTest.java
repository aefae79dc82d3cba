package ctrip.android.flight.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.flight.business.common.FlightIncrementSearchRequest;
import ctrip.android.flight.business.common.FlightIncrementSearchResponse;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Request;
import ctrip.android.flight.business.common.FlightStaticDataSynchronizeV2Response;
import ctrip.android.flight.business.common.model.FlightDataRequestInformationModel;
import ctrip.android.flight.business.common.model.FlightIncrementBusinessInformationModel;
import ctrip.android.flight.business.common.model.FlightStaticDataSyncInformationModel;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.comm.SOTPClient;

/** Increment versions and static data through the module's common dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFlightCommonTest {

    @Before
    public void hostNetworkUp() {
        SOTPClient.getInstance();
    }

    private static CtripBusinessBean send(CtripBusinessBean request) {
        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(request);
        BusinessResponseEntity response = BusinessFlightCommon.getInstance().execCommand(entity);
        assertEquals(response.getErrorInfo(), "0", response.getResponseState());
        return response.getResponseBean();
    }

    @Test
    public void staticDataGivesOnlyTheRowsNewerThanTheClientHas() {
        FlightIncrementSearchResponse versions = (FlightIncrementSearchResponse) send(new FlightIncrementSearchRequest());
        Map<Integer, Long> byType = new HashMap<Integer, Long>();
        for (FlightIncrementBusinessInformationModel item : versions.flightIncrementBusinessSearchList) {
            byType.put(item.dataType, item.dataVersion);
        }
        assertEquals(Long.valueOf(3), byType.get(1));
        assertTrue(byType.containsKey(51) && byType.containsKey(52));

        FlightStaticDataSynchronizeV2Request request = new FlightStaticDataSynchronizeV2Request();
        FlightDataRequestInformationModel asked = new FlightDataRequestInformationModel();
        asked.dataType = 1;
        asked.dataVersion = 2;
        request.dataRequestList.add(asked);
        FlightStaticDataSynchronizeV2Response response = (FlightStaticDataSynchronizeV2Response) send(request);
        assertEquals(2, response.flightStaticDataSyncList.size());
        for (FlightStaticDataSyncInformationModel row : response.flightStaticDataSyncList) {
            assertEquals(3, row.dataVersion);
        }
    }
}
