/*
 * Text formatting and validation helpers. formatCount and formatCountPlus return "0" for
 * placeholder-null or non-digit input. Otherwise they scale the number by a power of ten with
 * BigDecimal, keep at most one decimal by cutting rather than rounding, and append a unit. The two
 * methods differ in thresholds and unit text. The remaining methods space out phone numbers, read
 * a URL query parameter, and match email and phone strings against regular expressions.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    /*计数显示*/
    public static String formatCount(String count) {

        // Null, empty and placeholder strings such as "null" show as "0", as does input containing
        // a sign or decimal point.
        if (NullStrings.isNullString(count)) {
            return "0";
        }
        try {

            StringBuffer mStringBuffer = new StringBuffer();
            if (!isDigitsOnly(count)) {
                return "0";
            }
            //千
            String mK = "k";
            String mWPlus = "w+";
            //亿
            String mEPlus = "亿";
            //千
            BigDecimal tenThousandBig = new BigDecimal("1000");
            //一万
            BigDecimal hundredThousandBig = new BigDecimal("10000");
            //一亿
            BigDecimal billionBig = new BigDecimal("100000000");
            //输入的字符串
            BigDecimal dayuanbig = new BigDecimal(count);
            String mResult = "";
            String mUnit = "";
            //输入的小于千
            if ((dayuanbig.compareTo(tenThousandBig) == -1)) {
                mStringBuffer.append(dayuanbig.toString());
            }
            //输入的大于等于千，小于一万
            else if ((dayuanbig.compareTo(tenThousandBig) == 0 || (dayuanbig.compareTo(tenThousandBig) == 1))
                    && (dayuanbig.compareTo(hundredThousandBig) == -1)) {
                // 1000 to 9999 are divided by 1000 and shown with "k", so 1500 gives "1.5k".
                mUnit = mK;
                mResult = dayuanbig.divide(tenThousandBig).toString();
            } else if ((dayuanbig.compareTo(hundredThousandBig) == 0 && (dayuanbig.compareTo(hundredThousandBig) == 1)) || (dayuanbig.compareTo(billionBig) == -1)) {
                // Reached only for 10000 or more; the test against 100000000 selects this branch.
                // The value is divided by 10000, so 12345 gives "1.2w+".
                mUnit = mWPlus;
                mResult = dayuanbig.divide(hundredThousandBig).toString();
            } else if (dayuanbig.compareTo(billionBig) == 0 || (dayuanbig.compareTo(billionBig) == 1)) {
                mUnit = mEPlus;
                mResult = dayuanbig.divide(billionBig).toString();
            }
            if (!"".equals(mResult)) {
                // Dividing by a power of ten always terminates, so toString is exact. A zero first
                // decimal drops the fraction: 1050 gives "1.05" and shows "1k", while 1999 gives
                // "1.999" and shows "1.9k".
                int I = mResult.indexOf(".");
                if (I == -1) {
                    //示例:10
                    mStringBuffer.append(mResult);
                    mStringBuffer.append(mUnit);
                } else {
                    //示例:10.0000
                    if (mResult.substring(I + 1, I + 2).equals("0")) {
                        mStringBuffer.append(mResult.substring(0, I));
                        mStringBuffer.append(mUnit);
                    }
                    //示例:10.2222
                    else {
                        mStringBuffer.append(mResult.substring(0, I + 2));
                        mStringBuffer.append(mUnit);
                    }
                }
            }
            //没有结果时返回0
            if(mStringBuffer.length()==0){
                return "0";
            }
            return mStringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in the try is printed and the input is returned unchanged.
        return count;
    }

    /*计数显示+*/
    public static String formatCountPlus(String count) {
        // Unlike formatCount, there is no k step: values below 10000 show verbatim, and the top
        // unit is 亿+.
        if (NullStrings.isNullString(count)) {
            return "0";
        }

        try {
            StringBuffer mStringBuffer = new StringBuffer();
            if (!isDigitsOnly(count)) {
                return "0";
            }
            //一万
            BigDecimal mHundredThousandBig = new BigDecimal("10000");
            //一亿
            BigDecimal mBillionBig = new BigDecimal("100000000");
            //输入的字符串
            BigDecimal mDayuanbig = new BigDecimal(count);
            String mResult = "";
            String mUnit = "";
            //万
            String mWPlus = "w+";
            //亿
            String mEPlus = "亿+";
            //输入的小于一万
            if (mDayuanbig.compareTo(mHundredThousandBig) == -1) {
                mStringBuffer.append(mDayuanbig.toString());
            }
            //输入的大于等于一万，小于一亿
            else if ((mDayuanbig.compareTo(mHundredThousandBig) == 0 || (mDayuanbig.compareTo(mHundredThousandBig) == 1)) && (mDayuanbig.compareTo(mBillionBig) == -1)) {
                // From 10000 up to 100000000 the value is shown in units of 10000 with "w+". For
                // example, 25000 gives 2.5 and shows "2.5w+".
                mResult = mDayuanbig.divide(mHundredThousandBig).toString();
                mUnit = mWPlus;
            } else if (mDayuanbig.compareTo(mBillionBig) == 0 || (mDayuanbig.compareTo(mBillionBig) == 1)) {
                mResult = mDayuanbig.divide(mBillionBig).toString();
                mUnit = mEPlus;
            }
            if (!"".equals(mResult)) {
                int I = mResult.indexOf(".");
                if (I == -1) {
                    mStringBuffer.append(mResult);
                    mStringBuffer.append(mUnit);
                } else {
                    if (mResult.substring(I + 1, I + 2).equals("0")) {
                        mStringBuffer.append(mResult.substring(0, I));
                        mStringBuffer.append(mUnit);
                    } else {
                        mStringBuffer.append(mResult.substring(0, I + 2));
                        mStringBuffer.append(mUnit);
                    }
                }
            }
            //没有结果时返回0
            if(mStringBuffer.length()==0){
                return "0";
            }
            return mStringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Only an 11-character string is split 3-4-4 with spaces, so "abcdefghijk" becomes "abc defg
     * hijk"; anything else is returned as given.
     */
    public static String formatPhoneNumber(String phoneNum) {
        if(TextUtils.isEmpty(phoneNum)||phoneNum.length()!=11){
            return phoneNum;
        }
        return phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7);
    }

    /**
     * The appended "&" gives the last parameter a trailing delimiter. The first "?name=" or
     * "&name=" match, optionally with "#" after the delimiter, supplies the text after its first
     * "=" with "&" removed. For example, "x?a=1&b=2" with name "b" gives "2". name enters the
     * regex unescaped; no match returns null.
     */
    public static String getUrlParam(String url, String name) {
        String params = url + "&";
        String regex = "(\\?|&)#?" + name + "=[^&]*(&)?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(params);
        if (m.find()) {
            String temp = m.group(0);
            String[] split = temp.split("=", 2);
            return split[1].replace("&", "");
        }
        return null;
    }

    /**
     * 邮箱校验
     */
    public static boolean isValidEmail(String strEmail) {
        //正则表达式
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern))
            return false;
        return strEmail.matches(strPattern);
    }

    /**
     * 手机号校验
     */
    public static boolean isValidPhoneNumber(String phoneNumberStr) {
        if (TextUtils.isEmpty(phoneNumberStr)) {
            return false;
        }
        // Requires exactly 11 characters: "1", one character from the class, then nine digits.
        String regex = "^((1[3|4|5|6|7|8|9]))\\d{9}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNumberStr);
        return m.matches();
    }

    /**
     * 判断是否是数字
     */
    public static boolean isDigitsOnly(String counts) {
        // Scans from the last character backwards. An empty string returns true and null throws,
        // so both count formatters screen empty input first.
        int i = counts.length();
        while(--i >= 0){
            if(!Character.isDigit(counts.charAt(i))){
                return false;
            }
        }
        return true;
    }

}
