// Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget): one thumb of the bar and the value it stands at.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    public float getProgress() {
        return progress;
    }
}
