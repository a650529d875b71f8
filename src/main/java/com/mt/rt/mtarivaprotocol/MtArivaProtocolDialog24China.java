/*
 * Talks to a weighing scale over an MtArivaComm link. Commands go out as EOT, STX, a two-digit
 * record number with ESC-separated fields, then ETX. A daemon thread started by Init polls
 * incoming bytes every 100 ms, assembles STX…ETX frames one byte at a time and parses record 02
 * weight/price frames into shared fields. Callers read those fields through GetWgtInfoData or
 * GetWgtPriceInfoData, which also turn an unstable weight into a stable one after repeated equal
 * readings and report a one-shot offline status. Reads and writes on the link, in both the poller
 * and the command methods, happen under MtArivaGlobalVars.Lock, so the poller cannot swallow a
 * command's reply. The commands use the link that Init stores, so Init must have succeeded first.
 */
package com.mt.rt.mtarivaprotocol;

import java.util.Locale;

public class MtArivaProtocolDialog24China implements MtArivaProtocolInterface {

    /**
     * Every blank final field gets its value here. The record offsets and lengths must match the
     * byte layouts that CheckFrame, SetRecvData and RecvRsp index into.
     */
    protected MtArivaProtocolDialog24China()
    {
        LENGTH_OF_RECORD_NO = 2;
        LENGTH_OF_STATUS_WORDS = 2;
        LENGTH_OF_WEIGHT_STRING = 5;
        LENGTH_OF_TARE_STRING = 4;
        LENGTH_OF_TEXT_STRING = 13;
        LENGTH_OF_UNITPRICE_STRING = 6;
        LENGTH_OF_TOTALPRICE_STRING = 6;
        MIN_SPACE_BETWEEN_STX_AND_ETX = 6;
        RECORD_01 = 1;
        RECORD_03 = 3; RECORD_04 = 4; RECORD_05 = 5; RECORD_08 = 8; RECORD_10 = 10;
        RECORD_11 = 11; RECORD_12 = 12; RECORD_13 = 13;
        RECORD_02 = 2;
        RECORD_09 = 9;
        // These are full frame lengths with STX and ETX included. A standard record 02 is STX,
        // "02", escape, status, escape, 5 weight digits, escape, 6 unit-price digits, escape, 6
        // total-price digits, ETX, which gives 26 bytes. The extended form inserts 4 tare digits
        // plus one escape byte, so 26 + 5 = 31.
        RECORD_02_STD_LENGTH = 26;
        RECORD_02_EX_LENGTH = 31;
        RECORD_09_LENGTH = 7;
        VALID_RECORD_RECEIVED = 0;
        INVALID_RECORD_RECEIVED = 1;
        INVALID_TARE = 1;
        NO_TARE = '0';
        KEYPAD_TARE = '1';
        PRESET_TARE = '2';
        WEIGHT_STS_STABLE = '0';
        WEIGHT_STS_UNSTABLE = '1';
        // PROTOCOL_TIMEOUT serves two purposes. It is the reply wait for commands, which GetReport
        // turns into 4 idle waits of 500 units each. It is also the silence limit after which the
        // poller marks the scale as not reporting.
        RECORD02_TIME_CHECK = 2000;
        PROTOCOL_TIMEOUT = 2000;
        ack_nak_offset = 0;
        ack_nak_len = 1;
        // Record 09 layout is STX, two record digits, one escape byte, two status characters and
        // ETX, 7 bytes in all.
        tRecord09_cPrefix_offset = 0;
        tRecord09_cPrefix_len = 1;
        tRecord09_cRecordNo_offset = 1;
        tRecord09_cRecordNo_len = 2;
        tRecord09_cEscapeChar_offset = 3;
        tRecord09_cEscapeChar_len = 1;
        tRecord09_cStatusWords_offset = 4;
        tRecord09_cStatusWords_len = 2;
        tRecord09_cSuffix_offset = 6;
        tRecord09_cSuffix_len = 1;
        tRecord02_cPrefix_offset = 0;
        tRecord02_cPrefix_len = 1;
        tRecord02_cRecordNo_offset = 1;
        tRecord02_cRecordNo_len = 2;
        tRecord02_cEscapeChar0_offset = 3;
        tRecord02_cEscapeChar0_len = 1;
        tRecord02_cWeightSts_offset = 4;
        tRecord02_cWeightSts_len = 1;
        tRecord02_cEscapeChar1_offset = 5;
        tRecord02_cEscapeChar1_len = 1;
        tRecord02_cWeightData_offset = 6;
        tRecord02_cWeightData_len = 5;
        tRecord02_cEscapeChar2_offset = 11;
        tRecord02_cEscapeChar2_len = 1;
        tRecord02_cUnitPrice_offset = 12;
        tRecord02_cUnitPrice_len = 6;
        tRecord02_cEscapeChar3_offset = 18;
        tRecord02_cEscapeChar3_len = 1;
        tRecord02_cTotalPrice_offset = 19;
        tRecord02_cTotalPrice_len = 6;
        tRecord02_cSuffix_offset = 25;
        tRecord02_cSuffix_len = 1;
        // The extended record 02 matches the standard layout up to the weight. It then carries
        // escape plus 4 tare digits, so the unit price, total price and suffix each sit 5 bytes
        // further on.
        tRecord02Ex_cPrefix_offset = 0;
        tRecord02Ex_cPrefix_len = 1;
        tRecord02Ex_cRecordNo_offset = 1;
        tRecord02Ex_cRecordNo_len = 2;
        tRecord02Ex_cEscapeChar0_offset = 3;
        tRecord02Ex_cEscapeChar0_len = 1;
        tRecord02Ex_cWeightSts_offset = 4;
        tRecord02Ex_cWeightSts_len = 1;
        tRecord02Ex_cEscapeChar1_offset = 5;
        tRecord02Ex_cEscapeChar1_len = 1;
        tRecord02Ex_cWeightData_offset = 6;
        tRecord02Ex_cWeightData_len = 5;
        tRecord02Ex_cEscapeChar2_offset = 11;
        tRecord02Ex_cEscapeChar2_len = 1;
        tRecord02Ex_cTareData_offset = 12;
        tRecord02Ex_cTareData_len = 4;
        tRecord02Ex_cEscapeChar3_offset = 16;
        tRecord02Ex_cEscapeChar3_len = 1;
        tRecord02Ex_cUnitPrice_offset = 17;
        tRecord02Ex_cUnitPrice_len = 6;
        tRecord02Ex_cEscapeChar4_offset = 23;
        tRecord02Ex_cEscapeChar4_len = 1;
        tRecord02Ex_cTotalPrice_offset = 24;
        tRecord02Ex_cTotalPrice_len = 6;
        tRecord02Ex_cSuffix_offset = 30;
        tRecord02Ex_cSuffix_len = 1;
        // This equals the longest accepted frame (31 bytes). CheckFrame rejects any longer frame,
        // and the receive buffers are allocated 20 bytes larger than this.
        tRSP_OutputData_len = 31;
        // These codes are both the reply type a caller expects and the type CheckFrame reports.
        // RESPOND_WITH_NOTHING as the expected type means any frame type is accepted.
        RESPOND_WITH_NOTHING = 0;
        RESPOND_WITH_STD_REC02 = 1;
        RESPOND_WITH_EX_REC02 = 2;
        RESPOND_REC09 = 3;
        RESPOND_ACK = 4;
        RESPOND_NAK = 5;
        RESPOND_MAX = 6;

        // Nonzero keeps the polling thread looping; Cleanup sets it to 0 to make the thread leave
        // its loop.
        s_threadRunContinueFlag = 0;
        s_recvReportThreadInitFlag = 0;
        s_protocolFrame = null;
        s_protocolComm = null;
        // Counts down once per timeout with no weight record and is reset to 3 when a record 02
        // arrives, so three consecutive timeouts in a row raise s_offlineFlag.
        s_protocolHeartbeat = 3;
        // 1 while record 02 frames are arriving. It is cleared on timeout or stop, and the GetWgt*
        // methods return it.
        s_protocolRecord02Flag = 0;
        s_offlineFlag = 0;
        s_stopWeightFlag = 0;
    }

