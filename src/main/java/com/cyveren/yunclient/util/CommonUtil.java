/*
 * Static helpers used across screens: they style TextViews (marquee, bold, strikethrough), turn
 * date strings and minute counts into display text, mask phone numbers, map approval type codes to
 * labels, check email and mobile formats, convert between dp and px, and load JSON lists bundled
 * as assets. Every asset loader reads its file through getConfigJSON and parses the text with Gson
 * into a typed list. getRenzi first uses JSON held by AppContext and falls back to the asset. The
 * class has no fields, so calls share no state.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.Address;
import com.cyveren.yunclient.entity.City;
import com.cyveren.yunclient.entity.CityDistrict;
import com.cyveren.yunclient.entity.Province;
import com.cyveren.yunclient.entity.Renzi;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * 设置文字跑马灯
     *
     * @param view
     */
    public static void setTextMarquee(View view) {
        // Views that are not TextViews are left alone, and the varargs helpers below skip them the
        // same way.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true); // 必须要加上这句话
            // 先setSingle为true、再设置setSelect为true，不然跑马灯还是会以点显示
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    /**
     * 字体加粗
     */
    public static void setBold(View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                TextPaint tp = ((TextView) view).getPaint();
                // Fake bold thickens strokes on the paint itself, so it also works on a typeface
                // that has no bold face.
                tp.setFakeBoldText(true);
            }
        }
    }


    /**
     * 删除中划线
     */
    public static void clearCenterLine(View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                TextView price_tvs = (TextView) view;
                int value = price_tvs.getPaintFlags();
                // Clears only the strikethrough bit and keeps every other paint flag, e.g. flags
                // 0x11 become 0x01.
                price_tvs.setPaintFlags(value & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    /**
     * 中间加横线
     */
    public static void setCenterLine(View... views) {
        for (View view : views) {
            // setFlags replaces the whole flag set with strikethrough plus anti-aliasing, so any
            // other flag, such as underline, is dropped.
            if (view instanceof TextView) {
                ((TextView) view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                TextView textView = (TextView) view;
                textView.getPaint().setAntiAlias(true);//抗锯齿
            }
        }
    }

    /**
     * A single TextView argument resolves to this overload rather than to either varargs form.
     */
    public static void setBold(TextView tv) {
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
    }

    public static void setBold(TextView... tv) {
        for (TextView text : tv) {
            setBold(text);
        }
    }

    /**
     * 获取秒杀剩余时间
     */
    public static String[] getTimeActivity(String secend) {
        // Splits the time left until the given date string into zero-padded hours, minutes and
        // seconds, and a past date gives all zeros. E.g. 3,723,000 ms left gives {"01","02","03"}.
        // Hours do not wrap at 24, so 100 hours shows as "100".
        String[] t = {"00", "00", "00"};
        long now = System.currentTimeMillis();
        long futrue = TimeUtils.string2Milliseconds(secend);
        long mss = futrue - now;
        if (mss < 0) {
            mss = 0;
        }
        long hour = mss / 3600000;
        long minute = (mss - hour * 3600000) / 60000;
        long second = (mss - hour * 3600000 - minute * 60000) / 1000;
        t[0] = hour < 10 ? "0" + hour : hour + "";
        t[1] = minute < 10 ? "0" + minute : minute + "";
        t[2] = second < 10 ? "0" + second : second + "";
        return t;
    }

    /**
     * Same split as getTimeActivity but joined as "HH:MM:SS", and zero or past times return
     * "00:00:00" early.
     */
    public static String getTimeActivity2(String secend) {
        String[] t = {"00", "00", "00"};
        long now = System.currentTimeMillis();
        long futrue = TimeUtils.string2Milliseconds(secend);
        long mss = futrue - now;
        if (mss <= 0) return "00:00:00";
        long hour = mss / 3600000;
        long minute = (mss - hour * 3600000) / 60000;
        long second = (mss - hour * 3600000 - minute * 60000) / 1000;
        t[0] = hour < 10 ? "0" + hour : hour + "";
        t[1] = minute < 10 ? "0" + minute : minute + "";
        t[2] = second < 10 ? "0" + second : second + "";
        return t[0] + ":" + t[1] + ":" + t[2];
    }

    /**
     * 解析电话号码
     *
     * @param phone
     * @return
     */
    public static String parsePhone(String phone) {
        // Numbers of six characters or fewer give an empty string. Longer ones have indices 3 to 6
        // starred, so "13812345678" becomes "138****5678".
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    public static String getShowTime(String strTime) {
        double time;
        // Text that is not numeric is shown as it is, with the minute suffix added.
        try {
            time = Double.parseDouble(strTime);
        } catch (Exception e) {
            return strTime+"分钟";
        }
        return getShowTime(time);
    }

    public static String getShowTime(double time) {
        // Fractions are truncated. Only values above 60 are split into hours plus leftover
        // minutes: 125 gives 2 hours 5 minutes, 120 gives just 2 hours, and exactly 60 stays as 60
        // minutes.
        int t = (int) time;
        if (t > 60) {
            return (t / 60) + "小时" + ((t % 60 == 0) ? "" : ((t % 60) + "分钟"));
        }
        return t+"分钟";
    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        // Formats in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millisecond);
        return simpleDateFormat.format(date);
    }

    /**
     * 显示当前时间
     */
    public static String showNowTime(String time) {
        // Throws NumberFormatException on non-numeric input. The millisecond value is moved back
        // eight hours before it is formatted in the default time zone.
        long now = Long.parseLong(time);
        now = now - 8 * 3600 * 1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now));
    }

    public static String getDnamePnameTip(String dname, String pname) {
        // With both present the result is "dname | pname"; otherwise it is whichever is present,
        // or an empty string.
        if (!TextUtils.isEmpty(dname) && !TextUtils.isEmpty(pname)) {
            return dname + " | " + pname;
        }
        String d = "";
        String p = "";
        if (!TextUtils.isEmpty(dname)) {
            d = dname;
        }
        if (!TextUtils.isEmpty(pname)) {
            p = pname;
        }
        return d + p;
    }

    public static String getType(String type) {
        // Codes "1" to "22" map to labels, except "16". Some labels repeat (codes 2 and 18, 3 and
        // 14), and any other value, null included, falls through to the last branch.
        if ("1".equals(type)) {
            return "请假";
        } else if ("2".equals(type)) {
            return "离职";
        } else if ("3".equals(type)) {
            return "转正";
        } else if ("4".equals(type)) {
            return "续签";
        } else if ("5".equals(type)) {
            return "薪酬";
        } else if ("6".equals(type)) {
            return "考勤";
        } else if ("7".equals(type)) {
            return "加班";
        } else if ("8".equals(type)) {
            return "换班";
        } else if ("9".equals(type)) {
            return "预约";
        } else if ("10".equals(type)) {
            return "外勤申请";
        } else if ("11".equals(type)) {
            return "出差";
        } else if ("12".equals(type)) {
            return "用印";
        } else if ("13".equals(type)) {
            return "通用";
        } else if ("14".equals(type)) {
            return "转正";
        } else if ("15".equals(type)) {
            return "调岗";
        } else if ("17".equals(type)) {
            return "协议";
        } else if ("18".equals(type)) {
            return "离职";
        } else if ("19".equals(type)) {
            return "报销申请";
        } else if ("20".equals(type)) {
            return "借款申请";
        } else if ("21".equals(type)) {
            return "结算账单确认";
        } else if ("22".equals(type)) {
            return "奖惩";
        } else {
            return "其他";
        }
    }

    /**
     * 1-240分钟的时间提醒
     */
    public static List<String> getTimeAppealLater() {
        // 240 entries, from 1 to 240 minutes in ascending order.
        List<String> times = new ArrayList<>();
        for (int i = 1; i <= 240; i++) {
            times.add(i + "分钟");
        }
        return times;
    }

    public static String list2Str(List<String> list) {
        // Null or empty items are skipped without leaving a separator, so ["a", "", "b"] becomes
        // "a,b".
        if (null == list || list.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (sb.length() == 0) {
                sb.append(item);
            } else {
                sb.append("," + item);
            }
        }
        return sb.toString();
    }

    //保留两位小数
    public static String formatDoule(double value) {
        // DecimalFormat rounds half-even and uses the default locale's symbols, e.g. 1.5 gives
        // "1.50".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(value);

    }

    //保留两位小数，无法解析时返回0.00
    public static String formatDoule(String value) {
        double d = 0.00;
        // Null or unparsable text returns "0.00" instead of throwing.
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {
            return "0.00";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(d);

    }

    /**
     * Convert Dp to Pixel
     */
    public static int dip2px(Context context, float dpValue) {
        // The scale is densityDpi over the 160 dpi baseline, and the result is truncated: 10 dp at
        // 480 dpi gives 30 px, and px2dp turns 30 px back into 10.
        float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dpValue * scale );
    }

    // 像素转换为DP
    public static int px2dp(Context context, float px) {
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (px * 160 / densityDpi);
    }

    public static String formatTime(String orderTime) { // 时间的格式为2016-08-25 17:06:26
        if (TextUtils.isEmpty(orderTime)) return "";
        // Strings shorter than 19 characters are returned as they are. Otherwise characters 5 to
        // 15 are kept, from month to minute ("MM-dd HH:mm").
        if (orderTime.length() < 19) return orderTime;
        return orderTime.substring(5, 16);
    }

    public static String newFormatTime(String orderTime) { // 时间的格式为2016-08-25 17:06:26
        if (TextUtils.isEmpty(orderTime)) return "";
        // Same guard, but keeps year to minute ("yyyy-MM-dd HH:mm").
        if (orderTime.length() < 19) return orderTime;
        return orderTime.substring(0, 16);
    }

    /**
     * 判断是否为邮箱
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        // The local part is word characters with optional runs joined by '-' or '.'. The domain is
        // alphanumeric labels joined by '.' or '-', and it must end with a '.' and a final label.
        Pattern pattern = Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");
        return pattern.matcher(email).matches();
    }

    /**
     * 校验常用手机号匹配
     *
     * @param mobileNo
     * @return
     */
    public static boolean isMobileNo(String mobileNo) {
        // Accepts exactly 11 digits starting with 1, since the second class allows every digit.
        final Pattern pattern = Pattern.compile("^[1][0123456789][0-9]{9}$");
        Matcher isNum = pattern.matcher(mobileNo);
        return isNum.matches();
    }

    /**
     * 添加黑色半透明背景
     * @param bgAlpha  0.0f-1.0f
     */
    public static void backgroundAlpha(Activity baseActivity, float bgAlpha) {
        WindowManager.LayoutParams lp = baseActivity.getWindow().getAttributes();
        // The changed alpha takes effect only once the params are passed back through
        // setAttributes.
        lp.alpha = bgAlpha;
        baseActivity.getWindow().setAttributes(lp);
    }

    public static int getScreenWidth(Context context) {
        // 获取屏幕信息
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 城市区县
     */
    public static List<CityDistrict> getCity(Context context) {
        // If the asset cannot be read, getConfigJSON hands Gson empty text instead of a list.
        String city = getConfigJSON(context, "city_district.txt");
        Gson gson = new Gson();
        // 获取城市列表
        List<CityDistrict> dataList = gson.fromJson(city,
                new TypeToken<List<CityDistrict>>() {
                }.getType());
        return dataList;
    }

    /**
     * 城市
     */
    public static List<City> getCity2(Context context) {
        String city = getConfigJSON(context, "city.txt");
        Gson gson = new Gson();
        // 获取城市列表
        List<City> dataList = gson.fromJson(city,
                new TypeToken<List<City>>() {
                }.getType());
        return dataList;
    }


    /**
     * 城市
     */
    public static List<Address> getCity3(Context context) {
        String city = getConfigJSON(context, "city2.txt");
        Gson gson = new Gson();
        // 获取城市列表
        List<Address> dataList = gson.fromJson(city,
                new TypeToken<List<Address>>() {
                }.getType());
        return dataList;
    }

    /**
     * 读取Assets文件夹中的json数据
     */
    public static String getConfigJSON(Context context, String name) {
        // Reads the whole asset in 4 KB chunks. An IOException is logged, and whatever was read so
        // far, possibly nothing, is returned. The stream is closed in finally, and the bytes are
        // decoded with the platform default charset.
        InputStream is = null;
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        try {
            is = new BufferedInputStream(context.getAssets().open(name));
            byte[] buffer = new byte[1024 * 4];
            int len = 0;
            while ((len = is.read(buffer)) > 0) {
                bs.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            try {
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bs.toString();
    }

    /**
     * 员工人事
     */
    public static String getRenziStr(Context context) {
        return getConfigJSON(context, "renzi.txt");
    }

    /**
     * 人事
     */
    public static List<Renzi> getRenzi(Context context) {
        List<Renzi> renzis = new ArrayList<>();

        // Runtime JSON from AppContext comes first, and the bundled renzi.txt is read only when
        // that is empty.
        String jsonStr = AppContext.getRenziJson();
        Log.d("json:::", jsonStr);
        if (TextUtils.isEmpty(jsonStr)) {
            jsonStr = getRenziStr(context);
        }
        Gson gson = new Gson();
        // 获取员工人事字段列表
        List<Renzi> dataList = gson.fromJson(jsonStr,
                new TypeToken<List<Renzi>>() {
                }.getType());
        for (Renzi renzi :
                dataList) {
            // Keeps only entries whose isEnable() is true, in their original order.
            if (!renzi.isEnable()) {
                continue;
            }
            renzis.add(renzi);
        }
        return renzis;
    }

    /**
     * 入职默认
     */
    public static List<Renzi> getRenzi(List<String> entris) {
        List<Renzi> dataList = new ArrayList<>();
        for (String entri : entris) {
            // Each given string becomes a new Renzi, built with true as the second argument.
            dataList.add(new Renzi(entri, true));
        }
        return dataList;
    }

    /**
     * 获取省地址数据
     */
    public static List<Province> getProvinceData(Context context) {
        String province = getConfigJSON(context, "province.txt");
        Gson gson = new Gson();
        // 获取城市列表
        List<Province> dataList = gson.fromJson(province,
                new TypeToken<List<Province>>() {
                }.getType());
        return dataList;
    }

    public static float getCheckMapZoom(int distance) {
        // Picks a zoom from a distance by bands. Up to 100 gives 17.1, up to 200 gives 16.1 and up
        // to 500 gives 15.3. From 501 to 800 it falls linearly to 14.1 at 800, so 650 gives 14.25.
        // 801 to 1000 gives 13.4. Beyond 1000 it drops 0.001 per unit from 13.8, so 1500 gives
        // 13.3. The starting 14 is overwritten by every branch.
        float zoom = 14;
        if (distance <= 100) {
            zoom =17.1f;
        } else if (distance <= 200) {
            zoom = 16.1f;
        } else if (distance <= 500) {
            zoom = 15.3f;
        } else if (distance <= 800) {
            float delta = 800 - distance;
            zoom = 14.1f + delta*0.001f;
        } else if (distance <= 1000) {
            zoom = 13.4f;
        } else {
            float delta = distance - 1000;
            zoom = 13.8f - delta*0.001f;
        }
        return zoom;
    }
}
