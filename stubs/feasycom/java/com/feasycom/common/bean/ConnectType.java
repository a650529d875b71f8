/* Stand-in for the FeasyCom SDK's connection kind (com.feasycom.common.bean.ConnectType). */
package com.feasycom.common.bean;

public enum ConnectType {
    BLE
}
