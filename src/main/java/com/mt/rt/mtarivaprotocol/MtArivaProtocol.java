/*
 * Exposes the active scale protocol through static calls. Init selects MT_PROTOCOL_TYPE_CONTRANS,
 * which puts a new MtArivaProtocolDialog24China into MtArivaGlobalVars.g_pMtProtocol, then returns
 * that object's Init result for the given WiFi address. Apart from GetVersion and GetProtocolType,
 * every call returns MT_PROTOCOL_RET_FAILURE while g_pMtProtocol is null. Otherwise it passes its
 * arguments and result straight through, so Init or SetProtocolType must run first.
 */
package com.mt.rt.mtarivaprotocol;

public class MtArivaProtocol 
{
	
	/**
	 * The version text comes back through the caller's StringBuilder, not through a return value.
	 */
	public static void GetVersion(StringBuilder verStr)
	{
		MtArivaComm.MtArivaComm_GetVersion(verStr);
	}
	
	/**
	 * For MT_PROTOCOL_TYPE_CONTRANS, cleans up any current protocol object and installs a fresh
	 * one, so each call discards the previous object's state. Any other value changes nothing and
	 * leaves the type and object as they were.
	 */
	public static void SetProtocolType(int protocolType)
	{
		
		switch(protocolType)
		{
			case MtArivaGlobalVars.MT_PROTOCOL_TYPE_CONTRANS:
			{
				MtArivaGlobalVars.g_protocolType = protocolType ;
				if(MtArivaGlobalVars.g_pMtProtocol != null)
				{
					MtArivaGlobalVars.g_pMtProtocol.Cleanup();
					MtArivaGlobalVars.g_pMtProtocol = null ;
				}
				MtArivaGlobalVars.g_pMtProtocol = new MtArivaProtocolDialog24China();
				break;
			}
			default:
			{
				break;
			}
		}
		
		
		
	}
	
	public static int GetProtocolType()
	{
		return MtArivaGlobalVars.g_protocolType ;
	}
	
	/**
	 * Always reselects the type, so a second Init cleans up and replaces the protocol object
	 * before the new object's Init runs.
	 */
	public static int Init(String wifi_address)
	{
		SetProtocolType(MtArivaGlobalVars.MT_PROTOCOL_TYPE_CONTRANS);
		if(MtArivaGlobalVars.g_pMtProtocol != null)
		{
			return MtArivaGlobalVars.g_pMtProtocol.Init(wifi_address);
		}
		
		return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
	}
	
	/**
	 * Leaves g_pMtProtocol set, so later calls still reach the cleaned-up object, and the next
	 * Init calls its Cleanup once more before replacing it.
	 */
	public static void Cleanup()
	{
		if(MtArivaGlobalVars.g_pMtProtocol != null)
		{
			MtArivaGlobalVars.g_pMtProtocol.Cleanup();
		}
	}
	
	public static int SetPrice(int price)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.SetPrice(price);
	}
	
	
	
	public static int SetPriceTare(int price, int tare)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.SetPriceTare(price,tare);
	}
	
	public static int SetPriceDesc(int price,String desc)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.SetPriceDesc(price,desc);
	}
	
	
	public static int SetPriceTareDesc(int price, int tare, String desc)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.SetPriceTareDesc(price,tare,desc);
	}
	
	/**
	 * Array parameters here and below are out parameters that the protocol object fills; when no
	 * object is set they are left untouched.
	 */
	public static int GetScaleStatusCode(int[] scalestatuscode)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.GetScaleStatusCode(scalestatuscode);
	}
	
	public static int StartContinueOutputScaleWgtInfo()
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.StartContinueOutputScaleWgtInfo();
	}

	public static int StartContinueOutputScaleWgtTareInfo()
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.StartContinueOutputScaleWgtTareInfo();
	}
	
	public static int StopContinueOutputScaleWgtInfo()
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.StopContinueOutputScaleWgtInfo();
	}
	
	public static int DoScaleZero()
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.DoScaleZero();
	}
	
	public static int DoScalePushbuttonTare()
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.DoScalePushbuttonTare();
	}
	
	
	/**
	 * preset_tare passes through unchanged; the protocol object decides its unit and range.
	 */
	public static int DoScalePresetTare(int preset_tare)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.DoScalePresetTare(preset_tare);
	}
	
	public static int DoScaleClearPresetTare()
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.DoScaleClearPresetTare();
	}

    public static int GetWgtInfoData(int[] scalestatuscode, int[] gross, int[] tare)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.GetWgtInfoData(scalestatuscode,gross,tare);
	}
	
	public static int GetWgtPriceInfoData(int[] scalestatuscode, int[] gross, int[] tare, int[] unitprice, int[] totalprice)
	{
		if(MtArivaGlobalVars.g_pMtProtocol == null)
		{
			return MtArivaGlobalVars.MT_PROTOCOL_RET_FAILURE ;
		}
		
		return MtArivaGlobalVars.g_pMtProtocol.GetWgtPriceInfoData(scalestatuscode,gross,tare,unitprice,totalprice);
	}
	
}
