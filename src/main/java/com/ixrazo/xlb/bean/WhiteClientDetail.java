package com.ixrazo.xlb.bean;

/**
 * White-list detail of a client. Nothing in the app reads its contents.
 */
public class WhiteClientDetail {
}
