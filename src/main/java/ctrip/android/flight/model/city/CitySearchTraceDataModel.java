/*
 * Holds the POI id and type for a city search trace, plus a derived type code that setPoiTypeNew
 * works out from bit flags.
 */
package ctrip.android.flight.model.city;

import ctrip.business.ViewModel;

public class CitySearchTraceDataModel extends ViewModel
{
	public long poiId = 0;
	public long poiType = 0;

	private long poiTypeNew = 0;

	public long getPoiTypeNew()
	{
		return poiTypeNew;
	}

	/**
	 * 根据类型位标志换算 poi 类型
	 */
	public void setPoiTypeNew(long type)
	{
		// Checks run in order and the first match wins, e.g. type 6 (bits 2 and 4) gives 1, not 3;
		// bit 16 or 256 gives 4 only together with bit 512; no match gives 0.
		if ((2 & type) == 2 || (64 & type) == 64)
		{
			poiTypeNew = 1;
		}
		else if ((4 & type) == 4)
		{
			poiTypeNew = 3;
		}
		else if ((8 & type) == 8)
		{
			poiTypeNew = 5;
		}
		else if ((16 & type) == 16 && (512 & type) == 512)
		{
			poiTypeNew = 4;
		}
		else if ((32 & type) == 32)
		{
			poiTypeNew = 2;
		}
		else if ((128 & type) == 128)
		{
			poiTypeNew = 6;
		}
		else if ((256 & type) == 256 && (512 & type) == 512)
		{
			poiTypeNew = 4;
		}
		else
		{
			poiTypeNew = 0;
		}
	}
}
