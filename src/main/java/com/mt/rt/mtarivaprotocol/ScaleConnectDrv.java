/*
 * Drives the link to the scale through MtArivaProtocol in two modes. With a known IP, the outcome
 * goes to a ConnectResultDelegate as a short log line. With an SSID, the outcome is shown as UI
 * text through the configuration driver. Each connect, connectInputAP or reconnect starts a
 * timeout loop on the thread pool. For about 60 seconds the loop launches one connect attempt
 * every 6 seconds until one succeeds. Two busy flags keep a second session from starting
 * meanwhile. initConnectDatas cancels a session and resets the shared state.
 */
package com.mt.rt.mtarivaprotocol;

import android.content.Context;

import java.util.Locale;

public class ScaleConnectDrv
{
    /**
     * Return codes compared against MtArivaProtocol.Init and StartContinueOutputScaleWgtTareInfo.
     */
    private final int MT_PROTOCOL_RET_FAILURE = 0;
    private final int MT_PROTOCOL_RET_SUCCESS = 1;
    /**
     * These port states are also passed as the first argument to the result delegate: -1 when an
     * attempt starts, 0 on failure or tear-down, and 1 (stored in mConnectOneTimeResult) on
     * success.
     */
    private final int COMM_PORT_BUSY = -1;
    private final int COMM_PORT_CLOSED = 0;
    private final int COMM_PORT_OPENED = 1;

    /**
     * Set by initConnectDatas so that a session cancelled by a reset ends without any report.
     * startConnect clears it.
     */
    private boolean mInitConnectDatasFlag = false;
    /**
     * Becomes true on the first plain-mode success. checkReconnect and checkDisconnect do nothing
     * until it is set.
     */
    private boolean mConnectFirstSuccessFlag = false;
    /**
     * After the first success, later plain-mode reports say "power up" instead of "user cnt".
     */
    private boolean mReconnectFlag = false;
    /**
     * Counts checkDisconnect calls made while connected and idle. It is reset only when it reaches
     * 15.
     */
    private int mConnectNoDataTimes = 0;
    /**
     * Number of 100 ms ticks left in the current session. startConnect sets it to 601, and a
     * successful attempt or initConnectDatas sets it to 0.
     */
    private int mConnectTotalTimeout = 0;
    private int mConnectTotalTimeoutBusy = 0;
    private ConnectResultDelegate mConnectResultDelegate = null;
    private ConnectOneTimeRunnable mConnectOneTimeRunnable = null;
    private int mConnectOneTimeBusy = 0;
    /**
     * 1 once an attempt has opened the port, otherwise 0.
     */
    private int mConnectOneTimeResult = 0;
    private String mConnectIPStr = "";
    /**
     * A non-empty value selects access-point mode, where the IP is looked up by SSID instead of
     * being given.
     */
    private String mInputApSsidStr = "";

    protected ScaleConfigDrv mScaleConfigDrv = null;
    private Context mContext = null;

    public ScaleConnectDrv(ScaleConfigDrv _scaleConfigDrv, Context _context)
    {
        mScaleConfigDrv = _scaleConfigDrv;
        mContext = _context;
    }

    public String getUiText(int uiInfoID)
    {
        // Any language code ending in "zh" picks the Chinese table, and every other language gets
        // the English one. The index is a UiInfoIndex ordinal.
        String lang = Locale.getDefault().getLanguage();
        if (lang.endsWith("zh"))
        {
            return MtArivaGlobalVars.g_WifiUserUiInfoZh[uiInfoID];
        }
        else
        {
            return MtArivaGlobalVars.g_WifiUserUiInfoEn[uiInfoID];
        }
    }

    private void AddConnectLogInfo(int _isSuccess, String _connectLogString)
    {
        // Results are dropped when no delegate is set.
        if (mConnectResultDelegate != null) mConnectResultDelegate.onResult(_isSuccess, _connectLogString);
    }

    public void setConnectionResultDelegate(ConnectResultDelegate _delegate)
    {
        mConnectResultDelegate = _delegate;
    }

