/*
 * Configures and holds the content of a dynamic floating layer. A Builder collects script keys,
 * default URL, page title, source type, business type and an optional structured-data URL
 * generator, and the model reads them back through the builder it keeps. When data arrives,
 * setViewModel looks at the first entry's contentType and puts the model into structured-list,
 * plain-text, HTML-script or web-URL mode, which callers query through the is and get pairs.
 */
package ctrip.android.flight.model.common;

import androidx.annotation.Nullable;

import ctrip.android.flight.business.common.model.FlightXDescriptionInformationModel;
import ctrip.android.flight.util.FlightDynamicFloatUtil;

import java.util.ArrayList;

public class FlightDynamicFloatModel
{
	// 浮层数据来源类型
	public static final int FloatInland = 1;
	/**
	 * Source types: 1 for inland, 2 for international; the builder defaults to inland.
	 */
	public static final int FloatIntl = 2;
	/**
	 * Business types; the builder's default of 0 matches none of them.
	 */
	public static final int BUSINESS_TYPE_USE_CAR = 1;
	public static final int BUSINESS_TYPE_INLAND_UPGRADE_CLASS = 5;
	public static final int BUSINESS_TYPE_INLAND_MEMBER_REGIST = 6;
    public static final int BUSINESS_TYPE_INLAND_GIFTBOX_LAYER = 7;
    public static final int BUSINESS_TYPE_INLAND_PACKAGE = 8;

	/**
	 * Set apart from the builder, after build, and false by default.
	 */
	private boolean isUseLocalCache = false;

	/**
	 * The builder is kept, not copied, so changing it after build changes what this model's
	 * getters return.
	 */
	private Builder mBuilder;

	private boolean mIsWebScript = false;
	private boolean mIsWebUrl = false;
	private String mWebUrl = "";

	private boolean mIsSimpleText = false;
	private String mSimpleText = "";

	private String htmlString = "";

	private boolean mIsStructuredData = false;

	private ArrayList<FlightXDescriptionInformationModel> mStructuredData = new ArrayList<>();

	public static class Builder
	{
		private ArrayList<String> mKeyList = new ArrayList<>();
		private String mDefaultUrl = "";
		private String mPageTitle = "";
		private int mType = FloatInland;
		private int mBusinessType = 0;
		private FlightDynamicFloatUtil.StructuredDataUrlGenerator mStructuredDataUrlGenerator = null;

		public Builder setScriptKey(String key)
		{
			// setScriptKey replaces the list with a one-element list, while setScripKeyList stores
			// the caller's list itself.
			mKeyList = new ArrayList<>();
			mKeyList.add(key);
			return this;
		}

		public Builder setScripKeyList(ArrayList<String> keyList)
		{
			mKeyList = keyList;
			return this;
		}

		public Builder setStructuredDataUrlGenerator(FlightDynamicFloatUtil.StructuredDataUrlGenerator structuredDataUrlGenerator)
		{
			mStructuredDataUrlGenerator = structuredDataUrlGenerator;
			return this;
		}

		public Builder setDefaultUrl(String url)
		{
			mDefaultUrl = url;
			return this;
		}

		public Builder setPageTitle(String title)
		{
			mPageTitle = title;
			return this;
		}

		public Builder setSourceType(int type)
		{
			mType = type;
			return this;
		}

		public Builder setBusinessType(int businessType){
			mBusinessType = businessType;
			return this;
		}

		public FlightDynamicFloatModel build()
		{
			FlightDynamicFloatModel model = new FlightDynamicFloatModel(this);
			return model;
		}
	}

	/**
	 * Private, so Builder.build is the only way to create an instance.
	 */
	private FlightDynamicFloatModel(Builder builder)
	{
		mBuilder = builder;
	}

	public ArrayList<String> getScriptKeys()
	{
		// Returns the builder's own list, so edits to it show in both.
		return mBuilder.mKeyList;
	}

	public String getDefaultUrl()
	{
		return mBuilder.mDefaultUrl;
	}

	public int getSourceType()
	{
		return mBuilder.mType;
	}

	public String getPageTitle()
	{
		return mBuilder.mPageTitle;
	}

	public int getBusinessType(){
		return mBuilder.mBusinessType;
	}

	@Nullable
	public FlightDynamicFloatUtil.StructuredDataUrlGenerator getStructuredDataUrlGenerator()
	{
		return mBuilder.mStructuredDataUrlGenerator;
	}

	public boolean isUseLocalCache()
	{
		return isUseLocalCache;
	}

	public void setIsUseLocalCache(boolean isUseLocalCache)
	{
		this.isUseLocalCache = isUseLocalCache;
	}

	public boolean isWebScript()
	{
		return mIsWebScript;
	}

	public boolean isWebUrl()
	{
		return mIsWebUrl;
	}

	public String getWebUrl()
	{
		return mWebUrl;
	}

	public boolean isSimpleText()
	{
		return mIsSimpleText;
	}

	public String getSimpleText()
	{
		return mSimpleText;
	}

	public String getHtmlString()
	{
		return htmlString;
	}

	public boolean isStructuredData()
	{
		return mIsStructuredData;
	}

	public ArrayList<FlightXDescriptionInformationModel> getStructuredData()
	{
		return mStructuredData;
	}

	/**
	 * Null or empty input, or a null first entry, leaves the model as it was; contentType 4 on the
	 * first entry keeps the whole list, any other type uses only the first entry.
	 */
	public void setViewModel(ArrayList<FlightXDescriptionInformationModel> viewModel)
	{
		if (viewModel == null || viewModel.size() == 0)
		{
			return;
		}
		FlightXDescriptionInformationModel infoModel = viewModel.get(0);
		if (infoModel != null)
		{
			if (infoModel.contentType == 4)
			{
				handleStructuredData(viewModel);
			}
			else
			{
				handleNonStructuredData(infoModel);
			}
		}
	}

	private void handleStructuredData(ArrayList<FlightXDescriptionInformationModel> viewModel)
	{
		mIsStructuredData = true;
		// Keeps the caller's list by reference.
		mStructuredData = viewModel;
	}

	private void handleNonStructuredData(FlightXDescriptionInformationModel viewModel) // 处理非结构化数据
	{
		// All four mode flags are cleared first so at most one ends up set; type 1 fills the
		// simple text, 2 the HTML string, 3 the web URL, and any other type leaves every flag
		// false; earlier text values are not cleared.
		mIsStructuredData = false;
		mIsWebUrl = false;
		mIsWebScript = false;
		mIsSimpleText = false;
		if (viewModel.contentType == 1)
		{
			mIsSimpleText = true;
			mSimpleText = viewModel.content;
		}
		else if (viewModel.contentType == 2)
		{
			mIsWebScript = true;
			htmlString = viewModel.content;
		}
		else if (viewModel.contentType == 3)
		{
			mIsWebUrl = true;
			mWebUrl = viewModel.content;
		}
	}

}
