package com.ixrazo.xlb.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySPToolTest {

    @Test
    public void userIdStoredAsLongAlsoReadsAsInt() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, MySPTool.getInt(context, "userId"));

        MySPTool.setLong(context, "userId", 4242L);
        assertEquals(4242, MySPTool.getInt(context, "userId"));
        assertEquals(4242L, MySPTool.getLong(context, "userId"));

        // 2^32 would truncate to 0, which callers take for "no user"
        MySPTool.setLong(context, "userId", 4294967296L);
        assertEquals(Integer.MAX_VALUE, MySPTool.getInt(context, "userId"));
        assertEquals(4294967296L, MySPTool.getLong(context, "userId"));
    }
}
