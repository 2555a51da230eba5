/*
 * Holds fixed colour palettes as packed ARGB ints for charts and other coloured series. Every
 * entry is fully opaque. Callers pick a palette and index into it.
 */
package com.cyveren.yunclient.util;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * Five opaque colours built from RGB components.
     */
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(130, 202, 250),Color.rgb(249, 163, 130), Color.rgb(247, 116, 174),
            Color.rgb(242, 134, 226), Color.rgb(233, 243, 130)
    };

    /**
     * Seven chart colours, which are also the first seven entries of CHART_DATA_COLORS, in the
     * same order.
     */
    public static final int[] CHART_COLORS = new int[]{
            //蓝色
            Color.parseColor("#0082FF"),
            //紫色
            Color.parseColor("#CC4EDC"),
            //蓝色
            Color.parseColor("#50D8EB"),
            //橙色
            Color.parseColor("#F98255"),
            //粉色
            Color.parseColor("#E94F5C"),
            //紫色
            Color.parseColor("#BB4060"),
            //红色
            Color.parseColor("#F7569E"),
    };

    /**
     * Forty colours for data series. An index past 39 throws ArrayIndexOutOfBoundsException, so
     * callers with more series must wrap the index, e.g. index % length. parseColor runs once,
     * when the class initialises, and throws on a malformed string.
     */
    public static final int[] CHART_DATA_COLORS = new int[]{
            //蓝色
            Color.parseColor("#0082FF"),
            //紫色
            Color.parseColor("#CC4EDC"),
            //蓝色
            Color.parseColor("#50D8EB"),
            //橙色
            Color.parseColor("#F98255"),
            //粉色
            Color.parseColor("#E94F5C"),
            //紫色
            Color.parseColor("#BB4060"),
            //红色
            Color.parseColor("#F7569E"),
            //暗红色
            Color.parseColor("#DB003C"),
            //嫩蓝
            Color.parseColor("#00BAE9"),
            //紫色
            Color.parseColor("#F252DA"),
            //浅黄色
            Color.parseColor("#F5F084"),
            //橘黄色
            Color.parseColor("#FDC556"),
            //嫩黄
            Color.parseColor("#E5F353"),
            //橘红色
            Color.parseColor("#FF8857"),
            //黄绿色
            Color.parseColor("#DAB700"),
            //水蓝
            Color.parseColor("#49D3D6"),
            //绿色
            Color.parseColor("#4CE181"),
            //肉色
            Color.parseColor("#EDBC85"),
            //鲜绿
            Color.parseColor("#64E34D"),
            //蓝紫
            Color.parseColor("#5B81FB"),
            //浅黄
            Color.parseColor("#FFF257"),
            //橘黄
            Color.parseColor("#FFAF00"),
            //绿
            Color.parseColor("#2F8B62"),
            //草绿
            Color.parseColor("#1BC700"),
            //叶绿
            Color.parseColor("#05CC5D"),
            //砖红
            Color.parseColor("#E9764F"),
            //橘绿
            Color.parseColor("#A7D241"),
            //橘绿2
            Color.parseColor("#D3E023"),
            //鲜黄
            Color.parseColor("#FFFF57"),
            //深橙
            Color.parseColor("#EE7200"),
            //淡紫
            Color.parseColor("#DD8DDD"),
            //肉色
            Color.parseColor("#FFBB57"),
            //深橙2
            Color.parseColor("#ED9121"),
            //番茄色
            Color.parseColor("#FA6655"),
            //草绿
            Color.parseColor("#3DAB42"),
            //深橘黄
            Color.parseColor("#F2B000"),
            //珊瑚
            Color.parseColor("#FF5047"),
            //圣贝尔粉
            Color.parseColor("#FF7F50"),
            //黄绿
            Color.parseColor("#9ACD32"),
            //深橘黄
            Color.parseColor("#D49748"),
    };

}
