/*
 * Builds SpannableStringBuilder text in which consecutive pieces of one string get different
 * styles. The two- and three-piece methods and the array method concatenate their pieces, compute
 * cumulative end offsets, and give each piece's range a TextAppearanceSpan built against the
 * application instance. The bracket method removes square brackets and applies one caller-supplied
 * style object to each bracketed run. All ranges are counted in the final concatenated text, so a
 * span always covers exactly the piece it came from.
 */
package ctrip.android.flight.util;

import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.util.Pair;

import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlightSpannableUtil
{
  /**
   * Returns null when there is no application instance, because every TextAppearanceSpan needs it
   * as its context. Example: "¥" and "1200" give a firstStyle span over 0..1 and a secondStyle
   * span over 1..5. An empty piece gets no span.
   */
  public static SpannableStringBuilder getSpannableString(String firstText, String secondText, int firstStyle, int secondStyle)
  {
    String str = firstText + secondText;
    int firstPartLength = firstText.length();
    int secondPartLength = str.length();
    if (CtripBaseApplication.getInstance() == null) {
      return null;
    }
    SpannableStringBuilder builder = new SpannableStringBuilder(str);
    if (0 != firstPartLength) {
      builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), firstStyle), 0, firstPartLength, 33);
    }
    if (secondPartLength != firstPartLength) {
      builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), secondStyle), firstPartLength, secondPartLength, 33);
    }
    return builder;
  }
  
  public static SpannableStringBuilder getSpannableString(String string1, String string2, String string3, int styleId1, int styleId2, int styleId3)  {    
    String text = string1 + string2 + string3;
    int length1 = string1.length();
    // length1, length2 and length3 are cumulative end offsets, so each piece covers the range from
    // the previous end to its own end. An empty piece makes two offsets equal, and its setSpan is
    // skipped.
    int length2 = (string1 + string2).length();
    int length3 = text.length();
    
    SpannableStringBuilder builder = null;
    if (CtripBaseApplication.getInstance() != null) {
      builder = new SpannableStringBuilder(text);
      if (0 != length1) {
        builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), styleId1), 0, length1, 33);
      }
      
      if (length1 != length2) {
        builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),styleId2), length1, length2, 33);
      }
      
      if (length2 != length3) {
        builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), styleId3), length2, length3, 33);
      }
    }
    
    return builder;
  }
  
  public static SpannableStringBuilder getSpannableText(String[] textArray, int[] styles)
  {
     // Returns null unless both arrays exist and have equal length, so that every text piece pairs
     // with exactly one style id.
     if ((textArray == null) || (styles == null) || (textArray.length != styles.length)) {
      return null;
    }
    String text = "";
    
    for (String str : textArray) {
      text = text + str;
    }
    SpannableStringBuilder builder = new SpannableStringBuilder(text);
    int position = 0;
    for (int i = 0; i < textArray.length; i++)
    {
      int begin = position;
      // position adds up the piece lengths: pieces "ab" and "c" give ranges 0..2 and 2..3. An
      // empty piece still gets a zero-width span.
      position += textArray[i].length();
      int i_position = position;
      builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), styles[i]), begin, i_position, 33);
    }
    return builder;
  }

  // 去掉方括号，并对方括号内的文字应用指定样式
  public static SpannableStringBuilder getStyleFormatInSquareBrackets(String text, Object style)
  {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    // The content class excludes only '[', so a match runs greedily to the last ']' before the
    // next '['. For example, "[a]b]" is one match, and the displayed text is "a]b". Text with no
    // brackets is copied unchanged.
    Pattern pattern = Pattern.compile("[\\[][^\\[]*[\\]]");
    ArrayList<Pair<Integer, Integer>> rightBracketsPos = new ArrayList<>();
    Matcher matcher = pattern.matcher(text);
    int index = 0;
    while (matcher.find())
    {
      int leftBracketPos = matcher.start() + 1;
      int rightBracketPos = matcher.end() - 1;
      int begin = builder.length();
      builder.append(text.substring(index, matcher.start()));
      if (leftBracketPos < rightBracketPos) {
        builder.append(text.substring(leftBracketPos, rightBracketPos));
      }
      // Traced on "a[bc]d": the match starts at 1 and ends at 5, so leftBracketPos is 2 and
      // rightBracketPos is 4. The prefix "a" and the content "bc" are appended, begin_Integer
      // becomes 0+1-0=1 and right_Integer becomes 4+1-2=3. The span therefore covers "bc" in
      // "abcd". Empty brackets give a zero-width range.
      Integer begin_Integer = (Integer)(begin + matcher.start() - index);
      Integer right_Integer = (Integer)(rightBracketPos + begin_Integer - leftBracketPos);
      
      rightBracketsPos.add(new Pair(begin_Integer,right_Integer));
      index = matcher.end();
    }
    
    if (index < text.length()) {
      builder.append(text.substring(index));
    }
    for (Pair pairs : rightBracketsPos) {
      // A span object can be attached to a Spannable only once, and setting it again moves it.
      // CharacterStyle.wrap makes a new wrapper for each range, so every bracketed run keeps its
      // style. Any other style object is set directly for every range.
      if ((style instanceof CharacterStyle)) {
          builder.setSpan(CharacterStyle.wrap((CharacterStyle)style), Integer.parseInt(pairs.first.toString()), Integer.parseInt(pairs.second.toString()), 33);
        } else {
          builder.setSpan(style, Integer.parseInt(pairs.first.toString()), Integer.parseInt(pairs.second.toString()), 33);
        }
    }
    return builder;
  }
}
