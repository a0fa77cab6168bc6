package com.sdk.plus.storage;

import android.util.Base64;

/** Encoding of stored texts: bytes XOR a fixed key, then Base64; decode reverses encode. */
public final class StringCodec {
    private static final byte[] KEY = "wus".getBytes();

    private StringCodec() {
    }

    public static byte[] encode(byte[] plain) {
        return Base64.encode(xor(plain), Base64.NO_WRAP);
    }

    /** Null when the input is not valid encoded data. */
    public static byte[] decode(byte[] encoded) {
        try {
            return xor(Base64.decode(encoded, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) out[i] = (byte) (in[i] ^ KEY[i % KEY.length]);
        return out;
    }
}
