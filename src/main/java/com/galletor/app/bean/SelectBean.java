/*
 * Holds two private boolean flags, isShow and isCheck, both initially false.
 */
package com.galletor.app.bean;

public class SelectBean extends Entity {
    private boolean isShow;
    private boolean isCheck;

}
