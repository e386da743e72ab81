package com.example.openactivity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
