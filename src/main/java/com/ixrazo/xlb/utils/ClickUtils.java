package com.ixrazo.xlb.utils;

public class ClickUtils {

    /**
     * 定义了用于判断快速点击的最小延迟时间，此处为1000毫秒（1秒）。
     * lastClickTime 用于保存上一次点击事件的时间。
     *
     * @return 返回一个布尔值，表示是否为快速点击。
     *
     * 这个方法的主要流程如下：
     * - 获取当前系统时间，并将其赋值给 currentTime 变量。
     * - 计算当前时间与上一次点击事件的时间之差，即 timeD。
     *   - 如果 timeD 小于 MIN_CLICK_DELAY_TIME，表示快速点击，此时 flag 变量为 true。
     * - 将 lastClickTime 更新为当前时间。
     * - 返回布尔值 flag，表示是否为快速点击。
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * One static timestamp is shared by every caller and is updated even on rejected clicks. Taps
     * spaced under 1000 ms keep reporting fast; the very first call returns false.
     */
    public static boolean isFastClick() {
        boolean flag =false;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < MIN_CLICK_DELAY_TIME) {
            flag=true;
        }
        lastClickTime = currentTime;
        return flag;
    }
}
