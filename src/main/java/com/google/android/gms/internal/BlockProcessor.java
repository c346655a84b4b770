package com.google.android.gms.internal;

/**
 * One stage of the bitsliced cipher: it rewrites the fields of the CipherState it was built with.
 */
interface BlockProcessor {
    void process(byte[] input, byte[] output);
}
