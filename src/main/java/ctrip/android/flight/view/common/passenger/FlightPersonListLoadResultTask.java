package ctrip.android.flight.view.common.passenger;

import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.cache.SessionCache;

class FlightPersonListLoadResultTask
  implements Runnable
{
  final FlightPersonListBaseFragment fragment;
  final boolean isSuccess;
  final BusinessResponseEntity responseEntity;

  FlightPersonListLoadResultTask(FlightPersonListBaseFragment fragment, boolean isSuccess, BusinessResponseEntity responseEntity)
  {
    this.fragment = fragment;
    this.isSuccess = isSuccess;
    this.responseEntity = responseEntity;
  }

  @Override
  public void run()
  {
    // The bottom bar and progress are reset on every outcome. A missing page index counts as 0,
    // and more pages remain while it is below the total page count. A failure with state "1", code
    // 90004 and the last-page message ends paging as all loaded, without the error view.
    fragment.bottomLayout.setEnabled(true);
    fragment.loadingLayout.removeProcess();
    if (isSuccess)
    {
      Integer pageIndex = (Integer)SessionCache.getInstance().get(SessionCache.SessionCacheEnum.passengerListPageIndex);
      int loadedPage = pageIndex == null ? 0 : pageIndex.intValue();
      int totalPage = CtripPassengerManager.getInstance().getTotalPage();
      if (loadedPage < totalPage)
      {
        fragment.listView.onLoadMoreComplete(true);
      }
      else
      {
        //已经加载全部数据
        fragment.listView.setPromptText("没有更多结果了");
        fragment.listView.onAllLoaded();
      }
    }
    else if ((responseEntity != null) && ("1".equals(responseEntity.getResponseState())) && (90004 == responseEntity.getErrorCode()) && ("当前已是最后一页".equals(responseEntity.getErrorInfo())))
    {
      fragment.listView.setPromptText("没有更多结果了");
      fragment.listView.onAllLoaded();
    }
    else
    {
      fragment.loadingLayout.showError();
      fragment.listView.onLoadMoreComplete(false);
    }
  }
}
