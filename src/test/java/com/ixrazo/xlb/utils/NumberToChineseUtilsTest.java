/*
 * Checks NumberToChineseUtils.isDouble, which spells an amount in Chinese capital numerals with
 * yuan, jiao and fen, on plain amounts, runs of zeros and fractions.
 */
package com.ixrazo.xlb.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberToChineseUtilsTest {

    @Test
    public void writesDigitsHighestFirstWithUnits() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", NumberToChineseUtils.isDouble(1234.56));
        assertEquals("叁仟伍佰元整", NumberToChineseUtils.isDouble(3500));
    }

    @Test
    public void oneZeroStandsForARunOfZerosAndEmptyGroupsGetNoUnit() {
        assertEquals("壹万零伍元整", NumberToChineseUtils.isDouble(10005));
        // 100010000 splits into 1 | 0001 | 0000: one 零 covers the zeros before 壹万, and the
        // all-zero last group adds nothing.
        assertEquals("壹亿零壹万元整", NumberToChineseUtils.isDouble(100010000));
        // 100000 is ten wan and keeps 壹 before 拾.
        assertEquals("壹拾万元整", NumberToChineseUtils.isDouble(100000));
    }

    @Test
    public void fractionsRoundToFenAndBelowOneYuanStartWithZero() {
        assertEquals("零元伍分", NumberToChineseUtils.isDouble(0.05));
        assertEquals("零元整", NumberToChineseUtils.isDouble(0));
        // 1.296 rounds to 1.30, so the result stops at 叁角 with no fen; 整 appears only when there
        // are no jiao or fen.
        assertEquals("壹元叁角", NumberToChineseUtils.isDouble(1.296));
    }
}
