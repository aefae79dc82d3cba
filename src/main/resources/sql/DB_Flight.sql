-- Named statements of the flight database (ctrip_flight.db, DbManage.DBType.DB_Flight), run by the host DB
-- layer: #key# is bound from the caller's map (or bean fields), $key$ is the caller's own SQL condition.

-- name: getFlightCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, firstLetter FROM FlightAirportCity
 GROUP BY cityCode ORDER BY firstLetter, cityNamePY;
-- name: getHotFlightCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, MIN(CAST(hotFlag AS INTEGER)) AS hot FROM FlightAirportCity
 WHERE hotFlag <> '' GROUP BY cityCode ORDER BY hot;
-- name: getFlightCitiesAll
SELECT * FROM FlightAirportCity ORDER BY firstLetter, cityNamePY;
-- name: getFlightIntlCitiesAll
SELECT * FROM FlightGlobalCity ORDER BY firstLetterPY, cityNamePY;
-- name: getFlightDomesticMultipleAirportCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, airportCode, airportName FROM FlightAirportCity
 WHERE cityCode IN (SELECT cityCode FROM FlightAirportCity GROUP BY cityCode HAVING COUNT(*) > 1)
 AND (flag & #flag#) = #flag# ORDER BY firstLetter, cityNamePY, airportCityDataId;
-- name: getFlightConcernCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, firstLetter, airportCode, airportName FROM FlightAirportCity
 ORDER BY firstLetter, cityNamePY, airportCityDataId;
-- name: getHotFlightConcernCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName FROM FlightAirportCity
 WHERE hotFlag <> '' ORDER BY CAST(hotFlag AS INTEGER);
-- name: getFlightConcernGlobalCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, firstLetterPY, airportCode, airportName, cityAirportName
 FROM FlightGlobalCity ORDER BY firstLetterPY, cityNamePY, intlCityDataId;
-- name: getHotFlightConcernGlobalCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, airportCode, airportName, cityAirportName
 FROM FlightGlobalCity WHERE hotFlag <> '' ORDER BY CAST(hotFlag AS INTEGER);
-- name: getIntlCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, firstLetterPY FROM
 (SELECT cityID, cityName, cityNameEN, cityNamePY, cityCode, countryID, countryName, firstLetterPY FROM FlightGlobalCity
  UNION SELECT cityID, cityName, cityNameEN, cityNamePY, cityCode, countryID, countryName, firstLetter FROM FlightAirportCity)
 GROUP BY cityCode ORDER BY firstLetterPY, cityNamePY;
-- name: getIntlHotCities
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName FROM FlightGlobalCity
 WHERE hotFlag <> '' GROUP BY cityCode ORDER BY MIN(CAST(hotFlag AS INTEGER));
-- name: getFlightCityByStr
SELECT cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName FROM
 (SELECT 0 AS intl, airportCityDataId AS dataId, cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName FROM FlightAirportCity
  UNION ALL SELECT 1, intlCityDataId, cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName FROM FlightGlobalCity)
 WHERE $sqlStr$ ORDER BY intl, dataId;
-- name: getAirportListByCityCode
SELECT cityID, cityName, cityNameEN AS cityNameEn, cityCode, airportCode, airportName FROM FlightAirportCity
 WHERE cityCode = #cityCode# ORDER BY airportCityDataId;
-- name: getFlightCityByStr1
SELECT cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName, cityAirportName AS CityAirportName
 FROM FlightAirportCity WHERE $sqlStr$ ORDER BY airportCityDataId;
-- name: getIntlFlightCityModelByStr
SELECT cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName, airportNameEn FROM FlightGlobalCity
 WHERE $sqlStr$ ORDER BY intlCityDataId;
-- name: getIntlFlightCityModelByStr1
SELECT cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName, airportNameEn,
 cityAirportName AS CityAirportName FROM FlightGlobalCity WHERE $sqlStr$ ORDER BY intlCityDataId;
-- name: isContainCity
SELECT * FROM FlightAirportCity WHERE $sqlStr$;
-- name: isContainGlobalCity
SELECT * FROM FlightGlobalCity WHERE $sqlStr$;
-- name: getFlightKeyword
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, airportCode, airportName FROM FlightAirportCity
 WHERE cityName = #keyword# OR cityCode = #keyword# OR cityNamePY LIKE #keywordB# OR cityNameEN LIKE #keywordB#
 OR cityName LIKE #keywordC# GROUP BY cityCode ORDER BY cityName <> #keyword#, cityNamePY;
-- name: getLowFlightKeyword
SELECT cityID, cityName, cityNameEN, cityCode, countryID, airportCode, airportName FROM FlightAirportCity
 WHERE cityName = #keyword# OR cityCode = #keyword# OR cityNamePY LIKE #keywordB# OR cityNameEN LIKE #keywordB#
 OR cityName LIKE #keywordC# GROUP BY cityCode ORDER BY cityName <> #keyword#, cityNamePY;
-- name: getFlightVarKeyword
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, airportCode, airportName, cityAirportName
 FROM FlightAirportCity WHERE cityName = #keyword# OR cityCode = #keyword# OR airportCode = #keyword#
 OR cityNamePY LIKE #keywordB# OR cityNameEN LIKE #keywordB# OR cityName LIKE #keywordC# OR airportName LIKE #keywordC#
 ORDER BY cityName <> #keyword#, cityNamePY, airportCityDataId;
-- name: getIntFlightVarKeyword
SELECT cityID, cityName, cityNameEN, cityCode, countryID, countryName, airportCode, airportName, cityAirportName
 FROM FlightGlobalCity WHERE cityName = #keyword# OR cityCode = #keyword# OR airportCode = #keyword#
 OR cityNamePY LIKE #keywordB# OR cityNameEN LIKE #keywordB# OR cityName LIKE #keywordC# OR airportName LIKE #keywordC#
 ORDER BY cityName <> #keyword#, cityNamePY, intlCityDataId;

-- name: getAirlineNameByCode
SELECT airlineCode, airlineName, airlineShortName AS airlineNameShort, airlineNameEN, airlineNamePY FROM FlightAirline
 WHERE airlineCode = #airlineCode#;
-- name: getCraftKindModel
SELECT craftType AS CraftType, craftName AS CTName, NULL AS crafttype_ename, craftKind AS CraftKind, widthLevel AS WidthLevel,
 minSeats AS MinSeats, maxSeats AS MaxSeats, NULL AS note FROM FlightCraftType WHERE craftType = #CraftType#;
-- name: getAirlineListByCondition
SELECT * FROM FlightAirline WHERE $whereQuery$;

-- name: insertTableFlightCity
INSERT OR REPLACE INTO FlightAirportCity (airportCityDataId, cityID, cityName, cityNameEN, cityNamePY, cityNameJP, cityCode,
 airportCode, airportName, firstLetter, countryID, countryName, dataVersion, flag, weightFlag, latitude, longitude, hotFlag,
 cityAirportName) VALUES (#airportCityDataId#, #cityID#, #cityName#, #cityNameEN#, #cityNamePY#, #cityNameJP#, #cityCode#,
 #airportCode#, #airportName#, #firstLetter#, #countryID#, #countryName#, #dataVersion#, #flag#, #weightFlag#, #latitude#,
 #longitude#, #hotFlag#, #cityAirportName#);
-- name: updateTableFlightCity
UPDATE FlightAirportCity SET cityID = #cityID#, cityName = #cityName#, cityNameEN = #cityNameEN#, cityNamePY = #cityNamePY#,
 cityNameJP = #cityNameJP#, cityCode = #cityCode#, airportCode = #airportCode#, airportName = #airportName#,
 firstLetter = #firstLetter#, countryID = #countryID#, countryName = #countryName#, dataVersion = #dataVersion#,
 flag = #flag#, weightFlag = #weightFlag#, latitude = #latitude#, longitude = #longitude#, hotFlag = #hotFlag#,
 cityAirportName = #cityAirportName# WHERE airportCityDataId = #airportCityDataId#;
-- name: deleteTableFlightCity
DELETE FROM FlightAirportCity WHERE airportCityDataId = #airportCityDataId#;
-- name: insertTableGlobalFlightCity
INSERT OR REPLACE INTO FlightGlobalCity (intlCityDataId, cityID, cityCode, cityName, cityNameEN, cityNamePY, cityNameJP,
 firstLetterPY, firstLetterEN, airportCode, airportName, airportNameEn, countryID, countryName, dataVersion, dataFor, flag,
 weightFlag, latitude, longitude, hotFlag, cityAirportName) VALUES (#intlCityDataId#, #cityID#, #cityCode#, #cityName#,
 #cityNameEN#, #cityNamePY#, #cityNameJP#, #firstLetterPY#, #firstLetterEN#, #airportCode#, #airportName#, #airportNameEn#,
 #countryID#, #countryName#, #dataVersion#, #dataFor#, #flag#, #weightFlag#, #latitude#, #longitude#, #hotFlag#,
 #cityAirportName#);
-- name: updateTableGlobalFlightCity
UPDATE FlightGlobalCity SET cityID = #cityID#, cityCode = #cityCode#, cityName = #cityName#, cityNameEN = #cityNameEN#,
 cityNamePY = #cityNamePY#, cityNameJP = #cityNameJP#, firstLetterPY = #firstLetterPY#, firstLetterEN = #firstLetterEN#,
 airportCode = #airportCode#, airportName = #airportName#, airportNameEn = #airportNameEn#, countryID = #countryID#,
 countryName = #countryName#, dataVersion = #dataVersion#, dataFor = #dataFor#, flag = #flag#, weightFlag = #weightFlag#,
 latitude = #latitude#, longitude = #longitude#, hotFlag = #hotFlag#, cityAirportName = #cityAirportName#
 WHERE intlCityDataId = #intlCityDataId#;
-- name: deleteTableGlobalFlightCity
DELETE FROM FlightGlobalCity WHERE intlCityDataId = #intlCityDataId#;
-- name: insertTableFlightCompany
INSERT OR REPLACE INTO FlightAirline (airlineID, airlineCode, airlineName, airlineNameEN, airlineNamePY, airlineNameJP,
 firstLetterEN, firstLetterPY, countryID, countryName, dataVersion, flag, weightFlag, hotFlag, airlineShortName)
 VALUES (#airlineID#, #airlineCode#, #airlineName#, #airlineNameEN#, #airlineNamePY#, #airlineNameJP#, #firstLetterEN#,
 #firstLetterPY#, #countryID#, #countryName#, #dataVersion#, #flag#, #weightFlag#, #hotFlag#, #airlineShortName#);
-- name: updateTableFlightCompany
UPDATE FlightAirline SET airlineCode = #airlineCode#, airlineName = #airlineName#, airlineNameEN = #airlineNameEN#,
 airlineNamePY = #airlineNamePY#, airlineNameJP = #airlineNameJP#, firstLetterEN = #firstLetterEN#,
 firstLetterPY = #firstLetterPY#, countryID = #countryID#, countryName = #countryName#, dataVersion = #dataVersion#,
 flag = #flag#, weightFlag = #weightFlag#, hotFlag = #hotFlag#, airlineShortName = #airlineShortName#
 WHERE airlineID = #airlineID#;
-- name: deleteTableFlightCompany
DELETE FROM FlightAirline WHERE airlineID = #airlineID#;

-- name: getFlightStaticData
SELECT itemKey, itemDataType, itemContent FROM FlightStaticData WHERE itemDataType = #itemDataType#;
-- name: getFlightStaticDataByKey
SELECT itemKey, itemDataType, itemContent FROM FlightStaticData WHERE itemKey = #itemKey#;
-- name: insertFlightStaticData
INSERT OR REPLACE INTO FlightStaticData (itemKey, itemDataType, itemContent) VALUES (#itemKey#, #itemDataType#, #itemContent#);
-- name: updateFlightStaticData
UPDATE FlightStaticData SET itemContent = #itemContent# WHERE itemKey = #itemKey# AND itemDataType = #itemDataType#;
-- name: deleteFlightStaticData
DELETE FROM FlightStaticData WHERE itemKey = #itemKey# AND itemDataType = #itemDataType#;

-- name: getFlightIncrementInfo
SELECT tableType, tableName, version, serverVersion, isNeedUpdate FROM FlightIncrementVersion WHERE tableType = #tableType#;
-- name: selectTotalIncrementList
SELECT tableType, tableName, version, serverVersion, isNeedUpdate FROM FlightIncrementVersion ORDER BY tableType;
-- name: selectNeedUpdateIncrementList
SELECT tableType, tableName, version, serverVersion, isNeedUpdate FROM FlightIncrementVersion
 WHERE isNeedUpdate = #isNeedUpdate# ORDER BY tableType;
-- name: updateFlightIncrementVersion
UPDATE FlightIncrementVersion SET isNeedUpdate = #isNeedUpdate#, version = IFNULL(#version#, version),
 serverVersion = IFNULL(#serverVersion#, serverVersion) WHERE tableType = #tableType#;

-- name: getFlightUserInfo
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM FlightUserInfo
 WHERE user = #user# AND cachebean = #cachebean# AND item_key = #item_key#;
-- name: needInsertFlightUserInfo
SELECT id FROM FlightUserInfo WHERE user = #user# AND cachebean = #cachebean# AND item_key = #item_key#;
-- name: insertFlightUserInfo
INSERT INTO FlightUserInfo (user, cachebean, item_key, item_value) VALUES (#user#, #cachebean#, #item_key#, #item_value#);
-- name: updateFlightUserInfo
UPDATE FlightUserInfo SET item_value = #item_value# WHERE user = #user# AND cachebean = #cachebean# AND item_key = #item_key#;
-- name: deleteFlightUserInfoItem
DELETE FROM FlightUserInfo WHERE user = #user# AND cachebean = #cachebean# AND item_key = #item_key#;
-- name: getFlightUserInfoPageMap
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM FlightUserInfo
 WHERE user = #user# AND cachebean = #cachebean#;
-- name: getFlightUserInfoWithUserId
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM FlightUserInfo WHERE user = #user#;
-- name: saveAllFlightUserInfo
INSERT INTO FlightUserInfo (user, cachebean, item_key, item_value) VALUES (#userid#, #cacheBeanName#, #item_key#, #item_value#);
-- name: getHisUserRecordByCachebeanName
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM FlightUserInfo WHERE cachebean = #cachebean#;
-- name: cleanAllFlightUserInfo
DELETE FROM FlightUserInfo;

-- name: getFlightCityQueryHistory
SELECT * FROM FlightCityQueryHistory WHERE business_type = #business_type# ORDER BY date DESC, id DESC LIMIT #num#;
-- name: deleteNumLimitFlightCityQueryHistory
DELETE FROM FlightCityQueryHistory WHERE business_type = #business_type# AND id NOT IN
 (SELECT id FROM FlightCityQueryHistory WHERE business_type = #business_type# ORDER BY date DESC, id DESC LIMIT #num#);
-- name: countFlightCityQueryByType
SELECT COUNT(*) FROM FlightCityQueryHistory WHERE business_type = #business_type# AND cityCode = #cityCode#
 AND IFNULL(airportCode, '') = IFNULL(#airportCode#, '');
-- name: insertFlightCityQueryHistory
INSERT INTO FlightCityQueryHistory (business_type, cityDataID, cityID, cityName, cityName_Combine, cityNameEn, countryEnum,
 cityCode, airportCode, districtID, stationID, stationProperty, date) VALUES (#business_type#, #cityDataID#, #cityID#,
 #cityName#, #cityName_Combine#, #cityNameEn#, #countryEnum#, #cityCode#, #airportCode#, #districtID#, #stationID#,
 #stationProperty#, #date#);
-- name: updateFlightCityQueryHistoryTime
UPDATE FlightCityQueryHistory SET date = #date#, cityName = #cityName#, cityName_Combine = #cityName_Combine#
 WHERE business_type = #business_type# AND cityCode = #cityCode# AND IFNULL(airportCode, '') = IFNULL(#airportCode#, '');
-- name: getFlightCityQueryHistoryByAirportCode
SELECT * FROM FlightCityQueryHistory WHERE airportCode = #airportCode# ORDER BY date DESC;
-- name: deleteAllFlightCityQueryHistory
DELETE FROM FlightCityQueryHistory;

-- name: getPassengerAirlineCard
SELECT infoKey, passengerID, cardType, cardName, cardNumber FROM PassengerAirlineCard WHERE passengerID = #passengerID#;
-- name: insertPassengerAirlineCard
INSERT INTO PassengerAirlineCard (passengerID, cardType, cardName, cardNumber) VALUES (#passengerID#, #cardType#, #cardName#, #cardNumber#);
-- name: updatePassengerAirlineCard
UPDATE PassengerAirlineCard SET cardType = #cardType#, cardName = #cardName#, cardNumber = #cardNumber#
 WHERE passengerID = #passengerID#;
-- name: getCityAirportNamebyAirportCode
SELECT cityAirportName FROM FlightAirportCity WHERE airportCode = #airportCode#
 UNION ALL SELECT cityAirportName FROM FlightGlobalCity WHERE airportCode = #airportCode#;
-- name: getCityCodePutIntoListByMoreThanOneAirport
SELECT cityCode FROM FlightAirportCity GROUP BY cityCode HAVING COUNT(*) > 1;
-- name: getALLFlightCitiesMap
SELECT cityID, cityName, cityNameEN AS cityNameEn, cityCode, countryID, airportCode, airportName FROM FlightAirportCity
 ORDER BY airportCityDataId;
