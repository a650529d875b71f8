/*
 * Holds two 520-byte ring buffers over a MtArivaUartPort: one for received data and one for data
 * to send. The receive thread fills the receive ring through MtArivaComm_DoReadDataFromDevice, and
 * MtArivaComm_Read drains it. MtArivaComm_Write queues bytes and at once sends the whole queue
 * through MtArivaComm_DoWriteDataToDevice. Every operation is gated by the shared global open
 * flag. Head equal to tail means empty, so each ring holds at most 519 bytes, and on overflow the
 * oldest byte is dropped.
 */
package com.mt.rt.mtarivaprotocol;

/**
 * comm interface class
 */
public class MtArivaCommPort
{
    /**
     * Running totals since open or the last clear; the receive count includes bytes later
     * overwritten in the ring.
     */
    private int s_arivaCommRxCount = 0;
    private int s_arivaCommTxCount = 0;
    /**
     * Head is the next index written and tail the next index read; head equal to tail means the
     * ring is empty.
     */
    private int s_arivaCommDataRcvBufHead = 0;
    private int s_arivaCommDataRcvBufTail = 0;
    private byte[] s_arivaCommDataRcvBuf = new byte[520];
    private int s_arivaCommDataXmtBufHead = 0;
    private int s_arivaCommDataXmtBufTail = 0;
    private byte[] s_arivaCommDataXmtBuf = new byte[520];

    private MtArivaUartPort m_UartPort;

    public MtArivaCommPort(MtArivaUartPort commDrv)
    {
        m_UartPort = commDrv;
    }

    /*************************************************************************************************
     *  Return 1 : Open serial port success
     *  Return 0 : Open serial port failure
     *************************************************************************************************/
    public int MtArivaComm_Open(String wifi_address)
    {
        int nOpenRet;

        // The flag is global, so if any port is already open, this returns 1 without touching the
        // device.
        if (MtArivaGlobalVars.g_mtArivaCommOpenFlag == 1)
            return 1;

        nOpenRet = m_UartPort.OpenMyUartDevice(wifi_address);

        if (nOpenRet == 1)
        {
            // Flush already zeroes the indices; the assignments below also reset the statistics
            // counters.
            MtArivaComm_Flush();
            s_arivaCommRxCount = 0;
            s_arivaCommTxCount = 0;
            s_arivaCommDataRcvBufHead = 0;
            s_arivaCommDataRcvBufTail = 0;
            s_arivaCommDataXmtBufHead = 0;
            s_arivaCommDataXmtBufTail = 0;
            MtArivaGlobalVars.g_mtArivaCommOpenFlag = 1;
        }
        else
            return 0;
        return 1;
    }

    public void MtArivaComm_Close()
    {
        m_UartPort.CloseMyUartDevice();
        // The UART is dropped, so this instance cannot be reopened; a new MtArivaCommPort is
        // needed.
        m_UartPort = null;
        MtArivaGlobalVars.g_mtArivaCommOpenFlag = 0;
    }

    /*************************************************************************************************
     *  Return 1 : Ok, data was received
     *  Return 0 : error condition or no data
     *************************************************************************************************/
    public int MtArivaComm_DoReadDataFromDevice()
    {
        int dwtempCount;
        byte[] tempReadBuf;
        dwtempCount = 0;
        int[] nReadNumRt = new int[1];
        nReadNumRt[0] = 0;

        if (MtArivaGlobalVars.g_mtArivaCommOpenFlag == 0) return 0;

        // The buffer has 65 bytes but only 64 are requested; the count comes back through the
        // one-element array.
        tempReadBuf = new byte[65];
        if (m_UartPort.ReadMyUartDevice(tempReadBuf, 64, nReadNumRt)) {
            dwtempCount =  nReadNumRt[0];
            for (int i = 0; i < dwtempCount; i++)
            {
                s_arivaCommRxCount = s_arivaCommRxCount + 1;
                s_arivaCommDataRcvBuf[s_arivaCommDataRcvBufHead++] = tempReadBuf[i];

                if (s_arivaCommDataRcvBufHead >= 520)
                    s_arivaCommDataRcvBufHead = 0;

                // Example: with 519 bytes held, tail=5 and head=4, storing at index 4 moves head
                // to 5, equal to tail. Tail then moves to 6, and the unread byte at 5 is lost.
                if (s_arivaCommDataRcvBufHead == s_arivaCommDataRcvBufTail)
                {
                    s_arivaCommDataRcvBufTail++;
                    if (s_arivaCommDataRcvBufTail >= 520)
                        s_arivaCommDataRcvBufTail = 0;
                }
            }
        } else {
            return 0;
        }

        // Returns 1 only when the device read succeeded and produced at least one byte.
        if (dwtempCount > 0)
            return 1;
        return 0;
    }

