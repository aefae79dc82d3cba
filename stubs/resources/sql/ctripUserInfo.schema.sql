-- The host's user-info database (ctrip_userinfo.db, DbManage.DBType.ctripUserInfo): what the host keeps per user.
-- Made by the DB stand-in when the file is new.
-- Low-price routes the user follows (isUseing -1 = cancelled) and the low-price messages pushed for them.
CREATE TABLE FlightAttentionAirLineInformation (taskId INTEGER, departCityCode TEXT, departCityName TEXT,
  arriveCityCode TEXT, arriveCityName TEXT, discoundRate TEXT, beginPushDate TEXT, endPushDate TEXT, standPrice TEXT,
  userId TEXT, mobilephone TEXT, IsReaded INTEGER, operateDate TEXT, isUseing INTEGER);
CREATE TABLE AttentionPushMessageInformation (MessageId TEXT, taskId TEXT, departDate TEXT, departTime TEXT, price TEXT,
  discoundRate TEXT, userId TEXT, IsReaded INTEGER);
CREATE TABLE UserInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, cachebean TEXT, item_key TEXT, item_value TEXT);
CREATE TABLE PassengerAirlineCard (infoKey INTEGER PRIMARY KEY AUTOINCREMENT, passengerID INTEGER, cardType TEXT,
  cardName TEXT, cardNumber TEXT);
CREATE TABLE UserSetting (optionKey TEXT PRIMARY KEY, optionValue TEXT);
CREATE TABLE ListVersion (versionKey TEXT PRIMARY KEY, version TEXT, serverVersion TEXT, isNeedUpdate TEXT);
