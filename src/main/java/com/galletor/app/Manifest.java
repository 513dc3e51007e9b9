/*
 * Holds the push message permission name as one string constant.
 */
package com.galletor.app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.galletor.app.permission.JPUSH_MESSAGE";
    }
}
