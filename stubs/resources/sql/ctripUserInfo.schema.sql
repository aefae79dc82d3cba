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
-- A new install has the push switch on (the host's settings page turns it off).
INSERT INTO UserSetting (optionKey, optionValue) VALUES ('PushOpen', 'T');
CREATE TABLE ListVersion (versionKey TEXT PRIMARY KEY, version TEXT, serverVersion TEXT, isNeedUpdate TEXT);
-- The flights the user follows on the status board and the status messages pushed for them.
CREATE TABLE Focus_Flights (id INTEGER PRIMARY KEY AUTOINCREMENT, airlineCode TEXT, airlineName TEXT, date TEXT,
  flight_no TEXT, depart_airport TEXT, depart_airport_code TEXT, depart_plan_time TEXT, depart_actual_time TEXT,
  depart_terminal TEXT, arrive_airport TEXT, arrive_airport_code TEXT, arrive_plan_time TEXT, arrive_actual_time TEXT,
  arrive_terminal TEXT, status TEXT, boardingGate TEXT, boardingGateState TEXT, update_date TEXT);
CREATE TABLE Focus_FlightsFlightMessage (id INTEGER PRIMARY KEY AUTOINCREMENT, flight_no TEXT, depart_airport TEXT,
  depart_airport_code TEXT, depart_time TEXT, arrive_airport TEXT, arrive_airport_code TEXT, arrive_time TEXT,
  focus_date TEXT, update_time TEXT, message_str TEXT, isread TEXT);
