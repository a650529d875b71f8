/*
 * A class with no fields or methods; instances carry only what Object provides.
 */
package com.ixrazo.xlb.bean;

public class NullBean {  //空的bean
}
