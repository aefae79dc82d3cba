/*
 * Parses and holds the settings of a home-page guide popup and tracks whether the user has tapped
 * the main area. init starts from showable and clears isShow whenever a required key is missing or
 * out of range, while still storing what it read. A shared Handler is handed out by getHandler;
 * the first real tap clears everything pending on it, and setDefaultPerformClick must be called
 * before a programmatic tap so that tap is ignored. getRemainTime then reports the skip time, or a
 * negative marker, to the caller.
 */
package ctrip.android.flight.model.inquire;

import android.os.Handler;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

/**
 * 首页Btm引导页信息
 */

public class FlightHomeBtmGuideInfoModel
{
    /**
     * 是否已初始化
     */
    private boolean isInit = false;
    /**
     * 是否显示
     */
    private boolean isShow = false;
    /**
     * 显示的类型
     */
    private int mMode = -1;
    /**
     * 图片地址
     */
    private String mImgUrl = "";
    /**
     * 标题
     */
    private String mTitle = "";
    /**
     * 副标
     */
    private String mSubTitle = "";
    /**
     * 跳过时间
     */
    private int mSkipTime = 0;
    /**
     * 展示时间
     */
    private int mDisplayTime = 0;
    /**
     * 延时任务入口
     */
    private Handler mHandler = new Handler();
    /**
     * 是否点击了首页按钮区域
     */
    private boolean isClickMainView = false;
    /**
     * 时间
     */
    private long mStartTime = 0;
    /**
     * Both times are set only by init with non-null input: mStartTime before parsing, mReceiveTime
     * after it.
     */
    private long mReceiveTime = 0;
    /**
     * 是否被默认点击过
     */
    private boolean isDefaultPerformClick = false;

    public boolean isInit()
    {
        return this.isInit;
    }

    public boolean isShow()
    {
        return this.isShow;
    }

    public int getMode()
    {
        return this.mMode;
    }

    public String getImgUrl()
    {
        return this.mImgUrl;
    }

    public String getTitle()
    {
        return this.mTitle;
    }

    public String getSubTitle()
    {
        return this.mSubTitle;
    }

    public int getSkipTime()
    {
        return this.mSkipTime;
    }

    public int getDisplayTime()
    {
        return this.mDisplayTime;
    }

    public boolean isClickMainView()
    {
        return this.isClickMainView;
    }

    public long getStartTime()
    {
        return mStartTime;
    }

    public long getReceiveTime()
    {
        return mReceiveTime;
    }

    /**
     * Returns the same handler that removeCallbacksAndMessages clears, building one if the field
     * is null; new Handler() binds to the calling thread's Looper.
     */
    public Handler getHandler()
    {
        if (mHandler == null)
        {
            mHandler = new Handler();
        }
        return mHandler;
    }

    /**
     * 设置用户点击首页按钮区域
     */
    public void setClickMainView(boolean isClickMainView)
    {
        // The programmatic flag covers a single call: it is reset below whether or not the tap was
        // ignored.
        if (!isDefaultPerformClick)//非代码默认点击导致的真实点击才会触发逻辑
        {
            // Tasks are cleared only on the transition from not clicked, whatever value is being
            // set.
            if (!this.isClickMainView)
            {
                removeCallbacksAndMessages();//移除任务
            }
            this.isClickMainView = isClickMainView;
        }
        isDefaultPerformClick = false;
    }

    /**
     * 是否被默认点击过
     */
    public void setDefaultPerformClick(boolean isDefaultPerformClick)
    {
        this.isDefaultPerformClick = isDefaultPerformClick;
    }

    public void removeCallbacksAndMessages()
    {
        if (mHandler != null)
        {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取剩余时间
     *
     * @return skipTime点了才返回-2
     */
    public long getRemainTime()
    {
        // Worked cases: not shown gives -1; shown and not clicked with skipMilliSeconds 3000 gives
        // 3000; shown and clicked gives -2. Every call logs the value.
        long skipTime = -1;
        if (isShow)
        {
            if (!isClickMainView())
            {
                skipTime = mSkipTime;
            }
            else
            {
                skipTime = -2;
            }
        }
        FlightActionLogUtil.logDevTrace("dev_no_show_guide_reason_v1", String.valueOf(skipTime));
        return skipTime;
    }

    /**
     * Null input changes nothing. Each call sets isShow back to true, so keys absent now keep
     * earlier values but still hide the guide. A getInt or getString type error stops parsing; it
     * is logged, later fields keep their old values, and isShow keeps what was decided so far.
     */
    public void init(JSONObject modelData)
    {
        try
        {
            if (modelData != null)
            {
                mStartTime = System.currentTimeMillis();
                this.isInit = true;
                this.isShow = true;
                /// 显示的类型
                if (modelData.has("mode"))
                {
                    // Any non-negative mode is accepted; mode is read first so the mode-0 checks
                    // below see this call's value, or the earlier value (initially -1) when the
                    // key is missing.
                    this.mMode = modelData.getInt("mode");
                    if (this.mMode < 0)
                    {
                        this.isShow = false;
                    }
                }
                else
                {
                    this.isShow = false;
                }
                /// 图片地址
                if (modelData.has("imgUrl"))
                {
                    this.mImgUrl = modelData.getString("imgUrl");
                    if (StringUtil.emptyOrNull(this.mImgUrl) && this.mMode == 0)/// mode为0时需要图片
                    {
                        this.isShow = false;
                    }
                }
                else
                {
                    this.isShow = false;
                }
                /// 标题
                if (modelData.has("title"))
                {
                    this.mTitle = modelData.getString("title");
                    // The title is required in every mode.
                    if (StringUtil.emptyOrNull(this.mTitle))
                    {
                        this.isShow = false;
                    }
                }
                else
                {
                    this.isShow = false;
                }
                /// 副标
                if (modelData.has("subTitle"))
                {
                    this.mSubTitle = modelData.getString("subTitle");
                    if (StringUtil.emptyOrNull(this.mSubTitle) && this.mMode == 0) /// mode为0时需要副标
                    {
                        this.isShow = false;
                    }
                }
                else
                {
                    this.isShow = false;
                }
                /// 跳过时间
                if (modelData.has("skipMilliSeconds"))
                {
                    this.mSkipTime = modelData.getInt("skipMilliSeconds");
                    // Zero or negative hides the guide; for example 0 hides it, 1500 keeps it
                    // showable.
                    if (this.mSkipTime <= 0)
                    {
                        this.isShow = false;
                    }
                }
                else
                {
                    this.isShow = false;
                }
                /// 展示时间
                if (modelData.has("displayMilliSeconds"))
                {
                    this.mDisplayTime = modelData.getInt("displayMilliSeconds");
                    if (this.mDisplayTime < 0)/// 0是合法值
                    {
                        this.isShow = false;
                    }
                }
                else
                {
                    this.isShow = false;
                }
                mReceiveTime = System.currentTimeMillis();
                // The raw config is logged only when parsing reaches here without an exception.
                FlightActionLogUtil.logDevTrace("dev_flight_home_guide_params", modelData.toString());
            }

        }
        catch (Exception e)
        {
            FlightExceptionLogUtil.logException("FlightHomeBtmGuideInfoModel", e);
        }
    }
}