    public int MtArivaComm_DoWriteDataToDevice()
    {
        int n;
        int dwtempCount;
        byte[] tempWriteBuf;
        dwtempCount = 0;
        if (MtArivaGlobalVars.g_mtArivaCommOpenFlag == 0) return 0;

        // Sends everything queued in one device write: the socket driver splits it itself, and
        // separate writes would run on separate pool threads and could reach the wire out of order.
        if (s_arivaCommDataXmtBufHead == s_arivaCommDataXmtBufTail) return 0;

        // The ring never holds more than 519 bytes, so this loop always drains the whole queue
        // into one buffer.
        tempWriteBuf = new byte[520];
        n = 0;
        while ((s_arivaCommDataXmtBufHead != s_arivaCommDataXmtBufTail) && (n < 520))
        {
            tempWriteBuf[n] = s_arivaCommDataXmtBuf[s_arivaCommDataXmtBufTail++];
            if (s_arivaCommDataXmtBufTail >= 520) s_arivaCommDataXmtBufTail = 0;

            n++;
        }

        // The bytes were already taken off the ring, so on a failed device write they are not kept
        // or retried.
        if (!m_UartPort.WriteMyUartDevice(tempWriteBuf, n))
        {
            return 0;
        }
        else
        {
            dwtempCount = n;
        }

        if (dwtempCount > 0)
            s_arivaCommTxCount += dwtempCount;
        else
            return 0;

        return 1;
    }

    /**
     * Non-blocking: copies up to count bytes into outdata, which must hold at least count bytes,
     * and returns how many were copied, or 0 when closed or empty.
     */
    public int MtArivaComm_Read(byte[] outdata, int count)
    {
        int nReturnNum = 0;
        if (MtArivaGlobalVars.g_mtArivaCommOpenFlag == 0)
            return 0;

        if (outdata == null || count <= 0)
            return 0;

        int dataindex = 0;
        if (s_arivaCommDataRcvBufHead == s_arivaCommDataRcvBufTail)
        {
            return 0;
        }
        else
        {
            // Example: with 10 bytes queued and count 4, it returns 4 and leaves 6 for the next
            // call.
            while ((s_arivaCommDataRcvBufHead != s_arivaCommDataRcvBufTail) && (nReturnNum < count))
            {
                outdata[dataindex++] = s_arivaCommDataRcvBuf[s_arivaCommDataRcvBufTail++];
                if (s_arivaCommDataRcvBufTail >= 520)
                    s_arivaCommDataRcvBufTail = 0;

                nReturnNum++;
            }
        }
        return nReturnNum;
    }

    /**
     * Queues count bytes from indata, where count must not exceed its length, then sends all that
     * is queued. Returns the number queued without overwrite, or 0 when the send fails.
     */
    public int MtArivaComm_Write(byte[] indata, int count)
    {
        int nReturnNum = 0;
        if (MtArivaGlobalVars.g_mtArivaCommOpenFlag == 0)
            return 0;

        if (indata == null || count <= 0)
            return 0;

        // Example: from an empty ring, 600 bytes fill 519 slots and are counted; each of the other
        // 81 drops the oldest byte. The last 519 bytes are sent, and the call returns 519.
        for (int i = 0; i < count; i++)
        {
            s_arivaCommDataXmtBuf[s_arivaCommDataXmtBufHead++] = indata[i];
            if (s_arivaCommDataXmtBufHead >= 520)
                s_arivaCommDataXmtBufHead = 0;

            // on overflow the oldest byte is dropped and this byte is not counted
            if (s_arivaCommDataXmtBufHead == s_arivaCommDataXmtBufTail)
            {
                s_arivaCommDataXmtBufTail++;
                if (s_arivaCommDataXmtBufTail >= 520)
                    s_arivaCommDataXmtBufTail = 0;
            }
            else
                nReturnNum = nReturnNum + 1;
        }

        // The send takes everything off the ring whether or not the device write succeeds, so the
        // transmit ring is empty after every Write that reaches this point.
        if (MtArivaComm_DoWriteDataToDevice() == 1)
            return nReturnNum;
        return 0;
    }

    public void MtArivaComm_Flush()
    {
        // Discards unread received bytes and unsent queued bytes; the statistics counters are
        // kept.
        m_UartPort.FlushMyUartDevice();
        s_arivaCommDataRcvBufHead = 0;
        s_arivaCommDataRcvBufTail = 0;
        s_arivaCommDataXmtBufHead = 0;
        s_arivaCommDataXmtBufTail = 0;
    }

    public int MtArivaComm_GetRxStatisticCount()
    {
        return s_arivaCommRxCount;
    }

    public int MtArivaComm_GetTxStatisticCount()
    {
        return s_arivaCommTxCount;
    }

    /**
     * Resets only the counters; data in either ring is untouched.
     */
    public void MtArivaComm_ClearRxTxStatisticCount()
    {
        s_arivaCommRxCount = 0;
        s_arivaCommTxCount = 0;
    }
}
