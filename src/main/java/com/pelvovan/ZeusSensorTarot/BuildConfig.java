package com.pelvovan.ZeusSensorTarot;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
