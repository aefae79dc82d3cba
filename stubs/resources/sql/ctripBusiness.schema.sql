-- The host's base-data database (ctrip_business.db, DbManage.DBType.ctripBusiness): the nations the passenger
-- forms offer. Made by the DB stand-in when the file is new.
CREATE TABLE Nation (nationSCode TEXT PRIMARY KEY, nationName TEXT);
INSERT INTO Nation (nationSCode, nationName) VALUES ('CN', '中国'), ('HK', '中国香港'), ('MO', '中国澳门'),
  ('TW', '中国台湾'), ('JP', '日本'), ('KR', '韩国'), ('SG', '新加坡'), ('TH', '泰国'), ('MY', '马来西亚'),
  ('US', '美国'), ('GB', '英国'), ('FR', '法国'), ('DE', '德国'), ('AU', '澳大利亚'), ('CA', '加拿大');
-- The address data of the delivery-address forms: provinces, their cities and the cities' districts (cantons).
CREATE TABLE Province (id TEXT PRIMARY KEY, name TEXT);
CREATE TABLE ProvinceCity (cityId TEXT PRIMARY KEY, cityName TEXT, provinceId TEXT);
CREATE TABLE CityCanton (canton TEXT PRIMARY KEY, cantonName TEXT, cityId TEXT, provinceId TEXT);
INSERT INTO Province (id, name) VALUES ('1', '北京'), ('2', '上海'), ('15', '广东');
INSERT INTO ProvinceCity (cityId, cityName, provinceId) VALUES ('1', '北京', '1'), ('2', '上海', '2'),
  ('32', '广州', '15'), ('30', '深圳', '15');
INSERT INTO CityCanton (canton, cantonName, cityId, provinceId) VALUES ('1', '朝阳区', '1', '1'), ('2', '海淀区', '1', '1'),
  ('3', '浦东新区', '2', '2'), ('4', '徐汇区', '2', '2'), ('5', '天河区', '32', '15'), ('6', '越秀区', '32', '15'),
  ('7', '南山区', '30', '15'), ('8', '福田区', '30', '15');
-- The airport guide (airport strategy) list: the airports the airport-information pages cover (the host's sync
-- writes a country's id into cityID and its name into cityCode).
CREATE TABLE FlightAirportStrategy (id INTEGER PRIMARY KEY, nationType INTEGER, airportCode TEXT, airportName TEXT,
  cityID INTEGER, cityCode TEXT, firstLetter INTEGER, firstPY TEXT, airportNameShort TEXT, latitude TEXT, longitude TEXT);
INSERT INTO FlightAirportStrategy (id, nationType, airportCode, airportName, cityID, cityCode, firstLetter, firstPY,
  airportNameShort, latitude, longitude) VALUES
  (1, 1, 'PEK', '北京首都国际机场', 1, '中国', 0, 'B', '首都', '40.080111', '116.584556'),
  (2, 1, 'SHA', '上海虹桥国际机场', 1, '中国', 0, 'S', '虹桥', '31.197875', '121.336319'),
  (3, 1, 'PVG', '上海浦东国际机场', 1, '中国', 0, 'S', '浦东', '31.143378', '121.805214'),
  (4, 1, 'CAN', '广州白云国际机场', 1, '中国', 0, 'G', '白云', '23.392436', '113.298786');
