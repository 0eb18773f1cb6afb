/*
 * Stand-in for the GDT ad SDK's NativeADDataRef: one native ad (see NativeAD).
 */
package com.qq.e.ads.nativ;

/**
 * This class carries no ad data, unlike the SDK's class, which gives each ad's title and images.
 */
public class NativeADDataRef {
    NativeADDataRef() {
    }
}