    /**
     * STX and ETX delimit every frame that CheckFrame assembles and every command that is sent.
     */
    private static final byte  FRAME_HEAD1  = 0x02;
    private static final byte  FRAME_TAIL1  = 0x03;

    private int    s_protocolType = 23;
    /**
     * 0 means no reference time yet. UpdateWgtPriceInfo sets it on its first pass and again on
     * each received record or timeout.
     */
    private long   s_lastRecvWeightTime = 0;
    private int    s_protocolStatus = 0;
    private int    s_protocolWeight = 0;
    private int    s_protocolTotalPrice = 0;
    private int    s_protocolUnitPrice = 0;
    private int    s_protocolTare = 0;
    /**
     * Stability filter state shared by GetWgtInfoData and GetWgtPriceInfoData. A weight held this
     * many consecutive reads while unstable is reported as stable.
     */
    private int    s_lastIntWeightValue = 0;
    private int    s_lastSameWeightCount = 0;
    private int    s_stableWeightCheckCount = 4;

    private final int LENGTH_OF_RECORD_NO;
    private final int LENGTH_OF_STATUS_WORDS;
    private final int LENGTH_OF_WEIGHT_STRING;
    private final int LENGTH_OF_TARE_STRING;
    private final int LENGTH_OF_TEXT_STRING;
    private final int LENGTH_OF_UNITPRICE_STRING;
    private final int LENGTH_OF_TOTALPRICE_STRING;
    private final int MIN_SPACE_BETWEEN_STX_AND_ETX;
    private final int RECORD_01;
    private final int RECORD_03, RECORD_04, RECORD_05, RECORD_08, RECORD_10, RECORD_11, RECORD_12, RECORD_13;
    private final int RECORD_02;
    private final int RECORD_09;
    private final int RECORD_02_STD_LENGTH;
    private final int RECORD_02_EX_LENGTH;
    private final int   RECORD_09_LENGTH;
    private final int   VALID_RECORD_RECEIVED;
    private final int   INVALID_RECORD_RECEIVED;
    private final int   INVALID_TARE;
    private final byte  NO_TARE;
    private final byte  KEYPAD_TARE;
    private final byte  PRESET_TARE;
    private final byte  WEIGHT_STS_STABLE;
    private final byte  WEIGHT_STS_UNSTABLE;
    private final int  RECORD02_TIME_CHECK;
    private final int PROTOCOL_TIMEOUT;

    // define ACK/NAK respond frame structure definition
    // [06/15]
    private final int ack_nak_offset;
    private final int ack_nak_len;
    // define Record_09 struture
    private final int tRecord09_cPrefix_offset;
    private final int tRecord09_cPrefix_len;
    private final int tRecord09_cRecordNo_offset;
    private final int tRecord09_cRecordNo_len;
    private final int tRecord09_cEscapeChar_offset;
    private final int tRecord09_cEscapeChar_len;
    private final int tRecord09_cStatusWords_offset;
    private final int tRecord09_cStatusWords_len;
    private final int tRecord09_cSuffix_offset;
    private final int tRecord09_cSuffix_len;
    // define Record_02 respond structure definition
    private final int tRecord02_cPrefix_offset;
    private final int tRecord02_cPrefix_len;
    private final int tRecord02_cRecordNo_offset;
    private final int tRecord02_cRecordNo_len;
    private final int tRecord02_cEscapeChar0_offset;
    private final int tRecord02_cEscapeChar0_len;
    private final int tRecord02_cWeightSts_offset;
    private final int tRecord02_cWeightSts_len;
    private final int tRecord02_cEscapeChar1_offset;
    private final int tRecord02_cEscapeChar1_len;
    private final int tRecord02_cWeightData_offset;
    private final int tRecord02_cWeightData_len;
    private final int tRecord02_cEscapeChar2_offset;
    private final int tRecord02_cEscapeChar2_len;
    private final int tRecord02_cUnitPrice_offset;
    private final int tRecord02_cUnitPrice_len;
    private final int tRecord02_cEscapeChar3_offset;
    private final int tRecord02_cEscapeChar3_len;
    private final int tRecord02_cTotalPrice_offset;
    private final int tRecord02_cTotalPrice_len;
    private final int tRecord02_cSuffix_offset;
    private final int tRecord02_cSuffix_len;

    // define Record_02 Ex respond structure definition
    private final int tRecord02Ex_cPrefix_offset;
    private final int tRecord02Ex_cPrefix_len;
    private final int tRecord02Ex_cRecordNo_offset;
    private final int tRecord02Ex_cRecordNo_len;
    private final int tRecord02Ex_cEscapeChar0_offset;
    private final int tRecord02Ex_cEscapeChar0_len;
    private final int tRecord02Ex_cWeightSts_offset;
    private final int tRecord02Ex_cWeightSts_len;
    private final int tRecord02Ex_cEscapeChar1_offset;
    private final int tRecord02Ex_cEscapeChar1_len;
    private final int tRecord02Ex_cWeightData_offset;
    private final int tRecord02Ex_cWeightData_len;
    private final int tRecord02Ex_cEscapeChar2_offset;
    private final int tRecord02Ex_cEscapeChar2_len;
    private final int tRecord02Ex_cTareData_offset;
    private final int tRecord02Ex_cTareData_len;
    private final int tRecord02Ex_cEscapeChar3_offset;
    private final int tRecord02Ex_cEscapeChar3_len;
    private final int tRecord02Ex_cUnitPrice_offset;
    private final int tRecord02Ex_cUnitPrice_len;
    private final int tRecord02Ex_cEscapeChar4_offset;
    private final int tRecord02Ex_cEscapeChar4_len;
    private final int tRecord02Ex_cTotalPrice_offset;
    private final int tRecord02Ex_cTotalPrice_len;
    private final int tRecord02Ex_cSuffix_offset;
    private final int tRecord02Ex_cSuffix_len;
    // define the final value

