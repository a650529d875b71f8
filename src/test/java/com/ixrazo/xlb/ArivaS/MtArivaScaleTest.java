package com.ixrazo.xlb.ArivaS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.AppSession;
import com.mt.rt.mtarivaprotocol.HttpUtils;
import com.mt.rt.mtarivaprotocol.MtArivaComm;
import com.mt.rt.mtarivaprotocol.ScaleThreadFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import scalestub.LoopbackScale;

/** JS finds the network scale, connects to it and reads its weight; the scale is LoopbackScale on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MtArivaScaleTest {
    private final JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());

    /** Waits up to 60 s for an event of that name whose data passes the test. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> awaitEvent(String name, Predicate<Map<String, Object>> test) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (JsBridge.Event e : js.events(name)) {
                if (test.test((Map<String, Object>) e.data)) return (Map<String, Object>) e.data;
            }
        }
        throw new AssertionError("no matching " + name + " in " + js.events());
    }

    @Test
    public void connectedScaleReportsTheLoopbackWeightPriceAndTare() throws Exception {
        System.setProperty(LoopbackScale.WEIGHT_PROPERTY, "1250");
        try (LoopbackScale scale = LoopbackScale.start()) {
            assertEquals("NOT_CONNECTED", js.call("MtArivaScale", "setPrice", 800).code);
            // first a wrong address where no scale answers, given up: the next connect dials its own address
            js.call("MtArivaScale", "connectToScale", "127.0.0.2");
            awaitEvent("onScaleConnectionChanged", m -> "127.0.0.2".equals(m.get("ipAddress")));
            assertTrue(js.call("MtArivaScale", "disconnectScale").resolved);
            AppSession.waitFor(() -> ScaleThreadFactory.getThreadPoolExecutor().getActiveCount() == 0);
            JsBridge.Reply connect = js.call("MtArivaScale", "connectToScale", "127.0.0.1");
            assertTrue(connect.await(60000));
            assertTrue(connect.toString(), connect.resolved);

            assertTrue(js.call("MtArivaScale", "setPrice", 800).resolved);
            Map<String, Object> priced = awaitEvent("onWeightUpdate", m -> m.get("unitPrice").equals(800.0));
            assertEquals(1250.0, priced.get("weight"));
            assertEquals(10000.0, priced.get("totalPrice"));
            assertEquals("WEIGHT_GOOD", priced.get("statusText"));

            assertTrue(js.call("MtArivaScale", "tareScale").resolved);
            assertEquals(0.0, awaitEvent("onWeightUpdate", m -> m.get("tare").equals(1250.0)).get("weight"));

            assertTrue(js.call("MtArivaScale", "disconnectScale").resolved);
            assertEquals(false, ((Map<?, ?>) js.call("MtArivaScale", "getConnectionStatus").value).get("isConnected"));
        }
    }

    @Test
    public void scanFindsTheLoopbackScale() throws Exception {
        System.setProperty("scale.scan.address", "127.0.0.1");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F;   // 127.0.0.1, low byte first
        shadowOf(wifi).setDhcpInfo(dhcp);
        try (LoopbackScale scale = LoopbackScale.start()) {
            assertTrue(js.call("MtArivaScale", "startScan", 5).resolved);
            Map<String, Object> found = awaitEvent("onScaleScanResult", m -> "device".equals(m.get("type")));
            assertEquals("02:00:00:5C:0A:1E|127.0.0.1", found.get("rawData"));

            assertTrue(js.call("MtArivaScale", "stopScan").resolved);
            awaitEvent("onScaleScanResult", m -> "---Discovery End---".equals(m.get("message")));
            assertEquals(false, ((Map<?, ?>) js.call("MtArivaScale", "getScanStatus").value).get("isScanning"));
        } finally {
            System.clearProperty("scale.scan.address");
        }
    }

    @Test
    public void oneWriteOfMoreThan64BytesReachesTheScaleWhole() throws Exception {
        try (LoopbackScale scale = LoopbackScale.start()) {
            MtArivaComm comm = new MtArivaComm();
            assertEquals(1, comm.MtArivaComm_Init("127.0.0.1"));
            try {
                // two price/tare/text frames (31 bytes each) and a status request (5 bytes) in one Write
                String price = "\u0004\u000205\u001b000800\u001b0000\u001b        APPLE\u0003";
                byte[] cmds = (price + price + "\u0004\u000208\u0003").getBytes(StandardCharsets.US_ASCII);
                assertEquals(cmds.length, comm.Write(cmds, cmds.length));
                byte[] expected = "\u0006\u0006\u000209\u001b00\u0003".getBytes(StandardCharsets.US_ASCII);
                ByteArrayOutputStream got = new ByteArrayOutputStream();
                byte[] b = new byte[1];
                for (long end = System.currentTimeMillis() + 5000; got.size() < expected.length && System.currentTimeMillis() < end; ) {
                    if (comm.Read(b, 1) == 1) got.write(b[0]);
                    else Thread.sleep(20);
                }
                assertArrayEquals(expected, got.toByteArray());
            } finally {
                comm.MtArivaComm_Cleanup();
            }
        }
    }

    @Test
    public void httpUtilsReportsAFailedRequestToItsCallback() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        CountDownLatch failed = new CountDownLatch(1);
        HttpUtils http = new HttpUtils(RuntimeEnvironment.getApplication());
        http.setOnCallback(new HttpUtils.CallBackResponse() {
            @Override
            public void onSuccess(String resposes) {
            }

            @Override
            public void onFailure(IOException e) {
                failed.countDown();
            }
        });
        http.pullNews("http://127.0.0.1:" + port + "/");
        assertTrue(failed.await(10, TimeUnit.SECONDS));
    }
}
