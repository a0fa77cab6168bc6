/*
 * Declares an empty public class with no fields or methods.
 */
package com.zentalio.common.bean;

public class BaiduCheckBean_$$ExternalSynthetic0 {}