    private final int tRSP_OutputData_len;

    private final int RESPOND_WITH_NOTHING;
    private final int RESPOND_WITH_STD_REC02;
    private final int RESPOND_WITH_EX_REC02;
    private final int RESPOND_REC09;
    private final int RESPOND_ACK;
    private final int RESPOND_NAK;
    private final int RESPOND_MAX;

    // define AriaProtocol thread running flag
    private int s_threadRunContinueFlag ;
    private int s_recvReportThreadInitFlag;
    /**
     * Holds a partial frame between calls, because GetReport passes CheckFrame one byte at a time.
     * Init creates it and Cleanup drops it.
     */
    private MtArivaProtocolFrame s_protocolFrame;
    //Communication class object pointer
    private MtArivaComm s_protocolComm;
    private int s_protocolHeartbeat ;
    private int s_protocolRecord02Flag;
    /**
     * Set after the heartbeat reaches 0 and cleared by the first GetWgt* call that reports status
     * 35.
     */
    private int s_offlineFlag;
    /**
     * While 1, each polling step zeroes the values and reports status 1 without reading the link.
     */
    private int s_stopWeightFlag;


    /**
     * Polling loop started by Init. It waits until the run flag is set and then calls
     * UpdateWgtPriceInfo about every 100 ms while the link is open.
     */
    private class UpdateWgtInfoThreadProc implements Runnable
    {
        @Override
        public void run() {
            // Init sets the run flag before starting the thread, so this wait normally ends at
            // once.
            while(s_threadRunContinueFlag == 0 && !Thread.currentThread().isInterrupted()){
                try {
                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }

            while(s_threadRunContinueFlag != 0 &&  !Thread.currentThread().isInterrupted()){
                try {
                    // While the global open flag is 0, the thread sleeps and skips polling without
                    // touching the link.
                    if(MtArivaGlobalVars.g_mtArivaCommOpenFlag == 0)
                    {
                        Thread.sleep(200);
                        continue;
                    }

                    Thread.sleep(100);
                    int[] pWgt = new int[1];
                    int[] pTare = new int[1];
                    int[] pStatus = new int[1];
                    int[] unitPrice = new int[1];
                    int[] totalPrice = new int[1];
                    // The return value is ignored. The results land in the shared s_protocol*
                    // fields, which the GetWgt* methods read.
                    UpdateWgtPriceInfo(pStatus,pWgt, pTare, unitPrice, totalPrice );
                }catch(Throwable e){
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }


    /**
     * Returns 1 when the link opens or is already initialised, and 0 when MtArivaComm_Init returns
     * 0. On that failure the new link is cleaned up and the link and frame fields are left null.
     */
    @Override
    public int Init(String wifi_address)
    {
        if(s_recvReportThreadInitFlag == 0)
        {
            MtArivaComm l_protocol_comm = new MtArivaComm();
            if(l_protocol_comm.MtArivaComm_Init(wifi_address) == 0)
            {
                if(s_threadRunContinueFlag != 0)
                {
                    //Thread is currently running, notify it to exit
                    s_threadRunContinueFlag = 0;
                    MtArivaGlobalVars.Sleep(1000);
                }

                l_protocol_comm.MtArivaComm_Cleanup();
                l_protocol_comm = null;
                s_protocolComm = l_protocol_comm;
                s_protocolFrame = null;
                return 0;
            }

            // The link and frame must be in place before the run flag is set and the thread
            // starts, because the thread uses both.
            s_protocolComm = l_protocol_comm;
            s_protocolFrame = new MtArivaProtocolFrame();
            s_threadRunContinueFlag = 1 ;
            //start to create a new thread to update weight information, run always
            Thread updateWgtInfoThread = new Thread(new UpdateWgtInfoThreadProc(), "MtArivaProtocolDialog24China UpdateWgtInfoThread");
            // As a daemon, the thread does not keep the JVM alive, so Cleanup is still needed to
            // stop it while the process runs.
            updateWgtInfoThread.setDaemon(true);
            updateWgtInfoThread.start();
            s_recvReportThreadInitFlag = 1;
        }

        return 1;
    }

    /**
     * The order matters. The thread is told to stop, and the 1 s sleep lets it finish its current
     * 100–200 ms pass before the link is cleaned up, so it does not read from a released link.
     * Once the init flag is cleared, Init can start over.
     */
    @Override
    public void Cleanup()
    {
        if(s_recvReportThreadInitFlag == 1)
        {
            if(s_threadRunContinueFlag != 0)
            {
                //Thread is currently running, notify it to exit
                s_threadRunContinueFlag = 0;
                MtArivaGlobalVars.Sleep(1000);
            }


            if( s_protocolComm != null)
            {
                s_protocolComm.MtArivaComm_Cleanup();
                s_protocolComm = null;
            }

            s_protocolFrame = null;

            s_recvReportThreadInitFlag = 0;
        }
    }

    /**
     * This is a byte-driven state machine whose frame state persists in s_protocolFrame. When an
     * ACK is expected, it scans only for 0x06 (ACK) or 0x15 (NAK) and ignores other bytes without
     * touching the frame. Otherwise it collects bytes from STX to ETX, classifies the frame by its
     * record digits "02" or "09", and copies the frame into rsp_OutputData when its type matches
     * the expected one. It returns 1 only on such a match or on ACK/NAK, and sets rspOutputIndex
     * to the type found.
     */
    private int CheckFrame(byte[] pdata, int length, int rspCheckInputIndex,  int[] rspOutputIndex, byte[] rsp_OutputData)
    {
        byte l_char = '\0' ;
        int i;
        int l_ret;
        int l_frame_type;
        l_ret = 0;
        l_frame_type = 0;

        // checking pointer and length
        if ( pdata == null || length <= 0 ) return l_ret;

        // get every byte from data
        for ( i=0; i<length; i++ )
        {
            l_char = pdata[i];

            // In ACK mode, any weight frame bytes that arrive meanwhile are dropped and do not
            // reach the frame buffer.
            if(rspCheckInputIndex == RESPOND_ACK )
            {
                if ( l_char == 0x06 )
                {
                    rspOutputIndex[0] = RESPOND_ACK;
                    l_ret = 1;
                    break;
                }
                if ( l_char == (byte)0x15 )
                {
                    rspOutputIndex[0] = RESPOND_NAK;
                    l_ret = 1;
                    break;
                }
            }
            else
            {
                // Until an STX arrives, every byte is discarded, which resynchronises after noise
                // or a partial frame.
                if ( s_protocolFrame.head_flag != 1 )
                {
                    if ( (s_protocolFrame.status == 0) && ( l_char ==FRAME_HEAD1 ) )
                    {
                        s_protocolFrame.frameBuffer[(s_protocolFrame.frameBufferLen)++] = l_char ;
                        s_protocolFrame.status = 1;
                        s_protocolFrame.head_flag = 1;
                    }
                }
                else
                {
                    // An STX in the middle of a frame restarts assembly, so a truncated frame
                    // followed by a new one yields only the new one.
                    if(l_char ==FRAME_HEAD1)
                    {
                        s_protocolFrame.InitFrame();
                        s_protocolFrame.frameBuffer[(s_protocolFrame.frameBufferLen)++] = l_char ;
                        s_protocolFrame.status = 1;
                        s_protocolFrame.head_flag = 1;
                    }
                    else
                    {
                        s_protocolFrame.frameBuffer[(s_protocolFrame.frameBufferLen)++] = l_char ;
                        // This cap bounds a frame whose ETX never comes. The frame is discarded
                        // and hunting for STX starts again.
                        if(s_protocolFrame.frameBufferLen > 520)
                        {
                            s_protocolFrame.InitFrame();
                            continue;
                        }

                        if ( (s_protocolFrame.tail_flag != 1) && (s_protocolFrame.status == 1) && ( l_char == FRAME_TAIL1 ) )
                        {
                            s_protocolFrame.status = 2;
                            s_protocolFrame.tail_flag = 1;
                        }

                        if (s_protocolFrame.tail_flag == 1)
                        {
                            // The record number is read from bytes 1 and 2 as ASCII, e.g. STX '0'
                            // '9' marks a record 09. Any other digits give type 0, and the frame
                            // is discarded.
                            if ((s_protocolFrame.frameBuffer[1] == (byte)'0') && (s_protocolFrame.frameBuffer[2] == (byte)'2'))
                            {
                                l_frame_type = 2;
                            }
                            else if ((s_protocolFrame.frameBuffer[1] == (byte)'0') && (s_protocolFrame.frameBuffer[2] == (byte)'9'))
                            {
                                l_frame_type = 9;
                            }
                            else
                            {
                                l_frame_type = 0;
                            }

                            rspOutputIndex[0] = RESPOND_WITH_NOTHING;
                            if (l_frame_type != 0 )
                            {
                                if(l_frame_type == 9 )
                                {
                                    rspOutputIndex[0] = RESPOND_REC09;
                                }
                                else if(l_frame_type == 2 )
                                {
                                    // A "02" frame of any length other than 26 or 31 keeps the
                                    // type RESPOND_WITH_NOTHING. If the caller accepts any type,
                                    // it still returns 1 with that type.
                                    if(s_protocolFrame.frameBufferLen == RECORD_02_STD_LENGTH )
                                    {
                                        rspOutputIndex[0] = RESPOND_WITH_STD_REC02;
                                    }
                                    else if(s_protocolFrame.frameBufferLen == RECORD_02_EX_LENGTH )
                                    {
                                        rspOutputIndex[0] = RESPOND_WITH_EX_REC02;
                                    }
                                }

                                // check total length
                                if(s_protocolFrame.frameBufferLen > tRSP_OutputData_len)
                                {
                                    rspOutputIndex[0] = RESPOND_WITH_NOTHING;
                                    MtArivaGlobalVars.SysMemSet(rsp_OutputData, (byte) 0, tRSP_OutputData_len);
                                    l_ret = 0;
                                }
                                else
                                {
                                    // only response type is expected type,return success
                                    if( (rspCheckInputIndex == RESPOND_WITH_NOTHING ) || (rspCheckInputIndex == rspOutputIndex[0]) )
                                    {
                                        MtArivaGlobalVars.SysMemCpy(rsp_OutputData, s_protocolFrame.frameBuffer, s_protocolFrame.frameBufferLen);
                                        l_ret = 1;
                                    }
                                    else
                                    {
                                        rspOutputIndex[0] = RESPOND_WITH_NOTHING;
                                        MtArivaGlobalVars.SysMemSet(rsp_OutputData, (byte) 0, tRSP_OutputData_len);
                                        l_ret = 0;
                                    }
                                }
                            }
                            else
                            {
                                rspOutputIndex[0] = RESPOND_WITH_NOTHING;
                                MtArivaGlobalVars.SysMemSet(rsp_OutputData, (byte) 0, tRSP_OutputData_len);
                                l_ret = 0;
                            }

                            // when finished,must call function "InitFrame" to initialize struct FRAME_STRUCT
                            s_protocolFrame.InitFrame();
                            break;
                        }
                    }
                }
            }
        }

        return l_ret;
    }

    /**
     * This reads the link one byte at a time and feeds each byte to CheckFrame until a frame is
     * accepted. It returns CheckFrame's result, or 0 when it gives up. With rsp_timeout 0, it
     * drains the bytes already available and stops at the first empty read. With a positive
     * timeout, it allows l_loops waits on the read event in a row and restarts that count whenever
     * a byte arrives.
     */
    private int GetReport(int rspCheckInputIndex,  int[] rspOutputIndex, byte[] rsp_OutputData, int rsp_timeout)
    {
        int l_datalen;
        int l_ret;
        byte[] l_databuf = new byte[1];
        int l_loops;
        // Example: 2000 gives 4 waits, 300 gives 1 (at least one wait for any positive timeout),
        // and 0 gives 0.
        l_loops = (rsp_timeout > 0 && rsp_timeout / 500 == 0) ? 1 : (rsp_timeout / 500);

        l_ret = 0;
        while(true)
        {
            l_datalen = s_protocolComm.Read(l_databuf, 1);

            // read no data
            if ( (l_datalen == 0) && (l_loops == 0) )
            {
                break;
            }

            if (((l_datalen == 0) && (rsp_timeout > 0)))
            {
                // wait ProtocolReadData Event.if it setted, indicates maybe there is data arrived, break ;
                s_protocolComm.MtArivaComm_WaitProtocolReadDataEvent();
                l_loops--;
                if ( l_loops != 0) continue;
                else {
                    break;
                }
            }
            else
            {
                l_ret = CheckFrame(l_databuf, l_datalen,rspCheckInputIndex,rspOutputIndex,rsp_OutputData);

                // once find a valid frame,return success
                if ( l_ret == 1 )
                    break;

                // Receiving a byte refills the wait budget, so a slow but steady stream is not cut
                // off mid-frame.
                l_loops = (rsp_timeout > 0 && rsp_timeout / 500 == 0) ? 1 : (rsp_timeout / 500);

            }
        }

        return l_ret;
    }

    /**
     * This parses an accepted record 02 frame into the shared s_protocol* fields. The separator
     * and suffix bytes in the buffer are overwritten with 0 first. Its one caller holds
     * MtArivaGlobalVars.Lock and passes only the standard or extended record type.
     */
    private void SetRecvData(int rspInputIndex, byte[] rsp_InputData)
    {

        String szWgt = "", szTotalPrice = "", szUnitPrice = "", szTare = "";
        if(rspInputIndex == RESPOND_WITH_STD_REC02)
        {
            rsp_InputData[tRecord02_cEscapeChar0_offset] = 0;
            rsp_InputData[tRecord02_cEscapeChar1_offset] = 0;
            rsp_InputData[tRecord02_cEscapeChar2_offset] = 0;
            rsp_InputData[tRecord02_cEscapeChar3_offset] = 0;
            rsp_InputData[tRecord02_cSuffix_offset] = 0;
            //Gets the weight.
            szWgt = new String(rsp_InputData, tRecord02_cWeightData_offset, tRecord02_cWeightData_len);

            // Three all-symbol weight fields are special readings. "uuuuu" gives status 31,
            // "^^^^^" gives 32 and "-----" gives 22, and each zeroes the weight, tare and prices.
            if(szWgt != "" && szWgt.equals("uuuuu"))
            {
                //Over range
                s_protocolStatus = 31 ;
                s_protocolWeight = 0;
                s_protocolTare = 0;
                s_protocolUnitPrice = 0 ;
                s_protocolTotalPrice = 0 ;
            }
            else if(szWgt != "" && szWgt.equals("^^^^^"))
            {
                s_protocolStatus = 32 ;
                s_protocolWeight = 0;
                s_protocolTare = 0;
                s_protocolUnitPrice = 0;
                s_protocolTotalPrice = 0;
            }
            else if(szWgt != "" && szWgt.equals("-----"))
            {
                s_protocolStatus = 22 ;
                s_protocolWeight = 0;
                s_protocolTare = 0;
                s_protocolUnitPrice = 0;
                s_protocolTotalPrice = 0;
            }
            else
            {
                // The status byte '1' (WEIGHT_STS_UNSTABLE) gives status 20; any other value
                // counts as stable (0).
                if ((rsp_InputData[tRecord02_cWeightSts_offset] == WEIGHT_STS_UNSTABLE))
                {
                    s_protocolStatus = 20;
                }
                else
                {
                    s_protocolStatus = 0;
                }

                try
                {
                    szUnitPrice = new String(rsp_InputData, tRecord02_cUnitPrice_offset, tRecord02_cUnitPrice_len);
                    szTotalPrice = new String(rsp_InputData, tRecord02_cTotalPrice_offset, tRecord02_cTotalPrice_len);
                    // Integer.valueOf accepts a leading minus, e.g. "-0120" gives -120. Spaces or
                    // other non-digits throw, and the catch below handles that.
                    int wgt = Integer.valueOf(szWgt);
                    s_protocolWeight = wgt;
                    // A negative weight forces the total price to 0 instead of parsing it.
                    if(wgt >= 0)
                    {
                        int totalPrice = Integer.valueOf(szTotalPrice);
                        s_protocolTotalPrice = totalPrice;
                    }
                    else
                    {
                        s_protocolTotalPrice = 0;
                    }

                    int unitPrice = Integer.valueOf(szUnitPrice);
                    s_protocolUnitPrice = unitPrice;

                    //Standard does not support the echo tare weight
                    s_protocolTare = 0 ;
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if(rspInputIndex == RESPOND_WITH_EX_REC02)
        {
            rsp_InputData[tRecord02Ex_cEscapeChar0_offset] = 0;
            rsp_InputData[tRecord02Ex_cEscapeChar1_offset] = 0;
            rsp_InputData[tRecord02Ex_cEscapeChar2_offset] = 0;
            rsp_InputData[tRecord02Ex_cEscapeChar3_offset] = 0;
            rsp_InputData[tRecord02Ex_cEscapeChar4_offset] = 0;
            rsp_InputData[tRecord02Ex_cSuffix_offset] = 0 ;
            String  szTare1 ;
            szWgt = new String(rsp_InputData, tRecord02Ex_cWeightData_offset, tRecord02Ex_cWeightData_len);

            if(szWgt != "" && szWgt.equals("uuuuu"))
            {
                //Over range
                s_protocolStatus = 31 ;
                s_protocolWeight = 0 ;
                s_protocolTare = 0 ;
                s_protocolUnitPrice = 0 ;
                s_protocolTotalPrice = 0 ;
            }
            else if(szWgt != "" && szWgt.equals("^^^^^"))
            {
                s_protocolStatus = 32 ;
                s_protocolWeight = 0 ;
                s_protocolTare = 0 ;
                s_protocolUnitPrice = 0 ;
                s_protocolTotalPrice = 0 ;
            }
            else if(szWgt != "" && szWgt.equals("-----"))
            {
                s_protocolStatus = 22 ;
                s_protocolWeight = 0 ;
                s_protocolTare = 0 ;
                s_protocolUnitPrice = 0 ;
                s_protocolTotalPrice = 0 ;
            }
            else
            {
                try
                {
                    // In the extended form, the status is decided inside the try. A tare or weight
                    // that fails to parse here leaves the previous status unchanged.
                    if ((rsp_InputData[tRecord02Ex_cWeightSts_offset] == WEIGHT_STS_UNSTABLE))
                    {
                        szTare1 = new String(rsp_InputData, tRecord02Ex_cTareData_offset, tRecord02Ex_cTareData_len);
                        int unstableWgt = Integer.valueOf(szWgt);

                        // unstable, no tare and negative weight is reported as underload
                        if ((Integer.valueOf(szTare1) == 0) && (unstableWgt < 0))
                        {
                            s_protocolStatus = 22 ;
                        }
                        else
                        {
                            s_protocolStatus = 20 ;
                        }
                    }
                    else
                    {
                        s_protocolStatus = 0 ;
                    }

                    int unitPrice = 0;
                    int totalPrice = 0;
                    int tare = 0;

                    szUnitPrice = new String(rsp_InputData, tRecord02Ex_cUnitPrice_offset, tRecord02Ex_cUnitPrice_len);
                    szTotalPrice = new String(rsp_InputData, tRecord02Ex_cTotalPrice_offset, tRecord02Ex_cTotalPrice_len);
                    szTare = new String(rsp_InputData, tRecord02Ex_cTareData_offset, tRecord02Ex_cTareData_len);


                    int wgt = Integer.valueOf(szWgt);
                    s_protocolWeight = wgt;
                    if(wgt >= 0)
                    {
                        totalPrice = Integer.valueOf(szTotalPrice);
                        s_protocolTotalPrice = totalPrice;
                    }
                    else
                    {
                        s_protocolTotalPrice = 0;
                    }
                    unitPrice = Integer.valueOf(szUnitPrice);
                    s_protocolUnitPrice = unitPrice;
                    tare = Integer.valueOf(szTare);
                    s_protocolTare = tare;
                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            s_protocolStatus = 1;
            s_protocolWeight = 0;
            s_protocolTare = 0;
            s_protocolUnitPrice = 0;
            s_protocolTotalPrice = 0;
        }
    }

    /**
     * Returns 1 only when Write reports that all length bytes were written, and 0 for a short or
     * failed write.
     */
    private int SendCmd( byte[] indata, int length )
    {
        int l_ret = 0 ;
        do
        {

            if ( s_protocolComm.Write(indata, length) == length )
            {
                l_ret = 1;
            }
        }
        while( false );

        return l_ret;
    }

    /**
     * Waits up to rsp_timeout for a reply of the expected type and returns 1 only if GetReport
     * accepted a frame of exactly that type. A NAK therefore counts as failure when an ACK was
     * expected. For a record 09 reply, it also parses the status words into statusCode[0].
     */
    private int RecvRsp(int rspCheckInputIndex, int rsp_timeout,	int[] statusCode)
    {
        int l_protect_run;
        int l_ret;
        l_ret = 0;
        l_protect_run = 0;


        byte[] l_data = new byte[tRSP_OutputData_len + 20];
        int[] l_response_type_ret = new int[1];
        //When "SendCmd" successed, it needs to check whether the "GetReport" function returns success include the receive and return response type
        //	that the "GetReport" returned the receive type whether it is or not suring the "rspCheckInputIndex" to expect, just assuming success
        l_protect_run = GetReport(rspCheckInputIndex, l_response_type_ret, l_data, rsp_timeout);
        if ( (l_protect_run == 1) && (rspCheckInputIndex == l_response_type_ret[0]) )
        {
            if(rspCheckInputIndex == RESPOND_REC09)
            {
                // A record 09 cannot report its status without an output array, so a null
                // statusCode makes the call fail even though the reply arrived.
                if(statusCode == null)
                {
                    l_protect_run = 0;
                    return l_protect_run;
                }
                try {
                    // The status field holds two characters. If the second is a digit, both are
                    // parsed, e.g. "12" gives 12. Otherwise only the first is parsed, e.g. "5"
                    // followed by a non-digit gives 5. If parsing fails, the call still returns 1
                    // and statusCode is left unchanged.
                    if( l_data[tRecord09_cStatusWords_offset + 1 ] >= '0' && l_data[tRecord09_cStatusWords_offset + 1 ] <= '9')
                    {
                        String  strCode  = new String(l_data, tRecord09_cStatusWords_offset, tRecord09_cStatusWords_len);
                        statusCode[0] = Integer.valueOf(strCode);
                    }
                    else
                    {
                        String  strCode  = new String(l_data, tRecord09_cStatusWords_offset, tRecord09_cStatusWords_len - 1);
                        statusCode[0] = Integer.valueOf(strCode);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            l_protect_run = 0;
            return l_protect_run;
        }
        return l_protect_run;
    }

    //Updates weight information.
    private int UpdateWgtPriceInfo(int[] pStatus, int[] pWgt, int[] pTare, int[] pUnitPrice, int[] pTotalPrice)
    {
        // One polling step, run under the global lock. It drains the available bytes without
        // waiting. A record 02 updates the shared values and resets the heartbeat. Silence longer
        // than PROTOCOL_TIMEOUT clears the values to status 1, re-sends the command "13" when the
        // global protocol type is 23, and counts down the heartbeat. It copies the current values
        // to the arrays and returns 0 after a timeout, 1 otherwise, or 1 when output is stopped.
        byte[] l_Report = new byte[tRSP_OutputData_len + 20];
        int[] l_type = new int[1];
        int ret = 0;

        do
        {
            // These null checks run before the lock is taken, so their early exits need no UnLock.
            if(pStatus == null)
            {
                ret = 0;
                break;
            }

            if((pWgt == null) || (pTare == null) || (pUnitPrice == null) || (pTotalPrice == null))
            {
                pStatus[0] = 1;
                ret = 0;
                break;
            }

            MtArivaGlobalVars.Lock();

            // After StopContinueOutputScaleWgtInfo, the link is not read at all. Callers see
            // status 1 with zeros and the record flag cleared until output restarts.
            if(s_stopWeightFlag == 1)
            {
                s_protocolStatus = 1;
                s_protocolWeight = 0;
                s_protocolTare = 0;
                s_protocolUnitPrice = 0;
                s_protocolTotalPrice = 0;
                pStatus[0] = 1;
                pWgt[0] = 0;
                pTare[0] = 0;
                pUnitPrice[0] = 0;
                pTotalPrice[0] = 0;

                s_protocolRecord02Flag = 0;
                MtArivaGlobalVars.UnLock();
                ret = 1;
                break;
            }

            if(GetReport(RESPOND_WITH_NOTHING, l_type, l_Report, 0) == 1)
            {
                // A complete frame that is not a weight record, such as a record 09, does not
                // count as a heartbeat, so it is timed like silence.
                if( (l_type[0] != RESPOND_WITH_STD_REC02) && (l_type[0] != RESPOND_WITH_EX_REC02) )
                {
                    if ( s_lastRecvWeightTime == 0 )
                    {
                        s_lastRecvWeightTime = System.currentTimeMillis();
                    }


                    long recvTime = System.currentTimeMillis();
                    // When the time since the last weight record exceeds PROTOCOL_TIMEOUT, the
                    // values are cleared. The timestamp is reset so the next timeout is measured
                    // from now and not on every pass.
                    if( MtArivaGlobalVars.CheckProtocolDataRecvTimeOut(recvTime, s_lastRecvWeightTime, PROTOCOL_TIMEOUT) )
                    {
                        s_protocolStatus = 1;
                        s_protocolWeight = 0;
                        s_protocolTare = 0;
                        s_protocolUnitPrice = 0;
                        s_protocolTotalPrice = 0;
                        s_lastRecvWeightTime = System.currentTimeMillis();

                        ret = 1;
                        int nType = MtArivaGlobalVars.g_protocolType;

                        // This re-sends the extended continuous-output command (EOT, STX, "13",
                        // ETX) to restart reporting after silence. No reply is awaited here.
                        if(nType == 23)
                        {
                            String desStr = String.format(Locale.US,"%c%c%s%c", (byte) 4, FRAME_HEAD1,
                                "13",FRAME_TAIL1);
                            byte[] destsr = desStr.getBytes();
                            SendCmd(destsr, destsr.length);
                        }

                        s_protocolRecord02Flag = 0;
                        if(s_protocolHeartbeat > 0)
                            s_protocolHeartbeat--;

                        // Once the heartbeat is at 0, every further timeout sets the offline flag
                        // again, so callers keep seeing status 35 until weight records return.
                        if(s_protocolHeartbeat == 0 ) s_offlineFlag = 1 ;
                    }
                    else ret = 0;
                }
                else
                {
                    // A weight record resets the heartbeat to 3 and restarts the silence timer.
                    SetRecvData(l_type[0], l_Report);
                    s_protocolRecord02Flag = 1;
                    s_protocolHeartbeat = 3;
                    s_lastRecvWeightTime = System.currentTimeMillis();
                    ret = 0;
                }
            }
            else
            {
                if ( s_lastRecvWeightTime == 0 )
                {
                    s_lastRecvWeightTime = System.currentTimeMillis();
                }

                long recvTime = System.currentTimeMillis();
                if( MtArivaGlobalVars.CheckProtocolDataRecvTimeOut(recvTime, s_lastRecvWeightTime, PROTOCOL_TIMEOUT) )
                {
                    s_protocolStatus = 1;
                    s_protocolWeight = 0;
                    s_protocolTare = 0;
                    s_protocolUnitPrice = 0;
                    s_protocolTotalPrice = 0;
                    s_lastRecvWeightTime = System.currentTimeMillis();

                    if(MtArivaGlobalVars.g_protocolType == 23)
                    {
                        String desStr = String.format(Locale.US, "%c%c%s%c", (byte) 4, FRAME_HEAD1,
                            "13", FRAME_TAIL1);
                        byte[] destsr = desStr.getBytes();
                        SendCmd(destsr, destsr.length);
                    }

                    s_protocolRecord02Flag = 0;
                    if(s_protocolHeartbeat > 0)
                        s_protocolHeartbeat--;
                    if(s_protocolHeartbeat == 0 ) s_offlineFlag = 1 ;
                    ret = 1;
                }
                else ret = 0;

            }

            // The arrays are filled while still under the lock, so the five values come from one
            // consistent update.
            pStatus[0] = s_protocolStatus;
            pWgt[0] = s_protocolWeight;
            pTare[0] = s_protocolTare;
            pUnitPrice[0] = s_protocolUnitPrice;
            pTotalPrice[0] = s_protocolTotalPrice;
            MtArivaGlobalVars.UnLock();

            if(ret == 1) return 0;
            else  return 1;
        }while(false);

        return ret;
    }


    /**
     * Builds the fixed 13-byte text field for commands 04 and 05. The text is right-aligned with
     * leading spaces, and only the first 13 bytes are kept. Example: "Apple" gives 8 spaces
     * followed by "Apple". A 20-byte text keeps its first 13 bytes. Lengths count bytes of the
     * platform-default encoding, not characters.
     */
    private String CheckDescStr(String descStr)
    {
		byte[] premit_buf = descStr.getBytes();
		byte[] rec_string_fill_buf = new byte[14];
		// Padding 14 bytes with spaces
		MtArivaGlobalVars.SysMemSet(rec_string_fill_buf, (byte)' ', LENGTH_OF_TEXT_STRING + 1);
		rec_string_fill_buf[LENGTH_OF_TEXT_STRING] = '\0';
		byte[] src = premit_buf;
		// right-align the text, keeping at most LENGTH_OF_TEXT_STRING bytes
		int fillstart = LENGTH_OF_TEXT_STRING - (src.length > LENGTH_OF_TEXT_STRING ? LENGTH_OF_TEXT_STRING : src.length);
		int srcstart = 0;

		for (int m = fillstart; m < LENGTH_OF_TEXT_STRING; m++)
		{
			rec_string_fill_buf[m] = src[srcstart];
			srcstart++;
		}

		String bufstrT = new String(rec_string_fill_buf, 0, LENGTH_OF_TEXT_STRING);
		return bufstrT;
    }

	/**
	 * Sends EOT, STX, cmd_code, ETX and waits up to PROTOCOL_TIMEOUT for a reply of type resp. It
	 * returns 1 only when that reply arrives, and 0 on a failed write, a timeout or a mismatched
	 * reply.
	 */
	private int DoNormalCommand(int resp, String cmd_code)
	{
		int l_ret = 0;
		String des_str ;
		des_str = String.format(Locale.US, "%c%c%s%c", (byte) 4, FRAME_HEAD1,
				cmd_code, FRAME_TAIL1);
		byte[] destsr = des_str.getBytes();
		// The lock is held across both send and receive, so the polling thread cannot read and
		// discard the reply in between.
		MtArivaGlobalVars.Lock();
		int sendResult = SendCmd(destsr, destsr.length);
		if (sendResult == 0)
		{
			MtArivaGlobalVars.UnLock();
			return  0;
		}
		l_ret = RecvRsp(resp, PROTOCOL_TIMEOUT,null);
		MtArivaGlobalVars.UnLock();
		return l_ret;
	}

    /**
     * Returns the latest values from the poller after applying the stability filter, and reports
     * status 35 once after the scale has gone offline. It returns 1 while record 02 frames are
     * arriving, else 0. Callers must pass non-null arrays.
     */
    @Override
	public int GetWgtPriceInfoData(
			int[] pStatus, int[] pWgt,int[] pTare, int[] pUnitPrice, int[] pTotalPrice)
	{
		MtArivaGlobalVars.Lock();
		int l_W = s_protocolWeight;

		switch(s_protocolStatus)
		{
			case 1:
				s_lastSameWeightCount = 0;
				break;
			case 34:
				s_lastSameWeightCount = 0;
				break;
			case 31:
				s_lastSameWeightCount = 0;
				break;
			case 32:
				s_lastSameWeightCount = 0;
				break;
			// An unstable reading becomes stable (status 0) after the same weight is seen on 4
			// consecutive calls. Example: weights 500, 500, 500, 500 give counts 1, 2, 3, 4, and
			// the fourth call reports 0. The count follows the call rate, not the record rate, so
			// repeated calls between two records also count. Any change in weight restarts the
			// count at 1.
			case 20:
				if(l_W == s_lastIntWeightValue)
				{
					s_lastSameWeightCount++;
					if(s_lastSameWeightCount >= s_stableWeightCheckCount)
						s_lastSameWeightCount = s_stableWeightCheckCount;
				}
				else s_lastSameWeightCount = 1;

				if(s_lastSameWeightCount == s_stableWeightCheckCount)
					s_protocolStatus = 0;

				s_lastIntWeightValue = l_W;
				break;
			// A stable reading primes the filter with count 1, so a later unstable reading at the
			// same weight needs only 3 more equal calls.
			case 0:
				s_lastSameWeightCount = 1;
				s_lastIntWeightValue = l_W;
				break;
			default:
				break;
		}

		pStatus[0] = s_protocolStatus;
		pWgt[0] = s_protocolWeight;
		pTare[0] = s_protocolTare;
		pUnitPrice[0] = s_protocolUnitPrice;
		pTotalPrice[0] = s_protocolTotalPrice;
		MtArivaGlobalVars.UnLock();

		// The offline flag is read and cleared outside the lock, and it overrides the status only
		// in the returned array, not in the shared field.
		if(s_offlineFlag == 1)
		{
			pStatus[0] = 35;
			s_offlineFlag = 0 ;
		}

		if(s_protocolRecord02Flag == 1)	return 1;
		else return 0;
	}

	/**
	 * Same filter and offline handling as GetWgtPriceInfoData, without the prices. Both methods
	 * advance the same counters, so mixing calls to them still counts toward the 4 equal readings.
	 */
	@Override
	public int GetWgtInfoData(int []pStatus,int [] pWgt, int [] pTare)
	{
		MtArivaGlobalVars.Lock();
		int l_W = s_protocolWeight;

		switch(s_protocolStatus)
		{
			case 1:
				s_lastSameWeightCount = 0;
				break;
			case 34:
				s_lastSameWeightCount = 0;
				break;
			case 31:
				s_lastSameWeightCount = 0;
				break;
			case 32:
				s_lastSameWeightCount = 0;
				break;
			case 20:
				if(l_W == s_lastIntWeightValue)
				{
					s_lastSameWeightCount++;
					if(s_lastSameWeightCount >= s_stableWeightCheckCount)
						s_lastSameWeightCount = s_stableWeightCheckCount;
				}
				else s_lastSameWeightCount = 1;

				if(s_lastSameWeightCount == s_stableWeightCheckCount)
					s_protocolStatus = 0;

				s_lastIntWeightValue = l_W;
				break;
            case 0:
                s_lastSameWeightCount = 1;
                s_lastIntWeightValue = l_W;
                break;
            default:
                break;
		}
		pStatus[0] = s_protocolStatus;
		pWgt[0] = s_protocolWeight;
		pTare[0] = s_protocolTare;
		MtArivaGlobalVars.UnLock();
		if(s_offlineFlag == 1)
		{
			pStatus[0] = 35;
			s_offlineFlag = 0 ;
		}

		if(s_protocolRecord02Flag == 1)return 1;
		else return 0;
	}

	/**
	 * Sends record 03 with the price and tare and returns 1 only if the scale answers ACK.
	 */
	@Override
	public int SetPriceTare(int price,int tare)
	{

		// Example: price 1250 and tare 30 give "03", ESC, "001250", ESC, "0030". Values outside
		// 0..999999 and 0..9999 produce fields wider than these widths.
		String l_CmdData = String.format(Locale.US, "03%c%06d%c%04d",(byte) 27, price, (byte) 27, tare);
		int l_ret = DoNormalCommand(RESPOND_ACK,  l_CmdData);
		return l_ret;
    }

    /**
     * Keeps the tare last parsed from a weight record, which is 0 when only standard records have
     * been received.
     */
    @Override
    public int SetPrice(int price)
	{
		return SetPriceTare(price, s_protocolTare);
	}

	/**
	 * Keeps the last unit price parsed from a weight record while setting the new tare.
	 */
	@Override
	public int DoScalePresetTare(int intare)
	{
		return SetPriceTare(s_protocolUnitPrice,intare);
	}

	/**
	 * Clears the tare by sending tare 0 with the last reported unit price.
	 */
	@Override
	public int DoScaleClearPresetTare()
	{
		return SetPriceTare(s_protocolUnitPrice,0);
	}


	/**
	 * Sends record 04 with a 6-digit price and the 13-byte text from CheckDescStr, and succeeds
	 * only on ACK.
	 */
	@Override
	public int SetPriceDesc(int price,String descStr)
	{
		String l_descData = CheckDescStr(descStr);
		String l_CmdData = String.format(Locale.US, "04%c%06d%c%s",(byte) 27, price, (byte) 27, l_descData);
		int l_ret = DoNormalCommand(RESPOND_ACK,  l_CmdData);
		return l_ret;
	}

	/**
	 * Sends record 05 with price, tare and 13-byte text, each separated by ESC, and succeeds only
	 * on ACK.
	 */
	@Override
	public int SetPriceTareDesc(int price,int tare, String descStr)
	{
		String l_descData = CheckDescStr(descStr);
		String l_CmdData = String.format(Locale.US, "05%c%06d%c%04d%c%s",(byte) 27, price, (byte) 27, tare,(byte) 27,l_descData);
		int l_ret = DoNormalCommand(RESPOND_ACK,  l_CmdData);
		return l_ret;
	}

	/**
	 * Sends the status request EOT, STX, "08", ETX and waits for a record 09 reply. It returns 1
	 * and fills pStatus[0] when the reply parses, and 0 on a failed write, a timeout or a null
	 * pStatus.
	 */
	@Override
	public int GetScaleStatusCode(int[] pStatus)
	{
		int l_ret;
        /*1, build the command data
          2, send the command
          3, get the response
		*/
		String desStr = String.format(Locale.US, "%c%c%02d%c",(byte) 4, FRAME_HEAD1,
			8, FRAME_TAIL1);
		byte[] destsr = desStr.getBytes();

      MtArivaGlobalVars.Lock();

		int nSendCmdStatus = SendCmd(destsr, destsr.length );
		if ( nSendCmdStatus == 0 )
		{
			l_ret = 0;
			MtArivaGlobalVars.UnLock();
			return l_ret;
		}

		l_ret = RecvRsp(RESPOND_REC09, PROTOCOL_TIMEOUT, pStatus);

        MtArivaGlobalVars.UnLock();
		return l_ret;
	}

	/**
	 * Asks for continuous standard output with "10". Success needs a first 26-byte record 02 as
	 * the reply, and it also lets the poller read again by clearing the stop flag.
	 */
	@Override
	public int StartContinueOutputScaleWgtInfo()
	{
		int l_ret = DoNormalCommand(RESPOND_WITH_STD_REC02,"10");
		if(l_ret == 1)s_stopWeightFlag = 0;
		return l_ret;
	}

	/**
	 * Tries extended output ("13") first, which needs a 31-byte record 02 reply, and falls back to
	 * standard output ("10") when that fails. Whichever succeeds clears the stop flag.
	 */
	@Override
	public int StartContinueOutputScaleWgtTareInfo()
	{
        //try to send command
        int l_ret = DoNormalCommand(RESPOND_WITH_EX_REC02,"13");
        if(l_ret == 1)
        {
            s_stopWeightFlag = 0;
            return l_ret;
        }
        else
        {
            l_ret = DoNormalCommand(RESPOND_WITH_STD_REC02,"10");
            if(l_ret == 1)s_stopWeightFlag = 0;
            return l_ret;
        }
	}

	/**
	 * Sends EOT followed by 0x05 without STX/ETX framing and does not wait for a reply. It returns
	 * 1 as soon as the write succeeds.
	 */
	@Override
	public int StopContinueOutputScaleWgtInfo()
	{
		int l_ret;
        /*1, build the command data
         2, send the command
        */
		String desStr = String.format(Locale.US, "%c%c",(byte) 4, (byte) 5);
		byte[] destsr = desStr.getBytes();
		MtArivaGlobalVars.Lock();
		int nSendCmdStatus = SendCmd(destsr, destsr.length );
		if ( nSendCmdStatus == 0 )
		{
			l_ret = 0;
			MtArivaGlobalVars.UnLock();
			return l_ret;
		}
		MtArivaGlobalVars.UnLock();
		// The stop flag is set only after a successful write. From then on, the poller reports
		// status 1 and stops reading until a start command succeeds.
		s_stopWeightFlag = 1;
		return 1;
	}

	/**
	 * Sends command "11" and returns 1 only on ACK.
	 */
	@Override
	public int DoScaleZero()
	{
		return DoNormalCommand(RESPOND_ACK,  "11");
	}

	/**
	 * Sends command "12" and returns 1 only on ACK.
	 */
	@Override
	public int DoScalePushbuttonTare()
	{
		return DoNormalCommand(RESPOND_ACK,  "12");
	}

}
