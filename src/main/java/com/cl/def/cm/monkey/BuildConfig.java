package com.cl.def.cm.monkey;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
