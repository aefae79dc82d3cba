/*
 * Static string helpers for flight forms. They test which character classes a name or title
 * contains, strip characters outside an allowed class, turn cent amounts into display strings,
 * reformat dates, shorten long text and split dialog messages. The character checks share the two
 * public static regex fields and read them on every call. getContainSymbolType also sends a
 * developer trace through FlightActionLogUtil when it finds anything besides CJK characters and
 * letters. No other state is kept between calls.
 */
package ctrip.android.flight.util;

import com.alibaba.fastjson.JSONObject;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlightStringUtil
{
  // 净化中文英文
  public static String chineseAndLetterRegex = "[一-龥]*[a-z]*[A-Z]*";
  // 净化特殊符号
  public static String specialSymbolRegex = "[\\d\\-\\\\\\[\\]~\ufe55\ufe56\ufe5b\ufe5c\uff5c\uff5e\ufe5f\ufe60\ufe61\ufe62\uffe3\ufe64\uffe5\ufe66\ufe68\ufe69\u0192\ufe6a\ufe6b\u2202\u2206 !\u3001\u00a1\u3002\u00a2\"#\u00a3\u3003$\u3005\u00a5\u2010%&'\u00a7\u2211\u3008\u00a8\u2013\u3009\u00a9\u2014\u300a\u00aa\u2015\u300b\u00ab\u2016\u300c\u00ac\uff01\u300d\u2018\uff02\u300e\u00ae\u2019\u300f\u00af(\u3010)\u221a\u3011\u201c*+\u201d\uff08,\uff09\u3014\u00b4\u221e\u3015\u00b5\u2020\u3016\u00b6\uff0c\u3017\u2022.\u2122\u00b8/0123\u00ba45\u20266789\u301d:;\u301e<=>\u00bf?@\u03a9\u2022\u222b\u03c0\uff1a\uff1b\u02c6\u02c7\uff1f\u02c9\u2236\u2039\u203a\u0153\ufe30\u02d9\u02da\u02dc^\ufe34\u2248_\u00df`\uff3b\u00e5\u00e6\uff3d\u00e7\uff40\ufe49\ufe4a\ufe4b\ufe4c\ufe4d\u2260\u00f7\ufe4e\u00f8\ufe4f\ufe51\u2264{\u2265|}\ufe54]+";

  // 判断字符串是否包含特殊字符，包括中文，英文，数字，空格
  public static boolean isConSpeCharacters(String input,boolean containsSpaces,boolean containsNumber)
  {
		// Each variant deletes every run of allowed characters; any character left over counts as
		// special. Each part of the pattern may match empty, so replaceAll keeps matching at every
		// position and the order of the classes in the text does not matter. For example, "张San 1"
		// with spaces and digits allowed becomes empty, and the method returns false.
		if (containsSpaces) {
			if (containsNumber) {
				input = input.replaceAll(chineseAndLetterRegex + "\\d*\\s*", "");
			} else {
				input = input.replaceAll(chineseAndLetterRegex + "\\s*", "");
			}
		} else {
			if (containsNumber) {
				input = input.replaceAll(chineseAndLetterRegex + "\\d*", "");
			} else {
				input = input.replaceAll(chineseAndLetterRegex, "");
			}
		}
		return input.length() != 0;
  }

  // 判断字符串是否包含特殊字符
  public static int getContainSymbolType(String input)
  {
  	int type = 0; 	//0：无其他符号，1：纯特殊符号，2：包含其他符号，3：包含其他符号和特殊符号
    // Empty input returns 0 and logs nothing. CJK characters and letters are removed first. If the
    // remainder contains a character of specialSymbolRegex, which includes digits, the type is 1,
    // or 3 when something else is left after those symbols are also removed. A non-empty remainder
    // with no such symbol gives 2. Example: "Tom1" leaves "1", which gives type 1.
    if (!StringUtil.isEmpty(input))
    {
      JSONObject logJSON = new JSONObject();
      logJSON.put("original_string", "" + input);
      String withoutLetters = input.replaceAll(chineseAndLetterRegex, "");
      if (Pattern.compile(".*" + specialSymbolRegex + ".*").matcher(withoutLetters).matches())
      {
      	type = 1;
        String otherSymbols = withoutLetters.replaceAll(specialSymbolRegex, "");
        if (!StringUtil.isEmpty(otherSymbols)) {
					type = 3;
				}
        logJSON.put("filter_string", "" + otherSymbols);
      } 
      else {
      	logJSON.put("filter_string", "" + withoutLetters);
      	if (!StringUtil.isEmpty(withoutLetters)) {
					type = 2;
				}
      }
      if (type != 0)
      {
        logJSON.put("result", Integer.valueOf(type));
        FlightActionLogUtil.logDevTrace("o_flt_special_symbol", logJSON.toString());
      }
    }
    return type;
  }
  
   // 全是英文的情况
  public static boolean isEnglishString(String value, boolean containsSpace) {
    // Only ASCII letters, and spaces when allowed, may remain unremoved. An empty string therefore
    // counts as English.
    if (containsSpace) {
      return value.replaceAll("[a-z]*[A-Z]*[ ]*", "").length() == 0;
    }
    return value.replaceAll("[a-z]*[A-Z]*", "").length() == 0;
  }
  
  //判断是否包含中文
  public static boolean isContainHanZi(String value, int language) {
    boolean flag = false;
    if (StringUtil.emptyOrNull(value)) {
      return false;
    }
    switch(language)
    {
    // Characters before the first ASCII letter are skipped. From that letter on, letters, digits
    // and whitespace are removed, and anything left sets the flag. Examples: "张San" gives false
    // and "San张" gives true. Text with no letter leaves an empty tail, which gives false.
    case 0: 
      int num;
      for (num = 0; num < value.length(); num = num + 1) {
        String temp = value.substring(num, num + 1);
        if (temp.matches("[a-zA-Z]")) {
          break;
        }
      }
      String nameWithoutEN = value.substring(num, value.length());
      String nameWithoutSymbol = nameWithoutEN.replaceAll("[a-z]*[A-Z]*\\d*\\s*", "");
      if (!StringUtil.emptyOrNull(nameWithoutSymbol)) {
        flag = true;
      }
      break;
    case 1: 
      // True when the removal shortened the string, that is, when at least one character in the
      // U+4E00 to U+9FA5 range was present. Any language value other than 0 or 1 returns false.
      String valueRM = value.replaceAll("[\u4E00-\u9FA5]*", "");
      if (valueRM.length() != value.length()) {
        flag = true;
      }
      break;
    }
    return flag;
  }
  
  public static boolean isContainSpecialChar(String str)
  {
    if (str != null)
    {
      // Any character outside ASCII letters and digits counts, including spaces and CJK
      // characters. Null returns false.
      String trimStr = str.replaceAll("[^A-Za-z0-9]", "");
      if (trimStr.length() != str.length()) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isContainLower(String str)
  {
    if (str != null)
    {
      String trimStr = str.replaceAll("[a-z]", "");
      if (trimStr.length() != str.length()) {
        return true;
      }
    }
    return false;
  }
  
  public static String replaceAllSpec(String value, int type) {
    String rs = value;
    switch (type) {
    // Each type keeps only its own class. Type 0 keeps CJK characters, letters and digits; 1 keeps
    // letters and spaces; 2 keeps letters only; 3 keeps letters and digits; 5 keeps CJK characters
    // and letters. The default case also keeps whitespace.
    case 0: 
      rs = value.replaceAll("[^一-龥A-Za-z\\d]", "");
      break;
    case 1: 
      rs = value.replaceAll("[^A-Za-z ]", "");
      break;
    case 2: 
      rs = value.replaceAll("[^A-Za-z]", "");
      break;
    case 3: 
      rs = value.replaceAll("[^A-Za-z0-9]", "");
      break;
    case 4: 
      int num  = 0;
      for (num = 0; num < value.length(); num++)
      {
        String temp = value.substring(num, num + 1);
        if (temp.matches("[a-zA-Z]"))
        {
          break;
        }
      }
      // The text before the first ASCII letter is kept unchanged, and CJK characters are then
      // removed from the rest. Example: "张三Li四" becomes "张三Li". When the first letter is the last
      // character, only the prefix is returned. Text with no letter is returned whole.
      rs = value.substring(0, num);
      if (num != value.length() - 1)
      {
        String nameWithoutEN = value.substring(num, value.length());
        String nameWithoutSymbol = nameWithoutEN.replaceAll("[一-龥]", "");
        rs = rs + nameWithoutSymbol;
      }
      break;
    case 5: 
      rs = value.replaceAll("[^一-龥A-Za-z]", "");
      break;
	  default:
      rs = value.replaceAll("[^一-龥A-Za-z\\s\\d]", "");
      break;
    }
    return rs;
  }
  
  public static boolean isValidInvoiceTitle(String invoiceHeader)
  {
    // The whole title must consist of CJK characters, ASCII letters, parentheses, '/' or '.'. An
    // empty title matches.
    Pattern p = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z()/.]*");
    Matcher m = p.matcher(invoiceHeader);
    if (!m.matches()) {
      return false;
    }
    return true;
  }
  
  public static String floatSubZero(float value) {
    // Locale.US fixes the decimal separator to '.', so the split below always finds it. "#0.00"
    // gives exactly two decimals: 3.00 becomes "3" and 3.50 becomes "3.5".
    DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
    String s = df.format(value).toString();
    String r = s.split("\\.")[1];
    if (r.equals("00")) {
      s = s.split("\\.")[0];
    }
    return subZeroAndDot(s);
  }
  public static String subZeroAndDot(String s) {
    String trimmed;
    // Trimming applies only when a '.' appears after the first character, so "100" keeps its
    // zeros. The anchored pattern removes every trailing zero, and a dot left at the end is
    // dropped: "12.50" becomes "12.5" and "12.0" becomes "12".
    if (s.indexOf(".") > 0) {
      trimmed = s.replaceAll("0+?$", "");
      trimmed = trimmed.replaceAll("[.]$", "");
    }
    else {
      trimmed = s;
    }
    return trimmed;
  }

  /*
   * 将分转为元，按指定的舍入方式取整，例如1100分输出11，1155分输出12
   */
  public static String halfUpToDecimalString(long price) {
    return halfUpToDecimalString(price,4);
  }
  /**
   * type is a BigDecimal rounding mode, and the default 4 is ROUND_HALF_UP. Negative prices give
   * "" and 0 gives "0". Whole-yuan amounts use exact integer division. Other amounts go through
   * float division and its decimal string, so 1155 becomes 11.55, which rounds to "12".
   */
  public static String halfUpToDecimalString(long price,int type) {
    if (price < 0) {
      return "";
    }
    if (price == 0) {
      return "0";
    }
    if (price % 100 == 0) {
      return String.valueOf(price / 100);
    }
    return new StringBuffer().append(new BigDecimal(String.valueOf(price / 100.0F)).setScale(0, type)).toString();
  }

  /*
   * 将指定格式的日期字符串转化为yyyyMMdd格式的字符串
   */
  public static String getSimpleFormatString(String dateString, String formatString) {
    // Returns null for empty input and "" when parsing fails, so callers must handle both results.
    // Both formats use the default locale.
    if (StringUtil.emptyOrNull(dateString)) {
      return null;
    }
    String dateStr="";
    SimpleDateFormat sdf = new SimpleDateFormat(formatString);
    try {
      Date date = sdf.parse(dateString);
      sdf = new SimpleDateFormat("yyyyMMdd");
      dateStr = sdf.format(date);
    } catch (Exception e) {
      LogUtil.e("输入的格式与类型不匹配报错");
    }
    return dateStr;
  }
  
  public static String getSimpleFormatString(int year, int month, int day) {
    // Month and day are padded to two digits and the year is not: month 3 and day 5 give the year
    // followed by "0305".
    StringBuilder result = new StringBuilder();
    result.append(year);
    if (month < 10) {
      result.append("0");
    }
    result.append(month);
    if (day < 10) {
      result.append("0");
    }
    result.append(day);
    return result.toString();
  }
  
  public static String getFormatString(String resourceDate, boolean isShowWeek) {
    // DateUtil builds the date text with its format code 17. When requested, the weekday text is
    // appended after a single space.
    String dateStr = DateUtil.CalendarStrBySimpleDateFormat(resourceDate, 17);
    if (isShowWeek)
    {
      Calendar cal = DateUtil.getCalendarByDateTimeStr(resourceDate);
      dateStr = dateStr + " " + DateUtil.getShowWeekByCalendar2(cal);
    }
    return dateStr;
  }
  
  public static int getStringBytesLength(String value)
  {
    int bytelength = 0;
    if (!StringUtil.isEmpty(value)) {
      try
      {
        // Counts UTF-8 bytes rather than characters, so each CJK character counts 3: "张a" gives 4.
        // Empty input gives 0.
        bytelength = value.getBytes("utf-8").length;
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace();
      }
    }
    return bytelength;
  }
  
  public static String stringLengthLimit(String value, int length)
  {
    if (StringUtil.emptyOrNull(value)) {
      return value;
    }
    // Keeps length-1 characters and then appends "...": "abcdef" with length 4 becomes "abc...". A
    // length of 1 or less leaves the value unchanged.
    if ((value.length() > length) && (length > 1)) {
      String tempStr = value.substring(0, length - 1);
      tempStr = tempStr + "...";
      return tempStr;
    }
    return value;
  }
  
  public static String stringLengthFold(String value, int length)
  {
    if (StringUtil.emptyOrNull(value)) {
      return value;
    }
    if ((value.length() > length) && (length > 1))
    {
      // Inserts one line break at index length, with no ellipsis: "abcdef" with length 4 becomes
      // "abcd\nef". Later parts are not broken again.
      StringBuilder strB = new StringBuilder(value);
      strB.insert(length, '\n');
      return strB.toString();
    }
    return value;
  }
  
  public static boolean isUrl(String url)
  {
    if (StringUtil.emptyOrNull(url)) {
      return false;
    }
    String regular = "http(s)?://.*";
    Pattern p = Pattern.compile(regular);
    Matcher m = p.matcher(url);
    if (m.matches()) {
      return true;
    }
    return false;
  }
  
  public static String getPriceValueForDisplay(long price)
  {
    // The division by 100 is exact, so there is no rounding: 1155 gives "11.55", 1200 gives "12"
    // and 5 gives "0.05".
    return new BigDecimal(price).divide(new BigDecimal(100)).toString();
  }
  
  public static int parseInt(String str, int defaultValue)
  {
    int value = defaultValue;
    try
    {
      // Integer.parseInt throws NumberFormatException for null, empty and non-numeric text, so all
      // of these return defaultValue.
      value = Integer.parseInt(str);
    }
    catch (NumberFormatException e) {}
    return value;
  }
  
  public static String[] getDialogSplitMsg(String msg, boolean isReturn)
  {
    // Slots are title, message and button. Empty msg leaves all three null.
    String[] messageInfo = new String[3];
    if (StringUtil.isNotEmpty(msg)) {
      if (msg.contains("|"))
      {
        // split drops trailing empty fields, so "a|b|" yields two parts and the button falls back
        // to the default. Example: "T|M" gives {"T", "M", "确认"}, or "" for the button when
        // isReturn is set.
        String[] msgArray = msg.split("\\|");
        if (msgArray != null)
        {
          if ((msgArray.length > 0) && (StringUtil.isNotEmpty(msgArray[0]))) {
            messageInfo[0] = msgArray[0];
          } else {
        	  messageInfo[0] = "";
          }
          if ((msgArray.length > 1) && (StringUtil.isNotEmpty(msgArray[1]))) {
        	  messageInfo[1] = msgArray[1];
          } else {
        	  messageInfo[1] = "";
          }
          if ((msgArray.length > 2) && (StringUtil.isNotEmpty(msgArray[2]))) {
            messageInfo[2] = msgArray[2];
          } else {
            messageInfo[2] = (isReturn ? "" : "确认");
          }
        }
      }
      else
      {
    	  // A message without '|' becomes the body, with an empty title.
    	  messageInfo[0] = "";
    	  messageInfo[1] = msg;
    	  messageInfo[2] = (isReturn ? "" : "确认");
      }
    }
    return messageInfo;
  }
}