    /**
     * Runs one session. Every tick decrements the counter and sleeps 100 ms. Whenever the counter
     * lands on a multiple of 60, an attempt may be launched. When the counter hits 0, either from
     * running out or from a success that zeroes it, the finally block reports the result and frees
     * the session.
     */
    private void ConnectionTimeoutThread()
    {
        try
        {
            while (mConnectTotalTimeout > 0)
            {
                --mConnectTotalTimeout;
                // Starting from 601, the first tick reaches 600, so the first attempt starts at
                // once. Later attempts follow at 540, 480 and so on, about every 6 seconds.
                if (mConnectTotalTimeout % 60 == 0)
                {
                    if (!"".equals(mInputApSsidStr))
                    {
                        // In access-point mode the IP is looked up on every attempt tick. While
                        // the lookup gives "", the network is added again and no attempt is
                        // launched on that tick.
                        String ipStr = mScaleConfigDrv.getInputSsidApIpStr(mInputApSsidStr);
                        if ("".equals(ipStr))
                        {
                            mScaleConfigDrv.addNetWork(mScaleConfigDrv.mCurrSsidStr,
                                mScaleConfigDrv.mCurrPassStr);
                            continue;
                        }
                        mConnectIPStr = ipStr;
                    }

                    // Launches only when no attempt is running and none has succeeded, so attempts
                    // never overlap.
                    if (mConnectOneTimeBusy == 0 && mConnectOneTimeResult == 0)
                    {
                        mConnectOneTimeBusy = 1;
                        ScaleThreadFactory.getThreadPoolExecutor().execute(mConnectOneTimeRunnable);
                    }
                }

                Thread.sleep(100);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // A session cancelled by initConnectDatas ends silently.
            if (!mInitConnectDatasFlag)
            {
                if ("".equals(mInputApSsidStr))
                {
                    String connectLogString = "";
                    if (mConnectOneTimeResult == 1)
                    {
                        if (mReconnectFlag == false)
                        {
                            // A success while the reconnect flag is still false counts as the
                            // first user connection. It unlocks checkReconnect and checkDisconnect
                            // and marks later sessions as reconnects.
                            connectLogString = "user cnt s|" + mConnectIPStr;

                            mConnectFirstSuccessFlag = true;
                            mReconnectFlag = true;
                        }
                        else connectLogString = "power up s|" + mConnectIPStr;
                    }
                    else
                    {
                        if (mReconnectFlag == false) connectLogString = "user cnt f|" + mConnectIPStr;
                        else connectLogString = "power up f|" + mConnectIPStr;
                    }
                    LogUtils.d(connectLogString);
                    AddConnectLogInfo(mConnectOneTimeResult, connectLogString);
                }
                else
                {
                    // Access-point mode reports through the UI text instead of the delegate.
                    if (mConnectOneTimeResult == 1)
                        mScaleConfigDrv.UpdateWifiUserUiInfo(
                            getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conn_read_weight_success.ordinal()),
                            1, 2);
                    else
                        mScaleConfigDrv.UpdateWifiUserUiInfo(
                            getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conn_read_weight_timeout_failure.ordinal()),
                            0, 0);

                    // The result (1 or 0) is copied into the configuration driver's Wi‑Fi open
                    // flag.
                    mScaleConfigDrv.m_wifiOpenFlag = mConnectOneTimeResult;
                    mScaleConfigDrv.rebootWifiFlag = false;

                }
            }

            // Cleared last so that checkScaleProtocolInitBusy stays true until the report is done.
            mConnectTotalTimeoutBusy = 0;
        }
    }

    private class ConnectTotalTimeoutRunnable implements Runnable
    {
        protected ConnectTotalTimeoutRunnable()
        {

        }

        @Override
        public void run()
        {
            try
            {
                ConnectionTimeoutThread();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * One connect attempt. It announces itself, runs Init and then starts continuous weight
     * output, recording 1 only if both return success.
     */
    private class ConnectOneTimeRunnable implements Runnable
    {
        protected ConnectOneTimeRunnable()
        {

        }

        @Override
        public void run()
        {
            try
            {
                // Access-point mode shows a "trying" text, while plain mode sends the busy code
                // (-1) with the IP to the delegate.
                if (!"".equals(mInputApSsidStr))
                    mScaleConfigDrv.UpdateWifiUserUiInfo(
                        getUiText(MtArivaGlobalVars.UiInfoIndex.wifi_conn_try_to_read_weight_.ordinal()), 3,
                        2);
                else AddConnectLogInfo(COMM_PORT_BUSY, "cnnct busy|" + mConnectIPStr);

                if (MtArivaProtocol.Init(mConnectIPStr) == MT_PROTOCOL_RET_SUCCESS)
                {
                    if (MtArivaProtocol.StartContinueOutputScaleWgtTareInfo() == MT_PROTOCOL_RET_SUCCESS)
                    {
                        mConnectOneTimeResult = COMM_PORT_OPENED;
                        // Zeroing the counter makes the timeout loop finish on its next check
                        // instead of waiting out the 60 seconds.
                        mConnectTotalTimeout = 0;
                    }
                    else
                    {
                        mConnectOneTimeResult = COMM_PORT_CLOSED;
                        // Init succeeded here but output did not start, so Cleanup undoes the Init
                        // before the next attempt.
                        MtArivaProtocol.Cleanup();
                    }
                }
                else mConnectOneTimeResult = COMM_PORT_CLOSED;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Cleared in finally so the timeout loop can launch another attempt even after an
                // exception.
                mConnectOneTimeBusy = 0;
            }
        }
    }

    public boolean checkScaleProtocolInitBusy()
    {
        // True while a session's loop or a single attempt is running. All three connect entry
        // points refuse to start while it is true.
        return ((mConnectTotalTimeoutBusy != 0) || (mConnectOneTimeBusy != 0));
    }

    private void startConnect()
    {
        // One attempt runnable is created once and handed to the pool for each attempt.
        if (mConnectOneTimeRunnable == null) mConnectOneTimeRunnable = new ConnectOneTimeRunnable();

        mConnectTotalTimeoutBusy = 1;
        // 601 ticks of 100 ms give about 60 seconds, with attempts on the 11 ticks 600, 540, …, 0.
        mConnectTotalTimeout = 60 * 10 + 1;
        mConnectOneTimeResult = 0;
        mInitConnectDatasFlag = false;

        ScaleThreadFactory.getThreadPoolExecutor().execute(new ConnectTotalTimeoutRunnable());
    }

    public boolean connectInputAP(String _ssidStr)
    {
        if (checkScaleProtocolInitBusy()) return false;

        mInputApSsidStr = _ssidStr;
        // The IP is left empty here because the timeout loop fills it from the SSID lookup.
        mConnectIPStr = "";
        startConnect();

        return true;
    }

    public boolean connect(String _ipStr)
    {
        if (checkScaleProtocolInitBusy()) return false;

        mInputApSsidStr = "";
        mConnectIPStr = _ipStr;
        startConnect();

        return true;
    }

    protected boolean reconnect()
    {
        if (checkScaleProtocolInitBusy()) return false;

        // Keeps mConnectIPStr from the last session, so the same IP is tried again in plain mode.
        mInputApSsidStr = "";
        startConnect();

        return true;
    }

    public void initConnectDatas()
    {
        // Setting the flag first suppresses the running session's report, and zeroing the counter
        // ends its loop at the next check.
        mInitConnectDatasFlag = true;
        mConnectFirstSuccessFlag = false;
        mReconnectFlag = false;
        mConnectTotalTimeout = 0;

        int totalTimeout = 0;
        // Waits at most 50 × 100 ms = 5 s for the loop and any attempt to finish. After that it
        // goes on regardless.
        while (mConnectOneTimeBusy != 0 || mConnectTotalTimeoutBusy != 0)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            ++totalTimeout;
            if (totalTimeout >= 50) break;
        }

        // Cleanup runs and the busy flags are forced to 0 even if the wait timed out.
        MtArivaProtocol.Cleanup();
        mConnectOneTimeBusy = 0;
        mConnectTotalTimeoutBusy = 0;
        mConnectOneTimeResult = 0;
        mConnectIPStr = "";
    }

    public boolean checkReconnect()
    {
        // Before the first user connection, this returns false and starts nothing.
        if (mConnectFirstSuccessFlag == false) return false;

        if (mConnectTotalTimeoutBusy == 0)
        {
            // A reconnect starts only when no session loop is running. It is still refused if an
            // attempt is busy.
            reconnect();
        }

        // Returns true once a first connection has happened, whether or not a reconnect was
        // started.
        return true;
    }

    public boolean checkDisconnect()
    {
        if (mConnectFirstSuccessFlag == true && mConnectTotalTimeoutBusy == 0)
        {
            ++mConnectNoDataTimes;

            // Each qualifying call adds 1, and the 15th closes the protocol and reports 0 with a
            // "power  dwn" line.
            if (mConnectNoDataTimes >= 15)
            {
                MtArivaProtocol.Cleanup();

                mConnectNoDataTimes = 0;
                String connectLogString = "power  dwn|" + mConnectIPStr;
                LogUtils.d(connectLogString);
                AddConnectLogInfo(COMM_PORT_CLOSED, connectLogString);

                return true;
            }
        }

        return false;
    }
}
