/*
 * Accumulates flight list render timings in one shared instance, split into four buckets. A load
 * counts as either a first load or a cached one, and as either special or regular. Callers feed
 * samples through addRecord, which routes them to recordFirstLoad or recordCacheLoad.
 * getString4Show turns the counters into a multi-line text summary with per-bucket, per-kind and
 * grand averages, and logTrace4ListRenderTime sends the averages of the non-empty buckets as a
 * trace event. resetRecord clears everything, so counts cover all calls since the last reset.
 */
package ctrip.android.flight.util;

import ctrip.business.ubt.CtripActionLogUtil;

import java.util.HashMap;

public class FlightListViewRenderTimeUtil {
    /**
     * getInstance creates this lazily and never replaces it, so every caller reads and writes the
     * same counters.
     */
    private static FlightListViewRenderTimeUtil instance = null;
    /**
     * Each count is paired with a total of the sample values t added to it, and every average
     * divides that total by the count.
     */
    private int specFirstCount=0;
    private long specFirstTotalTime=0;
    private int  specCacheCount=0;
    private long specCacheTotalTime=0;
    private int unSpecFirstCount=0;
    private long unSpecFirstTotalTime=0;
    private int  unSpecCacheCount=0;
    private long unSpecCacheTotalTime=0;
    public static FlightListViewRenderTimeUtil getInstance(){
        if (instance==null) {
            instance = new FlightListViewRenderTimeUtil();
        }
        return instance;
    }

    private FlightListViewRenderTimeUtil(){

    }
    /**
     * Zeroes all eight counters together, so totals and counts can't fall out of step.
     */
    public void resetRecord(){
        specCacheCount=0;
        specCacheTotalTime=0;
        specFirstCount=0;
        specFirstTotalTime=0;
        unSpecFirstCount=0;
        unSpecFirstTotalTime=0;
        unSpecCacheCount=0;
        unSpecCacheTotalTime=0;
    }
    /**
     * isFirstT picks the first-load or cache pair, and isSpecT picks the special or regular half.
     * For example, addRecord(true, false, 120) raises unSpecFirstCount by 1 and
     * unSpecFirstTotalTime by 120.
     */
    public void addRecord(boolean isFirstT,boolean isSpecT,long t){
        if(isFirstT){
            recordFirstLoad(t,isSpecT);
        }
        else{
            recordCacheLoad(t,isSpecT);
        }
    }
    private void recordFirstLoad(long t,boolean isSpecT){
        if(isSpecT){
            specFirstCount++;
            specFirstTotalTime+=t;
        }
        else{
            unSpecFirstCount++;
            unSpecFirstTotalTime+=t;
        }
    }
    private  void recordCacheLoad(long t,boolean isSpecT){
        if(isSpecT){
            specCacheCount++;
            specCacheTotalTime+=t;
        }
        else{
            unSpecCacheCount++;
            unSpecCacheTotalTime+=t;
        }
    }
    public String getString4Show(){
        String str="";
        // Averages use integer division and show 0 for an empty bucket instead of dividing by
        // zero. Three special first loads totalling 100 print an average of 33.
        str+="特殊初次加载次数:"+specFirstCount+" 时间:"+specFirstTotalTime+" 平均:"+(specFirstCount==0?0:(specFirstTotalTime/specFirstCount))+"\n";
        str+="常规初次加载次数:"+unSpecFirstCount+" 时间:"+unSpecFirstTotalTime+" 平均:"+(unSpecFirstCount==0?0:(unSpecFirstTotalTime/unSpecFirstCount))+"\n";
        str+="特殊缓存加载次数:"+specCacheCount+" 时间:"+specCacheTotalTime+" 平均:"+(specCacheCount==0?0:(specCacheTotalTime/specCacheCount))+"\n";
        str+="常规缓存加载次数:"+unSpecCacheCount+" 时间:"+unSpecCacheTotalTime+" 平均:"+(unSpecCacheCount==0?0:(unSpecCacheTotalTime/unSpecCacheCount))+"\n";
        // The per-kind lines merge the special and regular buckets before averaging.
        int totalFirstCount=0;
        long  totalFirstTime=0;
        totalFirstCount+=specFirstCount;
        totalFirstCount+=unSpecFirstCount;
        totalFirstTime+=specFirstTotalTime;
        totalFirstTime+=unSpecFirstTotalTime;
        str+="初次加载次数:"+totalFirstCount+" 时间:"+totalFirstTime+" 平均:"+(totalFirstCount==0?0:(totalFirstTime/totalFirstCount))+"\n";

        int totalCacheCount=0;
        long  totalCacheTime=0;
        totalCacheCount+=specCacheCount;
        totalCacheCount+=unSpecCacheCount;
        totalCacheTime+=specCacheTotalTime;
        totalCacheTime+=unSpecCacheTotalTime;
        str+="缓存加载次数:"+totalCacheCount+" 时间:"+totalCacheTime+" 平均:"+(totalCacheCount==0?0:(totalCacheTime/totalCacheCount))+"\n";

        // The grand average divides the summed totals by the summed counts, so it weights buckets
        // by sample count rather than averaging the bucket averages.
        str+="总次数:"+(totalFirstCount+totalCacheCount)+" 总时间:"+(totalFirstTime+totalCacheTime)+" 平均:"+((totalFirstCount+totalCacheCount)!=0?((totalFirstTime+totalCacheTime)/(totalFirstCount+totalCacheCount)):0);
        return str;
    }

    public void logTrace4ListRenderTime(){
        HashMap<String,Object> hashMap=new HashMap<>();
        // A bucket is sent only when both its count and its total are positive, so a bucket whose
        // samples add up to 0 is left out of the event.
        if(specFirstCount>0&&specFirstTotalTime>0){
            hashMap.put("specFirstCounter", specFirstCount);
            hashMap.put("specFirstAvgRenderTime", specFirstTotalTime / specFirstCount);
        }
        if(specCacheCount>0&&specCacheTotalTime>0){
            hashMap.put("specCacheCounter", specCacheCount);
            // Map keys are read by whatever consumes the trace, so their exact spelling must be
            // kept.
            hashMap.put("specCachaAvgRenderTime", specCacheTotalTime / specCacheCount);
        }
        if(unSpecFirstCount>0&&unSpecFirstTotalTime>0){
            hashMap.put("unSpecFirstCounter", unSpecFirstCount);
            hashMap.put("unSpecFirstAvgRenderTime", unSpecFirstTotalTime / unSpecFirstCount);
        }
        if(unSpecCacheCount>0&&unSpecCacheTotalTime>0){
            hashMap.put("unSpecCacheCounter", unSpecCacheCount);
            hashMap.put("unSpecCachaAvgRenderTime", unSpecCacheTotalTime / unSpecCacheCount);
        }
        // The event is logged even when no bucket qualified, in which case the map is empty.
        CtripActionLogUtil.logTrace("o_inland_flt_list_render_time", hashMap);
    }
}
