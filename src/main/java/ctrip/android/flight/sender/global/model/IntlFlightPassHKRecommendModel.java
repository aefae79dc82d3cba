/*
 * Builds a recommendation for a route passing through Hong Kong from plan details keyed by
 * detailType: icons, price text, city names including the transfer city, and city codes. City
 * names and codes are written both to string fields and to the nearby depart and arrive city
 * models.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.global.model.FlightRecommendPlanDetailInformationModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.ViewModel;

import java.util.List;

/**
 * 过香港航线推荐
 */
public class IntlFlightPassHKRecommendModel extends ViewModel {

	public int recommendAreaType;//航线推荐类型
	public FlightCityModel nearbyArriveCity;
	public FlightCityModel nearbyDepartCity;
	public String nearByHongKongTitleIcon;
	public String ticketPrice;
	public String departCityName;
	public String arriveCityName;
	public String transferCityName;
	public String departCity3Code;
	public String arriveCity3Code;
	public String nearByHongKongPassbyIcon;

	public IntlFlightPassHKRecommendModel() {
		recommendAreaType = 0;
		nearByHongKongTitleIcon = "";
		ticketPrice = "";
		departCityName = "";
		arriveCityName = "";
		transferCityName = "";
		departCity3Code = "";
		arriveCity3Code = "";
		nearbyArriveCity = new FlightCityModel();
		nearbyDepartCity = new FlightCityModel();
		nearByHongKongPassbyIcon = "";
	}

	public IntlFlightPassHKRecommendModel(int recommendAreaType, List<FlightRecommendPlanDetailInformationModel> viewModel) {
		this();
		this.recommendAreaType = recommendAreaType;
		setViewModelFromServiceModel(viewModel);
	}

	public void setViewModelFromServiceModel(List<FlightRecommendPlanDetailInformationModel> viewModel) {

		// A null or empty list leaves every field at its constructor default. Unknown types are
		// ignored, and a later detail of the same type overwrites an earlier one.
		if (viewModel != null && viewModel.size() > 0) {

			for (int i = 0; i < viewModel.size(); i++) {
				FlightRecommendPlanDetailInformationModel Model = viewModel.get(i);
				switch (Model.detailType) {

				case 1:
					nearByHongKongTitleIcon = Model.contentA;
					break;

				case 2:

					// Flag 1 is the first leg: departCityName takes contentA, while
					// transferCityName and the nearby depart city both take contentB. Flag 2 takes
					// the arrival from contentB, and other flags change nothing.
					if (Model.flag == 1) {
						departCityName = Model.contentA;
						transferCityName = Model.contentB;
						nearbyDepartCity.cityName = Model.contentB;
					} else if (Model.flag == 2) {
						arriveCityName = Model.contentB;
						nearbyArriveCity.cityName = Model.contentB;
					}

					break;

				case 3:
					ticketPrice = Model.contentA;
					break;

				// Codes are split like names: contentA for departure and contentB for arrival.
				case 4:
					departCity3Code = Model.contentA;
					nearbyDepartCity.cityCode = Model.contentA;

					arriveCity3Code = Model.contentB;
					nearbyArriveCity.cityCode = Model.contentB;
					break;

				case 5:
					nearByHongKongPassbyIcon = Model.contentA;
					break;
				}
			}

		}

	}
}
