package com.zentalin.vindecoder;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
