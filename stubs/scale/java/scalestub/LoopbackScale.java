/*
 * Stand-in for the network weighing scale (its Wi-Fi module and the weighing unit behind it), on
 * 127.0.0.1. It answers what com.mt.rt.mtarivaprotocol sends:
 *  - UDP 30718 discovery: the query 00 00 00 F6 gets a 30-byte 00 00 00 F7 reply with the MAC in
 *    bytes 24-29 (ScanRunnable);
 *  - TCP 10001 commands 04 STX code ETX (MtArivaProtocolDialog24China): "13"/"10" start the
 *    extended/standard record 02 every 200 ms, 04 05 stops it, "11" zero, "12" tare, "03"/"04"/"05"
 *    price, tare and text get ACK (NAK when malformed), "08" gets record 09 with status "00".
 * The gross weight in grams is the system property scale.weight, read for every frame.
 */
package scalestub;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class LoopbackScale implements Closeable {
    public static final String WEIGHT_PROPERTY = "scale.weight";
    public static final int TCP_PORT = 10001;
    public static final int UDP_PORT = 30718;
    public static final byte[] MAC = {0x02, 0x00, 0x00, 0x5C, 0x0A, 0x1E};
    private static final byte STX = 0x02, ETX = 0x03, EOT = 0x04, ENQ = 0x05, ACK = 0x06, NAK = 0x15, ESC = 0x1B;

    private final ServerSocket server;
    private volatile DatagramSocket discovery;
    private volatile boolean running = true;
    private volatile int zero, tare, unitPrice;

    private LoopbackScale() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), TCP_PORT));
    }

    public static LoopbackScale start() throws IOException {
        LoopbackScale scale = new LoopbackScale();
        daemon(scale::acceptLoop);
        daemon(scale::discoveryLoop);
        return scale;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "LoopbackScale");
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void close() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        if (discovery != null) discovery.close();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                daemon(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One connection: reads 04-framed commands and answers them; streams weight frames when asked. */
    private void serve(Socket socket) {
        final int[] streaming = {0}; // 0 off, 10 standard, 13 extended
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            OutputStream out = s.getOutputStream();
            daemon(() -> {
                try {
                    while (running && !s.isClosed()) {
                        if (streaming[0] != 0) send(out, weightFrame(streaming[0] == 13));
                        Thread.sleep(200);
                    }
                } catch (Exception ignored) {
                }
            });
            StringBuilder code = null;
            boolean afterEot = false;
            for (int b; running && (b = in.read()) != -1; ) {
                if (code != null) {
                    if (b == ETX) {
                        String c = code.toString();
                        code = null;
                        if (c.equals("13") || c.equals("10")) streaming[0] = Integer.parseInt(c);
                        else send(out, answer(c));
                    } else code.append((char) b);
                } else if (afterEot && b == ENQ) streaming[0] = 0;
                else if (afterEot && b == STX) code = new StringBuilder();
                afterEot = b == EOT;
            }
        } catch (IOException ignored) {
        }
    }

    private static synchronized void send(OutputStream out, byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    private byte[] answer(String c) {
        String[] f = c.split(String.valueOf((char) ESC), -1);
        try {
            switch (f[0]) {
                case "11": zero = gross(); tare = 0; return new byte[]{ACK};
                case "12": tare = clamp(gross() - zero, 0, 9999); return new byte[]{ACK};
                case "03": unitPrice = Integer.parseInt(f[1]); tare = Integer.parseInt(f[2]); return new byte[]{ACK};
                case "04": unitPrice = Integer.parseInt(f[1]); return new byte[]{ACK};
                case "05": unitPrice = Integer.parseInt(f[1]); tare = Integer.parseInt(f[2]); return new byte[]{ACK};
                case "08": return frame("09", "00");
                default: return new byte[]{NAK};
            }
        } catch (RuntimeException e) {
            return new byte[]{NAK};
        }
    }

    private static int gross() {
        return Integer.parseInt(System.getProperty(WEIGHT_PROPERTY, "0").trim());
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /** Record 02, stable. The total is net x unit price / 100, as in the sample frame of MtArivaUartPort.ReadDataDebug. */
    private byte[] weightFrame(boolean extended) {
        int net = gross() - zero - tare;
        String weight = net > 99999 ? "^^^^^" : net < -9999 ? "uuuuu" : String.format(Locale.US, "%05d", net);
        String price = String.format(Locale.US, "%06d", unitPrice);
        String total = String.format(Locale.US, "%06d", clamp((int) ((long) Math.max(net, 0) * unitPrice / 100), 0, 999999));
        return extended ? frame("02", "0", weight, String.format(Locale.US, "%04d", tare), price, total)
                : frame("02", "0", weight, price, total);
    }

    private static byte[] frame(String record, String... fields) {
        StringBuilder sb = new StringBuilder().append((char) STX).append(record);
        for (String field : fields) sb.append((char) ESC).append(field);
        return sb.append((char) ETX).toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Discovery shares port 30718 with the app's scan socket, which binds it without address reuse
     * and turns reuse on afterwards; so this binds 127.0.0.1:30718 (with reuse) only once the app
     * listens there, and tries again while the app has yet to turn reuse on. It never binds the port
     * to find that out: a byte sent to a closed port is answered by port unreachable, while the
     * app's socket takes it silently (and skips it, as it is no reply). Bound to 127.0.0.1 it gets
     * what the app sends there, and it answers to 127.0.0.2, where only the app's socket listens;
     * anything else (the app's "stopScan") is passed on there.
     */
    private void discoveryLoop() {
        try {
            while (running && discovery == null) {
                try (DatagramSocket probe = new DatagramSocket()) {
                    probe.connect(InetAddress.getLoopbackAddress(), UDP_PORT);
                    probe.setSoTimeout(1000);
                    probe.send(new DatagramPacket(new byte[1], 1));
                    probe.receive(new DatagramPacket(new byte[1], 1));
                } catch (PortUnreachableException closed) {
                } catch (SocketTimeoutException listening) {
                    DatagramSocket socket = new DatagramSocket(null);
                    socket.setReuseAddress(true);
                    try {
                        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), UDP_PORT));
                        discovery = socket;
                        break;
                    } catch (BindException early) {
                        socket.close();
                    }
                }
                Thread.sleep(100);
            }
            InetAddress app = InetAddress.getByName("127.0.0.2");
            byte[] buf = new byte[256];
            while (running) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                discovery.receive(p);
                byte[] reply;
                if (p.getLength() == 4 && buf[0] == 0 && buf[1] == 0 && buf[2] == 0 && buf[3] == (byte) 0xF6) {
                    reply = new byte[30];
                    reply[3] = (byte) 0xF7;
                    System.arraycopy(MAC, 0, reply, 24, MAC.length);
                } else {
                    reply = java.util.Arrays.copyOf(buf, p.getLength());
                }
                discovery.send(new DatagramPacket(reply, reply.length, app, UDP_PORT));
            }
        } catch (Exception ignored) {
        }
    }
}
