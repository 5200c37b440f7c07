package com.vellania.cityholder91;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
