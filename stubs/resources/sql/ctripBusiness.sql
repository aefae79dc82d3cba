-- Named statements of the host's base-data database (see ctripBusiness.schema.sql).

-- name: getNationsModelByNationality
SELECT nationSCode, nationName FROM Nation WHERE nationSCode = #nationSCode#;
-- name: getProvinceByName
SELECT id, name FROM Province WHERE name = #name#;
-- name: getProvinceModelLikeProName
SELECT id, name FROM Province WHERE name LIKE '%' || #name# || '%' OR #name# LIKE '%' || name || '%' ORDER BY CAST(id AS INTEGER);
-- name: getProvinceList
SELECT id, name FROM Province ORDER BY CAST(id AS INTEGER);
-- name: getCitiesByProvinceId
SELECT cityId, cityName FROM ProvinceCity WHERE provinceId = #provinceId# ORDER BY CAST(cityId AS INTEGER);
-- name: getDistrictsByCityId
SELECT canton, cantonName FROM CityCanton WHERE cityId = #cityId# ORDER BY CAST(canton AS INTEGER);
-- name: getAddressCityIDByNameAndProvinceID
SELECT cityId, provinceId FROM ProvinceCity WHERE cityName = #cityName# AND provinceId = #provinceId#;
-- name: getCantonDataSyncModelLikeName
SELECT canton AS cantonId, cantonName, cityId, provinceId FROM CityCanton
 WHERE cantonName LIKE '%' || #cantonName# || '%' AND provinceId = #provinceId# AND cityId = #cityId#;
-- name: getAirportStrategyByCode
SELECT id AS itemID, airportCode AS itemCode, airportName AS itemName, airportNameShort AS itemShortName,
 firstPY AS itemFirstLetterPY, cityID AS countryID, cityCode AS countryName, firstLetter AS itemKey, latitude, longitude
 FROM FlightAirportStrategy WHERE airportCode = #airportCode#;
-- name: getAllNations
SELECT nationSCode, nationName FROM Nation ORDER BY nationSCode;
