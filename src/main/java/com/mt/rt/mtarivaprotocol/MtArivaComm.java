/*
 * Comm front end over MtArivaCommPort and MtArivaUartPort. Init opens the port and starts a daemon
 * receive thread. That thread waits until the global open flag is set and the global socket driver
 * is connected, then moves device bytes into the port's receive ring and signals the event.
 * Readers call MtArivaComm_WaitProtocolReadDataEvent and then Read; Write goes straight to the
 * port on the caller's thread. Init must come before Read or Write, and Cleanup stops the thread
 * through the run flag before it closes the port.
 */
package com.mt.rt.mtarivaprotocol;

/**
 * comm interface class
 */
public class MtArivaComm
{
    /**
     * Created only in the constructor and set to null by Cleanup or a failed Init. After that,
     * waits fall back to a 200 ms sleep and notifications are dropped for the rest of this
     * instance's life.
     */
    private MtArivaEvent s_hRecvCommDataEvent = null;
    public MtArivaCommPort m_CommPort = null;
    /**
     * Nonzero keeps the receive loop running; setting it to 0 makes the thread leave its loop.
     */
    private int s_threadRunContinueFlag = 0;
    /**
     * Set to 1 once the thread starts; a second Init then returns 1 without reopening anything.
     */
    private int s_recvDataThreadInitFlag = 0;

    public MtArivaComm()
    {
        s_hRecvCommDataEvent = new MtArivaEvent();
        m_CommPort = null;
    }

    private void MtArivaComm_NotifyProtocolReadDataEvent()
    {
        if (s_hRecvCommDataEvent != null)
        {
            s_hRecvCommDataEvent.doNotify();
        }
    }

    public void MtArivaComm_WaitProtocolReadDataEvent()
    {
        if (s_hRecvCommDataEvent != null)
        {
            try
            {
                // Returns on a notification or after 500 ms, so callers must rely on Read's
                // returned count rather than assume data arrived.
                s_hRecvCommDataEvent.doWait(500L);
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
        }
        else
        {
            MtArivaGlobalVars.Sleep(200);
        }
    }

    /**
     * Returns 1 when opened or already initialized, and 0 when the port cannot be opened.
     */
    public int MtArivaComm_Init(String wifi_address)
    {
        if (s_recvDataThreadInitFlag == 0)
        {
            MtArivaUartPort commDrv = new MtArivaUartPort();
            m_CommPort = new MtArivaCommPort(commDrv);

            // On failure the port and the event are torn down; the event is not recreated, so
            // later waits on this instance only sleep.
            if (m_CommPort.MtArivaComm_Open(wifi_address) == 0)
            {
                if (s_threadRunContinueFlag != 0)
                {
                    s_threadRunContinueFlag = 0;
                    MtArivaGlobalVars.Sleep(1000);
                }
                s_hRecvCommDataEvent = null;
                m_CommPort.MtArivaComm_Close();
                m_CommPort = null;
                return 0;
            }

            // The flag is set before start, so the thread skips its first waiting loop.
            s_threadRunContinueFlag = 1;
            Thread recvDataThread = new Thread(new RecvDataThreadProc(), "MtArivaComm RecvDataThread");
            // Daemon, so this thread does not keep the process alive.
            recvDataThread.setDaemon(true);
            recvDataThread.start();
            s_recvDataThreadInitFlag = 1;
        }

        return 1;
    }

    public void MtArivaComm_Cleanup()
    {
        if (s_recvDataThreadInitFlag == 1)
        {
            if (s_threadRunContinueFlag != 0)
            {
                s_threadRunContinueFlag = 0;
                // The 1 s sleep lets the receive thread, which polls every 200 ms, see the cleared
                // flag before the port is closed and nulled.
                MtArivaGlobalVars.Sleep(1000);
            }
            s_hRecvCommDataEvent = null;
            m_CommPort.MtArivaComm_Close();
            m_CommPort = null;
            s_recvDataThreadInitFlag = 0;
        }
    }

    public static void MtArivaComm_GetVersion(StringBuilder outVerStr)
    {
        if (outVerStr == null)
            return;

        outVerStr.append("1.1");
    }

    /**
     * Non-blocking: it returns 0 before Init or after Cleanup, and otherwise whatever is in the
     * receive ring, up to count bytes.
     */
    public int Read(byte[] outdata, int count)
    {
        if (m_CommPort == null)
            return 0;

        return m_CommPort.MtArivaComm_Read(outdata, count);
    }

    public int Write(byte[] indata, int count)
    {
        if (m_CommPort == null)
            return 0;

        return m_CommPort.MtArivaComm_Write(indata, count);
    }

    private class RecvDataThreadProc implements Runnable
    {
       @Override
       public void run()
       {
           // Waits while the run flag is 0; because Init sets the flag before starting the thread,
           // this loop is normally passed at once.
           while (s_threadRunContinueFlag == 0 && !Thread.currentThread().isInterrupted())
           {
               try
               {
                   Thread.sleep(200);
               }
               catch (Throwable e)
               {
                   e.printStackTrace();
                   // Interrupting itself ends both loops. Init will not start another thread while
                   // the init flag is still 1.
                   Thread.currentThread().interrupt();
               }
           }

           while (s_threadRunContinueFlag != 0 && !Thread.currentThread().isInterrupted())
           {
               try
               {
                   // Polls every 200 ms until the global open flag is set and the global socket
                   // driver exists and is connected.
                   if ((MtArivaGlobalVars.g_mtArivaCommOpenFlag == 0) || (MtArivaGlobalVars.g_SocketDrv == null) || (!MtArivaGlobalVars.g_SocketDrv.isConnected()))
                       Thread.sleep(200);
                   else
                   {
                       // The port returns 1 only when bytes were stored, so waiters are woken only
                       // for new data.
                       int nRet = m_CommPort.MtArivaComm_DoReadDataFromDevice();
                       if (nRet == 1)
                       {
                           MtArivaComm_NotifyProtocolReadDataEvent();
                       }
                   }
               }
               catch (Throwable e)
               {
                   e.printStackTrace();
                   Thread.currentThread().interrupt();
               }
           }
       }
    }
}
