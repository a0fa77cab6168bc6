/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.cos.xml.transfer;

public class COSXMLDownloadTask_$$ExternalSynthetic2 {}
